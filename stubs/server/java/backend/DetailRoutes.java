package backend;

import backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.AccountRoutes.flag;
import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/**
 * A collection's detail page: the detail, its unsold numbers, the unpaid order of chosen numbers or a quantity,
 * favourites (kept per user) and the sell calendar's sign-up and reminder.
 */
final class DetailRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("arts/v2/getDetail", r -> detail(st, r.userOrNull(), arts(st, r.s("id"))));
        s.on("order/getArtsStockList", r -> {
            State.Arts a = arts(st, r.s("artsId"));
            Set<String> held = PayRoutes.reserved(st, a.id);
            String search = r.s("tokenId") == null ? "" : r.s("tokenId").trim();
            List<Object> numbers = new ArrayList<>();
            for (int i = 1; i <= a.stocks; i++) {
                String t = String.valueOf(i);
                boolean sold = a.owners.containsKey(t) || held.contains(t);
                // isSell "0" lists the unsold numbers; a searched number shows whatever its state
                if (search.isEmpty() ? sold && "0".equals(r.s("isSell")) : !t.equals(search)) continue;
                numbers.add(obj("tokenId", t, "isSell", flag(sold), "stockOut", flag(sold), "status", sold ? "1" : "0"));
            }
            return r.page(numbers);
        });
        s.on("order/createPreMarketOrder", r -> {
            State.User u = r.user();
            State.Arts a = arts(st, r.s("artsId"));
            Set<String> held = PayRoutes.reserved(st, a.id);
            List<String> tokens = new ArrayList<>(PayRoutes.split(r.s("tokenId")));
            String couponIds = r.s("couponIds");
            int limit = couponIds == null || couponIds.isEmpty() ? a.purchaseCount : Math.min(a.purchaseCount, a.limitCount);
            if (tokens.isEmpty()) {
                int num = r.i("num", 0);
                if (num <= 0) throw new Fail("请选择购买数量");
                if (num > limit) throw new Fail("最多购买" + limit + "份");
                for (int i = 1; i <= a.stocks && tokens.size() < num; i++) {
                    String t = String.valueOf(i);
                    if (!a.owners.containsKey(t) && !held.contains(t)) tokens.add(t);
                }
                if (tokens.size() < num) throw new Fail("库存不足");
            } else {
                if (tokens.size() > limit) throw new Fail("最多购买" + limit + "份");
                for (String t : tokens) {
                    int n = Integer.parseInt(t);
                    if (n < 1 || n > a.stocks || a.owners.containsKey(t) || held.contains(t)) throw new Fail("编号#" + t + "已售出");
                }
            }
            CouponRoutes.use(st, u, couponIds);
            BigDecimal amount = new BigDecimal(a.curPrice).multiply(BigDecimal.valueOf(tokens.size()));
            State.Order o = PayRoutes.newOrder(st, u, "2", amount, a.frontPage);
            o.artsId = a.id;
            o.tokenIds = tokens;
            o.couponIds = PayRoutes.split(couponIds);
            return obj("orderId", o.id, "amount", money(amount));
        });
        s.on("operator/sell/calendar/signUpDraw", r -> {
            State.User u = r.user();
            State.SellCal c = sellCal(st, r.s("sellCalId"));
            if (sellCalStatus(c, u) != 2) return false;
            c.userStatus.put(u.usrId, 3);
            c.drawStatus.put(u.usrId, 1);
            return true;
        });
        s.on("operator/sell/calendar/setReminder", r -> {
            State.User u = r.user();
            State.SellCal c = sellCal(st, r.s("sellCalId"));
            if (sellCalStatus(c, u) != 0) return false;
            c.userStatus.put(u.usrId, 1);
            return true;
        });
        s.on("favorite/add", r -> {
            State.User u = r.user();
            State.Arts a = arts(st, r.s("artsId"));
            if (!u.favorites.contains(a.id)) u.favorites.add(a.id);
            return obj();
        });
        s.on("favorite/delete", r -> {
            State.User u = r.user();
            u.favorites.remove(arts(st, r.s("artsId")).id);
            return obj();
        });
    }

    /** The user's entry of a sell calendar named by sellCalId (the session is the user, as userId says). */
    private static State.SellCal sellCal(State st, String id) {
        State.SellCal c = id == null ? null : State.find(st.sellCals, x -> x.id.equals(id));
        if (c == null) throw new Fail("发售日历不存在");
        return c;
    }

    static int sellCalStatus(State.SellCal c, State.User u) {
        return u == null ? c.startStatus : c.userStatus.getOrDefault(u.usrId, c.startStatus);
    }

    private static State.Arts arts(State st, String id) {
        State.Arts a = id == null ? null : st.arts(id);
        if (a == null) throw new Fail("藏品不存在");
        return a;
    }

    /** The app's CollectionDetailsBean of a collection as the user (null: logged out) sees it. */
    static Map<String, Object> detail(State st, State.User u, State.Arts a) {
        Map<String, Object> m = CatalogRoutes.artsItem(st, a);
        int lefts = a.stocks - a.owners.size() - PayRoutes.reserved(st, a.id).size();
        State.Theme theme = a.themeId == null ? null : State.find(st.themes, t -> t.id.equals(a.themeId));
        long wait = theme == null ? 0 : Duration.between(LocalDateTime.now(), LocalDateTime.parse(theme.preSaleTime, BackendServer.TIME)).getSeconds();
        String sellBtn, sellBtnMsg = "立即购买";
        if (a.sellBtn != null) {
            sellBtn = a.sellBtn;
            sellBtnMsg = a.sellBtnMsg;
        } else if (wait > 0) {
            sellBtn = "20";
        } else if (lefts <= 0) {
            sellBtn = "0";
            sellBtnMsg = "已售罄";
        } else {
            sellBtn = "1";
        }
        List<Map<String, Object>> coupons = u == null ? new ArrayList<>() : CouponRoutes.usable(st, u, a.id, null);
        m.put("lefts", lefts);
        m.put("remark", a.remark);
        m.put("hashLink", a.hashLink);
        m.put("detailsStr", a.detailsStr);
        m.put("imagesStr", a.frontPage);
        m.put("haveFavorite", flag(u != null && u.favorites.contains(a.id)));
        m.put("sellBtn", sellBtn);
        m.put("sellBtnMsg", sellBtnMsg);
        m.put("preSaleStatus", flag(wait > 0));
        m.put("preSaleTimestamp", String.valueOf(Math.max(wait, 0)));
        m.put("preSaleTime", theme == null ? null : theme.preSaleTime);
        m.put("selectType", a.selectType);
        m.put("purchaseCount", String.valueOf(a.purchaseCount));
        m.put("limitCount", String.valueOf(a.limitCount));
        m.put("isPriorSale", flag(!coupons.isEmpty()));
        m.put("couponList", coupons);
        State.SellCal cal = State.find(st.sellCals, c -> a.id.equals(c.artsId));
        if (cal != null) {
            m.put("sellCalendar", obj("sellCalId", cal.id, "sellCalStatus", sellCalStatus(cal, u), "status", cal.status,
                    "drawApplyStartTime", cal.drawApplyStartTime, "drawApplyEndTime", cal.drawApplyEndTime, "index", cal.status >= 3 ? 1 : 0,
                    "arrageList", List.of(obj("title", "抽签报名开始", "time", cal.drawApplyStartTime), obj("title", "抽签报名截止", "time", cal.drawApplyEndTime))));
        }
        if (theme != null) {
            List<Object> members = new ArrayList<>();
            CatalogRoutes.members(st, theme).forEach(x -> members.add(obj("id", x.id, "title", x.title, "frontPage", x.frontPage)));
            m.put("theme", obj("themeId", theme.id, "title", theme.title, "themeList", members));
        }
        return m;
    }
}
