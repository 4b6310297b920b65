// Stand-in for the app's backend API, which can't be had here: a small working server on the JDK's HTTP server, state in memory.
package littlebee.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import littlebee.stubserver.Store.M;

import static littlebee.stubserver.Store.m;

/**
 * Routes: /index.php/app/&lt;route&gt; (the app's API), /uploads/&lt;path&gt;, /pages/&lt;name&gt;.html and, for tests,
 * /dev/captcha?phone=, /dev/order?orderId=&amp;type=1|2&amp;step=accept|start|finish|refund, /dev/upgrade?androidCode=&amp;force=0|1,
 * /dev/score?phone=&amp;score=, /dev/notice?phone=&amp;title=&amp;content=; /dev/upgrade also takes url= (androidUrl)
 * and none=1 (check_upgrade then answers without systemSet).
 * Start with {@code java littlebee.stubserver.ApiServer [port]}; data file from -Dlittlebee.stub.data.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 18089;
    static final String API = "/index.php/app/";
    static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(500, "系统错误");
        MESSAGES.put(603, "账号已在其他设备登录，请重新登录");
        MESSAGES.put(604, "登录已失效，请重新登录");
        MESSAGES.put(606, "验证码错误");
        MESSAGES.put(607, "记录不存在");
        MESSAGES.put(608, "余额或积分不足，或订单当前状态不允许此操作");
        MESSAGES.put(609, "参数不完整");
        MESSAGES.put(610, "手机号或密码错误");
        MESSAGES.put(617, "卡号或密码错误");
        MESSAGES.put(618, "该卡已被使用");
        MESSAGES.put(620, "该手机号已注册");
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code) {
            super(MESSAGES.get(code));
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k) throws Fail {
            if (get(k).isEmpty()) throw new Fail(609);
            return get(k);
        }

        int num(String k, int def) { return Store.toInt(get(k), def); }
    }

    interface Route {
        Object handle(Req r) throws Fail;
    }

    interface OrderRoute {
        Object handle(Req r, boolean store) throws Fail;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final Path dataDir;
    private final String base;
    private final Store st;
    private boolean noUpgradeInfo;

    private ApiServer(int port, Path dataFile) throws Exception {
        st = new Store(dataFile);
        dataDir = dataFile.toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::exchange);
        addRoutes();
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port, Paths.get(System.getProperty("littlebee.stub.data", "stubs/data/catalogue.json")));
            s.server.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        log("listening on " + s.base);
    }

    static void log(String msg) {
        System.out.println("[stub-api] " + msg);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) multipart(body, type, r);
            else form(new String(body, StandardCharsets.UTF_8), r);
            if (path.startsWith("/uploads/")) {
                file(ex, path.substring(9));
            } else if (path.matches("/pages/[\\w-]+\\.html")) {
                String name = path.substring(7, path.length() - 5).replace('_', ' ');
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                        + "</title></head><body><h1>" + name + "</h1><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API) || path.startsWith("/dev/")) {
                Route route = routes.get(path.startsWith(API) ? path.substring(API.length()) : path);
                Object out;
                synchronized (this) {
                    try {
                        out = route == null ? error(500) : route.handle(r);
                    } catch (Fail f) {
                        out = error(f.code);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        out = error(500);
                    }
                }
                if (out instanceof String) send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", gson.toJson(clean(out)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Drops server-only keys ("_...") and fills in the base URL. */
    private Object clean(Object o) {
        if (o instanceof Map) {
            M out = new M();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!String.valueOf(e.getKey()).startsWith("_")) out.put(String.valueOf(e.getKey()), clean(e.getValue()));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) o) out.add(clean(x));
            return out;
        }
        return o instanceof String ? ((String) o).replace("{server}", base) : o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void file(HttpExchange ex, String rel) throws IOException {
        byte[] data = st.uploads.get(rel);
        if (data == null && rel.startsWith("images/") && !rel.contains("..") && Files.isRegularFile(dataDir.resolve(rel))) {
            data = Files.readAllBytes(dataDir.resolve(rel));
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, rel.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Pattern name = Pattern.compile("(?:^|[ ;])name=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher mt = name.matcher(h < 0 ? "" : part.substring(0, h));
            if (!mt.find()) continue;
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) r.files.put(mt.group(1), bytes);
            else r.p.put(mt.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers for handlers ----

    static M ok(String msg) {
        return m("resultCode", 200, "resultMessage", msg);
    }

    static M error(int code) {
        return m("resultCode", code, "resultMessage", MESSAGES.get(code));
    }

    /** 604: unknown or missing token, or a token of another user; 603: token superseded by a newer login. */
    private M auth(Req r) throws Fail {
        String userId = st.tokens.get(r.get("accessToken"));
        if (userId == null || !userId.equals(r.get("userId"))) throw new Fail(604);
        M u = st.users.get(userId);
        if (!u.s("accessToken").equals(r.get("accessToken"))) throw new Fail(603);
        return u;
    }

    private void checkCaptcha(String phone, String code) throws Fail {
        if (code.isEmpty() || !code.equals(st.captchas.get(phone))) throw new Fail(606);
        st.captchas.remove(phone);
    }

    private String sendCaptcha(Req r) throws Fail {
        String phone = r.need("phone");
        String code = st.newCaptcha(phone);
        sms(phone, "验证码 " + code);
        return code;
    }

    /**
     * No text message goes out from here; the text is only printed and kept in lastSms for
     * /dev/captcha, even though replies such as forget_password's say it was sent to the phone by
     * SMS.
     */
    private void sms(String phone, String text) {
        st.lastSms.put(phone, text);
        log("SMS to " + phone + ": " + text);
    }

    private M login(M u, Req r, String msg) {
        String token = st.token();
        st.tokens.put(token, u.s("userId"));
        u.with("accessToken", token).with("ifLogin", 1);
        for (String k : new String[]{"phoneModel", "phoneBrand", "baiduUserId"}) if (!r.get(k).isEmpty()) u.put(k, r.get(k));
        return loginResult(u, msg);
    }

    private M loginResult(M u, String msg) {
        int cars = Store.owned(st.cars, u.s("userId")).size(), addresses = Store.owned(st.addresses, u.s("userId")).size();
        u.with("memberCarNum", cars).with("memberAddressNum", addresses);
        return ok(msg).with("user", u).with("accessToken", u.s("accessToken")).with("memberAddressNum", addresses).with("memberCarNum", cars);
    }

    private static M page(Req r, List<?> rows, String listKey, String totalKey) {
        int count = r.num("count", 15) > 0 ? r.num("count", 15) : 15;
        int from = Math.min(rows.size(), Math.max(0, r.num("page", 0)) * count), to = Math.min(rows.size(), from + count);
        return ok("获取成功").with(listKey, new ArrayList<Object>(rows.subList(from, to))).with(totalKey, (rows.size() + count - 1) / count);
    }

    private M owned(List<M> rows, String key, String id, M u) throws Fail {
        M row = Store.find(rows, key, id);
        if (row == null || !(row.s("_userId") + row.s("userId")).contains(u.s("userId"))) throw new Fail(607);
        return row;
    }

    private M order(Req r, M u, boolean store) throws Fail {
        return owned(store ? st.storeOrders : st.orders, "orderId", r.need("orderId"), u);
    }

    private void makeDefault(List<M> rows, M row, M u, String flag) {
        if (!"1".equals(flag)) return;
        for (M x : Store.owned(rows, u.s("userId"))) x.put("default", 0);
        row.put("default", 1);
    }

    private M defaultCar(M u) {
        List<M> cars = Store.owned(st.cars, u.s("userId"));
        for (M c : cars) if (c.i("default") == 1) return c;
        return cars.isEmpty() ? null : cars.get(0);
    }

    private void route(String name, Route r) {
        routes.put(name, r);
    }

    private void orderRoute(String name, OrderRoute r) {
        routes.put(name, q -> r.handle(q, false));
        routes.put("store_" + name, q -> r.handle(q, true));
    }

    // ---- routes ----

    private void addRoutes() {
        // account
        route("obtain_captcha", r -> ok("验证码已发送").with("code", sendCaptcha(r)));
        route("send_login_captcha", r -> {
            sendCaptcha(r);
            return ok("验证码已发送");
        });
        route("register_user", r -> {
            String phone = r.need("phone"), pw = r.need("password");
            if (st.userByPhone(phone) != null) throw new Fail(620);
            checkCaptcha(phone, r.get("code"));
            st.newUser(phone, pw, r.get("inviteCode"));
            return ok("注册成功");
        });
        route("login_with_code", r -> {
            String phone = r.need("phone");
            checkCaptcha(phone, r.get("code"));
            M u = st.userByPhone(phone);
            return login(u != null ? u : st.newUser(phone, "", r.get("inviteCode")), r, "登录成功");
        });
        route("login_with_account", r -> {
            M u = st.userByPhone(r.get("phone"));
            if (u == null || u.s("_pw").isEmpty() || !u.s("_pw").equalsIgnoreCase(r.get("password"))) throw new Fail(610);
            return login(u, r, "登录成功");
        });
        route("refresh_user_info", r -> {
            M u = auth(r);
            for (String k : new String[]{"phoneModel", "phoneBrand", "baiduUserId"}) if (!r.get(k).isEmpty()) u.put(k, r.get(k));
            return loginResult(u, "用户信息已更新");
        });
        route("current_user", r -> loginResult(auth(r), "用户信息"));
        route("change_password", r -> {
            M u = auth(r);
            if (!u.s("_pw").equalsIgnoreCase(r.get("password"))) throw new Fail(610);
            u.put("_pw", r.need("newPassword"));
            return ok("密码已修改");
        });
        route("forget_password", r -> {
            M u = st.userByPhone(r.need("phone"));
            if (u == null) throw new Fail(607);
            String pw = st.code6();
            u.put("_pw", Store.md5(pw));
            sms(u.s("phone"), "新密码 " + pw);
            return ok("新密码已通过短信发送到您的手机");
        });
        route("modify_nickname", r -> {
            auth(r).put("nickName", r.get("nickName"));
            return ok("昵称已修改");
        });
        route("bind_phone", r -> {
            M u = auth(r);
            String phone = r.need("newPhone");
            if (st.userByPhone(phone) != null) throw new Fail(620);
            checkCaptcha(phone, r.get("verifyCode"));
            u.put("phone", phone);
            return ok("手机号已绑定");
        });
        route("logout", r -> {
            M u = auth(r);
            st.tokens.remove(u.s("accessToken"));
            u.put("accessToken", "");
            return ok("已退出登录");
        });
        route("report_user_location", r -> {
            log("location of user " + r.get("userId") + ": " + r.get("latitude") + "," + r.get("longitude"));
            return ok("位置已上报");
        });

        // car catalogue and member cars
        route("car_brand_list", r -> {
            auth(r);
            List<M> out = new ArrayList<>();
            for (M b : st.catalogue.list("brands")) out.add(m("id", b.s("id"), "name", b.s("name"), "orderByChar", b.s("orderByChar")));
            return ok("获取成功").with("brandArray", sortByChar(out));
        });
        route("car_model_list", r -> {
            auth(r);
            M brand = Store.find(st.catalogue.list("brands"), "id", r.get("id"));
            if (brand == null) throw new Fail(607);
            List<M> out = new ArrayList<>();
            for (M x : brand.list("models")) out.add(m("id", x.s("id"), "name", x.s("name"), "orderByChar", x.s("orderByChar")));
            return ok("获取成功").with("modelArray", sortByChar(out));
        });
        route("car_color_list", r -> {
            auth(r);
            M model = st.carModel(r.get("id"));
            if (model == null) throw new Fail(607);
            M type = st.carType(model.s("typeId"));
            return ok("获取成功").with("colorArray", model.get("colors")).with("price", type.s("washPrice"))
                    .with("type", type.s("name")).with("typeId", type.s("id"));
        });
        route("car_list", r -> ok("获取成功").with("memberCar", Store.owned(st.cars, auth(r).s("userId"))));
        route("submit_form_params", r -> {
            M u = auth(r);
            if (r.p.containsKey("moneyTrue")) {
                if (st.paidTrades.add(r.get("orderNumber"))) recharge(u, Store.toDouble(r.get("money")), "支付宝充值");
                return ok("充值成功");
            }
            M model = st.carModel(r.get("carId"));
            M type = st.carType(r.get("carTypeId").isEmpty() && model != null ? model.s("typeId") : r.get("carTypeId"));
            if (type == null) throw new Fail(607);
            M car = m("id", st.newId(), "carId", r.get("carId"), "carBrand", r.get("carBrand"), "carModel", r.get("carModel"),
                    "carColor", r.get("carColor"), "carNumber", r.get("carNumber"), "carType", type.s("name"), "carTypeId", type.s("id"),
                    "price", type.s("washPrice"), "default", 0, "isNew", r.get("isNew"), "_userId", u.s("userId"));
            st.cars.add(car);
            makeDefault(st.cars, car, u, r.get("default"));
            return ok("车辆已添加");
        });
        route("modify_car", r -> {
            M u = auth(r);
            M car = owned(st.cars, "id", r.need("memberCarId"), u);
            Map<String, String> up = gson.fromJson(r.need("upArray"), new TypeToken<Map<String, String>>() { }.getType());
            for (String k : new String[]{"carBrand", "carModel", "carColor", "carNumber", "isNew"}) if (up.containsKey(k)) car.put(k, up.get(k));
            M type = up.containsKey("carTypeId") ? st.carType(up.get("carTypeId")) : Store.find(st.catalogue.list("carTypes"), "name", String.valueOf(up.get("carType")));
            if (type != null) car.with("carType", type.s("name")).with("carTypeId", type.s("id")).with("price", type.s("washPrice"));
            makeDefault(st.cars, car, u, up.get("default"));
            return ok("车辆已修改");
        });
        route("delete_car", r -> {
            st.cars.remove(owned(st.cars, "id", r.need("memberCarId"), auth(r)));
            return ok("车辆已删除");
        });

        // addresses
        route("address_list", r -> ok("获取成功").with("addressArray", Store.owned(st.addresses, auth(r).s("userId"))));
        route("add_address", r -> {
            M u = auth(r);
            int first = Store.owned(st.addresses, u.s("userId")).isEmpty() ? 1 : 0;
            st.addresses.add(m("id", st.newId(), "title", r.get("title"), "address", r.get("address"), "latitude", r.get("latitude"),
                    "longitude", r.get("longitude"), "default", first, "_userId", u.s("userId")));
            return ok("地址已添加");
        });
        route("modify_address", r -> {
            M u = auth(r);
            M a = owned(st.addresses, "id", r.need("memberAddressId"), u);
            Map<String, String> up = gson.fromJson(r.need("upArray"), new TypeToken<Map<String, String>>() { }.getType());
            for (String k : new String[]{"title", "address", "latitude", "longitude"}) if (up.containsKey(k)) a.put(k, up.get(k));
            makeDefault(st.addresses, a, u, up.get("default"));
            return ok("地址已修改");
        });
        route("delete_address", r -> {
            st.addresses.remove(owned(st.addresses, "id", r.need("memberAddressId"), auth(r)));
            return ok("地址已删除");
        });

        // visit orders
        route("order_info", r -> {
            M car = defaultCar(auth(r));
            M out = ok("获取成功").with("orderMessage", st.systemSet.s("orderMessage"));
            return car == null ? out : out.with("memberCarInfo", car);
        });
        route("create_order", r -> {
            M u = auth(r);
            M car = owned(st.cars, "id", r.need("memberCarId"), u);
            M o = m("orderId", st.newId(), "orderStatus", 0, "cancelReson", "", "complainReason", "", "complainCreateTime", "",
                    "longitude", r.get("longitude"), "latitude", r.get("latitude"), "createTime", Store.now(), "userId", u.s("userId"),
                    "phone", r.get("phone").isEmpty() ? u.s("phone") : r.get("phone"), "orderPrice", car.s("price"),
                    "address", r.get("address"), "orderRemark", r.get("orderRemark"), "payStatus", 0, "backOrderStatus", 7,
                    "complaintStatus", 11, "littleBeeId", "", "memberCarId", car.s("id"), "carInfo", new M());
            ((M) o.get("carInfo")).putAll(car);
            st.orders.add(o);
            u.put("orderAll", u.i("orderAll") + 1);
            return ok("下单成功").with("orderId", o.s("orderId"));
        });
        route("order_list", r -> page(r, Store.newestFirst(Store.owned(st.orders, auth(r).s("userId"))), "orderArray", "totalPage"));
        route("order_detail", r -> ok("获取成功").with("orderDetail", order(r, auth(r), false)));
        route("delete_order", r -> {
            M o = order(r, auth(r), false);
            if (!(o.i("payStatus") == 0 || o.i("orderStatus") > 3 || o.i("backOrderStatus") == 9 || o.i("complaintStatus") == 13)) throw new Fail(608);
            st.orders.remove(o);
            return ok("订单已删除");
        });

        // store orders
        route("create_store_order", r -> {
            M u = auth(r);
            M store = st.storeById(r.get("storeId"));
            M item = store == null ? null : Store.find(store.list("storePriceInfo"), "itemId", r.get("itemId"));
            if (item == null || !item.s("carTypeId").equals(r.get("carTypeId"))) throw new Fail(607);
            M car = owned(st.cars, "id", r.need("carId"), u);
            M o = m("orderId", st.newId(), "orderStatus", 0, "cancelReson", "", "complainReason", "", "complainCreateTime", "",
                    "longitude", store.s("longitude"), "latitude", store.s("latitude"), "createTime", Store.now(), "userId", u.s("userId"),
                    "storeLocation", store.s("location"), "storeId", store.s("storeId"), "itemName", item.s("temName"),
                    "price", item.s("price"), "memberCarId", car.s("id"), "carTypeId", item.s("carTypeId"), "content", store.s("content"),
                    "name", store.s("name"), "itemId", item.s("itemId"), "storeImg", store.s("storeImg"), "payTime", "", "_car", new M());
            ((M) o.get("_car")).putAll(car);
            st.storeOrders.add(o);
            u.put("orderAll", u.i("orderAll") + 1);
            return ok("下单成功").with("storeOrderId", o.s("orderId"));
        });
        route("store_order_list", r -> page(r, Store.newestFirst(Store.owned(st.storeOrders, auth(r).s("userId"))), "userStoreInfo", "totalpage"));
        route("store_order_detail", r -> {
            M o = order(r, auth(r), true);
            M car = Store.find(st.cars, "id", o.s("memberCarId"));
            return ok("获取成功").with("storeOneInfo", st.storeById(o.s("storeId"))).with("carInfo", car != null ? car : o.get("_car"))
                    .with("storeOrderOneInfo", o);
        });

        // paying, cancelling, commenting, complaining (visit route / store_ route)
        orderRoute("pay_order_with_balance", (r, store) -> {
            M u = auth(r);
            M o = order(r, u, store);
            double p = Store.price(o, store);
            if (Store.isPaid(o, store) || u.d("wealth") < p) throw new Fail(608);
            st.adjust(u, "wealth", -p);
            st.markPaid(o, store, "balance");
            st.addLedger(u, 0, "余额支付订单", -p, o.s("orderId"));
            return ok("支付成功");
        });
        orderRoute("pay_order_with_score", (r, store) -> {
            M u = auth(r);
            M o = order(r, u, store);
            double points = Store.price(o, store) * 10;
            if (Store.isPaid(o, store) || u.d("score") < points) throw new Fail(608);
            st.adjust(u, "score", -points);
            st.markPaid(o, store, "score");
            st.addLedger(u, 1, "积分支付订单", -points, o.s("orderId"));
            return ok("支付成功");
        });
        orderRoute("confirm_order_payment", (r, store) -> {
            M u = auth(r);
            M o = order(r, u, store);
            if (!Store.isPaid(o, store)) {
                st.paidTrades.add(r.get("orderNumber"));
                st.markPaid(o, store, "alipay");
                st.addLedger(u, 0, "支付宝支付订单", -Store.price(o, store), o.s("orderId"));
            }
            return ok("支付已确认");
        });
        orderRoute("cancel_order", (r, store) -> {
            M u = auth(r);
            M o = order(r, u, store);
            int status = o.i("orderStatus");
            if (store && status == 0) {
                o.put("orderStatus", 5);
            } else if (store && status == 1) {
                o.put("orderStatus", 4);
            } else if (!store && o.i("payStatus") == 0 && status < 3) {
                o.put("orderStatus", 6);
            } else if (!store && status < 3 && o.i("backOrderStatus") == 7) {
                o.with("orderStatus", 6).with("backOrderStatus", 8).with("orderBackInfo", m("userId", u.s("userId"), "orderId", o.s("orderId"),
                        "reason", r.get("reason"), "id", st.newId(), "imgUrl", "", "reply", "", "createTime", Store.now(), "replyTime", ""));
                u.put("backOrderAll", u.i("backOrderAll") + 1);
            } else {
                throw new Fail(608);
            }
            o.put("cancelReson", r.get("reason"));
            return ok(Store.isPaid(o, store) ? "退款申请已提交" : "订单已取消");
        });
        orderRoute("comment_order", (r, store) -> {
            M u = auth(r);
            M o = order(r, u, store);
            if (o.i("orderStatus") != (store ? 2 : 4)) throw new Fail(608);
            M c = m("comment", r.get("comment"), "imgUrl", r.get("imgUrl"));
            for (String k : store ? new String[]{"score"} : new String[]{"speedScore", "qualityScore", "attitudeScore"}) {
                c.put(k, String.valueOf(Math.round(Store.toDouble(r.get(k)))));
            }
            o.with("orderStatus", store ? 3 : 5).with("commentInfo", c);
            double reward = Store.toDouble(st.systemSet.s("CommentScore"));
            if (reward > 0) {
                st.adjust(u, "score", reward);
                st.addLedger(u, 1, "评价奖励", reward, o.s("orderId"));
            }
            return ok("评价成功");
        });
        orderRoute("complain_order", (r, store) -> {
            M o = order(r, auth(r), store);
            int status = o.i("orderStatus");
            if (store ? status < 1 || status > 3 : !Store.isPaid(o, false) || o.i("complaintStatus") != 11) throw new Fail(608);
            o.with(store ? "orderStatus" : "complaintStatus", store ? 6 : 12).with("complainReason", r.get("reason"))
                    .with("complainCreateTime", Store.now()).with("complaintInfo", m("reason", r.get("reason"), "imgUrl", r.get("imgUrl")));
            return ok("投诉已提交");
        });

        // stores, home, wallet
        route("wash_car_store_list", r -> {
            final double lat = Store.toDouble(r.get("latitude")), lon = Store.toDouble(r.get("longitude"));
            List<M> stores = new ArrayList<>(st.catalogue.list("stores"));
            Collections.sort(stores, (a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
            return page(r, stores, "store", "totalpage");
        });
        route("store_detail", r -> {
            M store = st.storeById(r.get("storeId"));
            if (store == null) throw new Fail(607);
            return ok("获取成功").with("storeInfo", store);
        });
        route("store_wash_cart_price", r -> {
            M store = st.storeById(r.get("storeId"));
            M item = store == null ? null : Store.find(store.list("storePriceInfo"), "itemId", r.get("itemId"));
            if (item == null) throw new Fail(607);
            return ok("获取成功").with("orderPrice", item.s("price"));
        });
        route("nearby_bee_info", r -> {
            final double lat = Store.toDouble(r.get("latitude")), lon = Store.toDouble(r.get("longitude"));
            List<M> all = new ArrayList<>(), idle = new ArrayList<>();
            for (M b : st.catalogue.list("bees")) if (dist(b, lat, lon) < 0.01) all.add(b);  // about 10 km
            for (M b : all) if (b.i("status") == 0) idle.add(b);
            return ok(all.isEmpty() ? "附近暂无小蜜蜂" : "获取成功").with("beeAllInfo", all).with("beeAllNum", all.size()).with("beeWaitInfo", idle).with("beeWaitNum", idle.size());
        });
        route("weather", r -> {
            M w = st.catalogue.obj("weather").obj(r.get("city"));
            if (w.isEmpty()) w = st.catalogue.obj("weather").obj("");
            return ok("获取成功").with("weather", w.s("weather")).with("temperature", w.s("temperature")).with("weatherIndex", w.s("weatherIndex"));
        });
        route("recommend_info", r -> ok("获取成功").with("recommend", st.catalogue.list("recommend")));
        route("check_upgrade", r -> noUpgradeInfo ? ok("已是最新版本") : ok("获取成功").with("systemSet", st.systemSet));
        route("friend_open_info_list", r -> {
            M u = auth(r);
            List<M> out = new ArrayList<>();
            for (M f : st.users.values()) {
                if (f.s("_invitedBy").equals(u.s("userId"))) {
                    out.add(m("nickName", f.s("nickName"), "phone", f.s("phone"), "ifLogin", f.i("ifLogin"), "ifCost", f.i("ifCost")));
                }
            }
            return ok("获取成功").with("friendArray", out);
        });
        route("expend_detail_list", r -> {
            M u = auth(r);
            List<M> rows = new ArrayList<>();
            for (M e : Store.owned(st.ledger, u.s("userId"))) if (e.s("_type").equals(r.get("type").isEmpty() ? "0" : r.get("type"))) rows.add(e);
            return page(r, Store.newestFirst(rows), "detailArray", "totalPage");
        });
        route("system_notice_list", r -> {
            List<M> rows = Store.newestFirst(Store.owned(st.notices, auth(r).s("userId")));
            rows.addAll(st.catalogue.list("notices"));
            return page(r, rows, "systemMemberMessage", "totalPage");
        });
        route("recharge_card", r -> {
            M u = auth(r);
            M card = Store.find(st.catalogue.list("cards"), "cardId", r.get("cardId"));
            if (card == null || !card.s("password").equals(r.get("cardPassword"))) throw new Fail(617);
            if (!st.usedCards.add(card.s("cardId"))) throw new Fail(618);
            recharge(u, card.d("value"), "洗车卡充值");
            return ok("充值成功").with("value", card.s("value"));
        });
        route("submit_form_data", r -> {
            auth(r);
            return ok("已提交");
        });
        route("upload_image", r -> {
            auth(r);
            byte[] image = r.files.get("image");
            if (image == null) throw new Fail(609);
            String name = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + st.newId();
            st.uploads.put(name + ".jpg", image);
            st.uploads.put(name + "_s.jpg", image);
            return ok("上传成功").with("sourceImage", name + ".jpg").with("smallImage", name + "_s.jpg");
        });

        // Alipay's async notify: out_trade_no is <ms>X<orderId>X<userId> (orders) or <ms>X<userId> (recharge)
        route("alipay_notify_order", r -> alipayNotify(r, false));
        route("alipay_notify_store", r -> alipayNotify(r, true));
        // No signature is checked here either, as in alipayNotify, and total_fee is credited as
        // given. paidTrades stops a repeated notify for the same trade number from crediting
        // twice.
        route("alipay_notify_card", r -> {
            String[] no = r.get("out_trade_no").split("X");
            M u = st.users.get(no[no.length - 1]);
            if ("TRADE_SUCCESS".equals(r.get("trade_status")) && u != null && st.paidTrades.add(r.get("out_trade_no"))) {
                recharge(u, Store.toDouble(r.get("total_fee")), "支付宝充值");
            }
            return "success";
        });

        // for tests and tries, not called by the app
        route("/dev/captcha", r -> {
            String phone = r.need("phone");
            if (!st.lastSms.containsKey(phone)) throw new Fail(607);
            return ok(st.lastSms.get(phone)).with("code", st.lastCaptcha.containsKey(phone) ? st.lastCaptcha.get(phone) : "");
        });
        route("/dev/upgrade", r -> {
            noUpgradeInfo = "1".equals(r.get("none"));
            st.systemSet.with("androidCode", r.num("androidCode", 8)).with("androidUpgrade", r.num("force", 0));
            if (!r.get("url").isEmpty()) st.systemSet.put("androidUrl", r.get("url"));
            return ok("版本已设置").with("systemSet", st.systemSet);
        });
        route("/dev/notice", r -> {
            M u = st.userByPhone(r.need("phone"));
            if (u == null) throw new Fail(607);
            st.addNotice(u.s("userId"), r.need("title"), r.get("content"));
            return ok("消息已发送");
        });
        route("/dev/score", r -> {
            M u = st.userByPhone(r.need("phone"));
            if (u == null) throw new Fail(607);
            st.adjust(u, "score", Store.toDouble(r.need("score")));
            st.addLedger(u, 1, "积分奖励", Store.toDouble(r.get("score")), "");
            return ok("积分已赠送").with("score", u.d("score"));
        });
        route("/dev/order", r -> {
            boolean store = "2".equals(r.get("type"));
            M o = Store.find(store ? st.storeOrders : st.orders, "orderId", r.need("orderId"));
            if (o == null) throw new Fail(607);
            String step = r.get("step");
            int status = o.i("orderStatus");
            if ("refund".equals(step) && (store ? status == 4 : o.i("backOrderStatus") == 8)) {
                o.put(store ? "orderStatus" : "backOrderStatus", store ? 5 : 9);
                if (!store) o.obj("orderBackInfo").with("reply", "已退款").with("replyTime", Store.now());
                st.refund(o, store);
            } else if (store && ("finish".equals(step) || "use".equals(step)) && status == 1) {
                o.put("orderStatus", 2);
            } else if (!store && "accept".equals(step) && status == 0 && Store.isPaid(o, false)) {
                o.with("orderStatus", 1).with("littleBeeId", st.catalogue.list("bees").get(0).s("id"));
                st.addNotice(o.s("userId"), "订单已接单", "订单 " + o.s("orderId") + " 已由小蜜蜂接单");
            } else if (!store && "start".equals(step) && (status == 1 || status == 2)) {
                o.with("orderStatus", 3).with("washBegin", Store.now()).with("washBeforeImgList", m("beforeBackImg", "images/banner1.png",
                        "beforeFrontImg", "images/banner1.png", "beforeLeftImg", "images/banner1.png", "beforeRightImg", "images/banner1.png"));
            } else if (!store && "finish".equals(step) && status == 3) {
                o.with("orderStatus", 4).with("washEnd", Store.now()).with("washAfterImgList", m("afterBackImg", "images/banner2.png",
                        "afterRightImg", "images/banner2.png", "afterFrontImg", "images/banner2.png", "afterLeftImg", "images/banner2.png"));
                st.addNotice(o.s("userId"), "洗车完成", "订单 " + o.s("orderId") + " 已洗完，欢迎评价");
            } else {
                throw new Fail(608);
            }
            return ok("订单已更新").with("order", o);
        });
    }

    /**
     * Alipay signs each asynchronous notify with sign and sign_type and sends it again until the
     * reply is success. This handler checks no signature and reads only out_trade_no and
     * trade_status. It answers success even when no order matched or the order was already paid.
     */
    private Object alipayNotify(Req r, boolean store) {
        String[] no = r.get("out_trade_no").split("X");
        M o = no.length < 3 ? null : Store.find(store ? st.storeOrders : st.orders, "orderId", no[1]);
        if ("TRADE_SUCCESS".equals(r.get("trade_status")) && o != null && !Store.isPaid(o, store)) {
            st.paidTrades.add(r.get("out_trade_no"));
            st.markPaid(o, store, "alipay");
            st.addLedger(st.users.get(o.s("userId")), 0, "支付宝支付订单", -Store.price(o, store), o.s("orderId"));
        }
        return "success";
    }

    private void recharge(M u, double amount, String source) {
        st.adjust(u, "wealth", amount);
        st.addLedger(u, 0, source, amount, "");
    }

    private static List<M> sortByChar(List<M> rows) {
        Collections.sort(rows, (a, b) -> a.s("orderByChar").compareTo(b.s("orderByChar")));
        return rows;
    }

    private static double dist(M store, double lat, double lon) {
        double dy = store.d("latitude") - lat, dx = (store.d("longitude") - lon) * Math.cos(Math.toRadians(lat));
        return dx * dx + dy * dy;
    }
}
