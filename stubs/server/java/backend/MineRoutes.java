package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.AccountRoutes.flag;
import static backend.BackendServer.money;
import static backend.BackendServer.obj;

/** Mine tab endpoints: mine data, owned NFTs and boxes, wallet cards. */
final class MineRoutes {

    static void add(BackendServer s) {
        State st = s.state;
        s.on("user/mine/getMineData", r -> {
            State.User u = r.user();
            long now = System.currentTimeMillis();
            State.Order unpaid = null;
            for (State.Order o : st.orders) if (o.usrId.equals(u.usrId) && "11".equals(o.status) && o.expireAt > now) unpaid = o;
            List<Object> boxes = new ArrayList<>();
            u.boxes.forEach((id, num) -> boxes.add(obj("mysteryBoxId", id, "status", "0", "name", st.box(id).name,
                    "frontPage", st.box(id).frontPage, "num", num)));
            return obj("posterUrl", st.config.get("posterUrl"), "h5Url", st.config.get("h5Url"), "account", wallet(st, u),
                    "mysteryBox", boxes, "poapList", u.poaps.stream().map(id -> CatalogRoutes.artsItem(st, st.arts(id))).collect(Collectors.toList()),
                    "unpayOrder", flag(unpaid != null), "unpayOrderData", unpaid == null ? null : obj("id", unpaid.id,
                            "orderType", unpaid.orderType, "curPrice", money(unpaid.amount), "sellerId", unpaid.sellerId,
                            "frontPage", unpaid.frontPage, "countDown", (unpaid.expireAt - now) / 1000));
        });
        s.on("arts/myOwnNFTList", r -> {
            State.User u = r.user();
            return obj("artsList", r.page(owned(st, u, -1).stream().map(a -> obj("artsId", a.id, "title", a.title,
                    "frontPage", a.frontPage, "curPrice", a.curPrice, "tokenId", tokens(a, u), "nickname", a.author,
                    "headPortrait", a.headPortrait, "artsType", a.artsType)).collect(Collectors.toList())));
        });
        s.on("yeepay/getWalletInfo", r -> obj("bindYeepay", r.user().bindYeepay, "yeepayServerFee", st.config.get("yeepayServerFee"),
                "walletAddr", "1".equals(r.user().bindYeepay) ? "YB" + r.user().usrId : ""));
        s.on("payment-server/api/sand/wallet/getAccountInfo", r -> obj("openAccountStatus", r.user().sandStatus, "signProtocol", List.of()));
        s.on("arts/ownerArtsTabs", r -> st.walletTabs);
        s.on("arts/getOwnerArts", r -> {
            State.User u = r.user();
            int type = r.i("artsType", 0);
            List<Object> items = new ArrayList<>();
            if (type == 0) {
                u.boxes.forEach((id, num) -> items.add(obj("id", id, "stauts", 0, "name", st.box(id).name, "publishName", st.box(id).publishName,
                        "frontPage", st.box(id).frontPage, "artsCollectionType", 0, "num", num)));
            } else {
                owned(st, u, type).forEach(a -> items.add(obj("id", a.id, "stauts", 0, "name", a.title, "publishName", a.author,
                        "frontPage", a.frontPage, "artsCollectionType", a.collectionType, "tokenId", tokens(a, u),
                        "num", NftRoutes.count(a, u))));
            }
            return items;
        });
    }

    /** Collections of which the user owns tokens, of one collectionType or of all (-1). */
    static List<State.Arts> owned(State st, State.User u, int collectionType) {
        return st.arts.stream().filter(a -> a.owners.containsValue(u.usrId) && (collectionType < 0 || a.collectionType == collectionType))
                .collect(Collectors.toList());
    }

    /** The user's token numbers of a collection, comma separated. */
    static String tokens(State.Arts a, State.User u) {
        return a.owners.entrySet().stream().filter(e -> e.getValue().equals(u.usrId)).map(Map.Entry::getKey).collect(Collectors.joining(","));
    }

    static Map<String, Object> wallet(State st, State.User u) {
        return obj("totalAmount", money(u.balance.add(u.freeze)), "amountNum", money(u.balance), "freezeAmount", money(u.freeze),
                "withdrawFee", st.config.get("withdrawFee"), "minWithdrawCNY", st.config.get("minWithdrawCNY"));
    }
}
