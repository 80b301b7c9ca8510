/*
 * Stands in for the app backend's storage and rules (accounts, OTPs, tokens, events, orders);
 * kept in memory by the stand-in server BackendServer. Content comes from stubs/backend/data.json.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class Store {
    static final int PAGE_SIZE = 15;
    static final long OTP_TTL = 5 * 60_000L, RESET_TTL = 15 * 60_000L;
    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    static final String[] EVENT_FIELDS = {"title", "description", "isPositive", "notifybefor", "repeat_type", "time",
            "lunarLeap"};

    static final class User {
        int id;
        String full_name, email, phone, password, address, avatar, fb_id, gg_id, device_id, created_at;
    }

    /** A phone sign-up or an account recovery waiting for its SMS code. */
    static final class Pending {
        int id;
        String phone, otp, full_name, password, resetToken;
        long until;
    }

    private final String adminEmail, adminPassword;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> tokens = new HashMap<>();      // token -> user id, 0 = anonymous
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Pending> signUps = new HashMap<>();     // by id_user_temp
    private final Map<Integer, Pending> recoveries = new HashMap<>();  // by user id
    private final Map<String, String> devices = new HashMap<>();      // device id -> first seen
    private final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, JsonObject> carts = new LinkedHashMap<>(); // by cart_token
    private final Map<Integer, Set<Integer>> deleted = new HashMap<>(); // user id -> hidden notification ids
    private int seq = 1;

    Store(String adminEmail, String adminPassword, JsonObject data) {
        this.adminEmail = adminEmail;
        this.adminPassword = adminPassword;
        this.data = data;
    }

    // ---- tokens

    JsonObject adminToken(Req r) {
        if (adminEmail == null || !adminEmail.equals(r.str("email")) || !adminPassword.equals(r.str("password")))
            throw new Fail(401, "Thông tin xác thực không đúng");
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken(0));
        return o;
    }

    Integer auth(Req r) {
        Integer uid = r.token == null ? null : tokens.get(r.token);
        if (uid == null) throw new Fail(401, "501", "Phiên đăng nhập đã hết hạn, vui lòng mở lại ứng dụng");
        return uid;
    }

    User user(int uid) {
        if (uid == 0) throw new Fail(403, "Vui lòng đăng nhập để sử dụng chức năng này");
        return users.get(uid);
    }

    private String newToken(int uid) {
        String t = hex(16);
        tokens.put(t, uid);
        return t;
    }

    // ---- accounts

    JsonObject create(Req r) {
        int type = intOf(r, "type", 2);
        String account = r.need("account"), password = checkPassword(r.need("password"));
        if (type == 1) {
            checkPhone(account, null);
            Pending p = new Pending();
            p.id = seq++;
            p.phone = account;
            p.full_name = r.str("full_name");
            p.password = hash(password);
            sendOtp(p, "đăng ký");
            signUps.put(p.id, p);
            JsonObject o = new JsonObject();
            o.addProperty("id_user_temp", p.id);
            o.addProperty("phone", p.phone);
            return o;
        }
        if (type != 2) throw new Fail(400, "Loại tài khoản không hợp lệ");
        checkEmail(account, null);
        User u = newUser(r.str("full_name"));
        u.email = account;
        u.password = hash(password);
        return userJson(u, newToken(u.id));
    }

    JsonObject validateOtp(Req r) {
        Pending p = signUps.get(intOf(r, "id_user_temp", -1));
        // Activating by code from a new register screen sends no id_user_temp: the newest sign-up of the phone is meant.
        if (p == null) for (Pending s : signUps.values()) if (s.phone.equals(r.str("phone_user")) && (p == null || s.id > p.id)) p = s;
        if (p == null || !p.phone.equals(r.str("phone_user"))) throw new Fail(404, "Không tìm thấy yêu cầu đăng ký");
        checkOtp(p, r.need("token_sms"));
        checkPhone(p.phone, null);
        signUps.remove(p.id);
        User u = newUser(p.full_name);
        u.phone = p.phone;
        u.password = p.password;
        return userJson(u, newToken(u.id));
    }

    JsonObject login(Req r) {
        String account = r.need("account"), password = r.need("password");
        User u = find(intOf(r, "type", 2) == 1 ? "phone" : "email", account);
        if (u == null) throw new Fail(400, "Tài khoản không tồn tại");
        if (u.password == null || !u.password.equals(hash(password))) throw new Fail(400, "Mật khẩu không đúng");
        if (r.str("device_id") != null) u.device_id = r.str("device_id");
        return loginJson(u);
    }

    JsonObject loginSocial(Req r) {
        String fb = r.str("fb_id"), gg = r.str("gg_id"), email = r.str("email");
        if (fb == null && gg == null) throw new Fail(400, "Thiếu thông tin tài khoản mạng xã hội");
        User u = fb != null ? find("fb_id", fb) : find("gg_id", gg);
        if (u == null && email != null && !email.isEmpty()) u = find("email", email);
        if (u == null) {
            u = newUser(r.str("full_name"));
            u.email = email;
        }
        if (fb != null) u.fb_id = fb;
        if (gg != null) u.gg_id = gg;
        fillProfile(u, r);
        return loginJson(u);
    }

    JsonObject linkFacebook(User u, Req r) {
        String fb = r.need("fb_id");
        User other = find("fb_id", fb);
        if (other != null && other != u) throw new Fail(400, "Tài khoản Facebook đã được liên kết với tài khoản khác");
        u.fb_id = fb;
        fillProfile(u, r);
        return userJson(u, null);
    }

    JsonObject checkDevice(Req r) {
        String device = r.need("device_id");
        if (!devices.containsKey(device)) devices.put(device, now());
        boolean premium = false;
        for (User u : users.values()) premium |= device.equals(u.device_id) && paidCart(u) != null;
        JsonObject o = new JsonObject();
        o.addProperty("status_pre", premium);
        o.addProperty("created_at", devices.get(device));
        return o;
    }

    JsonObject updateEmail(User u, Req r) {
        u.email = checkEmail(r.need("email"), u);
        return userJson(u, null);
    }

    JsonObject updatePhone(User u, Req r) {
        u.phone = checkPhone(r.need("phone"), u);
        return userJson(u, null);
    }

    // ---- recovery: request -> validate the SMS code -> change the password

    JsonObject requestRecovery(Req r) {
        User u = find("phone", r.need("phone"));
        if (u == null) throw new Fail(404, "Số điện thoại chưa được đăng ký");
        Pending p = new Pending();
        p.id = u.id;
        p.phone = u.phone;
        sendOtp(p, "khôi phục tài khoản");
        recoveries.put(u.id, p);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("phone", u.phone);
        return o;
    }

    JsonObject validateRecovery(Req r) {
        Pending p = recovery(r);
        checkOtp(p, r.need("token_sms"));
        p.resetToken = hex(16);
        p.until = System.currentTimeMillis() + RESET_TTL;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("password_token", p.resetToken);
        o.addProperty("password_time", now());
        return o;
    }

    JsonObject changePassword(Req r) {
        Pending p = recovery(r);
        if (p.resetToken == null || !p.otp.equals(r.str("token_sms")) || !p.resetToken.equals(r.str("password_token")))
            throw new Fail(400, "Yêu cầu khôi phục không hợp lệ");
        if (System.currentTimeMillis() > p.until) throw new Fail(400, "Yêu cầu khôi phục đã hết hạn");
        String password = checkPassword(r.need("password"));
        if (!password.equals(r.str("password_confirmation"))) throw new Fail(400, "Mật khẩu xác nhận không khớp");
        User u = users.get(p.id);
        u.password = hash(password);
        recoveries.remove(p.id);
        return userJson(u, null);
    }

    private Pending recovery(Req r) {
        Pending p = recoveries.get(intOf(r, "id", -1));
        if (p == null || !p.phone.equals(r.str("phone"))) throw new Fail(404, "Không tìm thấy yêu cầu khôi phục");
        return p;
    }

    // ---- content from data.json

    JsonObject notifications(User u, int page) {
        if (page < 1) throw new Fail(400, "Tham số không hợp lệ: page");
        Set<Integer> hidden = u == null ? new HashSet<Integer>() : hidden(u);
        JsonArray all = new JsonArray(), items = new JsonArray();
        for (JsonElement e : BackendServer.array(data, "notifications"))
            if (!hidden.contains(e.getAsJsonObject().get("id").getAsInt())) all.add(e);
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", items);
        o.addProperty("currentPage", page);
        o.addProperty("size", PAGE_SIZE);
        return o;
    }

    JsonElement deleteNotification(User u, int id) {
        content("notifications", "id", id);
        hidden(u).add(id);
        return JsonNull.INSTANCE;
    }

    private Set<Integer> hidden(User u) {
        if (!deleted.containsKey(u.id)) deleted.put(u.id, new HashSet<Integer>());
        return deleted.get(u.id);
    }

    JsonArray slides(int type, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : BackendServer.array(data, "slides")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("type").getAsInt() != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsInt());
            o.addProperty("image", base + "slide/" + s.get("id").getAsInt() + ".png");
            o.addProperty("link", base + "slide/" + s.get("id").getAsInt());
            out.add(o);
        }
        return out;
    }

    JsonObject slide(int id) {
        return content("slides", "id", id);
    }

    /** The entry of data[list] whose fields equal the given key/value pairs; a field the entry lacks matches any
     *  value (an entry without a year serves every year). */
    JsonObject content(String list, Object... keyValues) {
        next:
        for (JsonElement e : BackendServer.array(data, list)) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                JsonElement v = o.get((String) keyValues[i]);
                if (v != null && !v.getAsString().equals(String.valueOf(keyValues[i + 1]))) continue next;
            }
            return o;
        }
        throw new Fail(404, "Chưa có dữ liệu cho yêu cầu này");
    }

    // ---- events (each user sees only their own)

    JsonObject events(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject e : events.values()) if (owns(u, e)) list.add(e);
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    JsonObject saveEvent(User u, Integer id, Req r) {
        JsonObject e = id == null ? new JsonObject() : event(u, id);
        if (id == null) {
            r.need("title");
            r.need("time");
            e.addProperty("id", seq++);
            e.addProperty("user_id", String.valueOf(u.id));
        }
        for (String k : EVENT_FIELDS) if (r.body.has(k)) e.add(k, r.body.get(k));
        events.put(e.get("id").getAsInt(), e);
        return e;
    }

    JsonElement deleteEvent(User u, int id) {
        events.remove(event(u, id).get("id").getAsInt());
        return JsonNull.INSTANCE;
    }

    private JsonObject event(User u, int id) {
        JsonObject e = events.get(id);
        if (e == null || !owns(u, e)) throw new Fail(404, "Không tìm thấy sự kiện");
        return e;
    }

    private static boolean owns(User u, JsonObject e) {
        return e.get("user_id").getAsString().equals(String.valueOf(u.id));
    }

    // ---- payment: an order can be saved, but no payment ever goes through

    JsonObject saveOrder(User u, String base) {
        JsonObject cart = new JsonObject();
        cart.addProperty("id", seq++);
        cart.addProperty("user_id", String.valueOf(u.id));
        cart.addProperty("cart_date", now());
        cart.addProperty("cart_status", 0);
        cart.addProperty("cart_token", hex(12));
        carts.put(cart.get("cart_token").getAsString(), cart);
        JsonObject o = new JsonObject();
        o.addProperty("url_payment", base + "payment-fail?cart_token=" + cart.get("cart_token").getAsString());
        o.add("cart", cart);
        return o;
    }

    /** The payment site's answer after a cash-on-delivery checkout: who the order is delivered to. */
    BackendServer.Raw codCustomer(Req r) {
        JsonObject cart = carts.get(r.query.get("cart_token"));
        if (cart == null) throw new Fail(404, "Không tìm thấy đơn hàng");
        User u = users.get(cart.get("user_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("customer_name", u.full_name);
        o.addProperty("customer_phone", u.phone);
        o.addProperty("customer_email", u.email);
        o.addProperty("customer_address", u.address);
        return new BackendServer.Raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Status 3 books a cash-on-delivery order (paid later, activated by a key); status 1 needs a paid cart. */
    JsonObject updateOrder(User u, Req r) {
        JsonObject cart = carts.get(r.need("cart_token"));
        if (cart == null || !cart.get("user_id").getAsString().equals(String.valueOf(u.id)))
            throw new Fail(404, "Không tìm thấy đơn hàng");
        if (intOf(r, "cart_status", 0) == 3 && cart.get("cart_status").getAsInt() == 0) {
            cart.addProperty("cart_status", 3);
            for (String k : new String[]{"name", "phone", "email", "address"}) cart.addProperty(k, r.str(k));
            return userJson(u, null);
        }
        if (cart.get("cart_status").getAsInt() != 1) throw new Fail(402, "Đơn hàng chưa được thanh toán");
        return userJson(u, null);
    }

    private JsonObject paidCart(User u) {
        for (JsonObject c : carts.values())
            if (c.get("user_id").getAsString().equals(String.valueOf(u.id)) && c.get("cart_status").getAsInt() == 1)
                return c;
        return null;
    }

    // ---- helpers

    JsonObject userJson(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("token", token);
        o.addProperty("full_name", u.full_name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("address", u.address);
        o.addProperty("avatar", u.avatar);
        o.addProperty("fb_id", u.fb_id);
        o.addProperty("created_at", u.created_at);
        String name = u.full_name != null && !u.full_name.isEmpty() ? u.full_name : u.email != null ? u.email : u.phone;
        o.addProperty("nameDisplay", name);
        o.addProperty("heID", String.format("HE%06d", u.id));
        JsonObject cart = paidCart(u);
        o.addProperty("premium_status", cart != null);
        o.addProperty("typeDisplay", cart != null ? "Cao cấp" : "Miễn phí");
        o.add("info_cart", cart);
        return o;
    }

    private JsonObject loginJson(User u) {
        String token = newToken(u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userJson(u, token));
        return o;
    }

    private User newUser(String fullName) {
        User u = new User();
        u.id = seq++;
        u.full_name = fullName;
        u.created_at = now();
        users.put(u.id, u);
        return u;
    }

    private void fillProfile(User u, Req r) {
        if (u.full_name == null) u.full_name = r.str("full_name");
        if (u.avatar == null) u.avatar = r.str("avatar");
        if (u.email == null && r.str("email") != null && find("email", r.str("email")) == null) u.email = r.str("email");
    }

    private User find(String field, String value) {
        for (User u : users.values()) {
            String v = field.equals("phone") ? u.phone : field.equals("email") ? u.email
                    : field.equals("fb_id") ? u.fb_id : u.gg_id;
            if (value.equalsIgnoreCase(v == null ? "" : v)) return u;
        }
        return null;
    }

    private String checkPhone(String phone, User self) {
        if (!phone.matches("\\+?\\d{9,12}")) throw new Fail(400, "Số điện thoại không hợp lệ");
        User other = find("phone", phone);
        if (other != null && other != self) throw new Fail(400, "Số điện thoại đã được sử dụng");
        return phone;
    }

    private String checkEmail(String email, User self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Email không hợp lệ");
        User other = find("email", email);
        if (other != null && other != self) throw new Fail(400, "Email đã được sử dụng");
        return email;
    }

    private static String checkPassword(String password) {
        if (password.length() < 5) throw new Fail(400, "Mật khẩu phải có ít nhất 5 kí tự");
        return password;
    }

    /** Makes the code a real server would send by SMS, and prints it on the console instead. */
    private void sendOtp(Pending p, String purpose) {
        p.otp = String.format("%06d", random.nextInt(1_000_000));
        p.until = System.currentTimeMillis() + OTP_TTL;
        System.out.println("[backend] SMS to " + p.phone + " (" + purpose + "): OTP " + p.otp);
    }

    private static void checkOtp(Pending p, String code) {
        if (System.currentTimeMillis() > p.until) throw new Fail(400, "Mã xác thực đã hết hạn");
        if (!p.otp.equals(code)) throw new Fail(400, "Mã xác thực không đúng");
    }

    private static int intOf(Req r, String key, int otherwise) {
        String v = r.str(key);
        try {
            return v == null ? otherwise : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "Tham số không hợp lệ: " + key);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }
}
