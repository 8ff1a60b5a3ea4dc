package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/**
 * Wallet endpoints: balance and trading records, recharge, withdrawal (to Alipay), transfer, invites, favourites and real name.
 * WeChat, Alipay and SandPay recharges are created and left unpaid (their stand-ins never pay); the bank card
 * recharge is paid with the SMS code that sand/pay/bank/sendSMS made for its order.
 */
final class WalletRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("account/getWallet", r -> MineRoutes.wallet(st, r.user()));
        s.on("account/v3/getTradingRecord", r -> {
            State.User u = r.user();
            List<Map<String, Object>> lines = st.records.stream().filter(x -> x.usrId.equals(u.usrId)).map(x -> obj("type", x.type,
                    "status", x.status, "time", x.time, "amount", money(x.amount))).collect(Collectors.toList());
            // the paid orders are the user's purchases; a sold listing of the user's is the sale's income
            for (State.Order o : st.orders) {
                if (!"14".equals(o.status)) continue;
                State.Listing l = o.listingId == null ? null : State.find(st.listings, x -> x.id.equals(o.listingId));
                if (o.usrId.equals(u.usrId)) {
                    String type = l != null ? "15" : "3".equals(o.orderType) ? "12" : "4";
                    lines.add(obj("type", type, "status", "2", "time", o.payTime, "amount", money(o.amount)));
                }
                if (l != null && l.seller.equals(u.usrId)) {
                    BigDecimal fee = new BigDecimal(st.resaleParams.getOrDefault("resaleFee", "0"));
                    lines.add(obj("type", "17", "status", "2", "time", o.payTime, "amount", money(l.price.multiply(BigDecimal.ONE.subtract(fee)))));
                }
            }
            lines.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("time"))).reversed());
            return r.page(lines);
        });
        s.on("payment/getRechargeType", r -> st.rechargeTypes);
        s.on("payment/recharge/wxPay", r -> {
            State.Recharge o = recharge(r, "1");
            // This stub answers a fixed partnerid and the literal sign "unsigned", with a random
            // noncestr and the current time in seconds. WeChat Pay's app payment instead needs the
            // merchant's partner id and a sign computed over these fields with the merchant key.
            return obj("partnerid", "standin", "prepayid", "wx" + o.id, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
        });
        // In this stub the result holds only out_trade_no with the new recharge id. An Alipay app
        // order string instead carries the app id, the order content and a signature.
        s.on("payment/recharge/aliPay", r -> obj("result", "out_trade_no=" + recharge(r, "2").id));
        s.on("payment/recharge/sandPay", r -> {
            State.Recharge o = recharge(r, "7");
            return obj("orderCode", o.id, "totalAmount", money(o.amount));
        });
        s.on("payment/recharge/createOrder", r -> {
            if (r.user().cardNo == null) throw new Fail("请先绑定银行卡");
            State.Recharge o = recharge(r, "9");
            return obj("orderId", o.id, "amount", money(o.amount));
        });
        s.on("payment/recharge/bankCardPay", r -> {
            State.User u = r.user();
            State.Recharge o = State.find(st.recharges, x -> x.id.equals(r.s("id")) && x.usrId.equals(u.usrId));
            if (o == null || !"9".equals(o.channelType) || !"0".equals(o.status)) throw new Fail("充值订单不存在");
            State.Sms m = st.sms.get("pay:" + o.id);
            if (m == null || !m.code.equals(r.s("smsCode"))) throw new Fail("验证码错误");
            st.sms.remove("pay:" + o.id);
            o.status = "1";
            u.balance = u.balance.add(o.amount);
            st.record(u, "1", "2", o.amount);
            return obj();
        });
        s.on("payment/getWithdrawType", r -> st.withdrawTypes);
        s.on("payment/alipay/getAuthInfo", r -> obj("auth", "apiname=com.alipay.account.auth&scope=kuaijie&target_id=" + r.user().usrId));
        s.on("account/withdraw", r -> {
            State.User u = r.user();
            payPassword(r, u);
            BigDecimal amount = amount(r);
            if (amount.compareTo(new BigDecimal(st.config.get("minWithdrawCNY"))) < 0) {
                throw new Fail("提现金额不能小于" + st.config.get("minWithdrawCNY") + "元");
            }
            if (amount.compareTo(u.balance) > 0) throw new Fail("输入金额超出可提现金额");
            String account = r.s("alipayUserId");
            if (account == null || account.isEmpty()) throw new Fail("支付宝授权失败");
            if (!"2".equals(r.s("channelType"))) throw new Fail("暂无提现方式，请联系客服");
            u.balance = u.balance.subtract(amount);
            st.record(u, "2", "1", amount).account = account;
            return obj();
        });
        s.on("account/transfer", r -> {
            State.User u = r.user();
            payPassword(r, u);
            BigDecimal amount = amount(r);
            State.User payee = st.byPhone(String.valueOf(r.s("phone")));
            if (payee == null) throw new Fail("收款人手机号未注册");
            if (payee == u) throw new Fail("不能转账给自己");
            if (!String.valueOf(r.s("realName")).equals(payee.realName)) throw new Fail("收款人姓名与手机号不符");
            if (amount.compareTo(u.balance) > 0) throw new Fail("余额不足");
            u.balance = u.balance.subtract(amount);
            payee.balance = payee.balance.add(amount);
            st.record(u, "10", "2", amount).account = payee.usrId;
            st.record(payee, "11", "2", amount).account = u.usrId;
            return obj();
        });
        s.on("user/invite/getInviteInfo", r -> {
            State.User u = r.user();
            List<State.User> friends = invitees(st, u);
            List<Map<String, Object>> ranks = ranks(st);
            String rank = "-";
            for (Map<String, Object> x : ranks) if (x.get("usrId").equals(u.usrId)) rank = String.valueOf(x.get("rank"));
            // an invitee who verified the real name is valid and earns one priority-purchase qualification
            String valid = String.valueOf(friends.stream().filter(f -> f.realName != null).count());
            return obj("rank", rank, "usrCode", u.usrCode, "allCount", String.valueOf(friends.size()), "validCount", valid,
                    "inviteRuleUrl", st.invite.get("inviteRuleUrl"), "inviteRankFlag", AccountRoutes.flag(!ranks.isEmpty()),
                    "posterUrl", st.config.get("posterUrl"), "h5Url", st.config.get("h5Url"),
                    "copyWord", "我的邀请码" + u.usrCode + "，注册即可领取数字藏品：" + st.config.get("h5Url") + "?code=" + u.usrCode,
                    "qualification", valid, "type", st.invite.get("type"), "relateId", st.invite.get("relateId"),
                    "inviteRank", ranks.subList(0, Math.min(3, ranks.size())), "downArray", friends.stream().limit(20).map(WalletRoutes::friend).collect(Collectors.toList()));
        });
        s.on("user/invite/getInviteRank", r -> {
            r.user();
            return ranks(st);
        });
        s.on("user/invite/getFriends", r -> r.page(invitees(st, r.user()).stream().map(WalletRoutes::friend).collect(Collectors.toList())));
        s.on("favorite/list", r -> {
            List<String> ids = new ArrayList<>(r.user().favorites);
            java.util.Collections.reverse(ids);
            List<Map<String, Object>> items = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> item = CatalogRoutes.artsItem(st, st.arts(id));
                item.put("isfavorite", "1");
                items.add(item);
            }
            return r.page(items);
        });
        s.on("user/setup/realNameAuth", r -> {
            State.User u = r.user();
            String name = r.s("realName"), id = r.s("idCardNumber");
            if (u.realName != null) throw new Fail("您已完成实名认证");
            if (name == null || name.trim().length() < 2) throw new Fail("请输入真实姓名");
            if (id == null || !id.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
            if (State.find(st.users, x -> id.equalsIgnoreCase(x.idCardNumber)) != null) throw new Fail("该身份证号已被认证");
            u.realName = name.trim();
            u.idCardNumber = id;
            return obj("toAuth", "0");
        });
    }

    /** A recharge order of the request's amount over a channel, unpaid. */
    private static State.Recharge recharge(Req r, String channelType) {
        State.User u = r.user();
        if (!channelType.equals(r.s("channelType"))) throw new Fail("暂无充值方式，请联系客服");
        State.Recharge o = new State.Recharge();
        o.id = r.st.newId();
        o.usrId = u.usrId;
        o.channelType = channelType;
        o.amount = amount(r);
        o.status = "0";
        r.st.recharges.add(o);
        return o;
    }

    private static BigDecimal amount(Req r) {
        BigDecimal v;
        try {
            v = new BigDecimal(String.valueOf(r.s("amountNum")));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        if (v.signum() <= 0 || v.scale() > 2) throw new Fail("请输入正确的金额");
        return v;
    }

    /** The balance pays only with the user's own trade password (sent plain). */
    private static void payPassword(Req r, State.User u) {
        if (u.payPassword == null) throw new Fail("请先设置交易密码");
        if (!u.payPassword.equals(r.s("password"))) throw new Fail("交易密码错误");
    }

    /** Users who registered with this user's invite code, oldest first. */
    private static List<State.User> invitees(State st, State.User u) {
        return st.users.stream().filter(x -> u.usrId.equals(x.inviter)).collect(Collectors.toList());
    }

    private static Map<String, Object> friend(State.User f) {
        return obj("nickname", f.nickname, "usrId", f.usrId, "headPortrait", f.headPortrait);
    }

    /** Inviters ranked by their number of invitees. */
    private static List<Map<String, Object>> ranks(State st) {
        List<State.User> inviters = st.users.stream().filter(u -> !invitees(st, u).isEmpty())
                .sorted(Comparator.comparingInt((State.User u) -> invitees(st, u).size()).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (State.User u : inviters) {
            ranks.add(obj("usrId", u.usrId, "headPortrait", u.headPortrait, "usrPhone", u.phone.replaceAll("(?<=.{3}).(?=.{4})", "*"),
                    "cnt", String.valueOf(invitees(st, u).size()), "rank", String.valueOf(ranks.size() + 1)));
        }
        return ranks;
    }
}
