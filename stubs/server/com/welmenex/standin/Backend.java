// Stand-in backend (see StandInServer): the endpoints of ApiService and RecordLogApi, answered from
// data.json and a per-run state (session, cart, wish list, likes, follows, reminders, vouchers, search
// history). Unknown paths answer 404, missing or bad parameters an error code, calls that need a login
// without the session cookie 401, as the real server does. JSON field names are the beans' getters.
package com.welmenex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockResponse;

public final class Backend {
    static final String API = "https://app.shop.example";

    /** The data file; tests may change it (e.g. the published version) before the app asks. */
    public final JSONObject data;
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    final Set<String> popsSent = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, Function<Req, MockResponse>> routes = new HashMap<>();
    private final Random random = new Random();

    // per-run state
    private String ppu;
    private final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat logins waiting for a phone bind: encry handed out, to the WeChat code. */
    private final Map<String, String> wechatBinds = new HashMap<>();
    private final Set<String> cart = new LinkedHashSet<>();
    public final Set<String> wishList = new LinkedHashSet<>();
    public final Set<String> likes = new LinkedHashSet<>();
    public final Set<String> follows = new LinkedHashSet<>();
    public final Set<String> reminders = new LinkedHashSet<>();
    public final Set<String> vouchersReceived = new LinkedHashSet<>();
    public final Set<String> explainAsked = new LinkedHashSet<>();
    private final Set<String> tipsShown = new LinkedHashSet<>();
    /** The missions by type:subType: "recorded" once their tip was shown, then "done". */
    private final Map<String, String> missions = new HashMap<>();
    public final List<String> searchHistory = new ArrayList<>();
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /** Files posted to the upload host, by key; the upload tokens it handed out. */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final Set<String> upTokens = new LinkedHashSet<>();
    private final java.util.concurrent.atomic.AtomicLong activitySerial = new java.util.concurrent.atomic.AtomicLong();
    /** When this run started: the to-handle cards' deadlines count from it. */
    private final long started = System.currentTimeMillis();

    Backend(JSONObject data) {
        this.data = data;
        routes();
    }

    static JSONObject loadData() throws IOException {
        String p = System.getProperty("standin.data", "stubs/server/com/welmenex/standin/data.json");
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get(p)), StandardCharsets.UTF_8));
    }

    /** The code the SMS for this phone carried (null when none was sent): what the user reads. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public boolean loggedIn() {
        return ppu != null;
    }

    public Set<String> cartIds() {
        return cart;
    }

    // ---- answers ----

    /** A JSON object from key, value pairs, in order. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** The envelope: HttpResult and HttpResultV2 read ret_code ("0" is success), ret_msg and data; HttpResultV3 code, msg, data. */
    static MockResponse ok(Object d) {
        return envelope("0", "success", d);
    }

    /** A success whose message the app shows the user as it comes (a toast). */
    static MockResponse ok(Object d, String msg) {
        return envelope("0", msg, d);
    }

    static MockResponse err(String code, String msg) {
        return envelope(code, msg, null);
    }

    private static MockResponse envelope(String code, String msg, Object d) {
        // "success" is what the live module's envelopes (LiveHttpResultV1/V2) read
        return json(200, obj("ret_code", code, "ret_msg", msg, "code", Integer.parseInt(code), "msg", msg, "success", "0".equals(code), "data", d));
    }

    static MockResponse bad(String param) {
        return err("400001", "参数错误: " + param);
    }

    /** One request at a time: the state is shared by the server's connection threads. */
    synchronized MockResponse handle(Req r) {
        if (r.host.startsWith("rp.")) {
            if (!r.path.equals("/v1/recordlog") || !r.method.equals("POST")) return json(404, obj("ret_code", "404", "ret_msg", "not found"));
            if (r.json() == null) return bad("body");
            reports.add(r.json());
            return ok("");
        }
        if (r.host.startsWith("upload.") && r.path.equals("/") && r.method.equals("POST")) return upload(r);
        Function<Req, MockResponse> h = routes.get(r.method + " " + r.path);
        if (h == null) h = routes.get(r.path);
        if (h != null) return h.apply(r);
        String title = data.getJSONObject("pages").getString(r.path);
        if (title != null && r.method.equals("GET")) return page(title, r);
        return json(404, obj("ret_code", "404", "ret_msg", "not found: " + r.path));
    }

    /** A plain page for an H5 address the app opens (no scripts: Robolectric runs none). */
    private static MockResponse page(String title, Req r) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + r.url.encodedPath() + "</p></body></html>");
    }

    /**
     * A form upload as the upload host takes it: multipart token, key (optional: the content hash
     * then) and file; answers {"key","hash"} and keeps the file (served back under its key), or the
     * host's {"error"} with 400 (no file) or 401 (a token it did not hand out).
     */
    private MockResponse upload(Req r) {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        okhttp3.MediaType type = r.type == null ? null : okhttp3.MediaType.parse(r.type);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) return json(400, obj("error", "multipart form expected"));
        try (okhttp3.MultipartReader parts = new okhttp3.MultipartReader(new okio.Buffer().write(r.raw), boundary)) {
            for (okhttp3.MultipartReader.Part part; (part = parts.nextPart()) != null; ) {
                String name = part.headers().get("Content-Disposition");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(name == null ? "" : name);
                if (!m.find()) continue;
                if (m.group(1).equals("file")) file = part.body().readByteArray();
                else fields.put(m.group(1), part.body().readUtf8());
            }
        } catch (IOException e) {
            return json(400, obj("error", "bad multipart: " + e.getMessage()));
        }
        if (!upTokens.contains(fields.get("token"))) return json(401, obj("error", "bad token"));
        if (file == null) return json(400, obj("error", "file not specified"));
        String hash;
        try {
            hash = String.format("%040x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("SHA-1").digest(file)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = fields.get("key") == null ? hash : fields.get("key");
        uploads.put(key, file);
        return json(200, obj("key", key, "hash", hash));
    }

    private void on(String path, Function<Req, MockResponse> h) {
        routes.put(path, h);
    }

    /** A block of the data file, answered as it is. */
    private void block(String path, String key) {
        on(path, r -> ok(data.get(key)));
    }

    /** Answers f's result when the parameter is present, else a bad request. */
    private static Function<Req, MockResponse> needs(String param, Function<Req, Object> f) {
        return r -> r.need(param) == null ? bad(param) : ok(f.apply(r));
    }

    private List<JSONObject> list(String key) {
        return data.getJSONArray(key).toJavaList(JSONObject.class);
    }

    private JSONObject find(String key, String field, String value) {
        for (JSONObject o : list(key)) if (o.getString(field).equals(value)) return o;
        return null;
    }

    /** A product by its id, or by the id of one of its SKUs (the SKU dialog's choice buys that SKU). */
    JSONObject product(String id) {
        for (JSONObject p : list("products")) {
            if (p.getString("id").equals(id) || p.containsKey("skus") && p.getJSONArray("skus").toJavaList(JSONObject.class).stream().anyMatch(s -> s.getString("id").equals(id))) return p;
        }
        return null;
    }

    /** A product's status is a ProductStatus value: onshelf, sold, offshelf... */
    private static boolean onSale(JSONObject p) {
        return "onshelf".equals(p.getString("status"));
    }

    private JSONObject userBean() {
        JSONObject u = (JSONObject) data.getJSONObject("user").clone();
        u.put("ppu", ppu);
        u.put("session_id", ppu);
        u.put("ppuCookieUrl", Collections.singletonList(API));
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
        return r -> session(r) ? h.apply(r) : json(401, obj("ret_code", "401", "ret_msg", "请先登录"));
    }

    /** A bind: for the logged-in user, or for the logged-out one a WeChat login sent to bind (its encry). */
    private Function<Req, MockResponse> bindAuth(Function<Req, MockResponse> h) {
        return r -> session(r) || wechatBinds.containsKey(r.p("encry")) ? h.apply(r) : auth(h).apply(r);
    }

    /** The bound user; a WeChat authorisation bound here is linked from now on and its login starts. */
    private MockResponse bound(Req r) {
        String wechat = wechatBinds.remove(r.p("encry"));
        if (wechat == null) return ok(userBean());
        data.getJSONArray("wechatUnlinked").remove(wechat);
        return login();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private void routes() {
        // ---- start (SplashActivity and SplashViewModel, in the order they call) ----
        block("/config/startup", "startup");
        on("/lighthouse/app/appVersion/versionConfig", r -> {
            String version = r.need("version");
            if (r.need("platform") == null || version == null || !version.matches("\\d+(\\.\\d+)*")) return bad("version");
            JSONObject pub = data.getJSONObject("upgrade");
            boolean newer = compareVersions(pub.getString("version"), version) > 0;
            return ok(obj("version", pub.get("version"), "scene", r.p("scene"),
                    "version_status", newer ? (pub.getBooleanValue("force") ? 3 : 4) : 1,
                    "down_url", newer ? pub.get("down_url") : "", "update_title", newer ? pub.get("update_title") : "",
                    "update_content", newer ? pub.get("update_content") : ""));
        });
        on("/login/refresh-ppu", r -> session(r)
                ? ok(obj("ppu", ppu, "ppuCookieUrl", userBean().get("ppuCookieUrl"), "zzuid", data.getJSONObject("user").get("zzuid")))
                : ok(obj("ppu", "", "ppuCookieUrl", new JSONArray(), "zzuid", "")));
        on("/login/token", r -> {
            String id = r.need("client_id");
            if (id == null || !id.contains(":")) return bad("client_id");
            return ok(obj("token", "t1-" + Integer.toHexString(id.hashCode()) + "-" + Long.toHexString(System.nanoTime())));
        });
        block("/config/index-ab", "indexAb");
        block("/site/app-open-post", "ad");
        on("/login/device-info", r -> {
            String t = r.p("token") == null ? "" : r.p("token");
            return ok(obj("deviceId", "dev-" + Integer.toHexString(t.hashCode()), "deviceType", t.isEmpty() ? "guest" : "token"));
        });
        on("/login/check-user-identity", r -> ok(session(r) ? data.getJSONObject("user").getString("user_identity") : ""));
        on("/config/androidapp", needs("version", r -> data.get("config")));
        block("/config/host-lists", "hostLists");
        on("/login/jgid", needs("jgid", r -> ""));
        block("/seller/sell-pop", "sellPop");
        block("/seller-product/pop", "sellerProductPop");
        block("/seller/index", "sellerIndex");
        block("/site/float-ad", "floatAd");
        block("/api/seller/list-pop", "sellerListPop");
        // ---- home tab, share, config ----
        block("/search/key", "searchKey");
        block("/site/top-navs", "topNavs");
        block("/live/popup", "livePopup");
        // JsShareInfosBean: what a page's top right button is (staff help, my wishlist, intro: none), else share with the page's share
        on("/share/infos", needs("url", r -> {
            okhttp3.HttpUrl u = okhttp3.HttpUrl.parse(r.p("url"));
            String type = data.getJSONObject("shareTypes").getString(u == null ? r.p("url").replaceFirst("\\?.*", "") : u.encodedPath());
            return type == null ? obj("type", "share", "infos", share(r.p("url"))) : obj("type", type);
        }));
        on("/share/param", needs("url", r -> share(r.p("url"))));
        on("/share/report", needs("url", r -> ""));
        on("/util/short-url", r -> {
            String c = Long.toString(System.nanoTime() % 100000000, 36);
            return ok(obj("shortUrl", API + "/s?c=" + c, "appUrl", "welmenex://index?c=" + c));
        });
        // the mine tab's tip (CommonDialogBean): shown once to a logged-in user; no tip, no data. The tip the server holds is
        // data's myTip (a pop_type 5 tip); tests may put another there (myTipImage: the picture pop-up, myTipLevel: the level's)
        on("/my/tip", r -> ok(session(r) && tipsShown.add(ppu) ? data.get("myTip") : null));
        on("/config/public-config", r -> {
            // type names one or more comma-separated blocks; the answer holds the known ones by name
            JSONObject all = data.getJSONObject("publicConfig"), c = new JSONObject();
            for (String type : String.valueOf(r.p("type")).split(",")) {
                if (all.containsKey(type)) c.put(type, all.get(type));
            }
            return c.isEmpty() ? bad("type") : ok(c);
        });
        block("/user/get-settings", "userSettings");
        block("/config/shortcut", "shortcut");
        block("/config/wx-v2", "miniApp");
        on("/config/bind-saler", needs("salerID", r -> data.get("bindSaler")));
        on("/qiniu/token", r -> {
            if (!r.host.startsWith("upload.") || r.need("bucket") == null) return bad("bucket");
            String token = "up-" + Long.toHexString(random.nextLong());
            upTokens.add(token);
            return json(200, obj("uptoken", token));
        });
        on("/report/add", needs("item_id", r -> ""));
        on("/login/record-login-behaviour", r -> ok(""));
        loginRoutes();
        catalogRoutes();
        cartRoutes();
        productRoutes();
        searchRoutes();
        mineRoutes();
        liveRoutes();
    }

    /** What the share panel shares for a page (JsShareBean). */
    private JSONObject share(String url) {
        JSONObject s = (JSONObject) data.getJSONObject("share").clone();
        s.put("jumpToUrl", url);
        s.put("type", "webpage");
        return s;
    }

    // ---- login and account (LoginManager, PhoneLoginViewModel, PhoneBindViewModel, WXEntryActivity) ----
    private void loginRoutes() {
        on("/user/sendmsg", r -> {
            String phone = r.need("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return err("400003", "手机号格式错误");
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok("");
        });
        on("/login/android-app", r -> {
            String method = r.need("method"), code = r.need("code");
            if (method == null || code == null) return bad(code == null ? "code" : "method");
            // the code comes from WeChat's own authorisation; one not yet linked to a phone (data's wechatUnlinked)
            // answers 400002 with the bind parameters (UserBean.data) that the bind page sends back as encry
            if (method.contains("wechat")) {
                if (!data.getJSONArray("wechatUnlinked").contains(code)) return login();
                String encry = "wx-" + Long.toHexString(random.nextLong());
                wechatBinds.put(encry, code);
                return envelope("400002", "请先绑定手机号", obj("data", encry));
            }
            if (!method.equals("phone")) return bad("method");
            String phone = r.need("phone");
            if (phone == null || !code.equals(smsCodes.get(phone))) return err("400002", "验证码错误");
            // a phone already registered with the sellers' app (data's kdbPhones) logs in there, not here
            if (data.getJSONArray("kdbPhones").contains(phone)) return err("400045", "该手机号已注册开店宝，请前往开店宝APP登录");
            smsCodes.remove(phone);
            data.getJSONObject("user").put("phone", phone);
            return login();
        });
        on("POST /login/app-auto-login-v3", r -> r.need("tx_token") == null ? err("400100", "一键登录失败") : login());
        on("POST /login/national-app", r -> r.need("biz_seq") == null ? bad("biz_seq") : login());
        on("/login/app-auto-login-v2", r -> r.need("token") == null ? err("400100", "一键登录失败") : login());
        on("/login/app-auto-login", r -> r.need("login_token") == null ? bad("login_token") : login());
        on("/login/bind-phone-v2", bindAuth(r -> r.need("tx_token") == null ? bad("tx_token") : bound(r)));
        on("/login/bind-phone", bindAuth(r -> {
            String phone = r.need("phone"), code = r.need("code");
            if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return err("400002", "验证码错误");
            smsCodes.remove(phone);
            data.getJSONObject("user").put("phone", phone);
            return bound(r);
        }));
        on("/user/user-bind-seller-phone-v2", auth(needs("tx_token", r -> "")));
        on("/user/user-bind-seller-phone", auth(needs("login_token", r -> "")));
        on("/user/logout", r -> {
            ppu = null;
            return ok("").addHeader("Set-Cookie", "PPU=; Path=/; Max-Age=0");
        });
        on("/login/spam", needs("black_box", r -> ""));
        on("/login/ad", r -> ok(""));
        on("/login/login-info", needs("info", r -> ""));
        on("/user/info", auth(r -> {
            JSONObject u = data.getJSONObject("user");
            return ok(obj("id", u.get("user_id"), "nickname", u.get("nickname"), "username", u.get("nickname"),
                    "head_img", u.get("avatar"), "phone", u.get("phone"), "seller_conf", u.get("seller_conf")));
        }));
    }

    // ---- categories and brands ----
    private void catalogRoutes() {
        // CateGoryBean tabs: one per category (type "common": sections of its brands and its products, the first with
        // the category's banner), then the brand list tab (type "brand", CateBrandFmB loads it)
        on("/category/category-datas", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : list("categories")) {
                JSONArray brands = new JSONArray(), goods = new JSONArray();
                for (JSONObject b : list("brands")) {
                    if (b.getJSONArray("category_ids").contains(c.get("id"))) brands.add(obj("title", b.get("name"), "src", b.get("logo"),
                            "url", "/search/result?brand_id=" + b.get("id") + "&category_id=" + c.get("id")));
                }
                for (JSONObject p : list("products")) {
                    if (c.get("id").equals(p.get("category_id"))) goods.add(obj("title", p.get("title"), "src", p.get("img"),
                            "url", "welmenex://product?id=" + p.get("id")));
                }
                JSONArray datas = new JSONArray();
                datas.add(obj("title", "热门品牌", "sub_type", "hot_brand", "items", brands,
                        "banner", obj("banner_img", c.get("img"), "target_url", "/search/result?category_id=" + c.get("id"))));
                datas.add(obj("title", "热卖" + c.get("name"), "sub_type", "goods", "items", goods));
                out.add(obj("title", c.get("name"), "type", "common", "eventName", "category_" + c.get("id"), "click_type", 0,
                        "datas", datas));
            }
            out.add(obj("title", "品牌", "type", "brand", "eventName", "category_brand", "click_type", 0, "datas", new JSONArray()));
            return ok(out);
        });
        on("/brand/category-list-v2", r -> {
            // CateBrandListBean: hot brands as category items (title, src, url); category_list each brand (name, url) under its index letter
            JSONArray hot = new JSONArray();
            JSONObject byLetter = new JSONObject(true);
            for (JSONObject b : list("brands")) {
                String url = "/search/result?brand_id=" + b.get("id");
                hot.add(obj("title", b.get("name"), "src", b.get("logo"), "url", url));
                ((JSONArray) byLetter.computeIfAbsent(b.getString("initial"), k -> new JSONArray())).add(obj("name", b.get("name"), "url", url));
            }
            return ok(obj("hot_brands", hot, "category_list", byLetter));
        });
        on("/brand/info", r -> {
            JSONObject b = find("brands", "id", String.valueOf(r.need("id")));
            if (b == null) return err("400404", "品牌不存在");
            int n = 0;
            for (JSONObject p : list("products")) if (b.get("id").equals(p.get("brand_id"))) n++;
            return ok(obj("id", b.get("id"), "name", b.get("name"), "logo_url", b.get("logo"), "page_header_img", b.get("logo"),
                    "jump_url", "/search/result?brand_id=" + b.get("id"), "funs_num", follows.contains("brand:" + b.get("id")) ? 1 : 0,
                    "product_count", n));
        });
    }

    /** A product as list cards show it (search, guess-you-like, suggestions, cart). */
    JSONObject card(JSONObject p) {
        Object id = p.get("id");
        return obj("id", id, "product_id", id, "name", p.get("title"), "title_new", p.get("title"), "brand_name", p.get("brand_name"),
                "photo_url", p.get("img"), "discount_price", p.get("price"), "on_hand_price", obj("price", p.get("price")), "sale_price", p.get("price"), "displayPrice", p.get("price"),
                "original_price", p.get("market_price"), "conditionLevel", p.get("condition"), "status", p.get("status"),
                "in_wishlist", wishList.contains(id) ? 1 : 0, "target_url", "/product/view?id=" + id, "sid", "s" + id,
                "tag_list_new_v1", p.get("card_tags"));
    }

    private JSONObject cards(List<JSONObject> products, String sid) {
        JSONArray models = new JSONArray();
        for (JSONObject p : products) models.add(card(p));
        return obj("models", models, "sid", sid, "vfm", "standin");
    }

    /** Products on sale other than the given one, same category first: suggestions and guess-you-like. */
    private List<JSONObject> others(String id) {
        JSONObject self = product(id);
        List<JSONObject> same = new ArrayList<>(), rest = new ArrayList<>();
        for (JSONObject p : list("products")) {
            if (p.getString("id").equals(id) || !onSale(p)) continue;
            (self != null && self.get("category_id").equals(p.get("category_id")) ? same : rest).add(p);
        }
        same.addAll(rest);
        return same;
    }

    private List<JSONObject> products(Iterable<?> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) if (product(String.valueOf(id)) != null) out.add(product(String.valueOf(id)));
        return out;
    }

    // ---- cart and wish list (CartViewModel/CartModel, ProductInfoViewMode) ----
    private void cartRoutes() {
        on("/cart/add", auth(r -> {
            JSONObject p = product(r.need("product_id"));
            if (p == null) return bad("product_id");
            if (!onSale(p)) return err("50001", "商品已售出");
            // buy now (add_from=auto) buys what the cart already holds: the page goes on to the order
            if (!cart.add(p.getString("id")) && !"auto".equals(r.p("add_from"))) return err("400301", "商品已在购物袋中");
            return ok(obj("pop", null, "count", cart.size()));
        }));
        on("/cart/delete", auth(r -> r.need("pid") == null ? bad("pid") : cart.remove(r.need("pid")) ? ok("") : err("400302", "商品不在购物袋中")));
        on("/cart/count", r -> ok(obj("count", session(r) ? cart.size() : 0, "num", session(r) ? cart.size() : 0)));
        on("/cart/list-v2", auth(r -> {
            JSONArray goods = new JSONArray();
            for (JSONObject p : products(cart)) if (onSale(p)) goods.add(cartGoods(p));
            JSONArray groups = new JSONArray();
            if (!goods.isEmpty()) groups.add(obj("group_id", 1, "icon_txt", "", "icon", "", "cart_product", goods));
            return ok(obj("list", groups, "collective_promotion_bar", null, "collect_url", "/cart/collect",
                    "collect_target_url", "/wishlist/index", "offshelfList", offShelf(), "offshelfListShowNum", 2));
        }));
        on("/cart/offshelf-list", auth(r -> ok(obj("offshelfList", offShelf(), "offshelfListShowNum", 2))));
        on("/cart/collect", auth(r -> ok(cards(products(wishList), "collect"))));
        on("POST /cart/calculate-prices-v2", auth(this::cartPrice));
        on("/cart/recom-subscribe", auth(r -> withProduct(r.need("productId"), "订阅成功，到货后会通知你", p -> remind("arrival:", p, true))));
        on("/wishlist/add", auth(r -> withProduct(r.need("pid"), p -> {
            wishList.add(p.getString("id"));
            return new JSONArray(new ArrayList<>(wishList));
        })));
        on("/wishlist/delete", auth(r -> r.need("pid") == null ? bad("pid") : wishList.remove(r.need("pid")) ? ok("") : err("400303", "商品不在想买单中")));
        on("/site/record-param", r -> ok(obj("vfm", "standin", "sid", "sid-" + Integer.toHexString(String.valueOf(r.p("url")).hashCode()))));
        on("POST /order/new", auth(r -> order(indexed(r, "pids"))));
        on("GET /order/new", auth(r -> {
            List<String> ids = new ArrayList<>();
            // the product page sends pids=[5004] (ProductInfoRepository.requestNewOrder)
            for (String id : String.valueOf(r.need("pids")).replaceAll("[\\[\\]\\s]", "").split(",")) if (!id.isEmpty() && !id.equals("null")) ids.add(id);
            return order(ids);
        }));
        // guess-you-like: the cart counts pagenum from 1, the my page counts page from 0
        on("/product/union-list", r -> ok(cards((r.p("pagenum") != null ? r.i("pagenum", 1) : r.i("page", 0) + 1) <= 1
                ? others(null) : new ArrayList<>(), "guess")));
    }

    private JSONObject cartGoods(JSONObject p) {
        JSONObject c = card(p);
        c.put("prices", Collections.singletonList(obj("type", "plum", "price", p.get("price"))));
        c.put("on_hand_price", obj("price", p.get("price")));
        c.put("delivery_text", "现货 48小时内发货");
        c.put("discount_text", "");
        c.put("info_lines", new JSONArray());
        // a product's cart tag (data.json cart_tag) is a sale that ends tonight (UTC+8): TagListV1 with its time left now
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneOffset.ofHours(8));
        long left = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).getSeconds();
        c.put("tag_list_v1", p.containsKey("cart_tag") ? Collections.singletonList(obj("txt", p.get("cart_tag"), "leftSeconds", left)) : new JSONArray());
        return c;
    }

    private JSONArray offShelf() {
        JSONArray out = new JSONArray();
        for (JSONObject p : products(cart)) {
            if (onSale(p)) continue;
            // CartOffShelfGoodsData: the status the expired list shows
            JSONObject g = cartGoods(p);
            g.put("statusZH", "sold".equals(p.get("status")) ? "已售出" : "已下架");
            g.put("productId", p.get("id"));
            g.put("recom_subscribe", reminders.contains("arrival:" + p.get("id")) ? 1 : 0);
            out.add(g);
        }
        return out;
    }

    /** The indexed values of a form body: name[0], name[1], ... */
    private static List<String> indexed(Req r, String name) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : r.form().entrySet()) {
            if (e.getKey().matches(Pattern.quote(name) + "\\[\\d+]")) ids.add(e.getValue());
        }
        return ids;
    }

    /** Sums the chosen cart products and takes off the chosen (else the best) received voucher they reach. */
    private MockResponse cartPrice(Req r) {
        BigDecimal total = BigDecimal.ZERO;
        JSONObject prices = new JSONObject(true), map = new JSONObject(true);
        for (String id : indexed(r, "selectedIds")) {
            JSONObject p = product(id);
            if (p == null || !cart.contains(id)) return bad("selectedIds");
            total = total.add(p.getBigDecimal("price"));
            prices.put(id, p.getString("price"));
            map.put(id, cartGoods(p));
        }
        JSONArray usable = new JSONArray();
        JSONObject best = null, use = null, addOn = null;
        for (JSONObject v : list("vouchers")) {
            if (!vouchersReceived.contains(v.getString("id")) || total.signum() == 0) continue;
            if (total.compareTo(v.getBigDecimal("threshold")) < 0) {
                // not reached yet: the nearest such voucher is offered to add on to (去凑单)
                if (addOn == null || v.getBigDecimal("threshold").compareTo(addOn.getBigDecimal("threshold")) < 0) addOn = v;
                continue;
            }
            usable.add(obj("voucher", obj("voucher_id", v.get("id"), "voucher_code", v.get("code"), "name", v.get("title"),
                    "benefit_value", v.get("amount"), "condition_value", v.get("threshold"), "time_range", v.get("valid_end"))));
            if (best == null || v.getBigDecimal("amount").compareTo(best.getBigDecimal("amount")) > 0) best = v;
            if (v.getString("id").equals(r.p("selected_vid"))) use = v;
        }
        if (r.p("selected_vid") == null || r.p("selected_vid").isEmpty()) use = best;
        BigDecimal off = use == null ? BigDecimal.ZERO : use.getBigDecimal("amount");
        String pay = total.subtract(off).setScale(2).toPlainString(), offText = off.setScale(2).toPlainString();
        return ok(obj("total_price_v1", pay, "total", pay, "discount_total", offText, "discount_total_v1", offText, "prices", prices,
                "cart_list_product_map", map, "discountTextMap", new JSONObject(), "best_voucher", best == null ? "" : best.get("id"),
                "available_vouchers_arr", usable, "voucher_discount_desc", obj("desc", use == null ? "" : use.get("desc")), "ship_price_text", "包邮",
                "is_allow_use_voucher", 1, "add_on_voucher", addOn == null ? null : addOnVoucher(addOn, total, map)));
    }

    /** The add-on voucher (VoucherListBean): what the chosen goods (their photos) still lack, and where to find more. */
    private static JSONObject addOnVoucher(JSONObject v, BigDecimal total, JSONObject chosen) {
        JSONArray photos = new JSONArray();
        for (Object g : chosen.values()) photos.add(obj("photo_url", ((JSONObject) g).get("photo_url")));
        return obj("voucher_id", v.get("id"), "voucher_code", v.get("code"), "name", v.get("title"), "benefit_value", v.get("amount"),
                "condition_value", v.get("threshold"), "time_range", v.get("valid_end"), "product_list", photos,
                "condition_value_not_enough", v.getBigDecimal("threshold").subtract(total).stripTrailingZeros().toPlainString(),
                "target_url", "/search/result?voucher_code=" + v.get("code"));
    }

    private MockResponse order(List<String> ids) {
        if (ids.isEmpty()) return bad("pids");
        for (String id : ids) {
            JSONObject p = product(id);
            if (p == null) return bad("pids");
            if (!onSale(p)) return err("50001", "商品已售出");
        }
        String oid = "o" + Long.toString(System.currentTimeMillis(), 36);
        return ok(obj("orderid", oid, "order_id", oid, "url", "/order/create?id=" + oid));
    }

    // ---- product detail (ProductInfoViewMode, ProductInfoRepository), Q&A, seller pop-up ----
    private void productRoutes() {
        on("/gw/product/pre-info", r -> withProduct(r.need("product_id"), p -> obj("coverUrl", p.get("img"), "cropCover", 0)));
        on("/product-v3/info", r -> withProduct(r.need("productID"), this::info));
        // an order item's snapshot (ProductInfoBean): the user's order's product (its item is named by the product), with
        // what the order recorded of it (data.json orders' snapshot)
        on("/order/item-snapshot", auth(r -> {
            JSONObject o = r.need("oid") == null ? null : find("orders", "id", r.need("oid"));
            if (o == null) return bad("oid");
            if (!o.getString("product_id").equals(r.need("order_item_id"))) return bad("order_item_id");
            return withProduct(o.getString("product_id"), p -> {
                JSONObject b = info(p);
                if (o.containsKey("snapshot")) b.putAll(o.getJSONObject("snapshot"));
                return b;
            });
        }));
        on("/product-v3/async", r -> withProduct(r.need("productID"), p -> obj("inWishlist", wishList.contains(p.get("id")) ? 1 : 0,
                "cartNum", obj("num", cart.size()), "status", p.get("status"))));
        on("/product-v3/images", r -> withProduct(r.need("productID"), this::mediaInfo));
        // ProductTopImgRecommend: the last page of the photos lists the same category's goods, its more opens them all
        on("/product-v3/top-recommend", r -> withProduct(r.need("productID"), p -> obj("data", cards(others(p.getString("id")), "top").get("models"),
                "url", "/search/result?category_id=" + p.get("category_id"))));
        on("/product/suggestion-mid", r -> withProduct(r.need("pid"), p -> cards(others(p.getString("id")), "mid")));
        on("/product/suggestion-bot", r -> withProduct(r.need("pid"), p -> cards(r.i("page", 1) <= 1 ? others(p.getString("id")) : new ArrayList<>(), "bot")));
        on("/product-v2/notice", r -> withProduct(r.need("productID"), p -> {
            JSONArray bean = new JSONArray();
            for (JSONObject n : jsonList(p, "notices")) bean.add(obj("name", n.get("name"), "desc", n.get("desc"), "head_img", API + "/img/avatar-notice.png"));
            return obj("bean", bean);
        }));
        on("/product-v2/simple-info", r -> withProduct(r.need("id"), p -> obj("status", status(p), "available_time", p.get("seckill_start"),
                "in_wishlist", wishList.contains(p.get("id")) ? 1 : 0, "inCart", cart.contains(p.get("id")), "cart_count", cart.size(),
                "buttonFixedTxt", onSale(p) ? "立即购买" : "已售出", "subscribe", reminders.contains("seckill:" + p.get("id")))));
        on("/product-v2/discount-bar", r -> withProduct(r.need("id"), this::discountBar));
        on("/product-v3/promotion", r -> withProduct(r.need("productID"), p -> {
            JSONObject bar = discountBar(p);
            JSONArray tags = new JSONArray();
            for (JSONObject v : bar.getJSONArray("available").toJavaList(JSONObject.class)) {
                tags.add(obj("txt", "满" + v.get("condition_value") + "减" + v.get("benefit_value"), "type", "0", "fill_color", 1));
            }
            return obj("discountBar", bar, "promotionBar", tags.isEmpty() ? null : obj("buttonText", "领券", "buttonImgUrl", "", "data", tags));
        }));
        on("/product-v3/appraisal-report", r -> withProduct(r.need("productID"), p -> obj("auditNo", "JD" + p.get("id"),
                "auditResTxt", "正品", "conditionLevel", p.get("condition"), "auditExplain", p.get("desc"),
                "appraisalResultList", Collections.singletonList("经鉴定为正品"))));
        on("/product-v3/seller-info", r -> withProduct(r.need("productID"), p -> {
            int onSale = 0, sold = 0;
            for (JSONObject o : list("products")) {
                if (o.get("seller_id").equals(p.get("seller_id"))) {
                    if (onSale(o)) onSale++; else sold++;
                }
            }
            JSONArray wear = new JSONArray();
            for (JSONObject shot : jsonList(p, "shots")) wear.add(obj("imageUrl", shot.get("img"), "sourceImageUrl", shot.get("img"), "type", 0));
            return obj("sellerId", p.get("seller_id"), "id", p.get("seller_id"),
                    "nickname", "卖家" + p.get("seller_id"), "headImageUrl", API + "/img/seller-" + p.get("seller_id") + ".png",
                    "isFollow", follows.contains("seller:" + p.get("seller_id")) ? 1 : 0, "sellerMsgShow", "show",
                    "sellerMsg", p.getString("seller_msg") == null ? "" : p.get("seller_msg"), "authType", "personal",
                    "onsaleNum", String.valueOf(onSale), "soldNum", String.valueOf(sold), "targetUrl", "/product/personal-page?seller_id=" + p.get("seller_id"),
                    "wearId", p.get("wear_id"), "wearImg", wear, "wearVideo", new JSONArray(),
                    "likeNum", p.getIntValue("like_num") + (likes.contains("wear:" + p.get("wear_id")) ? 1 : 0),
                    "likeNumStatus", likes.contains("wear:" + p.get("wear_id")) ? 1 : 0, "showTarge", 0);
        }));
        on("/gw/goods/goods-defects", r -> withProduct(r.need("pid"), p -> {
            if (p.containsKey("flaw")) return p.get("flaw"); // a suit's pieces and their photos (data.json flaw, ProductFlawBean's shape)
            // FlawPhotosBean: each real shot with defects, its defects' close-ups beside it (a tap opens them in the media viewer)
            JSONArray photos = new JSONArray();
            for (JSONObject shot : jsonList(p, "shots")) {
                JSONArray bad = new JSONArray();
                for (JSONObject d : jsonList(p, "defects")) {
                    if (d.get("shot").equals(shot.get("id"))) bad.add(obj("labelDesc", d.get("desc"), "poiX", d.get("x"), "poiY", d.get("y"),
                            "badPhotoUrl", d.get("img"), "badPhotoUrlBig", d.get("img"), "imageUniqueId", d.get("id"), "poiValid", true));
                }
                if (!bad.isEmpty()) photos.add(obj("photoUrl", shot.get("img"), "photoUrlBig", shot.get("img"), "imageUniqueId", shot.get("id"),
                        "position", shot.get("position"), "tabPosition", shot.get("position"), "subcategory", new JSONArray(),
                        "rightDefectsData", new JSONArray(), "leftDefectsData", bad));
            }
            // the flaw check's counts: the defects found, the shots that passed without one
            return obj("photos", photos, "passCount", jsonList(p, "shots").size() - photos.size(), "useCount", jsonList(p, "defects").size(),
                    "additionalInformation", photos.isEmpty() ? "" : "瑕疵已在实拍图中标出");
        }));
        on("/api/v5/welmenex_user_mall/product/faq", r -> withProduct(r.need("productID"), p -> obj("list", faq(p),
                "link", "/help/faq?category_id=" + p.get("category_id"))));
        on("POST /gw/product/module", r -> withProduct(r.need("pid"), p -> {
            JSONArray questions = new JSONArray();
            for (JSONObject f : faq(p)) questions.add(obj("content", f.get("title"), "action_type", "1", "target_url", "/help/faq?category_id=" + p.get("category_id")));
            return obj("modules", "goodsDetail".equals(r.p("type")) ? Collections.singletonList(obj("type", "tr_chat",
                    "target_url", "/service/chat?product_id=" + p.get("id"), "content", "对这件商品有疑问？问问客服", "question", questions)) : new JSONArray());
        }));
        on("/product-v2/wear-info", r -> withProduct(r.need("productID"), p -> obj("num",
                p.getIntValue("like_num") + (likes.contains("wear:" + p.get("wear_id")) ? 1 : 0), "images", new JSONArray(), "targetUrl", "")));
        on("/product-v2/like-num-inc", auth(r -> {
            JSONObject p = find("products", "wear_id", String.valueOf(r.need("wearID")));
            if (p == null) return bad("wearID");
            String key = "wear:" + p.get("wear_id");
            if (!likes.remove(key)) likes.add(key);
            return ok("");
        }));
        on("/editor-note/like", auth(r -> withProduct(r.need("product_id"), p -> obj("isLike", like("note:" + p.get("id"), r.p("is_like")),
                "likeCount", p.getIntValue("like_num") + (likes.contains("note:" + p.get("id")) ? 1 : 0)))));
        on("POST /product-v3/set-good", auth(r -> withProduct(r.need("productID"), p -> obj("goodCount",
                p.getIntValue("like_num") + like("video:" + p.get("id"), r.p("good"))))));
        on("/product/sec-kill-remind", auth(r -> withProduct(r.need("pid"), p -> remind("seckill:", p, true))));
        on("/product/live-subscribe", auth(r -> withProduct(r.need("pid"), p -> remind("live:", p, !"1".equals(r.p("unsub"))))));
        on("/voucher/get-by-code", auth(r -> {
            JSONObject v = find("vouchers", "code", String.valueOf(r.need("code")));
            if (v == null) return err("400210", "优惠券不存在");
            if (!vouchersReceived.add(v.getString("id"))) return err("400211", "已经领取过了");
            return ok(obj("vou_id", v.get("id"), "voucher_name", v.get("title"), "benefit_value", v.get("amount"),
                    "condition_value", v.get("threshold"), "end_time", java.time.LocalDate.parse(v.getString("valid_end"))
                            .atStartOfDay(java.time.ZoneOffset.ofHours(8)).toEpochSecond()), "领取成功");
        }));
        // a category voucher the user has not received yet is offered on the page as a promo layer (PromoCodeBean)
        on("/promocode/detail-send", r -> withProduct(r.need("product_id"), p -> {
            // a voucher that falls as a gift on this product's page (data.json fallen_gift): the pop, then its layer, until received
            JSONObject gift = p.containsKey("fallen_gift") ? find("vouchers", "id", p.getString("fallen_gift")) : null;
            if (gift != null && !vouchersReceived.contains(gift.getString("id"))) {
                JSONObject c = find("categories", "id", gift.getString("scope"));
                JSONObject pop = obj("money", gift.get("amount"), "condition_value", "满" + gift.get("threshold") + "可用",
                        "use_desc", c == null ? "全场商品" : c.get("name"), "down_time", java.time.Duration.between(java.time.LocalDateTime.now(),
                                java.time.LocalDate.now().plusDays(1).atStartOfDay()).getSeconds());
                return obj("pop", pop, "layer", pop, "button_txt", "领券购买");
            }
            for (JSONObject v : list("vouchers")) {
                if (v.get("scope").equals(p.get("category_id")) && !vouchersReceived.contains(v.getString("id"))
                        && p.getBigDecimal("price").compareTo(v.getBigDecimal("threshold")) >= 0) {
                    return obj("layer", obj("money", v.get("amount"), "condition_value", v.get("threshold"), "use_desc", v.get("desc"),
                            "down_time", java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDate.now().plusDays(1).atStartOfDay()).getSeconds()));
                }
            }
            return obj("pop", null, "layer", null);
        }));
        on("/promocode/layer-close", r -> ok(""));
        on("/float/want-sell", needs("pageType", this::wantSell));
        // the cash-back layer (NewFloatBean) for the voucher the page will buy with; none without one
        on("/float/layer", needs("page", r -> {
            JSONObject v = find("vouchers", "id", String.valueOf(r.p("voucherId")));
            return v == null ? null : obj("amount", v.get("amount"), "label", "返券", "desc", "下单返" + v.get("amount") + "元券",
                    "countDown", "0", "btnUrl", "/voucher/list", "userGroup", session(r) ? "old" : "new");
        }));
        // the logged-in user's missions (data.json): a tip until the page records it shown, then done once the page
        // reports its action (NewTaskTipBean, CompleteNewTaskBean); a logged-out visitor has none
        on("/mission/record", needs("type", r -> {
            if (mission(r) != null) missions.putIfAbsent(r.p("type") + ":" + r.p("subType"), "recorded");
            return "";
        }));
        on("/mission/get-tip", needs("type", r -> mission(r) == null || missions.containsKey(r.p("type") + ":" + r.p("subType"))
                ? obj("content", "", "countDown", 0) : obj("content", mission(r).get("tip"), "countDown", mission(r).get("countDown"))));
        on("/mission/report", needs("type", r -> mission(r) != null && missions.replace(r.p("type") + ":" + r.p("subType"), "recorded", "done")
                ? obj("status", "1", "content", mission(r).get("done"), "targetUrl", API + "/voucher/list") : obj("status", "0", "content", "")));
        // a keyword's pop-up (data.json activePopups) until its voucher is received (SearchResultPopBannerBean); receiving
        // it adds the voucher and answers it with its time left (SearchResultPopBannerTimeBean)
        on("/mission/active-popup-info", needs("key", r -> {
            JSONObject pop = find("activePopups", "key", r.p("key"));
            return pop == null || vouchersReceived.contains(pop.getString("voucher")) ? null
                    : obj("img", pop.get("img"), "position", pop.get("position"), "sub_mission_id", pop.get("sub_mission_id"));
        }));
        on("/mission/active-popup", auth(r -> {
            JSONObject pop = find("activePopups", "sub_mission_id", String.valueOf(r.need("subMissionID")));
            if (pop == null || !pop.get("key").equals(r.p("key"))) return err("400404", "活动不存在");
            JSONObject v = find("vouchers", "id", pop.getString("voucher"));
            if (!vouchersReceived.add(v.getString("id"))) return err("400211", "已经领取过了");
            long left = java.time.LocalDate.parse(v.getString("valid_end")).atStartOfDay(java.time.ZoneOffset.ofHours(8)).toEpochSecond()
                    - System.currentTimeMillis() / 1000;
            return ok(obj("popUp", Collections.singletonList(obj("num", v.get("amount"), "type", "voucher", "link", API + "/voucher/list",
                    "left_time", left, "is_show_time_left", true))));
        }));
        on("POST /gw/product/tr/cancel", r -> withProduct(r.need("pid"), p -> ""));
        on("/gw/cancel-report", r -> withProduct(r.need("product_id"), p -> ""));
        // the products' videos (VideoPreviewBean): the stream of the product's category, and the product's own
        on("/page/scene-like", r -> withProduct(r.need("pid"), p -> {
            JSONArray videos = new JSONArray();
            for (JSONObject o : list("products")) {
                if (o.get("video") != null && o.get("category_id").equals(p.get("category_id"))) videos.add(obj("videoUrl", o.get("video")));
            }
            return obj("list", videos);
        }));
        on("/page/scene-detail", r -> withProduct(r.need("pid"), p -> obj("list", p.get("video") == null
                ? new JSONArray() : Collections.singletonList(obj("videoUrl", p.get("video"))))));
        on("/voucher/get-newborn-voucher", r -> ok(""));
        on("/new-user/get", r -> ok(""));
        on("/util/index-new-user-return", r -> ok(""));
        on("/activity-egg/call-back", needs("type", r -> ""));
        on("/help/appraise", r -> ok(r.p("appraise") == null ? obj("show", 0) : obj("status", 1)));
        // RecycleRuleCreateBean: the recycle page of the asked category; a category that is valued from photos
        // (data.json recycle_shots) answers 400200 with the recycle camera's parameters (TakePictureJsonBean)
        on("/recycle/rule-create", r -> {
            JSONObject c = r.need("cate_id") == null ? null : find("categories", "id", r.p("cate_id"));
            if (c == null) return bad("cate_id");
            if (!c.containsKey("recycle_shots")) return ok(obj("link", "/recycle/index?cate_id=" + c.get("id")));
            JSONArray photos = new JSONArray();
            for (Object name : c.getJSONArray("recycle_shots")) photos.add(obj("name", name));
            return envelope("400200", "请先拍照估价", obj("jsbparams", obj("type", "recycle", "recycle_cate", c.get("id"),
                    "photoMaxCount", photos.size(), "tipText", "拍摄" + c.get("name") + "的各个部位，估价更准", "data", obj("photos", photos))));
        });
        on("/recycle/blemish-list", needs("recycle_cate", r -> obj("list", new JSONArray())));
        // SellerDialogBean in the V3 envelope; without a config the dialog has nothing to show: an error with its message
        on("/api/v5/welmenex_user_mall/consignment/intro-activity", r -> data.get("sellerDialog") == null
                ? err("400404", "暂无卖闲置活动") : ok(data.get("sellerDialog")));
        on("/gw/qa/product-detail", r -> {
            JSONObject q = find("qa", "id", String.valueOf(r.p("QAQuestionId")));
            return q == null ? err("400404", "问题不存在") : ok(qa(q));
        });
        // QaDetailLikeRequestBean: isLike 1 likes the question, 2 takes the like back
        on("POST /gw/qa/like", auth(r -> {
            JSONObject q = find("qa", "id", String.valueOf(r.p("QAQuestionId")));
            return q == null ? err("400404", "问题不存在") : ok(like("qa:" + q.get("id"), r.p("isLike")) + "");
        }));
        // ServiceInfoBean: the scenes that the online service (tianrun) answers open its chat about the product or question
        on("/service/info", needs("scene", r -> {
            JSONObject svc = (JSONObject) data.getJSONObject("service").clone();
            boolean tianrun = svc.getJSONArray("scenes").contains(r.p("scene")) && (r.p("product_id") == null || product(r.p("product_id")) != null);
            svc.put("tianrun", tianrun);
            svc.put("url", tianrun ? svc.get("url") + "?scene=" + r.p("scene") + "&product_id=" + r.p("product_id") + "&qa_id=" + r.p("qa_id") : "");
            return svc;
        }));
    }

    /** Sets or clears a reminder (arrival, seckill, live) for a product. */
    private String remind(String kind, JSONObject p, boolean on) {
        if (on) reminders.add(kind + p.get("id")); else reminders.remove(kind + p.get("id"));
        return "";
    }

    /** Sets or clears a like ("1"/"true" sets) and answers 1 when it is now set, else 0. */
    private int like(String key, String value) {
        if ("1".equals(value) || "true".equals(value)) likes.add(key); else likes.remove(key);
        return likes.contains(key) ? 1 : 0;
    }

    /** The logged-in user's mission of the request's type and subType, or null. */
    private JSONObject mission(Req r) {
        for (JSONObject m : list("missions")) {
            if (session(r) && m.get("type").equals(r.p("type")) && m.get("subType").equals(r.p("subType"))) return m;
        }
        return null;
    }

    private MockResponse withProduct(String id, Function<JSONObject, Object> f) {
        return withProduct(id, "success", f);
    }

    private MockResponse withProduct(String id, String msg, Function<JSONObject, Object> f) {
        if (id == null) return bad("product id");
        JSONObject p = product(id);
        return p == null ? err("400404", "商品不存在") : ok(f.apply(p), msg);
    }

    /** The detail page's photo pager (ProductinfoImagesBean): one group whose child images are the product's photos. */
    private static JSONArray images(JSONObject p) {
        JSONArray photos = new JSONArray();
        for (Object u : p.getJSONArray("images")) photos.add(obj("imageUrl", u, "imageUrlBig", u, "imageUniqueId", u, "groupType", 1));
        if (p.containsKey("banner_tags")) photos.getJSONObject(0).put("productTags", p.get("banner_tags")); // the tags under the first photo
        JSONArray out = new JSONArray();
        out.add(obj("imageUrl", p.get("img"), "childImages", photos));
        return out;
    }

    /** The detail page's product (ProductInfoBean). */
    private JSONObject info(JSONObject p) {
        Object id = p.get("id");
        JSONObject br = find("brands", "id", p.getString("brand_id"));
        JSONObject b = obj("productID", id, "productId", id, "salesProductID", id, "name", p.get("title"), "titleNew", p.get("title"),
                "discountPrice", p.get("price"), "salePrice", p.get("price"), "originalPrice", p.get("market_price"),
                "conditionLevel", p.get("condition"), "conditionLevelDesc", p.get("desc"), "productType", p.containsKey("skus") ? "brandnew" : "1",
                "status", status(p), "availableTime", p.get("seckill_start"), "brandNew", brandNew(p), "groupCompletePhotoUrls", groupPhotos(p),
                "buyBtnDesc", onSale(p) ? "立即购买" : "已售出", "bottomRecShow", onSale(p) ? "0" : "1", "inWishlist", wishList.contains(id) ? 1 : 0, "images", images(p),
                "imageUrl", p.get("img"), "targetUrl", "/product/view?id=" + id, "cartNum", obj("num", cart.size()),
                "faqDefectsV7", obj("conditionUrl", "/help/condition?category_id=" + p.get("category_id")), // the condition row's 成色说明
                "brand", obj("id", br.get("id"), "name", br.get("name"), "logoImageUrl", br.get("logo"),
                        "brandPageTargetUrl", "/search/result?brand_id=" + br.get("id"), "followNum", follows.contains("brand:" + br.get("id")) ? 1 : 0,
                        "onsaleNum", String.valueOf(others(null).stream().filter(o -> br.get("id").equals(o.get("brand_id"))).count())),
                "liveInfo", liveInfo(p));
        // the blocks a product has (data.json info, in the bean's shape); its editor note's likes as the user left them
        if (p.containsKey("info")) b.putAll(p.getJSONObject("info"));
        if (b.containsKey("editorNoteInfo")) {
            JSONObject note = (JSONObject) b.getJSONObject("editorNoteInfo").clone();
            note.put("isLike", likes.contains("note:" + id) ? 1 : 0);
            note.put("likeNum", p.getIntValue("like_num") + (likes.contains("note:" + id) ? 1 : 0));
            b.put("editorNoteInfo", note);
        }
        return b;
    }

    /** ProductLiveInfoBean: a live room explaining the product now plays in the page's float; none otherwise. */
    private JSONObject liveInfo(JSONObject p) {
        for (JSONObject room : list("liveRooms")) {
            if (room.getIntValue("status") == 1 && p.get("id").equals(room.get("explaining"))) {
                return obj("inRoom", true, "playUrl", room.get("stream"), "roomID", room.get("room_id"), "tips", room.get("title"),
                        "link", "welmenex://liveroom?room_id=" + room.get("room_id"));
            }
        }
        return null;
    }

    /** The bottom panel's state: a seckill product waits for its start, reminded or not; the rest their status. */
    private String status(JSONObject p) {
        if (p.get("seckill_start") == null) return p.getString("status");
        return reminders.contains("seckill:" + p.get("id")) ? "sec_kill_reminded" : "sec_kill_remind";
    }

    private static List<JSONObject> jsonList(JSONObject p, String key) {
        return p.containsKey(key) ? p.getJSONArray(key).toJavaList(JSONObject.class) : new ArrayList<>();
    }

    /** A brand-new product's specs and SKUs (ProductinfoBrandnew), one spec (colour) per SKU here. */
    private static JSONObject brandNew(JSONObject p) {
        if (!p.containsKey("skus")) return null;
        JSONArray skus = new JSONArray(), values = new JSONArray();
        int total = 0;
        for (JSONObject k : jsonList(p, "skus")) {
            JSONObject value = obj("specID", k.get("id"), "specName", "颜色", "specValue", k.get("color"), "specValues", k.get("color"));
            values.add(value);
            skus.add(obj("skuID", k.get("id"), "stockNum", k.get("stock"), "imageUrl", k.get("img"), "discountPrice", p.get("price"),
                    "salePrice", p.get("price"), "originPrice", p.get("market_price"), "specifications", Collections.singletonList(value)));
            total += k.getIntValue("stock");
        }
        return obj("price", p.get("price"), "minPrice", p.get("price"), "maxPrice", p.get("price"), "totalStock", String.valueOf(total),
                "defaultSkuImageUrl", p.get("img"), "specificationDesc", "请选择 颜色",
                "specifications", Collections.singletonList(obj("specName", "颜色", "specNameID", "color", "specValues", values)), "skus", skus);
    }

    /** The real shots (ProductinfoImageBean): the first on top, the rest below. */
    private static JSONObject groupPhotos(JSONObject p) {
        List<JSONObject> shots = jsonList(p, "shots");
        if (shots.isEmpty()) return null;
        JSONArray top = new JSONArray(), bottom = new JSONArray();
        for (JSONObject x : shots) {
            (top.isEmpty() ? top : bottom).add(obj("imageUniqueId", x.get("id"), "imageUrl", x.get("img"), "imageUrlBig", x.get("img"), "position", x.get("position")));
        }
        return obj("imageTopUrl", top, "imageBottomUrl", bottom);
    }

    /** What the media viewer shows (ProductMediaViewInfoBean): the photos on top, the real shots with their defects. */
    private JSONObject mediaInfo(JSONObject p) {
        JSONArray banner = new JSONArray(), shots = new JSONArray();
        for (Object u : p.getJSONArray("images")) banner.add(obj("imageUrl", u, "thumbUrl", u, "imageUniqueId", u, "flawInfo", new JSONArray()));
        for (JSONObject x : jsonList(p, "shots")) {
            JSONArray flaws = new JSONArray();
            for (JSONObject d : jsonList(p, "defects")) {
                if (d.get("shot").equals(x.get("id"))) flaws.add(obj("imageUrl", d.get("img"), "thumbUrl", d.get("img"), "positionDesc", d.get("desc"), "imageUniqueId", d.get("id")));
            }
            shots.add(obj("imageUrl", x.get("img"), "thumbUrl", x.get("img"), "positionDesc", x.get("position"), "imageUniqueId", x.get("id"), "flawInfo", flaws));
        }
        // the condition view and the flaw check (a defect's tap on the page) show the same shots with their defects
        JSONObject condition = shots.isEmpty() ? null : obj("hideThumb", false, "imageInfo", shots);
        return obj("topBanner", obj("hideThumb", false, "imageInfo", banner), "plumCondition", condition, "plumFlawCheck", condition);
    }

    private List<JSONObject> faq(JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : list("faq")) if (f.getJSONArray("category_ids").contains(p.get("category_id"))) out.add(obj("title", f.get("title"), "contentText", f.get("contentText")));
        return out;
    }

    /**
     * The sell-the-same bubble (WantSellBean): on a product page for its brand, on a search result for the
     * brand of its brand tip; nothing for a search without one.
     */
    private JSONObject wantSell(Req r) {
        JSONObject p = r.need("productId") == null ? null : product(r.need("productId"));
        JSONObject b = find("brands", "id", p != null ? p.getString("brand_id") : String.valueOf(r.p("brandId")));
        if (b == null) return obj("content", null);
        return obj("content", obj("type", "scroll", "spuId", "spu-" + b.get("id"), "targetUrl", "/seller/consign?brand_id=" + b.get("id"),
                "second", 5, "btnDesc", "去卖", "tip", "高价回收", "desc", "你有闲置的" + b.get("name") + "吗？寄卖最快当天到账",
                "pImg", p != null ? p.get("img") : b.get("logo")));
    }

    /** The vouchers a product can use (VoucherModelBean): received ones under my, the rest available. */
    private JSONObject discountBar(JSONObject p) {
        JSONArray my = new JSONArray(), available = new JSONArray();
        for (JSONObject v : list("vouchers")) {
            if (!v.getString("scope").equals("all") && !v.getString("scope").equals(p.get("category_id"))) continue;
            boolean got = vouchersReceived.contains(v.getString("id"));
            (got ? my : available).add(obj("voucher_id", v.get("id"), "voucher_code", v.get("code"), "name", v.get("title"),
                    "benefit_value", v.get("amount"), "condition_value", v.get("threshold"), "time_range", "至" + v.get("valid_end"),
                    "status", got ? 1 : 0));
        }
        return obj("canClick", true, "clickToGotoUrl", "", "my", my, "available", available, "max_value", new JSONArray());
    }

    private JSONObject qa(JSONObject q) {
        JSONObject p = product(q.getString("product_id"));
        JSONArray answers = q.getJSONArray("answers"), qas = new JSONArray(), other = new JSONArray();
        // each answer shows its picture (a video its cover); a question is answered (2), being answered (1) or closed unanswered (3)
        for (JSONObject a : answers.toJavaList(JSONObject.class)) {
            boolean video = a.get("video") != null;
            qas.add(obj("answerId", a.get("id"), "descriptionTxt", a.get("content"), "resourceType", video ? "video" : "image",
                    "videoUrl", video ? a.get("video") : "", "productImageUrl", a.get("image")));
        }
        String status = !answers.isEmpty() ? "2" : q.getBooleanValue("closed") ? "3" : "1";
        for (JSONObject x : list("qa")) {
            if (!x.get("id").equals(q.get("id"))) other.add(obj("QAQuestionId", x.get("id"), "questionTxt", x.get("question"),
                    "linkUrl", "welmenex://qadetail?qaId=" + x.get("id")));
        }
        return obj("QAQuestionId", q.get("id"), "questionTxt", q.get("question"), "isLike", likes.contains("qa:" + q.get("id")) ? 1 : 0,
                "answerTxt", answers.isEmpty() ? "" : answers.getJSONObject(0).get("content"), "status", status,
                "statusTxt", status.equals("2") ? "已回答" : status.equals("3") ? "无法回答" : "回答中", "whenFinishTxt", q.get("time"), "productId", p.get("id"),
                "productImageUrl", p.get("img"), "productTitle", p.get("title"), "productPrice", p.get("price"),
                "questionAnswer", qas, "otherQuestionList", other);
    }

    // ---- search (SearchActivity, SearchResultActivityB, SearchModel, picture search) ----
    private void searchRoutes() {
        on("/product/union-list-v3", this::search);
        // before a search: words about selling lead to the seller guide (specialword), the rest search on
        on("/search/before-search", r -> {
            String k = r.need("keyword") != null ? r.need("keyword") : r.need("search_word");
            return k == null ? bad("keyword") : ok(obj("specialword", k.matches(".*(回收|寄卖|卖闲置).*"), "path", ""));
        });
        on("/brand/search-tip", r -> {
            String q = r.need("q");
            if (q == null) return bad("q");
            // ModelsBean.type: "direct" (a brand: the H5 search page shows it bold) or a plain word
            Map<String, String> words = new LinkedHashMap<>();
            for (JSONObject b : list("brands")) {
                if ((b.getString("name") + " " + b.getString("en_name")).toLowerCase().contains(q.toLowerCase())) words.put(b.getString("name"), "direct");
            }
            for (JSONObject p : list("products")) if (p.getString("title").toLowerCase().contains(q.toLowerCase())) words.putIfAbsent(p.getString("title"), "word");
            JSONArray models = new JSONArray();
            for (Map.Entry<String, String> w : words.entrySet()) models.add(obj("name", w.getKey(), "keyword", w.getKey(), "type", w.getValue()));
            return ok(obj("models", models));
        });
        block("/search/rec-query-list", "searchRecommend");
        on("/search/query-list", r -> {
            JSONArray q = new JSONArray();
            for (String w : data.getJSONObject("searchKey").getJSONArray("key_all").toJavaList(String.class)) {
                q.add(obj("query", w, "targetUrl", "/search/result?keyword=" + w));
            }
            return ok(obj("group", "hot", "queryList", q));
        });
        // the search page: history (selfV2), hint, hot words (keywords) and "guess you want" (suggest): the brands
        // of what the last search found, else of every category
        on("/search/list", r -> {
            JSONArray self = new JSONArray(), hot = new JSONArray(), suggest = new JSONArray();
            // a word opens a page only where the data links it (searchLinks); the others search for the word
            JSONObject links = data.getJSONObject("searchLinks");
            for (String w : searchHistory) self.add(obj("text", w, "url", links.get(w)));
            Set<String> hotWords = new LinkedHashSet<>(data.getJSONObject("searchKey").getJSONArray("key_all").toJavaList(String.class));
            hotWords.addAll(links.keySet());
            for (String w : hotWords) hot.add(obj("text", w, "type", "hot", "url", links.get(w)));
            Set<String> words = new LinkedHashSet<>();
            for (JSONObject p : list("products")) {
                if (searchHistory.isEmpty() || (p.getString("title") + " " + p.getString("brand_name")).toLowerCase().contains(searchHistory.get(0).toLowerCase())) {
                    words.add(p.getString("brand_name"));
                }
            }
            for (String w : words) suggest.add(obj("text", w, "type", "suggest", "url", links.get(w)));
            // the hot list (SearBangBean): the brands by their goods' likes, each with its goods on sale (pids) and
            // the first one's picture; no target_url, so a row searches the brand with its goods (SearchActivity)
            List<JSONObject> ranked = new ArrayList<>(list("brands"));
            Map<String, Integer> likes = new HashMap<>();
            for (JSONObject p : list("products")) if (onSale(p)) likes.merge(p.getString("brand_id"), p.getIntValue("like_num"), Integer::sum);
            ranked.removeIf(br -> !likes.containsKey(br.getString("id")));
            ranked.sort((a, c) -> likes.get(c.getString("id")) - likes.get(a.getString("id")));
            JSONArray bang = new JSONArray();
            for (JSONObject br : ranked) {
                List<String> pids = new ArrayList<>();
                for (JSONObject p : list("products")) if (onSale(p) && p.getString("brand_id").equals(br.getString("id"))) pids.add(p.getString("id"));
                String rank = String.valueOf(bang.size() + 1);
                bang.add(obj("search_name", br.get("name"), "title", br.get("name"), "sort", rank, "sort_pic_url", API + "/img/rank-" + rank + ".png",
                        "product_pic", product(pids.get(0)).get("img"), "heat_value", String.valueOf(likes.get(br.getString("id"))),
                        "hot_icon", bang.isEmpty() ? API + "/img/hot.png" : null, "pids", pids));
            }
            return ok(obj("hint", "搜索品牌、商品", "selfV2", self, "keywords", hot, "suggest", suggest,
                    "recommend", data.getJSONObject("searchRecommend").get("recommend"), "hot_product_brand", bang));
        });
        // the result screen's guess-you-like path (SearchResultActivityB appends page, from 1): products on sale that
        // the keyword did not find, those of the found ones' categories first
        on("/search/guess-you-like", r -> {
            String k = String.valueOf(r.p("keyword")).toLowerCase();
            List<JSONObject> hit = new ArrayList<>(), out = new ArrayList<>();
            for (JSONObject p : list("products")) if ((p.getString("title") + " " + p.getString("brand_name")).toLowerCase().contains(k)) hit.add(p);
            for (JSONObject p : others(hit.isEmpty() ? null : hit.get(0).getString("id"))) if (!hit.contains(p)) out.add(p);
            return ok(cards(r.i("page", 1) <= 1 ? out : new ArrayList<>(), "guess"));
        });
        on("/search/delete", r -> {
            if (r.need("keywords") == null) searchHistory.clear(); else searchHistory.remove(r.need("keywords"));
            return ok("");
        });
    }

    /** Filters the products by keyword, brand, category and price, and sorts them. */
    private MockResponse search(Req r) {
        if (r.p("pic_url") != null) return picSearch(r.p("pic_url"), r.i("page", 1));
        String k = r.need("keyword") != null ? r.need("keyword") : r.need("q");
        List<String> brands = r.url.queryParameterValues("brand[]"), cats = r.url.queryParameterValues("category[]");
        if (r.need("brand_id") != null) brands = Collections.singletonList(r.need("brand_id"));
        if (r.need("category_id") != null) cats = Collections.singletonList(r.need("category_id"));
        if (k == null && brands.isEmpty() && cats.isEmpty()) return bad("keyword");
        BigDecimal lo, hi;
        try {
            // the result screen's price filter sends f_price_range=lo-hi
            String[] range = r.need("f_price_range") == null ? null : r.need("f_price_range").split("-", 2);
            lo = range != null ? new BigDecimal(range[0]) : r.need("min_price") == null ? null : new BigDecimal(r.need("min_price"));
            hi = range != null ? new BigDecimal(range[1]) : r.need("max_price") == null ? null : new BigDecimal(r.need("max_price"));
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return bad("price");
        }
        if (k != null) {
            searchHistory.remove(k);
            searchHistory.add(0, k);
        }
        List<JSONObject> found = new ArrayList<>();
        Set<String> wordsFinding = new java.util.HashSet<>(); // the keyword's words that alone find a product
        boolean priced = false;
        for (JSONObject p : list("products")) {
            JSONObject cat = find("categories", "id", p.getString("category_id"));
            String text = (p.getString("title") + " " + p.getString("brand_name") + " " + cat.getString("name")).toLowerCase();
            boolean hit = true;
            for (String w : k == null ? new String[0] : k.trim().split("\\s+")) {
                hit &= text.contains(w.toLowerCase());
                if (text.contains(w.toLowerCase())) wordsFinding.add(w);
            }
            BigDecimal price = p.getBigDecimal("price");
            hit &= (brands.isEmpty() || brands.contains(p.getString("brand_id"))) && (cats.isEmpty() || cats.contains(p.getString("category_id")));
            priced |= hit;
            if (hit && (lo == null || price.compareTo(lo) >= 0) && (hi == null || price.compareTo(hi) <= 0)) found.add(p);
        }
        // the result screen's price tab sends sort=sale_price, then -sale_price
        if ("sale_price".equals(r.p("sort"))) found.sort((a, b) -> a.getBigDecimal("price").compareTo(b.getBigDecimal("price")));
        if ("-sale_price".equals(r.p("sort"))) found.sort((a, b) -> b.getBigDecimal("price").compareTo(a.getBigDecimal("price")));
        // newest first: products are numbered as they are listed
        if ("new_first".equals(r.p("sort"))) found.sort((a, b) -> b.getString("id").compareTo(a.getString("id")));
        JSONObject b = cards(r.i("page", r.i("pagenum", 1)) <= 1 ? found : new ArrayList<>(), "search");
        b.put("filters", new JSONArray(List.of(filter("品牌", "brand", list("brands"), brands), filter("分类", "category", list("categories"), cats))));
        b.put("result_hint_txt", found.isEmpty() ? "没有找到相关商品" : "为你找到" + found.size() + "件商品");
        // the filter popup's confirm counts the matches (pager.total); the price fields show while the search has
        // products to narrow by price, whatever range is chosen
        b.put("pager", obj("total", found.size()));
        b.put("price_range", priced);
        JSONObject br = brands.size() == 1 ? find("brands", "id", brands.get(0)) : null;
        for (JSONObject x : list("brands")) if (br == null && k != null && (x.getString("name").equalsIgnoreCase(k) || x.getString("en_name").equalsIgnoreCase(k))) br = x;
        b.put("brand_tip", br == null ? null : obj("id", br.get("id"), "name", br.get("name"), "firstLevelCatIds", String.join(",", br.getJSONArray("category_ids").toJavaList(String.class))));
        // a keyword of several words that finds nothing: its words that find products alone are the words to try instead
        List<String> tryWords = new ArrayList<>(List.of(k == null ? new String[0] : k.trim().split("\\s+")));
        tryWords.retainAll(wordsFinding);
        if (found.isEmpty() && k != null && k.trim().split("\\s+").length > 1 && !tryWords.isEmpty()) {
            b.put("change_word_strategy", obj("data", obj("recommend_words", tryWords)));
        }
        // a keyword whose words all stand in a series' name: the series card (SearchSeriesTipBean), counting the goods
        // on sale whose titles hold the series' words
        for (JSONObject s : list("series")) {
            List<String> name = List.of(s.getString("name").toLowerCase().split("\\s+"));
            if (k == null || !List.of(k.trim().toLowerCase().split("\\s+")).stream().allMatch(w -> name.stream().anyMatch(part -> part.contains(w)))) continue;
            Set<String> seriesCats = new LinkedHashSet<>();
            int n = 0;
            for (JSONObject p : list("products")) {
                if (onSale(p) && name.stream().allMatch(w -> p.getString("title").toLowerCase().contains(w))) {
                    n++;
                    seriesCats.add(p.getString("category_id"));
                }
            }
            b.put("series_tip", obj("id", s.get("id"), "name", s.get("name"), "url", "/series/index?series_id=" + s.get("id"), "totalCount", String.valueOf(n),
                    "page_header_img", API + "/img/series-" + s.get("id") + ".png", "firstLevelCatIds", String.join(",", seriesCats)));
        }
        // fewer than three matches count as few: the screen then fetches guess-you-like from this path
        if (found.size() < 3) b.put("guess_you_like", "/search/guess-you-like?keyword=" + (k == null ? "" : okhttp3.HttpUrl.parse(API).newBuilder().addQueryParameter("k", k).build().encodedQuery().substring(2)));
        return ok(b);
    }

    /**
     * Picture search: a photo of one of the products here finds it and then its category; any other
     * picture finds the products on sale. One region, the whole picture, is reported.
     */
    private MockResponse picSearch(String pic, int page) {
        if (!pic.matches("https?://\\S+")) return bad("pic_url");
        Matcher m = Pattern.compile("/img/p(\\d+)").matcher(pic);
        List<JSONObject> found = new ArrayList<>();
        if (m.find() && product(m.group(1)) != null) found.add(product(m.group(1)));
        found.addAll(others(found.isEmpty() ? null : found.get(0).getString("id")));
        JSONObject b = cards(page <= 1 ? found : new ArrayList<>(), "pic");
        // the result screen binds its results after its filters (SearchResultActivityB.onSearchListData): those of the found products
        List<JSONObject> brands = new ArrayList<>(), cats = new ArrayList<>();
        for (JSONObject p : found) {
            JSONObject br = find("brands", "id", p.getString("brand_id")), cat = find("categories", "id", p.getString("category_id"));
            if (!brands.contains(br)) brands.add(br);
            if (!cats.contains(cat)) cats.add(cat);
        }
        b.put("filters", new JSONArray(List.of(filter("品牌", "brand", brands, List.of()), filter("分类", "category", cats, List.of()))));
        b.put("regions", Collections.singletonList(obj("x1", 0, "y1", 0, "x2", 1, "y2", 1, "is_focus", true,
                "is_user_defined", false, "cropping_url", pic)));
        return ok(b);
    }

    private static JSONObject filter(String name, String key, List<JSONObject> items, List<String> chosen) {
        JSONArray child = new JSONArray();
        for (JSONObject i : items) {
            child.add(obj("name", i.get("name"), "value", i.get("id"), "f_searchkey", key, "checked", chosen.contains(i.getString("id"))));
        }
        // the filter drawer lists the groups marked is_broad_side (SearchFilterHelper2.sendBroadSideList)
        return obj("name", name, "class_type", key, "f_searchkey", key, "is_single", false, "is_broad_side", true, "child", child);
    }

    // ---- my page ----
    private void mineRoutes() {
        // logged out, the page shows the login entry: no name, the new-user tip, zero counts
        on("/my/base-info", r -> {
            boolean in = session(r);
            JSONObject u = in ? (JSONObject) data.getJSONObject("user").clone() : obj("guideDesc", "登录领取新人礼包");
            if (in) {
                u.put("name", u.get("nickname"));
                u.put("head", u.get("avatar"));
                u.put("voucherNum", String.valueOf(vouchersReceived.size()));
                u.put("link", "/user/setting");
                u.put("sellerCenterLink", "/product/personal-page?seller_id=" + u.get("user_id"));
            }
            // the wallet's entries (MyWalletView): logged out, a tap asks login first, then opens the page
            u.put("balanceLink", "/my/balance");
            u.put("voucherLink", "/voucher/list");
            u.put("redBeansLink", "/my/red-beans");
            u.put("guessYouLike", "/product/union-list?suggest=5&nosold=1&api_ver=5");
            u.put("messagePoint", 0);
            // the top right panel's 签到有礼 and message entries (MineTopRightPanelView): logged out, a tap asks login first
            u.put("siginTargetUrl", "/future/pages/sign/index");
            u.put("messageUrl", "/message/index");
            // the member level card (MineUserLevelView) is the logged-in user's
            return ok(obj("user", u, "userLevels", obj("levelIcon", API + "/img/level-1.png"), "userLevelsV2", in ? data.get("userLevel") : null,
                    "recommend", true));
        });
        on("/my/page-infos-v5", r -> {
            boolean in = session(r);
            JSONArray orders = new JSONArray();
            for (String[] s : new String[][]{{"unpaid", "待付款"}, {"paid", "待发货"}, {"shipped", "待收货"}, {"received", "待评价"}, {"refund", "退款/售后"}}) {
                int n = 0;
                for (JSONObject o : list("orders")) if (in && s[0].equals(o.get("status"))) n++;
                orders.add(obj("name", s[1], "title", s[1], "num", n, "link", "/my/order?status=" + s[0], "loginRequired", true));
            }
            return ok(obj("myData", obj("title", "我的数据", "items", List.of(myItem("想买单", in ? wishList.size() : 0, "/wishlist/index"),
                            myItem("关注", in ? follows.size() : 0, "/my/follow"), myItem("优惠券", in ? vouchersReceived.size() : 0, "/voucher/list"),
                            myItem("购物袋", in ? cart.size() : 0, "/cart/index"))),
                    "buyer", obj("title", "我的订单", "items", orders), "seller", obj("title", "我是卖家", "items", sellerItems(in)),
                    "services", obj("title", "我的服务", "tools", data.get("mineTools")), "tohandle", obj("items", toHandle(in))));
        });
        on("/my/page-to-handle", auth(r -> ok(obj("list", new JSONArray()))));
        on("/my/read-msg", needs("msg_id", r -> "")); // a device reports a push opened, logged in or not
    }

    /** The logged-in user's goods for sale (data's sales), by status. */
    private List<JSONObject> sales(boolean in, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : list("sales")) {
            if (in && s.get("seller_id").equals(data.getJSONObject("user").get("user_id")) && s.get("status").equals(status)) out.add(s);
        }
        return out;
    }

    /** The seller entries (MineBuyerSellerItemBean): the user's goods on sale and those sold. */
    private JSONArray sellerItems(boolean in) {
        JSONArray items = new JSONArray();
        if (!in) return items;
        items.add(obj("name", "我的在售", "num", sales(in, "onsale").size() + sales(in, "priced").size(), "img", API + "/img/seller-onsale.png",
                "link", "/seller/product?status=onsale", "loginRequired", true));
        items.add(obj("name", "我卖出的", "num", sales(in, "sold").size(), "img", API + "/img/seller-sold.png",
                "link", "/seller/product?status=sold", "loginRequired", true));
        return items;
    }

    /**
     * The to-handle cards (MineToHandleItemBean): a sold item to ship and a price to confirm, each with the seconds left
     * until its deadline (its hours after this run started).
     */
    private JSONArray toHandle(boolean in) {
        JSONArray items = new JSONArray();
        for (String[] k : new String[][]{{"sold", "买家已付款，请尽快发货", "后未发货将取消订单", "去发货", "/seller/ship"},
                {"priced", "平台估价 ¥%s，请确认", "后未确认将退回", "去确认", "/seller/confirm-price"}}) {
            for (JSONObject s : sales(in, k[0])) {
                long left = Math.max(0, started + s.getLongValue("hours") * 3_600_000 - System.currentTimeMillis()) / 1000;
                items.add(obj("item_id", s.get("id"), "item_type", k[0], "img", s.get("img"), "title", s.get("title"),
                        "desc", String.format(k[1], s.get("price")), "leftTime", left, "timeSuffixTxt", k[2], "timeFinishTxt", "已超时",
                        "button", obj("txt", k[3], "link", k[4] + "?sale_id=" + s.get("id"))));
            }
        }
        return items;
    }

    private static JSONObject myItem(String title, int num, String link) {
        return obj("title", title, "name", title, "num", String.valueOf(num), "link", link, "loginRequired", true);
    }

    // ---- live tab and the live room (LiveTabFragment; LiveRoomActivity through LiveApiMgr) ----
    private void liveRoutes() {
        block("/live/tab", "liveTabs");
        on("/live/rooms", r -> {
            JSONArray out = new JSONArray();
            if (r.i("page", 1) <= 1) for (JSONObject o : list("liveRooms")) out.add(room(o));
            return ok(out);
        });
        on("/live/room-info", r -> roomOf(r) == null ? err("400404", "直播间不存在") : ok(room(roomOf(r))));
        // a viewer who is not logged in watches and chats as a guest of the room
        on("/live/status", r -> withRoom(r, room -> obj("status", room.getString("status"))));
        // LiveExpoundingBean: "2" while the anchor explains a product (the quick-question card), else "1" (the shelves card)
        on("/live/expound-status", r -> withRoom(r, room -> obj("status", room.get("explaining") == null ? "1" : "2")));
        // the watch task's end: the app sends its task type (router productType) and reads nothing back
        on("/live/product-type", needs("product_type", r -> ""));
        on("/live/explain-notice", r -> r.need("pid") == null ? bad("pid") : withRoom(r, room -> {
            explainAsked.add(room.get("room_id") + ":" + r.p("pid"));
            return "";
        }));
        on("/live/report", r -> r.need("reason") == null ? bad("reason") : withRoom(r, room -> ""));
        on("/live/add-activity", r -> r.need("pid") == null ? bad("pid") : withRoom(r, room -> obj("serial", activitySerial.incrementAndGet())));
        on("/live/report-task", needs("task_id", r -> ""));
        // LiveUserExplainBean: the goods viewers asked the room to explain (the one explained now has arrived)
        on("/live/explain-info", r -> withRoom(r, room -> {
            JSONArray goods = new JSONArray();
            for (JSONObject p : products(room.getJSONArray("product_ids"))) {
                boolean now = p.get("id").equals(room.get("explaining"));
                if (now || explainAsked.contains(room.get("room_id") + ":" + p.get("id"))) goods.add(obj("rid", p.get("id"), "productId", p.get("id"),
                        "icon", p.get("img"), "state", now ? "讲解中" : "排队中", "arrival", now));
            }
            return obj("explainGoodsPop", goods);
        }));
        // a product that a live room recommends pops the watch countdown for the room's reward (LivePopCountdownBean)
        on("POST /live/pop-countdown", r -> {
            String pid = r.json() == null ? null : r.json().getString("product_id");
            if (pid == null || product(pid) == null) return bad("product_id");
            for (JSONObject room : list("liveRooms")) {
                if (room.getIntValue("status") == 1 && room.getJSONArray("recommend_ids").contains(pid)) {
                    return ok(obj("has_pop", true, "show_text", "看播3分钟 领" + data.getJSONObject("livePopReward").get("promo_show_text")));
                }
            }
            return ok(obj("has_pop", false));
        });
        block("/live/pop-reward", "livePopReward");
        on("/live/voice-token", r -> ok(obj("appKey", data.getString("voiceAppKey"), "token", Long.toHexString(random.nextLong()))));
        on("/live/user-sig", r -> withRoom(r, room -> session(r)
                ? obj("userId", data.getJSONObject("user").get("user_id"), "nickName", data.getJSONObject("user").get("nickname"),
                        "userSig", "sig-" + Long.toHexString(random.nextLong()), "sdkAppId", 0, "fansLevel", fansLevel(room).get("fansLevel"))
                : obj("userId", "guest-" + Long.toHexString(random.nextLong()), "nickName", "游客",
                        "userSig", "sig-" + Long.toHexString(random.nextLong()), "sdkAppId", 0)));
        on("/live/follow", auth(r -> withRoom(r, room -> {
            String key = "room:" + room.get("room_id");
            if ("0".equals(r.p("tag")) || "0".equals(r.p("follow"))) follows.remove(key); else follows.add(key);
            return obj("isFollowed", follows.contains(key) ? "1" : "0");
        })));
        // LiveShelvesProductListBean: the room's products in shelf order (sNum), the ones it recommends marked, the brand
        // and category filters over them, and the room's vouchers (received or not)
        on("/live/shelves", r -> withRoom(r, room -> {
            JSONArray items = new JSONArray(), vouchers = new JSONArray();
            Map<Object, JSONObject> brands = new java.util.LinkedHashMap<>(), cats = new java.util.LinkedHashMap<>();
            for (JSONObject p : products(room.getJSONArray("product_ids"))) {
                items.add(shelvesItem(room, p, items.size() + 1));
                brands.putIfAbsent(p.get("brand_id"), obj("id", p.get("brand_id"), "name", p.get("brand_name"), "status", 0));
                cats.putIfAbsent(p.get("category_id"), obj("id", p.get("category_id"),
                        "name", find("categories", "id", p.getString("category_id")).get("name"), "status", 0));
            }
            for (JSONObject v : list("vouchers")) {
                if ("live".equals(v.get("scope"))) vouchers.add(obj("voucherCode", v.get("code"), "benefitValue", v.get("amount"),
                        "conditionValue", "满" + v.get("threshold") + "可用", "type", v.get("type"), "status", vouchersReceived.contains(v.getString("id")) ? 1 : 0));
            }
            return obj("count", String.valueOf(items.size()), "list", items, "voucherList", vouchers,
                    "filterItem", obj("brand", new ArrayList<>(brands.values()), "category", new ArrayList<>(cats.values())));
        }));
        // LiveVoucherModelBean: the room's vouchers not yet received, those received, and the code that receives them
        on("/live/voucher", r -> withRoom(r, room -> {
            JSONArray available = new JSONArray(), my = new JSONArray();
            for (JSONObject v : list("vouchers")) {
                if (!"live".equals(v.get("scope"))) continue;
                (vouchersReceived.contains(v.getString("id")) ? my : available).add(obj("voucher_id", v.get("id"), "voucher_code", v.get("code"),
                        "name", v.get("title"), "benefit_value", v.get("amount"), "condition_value", v.get("threshold"),
                        "time_range", "有效期至" + v.get("valid_end")));
            }
            return obj("available", available, "my", my,
                    "param", available.isEmpty() ? null : obj("code", available.getJSONObject(0).get("voucher_code"), "scene", "live"));
        }));
        // LiveFansLevelBean: the viewer's fan level in the room and the tasks that raise it (1 buy, 2 chat, 3 like)
        on("/live/fans-level", auth(r -> withRoom(r, room -> obj("follow_info", fansLevel(room), "task", List.of(
                obj("title", "购买直播间商品 +" + FAN_CART, "btnText", "去购买", "type", 1),
                obj("title", "发送一条弹幕", "btnText", "去发言", "type", 2),
                obj("title", "为主播点赞", "btnText", "去点赞", "type", 3))))));
        on("/live/send-msg", auth(r -> r.need("msg") == null ? bad("msg") : withRoom(r, room -> "")));
        on("/live/add-time", r -> withRoom(r, room -> ""));
        on("/live/set-status", r -> withRoom(r, room -> ""));
        on("/live/logout-room", r -> withRoom(r, room -> ""));
    }

    /** Fan points: following the room, and each of its products in the viewer's cart. */
    private static final int FAN_FOLLOW = 10, FAN_CART = 20;
    private static final int[] FAN_LEVELS = {0, 100, 300, 600};

    /**
     * The viewer's fan level in a room (LiveFansLevelFollowBean): none until following; levels 1-4 start at
     * FAN_LEVELS; toget_score is what following gives, then what the next level needs.
     */
    private JSONObject fansLevel(JSONObject room) {
        boolean followed = follows.contains("room:" + room.get("room_id"));
        int score = 0, level = 0;
        if (followed) {
            score = FAN_FOLLOW;
            for (Object id : room.getJSONArray("product_ids")) if (cart.contains(String.valueOf(id))) score += FAN_CART;
            while (level < FAN_LEVELS.length && score >= FAN_LEVELS[level]) level++;
        }
        int start = level == 0 ? 0 : FAN_LEVELS[level - 1], next = level < FAN_LEVELS.length ? FAN_LEVELS[level] : start;
        return obj("followed", followed, "fansLevel", level == 0 ? "" : String.valueOf(level), "score", score, "startScore", start,
                "nextScore", next, "next", String.valueOf(Math.min(level + 1, FAN_LEVELS.length)), "toget_score", followed ? next - score : FAN_FOLLOW, "jumpUrl", "");
    }

    private JSONObject roomOf(Req r) {
        String id = r.p("room_id") != null ? r.p("room_id") : r.p("roomId") != null ? r.p("roomId") : r.p("roomID");
        return id == null ? null : find("liveRooms", "room_id", id);
    }

    private MockResponse withRoom(Req r, Function<JSONObject, Object> f) {
        JSONObject room = roomOf(r);
        return room == null ? bad("room_id") : ok(f.apply(room));
    }

    /** A live room as LiveRoomBean reads it. */
    /** A room's shelves item (LiveShelvesProductBean); the product the anchor explains is live ("1"). */
    private JSONObject shelvesItem(JSONObject room, JSONObject p, int n) {
        boolean rec = room.getJSONArray("recommend_ids").contains(p.get("id"));
        return obj("pid", p.get("id"), "pname", p.get("title"), "bname", p.get("brand_name"), "brandId", p.get("brand_id"),
                "topCategoryId", p.get("category_id"), "img", p.get("img"), "sprice", p.get("price"), "mprice", p.get("market_price"),
                "status", onSale(p) ? "onsale" : "sold", "sNum", String.valueOf(n), "isLive", p.get("id").equals(room.get("explaining")) ? "1" : "0",
                "isRecommend", rec ? 1 : 0, "isRecomPro", rec ? "1" : "0", "expButton", room.getIntValue("status") == 1 ? "1" : "0",
                "sid", "s" + p.get("id"), "vfm", "live");
    }

    private JSONObject room(JSONObject o) {
        JSONObject anchor = obj("headImg", o.get("anchor_img"), "username", o.get("anchor"), "expert", o.get("anchor_expert"),
                "profile", o.get("anchor_profile"));
        return obj("roomId", o.get("room_id"), "roomName", o.get("title"), "roomNameFormat", o.get("title"), "roomImage", o.get("cover"),
                "roomAvatar", o.get("anchor_img"), "liveStatus", o.getIntValue("status") == 1, "viewCount", o.get("online"),
                "viewCountText", "人观看", "isFollowed", follows.contains("room:" + o.get("room_id")) ? "1" : "0",
                "shelvesProductCount", o.getJSONArray("product_ids").size(), "playUrl", "", "targetUrl", o.get("anchor_url"),
                "userLists", Collections.singletonList(anchor), "user", anchor, "chatRoomId", "live_" + o.get("room_id"),
                "rule", o.get("rule"), "messageList", o.get("quick_words"),
                "playUrls", Collections.singletonList(obj("playUrl", o.get("stream"), "isdefault", 1, "definitionText", "高清")),
                "recordVideo", obj("videoUrl", o.get("replay")), "liveProduct", liveProduct(o));
    }

    /** The product a live room explains now, shown in the room's guide card (showType "1"). */
    private JSONObject liveProduct(JSONObject room) {
        JSONObject p = room.getIntValue("status") == 1 && room.get("explaining") != null ? product(room.getString("explaining")) : null;
        if (p == null) return null;
        JSONObject item = shelvesItem(room, p, room.getJSONArray("product_ids").indexOf(p.get("id")) + 1);
        item.put("showType", "1");
        return item;
    }
}
