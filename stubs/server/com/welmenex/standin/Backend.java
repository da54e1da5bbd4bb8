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
    private final Set<String> cart = new LinkedHashSet<>(); // product ids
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
        return cart;
    }

    // ---- answers ----

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** The envelope: HttpResult, HttpResultV2 and HttpResultV3 each read their own fields of it. */
    static MockResponse ok(Object d) {
        return envelope("0", "success", d);
    }

    static MockResponse err(String code, String msg) {
        return envelope(code, msg, null);
    }

    private static MockResponse envelope(String code, String msg, Object d) {
        JSONObject o = new JSONObject(true);
        o.put("ret_code", code);
        o.put("ret_msg", msg);
        o.put("code", Integer.parseInt(code));
        o.put("msg", msg);
        o.put("message", msg);
        o.put("success", code.equals("0"));
        o.put("succeed", code.equals("0"));
        o.put("data", d);
        return json(200, o);
    }

    static MockResponse bad(String param) {
        return err("400001", "参数错误: " + param);
    }

    static MockResponse unauthorized() {
        return json(401, JSON.parseObject("{\"ret_code\":\"401\",\"ret_msg\":\"请先登录\",\"success\":false}"));
    }

    /** One request at a time: the state is shared by the server's connection threads. */
    synchronized MockResponse handle(Req r) {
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

    /** A product's status is a ProductStatus value: onshelf, sold, offshelf... */
    private static boolean onSale(JSONObject p) {
        return "onshelf".equals(p.getString("status"));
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
        on("/share/infos", r -> r.need("url") == null ? bad("url") : ok(JSON.parseObject("{\"infos\":" + share(r.p("url")) + "}")));
        on("/share/param", r -> r.need("url") == null ? bad("url") : ok(share(r.p("url"))));
        on("/share/report", r -> r.need("url") == null ? bad("url") : ok(""));
        on("/my/tip", r -> ok(data.get("myTip")));
        on("/config/public-config", r -> {
            JSONObject c = data.getJSONObject("publicConfig").getJSONObject(String.valueOf(r.p("type")));
            return c == null ? bad("type") : ok(c);
        });
        on("/user/get-settings", r -> ok(data.get("userSettings")));
        on("/config/shortcut", r -> ok(data.get("shortcut")));
        on("/config/wx-v2", r -> ok(data.get("miniApp")));
        on("/config/bind-saler", r -> r.need("salerID") == null ? bad("salerID") : ok(data.get("bindSaler")));
        on("/util/short-url", r -> {
            String c = Long.toString(System.nanoTime() % 100000000, 36);
            return ok(JSON.parseObject("{\"shortUrl\":\"" + API + "/s?c=" + c + "\",\"appUrl\":\"welmenex://index?c=" + c + "\"}"));
        });
        on("/api/seller/list-pop", r -> ok(data.get("sellerListPop")));
        on("/qiniu/token", r -> r.host.startsWith("upload.") && r.need("bucket") != null
                ? json(200, JSON.parseObject("{\"uptoken\":\"up-" + Long.toHexString(random.nextLong()) + "\"}")) : bad("bucket"));
        on("/report/add", r -> r.need("item_id") == null ? bad("item_id") : ok(""));
        on("/login/record-login-behaviour", r -> ok(""));
        loginRoutes();
        catalogRoutes();
        cartRoutes();
        productRoutes();
        searchRoutes();
        mineRoutes();
        liveRoutes();
    }

    // ---- login and account (LoginManager, PhoneLoginViewModel, PhoneBindViewModel, WXEntryActivity) ----
    private void loginRoutes() {
        on("/user/sendmsg", r -> {
            String phone = r.need("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return err("400003", "手机号格式错误");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            return ok("");
        });
        on("/login/android-app", r -> {
            String method = r.need("method"), code = r.need("code");
            if (method == null || code == null) return bad(code == null ? "code" : "method");
            if (method.equals("phone")) {
                String phone = r.need("phone");
                if (phone == null || !code.equals(smsCodes.get(phone))) return err("400002", "验证码错误");
                smsCodes.remove(phone);
                data.getJSONObject("user").put("phone", phone);
                return login();
            }
            if (method.contains("wechat")) return login(); // the code comes from WeChat's own authorisation
            return bad("method");
        });
        on("POST /login/app-auto-login-v3", r -> r.need("tx_token") == null ? err("400100", "一键登录失败") : login());
        on("POST /login/national-app", r -> r.need("biz_seq") == null ? bad("biz_seq") : login());
        on("/login/app-auto-login-v2", r -> r.need("token") == null ? err("400100", "一键登录失败") : login());
        on("/login/app-auto-login", r -> r.need("login_token") == null ? bad("login_token") : login());
        on("/login/bind-phone-v2", auth(r -> r.need("tx_token") == null ? bad("tx_token") : ok(userBean())));
        on("/login/bind-phone", auth(r -> {
            String phone = r.need("phone"), code = r.need("code");
            if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return err("400002", "验证码错误");
            data.getJSONObject("user").put("phone", phone);
            return ok(userBean());
        }));
        on("/user/user-bind-seller-phone-v2", auth(r -> r.need("tx_token") == null ? bad("tx_token") : ok("")));
        on("/user/user-bind-seller-phone", auth(r -> r.need("login_token") == null ? bad("login_token") : ok("")));
        on("/user/logout", r -> {
            ppu = null;
            return ok("").addHeader("Set-Cookie", "PPU=; Path=/; Max-Age=0");
        });
        on("/login/spam", r -> ok(""));
        on("/login/ad", r -> ok(""));
        on("/login/login-info", r -> ok(""));
        on("/user/info", auth(r -> {
            JSONObject u = data.getJSONObject("user");
            JSONObject b = new JSONObject(true);
            b.put("id", u.get("user_id"));
            b.put("nickname", u.get("nickname"));
            b.put("username", u.get("nickname"));
            b.put("head_img", u.get("avatar"));
            b.put("phone", u.get("phone"));
            b.put("seller_conf", u.get("seller_conf"));
            return ok(b);
        }));
    }

    // ---- categories and brands ----
    private void catalogRoutes() {
        on("/category/category-datas", r -> {
            JSONArray out = new JSONArray();
            for (Object o : data.getJSONArray("categories")) {
                JSONObject c = (JSONObject) o;
                JSONObject g = new JSONObject(true);
                g.put("title", c.get("name"));
                g.put("id", c.get("id"));
                JSONArray items = new JSONArray();
                for (Object ob : data.getJSONArray("brands")) {
                    JSONObject b = (JSONObject) ob;
                    if (!b.getJSONArray("category_ids").contains(c.get("id"))) continue;
                    JSONObject it = new JSONObject(true);
                    it.put("title", b.get("name"));
                    it.put("src", b.get("logo"));
                    it.put("url", "/search/result?brand_id=" + b.get("id") + "&category_id=" + c.get("id"));
                    items.add(it);
                }
                g.put("items", items);
                out.add(g);
            }
            return ok(out);
        });
        on("/brand/category-list-v2", r -> {
            JSONObject b = new JSONObject(true);
            b.put("hot_brands", brandCards(null));
            JSONArray cats = new JSONArray();
            for (Object o : data.getJSONArray("categories")) {
                JSONObject c = (JSONObject) ((JSONObject) o).clone();
                c.put("brands", brandCards(c.getString("id")));
                cats.add(c);
            }
            b.put("category_list", cats);
            return ok(b);
        });
        on("/brand/info", r -> {
            JSONObject b = brand(r.need("id"));
            if (b == null) return err("400404", "品牌不存在");
            JSONObject o = new JSONObject(true);
            o.put("id", b.get("id"));
            o.put("name", b.get("name"));
            o.put("logo_url", b.get("logo"));
            o.put("page_header_img", b.get("logo"));
            o.put("jump_url", "/search/result?brand_id=" + b.get("id"));
            o.put("funs_num", follows.contains("brand:" + b.get("id")) ? 1 : 0);
            int n = 0;
            for (Object p : products()) if (b.get("id").equals(((JSONObject) p).get("brand_id"))) n++;
            o.put("product_count", n);
            return ok(o);
        });
    }

    private JSONObject brand(String id) {
        for (Object o : data.getJSONArray("brands")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private JSONArray brandCards(String categoryId) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("brands")) {
            JSONObject b = (JSONObject) o;
            if (categoryId != null && !b.getJSONArray("category_ids").contains(categoryId)) continue;
            JSONObject c = new JSONObject(true);
            c.put("id", b.get("id"));
            c.put("name", b.get("name"));
            c.put("en_name", b.get("en_name"));
            c.put("initial", b.get("initial"));
            c.put("logo", b.get("logo"));
            c.put("url", "/search/result?brand_id=" + b.get("id"));
            out.add(c);
        }
        return out;
    }

    /** A product as list cards show it (search, guess-you-like, suggestions, cart). */
    JSONObject card(JSONObject p) {
        JSONObject c = new JSONObject(true);
        c.put("id", p.get("id"));
        c.put("product_id", p.get("id"));
        c.put("name", p.get("title"));
        c.put("title_new", p.get("title"));
        c.put("brand_name", p.get("brand_name"));
        c.put("photo_url", p.get("img"));
        c.put("discount_price", p.get("price"));
        c.put("on_hand_price", p.get("price"));
        c.put("sale_price", p.get("price"));
        c.put("original_price", p.get("market_price"));
        c.put("conditionLevel", p.get("condition"));
        c.put("status", p.getString("status"));
        c.put("in_wishlist", wishList.contains(p.getString("id")) ? 1 : 0);
        c.put("target_url", "/product/view?id=" + p.get("id"));
        c.put("sid", "s" + p.get("id"));
        return c;
    }

    private JSONObject cards(List<JSONObject> list, String sid) {
        JSONObject b = new JSONObject(true);
        JSONArray models = new JSONArray();
        for (JSONObject p : list) models.add(card(p));
        b.put("models", models);
        b.put("sid", sid);
        b.put("vfm", "standin");
        return b;
    }

    /** Products other than the given one, same category first: the suggestions and guess-you-like. */
    private List<JSONObject> others(String id) {
        JSONObject self = product(id);
        List<JSONObject> same = new ArrayList<>(), rest = new ArrayList<>();
        for (Object o : products()) {
            JSONObject p = (JSONObject) o;
            if (p.getString("id").equals(id) || !onSale(p)) continue;
            (self != null && self.get("category_id").equals(p.get("category_id")) ? same : rest).add(p);
        }
        same.addAll(rest);
        return same;
    }

    // ---- cart and wish list (CartViewModel/CartModel, ProductInfoViewMode) ----
    private void cartRoutes() {
        on("/cart/add", auth(r -> {
            JSONObject p = product(r.need("product_id"));
            if (p == null) return bad("product_id");
            if (!onSale(p)) return err("400300", "商品已售出");
            if (cart.contains(p.getString("id"))) return err("400301", "商品已在购物袋中");
            cart.add(p.getString("id"));
            JSONObject b = new JSONObject(true);
            b.put("pop", null);
            b.put("count", cart.size());
            return ok(b);
        }));
        on("/cart/delete", auth(r -> {
            String id = r.need("pid");
            if (id == null) return bad("pid");
            return !cart.remove(id) ? err("400302", "商品不在购物袋中") : ok("");
        }));
        on("/cart/count", r -> {
            JSONObject b = new JSONObject(true);
            b.put("count", session(r) ? cart.size() : 0);
            b.put("num", session(r) ? cart.size() : 0);
            return ok(b);
        });
        on("/cart/list-v2", auth(r -> {
            JSONObject b = new JSONObject(true);
            JSONArray goods = new JSONArray();
            for (String id : cart) {
                JSONObject p = product(id);
                if (p != null && onSale(p)) goods.add(cartGoods(p));
            }
            JSONArray list = new JSONArray();
            if (!goods.isEmpty()) {
                JSONObject g = new JSONObject(true);
                g.put("group_id", 1);
                g.put("icon_txt", "");
                g.put("icon", "");
                g.put("cart_product", goods);
                list.add(g);
            }
            b.put("list", list);
            b.put("collective_promotion_bar", null);
            b.put("collect_url", "/cart/collect");
            b.put("collect_target_url", "/cart/index");
            b.put("offshelfList", offShelf());
            b.put("offshelfListShowNum", 2);
            return ok(b);
        }));
        on("/cart/offshelf-list", auth(r -> {
            JSONObject b = new JSONObject(true);
            b.put("offshelfList", offShelf());
            b.put("offshelfListShowNum", 2);
            return ok(b);
        }));
        on("/cart/collect", auth(r -> {
            List<JSONObject> list = new ArrayList<>();
            for (String id : wishList) list.add(product(id));
            return ok(cards(list, "collect"));
        }));
        on("POST /cart/calculate-prices-v2", auth(this::cartPrice));
        on("/cart/recom-subscribe", auth(r -> {
            JSONObject p = product(r.need("productId"));
            if (p == null) return bad("productId");
            reminders.add("arrival:" + p.get("id"));
            return ok("");
        }));
        on("/wishlist/add", auth(r -> {
            JSONObject p = product(r.need("pid"));
            if (p == null) return bad("pid");
            wishList.add(p.getString("id"));
            JSONArray a = new JSONArray();
            a.addAll(wishList);
            return ok(a);
        }));
        on("/wishlist/delete", auth(r -> {
            String id = r.need("pid");
            if (id == null) return bad("pid");
            return wishList.remove(id) ? ok("") : err("400303", "商品不在想买单中");
        }));
        on("/site/record-param", r -> {
            JSONObject b = new JSONObject(true);
            b.put("vfm", "standin");
            b.put("sid", "sid-" + Integer.toHexString(String.valueOf(r.p("url")).hashCode()));
            return ok(b);
        });
        on("POST /order/new", auth(r -> order(selected(r, "pids"))));
        on("GET /order/new", auth(r -> {
            String pids = r.need("pids");
            List<String> ids = new ArrayList<>();
            if (pids != null) for (String id : pids.split(",")) if (!id.isEmpty()) ids.add(id);
            return order(ids);
        }));
        on("/product/union-list", r -> {
            int page = r.i("pagenum", 1);
            List<JSONObject> all = others(null);
            return ok(cards(page == 1 ? all : new ArrayList<>(), "guess"));
        });
    }

    // ---- product detail (ProductInfoViewMode, ProductInfoRepository) ----
    private void productRoutes() {
        on("/gw/product/pre-info", r -> withProduct(r.need("product_id"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("coverUrl", p.get("img"));
            b.put("cropCover", 0);
            return b;
        }));
        on("/product-v3/info", r -> withProduct(r.need("productID"), this::info));
        on("/order/item-snapshot", r -> r.need("oid") == null ? bad("oid") : withProduct(r.need("order_item_id"), this::info));
        on("/product-v3/async", r -> withProduct(r.need("productID"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("inWishlist", wishList.contains(p.getString("id")) ? 1 : 0);
            b.put("cartNum", JSON.parseObject("{\"num\":" + cart.size() + "}"));
            b.put("status", p.getString("status"));
            return b;
        }));
        on("/product-v3/images", r -> withProduct(r.need("productID"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("images", images(p));
            return b;
        }));
        on("/product-v3/top-recommend", r -> withProduct(r.need("productID"), p -> cards(others(p.getString("id")), "top")));
        on("/product/suggestion-mid", r -> withProduct(r.need("pid"), p -> cards(others(p.getString("id")), "mid")));
        on("/product/suggestion-bot", r -> withProduct(r.need("pid"),
                p -> cards(r.i("page", 1) <= 1 ? others(p.getString("id")) : new ArrayList<>(), "bot")));
        on("/product-v2/notice", r -> withProduct(r.need("productID"), p -> JSON.parseObject("{\"list\":[]}")));
        on("/product-v2/simple-info", r -> withProduct(r.need("id"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("status", p.getString("status"));
            b.put("in_wishlist", wishList.contains(p.getString("id")) ? 1 : 0);
            b.put("inCart", cart.contains(p.getString("id")));
            b.put("cart_count", cart.size());
            b.put("buttonFixedTxt", onSale(p) ? "立即购买" : "已售出");
            b.put("subscribe", reminders.contains("seckill:" + p.get("id")));
            return b;
        }));
        on("/product-v2/discount-bar", r -> withProduct(r.need("id"), this::discountBar));
        on("/product-v3/promotion", r -> withProduct(r.need("productID"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("discountBar", discountBar(p));
            return b;
        }));
        on("/product-v3/appraisal-report", r -> withProduct(r.need("productID"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("auditNo", "JD" + p.get("id"));
            b.put("auditResTxt", "正品");
            b.put("conditionLevel", p.get("condition"));
            b.put("auditExplain", p.get("desc"));
            JSONArray res = new JSONArray();
            res.add("经鉴定为正品");
            b.put("appraisalResultList", res);
            return b;
        }));
        on("/product-v3/seller-info", r -> withProduct(r.need("productID"), p -> {
            JSONObject b = new JSONObject(true);
            b.put("sellerId", p.get("seller_id"));
            b.put("nickname", "卖家" + p.get("seller_id"));
            b.put("headImageUrl", API + "/img/seller-" + p.get("seller_id") + ".png");
            b.put("isFollow", follows.contains("seller:" + p.get("seller_id")) ? 1 : 0);
            return b;
        }));
        on("/gw/goods/goods-defects", r -> withProduct(r.need("pid"), p -> JSON.parseObject("{\"list\":[]}")));
        on("/api/v5/welmenex_user_mall/product/faq", r -> withProduct(r.need("productID"), p -> {
            JSONObject b = new JSONObject(true);
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("qa")) if (p.get("id").equals(((JSONObject) o).get("product_id"))) list.add(qa((JSONObject) o));
            b.put("list", list);
            b.put("total", list.size());
            return b;
        }));
        on("POST /gw/product/module", r -> withProduct(r.need("pid"), p -> JSON.parseObject("{\"modules\":[]}")));
        on("/product-v2/wear-info", r -> withProduct(r.need("productID"), p -> wear(p)));
        on("/product-v2/like-num-inc", auth(r -> {
            String w = r.need("wearID");
            JSONObject p = null;
            for (Object o : products()) if (((JSONObject) o).getString("wear_id").equals(w)) p = (JSONObject) o;
            if (p == null) return bad("wearID");
            if (!likes.remove("wear:" + w)) likes.add("wear:" + w);
            return ok("");
        }));
        on("/editor-note/like", auth(r -> withProduct(r.need("product_id"), p -> {
            String key = "note:" + p.get("id");
            if (r.i("is_like", 1) == 1) likes.add(key); else likes.remove(key);
            JSONObject b = new JSONObject(true);
            b.put("isLike", likes.contains(key) ? 1 : 0);
            b.put("likeCount", p.getIntValue("like_num") + (likes.contains(key) ? 1 : 0));
            return b;
        })));
        on("POST /product-v3/set-good", auth(r -> withProduct(r.need("productID"), p -> {
            String key = "video:" + p.get("id");
            if ("1".equals(r.p("good")) || "true".equals(r.p("good"))) likes.add(key); else likes.remove(key);
            return JSON.parseObject("{\"goodCount\":" + (p.getIntValue("like_num") + (likes.contains(key) ? 1 : 0)) + "}");
        })));
        on("/product/sec-kill-remind", auth(r -> withProduct(r.need("pid"), p -> {
            reminders.add("seckill:" + p.get("id"));
            return "";
        })));
        on("/product/live-subscribe", auth(r -> withProduct(r.need("pid"), p -> {
            if ("1".equals(r.p("unsub"))) reminders.remove("live:" + p.get("id")); else reminders.add("live:" + p.get("id"));
            return "";
        })));
        on("/voucher/get-by-code", auth(r -> {
            String code = r.need("code");
            JSONObject v = null;
            for (Object o : data.getJSONArray("vouchers")) if (((JSONObject) o).getString("code").equals(code)) v = (JSONObject) o;
            if (v == null) return err("400210", "优惠券不存在");
            if (!vouchersReceived.add(v.getString("id"))) return err("400211", "已经领取过了");
            JSONObject b = new JSONObject(true);
            b.put("vou_id", v.get("id"));
            b.put("voucher_name", v.get("title"));
            b.put("benefit_value", v.get("amount"));
            b.put("condition_value", v.get("threshold"));
            b.put("end_time", v.get("valid_end"));
            return ok(b);
        }));
        on("/promocode/detail-send", r -> withProduct(r.need("product_id"), p -> JSON.parseObject("{\"show\":0}")));
        on("/promocode/layer-close", r -> ok(""));
        on("/float/want-sell", r -> r.need("pageType") == null ? bad("pageType") : ok(JSON.parseObject("{\"show\":0}")));
        on("/float/layer", r -> r.need("page") == null ? bad("page") : ok(JSON.parseObject("{\"show\":0}")));
        on("/mission/record", r -> r.need("type") == null ? bad("type") : ok(""));
        on("/mission/get-tip", r -> r.need("type") == null ? bad("type") : ok(JSON.parseObject("{\"content\":\"\",\"countDown\":0}")));
        on("/mission/report", r -> r.need("type") == null ? bad("type") : ok(JSON.parseObject("{\"status\":1}")));
        on("/mission/active-popup-info", r -> r.need("key") == null ? bad("key") : ok(JSON.parseObject("{\"show\":0}")));
        on("/mission/active-popup", r -> r.need("key") == null ? bad("key") : ok(JSON.parseObject("{\"status\":0}")));
        on("POST /gw/product/tr/cancel", r -> withProduct(r.need("pid"), p -> ""));
        on("/gw/cancel-report", r -> withProduct(r.need("product_id"), p -> ""));
        on("/page/scene-like", r -> withProduct(r.need("pid"), p -> JSON.parseObject("{\"list\":[]}")));
        on("/page/scene-detail", r -> withProduct(r.need("pid"), p -> JSON.parseObject("{\"list\":[]}")));
        on("/voucher/get-newborn-voucher", r -> ok(""));
        on("/new-user/get", r -> ok(""));
        on("/util/index-new-user-return", r -> ok(""));
        on("/activity-egg/call-back", r -> r.need("type") == null ? bad("type") : ok(""));
        on("/help/appraise", r -> ok(r.p("appraise") == null ? JSON.parseObject("{\"show\":0}") : JSON.parseObject("{\"status\":1}")));
        on("/recycle/rule-create", r -> ok(JSON.parseObject("{\"status\":1}")));
        on("/recycle/blemish-list", r -> r.need("recycle_cate") == null ? bad("recycle_cate") : ok(JSON.parseObject("{\"list\":[]}")));
        on("/api/v5/welmenex_user_mall/consignment/intro-activity", r -> ok(data.get("sellerDialog")));
        on("/gw/qa/product-detail", r -> {
            JSONObject q = null;
            for (Object o : data.getJSONArray("qa")) if (((JSONObject) o).getString("id").equals(r.p("QAQuestionId"))) q = (JSONObject) o;
            return q == null ? err("400404", "问题不存在") : ok(qa(q));
        });
        on("POST /gw/qa/like", auth(r -> {
            String id = r.need("QAQuestionId");
            if (id == null) return bad("QAQuestionId");
            if ("1".equals(r.p("isLike")) || "true".equals(r.p("isLike"))) likes.add("qa:" + id); else likes.remove("qa:" + id);
            return ok("");
        }));
        on("/service/info", r -> r.need("scene") == null ? bad("scene") : ok(data.get("service")));
    }

    private MockResponse withProduct(String id, Function<JSONObject, Object> f) {
        if (id == null) return bad("product id");
        JSONObject p = product(id);
        return p == null ? err("400404", "商品不存在") : ok(f.apply(p));
    }

    private JSONArray images(JSONObject p) {
        JSONArray out = new JSONArray();
        for (Object u : p.getJSONArray("images")) {
            JSONObject i = new JSONObject(true);
            i.put("type", "image");
            i.put("url", u);
            i.put("imageUrl", u);
            out.add(i);
        }
        return out;
    }

    /** The detail page's product (ProductInfoBean). */
    private JSONObject info(JSONObject p) {
        JSONObject b = new JSONObject(true);
        String id = p.getString("id");
        b.put("productID", id);
        b.put("productId", id);
        b.put("salesProductID", id);
        b.put("name", p.get("title"));
        b.put("titleNew", p.get("title"));
        b.put("discountPrice", p.get("price"));
        b.put("salePrice", p.get("price"));
        b.put("originalPrice", p.get("market_price"));
        b.put("conditionLevel", p.get("condition"));
        b.put("conditionLevelDesc", p.get("desc"));
        b.put("productType", "1");
        b.put("status", p.getString("status"));
        b.put("buyBtnDesc", onSale(p) ? "立即购买" : "已售出");
        b.put("inWishlist", wishList.contains(id) ? 1 : 0);
        b.put("images", images(p));
        b.put("imageUrl", p.get("img"));
        b.put("targetUrl", "/product/view?id=" + id);
        b.put("cartNum", JSON.parseObject("{\"num\":" + cart.size() + "}"));
        JSONObject br = brand(p.getString("brand_id"));
        JSONObject brand = new JSONObject(true);
        brand.put("id", br.get("id"));
        brand.put("name", br.get("name"));
        brand.put("logoImageUrl", br.get("logo"));
        brand.put("brandPageTargetUrl", "/search/result?brand_id=" + br.get("id"));
        brand.put("followNum", follows.contains("brand:" + br.get("id")) ? 1 : 0);
        b.put("brand", brand);
        return b;
    }

    private JSONObject wear(JSONObject p) {
        JSONObject b = new JSONObject(true);
        b.put("num", p.getIntValue("like_num") + (likes.contains("wear:" + p.get("wear_id")) ? 1 : 0));
        b.put("images", new JSONArray());
        b.put("targetUrl", "");
        return b;
    }

    /** The vouchers a product can use (VoucherModelBean): received ones under my, the rest available. */
    private JSONObject discountBar(JSONObject p) {
        JSONArray my = new JSONArray(), available = new JSONArray();
        for (Object o : data.getJSONArray("vouchers")) {
            JSONObject v = (JSONObject) o;
            String scope = v.getString("scope");
            if (!scope.equals("all") && !scope.equals(p.get("category_id"))) continue;
            JSONObject x = new JSONObject(true);
            x.put("voucher_id", v.get("id"));
            x.put("voucher_code", v.get("code"));
            x.put("name", v.get("title"));
            x.put("benefit_value", v.get("amount"));
            x.put("condition_value", v.get("threshold"));
            x.put("time_range", "至" + v.get("valid_end"));
            boolean got = vouchersReceived.contains(v.getString("id"));
            x.put("status", got ? 1 : 0);
            (got ? my : available).add(x);
        }
        JSONObject b = new JSONObject(true);
        b.put("canClick", true);
        b.put("clickToGotoUrl", "");
        b.put("my", my);
        b.put("available", available);
        b.put("max_value", new JSONArray());
        return b;
    }

    private JSONObject qa(JSONObject q) {
        JSONObject b = new JSONObject(true);
        JSONObject p = product(q.getString("product_id"));
        b.put("QAQuestionId", q.get("id"));
        b.put("questionTxt", q.get("question"));
        b.put("isLike", likes.contains("qa:" + q.get("id")) ? 1 : 0);
        JSONArray answers = q.getJSONArray("answers");
        b.put("answerTxt", answers.isEmpty() ? "" : answers.getJSONObject(0).get("content"));
        b.put("status", answers.isEmpty() ? 0 : 1);
        b.put("statusTxt", answers.isEmpty() ? "待回答" : "已回答");
        b.put("whenFinishTxt", q.get("time"));
        b.put("productId", p.get("id"));
        b.put("productImageUrl", p.get("img"));
        b.put("productTitle", p.get("title"));
        b.put("productPrice", p.get("price"));
        JSONArray qas = new JSONArray();
        for (Object o : answers) {
            JSONObject a = (JSONObject) o;
            JSONObject x = new JSONObject(true);
            x.put("answerId", a.get("id"));
            x.put("descriptionTxt", a.get("content"));
            x.put("resourceType", "text");
            x.put("videoUrl", "");
            x.put("productImageUrl", "");
            qas.add(x);
        }
        b.put("questionAnswer", qas);
        JSONArray other = new JSONArray();
        for (Object o : data.getJSONArray("qa")) {
            JSONObject x = (JSONObject) o;
            if (x != q) other.add(JSON.parseObject("{\"QAQuestionId\":\"" + x.get("id") + "\",\"questionTxt\":\"" + x.get("question")
                    + "\",\"linkUrl\":\"welmenex://qadetail?qaId=" + x.get("id") + "\"}"));
        }
        b.put("otherQuestionList", other);
        return b;
    }

    // ---- search (SearchActivity, SearchResultActivityB, SearchModel, PicSearch) ----
    private void searchRoutes() {
        on("/product/union-list-v3", this::search);
        on("/search/before-search", r -> {
            String k = r.p("keyword") != null ? r.p("keyword") : r.p("search_word");
            if (k == null || k.trim().isEmpty()) return bad("keyword");
            JSONObject b = new JSONObject(true);
            b.put("keyword", k.trim());
            JSONObject br = null;
            for (Object o : data.getJSONArray("brands")) if (((JSONObject) o).getString("name").equalsIgnoreCase(k.trim())) br = (JSONObject) o;
            b.put("targetUrl", br == null ? "" : "/search/result?brand_id=" + br.get("id"));
            return ok(b);
        });
        on("/brand/search-tip", r -> {
            String q = r.need("q");
            if (q == null) return bad("q");
            JSONArray models = new JSONArray();
            Set<String> seen = new LinkedHashSet<>();
            for (Object o : data.getJSONArray("brands")) {
                JSONObject b = (JSONObject) o;
                if (b.getString("name").toLowerCase().contains(q.toLowerCase()) || b.getString("en_name").toLowerCase().contains(q.toLowerCase())) seen.add(b.getString("name"));
            }
            for (Object o : products()) if (((JSONObject) o).getString("title").contains(q)) seen.add(((JSONObject) o).getString("title"));
            for (String w : seen) models.add(JSON.parseObject("{\"name\":\"" + w + "\",\"keyword\":\"" + w + "\"}"));
            return ok(JSON.parseObject("{\"models\":" + models.toJSONString() + "}"));
        });
        on("/search/rec-query-list", r -> ok(data.get("searchRecommend")));
        on("/search/query-list", r -> {
            JSONObject b = new JSONObject(true);
            JSONArray h = new JSONArray();
            h.addAll(searchHistory);
            b.put("queryList", h);
            b.put("group", data.getJSONObject("searchKey").get("key_all"));
            return ok(b);
        });
        on("/search/list", r -> {
            JSONObject b = new JSONObject(true);
            JSONArray h = new JSONArray();
            h.addAll(searchHistory);
            b.put("keywords", h);
            b.put("hint", "搜索品牌、商品");
            b.put("recommend", data.getJSONObject("searchKey").get("key_all"));
            return ok(b);
        });
        on("/search/delete", r -> {
            String k = r.p("keywords");
            if (k == null || k.isEmpty()) searchHistory.clear(); else searchHistory.remove(k);
            return ok("");
        });
    }

    /** Filters the products by keyword, brand, category and price, and sorts them. */
    private MockResponse search(Req r) {
        String pic = r.p("pic_url");
        if (pic != null) return picSearch(pic, r.i("page", 1));
        String k = r.p("keyword") != null ? r.p("keyword") : r.p("q");
        List<String> brands = r.url.queryParameterValues("brand[]"), cats = r.url.queryParameterValues("category[]");
        if (r.p("brand_id") != null) brands = java.util.Collections.singletonList(r.p("brand_id"));
        if (r.p("category_id") != null) cats = java.util.Collections.singletonList(r.p("category_id"));
        String min = r.p("min_price"), max = r.p("max_price");
        if ((k == null || k.trim().isEmpty()) && brands.isEmpty() && cats.isEmpty()) return bad("keyword");
        java.math.BigDecimal lo, hi;
        try {
            lo = min == null || min.isEmpty() ? null : new java.math.BigDecimal(min);
            hi = max == null || max.isEmpty() ? null : new java.math.BigDecimal(max);
        } catch (NumberFormatException e) {
            return bad("price");
        }
        if (k != null && !k.trim().isEmpty()) {
            searchHistory.remove(k.trim());
            searchHistory.add(0, k.trim());
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : products()) {
            JSONObject p = (JSONObject) o;
            String cat = "";
            for (Object c : data.getJSONArray("categories")) if (((JSONObject) c).get("id").equals(p.get("category_id"))) cat = ((JSONObject) c).getString("name");
            boolean hit = k == null || k.trim().isEmpty();
            for (String w : hit ? new String[0] : k.trim().toLowerCase().split("\\s+")) {
                hit = (p.getString("title") + " " + p.getString("brand_name") + " " + cat).toLowerCase().contains(w);
                if (!hit) break;
            }
            java.math.BigDecimal price = new java.math.BigDecimal(p.getString("price"));
            if (hit && (brands.isEmpty() || brands.contains(p.getString("brand_id"))) && (cats.isEmpty() || cats.contains(p.getString("category_id")))
                    && (lo == null || price.compareTo(lo) >= 0) && (hi == null || price.compareTo(hi) <= 0)) found.add(p);
        }
        String sort = String.valueOf(r.p("sort"));
        if (sort.equals("price_asc")) found.sort((a, b) -> a.getBigDecimal("price").compareTo(b.getBigDecimal("price")));
        if (sort.equals("price_desc")) found.sort((a, b) -> b.getBigDecimal("price").compareTo(a.getBigDecimal("price")));
        int page = r.i("page", r.i("pagenum", 1));
        JSONObject b = cards(page <= 1 ? found : new ArrayList<>(), "search");
        b.put("filters", filters(brands, cats));
        b.put("result_hint_txt", found.isEmpty() ? "没有找到相关商品" : "为你找到" + found.size() + "件商品");
        JSONObject br = brands.size() == 1 ? brand(brands.get(0)) : null;
        b.put("brand_tip", br == null ? null : JSON.parseObject("{\"id\":\"" + br.get("id") + "\",\"name\":\"" + br.get("name") + "\",\"firstLevelCatIds\":\"\"}"));
        if (found.isEmpty()) b.put("guess_you_like", cards(others(null), "guess").get("models"));
        return ok(b);
    }

    /**
     * Picture search: a photo of one of the products here finds it and then its category; any other
     * picture finds the products on sale. One region, the whole picture, is reported.
     */
    private MockResponse picSearch(String pic, int page) {
        if (!pic.matches("https?://\\S+")) return bad("pic_url");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/img/p(\\d+)").matcher(pic);
        List<JSONObject> found = new ArrayList<>();
        if (m.find() && product(m.group(1)) != null) found.add(product(m.group(1)));
        found.addAll(others(found.isEmpty() ? null : found.get(0).getString("id")));
        JSONObject b = cards(page <= 1 ? found : new ArrayList<>(), "pic");
        JSONObject region = new JSONObject(true);
        region.put("x1", 0);
        region.put("y1", 0);
        region.put("x2", 1);
        region.put("y2", 1);
        region.put("is_focus", true);
        region.put("is_user_defined", false);
        region.put("cropping_url", pic);
        JSONArray regions = new JSONArray();
        regions.add(region);
        b.put("regions", regions);
        return ok(b);
    }

    private JSONArray filters(List<String> brands, List<String> cats) {
        JSONArray out = new JSONArray();
        out.add(filter("品牌", "brand", data.getJSONArray("brands"), brands));
        out.add(filter("分类", "category", data.getJSONArray("categories"), cats));
        return out;
    }

    private static JSONObject filter(String name, String key, JSONArray items, List<String> chosen) {
        JSONObject f = new JSONObject(true);
        f.put("name", name);
        f.put("class_type", key);
        f.put("f_searchkey", key);
        f.put("is_single", false);
        JSONArray child = new JSONArray();
        for (Object o : items) {
            JSONObject i = (JSONObject) o;
            JSONObject c = new JSONObject(true);
            c.put("name", i.get("name"));
            c.put("value", i.get("id"));
            c.put("f_searchkey", key);
            c.put("checked", chosen.contains(i.getString("id")));
            child.add(c);
        }
        f.put("child", child);
        return f;
    }

    // ---- my page ----
    private void mineRoutes() {
        on("/my/base-info", auth(r -> {
            JSONObject b = new JSONObject(true);
            b.put("user", data.get("user"));
            b.put("userLevels", new JSONArray());
            b.put("recommend", cards(others(null), "my").get("models"));
            return ok(b);
        }));
        on("/my/page-infos-v5", auth(r -> {
            JSONObject b = new JSONObject(true);
            JSONObject my = new JSONObject(true);
            my.put("title", "我的数据");
            JSONArray items = new JSONArray();
            items.add(myItem("想买单", wishList.size(), "/wishlist/index"));
            items.add(myItem("关注", follows.size(), "/my/follow"));
            items.add(myItem("优惠券", vouchersReceived.size(), "/voucher/list"));
            items.add(myItem("购物袋", cart.size(), "/cart/index"));
            my.put("items", items);
            b.put("myData", my);
            JSONObject buyer = new JSONObject(true);
            buyer.put("title", "我的订单");
            buyer.put("items", new JSONArray());
            b.put("buyer", buyer);
            b.put("seller", JSON.parseObject("{\"title\":\"我是卖家\",\"items\":[]}"));
            b.put("services", JSON.parseObject("{\"title\":\"我的服务\",\"tools\":[]}"));
            b.put("tohandle", JSON.parseObject("{\"items\":[]}"));
            b.put("guessYouLike", "/product/union-list?suggest=5&nosold=1&api_ver=5&pagenum=");
            return ok(b);
        }));
        on("/my/page-to-handle", auth(r -> ok(JSON.parseObject("{\"list\":[]}"))));
        on("/my/read-msg", auth(r -> r.need("msg_id") == null ? bad("msg_id") : ok("")));
    }

    private static JSONObject myItem(String title, int num, String link) {
        JSONObject i = new JSONObject(true);
        i.put("title", title);
        i.put("name", title);
        i.put("num", String.valueOf(num));
        i.put("link", link);
        i.put("loginRequired", true);
        return i;
    }

    // ---- live tab and rooms ----
    private void liveRoutes() {
        on("/live/tab", r -> {
            JSONArray out = new JSONArray();
            for (Object o : data.getJSONArray("liveTabs")) out.add(o);
            return ok(out);
        });
        on("/live/rooms", r -> {
            JSONArray out = new JSONArray();
            if (r.i("page", 1) <= 1) for (Object o : data.getJSONArray("liveRooms")) out.add(room((JSONObject) o));
            return ok(out);
        });
        // the live room (LiveRoomActivity through LiveApiMgr); the room is room_id (or roomId)
        on("/live/room-info", r -> {
            JSONObject room = roomOf(r);
            return room == null ? err("400404", "直播间不存在") : ok(room(room));
        });
        on("/live/user-sig", auth(r -> withRoom(r, room -> JSON.parseObject("{\"userId\":\"" + data.getJSONObject("user").get("user_id")
                + "\",\"userSig\":\"sig-" + Long.toHexString(random.nextLong()) + "\",\"sdkAppId\":0}"))));
        on("/live/follow", auth(r -> withRoom(r, room -> {
            String key = "room:" + room.get("room_id");
            if ("0".equals(r.p("tag")) || "0".equals(r.p("follow"))) follows.remove(key); else follows.add(key);
            return JSON.parseObject("{\"isFollowed\":\"" + (follows.contains(key) ? 1 : 0) + "\"}");
        })));
        on("/live/shelves", r -> withRoom(r, room -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object id : room.getJSONArray("product_ids")) list.add(product((String) id));
            return cards(list, "live");
        }));
        on("/live/voucher", r -> withRoom(r, room -> {
            JSONArray out = new JSONArray();
            for (Object o : data.getJSONArray("vouchers")) {
                JSONObject v = (JSONObject) ((JSONObject) o).clone();
                if (!"live".equals(v.get("scope"))) continue;
                v.put("voucher_code", v.get("code"));
                v.put("received", vouchersReceived.contains(v.getString("id")) ? 1 : 0);
                out.add(v);
            }
            return out;
        }));
        on("/live/fans-level", auth(r -> withRoom(r, room -> JSON.parseObject("{\"level\":" + (follows.contains("room:" + room.get("room_id")) ? 1 : 0) + "}"))));
        on("/live/send-msg", auth(r -> r.need("msg") == null ? bad("msg") : withRoom(r, room -> "")));
        on("/live/add-time", r -> withRoom(r, room -> ""));
        on("/live/set-status", r -> withRoom(r, room -> ""));
        on("/live/logout-room", r -> withRoom(r, room -> ""));
    }

    private JSONObject roomOf(Req r) {
        String id = r.p("room_id") != null ? r.p("room_id") : r.p("roomId") != null ? r.p("roomId") : r.p("roomID");
        return id == null ? null : liveRoom(id);
    }

    private MockResponse withRoom(Req r, Function<JSONObject, Object> f) {
        JSONObject room = roomOf(r);
        return room == null ? bad("room_id") : ok(f.apply(room));
    }

    private JSONObject liveRoom(String id) {
        for (Object o : data.getJSONArray("liveRooms")) if (((JSONObject) o).getString("room_id").equals(id)) return (JSONObject) o;
        return null;
    }

    /** A live room as LiveRoomBean reads it. */
    private JSONObject room(JSONObject o) {
        JSONObject b = new JSONObject(true);
        b.put("roomId", o.get("room_id"));
        b.put("roomName", o.get("title"));
        b.put("roomNameFormat", o.get("title"));
        b.put("roomImage", o.get("cover"));
        b.put("roomAvatar", o.get("anchor_img"));
        b.put("liveStatus", o.getIntValue("status") == 1);
        b.put("viewCount", o.get("online"));
        b.put("viewCountText", "人观看");
        b.put("isFollowed", follows.contains("room:" + o.get("room_id")) ? "1" : "0");
        b.put("shelvesProductCount", o.getJSONArray("product_ids").size());
        b.put("playUrl", "");
        b.put("targetUrl", "/live/room?room_id=" + o.get("room_id"));
        JSONArray users = new JSONArray();
        users.add(JSON.parseObject("{\"headImg\":\"" + o.get("anchor_img") + "\",\"username\":\"" + o.get("anchor") + "\"}"));
        b.put("userLists", users);
        b.put("user", users.get(0));
        return b;
    }

    private JSONObject cartGoods(JSONObject p) {
        JSONObject c = card(p);
        JSONArray prices = new JSONArray();
        prices.add(JSON.parseObject("{\"type\":\"plum\",\"price\":\"" + p.get("price") + "\"}"));
        c.put("prices", prices);
        c.put("delivery_text", "现货 48小时内发货");
        c.put("discount_text", "");
        c.put("info_lines", new JSONArray());
        c.put("tag_list_v1", new JSONArray());
        return c;
    }

    private JSONArray offShelf() {
        JSONArray out = new JSONArray();
        for (String id : cart) {
            JSONObject p = product(id);
            if (p != null && !onSale(p)) out.add(cartGoods(p));
        }
        return out;
    }

    /** The indexed ids of a form body (name[0], name[1], ...), or the JSON/query list. */
    private static List<String> selected(Req r, String name) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : r.form().entrySet()) {
            if (e.getKey().matches(java.util.regex.Pattern.quote(name) + "\\[\\d+]")) ids.add(e.getValue());
        }
        return ids;
    }

    /** Sums the chosen cart products and takes off the best received voucher they reach. */
    private MockResponse cartPrice(Req r) {
        List<String> ids = selected(r, "selectedIds");
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        JSONObject prices = new JSONObject(true), map = new JSONObject(true);
        for (String id : ids) {
            JSONObject p = product(id);
            if (p == null || !cart.contains(id)) return bad("selectedIds");
            total = total.add(new java.math.BigDecimal(p.getString("price")));
            prices.put(id, p.getString("price"));
            map.put(id, card(p));
        }
        JSONArray usable = new JSONArray();
        JSONObject best = null;
        for (Object o : data.getJSONArray("vouchers")) {
            JSONObject v = (JSONObject) o;
            if (!vouchersReceived.contains(v.getString("id")) || total.signum() == 0) continue;
            if (total.compareTo(new java.math.BigDecimal(v.getString("threshold"))) < 0) continue;
            usable.add(v);
            if (best == null || v.getBigDecimal("amount").compareTo(best.getBigDecimal("amount")) > 0) best = v;
        }
        String chosen = r.p("selected_vid");
        JSONObject use = best;
        if (chosen != null && !chosen.isEmpty()) {
            use = null;
            for (Object o : usable) if (((JSONObject) o).getString("id").equals(chosen)) use = (JSONObject) o;
        }
        java.math.BigDecimal off = use == null ? java.math.BigDecimal.ZERO : use.getBigDecimal("amount");
        String pay = total.subtract(off).setScale(2).toPlainString();
        JSONObject b = new JSONObject(true);
        b.put("total_price_v1", pay);
        b.put("total", pay);
        b.put("discount_total", off.setScale(2).toPlainString());
        b.put("discount_total_v1", off.setScale(2).toPlainString());
        b.put("prices", prices);
        b.put("cart_list_product_map", map);
        b.put("discountTextMap", new JSONObject());
        b.put("best_voucher", best == null ? "" : best.getString("id"));
        b.put("available_vouchers_arr", usable);
        b.put("voucher_discount_desc", use == null ? "" : use.getString("desc"));
        b.put("ship_price_text", "包邮");
        b.put("is_allow_use_voucher", 1);
        return ok(b);
    }

    private MockResponse order(List<String> ids) {
        if (ids.isEmpty()) return bad("pids");
        for (String id : ids) {
            JSONObject p = product(id);
            if (p == null) return bad("pids");
            if (!onSale(p)) return err("400300", "商品已售出");
        }
        String oid = "o" + Long.toString(System.currentTimeMillis(), 36);
        JSONObject b = new JSONObject(true);
        b.put("orderid", oid);
        b.put("order_id", oid);
        b.put("url", "/order/create?id=" + oid);
        return ok(b);
    }

    /** What the share panel shares for a page (JsShareBean). */
    private JSONObject share(String url) {
        JSONObject s = (JSONObject) data.getJSONObject("share").clone();
        s.put("jumpToUrl", url);
        s.put("type", "webpage");
        return s;
    }
}
