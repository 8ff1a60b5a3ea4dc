package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.obj;

/** Home tab endpoints: the older home feed, discover, search, notices, the sell calendar and its draw results. */
final class HomeRoutes {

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
            return r.page(st.sellCalendar.stream().filter(c -> c.draws.containsKey(u.usrId)).map(c -> {
                Map<String, Object> m = item(st, c);
                int draw = c.draws.get(u.usrId);
                m.put("drawStatus", draw);
                m.put("status", draw == 2 && st.sellCalStatus(c, u.usrId) == 4 ? 1 : 0);
                m.put("drawTime", c.drawTime);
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

    /** The sell calendar as the app's SellCalendarBean list: days in time order, each with its times and entries. */
    static List<Object> calendar(State st, State.User u) {
        Map<String, Map<String, List<Object>>> days = new LinkedHashMap<>();
        Map<String, Integer> dayStatus = new LinkedHashMap<>();
        st.sellCalendar.stream().sorted(Comparator.comparing((State.SellCal c) -> c.drawApplyStartTime)).forEach(c -> {
            Map<String, Object> m = item(st, c);
            int status = u == null ? c.sellCalStatus : st.sellCalStatus(c, u.usrId);
            m.put("sellCalStatus", status);
            m.put("buttonLight", status == 0 || status == 2 || status == 4);
            m.put("status", c.status);
            days.computeIfAbsent(c.day, d -> new LinkedHashMap<>()).computeIfAbsent(c.time, t -> new ArrayList<>()).add(m);
            dayStatus.merge(c.day, c.status, Math::max);
        });
        List<Object> out = new ArrayList<>();
        days.forEach((day, times) -> {
            List<Object> voList = new ArrayList<>();
            times.forEach((time, items) -> voList.add(obj("time", time, "voList", items)));
            out.add(obj("day", day, "status", dayStatus.get(day), "voList", voList));
        });
        return out;
    }

    /** What a calendar row and a draw result show of their collection or box. */
    private static Map<String, Object> item(State st, State.SellCal c) {
        String title, price, frontPage;
        if (c.artsType == 0) {
            State.Box b = st.box(c.artsId);
            title = b.name;
            price = b.price;
            frontPage = b.frontPage;
        } else {
            State.Arts a = st.arts(c.artsId);
            title = a.title;
            price = a.curPrice;
            frontPage = a.frontPage;
        }
        return obj("sellCalId", c.sellCalId, "artsId", Integer.parseInt(c.artsId), "artsType", c.artsType, "title", title,
                "curPrice", price, "frontPage", frontPage, "limitSum", c.limitSum, "displayTime", c.displayTime,
                "drawApplyStartTime", c.drawApplyStartTime, "drawApplyEndTime", c.drawApplyEndTime);
    }
}
