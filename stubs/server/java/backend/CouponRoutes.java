package backend;

import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.obj;

/**
 * Coupon endpoints: a user's coupons, what a coupon buys, exchange codes. An order that carries
 * couponIds uses them up through {@link #use}; a detail page lists the usable ones through {@link #usable}.
 */
final class CouponRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("operator/coupon/list", r -> {
            State.User u = r.user();
            return r.page(st.coupons.stream().filter(c -> c.usrId.equals(u.usrId)).map(CouponRoutes::item).collect(Collectors.toList()));
        });
        s.on("operator/coupon/artsList", r -> {
            State.User u = r.user();
            State.Coupon c = State.find(st.coupons, x -> x.id.equals(r.s("couponId")) && x.usrId.equals(u.usrId));
            if (c == null) throw new Fail("优惠券不存在");
            List<Object> items = new ArrayList<>();
            c.arts.forEach(id -> items.add(CatalogRoutes.artsItem(st, st.arts(id))));
            c.boxes.forEach(id -> items.add(CatalogRoutes.boxItem(st.box(id))));
            return r.page(items);
        });
        s.on("operator/coupon/exchangeByCode", r -> {
            State.User u = r.user();
            State.CouponCode code = State.find(st.couponCodes, x -> x.code.equalsIgnoreCase(String.valueOf(r.s("code")).trim()));
            // the app reads data whatever the code: a refusal carries false
            Fail refused = code == null ? new Fail("兑换码无效") : code.usedBy != null ? new Fail("兑换码已被使用") : null;
            if (refused != null) {
                refused.data = false;
                throw refused;
            }
            code.usedBy = u.usrId;
            State.Coupon c = new State.Coupon();
            c.id = st.newId();
            c.usrId = u.usrId;
            c.name = code.name;
            c.detail = code.detail;
            c.expiryDate = code.expiryDate;
            c.arts = new ArrayList<>(code.arts);
            c.boxes = new ArrayList<>(code.boxes);
            st.coupons.add(c);
            return true;
        });
    }

    /** The app's CouponListBean. */
    static Map<String, Object> item(State.Coupon c) {
        return obj("id", c.id, "name", c.name, "detail", c.detail, "expiryDate", c.expiryDate, "status", c.status,
                "statusDesc", "0".equals(c.status) ? "未使用" : "已使用");
    }

    /** The user's unused coupons that buy this collection or box (one of the ids null), as CouponListBeans. */
    static List<Map<String, Object>> usable(State st, State.User u, String artsId, String boxId) {
        return st.coupons.stream().filter(c -> c.usrId.equals(u.usrId) && "0".equals(c.status)
                        && (artsId != null && c.arts.contains(artsId) || boxId != null && c.boxes.contains(boxId)))
                .map(CouponRoutes::item).collect(Collectors.toList());
    }

    /** Uses up the coupons of a comma list (null or empty: none) on an order of the user; refuses one not usable. */
    static void use(State st, State.User u, String couponIds) {
        if (couponIds == null || couponIds.isEmpty()) return;
        List<State.Coupon> used = new ArrayList<>();
        for (String id : couponIds.split(",")) {
            State.Coupon c = State.find(st.coupons, x -> x.id.equals(id.trim()) && x.usrId.equals(u.usrId));
            if (c == null || !"0".equals(c.status)) throw new Fail("优惠券不可用");
            used.add(c);
        }
        used.forEach(c -> c.status = "1");
    }
}
