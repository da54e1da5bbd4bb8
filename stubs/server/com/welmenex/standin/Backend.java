// Stand-in backend (see StandInServer): the endpoints of ApiService and RecordLogApi, answered from
// data.json and a per-run state (session, cart, wish list, likes, follows, reminders, vouchers, search
// history). Unknown paths answer 404, missing or bad parameters an error code, calls that need a login
// without the session cookie 401, as the real server does.
package com.welmenex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockResponse;

public final class Backend {
    static final String API = "https://app.shop.example";

    /** The data file; tests may change it (e.g. the published version) before the app asks. */
    public final JSONObject data;
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final Map<String, Function<Req, MockResponse>> routes = new HashMap<>();
    private final Random random = new Random();

    // per-run state
    private String ppu;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Boolean> cart = new java.util.LinkedHashMap<>(); // product id -> chosen
    public final Set<String> wishList = new LinkedHashSet<>();
    public final Set<String> likes = new LinkedHashSet<>();
    public final Set<String> follows = new LinkedHashSet<>();
    public final Set<String> reminders = new LinkedHashSet<>();
    public final Set<String> vouchersReceived = new LinkedHashSet<>();
    public final List<String> searchHistory = new ArrayList<>();
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    Backend(JSONObject data) {
        this.data = data;
        routes();
    }

    static JSONObject loadData() throws IOException {
        Path p = Paths.get(System.getProperty("standin.data", "stubs/server/com/welmenex/standin/data.json"));
        return JSON.parseObject(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
    }

    /** The code the SMS for this phone carried (null when none was sent): what the user reads. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public boolean loggedIn() {
        return ppu != null;
    }

    public Set<String> cartIds() {
        return cart.keySet();
    }

    // ---- answers ----

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** The envelope: HttpResult, HttpResultV2 and HttpResultV3 each read their own fields of it. */
    static MockResponse ok(Object d) {
        JSONObject o = new JSONObject(true);
        o.put("ret_code", "0");
        o.put("ret_msg", "success");
        o.put("code", 0);
        o.put("msg", "success");
        o.put("message", "success");
        o.put("success", true);
        o.put("succeed", true);
        o.put("data", d);
        return json(200, o);
    }

    static MockResponse err(String code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ret_code", code);
        o.put("ret_msg", msg);
        o.put("code", Integer.parseInt(code));
        o.put("msg", msg);
        o.put("message", msg);
        o.put("success", false);
        o.put("succeed", false);
        o.put("data", null);
        return json(200, o);
    }

    static MockResponse bad(String param) {
        return err("400001", "参数错误: " + param);
    }

    static MockResponse unauthorized() {
        return json(401, JSON.parseObject("{\"ret_code\":\"401\",\"ret_msg\":\"请先登录\",\"success\":false}"));
    }

    MockResponse handle(Req r) {
        if (r.host.startsWith("rp.")) {
            if (r.path.equals("/v1/recordlog") && r.method.equals("POST")) {
                if (r.json() == null) return bad("body");
                reports.add(r.json());
                return ok("");
            }
            return json(404, JSON.parseObject("{\"ret_code\":\"404\",\"ret_msg\":\"not found\"}"));
        }
        Function<Req, MockResponse> h = routes.get(r.method + " " + r.path);
        if (h == null) h = routes.get(r.path);
        if (h != null) return h.apply(r);
        String title = data.getJSONObject("pages").getString(r.path);
        if (title != null && r.method.equals("GET")) return page(title, r);
        return json(404, JSON.parseObject("{\"ret_code\":\"404\",\"ret_msg\":\"not found: " + r.path + "\"}"));
    }

    /** A plain page for an H5 address the app opens (no scripts: Robolectric runs none). */
    private static MockResponse page(String title, Req r) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + r.url.encodedPath() + "</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    private void on(String path, Function<Req, MockResponse> h) {
        routes.put(path, h);
    }

    /** A data block answered as it is (config kept in the data file). */
    private void block(String path, String key) {
        on(path, r -> ok(data.get(key)));
    }

    private JSONArray products() {
        return data.getJSONArray("products");
    }

    JSONObject product(String id) {
        if (id == null) return null;
        for (Object o : products()) {
            JSONObject p = (JSONObject) o;
            if (id.equals(p.getString("id"))) return p;
        }
        return null;
    }

    private JSONObject userBean() {
        JSONObject u = (JSONObject) data.getJSONObject("user").clone();
        u.put("ppu", ppu);
        u.put("session_id", ppu);
        JSONArray urls = new JSONArray();
        urls.add(API);
        u.put("ppuCookieUrl", urls);
        return u;
    }

    /** Starts the session and answers the user; the PPU cookie is both set and handed in the body. */
    private MockResponse login() {
        ppu = UUID.randomUUID().toString().replace("-", "");
        return ok(userBean()).addHeader("Set-Cookie", "PPU=" + ppu + "; Path=/; Max-Age=2592000; Secure");
    }

    private boolean session(Req r) {
        return ppu != null && ppu.equals(r.cookie("PPU"));
    }

    /** Wraps a handler that needs the user to be logged in. */
    private Function<Req, MockResponse> auth(Function<Req, MockResponse> h) {
        return r -> session(r) ? h.apply(r) : unauthorized();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0)
                    - (i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private void routes() {
        // ---- start (SplashActivity, in the order it calls) ----
        block("/config/startup", "startup");
        on("/lighthouse/app/appVersion/versionConfig", r -> {
            String version = r.need("version");
            if (r.need("platform") == null || version == null || !version.matches("[0-9.]+")) return bad("version");
            JSONObject pub = data.getJSONObject("upgrade");
            JSONObject b = new JSONObject(true);
            b.put("version", pub.getString("version"));
            b.put("scene", r.p("scene"));
            boolean newer = compareVersions(pub.getString("version"), version) > 0;
            b.put("version_status", newer ? (pub.getBooleanValue("force") ? 3 : 4) : 1);
            b.put("down_url", newer ? pub.getString("down_url") : "");
            b.put("update_title", newer ? pub.getString("update_title") : "");
            b.put("update_content", newer ? pub.getString("update_content") : "");
            return ok(b);
        });
        on("/login/refresh-ppu", r -> {
            JSONObject b = new JSONObject(true);
            if (session(r)) {
                b.put("ppu", ppu);
                b.put("ppuCookieUrl", userBean().get("ppuCookieUrl"));
            } else {
                b.put("ppu", "");
                b.put("ppuCookieUrl", new JSONArray());
            }
            b.put("zzuid", session(r) ? data.getJSONObject("user").getString("zzuid") : "");
            return ok(b);
        });
        on("/login/token", r -> {
            String id = r.need("client_id");
            if (id == null || !id.contains(":")) return bad("client_id");
            JSONObject b = new JSONObject(true);
            b.put("token", "t1-" + Integer.toHexString(id.hashCode()) + "-" + Long.toHexString(System.nanoTime()));
            return ok(b);
        });
        block("/config/index-ab", "indexAb");
        block("/site/app-open-post", "ad");
        on("/login/device-info", r -> {
            JSONObject b = new JSONObject(true);
            String t = r.p("token");
            b.put("deviceId", "dev-" + Integer.toHexString((t == null ? "" : t).hashCode()));
            b.put("deviceType", t == null || t.isEmpty() ? "guest" : "token");
            return ok(b);
        });
        on("/login/check-user-identity", r -> ok(session(r) ? data.getJSONObject("user").getString("user_identity") : ""));
        on("/config/androidapp", r -> r.need("version") == null ? bad("version") : ok(data.get("config")));
        on("/config/host-lists", r -> ok(data.get("hostLists")));
        on("/login/jgid", r -> r.need("jgid") == null ? bad("jgid") : ok(""));
        on("/seller/sell-pop", r -> ok(data.get("sellPop")));
        on("/seller-product/pop", r -> ok(data.get("sellerProductPop")));
        on("/site/float-ad", r -> ok(data.get("floatAd")));
        // ---- home tab ----
        on("/search/key", r -> ok(data.get("searchKey")));
        on("/site/top-navs", r -> ok(data.get("topNavs")));
        on("/live/popup", r -> ok(data.get("livePopup")));
        on("/share/infos", r -> r.need("url") == null ? bad("url") : ok(share(r.p("url"))));
        on("/share/param", r -> r.need("url") == null ? bad("url") : ok(share(r.p("url"))));
        on("/share/report", r -> r.need("url") == null ? bad("url") : ok(""));
        on("/my/tip", r -> ok(data.get("myTip")));
        on("/config/public-config", r -> {
            JSONObject c = data.getJSONObject("publicConfig").getJSONObject(String.valueOf(r.p("type")));
            return c == null ? bad("type") : ok(c);
        });
        on("/user/get-settings", r -> ok(data.get("userSettings")));
        on("/config/shortcut", r -> ok(data.get("shortcut")));
    }

    private JSONObject share(String url) {
        JSONObject s = (JSONObject) data.getJSONObject("share").clone();
        s.put("url", url);
        s.put("link", url);
        return s;
    }
}
