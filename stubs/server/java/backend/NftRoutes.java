package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/**
 * Owned collections and consignment: an owned collection's page, giving a token away, the caller's numbers,
 * POAP badges, consignment records, resale params, listing a token, changing a listing's price, cancelling it.
 * A listing is open in status "1" (its token shows "14", listed), "2" while a buyer's order waits, "4" sold,
 * "6" cancelled. A box listing holds one box taken off the seller's count; cancelling it gives the box back.
 */
final class NftRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("arts/myOwnNFTDetail", r -> {
            State.User u = r.user();
            State.Arts a = st.arts(r.s("artsId"));
            if (a == null) throw new Fail("藏品不存在");
            List<State.Listing> mine = records(st, u, a.id);
            List<Map<String, Object>> open = mine.stream().filter(l -> "1".equals(l.status) || "2".equals(l.status))
                    .limit(3).map(l -> record(st, l)).collect(Collectors.toList());
            String tokens = MineRoutes.tokens(a, u);
            State.Theme t = State.find(st.themes, x -> x.id.equals(a.themeId));
            return obj("id", a.id, "artsId", a.id, "title", a.title, "artsType", a.artsType, "collectionType", a.collectionType,
                    "author", a.author, "headPortrait", a.headPortrait, "imagesStr", a.frontPage, "frontPage", a.frontPage,
                    "detailsStr", a.detailsStr != null ? a.detailsStr : a.frontPage, "remark", a.remark, "curPrice", a.curPrice,
                    "stocks", String.valueOf(a.stocks), "lefts", String.valueOf(st.lefts(a)),
                    "tokenId", tokens, "ownNum", String.valueOf(count(a, u)), "num", String.valueOf(count(a, u)),
                    "hashLink", a.hashLink != null ? a.hashLink : hash(a.id), "transferLock", a.transferLock, "isResale", a.isResale,
                    "theme", t == null ? null : obj("themeId", t.id, "title", t.title, "themeList", CatalogRoutes.members(st, t).stream()
                            .map(m -> obj("id", m.id, "artsId", m.id, "title", m.title, "frontPage", m.frontPage)).collect(Collectors.toList())),
                    "resaleRecord", open, "pageNext", AccountRoutes.flag(mine.size() > open.size()));
        });
        s.on("arts/artGift", r -> {
            State.User u = r.user();
            if (!String.valueOf(u.payPassword).equals(r.s("password"))) throw new Fail("支付密码错误");
            State.User to = st.byPhone(r.s("phone"));
            if (to == null) throw new Fail("该手机号未注册");
            if (to == u) throw new Fail("不能转赠给自己");
            State.Arts a = st.arts(r.s("artsId"));
            String tokenId = r.s("tokenId");
            if (a == null || !u.usrId.equals(a.owners.get(tokenId))) throw new Fail("该编号不属于你");
            if (listed(st, a.id, tokenId)) throw new Fail("编号寄售中");
            a.owners.put(tokenId, to.usrId);
            return obj();
        });
        s.on("order/getArtsStockListOwned", r -> numbers(r, listed -> obj("stockOut", AccountRoutes.flag(!listed),
                "remark", listed ? "编号寄售中" : "")));
        s.on("order/getArtsStockListResale", r -> numbers(r, listed -> obj("status", listed ? "14" : "0")));
        s.on("arts/myPoapList", r -> obj("artsList", r.page(r.user().poaps.stream()
                .map(id -> CatalogRoutes.artsItem(st, st.arts(id))).collect(Collectors.toList()))));
        s.on("resale/userResaleList", r -> {
            State.User u = r.user();
            String status = r.s("status"), relateId = r.s("relateId");
            int type = r.i("type", 0);
            return r.page(records(st, u, null).stream()
                    .filter(l -> status == null || status.equals(l.status) || "1".equals(status) && "2".equals(l.status))
                    .filter(l -> type == 1 ? String.valueOf(relateId).equals(l.artsId) : type != 2 || String.valueOf(relateId).equals(l.boxId))
                    .map(l -> record(st, l)).collect(Collectors.toList()));
        });
        s.on("resale/getResaleParams", r -> st.resaleParams);
        s.on("resale/resale", r -> {
            State.User u = r.user();
            State.Arts a = st.arts(r.s("artsId"));
            String tokenId = r.s("tokenId");
            if (a == null || !u.usrId.equals(a.owners.get(tokenId))) throw new Fail("该编号不属于你");
            if (listed(st, a.id, tokenId)) throw new Fail("编号寄售中");
            State.Listing l = new State.Listing();
            l.id = st.newId();
            l.seller = u.usrId;
            l.artsId = a.id;
            l.tokenId = tokenId;
            l.price = price(r);
            l.status = "1";
            st.listings.add(l);
            return obj();
        });
        s.on("resale/resetResalePrice", r -> {
            State.Listing l = open(r);
            l.price = price(r);
            return obj();
        });
        s.on("resale/cancel", r -> {
            State.Listing l = open(r);
            l.status = "6";
            if (l.boxId != null) r.user().boxes.merge(l.boxId, 1, Integer::sum);
            return obj();
        });
    }

    /** The user's listings (of one collection, or all when artsId is null), newest first. */
    static List<State.Listing> records(State st, State.User u, String artsId) {
        return st.listings.stream().filter(l -> l.seller.equals(u.usrId) && (artsId == null || artsId.equals(l.artsId)))
                .sorted(Comparator.comparingLong((State.Listing l) -> Long.parseLong(l.id)).reversed()).collect(Collectors.toList());
    }

    /** A listing as the app's ConsignmentListBean. */
    static Map<String, Object> record(State st, State.Listing l) {
        Map<String, Object> item = l.boxId != null ? CatalogRoutes.boxItem(st.box(l.boxId)) : CatalogRoutes.artsItem(st, st.arts(l.artsId));
        return obj("id", l.id, "status", l.status, "price", money(l.price), "curPrice", item.get("curPrice"), "title", item.get("title"),
                "tokenId", l.tokenId, "frontPage", item.get("frontPage"), "orderSn", l.orderSn, "payTime", l.payTime, "payType", l.payType);
    }

    /** The caller's numbers of a collection that contain the searched text, each with its state. */
    private static List<Map<String, Object>> numbers(Req r, java.util.function.Function<Boolean, Map<String, Object>> state) {
        State.User u = r.user();
        State.Arts a = r.st.arts(r.s("artsId"));
        if (a == null) throw new Fail("藏品不存在");
        String search = r.s("tokenId") == null ? "" : r.s("tokenId").trim();
        return r.page(a.owners.entrySet().stream().filter(e -> e.getValue().equals(u.usrId) && e.getKey().contains(search))
                .map(e -> {
                    Map<String, Object> m = obj("tokenId", e.getKey());
                    m.putAll(state.apply(listed(r.st, a.id, e.getKey())));
                    return m;
                }).collect(Collectors.toList()));
    }

    static long count(State.Arts a, State.User u) {
        return a.owners.values().stream().filter(u.usrId::equals).count();
    }

    /** The chain address of a collection (made up: its id's digest). */
    static String hash(String artsId) {
        try {
            StringBuilder hex = new StringBuilder("0x");
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("arts-" + artsId).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 42);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a token is on the market (open or awaiting a buyer's payment). */
    static boolean listed(State st, String artsId, String tokenId) {
        return State.find(st.listings, l -> artsId.equals(l.artsId) && tokenId.equals(l.tokenId)
                && ("1".equals(l.status) || "2".equals(l.status))) != null;
    }

    /** The caller's open listing named by id. */
    private static State.Listing open(Req r) {
        State.User u = r.user();
        State.Listing l = State.find(r.st.listings, x -> x.id.equals(r.s("id")) && x.seller.equals(u.usrId));
        if (l == null) throw new Fail("寄售不存在");
        if (!"1".equals(l.status)) throw new Fail("当前状态不可操作");
        return l;
    }

    /** The price asked: above zero and within maxResaleLimit. */
    private static BigDecimal price(Req r) {
        BigDecimal p;
        try {
            p = new BigDecimal(r.s("price"));
        } catch (RuntimeException e) {
            throw new Fail("请输入寄售价格");
        }
        if (p.signum() <= 0) throw new Fail("寄售价格必须大于0");
        if (p.compareTo(new BigDecimal(r.st.resaleParams.get("maxResaleLimit"))) > 0) throw new Fail("寄售价格超出最大限制");
        return p;
    }
}
