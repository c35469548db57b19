/*
 * Part of the backend stand-in (see Backend.java): the account state that changes with the requests, held in memory:
 * issued SMS codes, users and their tokens, children, addresses, messages read, coupons, coin/diamond/award balances
 * with their transactions, the pay password, prepaid cards and orders. Nothing here grants a purchase, a balance or a
 * valid card by itself: only tests call markPaid, markShipped and addCard.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    /** An unpaid order closes this long after it was made. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    /** Issued codes by purpose and account ("login:13800000000", "pay:a@b.c"). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The user id of each live token (one per user: a new login ends the old one). */
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** App launches by type (2 foreground, 3 splash) and taps on pushes by push id, as the app reports them. */
    public final Map<String, Integer> launches = new HashMap<>();
    public final Map<String, Integer> pushClicks = new HashMap<>();
    /** Prepaid cards by number; none exist until a test adds one. */
    public final Map<String, Card> cards = new HashMap<>();

    State(Seed seed) {
        this.seed = seed;
    }

    /**
     * One account. It is also a map, where the content routes keep what they add to it (e.g. "interest_tags"); it
     * equals only itself.
     */
    public static class User extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;
        public int id;
        public String mobile = "";
        public String email = "";
        public String nickname = "";
        public String userface = "";
        String salt = "";
        String password = "";
        String paySalt = "";
        String payPassword = "";
        /** Set when the pay-password code was checked; setting the pay password needs it. */
        boolean payVerified;
        /** True while the live token came from a code login (e-mail sign-up sets its password with it). */
        boolean codeLogin;
        public String openid = "";
        public String wxNickname = "";
        public String inviteCode = "";
        public int fromUid;
        public int organizationId;
        public long coins;
        public long diamonds;
        public long award;
        public int currentChild;
        public String createdAt;
        public final List<Child> children = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Msg> messages = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final Set<String> claimedActivities = new LinkedHashSet<>();
        public final List<Txn> coinTxns = new ArrayList<>();
        public final List<Txn> diamondTxns = new ArrayList<>();
        public final List<Txn> awardTxns = new ArrayList<>();
        /** Commission earned from each invitee's paid order. */
        public final List<Commission> commissions = new ArrayList<>();
        /** What paid orders granted: goods id, sku id, order number. */
        public final List<Purchase> purchases = new ArrayList<>();
        /** Lesson id to 1 (started) or 2 (completed), and the learning history, as the content routes record them. */
        public final Map<String, Integer> studied = new LinkedHashMap<>();
        public final List<Map<String, Object>> history = new ArrayList<>();

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    public static class Child {
        public int id;
        public String nickname = "";
        public int gender;
        public String birthday = "";
        public String userface = "";
        public int kinsfolkId;
    }

    public static class Address {
        public int id;
        public String name = "";
        public String mobile = "";
        public String address = "";
        public int provinceId;
        public int cityId;
        public int districtId;
        public boolean isDefault;
    }

    public static class Msg {
        public int id;
        public int umsgId;
        public String name = "";
        public String intro = "";
        public String cover = "";
        public String createdAt;
        public boolean read;
    }

    public static class Coupon {
        public int id;
        public Map<String, Object> template;
        public String createdAt;
        public long endMillis;
        /** 0 usable, 1 used. Expiry is computed from endMillis. */
        public int status;
        /** The pending order that holds this coupon, or null. */
        public String orderno;
        public long usedCents;
    }

    public static class Txn {
        public int type;
        public String typeName;
        public long cents;
        public String createdAt;

        Txn(int type, String typeName, long cents) {
            this.type = type;
            this.typeName = typeName;
            this.cents = cents;
            this.createdAt = now();
        }
    }

    public static class Commission {
        public int inviteeId;
        public long cents;
        public String createdAt = now();
    }

    public static class Purchase {
        public String goodsId;
        public String skuId;
        public String orderno;
    }

    public static class Card {
        public String number;
        public String password;
        public long cents;
        public boolean used;
    }

    public static class Order {
        public String orderno;
        public int uid;
        /** 1 to pay, 2 to ship, 3 to receive, 4 done, 5 cancelled, 8 closed unpaid, 9 reviewed. */
        public int status = 1;
        public boolean deleted;
        public boolean recharge;
        public String goodsId = "";
        public String skuId = "";
        public String name = "";
        public String cover = "";
        public String optionNames = "";
        public long price;
        public long promote;
        public long freight;
        public long coupon;
        public long coin;
        public long diamond;
        public long awardUsed;
        /** The add-on ("exchange purchase") course bought with the order, and its activity price. */
        public String activitySku = "";
        public long activity;
        /** What is left to pay by WeChat or Alipay. */
        public long amount;
        public int couponId;
        public String childId = "";
        public int payType;
        public Address address;
        public long createdMillis = System.currentTimeMillis();
        public String payTime = "";
        public String finishTime = "";
        public String comment;
        public int reminders;
        /** The parcels it shipped in, as the shop enters them: express company, number, phone. */
        public final List<String[]> express = new ArrayList<>();

        public long should() {
            return (promote > 0 ? promote : price) + freight + activity;
        }
    }

    // ---- time, money, ids ----

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Cents of a money value given as a number or text ("12.5", 12); 0 when it is none. */
    static long cents(Object v) {
        try {
            return Math.round(Double.parseDouble(String.valueOf(v).trim()) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    static int num(Object v) {
        try {
            return (int) Double.parseDouble(String.valueOf(v).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    synchronized int nextId() {
        return ++seq;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hash(String salt, String secret) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- codes, users, tokens ----

    /** Issues a new 6-digit code for the account and prints it, as the SMS gateway would send it. */
    String issueCode(String purpose, String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + account, code);
        System.out.println("SMS to " + account + ": " + code);
        return code;
    }

    boolean hasCode(String purpose, String account) {
        return smsCodes.containsKey(purpose + ":" + account);
    }

    /** True when the code is the one issued for the account; a matching code is used up. */
    boolean takeCode(String purpose, String account, String code) {
        String key = purpose + ":" + account;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    /** The user of a live token, or null. */
    public User user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User find(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            String v = "mobile".equals(field) ? u.mobile : "email".equals(field) ? u.email
                    : "openid".equals(field) ? u.openid : u.inviteCode;
            if (value.equalsIgnoreCase(v)) {
                return u;
            }
        }
        return null;
    }

    User register(String mobile, String email) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile == null ? "" : mobile;
        u.email = email == null ? "" : email;
        String account = u.mobile.isEmpty() ? u.email : u.mobile;
        u.nickname = "用户" + account.substring(Math.max(0, account.length() - 4));
        u.createdAt = now();
        do {
            u.inviteCode = randomHex(3).toUpperCase();
        } while (find("invite", u.inviteCode) != null);
        for (Map<String, Object> m : seed.list("system_messages")) {
            Msg msg = new Msg();
            msg.id = nextId();
            msg.umsgId = num(m.get("id"));
            msg.name = str(m.get("name"));
            msg.intro = str(m.get("intro"));
            msg.cover = str(m.get("cover"));
            msg.createdAt = u.createdAt;
            u.messages.add(0, msg);
        }
        u.put("id", u.id);
        users.put(u.id, u);
        return u;
    }

    /** Starts a session: a new token, and the user's older token stops working. */
    String login(User u, boolean byCode) {
        tokens.values().removeIf(id -> id == u.id);
        String token = randomHex(16);
        tokens.put(token, u.id);
        u.codeLogin = byCode;
        u.payVerified = false;
        return token;
    }

    String tokenOf(User u) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == u.id) {
                return e.getKey();
            }
        }
        return "";
    }

    void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.password = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return !u.password.isEmpty() && password != null && u.password.equals(hash(u.salt, password));
    }

    void setPayPassword(User u, String password) {
        u.paySalt = randomHex(8);
        u.payPassword = hash(u.paySalt, password);
    }

    boolean checkPayPassword(User u, String password) {
        return !u.payPassword.isEmpty() && password != null && u.payPassword.equals(hash(u.paySalt, password));
    }

    Child currentChild(User u) {
        for (Child c : u.children) {
            if (c.id == u.currentChild) {
                return c;
            }
        }
        return u.children.isEmpty() ? null : u.children.get(0);
    }

    // ---- seed lookups: goods and their SKUs, coupon templates ----

    /** The SKU row of an id, or null. */
    Map<String, Object> sku(Object skuId) {
        return seed.byId("skus", skuId);
    }

    /** The goods row of a SKU, or null. */
    Map<String, Object> goodsOf(Map<String, Object> sku) {
        return sku == null ? null : seed.byId("goods", sku.get("goods_id"));
    }

    /** True when the coupon can pay part of this goods at this price now. */
    boolean usable(Coupon c, Map<String, Object> goods, long priceCents) {
        Map<String, Object> t = c.template;
        if (c.status != 0 || c.orderno != null || c.endMillis < System.currentTimeMillis()) {
            return false;
        }
        if (num(t.get("platform_id")) == 3 || priceCents < cents(t.get("limit"))) {
            return false;
        }
        int scope = num(t.get("current_id"));
        if (scope == 2) {
            return listHas(t.get("goods_ids"), goods.get("id"));
        }
        if (scope == 3) {
            return listHas(t.get("list_ids"), goods.get("category_id"));
        }
        return true;
    }

    static boolean listHas(Object commaList, Object value) {
        for (String s : str(commaList).split(",")) {
            if (!s.trim().isEmpty() && s.trim().equals(str(value))) {
                return true;
            }
        }
        return false;
    }

    /** Gives the user one coupon of each template id; the templates come from the seed's coupon_templates. */
    List<Coupon> claim(User u, Object templateIds) {
        List<Coupon> out = new ArrayList<>();
        for (String id : str(templateIds).split(",")) {
            Map<String, Object> t = seed.byId("coupon_templates", id.trim());
            if (t == null) {
                continue;
            }
            Coupon c = new Coupon();
            c.id = nextId();
            c.template = t;
            c.createdAt = now();
            c.endMillis = System.currentTimeMillis() + Math.max(1, num(t.get("days"))) * 24L * 3600 * 1000;
            u.coupons.add(c);
            out.add(c);
        }
        return out;
    }

    // ---- orders ----

    /** Registers a new order of the user under a new order number. */
    Order add(Order o, User u) {
        o.uid = u.id;
        o.orderno = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
        orders.put(o.orderno, o);
        return o;
    }

    /** The order's status now: an unpaid order past its pay window is closed and frees its coupon. */
    int status(Order o) {
        if (o.status == 1 && System.currentTimeMillis() > o.createdMillis + PAY_WINDOW_MS) {
            close(o, 8);
        }
        return o.status;
    }

    void close(Order o, int status) {
        o.status = status;
        User u = users.get(o.uid);
        for (Coupon c : u.coupons) {
            if (o.orderno.equals(c.orderno)) {
                c.orderno = null;
            }
        }
    }

    /** True when the user has a paid order for this goods (and this SKU of it, when one is given). */
    public boolean paid(Map<String, Object> user, Object goodsId, Object skuId) {
        for (Purchase p : ((User) user).purchases) {
            if (p.goodsId.equals(str(goodsId)) && (skuId == null || p.skuId.equals(str(skuId)))) {
                return true;
            }
        }
        return false;
    }

    public Map<String, Integer> studied(Map<String, Object> user) {
        return ((User) user).studied;
    }

    public List<Map<String, Object>> history(Map<String, Object> user) {
        return ((User) user).history;
    }

    /** Takes the balances the order uses, marks it paid and grants what it bought. */
    void pay(Order o) {
        User u = users.get(o.uid);
        if (u.coins < o.coin || u.diamonds < o.diamond || u.award < o.awardUsed) {
            throw new IllegalStateException("balance too low for order " + o.orderno);
        }
        spend(u.coinTxns, o.coin, o.name);
        u.coins -= o.coin;
        spend(u.diamondTxns, o.diamond, o.name);
        u.diamonds -= o.diamond;
        spend(u.awardTxns, o.awardUsed, o.name);
        u.award -= o.awardUsed;
        for (Coupon c : u.coupons) {
            if (o.orderno.equals(c.orderno)) {
                c.orderno = null;
                c.status = 1;
                c.usedCents = o.coupon;
            }
        }
        o.payTime = now();
        if (o.recharge) {
            u.coins += o.amount;
            u.coinTxns.add(0, new Txn(1, "充值", o.amount));
        } else {
            Purchase p = new Purchase();
            p.goodsId = o.goodsId;
            p.skuId = o.skuId;
            p.orderno = o.orderno;
            u.purchases.add(p);
            if (!o.activitySku.isEmpty()) {
                Purchase addOn = new Purchase();
                addOn.skuId = o.activitySku;
                addOn.goodsId = str(goodsOf(sku(o.activitySku)).get("id"));
                addOn.orderno = o.orderno;
                u.purchases.add(addOn);
            }
        }
        if (o.address != null) {
            o.status = 2;
        } else {
            o.status = 4;
            o.finishTime = o.payTime;
        }
        User inviter = users.get(u.fromUid);
        Map<String, Object> rule = seed.list("invite_rule").isEmpty() ? null : seed.list("invite_rule").get(0);
        long commission = rule == null || o.recharge ? 0 : o.amount * num(rule.get("commission_percent")) / 100;
        if (inviter != null && commission > 0) {
            inviter.award += commission;
            inviter.awardTxns.add(0, new Txn(2, "邀请奖励", commission));
            Commission c = new Commission();
            c.inviteeId = u.id;
            c.cents = commission;
            inviter.commissions.add(0, c);
        }
        Msg msg = new Msg();
        msg.id = nextId();
        msg.umsgId = msg.id;
        msg.name = "支付成功";
        msg.intro = "订单" + o.orderno + "已支付" + yuan(o.amount + o.coin + o.diamond + o.awardUsed) + "元";
        msg.createdAt = o.payTime;
        u.messages.add(0, msg);
    }

    private static void spend(List<Txn> txns, long cents, String name) {
        if (cents > 0) {
            txns.add(0, new Txn(3, "购买" + name, -cents));
        }
    }

    // ---- for tests only: no endpoint calls these ----

    /** Marks a pending order paid, as the payment provider's notice would, and grants what it bought. */
    public synchronized boolean markPaid(String orderno) {
        Order o = orders.get(orderno);
        if (o == null || status(o) != 1) {
            return false;
        }
        pay(o);
        return true;
    }

    /** Ships a paid order that is to be shipped, as the shop would, in the given parcels (company, number, phone). */
    public synchronized boolean markShipped(String orderno, String[]... parcels) {
        Order o = orders.get(orderno);
        if (o == null || status(o) != 2) {
            return false;
        }
        o.express.addAll(Arrays.asList(parcels));
        o.status = 3;
        return true;
    }

    /** Adds a prepaid card worth the amount (yuan) in diamonds, to be topped up once. */
    public synchronized void addCard(String number, String password, double amount) {
        Card c = new Card();
        c.number = number;
        c.password = password;
        c.cents = Math.round(amount * 100);
        cards.put(number, c);
    }
}
