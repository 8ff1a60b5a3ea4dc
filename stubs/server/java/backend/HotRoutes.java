package backend;

import backend.BackendServer.Fail;

import com.google.gson.JsonElement;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.AccountRoutes.flag;
import static backend.BackendServer.obj;

/**
 * Hot tab endpoints: a theme's page, the peak charts (a user's usable items, spending them on a project, the
 * ranking and the gas record) and an activity's rules. Spent tokens go to the holder "0": still sold, nobody's.
 */
final class HotRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("theme/getDetail", r -> {
            State.Theme t = State.find(st.themes, x -> x.id.equals(r.s("id")));
            if (t == null) throw new Fail("合集不存在");
            State.User u = r.userOrNull();
            List<State.Arts> members = CatalogRoutes.members(st, t);
            long wait = Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.preSaleTime, BackendServer.TIME)).getSeconds();
            String status = wait > 0 ? "1" : members.stream().allMatch(a -> st.lefts(a) == 0) ? "3" : "2";
            Map<String, Object> theme = obj("themeId", t.id, "title", t.title, "themeArtStatus", status, "preSaleTime", t.preSaleTime,
                    "totalArts", members.stream().mapToInt(a -> a.stocks).sum(), "startSale", members.stream().mapToInt(a -> a.owners.size()).sum());
            List<Map<String, Object>> items = new ArrayList<>();
            for (State.Arts a : members) {
                Map<String, Object> m = CatalogRoutes.artsItem(st, a);
                m.put("type", "1");
                m.put("isfavorite", flag(u != null && u.favorites.contains(a.id)));
                items.add(m);
            }
            for (State.Box b : st.boxes) {
                if (!t.id.equals(b.themeId)) continue;
                Map<String, Object> m = CatalogRoutes.boxItem(b);
                m.put("type", "2");
                m.put("isfavorite", "0");
                items.add(m);
            }
            return obj("theme", theme, "array", r.page(items));
        });
        s.on("operator/hot/getUserHotActivityCondition/", r -> {
            State.User u = r.user();
            State.HotGas gas = gas(st, r.tail.substring(r.tail.indexOf('/') + 1));
            if (gas == null) return obj("valid", false, "userGasNum", 0);
            int usable = usable(st, u, gas.artsId).size();
            return obj("valid", usable > 0, "doTip", "每消耗1个" + gas.gasName + "，热度值+" + gas.heat, "gasName", gas.gasName, "userGasNum", usable);
        });
        s.on("operator/hot/doHotActivity", r -> {
            State.User u = r.user();
            if (u.payPassword == null) throw new Fail("请先设置交易密码");
            State.HotGas gas = gas(st, r.s("hotActivityId"));
            State.Project p = State.find(st.projects, x -> x.id.equals(r.s("hotActivityProjectId")) && x.activityId.equals(r.s("hotActivityId")));
            if (gas == null || p == null) throw new Fail("活动不存在");
            List<String> tokens = usable(st, u, gas.artsId);
            int num = r.i("num", 0);
            if (num < 1 || num > tokens.size()) throw new Fail("可用数量不足");
            tokens.subList(0, num).forEach(token -> st.arts(gas.artsId).owners.put(token, "0"));
            p.hotValue += (long) num * gas.heat;
            State.GasRecord g = new State.GasRecord();
            g.usrId = u.usrId;
            g.activityId = p.activityId;
            g.projectId = p.id;
            g.artsId = gas.artsId;
            g.num = num;
            g.time = LocalDateTime.now().format(BackendServer.TIME);
            st.gasRecords.add(g);
            return String.valueOf(num * gas.heat);
        });
        s.on("operator/hot/raking/listRanking", r -> {
            Map<String, Integer> used = new LinkedHashMap<>();
            st.gasRecords.stream().filter(g -> g.activityId.equals(r.s("activityId"))).forEach(g -> used.merge(g.usrId, g.num, Integer::sum));
            return r.page(used.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(e -> {
                State.User x = st.user(e.getKey());
                return obj("headPortrait", x.headPortrait, "userPhone", x.phone.replaceAll("(?<=.{3}).(?=.{4})", "*"), "useGasNum", e.getValue());
            }).collect(Collectors.toList()));
        });
        s.on("operator/hot/getGasRecord", r -> {
            State.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (int i = st.gasRecords.size() - 1; i >= 0; i--) {
                State.GasRecord g = st.gasRecords.get(i);
                if (g.usrId.equals(u.usrId)) {
                    out.add(obj("activityName", activityName(st, g.activityId), "artsTitle", st.arts(g.artsId).title,
                            "gasNum", g.num, "spentType", "打榜消耗", "time", g.time));
                }
            }
            return r.page(out);
        });
        s.on("operator/hot/getDesc/", r -> {
            State.HotGas gas = gas(st, r.tail);
            return gas == null || gas.desc == null ? "" : gas.desc;
        });
    }

    static State.HotGas gas(State st, String activityId) {
        return State.find(st.hotGas, g -> g.activityId.equals(activityId));
    }

    /** The user's tokens of a collection that no open listing holds. */
    static List<String> usable(State st, State.User u, String artsId) {
        return CompoundRoutes.free(st, u, artsId).stream().sorted(Comparator.comparingInt(Integer::parseInt)).collect(Collectors.toList());
    }

    static String activityName(State st, String activityId) {
        for (JsonElement e : st.hotActivities) {
            if (e.getAsJsonObject().get("id").getAsString().equals(activityId)) return e.getAsJsonObject().get("activityName").getAsString();
        }
        return "";
    }
}
