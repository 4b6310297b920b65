// Stand-in for the app's backend API, which can't be had here: in-memory state and catalogue of the stub server (fresh per start).
package littlebee.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** All data the server holds. Entities are maps; keys starting with "_" stay on the server. */
class Store {

    /** A JSON object; keys keep their order. */
    static class M extends LinkedHashMap<String, Object> {
        M with(String k, Object v) { put(k, v); return this; }
        String s(String k) { Object v = get(k); return v == null ? "" : String.valueOf(v); }
        int i(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).intValue() : toInt(s(k), 0); }
        double d(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).doubleValue() : toDouble(s(k)); }
        @SuppressWarnings("unchecked") List<M> list(String k) { Object v = get(k); return v instanceof List ? (List<M>) v : new ArrayList<M>(); }
        M obj(String k) { Object v = get(k); return v instanceof M ? (M) v : new M(); }
    }

    static M m(Object... kv) {
        M m = new M();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    final M catalogue;
    final M systemSet;
    final Map<String, M> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> lastCaptcha = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<M> cars = new ArrayList<>();
    final List<M> addresses = new ArrayList<>();
    final List<M> orders = new ArrayList<>();
    final List<M> storeOrders = new ArrayList<>();
    final List<M> ledger = new ArrayList<>();
    final List<M> notices = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Set<String> usedCards = new HashSet<>();
    final Set<String> paidTrades = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store(Path dataFile) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile), StandardCharsets.UTF_8)) {
            catalogue = (M) plain(new JsonParser().parse(r));
        }
        systemSet = catalogue.obj("systemSet");
    }

    /** Catalogue JSON to maps and lists; whole numbers stay integers. */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            M m = new M();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsString().matches("-?\\d+") ? (Object) p.getAsInt() : (Object) p.getAsDouble();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    String newId() { return String.valueOf(++nextId); }

    String code6() { return String.valueOf(100000 + random.nextInt(900000)); }

    /** A new single-use 6-digit code for the phone. */
    String newCaptcha(String phone) {
        String code = code6();
        captchas.put(phone, code);
        lastCaptcha.put(phone, code);
        return code;
    }

    String token() { return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime()); }

    static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

    static String display() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    static int toInt(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
    }

    static double toDouble(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static String money(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    M userByPhone(String phone) {
        for (M u : users.values()) if (u.s("phone").equals(phone)) return u;
        return null;
    }

    M newUser(String phone, String pwMd5, String inviteCode) {
        String id = newId();
        M inviter = userByPhone(inviteCode);
        if (inviter == null) inviter = users.get(inviteCode);
        M u = m("userId", id, "accessToken", "", "status", 1, "memberAddressNum", 0, "memberCarNum", 0, "level", 1,
                "baiduUserId", "", "phone", phone, "ifCost", 0, "pushId", "", "ifLogin", 0, "phoneBrand", "", "nickName", "",
                "phoneModel", "", "score", 0.0, "wealth", 0.0, "orderAll", 0, "backOrderAll", 0, "costAll", 0.0, "recommend", 0,
                "_pw", pwMd5, "_invitedBy", inviter == null ? "" : inviter.s("userId"));
        if (inviter != null) inviter.put("recommend", inviter.i("recommend") + 1);
        users.put(id, u);
        return u;
    }

    /** Rows of the given list that belong to the user. */
    static List<M> owned(List<M> rows, String userId) {
        List<M> out = new ArrayList<>();
        for (M r : rows) if (r.s("_userId").equals(userId) || r.s("userId").equals(userId)) out.add(r);
        return out;
    }

    static M find(List<M> rows, String key, String value) {
        for (M r : rows) if (r.s(key).equals(value)) return r;
        return null;
    }

    static <T> List<T> newestFirst(List<T> rows) {
        List<T> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
        return out;
    }

    /** type 0 = balance, 1 = score. */
    void addLedger(M user, int type, String source, double amount, String orderId) {
        ledger.add(m("_userId", user.s("userId"), "_type", type, "source", source,
                "variable", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)), "createTime", display(), "orderId", orderId));
    }

    void adjust(M user, String key, double amount) { user.put(key, user.d(key) + amount); }

    void addNotice(String userId, String title, String content) {
        notices.add(m("_userId", userId, "title", title, "content", content, "createTime", display()));
    }

    M carType(String id) { return find(catalogue.list("carTypes"), "id", id); }

    M carModel(String id) {
        for (M b : catalogue.list("brands")) {
            M model = find(b.list("models"), "id", id);
            if (model != null) return model;
        }
        return null;
    }

    M storeById(String id) { return find(catalogue.list("stores"), "storeId", id); }

    /** Whether a visit (type 1) or store (type 2) order is paid. */
    static boolean isPaid(M order, boolean store) { return store ? order.i("orderStatus") != 0 : order.i("payStatus") == 1; }

    static double price(M order, boolean store) { return order.d(store ? "price" : "orderPrice"); }

    void markPaid(M order, boolean store, String by) {
        order.put("_payBy", by);
        if (store) order.with("orderStatus", 1).with("payTime", display());
        else order.put("payStatus", 1);
        M u = users.get(order.s("userId"));
        if (u != null && !"score".equals(by)) {
            adjust(u, "costAll", price(order, store));
            u.put("ifCost", 1);
        }
    }

    /** Gives back what a paid order took, to the balance or the score it came from. */
    void refund(M order, boolean store) {
        M u = users.get(order.s("userId"));
        double p = price(order, store);
        if ("score".equals(order.s("_payBy"))) {
            adjust(u, "score", p * 10);
            addLedger(u, 1, "订单退款", p * 10, order.s("orderId"));
        } else {
            adjust(u, "wealth", p);
            adjust(u, "costAll", -p);
            addLedger(u, 0, "订单退款", p, order.s("orderId"));
        }
        addNotice(u.s("userId"), "退款完成", "订单 " + order.s("orderId") + " 已退款 " + money(p) + " 元");
    }
}
