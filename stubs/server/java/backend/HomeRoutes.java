package backend;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.BackendServer.obj;

/** Home tab endpoints: the older home feed, discover, search, notices, the sell calendar and its draw results. */
final class HomeRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM月dd日"), CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    static void add(BackendServer s) {
        State st = s.state;
        s.on("user/userHome", r -> {
            // toAuth "1": the app sends a user without a real name to the real-name page
            State.User u = r.userOrNull();
            Map<String, Object> home = obj("artsList", r.page(feed(st)), "toAuth", AccountRoutes.flag(u != null && u.realName == null));
            if (r.i("pageNo", 1) == 1) home.put("banner", st.banners);
            return home;
        });
        s.on("user/see", r -> r.page(feed(st)));
        s.on("arts/artsSearch", r -> {
            String keyword = r.s("params") == null ? "" : r.s("params").trim();
            State.User u = r.userOrNull();
            return r.page(st.arts.stream().filter(a -> !keyword.isEmpty() && a.title.contains(keyword)).map(a -> {
                Map<String, Object> m = CatalogRoutes.artsItem(st, a);
                m.put("isfavorite", AccountRoutes.flag(u != null && u.favorites.contains(a.id)));
                return m;
            }).collect(Collectors.toList()));
        });
        s.on("operator/notice/noticeTypeList", r -> st.noticeTypes);
        s.on("operator/notice/list", r -> {
            List<JsonElement> list = new ArrayList<>();
            st.notices.forEach(n -> {
                if (n.getAsJsonObject().get("noticeType").getAsString().equals(r.s("noticeType"))) list.add(n);
            });
            return list;
        });
        s.on("operator/notice/detail", r -> {
            for (JsonElement n : st.notices) {
                if (n.getAsJsonObject().get("noticeId").getAsString().equals(r.s("noticeId"))) return n;
            }
            throw new BackendServer.Fail("公告不存在");
        });
        s.on("operator/sell/calendar/listPage", r -> r.page(calendar(st, r.user())));
        s.on("operator/sell/calendar/drawResultListPage", r -> {
            State.User u = r.user();
            return r.page(entries(st).filter(c -> c.drawStatus.containsKey(u.usrId)).map(c -> {
                Map<String, Object> m = item(st, c);
                int draw = c.drawStatus.get(u.usrId);
                m.put("drawStatus", draw);
                // a winner who may still buy gets the buy button
                m.put("status", draw == 2 && DetailRoutes.sellCalStatus(c, u) == 4 ? 1 : 0);
                return m;
            }).collect(Collectors.toList()));
        });
    }

    /** The home and discover grid: the collections, then the blind boxes. */
    static List<Object> feed(State st) {
        List<Object> items = new ArrayList<>();
        st.arts.forEach(a -> items.add(CatalogRoutes.artsItem(st, a)));
        st.boxes.forEach(b -> items.add(CatalogRoutes.boxItem(b)));
        return items;
    }

    /** The calendar entries in time order. */
    static Stream<State.SellCal> entries(State st) {
        return st.sellCals.stream().sorted(Comparator.comparing((State.SellCal c) -> c.drawApplyStartTime));
    }

    /**
     * The sell calendar as the app's SellCalendarBean list: days in time order, each with its times and entries; a
     * day from today on has status 1 (the page's divider goes before the first of them).
     */
    static List<Object> calendar(State st, State.User u) {
        Map<String, Map<String, List<Object>>> days = new LinkedHashMap<>();
        Map<String, Integer> dayStatus = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        entries(st).forEach(c -> {
            LocalDateTime start = LocalDateTime.parse(c.drawApplyStartTime, BackendServer.TIME);
            String day = start.format(DAY), time = start.format(CLOCK);
            Map<String, Object> m = item(st, c);
            int status = DetailRoutes.sellCalStatus(c, u);
            m.put("sellCalStatus", status);
            m.put("buttonLight", status == 0 || status == 2 || status == 4);
            m.put("status", c.status);
            days.computeIfAbsent(day, d -> new LinkedHashMap<>()).computeIfAbsent(time, t -> new ArrayList<>()).add(m);
            dayStatus.put(day, start.toLocalDate().isBefore(today) ? 0 : 1);
        });
        List<Object> out = new ArrayList<>();
        days.forEach((day, times) -> {
            List<Object> voList = new ArrayList<>();
            times.forEach((time, items) -> voList.add(obj("time", time, "voList", items)));
            out.add(obj("day", day, "status", dayStatus.get(day), "voList", voList));
        });
        return out;
    }

    /** What a calendar row and a draw result show of their collection (artsType its collectionType) or box (artsType 0). */
    private static Map<String, Object> item(State st, State.SellCal c) {
        String id, title, price, frontPage;
        int artsType, limitSum;
        if (c.boxId != null) {
            State.Box b = st.box(c.boxId);
            id = b.id;
            title = b.name;
            price = b.price;
            frontPage = b.frontPage;
            artsType = 0;
            limitSum = b.counts;
        } else {
            State.Arts a = st.arts(c.artsId);
            id = a.id;
            title = a.title;
            price = a.curPrice;
            frontPage = a.frontPage;
            artsType = a.collectionType;
            limitSum = a.stocks;
        }
        LocalDateTime start = LocalDateTime.parse(c.drawApplyStartTime, BackendServer.TIME);
        return obj("sellCalId", c.id, "artsId", Integer.parseInt(id), "artsType", artsType, "title", title,
                "curPrice", price, "frontPage", frontPage, "limitSum", limitSum, "displayTime", start.format(DAY) + " " + start.format(CLOCK),
                "drawApplyStartTime", c.drawApplyStartTime, "drawApplyEndTime", c.drawApplyEndTime);
    }
}
