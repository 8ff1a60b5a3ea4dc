package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** In-memory state of the backend stand-in, seeded from /backend/seed.json. */
public class State {
    public static class User {
        public String usrId, usrHash, phone, password, payPassword, nickname, headPortrait, usrCode, inviter, openid,
                realName, idCardNumber, cardNo, usrLevel, usrCreateTime, bindYeepay = "0", sandStatus = "00";
        public BigDecimal balance = BigDecimal.ZERO, freeze = BigDecimal.ZERO;
        /** box id → number of unopened boxes held. */
        public Map<String, Integer> boxes = new LinkedHashMap<>();
        /** arts ids of POAP awards. */
        public List<String> poaps = new ArrayList<>();
        /** The bound bank card's holder, id number, phone and bind id (cardNo above is its number; null = none). */
        public String cardUsername, cardCertificateNo, cardPhone, cardBindId;
        /** arts ids the user has favourited. */
        public List<String> favorites = new ArrayList<>();
    }

    public static class Sms {
        public String phone, code;
        public boolean registered;
    }

    /** A collection; its numbered tokens are "1".."stocks", owners maps the sold ones to usrIds. */
    public static class Arts {
        public String id, title, artsType, themeId, frontPage, author, headPortrait, curPrice;
        public int collectionType, stocks;
        public Map<String, String> owners = new LinkedHashMap<>();
        /** "1": its owners may give tokens away / consign them. */
        public String transferLock = "1", isResale = "1";
        /** Detail page: texts, sale button override (sellBtn/sellBtnMsg, else computed), selectType "2" = by quantity, numbers a purchase may take (limitCount with a coupon). */
        public String remark, hashLink, detailsStr, sellBtn, sellBtnMsg, selectType = "1";
        public int purchaseCount = 5, limitCount = 2;
    }

    public static class Box {
        public String id, name, frontPage, publishName, price;
        public int counts, countsLefts;
        /** Opening: after openTime and while openLock is "1"; the box holds one of artsIds; isResale "1" may be consigned. */
        public String openTime, openLock, isResale, themeId, remark;
        public List<String> artsIds = new ArrayList<>();
        /** Sale button override (sellBtn/sellBtnMsg, else computed), boxes an order may take (limitCount with a coupon). */
        public String sellBtn, sellBtnMsg;
        public int purchaseCount = 5, limitCount = 2;
    }

    public static class Theme {
        public String id, title, imageUrl, preSaleTime;
        public long hotValue;
    }

    public static class Project {
        public String id, activityId, projectName, frontImage;
        public long hotValue;
    }

    /** A resale listing of one token (artsId + tokenId) or one box (boxId). */
    public static class Listing {
        public String id, seller, artsId, tokenId, boxId, status;
        public BigDecimal price;
        /** The sale, once sold (status "4"). */
        public String orderSn, payTime, payType;
    }

    public static class Order {
        public String id, usrId, orderType, status, frontPage, sellerId;
        public BigDecimal amount;
        public long expireAt;
        /*
         * What the order holds (PayRoutes.deliver hands it over once paid): orderType "2" a collection's numbers
         * (artsId + tokenIds), "3" boxes (boxId + num), "4"/"5" one resale listing of a token/box (listingId, sellerId),
         * "6" an H5 (tb) sale holding numbers or boxes. status: 11 unpaid, 14 paid, 16 closed (expired unpaid).
         */
        public String orderSn, artsId, boxId, listingId, payType, payTime, createTime;
        public List<String> tokenIds = new ArrayList<>(), couponIds = new ArrayList<>();
        public int num;
    }

    /** A compound recipe: the materials (arts id → number needed) are burnt for one token of artsId. */
    public static class Assemble {
        public String id, title, imageUrl, startTime, endTime, artsId;
        public Map<String, Integer> component = new LinkedHashMap<>();
    }

    /** A user's coupon: status "0" unused, "1" used; it buys the collections (arts) and boxes that it names. */
    public static class Coupon {
        public String id, usrId, name, detail, expiryDate, status = "0";
        public List<String> arts = new ArrayList<>(), boxes = new ArrayList<>();
    }

    /** An exchange code: redeemed once (usedBy), it gives the user a coupon with its name, detail, expiry, arts and boxes. */
    public static class CouponCode {
        public String code, name, detail, expiryDate, usedBy;
        public List<String> arts = new ArrayList<>(), boxes = new ArrayList<>();
    }

    /**
     * A sell-calendar entry of a collection (artsId) or box (boxId). A user's sellCalStatus is userStatus's, else
     * startStatus: 0 reminder offered → 1 reminder set; 2 sign-up open → 3 waiting for the draw; 4 may buy; 5 not
     * qualified; 6 ended. drawStatus per user: 1 signed up, 2 won, 3 lost. status 1: the sale (and coupon purchase) is open.
     */
    public static class SellCal {
        public String id, artsId, boxId, drawApplyStartTime, drawApplyEndTime;
        public int status, startStatus;
        public Map<String, Integer> userStatus = new LinkedHashMap<>(), drawStatus = new LinkedHashMap<>();
    }

    /** What a hot activity takes: tokens of one collection (artsId), each adding heat to the chosen project; desc is its rule page. */
    public static class HotGas {
        public String activityId, artsId, gasName, desc;
        public int heat;
    }

    /** num tokens of artsId that a user spent on a project of a hot activity. */
    public static class GasRecord {
        public String usrId, activityId, projectId, artsId, time;
        public int num;
    }

    /** A market filter label (a tree by parentId, "0" at the roots); items are the arts or box ids under it. */
    public static class Filter {
        public String id, parentId, name, childName;
        public int level, type;
        public List<String> items = new ArrayList<>();
    }

    public Map<String, String> version, config;
    public List<User> users;
    public List<Arts> arts;
    public List<Box> boxes;
    public List<Theme> themes;
    public List<Project> projects;
    public List<Listing> listings;
    public List<Order> orders = new ArrayList<>();
    public List<Assemble> assembles = new ArrayList<>();
    public JsonArray banners, fastButtons, notices, hotActivities, marketTabs, walletTabs;
    public Map<String, Sms> sms = new LinkedHashMap<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<CouponCode> couponCodes = new ArrayList<>();
    /** resaleFee (a rate), maxResaleLimit and resaleNotice of every consignment. */
    public Map<String, String> resaleParams = new LinkedHashMap<>();
    public List<HotGas> hotGas;
    public List<GasRecord> gasRecords = new ArrayList<>();
    public List<Filter> filters;
    public int seq = 100000;
    /** Pay methods {payType, title} of payment/v2/getPayType (resale: the same, see PayRoutes). */
    public JsonArray payTypes;
    /** Pending bank-card bindings by sdMsgNo: {usrId, cardNo, username, certificateNo, phone, code}. */
    public Map<String, Map<String, String>> bindApplies = new LinkedHashMap<>();
    public List<SellCal> sellCals = new ArrayList<>();
    /** Files of the image host (/oss/) by name, e.g. "upload/100001.png" (ossfile/uploadOSSFile). */
    public Map<String, byte[]> ossFiles = new LinkedHashMap<>();

    /** A line of a user's wallet ledger (TradingRecordBean): type and status codes as the app labels them. */
    public static class Record {
        public String usrId, type, status, time, account;
        public BigDecimal amount;
    }

    /** A balance recharge: channelType 9 (bank card) is paid by bankCardPay, the other channels stay unpaid. */
    public static class Recharge {
        public String id, usrId, channelType, status;
        public BigDecimal amount;
    }

    /** Newest first. */
    public List<Record> records = new ArrayList<>();
    public List<Recharge> recharges = new ArrayList<>();
    public JsonArray rechargeTypes, withdrawTypes;
    /** The invite page's rule image and its reward (type 1 collection / 2 blind box, relateId). */
    public Map<String, String> invite;

    /** Adds a ledger line for the user, stamped now. */
    public Record record(User u, String type, String status, BigDecimal amount) {
        Record r = new Record();
        r.usrId = u.usrId;
        r.type = type;
        r.status = status;
        r.amount = amount;
        r.time = java.time.LocalDateTime.now().format(BackendServer.TIME);
        records.add(0, r);
        return r;
    }

    public JsonArray noticeTypes;

    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    String newId() {
        return String.valueOf(++seq);
    }

    public User user(String usrId) {
        return find(users, u -> u.usrId.equals(usrId));
    }

    public User byPhone(String phone) {
        return find(users, u -> u.phone.equals(phone));
    }

    public Arts arts(String id) {
        return find(arts, a -> a.id.equals(id));
    }

    public Box box(String id) {
        return find(boxes, b -> b.id.equals(id));
    }

    int lefts(Arts a) {
        return a.stocks - a.owners.size();
    }
}
