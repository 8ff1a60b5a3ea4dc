package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.math.BigDecimal;

import static backend.BackendServer.obj;

/**
 * Owned collections and consignment: resale params, listing a token, changing a listing's price, cancelling it.
 * A listing is open in status "1" (its token shows "14", listed), "2" while a buyer's order waits, "4" sold,
 * "6" cancelled. A box listing holds one box taken off the seller's count; cancelling it gives the box back.
 */
final class NftRoutes {

    static void add(BackendServer s) {
        State st = s.state;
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
