package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/** Catalog endpoints: home feed, hot lists, market tabs, starter themes and resale listings. */
final class CatalogRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("user/v3/userHome", r -> {
            List<Object> items = new ArrayList<>();
            st.arts.forEach(a -> items.add(artsItem(st, a)));
            st.boxes.forEach(b -> items.add(boxItem(b)));
            Map<String, Object> home = obj("artsList", r.page(items));
            if (r.i("pageNo", 1) == 1) {
                home.put("banner", st.banners);
                home.put("notices", st.notices);
                // the poster and the start picture as full addresses on the image host (the app hands them to Glide as they are)
                JsonArray buttons = st.fastButtons.deepCopy();
                buttons.forEach(b -> {
                    JsonObject button = b.getAsJsonObject();
                    if (button.has("posterUrl")) button.addProperty("posterUrl", st.config.get("srcHost") + button.get("posterUrl").getAsString());
                });
                home.put("fastButtons", buttons);
                home.put("startPage", st.config.get("srcHost") + st.config.get("startPage"));
                home.put("sellCalendar", HomeRoutes.calendar(st, r.userOrNull()));
            }
            return home;
        });
        s.on("operator/hot/listActivity", r -> st.hotActivities);
        s.on("theme/getThemeList", r -> r.page(st.themes.stream()
                .sorted(Comparator.comparingLong((State.Theme t) -> t.hotValue).reversed())
                .map(t -> obj("id", t.id, "title", t.title, "hotValue", t.hotValue, "frontPages",
                        members(st, t).stream().map(a -> a.frontPage).collect(Collectors.joining(","))))
                .collect(Collectors.toList())));
        s.on("operator/hot/listActivityProjects/", r -> st.projects.stream()
                .filter(p -> p.activityId.equals(r.tail))
                .sorted(Comparator.comparingLong((State.Project p) -> p.hotValue).reversed())
                .collect(Collectors.toList()));
        s.on("resale/listTabs", r -> st.marketTabs);
        s.on("theme/getStarterList", r -> r.page(st.themes.stream().map(t -> {
            long wait = Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.preSaleTime, BackendServer.TIME)).getSeconds();
            List<State.Arts> members = members(st, t);
            String status = wait > 0 ? "1" : members.stream().allMatch(a -> st.lefts(a) == 0) ? "3" : "2";
            return obj("id", t.id, "title", t.title, "imageUrl", t.imageUrl, "themeArtStatus", status,
                    "headPortrait", members.isEmpty() ? null : members.get(0).headPortrait, "preSaleTimestamp", Math.max(wait, 0));
        }).collect(Collectors.toList())));
        s.on("resale/resaleList", r -> {
            List<String> types = r.list("artsTypes"), ids = r.list("artsIds"), labels = r.list("artsLabels");
            String order = r.s("orderType");
            Comparator<State.Listing> by = "1".equals(order) || "2".equals(order)
                    ? Comparator.comparing((State.Listing l) -> l.price) : Comparator.comparingLong(l -> Long.parseLong(l.id));
            return r.page(st.listings.stream()
                    .filter(l -> "1".equals(l.status) || "2".equals(l.status))
                    .filter(l -> types.isEmpty() || types.contains(l.boxId != null ? "3" : String.valueOf(st.arts(l.artsId).collectionType)))
                    .filter(l -> ids.isEmpty() || ids.contains(l.artsId))
                    .filter(l -> labels.isEmpty() || MarketRoutes.labelled(st, labels, l))
                    .sorted("1".equals(order) || "3".equals(order) ? by : by.reversed())
                    .map(l -> listingItem(st, l))
                    .collect(Collectors.toList()));
        });
    }

    static List<State.Arts> members(State st, State.Theme t) {
        return st.arts.stream().filter(a -> t.id.equals(a.themeId)).collect(Collectors.toList());
    }

    /** A collection as the app's CollectionBean. */
    static Map<String, Object> artsItem(State st, State.Arts a) {
        return obj("id", a.id, "artsId", a.id, "title", a.title, "artsType", a.artsType, "collectionType", a.collectionType,
                "frontPage", a.frontPage, "author", a.author, "nickname", a.author, "headPortrait", a.headPortrait,
                "curPrice", a.curPrice, "price", a.curPrice, "stocks", a.stocks, "lefts", st.lefts(a));
    }

    /** A blind box as the app's CollectionBean (artsType "5"). */
    static Map<String, Object> boxItem(State.Box b) {
        return obj("id", b.id, "title", b.name, "artsType", "5", "collectionType", 0, "frontPage", b.frontPage,
                "author", b.publishName, "nickname", b.publishName, "curPrice", b.price, "price", b.price,
                "stocks", b.counts, "lefts", b.countsLefts);
    }

    /** A resale listing as a market CollectionBean: id is the listing, type "2" a box, "3" a derivative, "1" a collection. */
    static Map<String, Object> listingItem(State st, State.Listing l) {
        Map<String, Object> m = l.boxId != null ? boxItem(st.box(l.boxId)) : artsItem(st, st.arts(l.artsId));
        m.put("id", l.id);
        m.put("type", l.boxId != null ? "2" : st.arts(l.artsId).collectionType == 2 ? "3" : "1");
        m.put("status", l.status);
        m.put("price", money(l.price));
        m.put("tokenId", l.tokenId);
        return m;
    }
}
