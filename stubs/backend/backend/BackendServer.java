/*
 * Stands in for the app's own backend: the HTTP server behind the Retrofit interfaces in
 * com.he.lichdungsu.domain.api (accounts, token, events, notifications, slides, vận hạn, xây nhà,
 * payment, licence key). Written from the app's calls; JDK HttpServer + Gson only.
 * Settings: stubs/backend/backend.properties; content: stubs/backend/data.json (paths relative to
 * the working directory, i.e. the repo root). Everything else is kept in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final String DIR = "stubs/backend/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern ID_PATH = Pattern.compile("(events|slide)/(\\d+)(\\.png)?");
    private static final Set<String> ROUTES = new HashSet<>(Arrays.asList("POST user/create",
            "POST user/validate_token", "POST user/login", "POST user/login_social", "POST user/check_device",
            "POST user/request_recovery_account", "POST user/validate_token_recovery", "POST user/change_password",
            "GET notification/get_list", "GET slide", "GET vanhan/get_vanhan", "GET vanhan/get_age_of_vanhan",
            "GET xaynha/get_info_direction", "POST payment/cod_payment", "POST active_key", "GET user/user_login",
            "POST user/update_email", "POST user/update_phone", "POST user/update", "POST user/link_facebook",
            "GET notification/get_list_of_user", "DELETE notification/delete_notifi", "GET events", "POST events",
            "POST payment/save_order", "POST payment/update_status_order"));
    private static HttpServer server;
    private static Store store;

    private BackendServer() {
    }

    public static void main(String[] args) throws Exception {
        Properties p = settings();
        start(Integer.parseInt(p.getProperty("port").trim()));
        System.out.println("[backend] listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Requests are served one at a time; not the class lock, which stop() holds while it waits for them. */
    private static final Object LOCK = new Object();

    /** Starts a fresh server (empty accounts, data file reloaded) on the port; stops a running one first. */
    public static synchronized void start(int port) throws Exception {
        stop();
        System.setProperty("java.awt.headless", "true");
        Properties p = settings();
        JsonObject data;
        try (Reader r = new InputStreamReader(new FileInputStream(DIR + "data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        store = new Store(p.getProperty("admin.email"), p.getProperty("admin.password"), data);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static Properties settings() throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(DIR + "backend.properties")) {
            p.load(in);
        }
        return p;
    }

    /** An answer that is not a JSON envelope (page, image). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request, as the handlers see it. */
    static final class Req {
        final String method, path, base;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String token;

        Req(HttpExchange ex) throws Exception {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            try {
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "Dữ liệu gửi lên không hợp lệ");
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString().trim();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail(400, "Thiếu thông tin: " + key);
            return v;
        }

        int queryInt(String key) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (RuntimeException e) {
                throw new Fail(400, "Tham số không hợp lệ: " + key);
            }
        }

        private static String dec(String s) throws Exception {
            return URLDecoder.decode(s, "UTF-8");
        }
    }

    /** A refusal: HTTP status plus the ApiError body the app shows. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String message) {
            this(status, String.valueOf(status), message);
        }

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object data;
            synchronized (LOCK) {
                data = route(new Req(ex));
            }
            if (data instanceof Raw) {
                type = ((Raw) data).type;
                out = ((Raw) data).body;
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("code", "200");
                env.addProperty("message", "Thành công");
                env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Throwable t) {
            Fail f = t instanceof Fail ? (Fail) t : new Fail(500, "Lỗi máy chủ: " + t);
            if (!(t instanceof Fail)) t.printStackTrace();
            status = f.status;
            JsonObject err = new JsonObject();
            err.addProperty("error_code", f.code);
            err.addProperty("message", f.getMessage());
            out = GSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            ex.close();
        }
    }

    private static Object route(Req r) throws Exception {
        Store s = store;
        String key = r.method + " " + r.path;
        switch (key) {
            case "POST get_token": return s.adminToken(r);
            case "GET checkout-cod-success": return s.codCustomer(r);
            case "GET payment-fail": return page("Thanh toán thất bại",
                    "Giao dịch chưa được thanh toán. Đơn hàng của bạn vẫn ở trạng thái chưa thanh toán.");
            default: break;
        }
        Matcher m = ID_PATH.matcher(r.path);
        if (r.method.equals("GET") && m.matches() && m.group(1).equals("slide")) {
            JsonObject slide = s.slide(Integer.parseInt(m.group(2)));
            return m.group(3) != null ? new Raw("image/png", png(slide.get("id").getAsInt()))
                    : page(slide.get("title").getAsString(), "Lịch Dụng Sự");
        }
        boolean eventId = m.matches() && m.group(1).equals("events") && m.group(3) == null
                && (r.method.equals("PUT") || r.method.equals("DELETE"));
        if (!ROUTES.contains(key) && !eventId) throw new Fail(404, "Không tìm thấy: " + key);
        Integer uid = s.auth(r);   // every other endpoint needs a token: 0 = anonymous, else the user id
        switch (key) {
            case "POST user/create": return s.create(r);
            case "POST user/validate_token": return s.validateOtp(r);
            case "POST user/login": return s.login(r);
            case "POST user/login_social": return s.loginSocial(r);
            case "POST user/check_device": return s.checkDevice(r);
            case "POST user/request_recovery_account": return s.requestRecovery(r);
            case "POST user/validate_token_recovery": return s.validateRecovery(r);
            case "POST user/change_password": return s.changePassword(r);
            case "GET notification/get_list": return s.notifications(null, r.queryInt("page"));
            case "GET slide": return s.slides(r.queryInt("type"), r.base);
            case "GET vanhan/get_vanhan": return s.content("vanhan", "year", r.queryInt("year"));
            case "GET vanhan/get_age_of_vanhan": return s.content("vanhan_age", "year", r.queryInt("vanhan_id"),
                    "zodiac_code", r.queryInt("zodiac_code"));
            case "GET xaynha/get_info_direction": return s.content("xaynha", "year", r.queryInt("year"),
                    "direction_code", r.query.get("direction_code"));
            case "POST payment/cod_payment":
                throw new Fail(402, "Thanh toán chưa được xác nhận");
            case "POST active_key":
                throw new Fail(400, "Mã kích hoạt không hợp lệ");
            default: break;
        }
        Store.User u = s.user(uid);   // from here on: a signed-in user
        switch (key) {
            case "GET user/user_login": return s.userJson(u, r.token);
            case "POST user/update_email": return s.updateEmail(u, r);
            case "POST user/update_phone": return s.updatePhone(u, r);
            case "POST user/update": u.address = r.need("address"); return s.userJson(u, null);
            case "POST user/link_facebook": return s.linkFacebook(u, r);
            case "GET notification/get_list_of_user": return s.notifications(u, r.queryInt("page"));
            case "DELETE notification/delete_notifi": return s.deleteNotification(u, r.queryInt("id"));
            case "GET events": return s.events(u);
            case "POST events": return s.saveEvent(u, null, r);
            case "POST payment/save_order": return s.saveOrder(u, r.base);
            case "POST payment/update_status_order": return s.updateOrder(u, r);
            default: break;
        }
        int id = Integer.parseInt(m.group(2));
        return r.method.equals("PUT") ? s.saveEvent(u, id, r) : s.deleteEvent(u, id);
    }

    static Raw page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A small plain picture for a slide, drawn here so no outside host is needed. */
    static byte[] png(int id) throws Exception {
        BufferedImage img = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((id * 0.17f) % 1f, 0.5f, 0.9f));
        g.fillRect(0, 0, 320, 120);
        g.setColor(Color.DARK_GRAY);
        g.drawString("Lich Dung Su #" + id, 20, 65);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static JsonArray array(JsonObject data, String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }
}
