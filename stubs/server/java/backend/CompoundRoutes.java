package backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.BackendServer.obj;

/** Compounding (assemble/*): recipes, what the user holds of their materials, and burning them for a new token. */
final class CompoundRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("assemble/getAssembleList", r -> st.assembles.stream()
                .map(a -> obj("id", a.id, "title", a.title, "imageUrl", a.imageUrl, "startTime", a.startTime, "endTime", a.endTime))
                .collect(Collectors.toList()));
        s.on("assemble/getAssemble", r -> {
            State.User u = r.user();
            State.Assemble a = assemble(st, r.s("id"));
            State.Arts dest = st.arts(a.artsId);
            List<Object> component = new ArrayList<>();
            a.component.forEach((artsId, num) -> component.add(obj("id", a.id + "-" + artsId, "assembleId", a.id, "artsId", artsId,
                    "title", st.arts(artsId).title, "frontPage", st.arts(artsId).frontPage, "num", num, "ownerNum", free(st, u, artsId).size())));
            return obj("id", a.id, "title", dest.title, "destTitle", dest.title, "destType", "1", "artsId", dest.id,
                    "destImageUrl", dest.frontPage, "imageUrl", a.imageUrl, "author", dest.author, "headPortrait", dest.headPortrait,
                    "hashLink", "0x" + Integer.toHexString(("arts" + dest.id).hashCode()), "stocks", dest.stocks, "lefts", st.lefts(dest),
                    "startTime", a.startTime, "endTime", a.endTime, "diff", String.valueOf(missing(st, u, a)), "component", component,
                    "theme", BoxRoutes.theme(st, dest.themeId));
        });
        s.on("assemble/assembleArt", r -> {
            State.User u = r.user();
            State.Assemble a = assemble(st, r.s("id"));
            if (missing(st, u, a) > 0) throw new BackendServer.Fail("合成材料不足");
            State.Arts dest = st.arts(a.artsId);
            String token = freeNumber(st, dest);
            if (token == null) throw new BackendServer.Fail("合成藏品已发完");
            // the materials go to no one ("0"): burnt numbers are not sold again
            a.component.forEach((artsId, num) -> free(st, u, artsId).stream().limit(num).forEach(t -> st.arts(artsId).owners.put(t, "0")));
            dest.owners.put(token, u.usrId);
            return obj("title", dest.title + " #" + token, "frontPage", dest.frontPage, "time", LocalDateTime.now().format(BackendServer.TIME));
        });
    }

    static State.Assemble assemble(State st, String id) {
        State.Assemble a = State.find(st.assembles, x -> x.id.equals(id));
        if (a == null) throw new BackendServer.Fail("合成活动不存在");
        return a;
    }

    /** How many material kinds the user lacks. */
    static long missing(State st, State.User u, State.Assemble a) {
        return a.component.entrySet().stream().filter(e -> free(st, u, e.getKey()).size() < e.getValue()).count();
    }

    /** The user's numbers of a collection that are not listed for resale. */
    static List<String> free(State st, State.User u, String artsId) {
        return st.arts(artsId).owners.entrySet().stream()
                .filter(e -> e.getValue().equals(u.usrId))
                .map(Map.Entry::getKey)
                .filter(t -> State.find(st.listings, l -> artsId.equals(l.artsId) && t.equals(l.tokenId)
                        && ("1".equals(l.status) || "2".equals(l.status))) == null)
                .collect(Collectors.toList());
    }

    /** The lowest number of the collection that nobody holds nor an unpaid order waits for, or null when all are out. */
    static String freeNumber(State st, State.Arts a) {
        Set<String> held = PayRoutes.reserved(st, a.id);
        for (int i = 1; i <= a.stocks; i++) {
            String t = String.valueOf(i);
            if (!a.owners.containsKey(t) && !held.contains(t)) return t;
        }
        return null;
    }
}
