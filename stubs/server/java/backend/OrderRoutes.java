package backend;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/**
 * The user's orders (the order model of PayRoutes) as the two order lists show them: order/v2/getOrderList (status
 * "0" all, "1" awaiting payment; its rows code 1 unpaid, 4 done, 6 closed; orderType 1 a sale (artsCollectionType 0
 * a box), 2 a resale) and mystery/box/getOrderList (box and box-resale orders, status "0" all, else 11/14/15/16 as kept).
 */
final class OrderRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("order/v2/getOrderList", r -> {
            State.User u = r.user();
            PayRoutes.sweep(st);
            String status = r.s("status");
            return r.page(orders(st, u, "2", "3", "4", "5", "6").stream()
                    .filter(o -> status == null || "0".equals(status) || status.equals(listStatus(o)))
                    .map(o -> {
                        boolean resale = "4".equals(o.orderType) || "5".equals(o.orderType);
                        Map<String, Object> item = item(st, o);
                        String seller = seller(st, o);
                        return obj("id", Long.parseLong(o.id), "sellerId", seller == null ? 0 : Long.parseLong(seller),
                                "orderType", resale ? 2 : 1, "artsCollectionType", item.get("collectionType"), "status", Integer.parseInt(listStatus(o)),
                                "frontPage", item.get("frontPage"), "artsTitle", item.get("title"), "amount", money(o.amount),
                                "tokenId", tokens(st, o), "orderSn", o.orderSn, "payTime", o.payTime,
                                "payType", o.payType == null ? 0 : Integer.parseInt(o.payType));
                    }).collect(Collectors.toList()));
        });
        s.on("mystery/box/getOrderList", r -> {
            State.User u = r.user();
            PayRoutes.sweep(st);
            String status = r.s("status");
            return r.page(orders(st, u, "3", "5").stream()
                    .filter(o -> status == null || "0".equals(status) || status.equals(o.status))
                    .map(o -> {
                        Map<String, Object> item = item(st, o);
                        return obj("id", o.id, "orderType", o.orderType, "title", item.get("title"), "frontPage", item.get("frontPage"),
                                "status", o.status, "curPrice", money(o.amount), "orderSn", o.orderSn, "payTime", o.payTime,
                                "payType", o.payType, "sellerId", seller(st, o));
                    }).collect(Collectors.toList()));
        });
    }

    /** The user's orders of these kinds, newest first. */
    private static List<State.Order> orders(State st, State.User u, String... kinds) {
        List<String> wanted = List.of(kinds);
        return st.orders.stream().filter(o -> o.usrId.equals(u.usrId) && wanted.contains(o.orderType))
                .sorted(Comparator.comparingLong((State.Order o) -> Long.parseLong(o.id)).reversed()).collect(Collectors.toList());
    }

    /** An order's status in the code of order/v2/getOrderList. */
    private static String listStatus(State.Order o) {
        return "11".equals(o.status) ? "1" : "14".equals(o.status) ? "4" : "6";
    }

    /** What the order buys, as a CollectionBean (its collection, its box, or the listing's). */
    private static Map<String, Object> item(State st, State.Order o) {
        State.Listing l = o.listingId == null ? null : State.find(st.listings, x -> x.id.equals(o.listingId));
        String artsId = l != null ? l.artsId : o.artsId, boxId = l != null ? l.boxId : o.boxId;
        return artsId != null ? CatalogRoutes.artsItem(st, st.arts(artsId)) : CatalogRoutes.boxItem(st.box(boxId));
    }

    /** The seller of a resale order (null for a sale). */
    private static String seller(State st, State.Order o) {
        State.Listing l = o.listingId == null ? null : State.find(st.listings, x -> x.id.equals(o.listingId));
        return o.sellerId != null ? o.sellerId : l == null ? null : l.seller;
    }

    private static String tokens(State st, State.Order o) {
        State.Listing l = o.listingId == null ? null : State.find(st.listings, x -> x.id.equals(o.listingId));
        return l != null ? l.tokenId : String.join(",", o.tokenIds);
    }
}
