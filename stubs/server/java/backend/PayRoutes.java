package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/**
 * Paying orders: pay methods, the four pre-pay endpoints (collection, blind box, resale, H5 sale), bank-card
 * SMS codes and binding, the pay password reset, order status and the SandPay/YeePay pay-side calls.
 * Only the wallet balance (payType 3, pay password sent plain) and the bound bank card (payType 9, with the code
 * that sand/pay/bank/sendSMS made) pay here; WeChat, Alipay, YeePay and SandPay get their SDK parameters and the
 * order stays unpaid (their stand-ins never report a payment).
 * An order is made by {@link #newOrder} (unpaid, status 11, with a countdown); once paid {@link #deliver} hands over
 * what it holds. Unpaid orders past their time are closed by {@link #sweep} (tokens and listings freed, coupons back).
 */
final class PayRoutes {
    /** Seconds an unpaid order waits for its payment. */
    static final long PAY_SECONDS = 300;

    static void add(BackendServer s) {
        State st = s.state;
        s.on("payment/v2/getPayType", r -> st.payTypes);
        s.on("resaleOrder/v2/getPayType", r -> st.payTypes);
        s.on("payment/getArtsOrderPrePayParams", PayRoutes::pay);
        s.on("mystery/box/getPrePayParams", PayRoutes::pay);
        s.on("resale/getResalePrePayParams", PayRoutes::pay);
        s.on("tb/order/getPrePayParams", PayRoutes::pay);
        s.on("order/orderStatus", r -> {
            sweep(st);
            State.Order o = order(r, r.s("id"));
            return obj("status", o.status);
        });
        s.on("sand/pay/bank/sendSMS", r -> {
            State.User u = r.user();
            if (u.cardNo == null) throw new Fail("请先绑定银行卡");
            String orderId = r.s("orderId");
            if (orderId == null || orderId.isEmpty()) throw new Fail("订单不存在");
            // the code of an order's payment (type "1") or of a recharge (type "2") is kept under "pay:<orderId>"
            st.sms.put("pay:" + orderId, AccountRoutes.sms(u.phone, true));
            return obj();
        });
        s.on("sand/pay/bank/applyBindCard", r -> {
            State.User u = r.user();
            String cardNo = r.s("cardNo"), phone = r.s("phone"), username = r.s("username"), certificateNo = r.s("certificateNo");
            if (cardNo == null || !cardNo.matches("\\d{12,19}")) throw new Fail("请输入正确的银行卡号");
            if (username == null || username.isEmpty() || certificateNo == null || certificateNo.isEmpty()) throw new Fail("请填写持卡人信息");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String sdMsgNo = "SD" + st.newId();
            State.Sms m = AccountRoutes.sms(phone, true);
            st.sms.put(sdMsgNo, m);
            st.bindApplies.put(sdMsgNo, new LinkedHashMap<>(Map.of("usrId", u.usrId, "cardNo", cardNo,
                    "phone", phone, "username", username, "certificateNo", certificateNo)));
            return obj("sdMsgNo", sdMsgNo, "extend", "");
        });
        s.on("sand/pay/bank/confirmBindCard", r -> {
            State.User u = r.user();
            String sdMsgNo = String.valueOf(r.s("sdMsgNo"));
            Map<String, String> apply = st.bindApplies.get(sdMsgNo);
            State.Sms m = st.sms.get(sdMsgNo);
            if (apply == null || m == null || !u.usrId.equals(apply.get("usrId"))) throw new Fail("请先获取验证码");
            if (!m.code.equals(r.s("smsCode"))) throw new Fail("验证码错误");
            st.bindApplies.remove(sdMsgNo);
            st.sms.remove(sdMsgNo);
            u.cardNo = apply.get("cardNo");
            u.cardPhone = apply.get("phone");
            u.cardUsername = apply.get("username");
            u.cardCertificateNo = apply.get("certificateNo");
            u.cardBindId = st.newId();
            // binding a card counts as real-name authentication (the app sets usrIsIdentity "1")
            if (u.realName == null) {
                u.realName = u.cardUsername;
                u.idCardNumber = u.cardCertificateNo;
            }
            return obj();
        });
        s.on("user/setup/resetUserPayPassword", r -> {
            State.User u = r.user();
            State.Sms m = st.sms.get(r.s("phoneCodeId"));
            if (m == null || !m.registered || !m.phone.equals(u.phone) || !m.phone.equals(r.s("phone")) || !m.code.equals(r.s("code"))) {
                throw new Fail("验证码错误");
            }
            String password = r.s("password");
            if (password == null || !password.matches("\\d{6}")) throw new Fail("请输入6位数字支付密码");
            st.sms.remove(r.s("phoneCodeId"));
            u.payPassword = password;
            return obj();
        });
        s.on("yeepay/walletRegister", r -> obj("url", "https://yeepay.invalid/register?usrId=" + r.user().usrId));
        s.on("payment-server/api/sand/wallet/isAllowEntry", r -> {
            State.User u = r.user();
            return obj("openAccountStatus", u.sandStatus, "isAllow", "01".equals(u.sandStatus), "msg", "云钱包暂不可用");
        });
        s.on("payment-server/api/sand/wallet/createOrder", r -> obj("orderSn", r.s("orderSn"), "productCode", r.s("productCode"),
                "usrId", r.user().usrId, "payUrl", "https://sandpay.invalid/cashier?orderSn=" + r.s("orderSn")));
    }

    /** A new unpaid order of the user, added to the state; the caller fills what it holds. */
    static State.Order newOrder(State st, State.User u, String orderType, BigDecimal amount, String frontPage) {
        State.Order o = new State.Order();
        o.id = st.newId();
        o.orderSn = "SN" + o.id;
        o.usrId = u.usrId;
        o.orderType = orderType;
        o.status = "11";
        o.amount = amount;
        o.frontPage = frontPage;
        o.createTime = LocalDateTime.now().format(BackendServer.TIME);
        o.expireAt = System.currentTimeMillis() + PAY_SECONDS * 1000;
        st.orders.add(o);
        return o;
    }

    /** Numbers of a collection held by unpaid orders that still wait for their payment. */
    static Set<String> reserved(State st, String artsId) {
        sweep(st);
        Set<String> held = new HashSet<>();
        for (State.Order o : st.orders) if ("11".equals(o.status) && artsId.equals(o.artsId)) held.addAll(o.tokenIds);
        return held;
    }

    /** Closes unpaid orders past their time: status 16, a locked listing opens again, unused coupons come back. */
    static void sweep(State st) {
        long now = System.currentTimeMillis();
        for (State.Order o : st.orders) {
            if (!"11".equals(o.status) || o.expireAt > now) continue;
            o.status = "16";
            State.Listing l = o.listingId == null ? null : State.find(st.listings, x -> x.id.equals(o.listingId));
            if (l != null && "2".equals(l.status)) l.status = "1";
            for (State.Coupon c : st.coupons) if (o.couponIds.contains(c.id) && c.usrId.equals(o.usrId)) c.status = "0";
        }
    }

    /** The pre-pay endpoints: pays the order with the balance (3) or the bound card (9); other methods leave it unpaid. */
    private static Object pay(Req r) {
        State st = r.st;
        State.User u = r.user();
        sweep(st);
        State.Order o = order(r, r.s("orderId") != null ? r.s("orderId") : r.s("id"));
        if (!o.usrId.equals(u.usrId)) throw new Fail("订单不存在");
        if ("16".equals(o.status)) throw new Fail("订单已超时关闭");
        if (!"11".equals(o.status)) throw new Fail("订单已支付");
        String payType = String.valueOf(r.s("payType"));
        switch (payType) {
            case "3":
                if (u.payPassword == null) throw new Fail("请先设置支付密码");
                if (!u.payPassword.equals(r.s("password"))) throw new Fail("支付密码错误");
                if (u.balance.compareTo(o.amount) < 0) throw new Fail("余额不足");
                u.balance = u.balance.subtract(o.amount);
                deliver(st, o, payType);
                return obj("out_trade_no", o.orderSn);
            case "9":
                if (u.cardNo == null) throw new Fail("请先绑定银行卡");
                checkPayCode(st, o.id, r.s("smsCode"));
                deliver(st, o, payType);
                return obj("out_trade_no", o.orderSn);
            case "1":
                return obj("partnerid", "stand-in", "prepayid", "wx" + o.orderSn, "noncestr", o.orderSn,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned", "out_trade_no", o.orderSn);
            case "2":
                return obj("result", "out_trade_no=" + o.orderSn + "&total_amount=" + money(o.amount), "out_trade_no", o.orderSn);
            case "4":
                return obj("isRegisterYeepay", "1".equals(u.bindYeepay) ? "1" : "0",
                        "url", "https://yeepay.invalid/pay?orderSn=" + o.orderSn, "out_trade_no", o.orderSn);
            case "7":
            case "10":
                return obj("out_trade_no", o.orderSn);
            default:
                throw new Fail("暂不支持该支付方式");
        }
    }

    /** Checks and uses up the code that sand/pay/bank/sendSMS made for an order or a recharge (its orderId). */
    static void checkPayCode(State st, String orderId, String smsCode) {
        State.Sms m = st.sms.get("pay:" + orderId);
        if (m == null || !m.code.equals(smsCode)) throw new Fail("验证码错误");
        st.sms.remove("pay:" + orderId);
    }

    private static State.Order order(Req r, String id) {
        State.Order o = State.find(r.st.orders, x -> x.id.equals(id));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /**
     * Marks a paid order and hands over what it holds: a collection's numbers go to the buyer; boxes are added to
     * the buyer's count (and taken off the box's countsLefts); a resale listing is sold: its token goes to the buyer
     * (a listed box was already taken off the seller's count), the listing closes ("4") and the seller is credited
     * its price less resaleParams.resaleFee. The listing's sale (orderSn, payTime, payType) is the order's.
     */
    static void deliver(State st, State.Order o, String payType) {
        State.User buyer = st.user(o.usrId);
        o.status = "14";
        o.payType = payType;
        o.payTime = LocalDateTime.now().format(BackendServer.TIME);
        if (o.listingId != null) {
            State.Listing l = State.find(st.listings, x -> x.id.equals(o.listingId));
            if (l.boxId != null) {
                buyer.boxes.merge(l.boxId, 1, Integer::sum);
            } else {
                st.arts(l.artsId).owners.put(l.tokenId, buyer.usrId);
            }
            l.status = "4";
            l.orderSn = o.orderSn;
            l.payTime = o.payTime;
            l.payType = payType;
            BigDecimal fee = new BigDecimal(st.resaleParams.getOrDefault("resaleFee", "0"));
            State.User seller = st.user(l.seller);
            seller.balance = seller.balance.add(l.price.multiply(BigDecimal.ONE.subtract(fee)));
            return;
        }
        if (o.artsId != null) {
            State.Arts a = st.arts(o.artsId);
            for (String t : o.tokenIds) a.owners.put(t, buyer.usrId);
        }
        if (o.boxId != null && o.num > 0) {
            buyer.boxes.merge(o.boxId, o.num, Integer::sum);
            State.Box b = st.box(o.boxId);
            b.countsLefts -= o.num;
        }
    }

    static List<String> split(String commaList) {
        return commaList == null || commaList.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(commaList.trim().split("\\s*,\\s*"));
    }
}
