/*
 * Declares the Retrofit service interface the app uses for its server calls, covering login and
 * device registration, cart and checkout, product detail modules, search, missions, configuration,
 * seller pages and live rooms. Each method describes one request: the annotation gives the HTTP
 * method and path, and the arguments become query parameters, a query map, a request body or a
 * full replacement URL. Each method returns an RxJava Observable, and the request is only sent
 * once that Observable is subscribed. Most replies arrive wrapped in HttpResult, HttpResultV2 or
 * HttpResultV3, and a few are typed directly. The interface keeps no state, and several paths are
 * shared by two methods that differ in HTTP method, arguments or result type.
 */
package com.welmenex.androidapp.network;

import com.welmenex.androidapp.bean.AdlBean;
import com.welmenex.androidapp.bean.AppRaiseBean;
import com.welmenex.androidapp.bean.AppUpgradeBean;
import com.welmenex.androidapp.bean.AppraisalReport;
import com.welmenex.androidapp.bean.BindWeChatServiceBean;
import com.welmenex.androidapp.bean.BrandBean;
import com.welmenex.androidapp.bean.CartAddBean;
import com.welmenex.androidapp.bean.CartListBean;
import com.welmenex.androidapp.bean.CartOffshelfBean;
import com.welmenex.androidapp.bean.CartPriceBean;
import com.welmenex.androidapp.bean.CartSettlementBean;
import com.welmenex.androidapp.bean.CateBrandListBean;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.ConfigBean;
import com.welmenex.androidapp.bean.CyberIdentityLoginReq;
import com.welmenex.androidapp.bean.DeviceInfoBean;
import com.welmenex.androidapp.bean.EditorNoteLikeBean;
import com.welmenex.androidapp.bean.FirstpageLivePopData;
import com.welmenex.androidapp.bean.IndexAbBean;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.JsShareInfosBean;
import com.welmenex.androidapp.bean.LoginTokenBean;
import com.welmenex.androidapp.bean.LoginV3Req;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MinePageToHandle;
import com.welmenex.androidapp.bean.MineUserInfoBean;
import com.welmenex.androidapp.bean.MiniAppBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.NewUserReturn;
import com.welmenex.androidapp.bean.ProductFaqBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoAsyncBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductMediaViewInfoBean;
import com.welmenex.androidapp.bean.ProductModuleBean;
import com.welmenex.androidapp.bean.ProductModuleReq;
import com.welmenex.androidapp.bean.ProductPromotionBean;
import com.welmenex.androidapp.bean.ProductSellerInfoBean;
import com.welmenex.androidapp.bean.ProductSimpleInfoBean;
import com.welmenex.androidapp.bean.ProductSkeletonBean;
import com.welmenex.androidapp.bean.ProductTextBannerData;
import com.welmenex.androidapp.bean.ProductTopImgRecommend;
import com.welmenex.androidapp.bean.ProductVideoZan;
import com.welmenex.androidapp.bean.ProductVideoZanReq;
import com.welmenex.androidapp.bean.ProductWearInfoBean;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean;
import com.welmenex.androidapp.bean.PromoCodeBean;
import com.welmenex.androidapp.bean.PublicConfigBean;
import com.welmenex.androidapp.bean.QaDetailBean;
import com.welmenex.androidapp.bean.QaDetailLikeRequestBean;
import com.welmenex.androidapp.bean.RaiseResultBean;
import com.welmenex.androidapp.bean.ReceiveVoucherRst;
import com.welmenex.androidapp.bean.RecordParamsBean;
import com.welmenex.androidapp.bean.RecycleBlemishBean;
import com.welmenex.androidapp.bean.RecycleRuleCreateBean;
import com.welmenex.androidapp.bean.SearchDataBean;
import com.welmenex.androidapp.bean.SearchKeyBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerTimeBean;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.bean.SellerDialogBean;
import com.welmenex.androidapp.bean.SellerListPopBean;
import com.welmenex.androidapp.bean.SellerModelBean;
import com.welmenex.androidapp.bean.SellerPopCenterTips;
import com.welmenex.androidapp.bean.SellerPopRightTips;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.bean.ServiceTipClickReportRequestBean;
import com.welmenex.androidapp.bean.ShortUrlBean;
import com.welmenex.androidapp.bean.ShortcutBean;
import com.welmenex.androidapp.bean.StartupBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.bean.UploadTokenResult;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.bean.UserInfoBean;
import com.welmenex.androidapp.bean.UserSettingsBean;
import com.welmenex.androidapp.bean.VideoPreviewBean;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.WebSecureBean;
import com.welmenex.androidapp.bean.WebSecureReq;
import com.welmenex.androidapp.bean.ZzPpuBean;
import com.welmenex.androidapp.bean.cart.CartCollectData;
import com.welmenex.androidapp.bean.live.LiveBTabBean;
import com.welmenex.androidapp.bean.search.SearchBeforeBean;
import com.welmenex.androidapp.bean.search.SearchRecommendBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.HttpResultV3;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口定义。
 *
 */
public interface ApiService {

    /**
     * Takes no arguments, so the request is a bare GET to the root-relative path, and the AdlBean
     * payload is read from an HttpResult envelope rather than the V2 one most login calls use.
     */
    @GET("/site/app-open-post")
    Observable<HttpResult<AdlBean>> appOpenPost();

    /**
     * 登录相关接口
     */
    @GET("/login/app-auto-login-v2")
    Observable<HttpResultV2<UserBean>> autoLoginV2(@Query("os") String os, @Query("token") String token,
            @Query("opToken") String opToken, @Query("operator") String operator);


    @GET("/login/bind-phone")
    Observable<HttpResultV2<UserBean>> bindPhone(@Query("code") String code, @Query("phone") String phone,
            @Query("encry") String encry, @Query("action") String action, @Query("jgid") String jgid);


    /**
     * Has the same UserBean result as bindPhone but sends tx_token and carrier in place of code,
     * phone and jgid, so callers pick this variant by which credentials they hold.
     */
    @GET("/login/bind-phone-v2")
    Observable<HttpResultV2<UserBean>> bindPhoneV2(@Query("tx_token") String txToken, @Query("carrier") String carrier, @Query("encry") String encry, @Query("action") String action);


    /**
     * Sends only the referring page name, and the reply is a plain String inside HttpResult with
     * no typed payload to read.
     */
    @GET("/login/record-login-behaviour")
    Observable<HttpResult<String>> recordLoginBehaviour(@Query("referPage") String referPage);

    /**
     * The push switch and the version both travel as strings, so callers must format them before
     * the call; a null for any of the three drops that key from the query.
     */
    @GET("/login/jgid")
    Observable<HttpResult<String>> loginJgid(@Query("jgid") String jgid, @Query("push_switch") String push_switch, @Query("version") String version);

    /**
     * 按完整地址请求
     */
    @GET
    Observable<HttpResultV2<String>> fetchByUrl(@Url String url);

    /**
     * 请求设备号device_id  设备登录登记
     */
    @GET("/login/device-info")
    Observable<HttpResultV2<DeviceInfoBean>> getDeviceInfo(@Query("token") String deviceToken);

    /**
     * 上报spam以及spam的回复
     */
    @GET("/login/spam")
    Observable<HttpResultV2<String>> postSpam(@Query("black_box") String spam, @Query("type") String type);

    /**
     * The Java parameter blackBox is sent under the query key client_model, not black_box, so the
     * server reads it by that name.
     */
    @GET("/login/ad")
    Observable<HttpResultV2<String>> postBaixing(@Query("client_model") String blackBox, @Query("tag") String tag);

    /**
     * 登录信息操作的登记
     */
    @GET("login/login-info")
    Observable<HttpResultV2<String>> postLoginInfo(@Query(value = "info", encoded = true) String info);

    /**
     * 获取登录token和刷新token
     */
    @GET("/login/token")
    Observable<HttpResultV2<LoginTokenBean>> getLoginToken(@Query("client_id") String clientID, @Query("install_time") long installTime,
            @Query("clientChannelData") String clientChannelData, @Query("client_model") String client_model);


    /**
     * Has no parameters, so the request carries nothing beyond what the shared client adds, and
     * the refreshed value comes back as ZzPpuBean inside HttpResultV2.
     */
    @GET("/login/refresh-ppu")
    Observable<HttpResultV2<ZzPpuBean>> refreshPpu();


    /**
     * Bare GET whose CommonDialogBean payload comes back in the V2 envelope, unlike readMsg
     * further down, which uses HttpResult.
     */
    @GET("/my/tip")
    Observable<HttpResultV2<CommonDialogBean>> myTip();

    /**
     * 手机号登录
     */
    @GET("/login/android-app")
    Observable<HttpResultV2<UserBean>> androidAppLogin(@Query("code") String code, @Query("method") String method, @Query("phone") String phone,
            @Query("jgid") String jgid, @Query("encry_data") String encry_data);

    /**
     * 使用login_token自动登录
     */
    @GET("/login/app-auto-login")
    Observable<HttpResultV2<UserBean>> autoLogin(@Query("login_token") String loginToken, @Query("os") String type, @Query("jgid") String jgid);


    /**
     * 绑定卖家手机号
     */
    @GET("/user/user-bind-seller-phone")
    Observable<HttpResultV2<String>> bindSeller(@Query("login_token") String login_token);


    /**
     * 用户退出登录
     */
    @GET("/user/logout")
    Observable<String> userLogout(@Query("jgid") String jgid);

    /**
     * 极光id换取三方的code码
     */
    @GET("/login/android-app")
    Observable<HttpResultV2<UserBean>> loginByJG(@Query("code") String code, @Query("method") String method, @Query("jgid") String jgid);

    /**
     * 发送验证码
     */
    @GET("/user/sendmsg")
    Observable<HttpResult<String>> sendsms(@Query("phone") String phone, @Query("fromApp") String fromApp, @Query("sn") String sn);

    /**
     * 登录
     */
    @POST("/login/app-auto-login-v3")
    Observable<HttpResultV2<UserBean>> loginV3(@Body LoginV3Req req);

    /**
     * 网络身份认证登录
     */
    @POST("/login/national-app")
    Observable<HttpResultV2<UserBean>> cyberIdentityLogin(@Body CyberIdentityLoginReq req);

    /**
     * 校验用户身份
     */
    @GET("/login/check-user-identity")
    Observable<HttpResult<String>> veryfiyLogin(@Query("user_identity") String user_identity, @Query("launchFrom") String launchFrom, @Query("pushSwitchState") String pushSwitchState,
            @Query("track_id") String trackId, @Query("sms_id") String smsId);


    @GET("/cart/list-v2")
    Observable<HttpResultV2<CartListBean>> cartListV2(@QueryMap Map<String, String> param);

    /**
     * 加入购物车
     */
    @GET("/cart/add")
    Observable<HttpResult<CartAddBean>> cartAdd(@Query("product_id") String product_id, @Query("api_ver") String api_ver, @Query("add_from") String add_from,
            @Query("sid") String sid, @Query("live_room_id") String liveRoomId);

    /**
     * The productId is a primitive long, so it is always sent; a value of zero still goes out as
     * productId=0 rather than being omitted.
     */
    @GET("/cart/recom-subscribe")
    Observable<HttpResultV2<String>> recomSubscribe(@Query("productId") long productId);

    /**
     * 获取购物车个数
     */
    @GET("/cart/count")
    Observable<HttpResult<ProductinfoCartCountBean>> cart_count(@Query("api_ver") String apiv);

    /**
     * 下架列表接口
     */
    @GET("/cart/offshelf-list")
    Observable<HttpResultV2<CartOffshelfBean>> offshelfList(@Query("listMode") int listMode);


    /**
     * 购物车删除
     */
    @GET("/cart/delete")
    Observable<HttpResult<String>> deleteCart(@Query("pid") long pid);


    /**
     * 购物车数据埋点采集
     */
    @GET
    Observable<HttpResult<CartCollectData>> cartCollectData(@Url String url);


    /**
     * The FormBody goes out unchanged as an application/x-www-form-urlencoded body with no
     * converter involved, so the caller builds every field itself despite the parameter name
     * formBodyBuilder.
     */
    @POST("/cart/calculate-prices-v2")
    Observable<HttpResultV2<CartPriceBean>> cartCalculatePrice(@Body FormBody formBodyBuilder);

    /**
     * 加入想买单
     */
    @GET("/wishlist/add")
    Observable<HttpResult<String>> addWishList(@Query("pid") long pid, @Query("sourcePath") String sourcePath);


    /**
     * Shares the /order/new path with productinfoOrderId, but this one POSTs a prebuilt form body
     * and expects CartSettlementBean, while the other is a GET with query parameters.
     */
    @POST("/order/new")
    Observable<HttpResult<CartSettlementBean>> cartSettlement(@Body FormBody formBody);

    /**
     * 神策埋点
     */
    @GET("/site/record-param")
    Observable<HttpResult<RecordParamsBean>> recordParams(@Query("url") String url, @Query("pid") String pid, @Query("from_page") String from_page,
            @Query("sourcePath") String sourcePath, @Query("sourceSubPath") String sourceSubPath, @Query("track_id") String track_id, @Query("push_id") String push_id);

    @GET
    Observable<HttpResult<ProductInfoSugesstionBean>> productOtherSugesstion(@Url String url);


    /**
     * The category list arrives as an ArrayList inside HttpResult, so an empty category set still
     * yields a list object rather than a typed wrapper bean.
     */
    @GET("/category/category-datas")
    Observable<HttpResult<ArrayList<CateGoryBean>>> getCateGoryData(@Query("sourcePath") String sourcePath, @Query("api_ver") String api_ver);


    /**
     * 获取品牌信息
     */
    @GET("/brand/info")
    Observable<HttpResult<BrandBean>> brandInfo(@Query("id") String id, @Query("typePath") String typePath, @Query("keyword_from") int keywordFrom);

    /**
     * The ProductModuleReq object is serialized as the request body by whichever converter the
     * Retrofit instance is built with, unlike the form-body POSTs above.
     */
    @POST("/gw/product/module")
    Observable<HttpResultV2<ProductModuleBean>> productModule(@Body ProductModuleReq req);

    /**
     * 商品骨架数据
     */
    @GET("/gw/product/pre-info")
    Observable<HttpResultV2<ProductSkeletonBean>> productPreInfo(@Query("product_id") String productId);

    /**
     * 获取商品详情
     */
    @GET("/product-v3/info")
    Observable<HttpResultV2<ProductInfoBean>> productInfoNew(@Query("productID") String productID, @Query("salog") String salog, @Query("api_ver") String api_ver,
            @Query("viewFrom") String viewFrom, @Query("vfm") String vfm, @Query("sid") String sid, @Query("list_sort") String list_sort,
            @Query("Src_page_id") String Src_page_id, @Query("Src_page_type") String Src_page_type, @Query("push_id") String push_id,
            @Query("positional_order") String positional_order, @Query("source_track_id") String source_track_id, @Query("assembly_id") String assemblyId,
            @Query("shareUserID") String shareUserID, @Query("interfaceSource") int interfaceSource);


    /**
     * app 异步数据接口
     */
    @GET("/product-v3/async")
    Observable<HttpResultV2<ProductInfoAsyncBean>> productInfoAsync(@Query("productID") String productID);

    /**
     * 商品图片
     */
    @GET("/product-v3/images")
    Observable<HttpResultV2<ProductMediaViewInfoBean>> productImages(@Query("productID") String productID);

    /**
     * Takes only the product ID, like the other /product-v3 detail calls, so these requests can be
     * issued side by side for one product page.
     */
    @GET("/product-v3/top-recommend")
    Observable<HttpResultV2<ProductTopImgRecommend>> productTopRecommend(@Query("productID") String productID);

    /**
     * Uses the /product-v2 path but the same productID query key as the v3 calls, with the result
     * typed as ProductTextBannerData.
     */
    @GET("/product-v2/notice")
    Observable<HttpResultV2<ProductTextBannerData>> productNotice(@Query("productID") String productID);

    /**
     * Sends the product identifier under the key id, not productID, so callers must not reuse a
     * productID query map here.
     */
    @GET("/product-v2/discount-bar")
    Observable<HttpResultV2<VoucherModelBean>> productDiscountBar(@Query("id") String id);

    /**
     * The int interfaceSource is always sent, even as 0, while a null id is simply left out of the
     * query.
     */
    @GET("/product-v2/simple-info")
    Observable<HttpResultV2<ProductSimpleInfoBean>> productSimpleInfo(@Query("id") String id, @Query("interfaceSource") int interfaceSource);

    /**
     * Together with consignmentIntroActivity, the only call on an /api/v5 path, and these two are
     * the only ones read through HttpResultV3 rather than the older envelopes.
     */
    @GET("/api/v5/welmenex_user_mall/product/faq")
    Observable<HttpResultV3<ProductFaqBean>> productFaq(@Query("scene") int scene, @Query("productID") String productID);

    /**
     * Shares /help/appraise with appraiseHelp; this variant sends the comment text as the appraise
     * parameter and expects RaiseResultBean back.
     */
    @GET("/help/appraise")
    Observable<HttpResultV2<RaiseResultBean>> appraise(@Query("appraise") String commentText);


    /**
     * Same path as appraise but without the query parameter, and the reply is typed as
     * AppRaiseBean, so the two calls give different shapes from one endpoint.
     */
    @GET("/help/appraise")
    Observable<HttpResultV2<AppRaiseBean>> appraiseHelp();

    /**
     * The query key is spelled sence, and the server receives it under that exact spelling.
     */
    @GET("/mission/active-popup-info")
    Observable<HttpResultV2<SearchResultPopBannerBean>> searchResultPopInfo(@Query("key") String key, @Query("sence") String sence);

    /**
     * Repeats key and sence from searchResultPopInfo and adds subMissionID, and reads a separate
     * time-related bean from /mission/active-popup.
     */
    @GET("/mission/active-popup")
    Observable<HttpResultV2<SearchResultPopBannerTimeBean>> searchResultPopInfoTime(@Query("key") String key, @Query("sence") String sence, @Query("subMissionID") String subMissionID);


    /**
     * 拉起小程序参数 接口
     */
    @GET("/config/wx-v2")
    Observable<HttpResultV2<MiniAppBean>> miniAppParams(@Query("scene") String scene, @Query("productID") Long productId);

    /**
     * Both arguments are strings, including page, so callers convert the page number before
     * calling; a null page leaves that key out.
     */
    @GET("/product/suggestion-bot")
    Observable<HttpResultV2<ProductInfoSugesstionBean>> getProductSuggestionBot(@Query("pid") String pid, @Query("page") String page);

    /**
     * Matches getProductSuggestionBot plus a track_id, with the same ProductInfoSugesstionBean
     * result taken from the -mid path.
     */
    @GET("/product/suggestion-mid")
    Observable<HttpResultV2<ProductInfoSugesstionBean>> getProductSuggestionMid(@Query("pid") String pid, @Query("track_id") String track_id, @Query("page") String page);

    /**
     * 获取商品视频流接口
     */
    @GET("/page/scene-like")
    Observable<HttpResultV2<VideoPreviewBean>> getVideoPreviewBeanList(
            @Query("pid") String pid,
            @Query("type") String type,
            @Query("data_type") String data_type);

    /**
     * 商品视频详情
     */
    @GET("/page/scene-detail")
    Observable<HttpResultV2<VideoPreviewBean>> getVideoPreviewDetail(@Query("pid") String pid);

    /**
     * qa详情页
     */
    @GET("/gw/qa/product-detail")
    Observable<HttpResultV2<QaDetailBean>> getQaDetail(@Query("QAQuestionId") String qaQuestionId);

    /**
     * qa点赞
     */
    @POST("/gw/qa/like")
    Observable<HttpResultV2<String>> qaLike(@Body QaDetailLikeRequestBean req);

    /**
     * 按地址请求搜索结果
     */
    @GET
    Observable<HttpResult<SearchResultBean>> getSearchResultByUrl(@Url String url);

    /**
     * 更换手机号码
     */
    @GET("/user/user-bind-seller-phone-v2")
    Observable<HttpResultV2<String>> changePhoneCode(@Query("tx_token") String tx_token, @Query("carrier") String carrier);

    /**
     * 搜索词列表
     */
    @GET("/search/list")
    Observable<HttpResult<SearchWordBean>> getSearchWordList(@Query("bid") String bid, @Query("keyword_from") int keywordFrom);

    /**
     * 搜索前置接口
     */
    @GET("/search/before-search")
    Observable<HttpResultV2<SearchBeforeBean>> getSearchBefore(@Query("search_word") String search_word, @Query("keyword") String keyword, @Query("track_id") String track_id, @Query("keyword_from") int keywordFrom);

    /**
     * 搜索联想
     */
    @GET("/brand/search-tip")
    Observable<HttpResult<SearchTipBean>> getSearchTip(@Query("q") String q, @Query("keyword_from") int keywordFrom);

    /**
     * 搜索推荐词
     */
    @GET("/search/rec-query-list")
    Observable<HttpResultV2<SearchRecommendBean>> getSearchRecommendBanner(@Query("batchIdx") int batchIdx);

    /**
     * 搜索历史删除
     */
    @GET("/search/delete")
    Observable<HttpResult<String>> deleteSearch(@Query("keywords") String keyword);

    /**
     * 搜索key接口
     */
    @GET("/search/key")
    Observable<HttpResult<SearchKeyBean>> searchKey();

    /**
     * The three mission calls share the same type, subType and productId keys and differ only in
     * path and result type; this one returns a bare String.
     */
    @GET("/mission/record")
    Observable<HttpResultV2<String>> missionRecord(@Query("type") String type, @Query("subType") String subType, @Query("productId") String productId);

    /**
     * Takes the same three keys as missionRecord but reads NewTaskTipBean from /mission/get-tip.
     */
    @GET("/mission/get-tip")
    Observable<HttpResultV2<NewTaskTipBean>> missionTipGet(@Query("type") String type, @Query("subType") String subType, @Query("productId") String productId);

    /**
     * Takes the same three keys again and reads CompleteNewTaskBean from /mission/report.
     */
    @GET("/mission/report")
    Observable<HttpResultV2<CompleteNewTaskBean>> missionTip(@Query("type") String type, @Query("subType") String subType, @Query("productId") String productId);

    /**
     * 启动页接口
     */
    @GET("/config/startup")
    Observable<HttpResultV2<StartupBean>> getStartup();

    /**
     * Parameterless configuration fetch whose IndexAbBean payload comes in the V2 envelope.
     */
    @GET("/config/index-ab")
    Observable<HttpResultV2<IndexAbBean>> configIndexAb();

    /**
     * 获取可访问的域名列表
     */
    @POST("/config/host-lists")
    Observable<HttpResultV2<WebSecureBean>> configHostLists(@Body WebSecureReq req);

    /**
     * 获取检查更新配置
     */
    @GET("/lighthouse/app/appVersion/versionConfig")
    Observable<HttpResultV2<AppUpgradeBean>> appVersionConfig(@Query("platform") String platform, @Query("version") String version,
            @Query("scene") String scene);


    /**
     * 获取搜索默认数据
     */
    @GET("/search/query-list")
    Observable<HttpResultV2<SearchDataBean>> getSearchDefaultData();

    /**
     * 分享上报
     */
    @GET("/share/report")
    Observable<HttpResultV2<String>> shareReport(@Query("url") String url, @Query("type") String type);

    /**
     * Unlike most paths, this one has no leading slash, so Retrofit resolves it against the base
     * URL's own path instead of the host root.
     */
    @GET("share/infos")
    Observable<HttpResultV2<JsShareInfosBean>> shareInfos(@Query("url") String url);


    /**
     * 服务入口
     */
    @GET("/service/info")
    Observable<HttpResultV2<ServiceInfoBean>> getServiceInfo(@Query("scene") String scene, @Query("product_id") String product_id, @Query("utm_term") String utm_term,
            @Query("qa_id") String qa_id);


    /**
     * 分享参数
     */
    @GET("/share/param")
    Observable<HttpResult<JsShareBean>> shareParam(@Query("url") String url, @Query("sid") String sid);

    /**
     * The payload is a List of UserSettingsBean directly inside HttpResultV2, not wrapped in a
     * container bean.
     */
    @GET("/user/get-settings")
    Observable<HttpResultV2<List<UserSettingsBean>>> getUserSettings();

    /**
     * 用户中心首页
     */
    @GET("/my/base-info")
    Observable<HttpResultV2<MineBaseInfoBean>> myBaseInfo();

    //用户中心
    @GET("/my/page-infos-v5")
    Observable<HttpResultV2<MineUserInfoBean>> myPageInfosV5();

    //用户token判断
    @GET("/user/info")
    Observable<HttpResult<UserInfoBean>> getUserInfoJc();

    /**
     * Parameterless GET whose MinePageToHandle payload comes in the V2 envelope, next to the other
     * /my calls.
     */
    @GET("/my/page-to-handle")
    Observable<HttpResultV2<MinePageToHandle>> getMinePageToHandleJc();

    /**
     * 设置消息已读
     */
    @GET("/my/read-msg")
    Observable<HttpResult<String>> readMsg(@Query("msg_id") String msgId);

    //检验报告
    @GET("/product-v3/appraisal-report")
    Observable<HttpResultV2<AppraisalReport>> getMineQualityReportJc(@Query("productID") String productID);

    /**
     * Parameterless GET returning ShortcutBean in the V2 envelope from /config/shortcut.
     */
    @GET("/config/shortcut")
    Observable<HttpResultV2<ShortcutBean>> configShortcut();

    /**
     * 获取App配置
     */
    @GET("/config/androidapp")
    Observable<HttpResult<ConfigBean>> configAndroidApp(@Query("version") String versionNow, @Query("keywords") String keywordFrom);


    /**
     * 私域运营相关接口
     */
    @GET("/config/bind-saler")
    Observable<HttpResultV2<BindWeChatServiceBean>> bindWXService(@Query("productID") String productID, @Query("salerID") String salerID, @Query("bindType") String bindType);


    /**
     * 直播订阅
     */
    @GET("/product/live-subscribe")
    Observable<HttpResult<String>> subscribeLiveGP(@Query("pid") String pid, @Query("unsub") String unsub, @Query("viewFrom") String viewFrom, @Query("recomRoomId") long recomRoomId);

    /**
     * 秒杀提醒
     */
    @GET("/product/sec-kill-remind")
    Observable<HttpResultV2<String>> secKillRemind(@Query("pid") String pid);


    /**
     * 想卖浮层
     */
    @GET("/float/want-sell")
    Observable<HttpResultV2<WantSellBean>> getUserCenterWantSellBean(@Query("pageType") String pageType, @Query("productId") String productId, @Query("brandId") String brandId,
            @Query("firstLevelCatIds") String firstLevelCatIds);

    /**
     * All four arguments are strings, and any passed as null are omitted, so a layer request
     * without a voucher sends only page and productId.
     */
    @GET("/float/layer")
    Observable<HttpResultV2<NewFloatBean>> floatLayer(@Query("page") String page, @Query("productId") String productId,
            @Query("voucherId") String voucherId, @Query("voucherType") String voucherType);

    /**
     * Sends only the page name and reads a NewUserReturn payload from the site float-ad path.
     */
    @GET("/site/float-ad")
    Observable<HttpResultV2<NewUserReturn>> siteFloatAd(@Query("page") String page);

    /**
     * Uses the older HttpResult envelope, unlike most /site and /config calls here, with the
     * version passed as a string.
     */
    @GET("/site/top-navs")
    Observable<HttpResult<TopNavBean>> siteTopNavs(@Query("version") String version);

    /**
     * 活动 - 发放优惠券
     */
    @GET("/voucher/get-by-code")
    Observable<HttpResult<ReceiveVoucherRst>> receiveVoucher(@Query("code") String code, @Query("type") int type,
            @Query("scene") String scene);

    /**
     * The scene value is fixed in the path's query string, so the method takes no arguments and
     * always requests scene=detail.
     */
    @GET("/voucher/get-newborn-voucher?scene=detail")
    Observable<HttpResultV2<String>> getNewbornVoucher();

    /**
     * The userGroup value is fixed in the path, so this call always sends userGroup=expired.
     */
    @GET("/new-user/get?userGroup=expired")
    Observable<HttpResultV2<String>> newUserExpired();

    /**
     * Both type and from are fixed in the path, so every call sends type=new&from=detail.
     */
    @GET("/util/index-new-user-return?type=new&from=detail")
    Observable<HttpResultV2<String>> newUserReturnDetail();

    /**
     * Sends the product ID and scene, and the PromoCodeBean result comes in the V2 envelope.
     */
    @GET("/promocode/detail-send")
    Observable<HttpResultV2<PromoCodeBean>> promoCodeDetailSend(@Query("product_id") String productId, @Query("scene") String scene);

    /**
     * Takes no arguments, and the reply is only a String inside HttpResultV2.
     */
    @GET("/promocode/layer-close")
    Observable<HttpResultV2<String>> promoCodeLayerClose();

    /**
     * Sends only the type value to /activity-egg/call-back and reads back a String.
     */
    @GET("/activity-egg/call-back")
    Observable<HttpResultV2<String>> getProductType(@Query("type") String type);

    /**
     * 商品瑕疵
     */
    @GET("/gw/goods/goods-defects")
    Observable<HttpResultV2<ProductFlawBean>> getProductFlaw(@Query("pid") String pid, @Query("ver") String ver, @Query("flawAB") String flawAB);

    /**
     * 加入想买单
     */
    @GET("/wishlist/add")
    Observable<HttpResult<ArrayList<String>>> wishlistAdd(@Query("pid") String pid, @Query("api_ver") String apiVer, @Query("vfm") String vfm,
            @Query("sid") String sid, @Query("sourcePath") String sourcePath);

    /**
     * 移出想买单
     */
    @GET("/wishlist/delete")
    Observable<HttpResult<String>> wishlistDelete(@Query("pid") String pid, @Query("api_ver") String apiVer, @Query("vfm") String vfm,
            @Query("sid") String sid);

    /**
     * 详情页弹出的商家商品名片接口
     *
     * @param productID 商品ID
     */
    @GET("/product-v3/seller-info")
    Observable<HttpResultV2<ProductSellerInfoBean>> productSellerInfo(@Query("productID") String productID, @Query("interfaceSource") int interfaceSource);


    /**
     * 商品点赞
     *
     * @param wearID 穿戴ID
     */
    @GET("/product-v2/like-num-inc")
    Observable<HttpResultV2<String>> productlikeNumInc(@Query("wearID") String wearID);

    /**
     * 编辑笔记点赞
     */
    @GET("/editor-note/like")
    Observable<HttpResultV2<EditorNoteLikeBean>> editorNoteLike(@Query("is_like") int isLike, @Query("product_id") String productId);

    /**
     * 卖家弹窗
     */
    @GET("/api/seller/list-pop")
    Observable<HttpResult<SellerListPopBean>> sellerListPop(@Query("queryMode") int queryMode,@Query("sourcePath") String sourcePath);

    /**
     * 卖闲置 -- 卖家首页数据; the router parameters go in the query.
     */
    @GET("/seller/index")
    Observable<HttpResultV2<SellerModelBean>> getSellerData(@QueryMap Map<String, String> param);

    /**
     * Parameterless seller-page call whose result is typed as SellerPopCenterTips.
     */
    @GET("/seller/sell-pop")
    Observable<HttpResultV2<SellerPopCenterTips>> sellerSellPop();

    /**
     * Parameterless call on the /seller-product path whose result is typed as SellerPopRightTips.
     */
    @GET("/seller-product/pop")
    Observable<HttpResultV2<SellerPopRightTips>> sellerProductPop();

    /**
     * Like productFaq, this call is on the /api/v5 path family and is read through HttpResultV3.
     */
    @GET("/api/v5/welmenex_user_mall/consignment/intro-activity")
    Observable<HttpResultV3<SellerDialogBean>> consignmentIntroActivity();


    /**
     * 获取商品点赞数信息
     */
    @GET("/product-v2/wear-info")
    Observable<HttpResultV2<ProductWearInfoBean>> productWearInfo(@Query("productID") String productID);

    /**
     * 反馈商品无货
     */
    @GET("/gw/cancel-report")
    Observable<HttpResultV2<String>> productNoStock(@Query("product_id") String product_id, @Query("reason_type") int reason_type);

    /**
     * Posts a ServiceTipClickReportRequestBean as a converter-serialized body, unlike
     * productNoStock above, which sends product_id and reason_type as GET query parameters.
     */
    @POST("/gw/product/tr/cancel")
    Observable<HttpResultV2<String>> productNoStockNew(@Body ServiceTipClickReportRequestBean serviceTipClickReportRequestBean);

    /**
     * 生成商品的订单号
     */
    @GET("/order/new")
    Observable<HttpResult<ProductinfoOrderIdBean>> productinfoOrderId(@Query("pids") String pids, @Query("api_ver") String api_ver,
            @Query("voucher_id") String voucher_id, @Query("voucher_type") String voucher_type,
            @Query("voucher_group_id") String voucher_group_id, @Query("default_pay_for") final String default_pay_for,
            @Query("refer") String refer, @Query("sid") String sid);

    /**
     * Returns the same ProductInfoBean type as productInfoNew, so code that displays product
     * detail can also take an order item snapshot located by oid and order_item_id.
     */
    @GET("/order/item-snapshot")
    Observable<HttpResultV2<ProductInfoBean>> orderItemSnapshot(@Query("oid") String oid, @Query("order_item_id") String order_item_id);

    /**
     * 根据分类获取品牌信息
     */
    @GET("/brand/category-list-v2")
    Observable<HttpResultV2<CateBrandListBean>> categoryBrandList(@Query("api_ver") String api_ver);

    /**
     * Sends one type string, so each configuration group needs its own call.
     */
    @GET("/config/public-config")
    Observable<HttpResultV2<PublicConfigBean>> publicConfig(@Query("type") String type);

    /**
     * 回收规则
     */
    @GET("/recycle/rule-create")
    Observable<HttpResultV2<RecycleRuleCreateBean>> recycleRuleCreate(@QueryMap Map<String, String> param);

    @GET
    Observable<HttpResultV2<RecycleRuleCreateBean>> recycleRuleCreateByUrl(@Url String url);

    /**
     * Sends only the recycle category and reads RecycleBlemishBean in the V2 envelope.
     */
    @GET("/recycle/blemish-list")
    Observable<HttpResultV2<RecycleBlemishBean>> recycleBlemishList(@Query("recycle_cate") String recycleCate);

    /**
     * 获取七牛上传token
     */
    @HTTP(method = "GET", path = "http://upload.example/qiniu/token")
    Observable<UploadTokenResult> getUploadToken(@Query("bucket") String bucket);

    /**
     * Sends the item type and item ID as strings, and the reply is only a String status.
     */
    @GET("/report/add")
    Observable<HttpResultV2<String>> reportAdd(@Query("item_type") String itemType, @Query("item_id") String itemId);

    /**
     * Parameterless GET returning FirstpageLivePopData in the V2 envelope.
     */
    @GET("/live/popup")
    Observable<HttpResultV2<FirstpageLivePopData>> livePopup();

    /**
     * The tabs come back as a List of LiveBTabBean directly inside HttpResultV2.
     */
    @GET("/live/tab")
    Observable<HttpResultV2<List<LiveBTabBean>>> liveTab();

    /**
     * The page number is a primitive int and is always sent, and the rooms come back as an
     * ArrayList of LiveRoomBean inside the older HttpResult envelope.
     */
    @GET("/live/rooms")
    Observable<HttpResult<ArrayList<LiveRoomBean>>> liveRooms(@Query("page") int page);

    /**
     * Takes only productID, like the other /product-v3 calls, and returns ProductPromotionBean.
     */
    @GET("/product-v3/promotion")
    Observable<HttpResultV2<ProductPromotionBean>> productPromotion(@Query("productID") String productID);


    /**
     * 获取短链接
     */
    @GET("/util/short-url")
    Observable<HttpResultV2<ShortUrlBean>> productQrCode();


    /**
     * 点赞
     **/
    @POST("/product-v3/set-good")
    Observable<HttpResultV2<ProductVideoZan>> setGood(@Body ProductVideoZanReq goodReq);
}
