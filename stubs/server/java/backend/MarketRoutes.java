package backend;

import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/**
 * Market endpoints: the filter labels, a resale listing's page and the order that buys it (a PayRoutes order of
 * type "4" for a token, "5" for a box, holding the listing, which stays locked in status "2" until paid or closed).
 */
final class MarketRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("resale/listFilters", r -> st.filters.stream().filter(f -> f.type == r.i("type", 0))
                .map(f -> obj("id", f.id, "parentId", f.parentId, "name", f.name, "childName", f.childName, "level", f.level))
                .collect(Collectors.toList()));
        s.on("resale/getResaleDetail", r -> {
            State.Listing l = listing(st, r.s("id"));
            State.Arts a = l.artsId == null ? null : st.arts(l.artsId);
            Map<String, Object> m = CatalogRoutes.listingItem(st, l);
            m.put("imagesStr", m.get("frontPage"));
            m.put("sellerId", l.seller);
            m.put("resalePurchaseGeetest", st.config.getOrDefault("resalePurchaseGeetest", "0"));
            m.put("resalePurchaseNotice", "寄售藏品一经售出，不支持退换");
            if (a != null) {
                m.put("hashLink", "0x" + String.format("%040x", Long.parseLong(a.id) * 100000 + Long.parseLong(l.tokenId)));
                State.Theme t = State.find(st.themes, x -> x.id.equals(a.themeId));
                if (t != null) {
                    m.put("theme", obj("themeId", t.id, "title", t.title, "themeList", CatalogRoutes.members(st, t).stream()
                            .map(x -> obj("id", x.id, "artsId", x.id, "title", x.title, "frontPage", x.frontPage)).collect(Collectors.toList())));
                }
            }
            return m;
        });
        s.on("resale/createResaleOrder", r -> {
            State.User u = r.user();
            PayRoutes.sweep(st);
            State.Listing l = listing(st, r.s("id"));
            if (u.realName == null) throw new Fail("请先实名认证");
            if (l.seller.equals(u.usrId)) throw new Fail("不能购买自己寄售的藏品");
            if (!"1".equals(l.status)) throw new Fail("该藏品已被他人锁定或已售出");
            if ("1".equals(st.config.get("resalePurchaseGeetest")) && r.s("captcha_output") == null) throw new Fail("请先完成安全验证");
            State.Order o = PayRoutes.newOrder(st, u, l.boxId != null ? "5" : "4", l.price,
                    l.boxId != null ? st.box(l.boxId).frontPage : st.arts(l.artsId).frontPage);
            o.listingId = l.id;
            o.sellerId = l.seller;
            l.status = "2";
            return obj("orderId", o.id, "amount", money(l.price));
        });
    }

    static State.Listing listing(State st, String id) {
        State.Listing l = State.find(st.listings, x -> x.id.equals(id));
        if (l == null) throw new Fail("寄售不存在");
        return l;
    }

    /** Whether a listing's collection or box is under one of the labels (or under their children). */
    static boolean labelled(State st, List<String> labels, State.Listing l) {
        List<String> open = new ArrayList<>(labels);
        for (int i = 0; i < open.size(); i++) {
            String id = open.get(i);
            for (State.Filter f : st.filters) {
                if (f.id.equals(id) && f.items.contains(l.boxId != null ? l.boxId : l.artsId)) return true;
                if (f.parentId.equals(id)) open.add(f.id);
            }
        }
        return false;
    }
}
