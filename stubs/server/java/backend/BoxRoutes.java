package backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/** Blind boxes (mystery/box/* but the pre-pay, and resale/resaleMysteryBox): the boxes on sale and held, buying, opening and consigning them. */
final class BoxRoutes {
    private static final Random DRAW = new Random();

    static void add(BackendServer s) {
        State st = s.state;
        s.on("mystery/box/getMysteryBoxList", r -> {
            State.User u = r.user();
            List<Object> items = new ArrayList<>();
            u.boxes.forEach((id, num) -> {
                if (num > 0) items.add(obj("mysteryBoxId", id, "status", "0", "name", st.box(id).name,
                        "frontPage", st.box(id).frontPage, "num", String.valueOf(num)));
            });
            return r.page(items);
        });
        s.on("mystery/box/v2/getPurchaseMysteryBoxDetail", r -> {
            State.User u = r.userOrNull();
            State.Box b = box(st, r.s("id"));
            int lefts = lefts(st, b);
            String sellBtn = b.sellBtn != null ? b.sellBtn : lefts > 0 ? "1" : "0";
            String sellBtnMsg = b.sellBtn != null ? b.sellBtnMsg : lefts > 0 ? "立即购买" : "已售罄";
            List<Map<String, Object>> coupons = u == null ? new ArrayList<>() : CouponRoutes.usable(st, u, null, b.id);
            Map<String, Object> m = detail(st, b);
            m.put("countsLefts", String.valueOf(lefts));
            m.put("sellBtn", sellBtn);
            m.put("sellBtnMsg", sellBtnMsg);
            m.put("purchaseCount", String.valueOf(b.purchaseCount));
            m.put("limitCount", String.valueOf(b.limitCount));
            m.put("isPriorSale", coupons.isEmpty() ? "0" : "1");
            m.put("couponList", coupons);
            State.SellCal cal = State.find(st.sellCals, c -> b.id.equals(c.boxId));
            if (cal != null) {
                m.put("sellCalendar", obj("sellCalId", cal.id, "sellCalStatus", DetailRoutes.sellCalStatus(cal, u), "status", cal.status,
                        "drawApplyStartTime", cal.drawApplyStartTime, "drawApplyEndTime", cal.drawApplyEndTime, "index", cal.status >= 3 ? 1 : 0,
                        "arrageList", List.of(obj("title", "抽签报名开始", "time", cal.drawApplyStartTime), obj("title", "抽签报名截止", "time", cal.drawApplyEndTime))));
            }
            return m;
        });
        s.on("mystery/box/createOrder", r -> {
            State.User u = r.user();
            State.Box b = box(st, r.s("id"));
            String couponIds = r.s("couponIds");
            int limit = couponIds == null || couponIds.isEmpty() ? b.purchaseCount : Math.min(b.purchaseCount, b.limitCount);
            int num = r.i("num", 0);
            if (num <= 0) throw new BackendServer.Fail("请输入购买数量");
            if (num > limit) throw new BackendServer.Fail("最多购买" + limit + "个");
            if (num > lefts(st, b)) throw new BackendServer.Fail("库存不足");
            CouponRoutes.use(st, u, couponIds);
            BigDecimal amount = new BigDecimal(b.price).multiply(BigDecimal.valueOf(num));
            State.Order o = PayRoutes.newOrder(st, u, "3", amount, b.frontPage);
            o.boxId = b.id;
            o.num = num;
            o.couponIds = PayRoutes.split(couponIds);
            return obj("orderId", o.id, "amount", money(amount));
        });
        s.on("mystery/box/v2/getOwnerMysteryBoxDetail", r -> {
            State.User u = r.user();
            State.Box b = box(st, r.s("id"));
            int own = u.boxes.getOrDefault(b.id, 0);
            List<State.Listing> mine = st.listings.stream().filter(l -> b.id.equals(l.boxId) && u.usrId.equals(l.seller))
                    .sorted(Comparator.comparingLong((State.Listing l) -> Long.parseLong(l.id)).reversed()).collect(Collectors.toList());
            List<State.Listing> open = mine.stream().limit(3).collect(Collectors.toList());
            Map<String, Object> m = detail(st, b);
            m.put("ownNum", String.valueOf(own));
            m.put("num", String.valueOf(own));
            m.put("resaleRecord", open.stream().map(l -> obj("id", l.id, "status", l.status, "price", money(l.price),
                    "curPrice", money(l.price), "title", b.name, "frontPage", b.frontPage)).collect(Collectors.toList()));
            // the newest three of the user's listings of this box; the rest are behind "consignment records"
            m.put("pageNext", mine.size() > open.size() ? "1" : "0");
            return m;
        });
        s.on("mystery/box/openBox", r -> {
            State.User u = r.user();
            State.Box b = box(st, r.s("id"));
            if (u.boxes.getOrDefault(b.id, 0) < 1) throw new BackendServer.Fail("您未持有该盲盒");
            if (!openable(b)) throw new BackendServer.Fail("未到盲盒开启时间");
            List<State.Arts> pool = b.artsIds.stream().map(st::arts).filter(a -> CompoundRoutes.freeNumber(st, a) != null).collect(Collectors.toList());
            if (pool.isEmpty()) throw new BackendServer.Fail("盲盒藏品已开完");
            State.Arts a = pool.get(DRAW.nextInt(pool.size()));
            String token = CompoundRoutes.freeNumber(st, a);
            a.owners.put(token, u.usrId);
            take(u, b);
            return obj("title", a.title + " #" + token, "frontPage", a.frontPage, "time", LocalDateTime.now().format(BackendServer.TIME));
        });
        s.on("resale/resaleMysteryBox", r -> {
            State.User u = r.user();
            State.Box b = box(st, r.s("mysteryBoxId"));
            BigDecimal price = new BigDecimal(r.s("price"));
            if (!"1".equals(b.isResale)) throw new BackendServer.Fail("该盲盒不可寄售");
            if (u.boxes.getOrDefault(b.id, 0) < 1) throw new BackendServer.Fail("您未持有该盲盒");
            if (price.signum() <= 0) throw new BackendServer.Fail("寄售价格必须大于0");
            if (price.compareTo(new BigDecimal(st.resaleParams.get("maxResaleLimit"))) > 0) throw new BackendServer.Fail("寄售价格超出最大限制");
            // the box leaves the holder's count while it is listed
            take(u, b);
            State.Listing l = new State.Listing();
            l.id = st.newId();
            l.seller = u.usrId;
            l.boxId = b.id;
            l.price = price;
            l.status = "1";
            st.listings.add(l);
            return obj();
        });
        s.on("mystery/box/v2/getResaleMysteryBoxDetail", r -> {
            State.Listing l = State.find(st.listings, x -> x.id.equals(r.s("id")) && x.boxId != null);
            if (l == null) throw new BackendServer.Fail("寄售不存在");
            Map<String, Object> m = detail(st, st.box(l.boxId));
            m.put("price", money(l.price));
            m.put("status", l.status);
            m.put("sellerId", l.seller);
            m.put("salerName", st.user(l.seller).nickname);
            m.put("resalePurchaseGeetest", st.config.getOrDefault("resalePurchaseGeetest", "0"));
            m.put("resalePurchaseNotice", "寄售商品一经售出，不支持退换");
            return m;
        });
    }

    static State.Box box(State st, String id) {
        State.Box b = st.box(id);
        if (b == null) throw new BackendServer.Fail("盲盒不存在");
        return b;
    }

    /** One box fewer held (none left: the box leaves the user's list). */
    static void take(State.User u, State.Box b) {
        u.boxes.computeIfPresent(b.id, (id, n) -> n > 1 ? n - 1 : null);
    }

    /** Boxes left to sell: countsLefts less those that unpaid orders wait for. */
    static int lefts(State st, State.Box b) {
        PayRoutes.sweep(st);
        return b.countsLefts - st.orders.stream().filter(o -> "11".equals(o.status) && b.id.equals(o.boxId)).mapToInt(o -> o.num).sum();
    }

    static boolean openable(State.Box b) {
        return "1".equals(b.openLock) && b.openTime != null && LocalDateTime.now().isAfter(LocalDateTime.parse(b.openTime, BackendServer.TIME));
    }

    /** What every box detail shows: the box, its possible contents and its theme. */
    static Map<String, Object> detail(State st, State.Box b) {
        return obj("id", b.id, "name", b.name, "frontPage", b.frontPage, "publishName", b.publishName, "price", b.price,
                "counts", String.valueOf(b.counts), "countsLefts", String.valueOf(b.countsLefts), "openTime", b.openTime,
                "openLock", b.openLock, "isResale", b.isResale, "remark", b.remark, "collectionType", 0,
                "artsList", b.artsIds.stream().map(id -> CatalogRoutes.artsItem(st, st.arts(id))).collect(Collectors.toList()),
                "theme", theme(st, b.themeId));
    }

    /** A theme as the detail pages' SeriesBean (its collections in themeList), or null. */
    static Map<String, Object> theme(State st, String themeId) {
        State.Theme t = themeId == null ? null : State.find(st.themes, x -> x.id.equals(themeId));
        return t == null ? null : obj("themeId", t.id, "title", t.title, "themeList", CatalogRoutes.members(st, t).stream()
                .map(a -> obj("id", a.id, "artsId", a.id, "title", a.title, "frontPage", a.frontPage)).collect(Collectors.toList()));
    }
}
