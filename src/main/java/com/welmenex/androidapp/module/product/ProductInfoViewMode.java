/*
 * Holds the product detail page's network state: each public or package method starts Retrofit
 * requests that run on the io scheduler and post their results on the main thread into
 * MutableLiveData fields that the page observes, with a shared loading flag raised and lowered
 * around some of them. loadProductDetail is the central path. It sends one shared base-info
 * request, subscribes to it directly for productInfoLive, and zips it with the flaw and top-image
 * requests into mergedInfoLive. It also zips the base info with several side requests into
 * subInfoLive. Side requests mostly turn failures into empty results so a zip still emits. Media
 * info is fetched at most once and attached to whichever base-info bean is present when both have
 * arrived.
 */
package com.welmenex.androidapp.module.product;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.AppraisalReport;
import com.welmenex.androidapp.bean.Base_Bean;
import com.welmenex.androidapp.bean.CartAddBean;
import com.welmenex.androidapp.bean.JsJumpSaData;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.MiniAppBean;
import com.welmenex.androidapp.bean.ProductAddCartBean;
import com.welmenex.androidapp.bean.ProductFaqBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoAsyncBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductLiveSubBean;
import com.welmenex.androidapp.bean.ProductMediaViewInfoBean;
import com.welmenex.androidapp.bean.ProductModuleBean;
import com.welmenex.androidapp.bean.ProductModuleReq;
import com.welmenex.androidapp.bean.ProductPromotionBean;
import com.welmenex.androidapp.bean.ProductSellerInfoBean;
import com.welmenex.androidapp.bean.ProductSimpleInfoBean;
import com.welmenex.androidapp.bean.ProductSkeletonBean;
import com.welmenex.androidapp.bean.ProductSubInfoBean;
import com.welmenex.androidapp.bean.ProductTextBannerData;
import com.welmenex.androidapp.bean.ProductTopImgRecommend;
import com.welmenex.androidapp.bean.PromoCodeBean;
import com.welmenex.androidapp.bean.RecycleRuleCreateBean;
import com.welmenex.androidapp.bean.ServiceTipBean;
import com.welmenex.androidapp.bean.ServiceTipClickReportRequestBean;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.androidapp.module.product.timing.PageLoadTimer;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.HttpResultV3;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Failure callbacks post null to the matching LiveData in most methods, so observers must treat
 * null as "nothing to show". Methods whose failure only logs leave their LiveData at its previous
 * value.
 */
final public class ProductInfoViewMode extends BaseViewModel {

    /**
     * Cache of the one successful media reply. requestMediaInfo and the base-info success handler
     * both read it so that either arrival order ends with the media attached to the product bean.
     */
    private ProductMediaViewInfoBean mediaViewInfoBean;
    /**
     * True while a media request is in flight. Together with the cache, it stops requestMediaInfo
     * from issuing a second request.
     */
    private boolean mediaRequesting = false;
    /**
     * Fed only by the standalone base-info subscription. It receives the bean as soon as that
     * request succeeds, before the zipped flaw, top-image and sub-info data are merged in.
     */
    public final MutableLiveData<ProductInfoBean> productInfoLive = new MutableLiveData<>();
    public final MutableLiveData<ProductSubInfoBean> subInfoLive = new MutableLiveData<>();
    /**
     * Receives the base-info bean with flaw and top-image data set on it, or null when the base
     * info itself fails.
     */
    public final MutableLiveData<ProductInfoBean> mergedInfoLive = new MutableLiveData<>();

    /**
     * Product status from requestProductStatus. It is never updated for snapshots, or when a reply
     * carries no data.
     */
    public final MutableLiveData<ProductSimpleInfoBean> simpleInfoLive = new MutableLiveData<>();
    public final MutableLiveData<ProductInfoSugesstionBean> relatedProductsLive = new MutableLiveData<>();
    /**
     * Paged counterpart of relatedProductsLive, filled by requestMoreLikePage for any page number.
     */
    public final MutableLiveData<ProductInfoSugesstionBean> relatedProductsPageLive = new MutableLiveData<>();
    public final MutableLiveData<VoucherModelBean> vouchersLive = new MutableLiveData<>();
    /**
     * True after a successful wishlist add and false after a successful delete. Failures leave it
     * unchanged.
     */
    public final MutableLiveData<Boolean> collectedLive = new MutableLiveData<>();
    public final MutableLiveData<Base_Bean> seckillReminderLive = new MutableLiveData<>();
    public final MutableLiveData<ProductAddCartBean> addCartLive = new MutableLiveData<>();
    public final MutableLiveData<ProductLiveSubBean> liveSubscribeLive = new MutableLiveData<>();
    public final MutableLiveData<ProductTextBannerData> bannerLive = new MutableLiveData<>();
    public final MutableLiveData<MiniAppBean> miniAppLive = new MutableLiveData<>();
    public final MutableLiveData<ProductInfoSugesstionBean> seeAlsoLive = new MutableLiveData<>();
    public final MutableLiveData<JsShareBean> shareInfoLive = new MutableLiveData<>();
    public final MutableLiveData<WantSellBean.ContentBean> wantSellLive = new MutableLiveData<>();
    public final MutableLiveData<ServiceTipBean> serviceTipLive = new MutableLiveData<>();

    /**
     * Lightweight preview data from requestSkeleton. It is set only on a successful reply with
     * data and never cleared.
     */
    public final MutableLiveData<ProductSkeletonBean> skeletonLive = new MutableLiveData<>();

    /**
     * Bound through doOnEach, so it runs for every notification: next, completed or error. The
     * flag is therefore reset whether the media request succeeds or fails.
     */
    private void clearMediaRequesting(final Notification notification) {
        mediaRequesting = false;
    }

    /**
     * Error path of the zip feeding mergedInfoLive. That zip fails when the base-info request
     * fails, because flaw and top-image failures are already turned into empty results.
     */
    private void onTopImgRecommendError(Throwable throwable) {
        logError(throwable, "商详页请求头图推荐模块失败");
        mergedInfoLive.setValue(null);
    }

    /**
     * Lowers the loading flag. It posts null instead of the bundle when the base info produced no
     * product bean, so observers can test the bundle against null alone.
     */
    private void onSubInfoLoaded(ProductSubInfoBean productSubInfoBean) {
        getLoadingLiveData().setValue(false);
        if (productSubInfoBean.getProductInfoBean() == null) {
            subInfoLive.setValue(null);
        } else {
            subInfoLive.setValue(productSubInfoBean);
        }
    }

    /**
     * Reached when the base-info or appraisal request fails. Those are the zipped sources that
     * convert errors into ConnectException instead of empty results.
     */
    private void onSubInfoError(Throwable throwable) {
        getLoadingLiveData().setValue(false);
        logError(throwable, "商详页合并请求其他接口失败");
        subInfoLive.setValue(null);
    }

    /**
     * Async product data. A failure becomes an empty result so the sub-info zip still emits.
     */
    private Observable<HttpResultV2<ProductInfoAsyncBean>> requestAsyncInfo(final String id) {
        return RetrofitClientManager.getApiService().productInfoAsync(id).onErrorReturn(this::onAsyncInfoError);
    }

    /**
     * Raw HttpResultV2 so the method reference fits onErrorReturn for the typed observable. The
     * empty result's getData() is what the zip then stores.
     */
    private HttpResultV2 onAsyncInfoError(Throwable throwable) {
        logError(throwable, "商详页请求异步数据接口失败");
        return new HttpResultV2<>();
    }

    /**
     * Shared because the same observable is zipped twice in loadProductDetail. Subscribers
     * attached while the request is active get one response instead of two separate requests. The
     * app version and the fixed group value are sent with the product id.
     */
    private Observable<HttpResultV2<ProductFlawBean>> requestGoodsFlaw(final String id) {
        String currentAppVersion = UserSession.getAppVersion();
        return RetrofitClientManager.getApiService().getProductFlaw(id, currentAppVersion, "groupB")
                .onErrorReturn(this::onGoodsFlawError).share();
    }

    /**
     * Empty fallback, so a flaw failure never fails either zip that uses requestFlaw.
     */
    private HttpResultV2 onGoodsFlawError(Throwable throwable) {
        logError(throwable, "商详页请求商品瑕疵接口失败");
        return new HttpResultV2<>();
    }

    /**
     * verify runs on each reply before the fallback. Anything it throws is turned into an empty
     * HttpResultV3 by onErrorReturn, just like a network failure.
     */
    private Observable<HttpResultV3<ProductFaqBean>> requestFaq(String productId) {
        return RetrofitClientManager.getApiService()
                .productFaq(1, productId)
                .doOnNext(HttpResultV3::verify)
                .onErrorReturn(this::onFaqError);
    }

    private HttpResultV3 onFaqError(Throwable throwable) {
        logError(throwable, "商详页请求FAQ接口失败");
        return new HttpResultV3<>();
    }

    /**
     * Fetches the promo code for this product with a fixed page source value. A failure degrades
     * to an empty result.
     */
    private Observable<HttpResultV2<PromoCodeBean>> requestPromoCode(String productId) {
        return RetrofitClientManager
                .getApiService()
                .promoCodeDetailSend(productId, "product_detail")
                .onErrorReturn(this::onPromoCodeError);
    }

    private HttpResultV2 onPromoCodeError(Throwable throwable) {
        logError(throwable, "商详页请求商品优惠码接口失败");
        return new HttpResultV2<>();
    }

    /**
     * The order source is passed through unchanged from loadProductDetail's orderSource argument.
     */
    @NonNull
    private Observable<HttpResultV2<ProductSellerInfoBean>> requestSellerInfo(final String id, final int goodsOrderSource) {
        return RetrofitClientManager.getApiService().productSellerInfo(id, goodsOrderSource)
                .onErrorReturn(this::onSellerInfoError);
    }

    private HttpResultV2 onSellerInfoError(Throwable throwable) {
        logError(throwable, "商详页请求商品卖家信息接口失败");
        return new HttpResultV2<>();
    }

    /**
     * Snapshots skip the network and emit one empty result immediately, so the zip still gets a
     * value from this source.
     */
    private Observable<HttpResultV2<ProductTopImgRecommend>> requestTopImgRecommend(final String productId, final boolean isSnapshot) {
        if (isSnapshot) {
            return Observable.just(new HttpResultV2<>());
        }
        return RetrofitClientManager.getApiService()
                .productTopRecommend(productId).onErrorReturn(this::onTopImgError);
    }

    /**
     * Same snapshot short-circuit as the top-image request: an empty result stands in for the
     * reply so the sub-info zip is not held up.
     */
    @NonNull
    private Observable<HttpResultV2<ProductPromotionBean>> requestPromotion(String productId, boolean isSnapshot) {
        if (isSnapshot) {
            return Observable.just(new HttpResultV2<>());
        }
        return RetrofitClientManager.getApiService()
                .productPromotion(productId)
                .onErrorReturn(this::onPromotionError);
    }

    private HttpResultV2 onPromotionError(Throwable throwable) {
        logError(throwable, "商详页请求优惠信息接口失败");
        return new HttpResultV2<>();
    }

    private HttpResultV2 onTopImgError(Throwable throwable) {
        logError(throwable, "商详页请求头图推荐模块接口失败");
        return new HttpResultV2<>();
    }

    /**
     * Snapshots return without posting, so simpleInfoLive keeps its previous value.
     */
    public void requestProductStatus(final String id,boolean isSnapshot, int from) {
        if (isSnapshot) {
            return;
        }
        RetrofitClientManager.getApiService().productSimpleInfo(id, from)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductSimpleInfoBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        logError(e,"商详页请求商品状态失败");
                        simpleInfoLive.setValue(null);
                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductSimpleInfoBean> httpResultV2) {
                        // A reply without data posts nothing. The server code and message are
                        // copied onto the bean so observers can inspect them.
                        if (httpResultV2.getData() != null) {
                            ProductSimpleInfoBean d = httpResultV2.getData();
                            d.setBean_code(httpResultV2.getRet_code());
                            d.setBean_msg(httpResultV2.getRet_msg());
                            simpleInfoLive.setValue(d);
                        }
                    }
                });
    }

    /**
     * 请求 banner 数据
     *
     * @param src_page_id 请求的id
     */
    void requestBanner(String src_page_id) {
        RetrofitClientManager.getApiService().productNotice(src_page_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductTextBannerData>() {
                    @Override
                    public void onSuccess(final HttpResultV2<ProductTextBannerData> result) {
                        // A reply without data posts null, like a failure. The copied code and
                        // message let observers tell a server-side failure apart from data.
                        ProductTextBannerData d = result.getData();
                        if (d == null) {
                            bannerLive.setValue(null);
                            return;
                        }
                        d.setBean_code(result.getRet_code());
                        d.setBean_msg(result.getRet_msg());
                        bannerLive.setValue(d);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        logError(e,"商详页获取Banner失败");
                        bannerLive.setValue(null);
                    }
                });
    }

    /**
     * 上报商品类型（仅登录时）
     *
     */
    public void reportProductType(final String product_type) {
        // Nothing is sent for a guest session. Both callbacks are empty, so the outcome of the
        // report is ignored.
        if (!UserSession.isLoggedIn()){
            return;
        }
        RetrofitClientManager.getApiService().getProductType(product_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onSuccess(final HttpResultV2<String> result) {

                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * 获取服务弹窗信息
     *
     * @param productId 商品id
     * @param isSnapshot 是否是快照
     * @param callback 回调
     */
    public void requestServiceTip(String productId, boolean isSnapshot, @Nullable Action1<ServiceTipBean> callback) {
        // For snapshots and request failures the optional callback still fires, with null, so a
        // caller waiting on it always gets an answer.
        if (isSnapshot) {
            Optional.ofNullable(callback).ifPresent(
                    u -> u.call(null));
            return;
        }
        // An id that fails to parse becomes 0 and is still sent in the module request.
        long id = NumberUtils.parseLong(productId, 0L);
        ProductModuleReq req = new ProductModuleReq(
                id,
                "goodsDetail",
                "detail",
                "商品详情页");
        RetrofitClientManager.getApiService().productModule(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductModuleBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        serviceTipLive.setValue(null);
                        Optional.ofNullable(callback).ifPresent(
                                u -> u.call(null));
                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductModuleBean> httpResultV2) {
                        // The chain yields null if the reply is null, unsuccessful, has no data or
                        // has no tip. The same value goes to both the LiveData and the callback.
                        ServiceTipBean tip = Optional.ofNullable(httpResultV2)
                                .filter(HttpResultV2::isSuccess)
                                .map(HttpResultV2::getData)
                                .map(ProductModuleBean::getTrChat)
                                .orElse(null);
                        serviceTipLive.setValue(tip);
                        Optional.ofNullable(callback)
                                .ifPresent(cb -> cb.call(tip));
                    }
                });
    }

    /**
     * 请求 share info
     *
     * @param id      id
     * @param vfromId vfromId
     */
    public void requestShareInfo(final String id, final String vfromId) {
        // The share URL is built from the current web host, for example host +
        // "/product/view?id=123" for id "123".
        String shareUrl = AppEnvManager.getInstance().getWebHost() + "/product/view?id=" + id;
        RetrofitClientManager.getApiService().shareParam(shareUrl, vfromId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<JsShareBean>() {
                    @Override
                    public void onSuccess(final HttpResult<JsShareBean> result) {
                        // Null, unsuccessful and data-less replies all collapse to null, the same
                        // as a network failure.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            shareInfoLive.setValue(null);
                        } else {
                            shareInfoLive.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        shareInfoLive.setValue(null);
                    }
                });
    }

    /**
     * 商详页的看了又看模块查询
     */
    void requestSeeAlso(final String productId, final String from) {
        RetrofitClientManager.getApiService().getProductSuggestionBot(productId, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {
                    @Override
                    public void onSuccess(final HttpResultV2<ProductInfoSugesstionBean> result) {
                        // The whole result object, which may be null, is passed to the log for
                        // diagnosis.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            seeAlsoLive.setValue(null);
                            AppLogger.e("", "商详页请求看了又看接口失败: {0}", result);
                        } else {
                            seeAlsoLive.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页请求看了又看接口失败");
                        seeAlsoLive.setValue(null);
                    }
                });
    }

    /**
     * 商详页的相关推荐模块查询
     */
    void requestMoreLike(final String productId) {
        // Always requests page "1". Later pages go through requestMoreLikePage.
        RetrofitClientManager.getApiService().getProductSuggestionMid(productId, "detail_bot_morelike", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {
                    @Override
                    public void onSuccess(final HttpResultV2<ProductInfoSugesstionBean> result) {
                        // The loading flag is cleared here but not on failure, where only a log
                        // entry is written and relatedProductsLive keeps its previous value.
                        getLoadingLiveData().setValue(false);
                        ProductInfoSugesstionBean data = result.getData();
                        if (data == null) {
                            relatedProductsLive.setValue(null);
                            return;
                        }
                        data.setBean_code(result.getRet_code());
                        data.setBean_msg(result.getRet_msg());
                        relatedProductsLive.setValue(data);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页请求相关推荐失败");
                    }
                });
    }

    /**
     * 商详页的相关推荐模块查询
     */
    public void requestMoreLikePage(final String productId, final int pageNo) {
        // The page number is sent as its decimal string, so pageNo 3 becomes "3".
        RetrofitClientManager.getApiService().getProductSuggestionMid(productId, "detail_bot_morelike",
                String.valueOf(pageNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {
                    @Override
                    public void onSuccess(final HttpResultV2<ProductInfoSugesstionBean> result) {
                        getLoadingLiveData().setValue(false);
                        if (result == null || !result.isSuccess()) {
                            relatedProductsPageLive.setValue(null);
                        } else {
                            relatedProductsPageLive.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        // For a 429 failure the server's message is shown as a toast before null
                        // is posted. Other failures post null silently.
                        if (e.code == 429) {
                            ToastUtils.showShortToast(e.msg);
                        }
                        relatedProductsPageLive.setValue(null);
                    }
                });
    }

    /**
     * 请求优惠券列表
     */
    void requestVouchers(final String productId) {
        // Raised before the request. Both the success and failure callbacks lower it again.
        getLoadingLiveData().setValue(true);
        RetrofitClientManager.getApiService().productDiscountBar(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<VoucherModelBean>() {
                    @Override
                    public void onSuccess(final HttpResultV2<VoucherModelBean> result) {
                        getLoadingLiveData().setValue(false);
                        VoucherModelBean data = result.getData();
                        if (data == null) {
                            vouchersLive.setValue(null);
                            return;
                        }
                        data.setBean_code(result.getRet_code());
                        data.setBean_msg(result.getRet_msg());
                        vouchersLive.setValue(data);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        getLoadingLiveData().setValue(false);
                        logError(e, "商详页请求优惠券列表失败");
                    }
                });
    }

    /**
     * 请求想卖信息
     */
    public void requestWantSell(final String id) {
        RetrofitClientManager.getApiService().getUserCenterWantSellBean("productDetail", id, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<WantSellBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<WantSellBean> result) {
                        // Any missing level, from the result down to its content, yields null so
                        // observers see one empty case.
                        if (result == null || !result.isSuccess() ||
                                result.getData() == null || result.getData().getContent() == null) {
                            wantSellLive.setValue(null);
                        } else {
                            wantSellLive.setValue(result.getData().getContent());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        wantSellLive.setValue(null);
                    }
                });
    }

    /**
     * 商详页预约直播间
     */
    public void reserveLiveRoom(String productId,
                                String action,
                                String from,
                                boolean isBottom,
                                long roomId) {
        // The live-room id is sent alongside the product, action and source.
        RetrofitClientManager.getApiService().subscribeLiveGP(productId,
                action,
                from,
                roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccess(final HttpResult<String> result) {
                        // The bean's code is "200" only when the reply succeeds. Otherwise it
                        // stays unset, so observers test the code rather than the message.
                        ProductLiveSubBean bean = new ProductLiveSubBean();
                        if (result.isSuccess()) {
                            bean.setBean_code("200");
                        }
                        bean.setBottom(isBottom);
                        // The subscribe flag is true only when the action string is exactly "0".
                        // isBottom is echoed back so the observer knows which entry point
                        // triggered the call.
                        bean.setSubscribeAction(TextUtils.equals(action,"0"));
                        bean.setBean_msg(result.getMessage());
                        liveSubscribeLive.setValue(bean);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页操作预约失败");
                    }
                });
    }

    /**
     * 添加到购物车
     *
     * @param id              商品Id
     * @param vfromId         from
     * @param autoBuy         是否直接购买
     * @param defaultPay      默认支付方式
     * @param liveRoomId      直播间id
     */
    public void addToCart(final String id,
                          final String vfromId,
                          final boolean autoBuy,
                          String defaultPay,
                          String liveRoomId) {
        getLoadingLiveData().setValue(true);
        // The buy mode is "auto" when buying directly and "detail" otherwise, so autoBuy true
        // sends "auto".
        String autoBuyArgs = autoBuy ? "auto" : "detail";
        RetrofitClientManager.getApiService().cartAdd(id, "2", autoBuyArgs, vfromId, liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<CartAddBean>() {
                    @Override
                    public void onSuccess(final HttpResult<CartAddBean> result) {
                        getLoadingLiveData().setValue(false);
                        ProductAddCartBean bean = new ProductAddCartBean();
                        bean.setBuy(autoBuy);
                        bean.setDefaultPay(defaultPay);
                        // As with the live-room bean, "200" is set only on success. The server
                        // message is copied in either case.
                        if (result.isSuccess()) {
                            bean.setBean_code("200");
                        }
                        bean.setBean_msg(result.getMessage());
                        addCartLive.setValue(bean);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        getLoadingLiveData().setValue(false);
                        logError(e, "商详页添加到购物车失败");
                        // The failure path posts a bean with no code or message, which observers
                        // see as a non-200 result.
                        ProductAddCartBean bean = new ProductAddCartBean();
                        addCartLive.setValue(bean);
                    }
                });
    }

    /**
     * 商品收藏
     *
     * @param id         id
     * @param vfm        vfm
     * @param sid        sid
     * @param sourcePath 商品来源
     */
    public void collectProduct(final String id,
                               final String vfm,
                               final String sid,
                               final String sourcePath) {
        RetrofitClientManager.getApiService().wishlistAdd(id, "2", vfm, sid, sourcePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ArrayList<String>>() {
                    @Override
                    public void onSuccess(final HttpResult<ArrayList<String>> result) {
                        // A null result does nothing. An unsuccessful one shows a fixed toast and
                        // leaves collectedLive unchanged.
                        if (result != null) {
                            if (result.isSuccess()) {
                                collectedLive.setValue(true);
                            } else {
                                ToastUtils.showShortToast("该状态不支持收藏");
                            }
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页收藏商品失败");
                    }
                });
    }

    /**
     * 跳转回收规则
     */
    public void openRecycleRule(final Activity activity, final String productId, final String enjoyRule) {
        getLoadingLiveData().setValue(true);
        // enjoyRule is appended to the web host to form the URL the server resolves. For example,
        // a host plus "/rule" is sent as one string.
        RetrofitClientManager.getApiService().recycleRuleCreateByUrl(AppEnvManager.getInstance().getWebHost() + enjoyRule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<RecycleRuleCreateBean>() {

                    @Override
                    public void onSuccess(final HttpResultV2<RecycleRuleCreateBean> result) {
                        getLoadingLiveData().setValue(false);
                        // The loading flag has already been cleared, so a missing result or
                        // missing data ends the call with no feedback.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        RecycleRuleCreateBean data = result.getData();
                        if (result.isSuccess()) {
                            IntentRouter.openWebUrl(activity, data.getLink());
                        } else {
                            // Among failures, code "400200" opens the recycle camera with the
                            // reply's parameters. Every other failure code shows the server
                            // message.
                            if (TextUtils.equals(result.getRet_code(), "400200")) {
                                IntentRouter.openRecycleCamera(activity, data.getJsbparams(), null);
                            } else {
                                ToastUtils.showShortToast(result.getRet_msg());
                            }
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        getLoadingLiveData().setValue(false);
                        ToastUtils.showShortToast(e.msg);
                    }
                });
    }

    /**
     * 取消商品收藏
     *
     * @param id         id
     * @param vfm        vfm
     * @param sid        sid
     */
    public void cancelCollect(final String id,
                              final String vfm,
                              final String sid) {
        RetrofitClientManager.getApiService().wishlistDelete(id, "2", vfm, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccess(final HttpResult<String> result) {
                        // Only a successful delete posts false. A null or unsuccessful result
                        // changes nothing.
                        if (result != null && result.isSuccess()) {
                            collectedLive.setValue(false);
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页取消收藏失败");
                    }
                });
    }

    /**
     * 请求商品媒体信息，只请求一次
     */
    public void requestMediaInfo(final String id) {
        // Skipped while a request is pending or once a reply has been cached. A failed request
        // caches nothing, so a later call can try again.
        if (mediaRequesting || mediaViewInfoBean != null) {
            return;
        }
        mediaRequesting = true;
        // doOnEach sits after observeOn, so the flag is reset on the main thread, where
        // requestMediaInfo also checks it.
        RetrofitClientManager.getApiService().productImages(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(this::clearMediaRequesting)
                .subscribe(new ResultSubV2<ProductMediaViewInfoBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        // 忽略
                    }

                    @Override
                    public void onSuccess(final HttpResultV2<ProductMediaViewInfoBean> result) {
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        // The cache is filled before attaching. If base info has not arrived yet,
                        // attachMediaInfo does nothing here and the base-info success handler
                        // attaches the cached value later.
                        mediaViewInfoBean = result.getData();
                        // The media is set on the bean already held by productInfoLive without
                        // posting it again, so observers notice it on their next read of that
                        // bean.
                        attachMediaInfo(productInfoLive.getValue(), mediaViewInfoBean);
                    }
                });
    }

    /**
     * 获取商品详情
     *
     * @param productId 商品id
     * @param fromId    fromId
     * @param vfm       vfm
     * @param sid       sid
     */
    void loadProductDetail(@NonNull final PageLoadTimer reporter, final String productId,
                           final String fromId, final String vfm,
                           final String sid,
                           final String list_sort,
                           boolean isSnapShot, final String orderId, final String orderDetailId, int orderSource, JsJumpSaData jsJumpSaData) {
        // An empty id posts null at once, without raising the loading flag or starting any
        // request.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.d("", "获取商品详情数据失败，商品id为空");
            productInfoLive.setValue(null);
            return;
        }
        // Lowered by both callbacks of the standalone base-info subscription. The sub-info zip's
        // handlers also lower it when that zip finishes.
        getLoadingLiveData().setValue(true);
        // The shared base-info observable is subscribed three times below: directly, and in each
        // zip. Subscribers attached while it is active receive the same reply.
        Observable<HttpResultV2<ProductInfoBean>> requestBaseInfo = requestBaseInfo(reporter, productId, fromId,
                vfm, sid, list_sort,
                isSnapShot,
                orderId,
                orderDetailId, orderSource,jsJumpSaData);
        // Unlike the other side requests, this one turns failure into an error. A failed appraisal
        // therefore fails the whole sub-info zip.
        Observable<HttpResultV2<AppraisalReport>> requestAppraisal =requestAppraisalReport(productId);
        // The same shared flaw observable feeds both zips.
        Observable<HttpResultV2<ProductFlawBean>> requestFlaw = requestGoodsFlaw(productId);
        Observable<HttpResultV2<ProductSellerInfoBean>> requestSellerInfo = requestSellerInfo(productId, orderSource);
        Observable<HttpResultV2<ProductPromotionBean>> requestPromotion = requestPromotion(productId, isSnapShot);
        Observable<HttpResultV2<ProductTopImgRecommend>> requestTopImgRecommend = requestTopImgRecommend(productId, isSnapShot);
        Observable<HttpResultV2<ProductInfoAsyncBean>> requestAsyncInfo = requestAsyncInfo(productId);
        Observable<HttpResultV2<PromoCodeBean>> requestPromoCode = requestPromoCode(productId);
        Observable<HttpResultV3<ProductFaqBean>> requestFaq = requestFaq(productId);

        // 独立请求基础信息
        requestBaseInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoBean>() {
                    @Override
                    public void onFiled(NetException e1) {
                        getLoadingLiveData().setValue(false);
                        logError(e1, "商详页请求商品基础信息失败");
                        productInfoLive.setValue(null);
                    }

                    @Override
                    public void onSuccess(final HttpResultV2<ProductInfoBean> result) {
                        // Success requires a non-null result, a success flag and data. Otherwise
                        // the server message is toasted and null posted.
                        getLoadingLiveData().setValue(false);
                        if (result == null) {
                            AppLogger.d("", "商详页请求商品基础信息失败: 空数据");
                            productInfoLive.setValue(null);
                            return;
                        }
                        ProductInfoBean bean = result.getData();
                        if (!result.isSuccess() || bean == null) {
                            AppLogger.e("", "商详页请求商品基础信息失败: {0}/{1}", productId, result.getRet_msg());
                            ToastUtils.showShortToast(result.getRet_msg());
                            productInfoLive.setValue(null);
                            return;
                        }
                        productInfoLive.setValue(bean);

                        // 合并已获取的媒体信息
                        attachMediaInfo(bean, mediaViewInfoBean);
                    }
                });

        // 获取头图推荐和瑕疵信息
        Observable.zip(
                        requestBaseInfo,
                        requestFlaw,
                        requestTopImgRecommend,
                        (infoResult, flawResult, topImgResult) -> {
                            // When both zips and the direct subscription receive the same shared
                            // reply, these fields are written onto the very bean posted to
                            // productInfoLive.
                            ProductInfoBean infoBean = infoResult.getData();
                            if (infoBean != null) {
                                infoBean.productFlawBean = flawResult.getData();
                                infoBean.topImgRecommend = topImgResult.getData();
                            }
                            // A null bean is passed through, so mergedInfoLive receives null when
                            // the base info had no data.
                            return infoBean;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mergedInfoLive::setValue, this::onTopImgRecommendError);

        // 合并非必要其他界面信息
        Observable.zip(
                        requestBaseInfo, requestFlaw, requestAppraisal, requestSellerInfo, requestPromotion, requestAsyncInfo, requestPromoCode, requestFaq,
                        (infoResult, flawResult, appraisalResult, sellerResults, promotionResult, asyncResult, promoCodeResult, faqResult) -> {
                            // The bundle is built even when the base info has no data.
                            // onSubInfoLoaded then posts null because no product bean was set.
                            ProductSubInfoBean productSubInfoBean = new ProductSubInfoBean();
                            productSubInfoBean.setAppraisalReport(appraisalResult.getData());
                            productSubInfoBean.setProductFlawBean(flawResult.getData());
                            productSubInfoBean.setSellerInfo(sellerResults.getData());
                            productSubInfoBean.setPromotionBean(promotionResult.getData());
                            productSubInfoBean.setAsyncBean(asyncResult.getData());
                            productSubInfoBean.setPromoCodeBean(promoCodeResult.getData());
                            productSubInfoBean.setFaqBean(faqResult.getData());
                            // The seller bean is changed in place, so the bundle's seller info
                            // reflects the hiding below.
                            ProductSellerInfoBean bean = sellerResults.getData();
                            //sellerShowGroup 为 groupB 时不展示靶位、卖家留言及图片视频
                            boolean isHideSellerInfo = Optional.ofNullable(infoResult.getData())
                                    .mapToBoolean(u -> TextUtils.equals(u.sellerShowGroup, "groupB"))
                                    .orElse(false);

                            // When hiding applies, the seller data is blanked rather than dropped:
                            // targeting is set to 0, the message to an empty string, and the image
                            // and video lists to empty lists.
                            if (bean != null && isHideSellerInfo) {
                                bean.setShowTarge(0);
                                bean.setSellerMsg("");
                                bean.setWearImg(Collections.emptyList());
                                bean.setWearVideo(Collections.emptyList());
                            }

                            // The flaw data is copied onto the product bean as well as the bundle,
                            // and the bean is attached only when present.
                            Optional.ofNullable(infoResult.getData())
                                    .ifPresent(u -> {
                                        u.productFlawBean = flawResult.getData();
                                        productSubInfoBean.setProductInfoBean(u);
                                    });

                            return productSubInfoBean;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubInfoLoaded, this::onSubInfoError);
    }

    /**
     * A null bean or null media leaves things as they are. This lets both callers call it without
     * knowing whether the other data has arrived.
     */
    private void attachMediaInfo(final ProductInfoBean infoBean,
            final ProductMediaViewInfoBean mediaViewInfoBean) {
        if (infoBean == null || mediaViewInfoBean == null) {
            return;
        }
        infoBean.mediaViewInfoBean = mediaViewInfoBean;
    }

    /**
     * Only the throwable's message is reported, not its stack trace, and a null throwable would
     * fail here.
     */
    private void logError(final Throwable throwable, final String msg) {
        AppLogger.reportError("", "{0}: {1}", msg, throwable.getMessage());
    }

    @NonNull
    private Observable<HttpResultV2<ProductInfoBean>> requestBaseInfo(
            @NonNull final PageLoadTimer reporter,
            String productId,
            String fromId,
            String vfm,
            String sid,
            String list_sort,
            boolean isSnapShot,
            String orderId,
            String orderDetailId,
            int orderSource,
            JsJumpSaData jsJumpSaData) {
        Observable<HttpResultV2<ProductInfoBean>> requestBaseInfo;
        // Snapshots load by order and order detail ids. Here the product id is used only for the
        // timing report.
        if (isSnapShot) {
            requestBaseInfo = RetrofitClientManager.getApiService()
                    .orderItemSnapshot(orderId, orderDetailId);
        } else {
            // Tracking fields come from the jump data. With no jump data, all of them are sent as
            // null.
            String src_page_id;
            String push_id;
            String src_page_type;
            String positional_order;
            String requestVfm = vfm;
            String source_track_id;
            String assemblyId;
            String shareUserId;
            // A vfm value from the jump data overrides the vfm argument.
            if (jsJumpSaData != null && jsJumpSaData.getVfm() != null) {
                requestVfm = jsJumpSaData.getVfm();
            }
            if (jsJumpSaData == null) {
                src_page_id = push_id = src_page_type = positional_order = source_track_id = assemblyId = shareUserId = null;
            } else {
                src_page_id = jsJumpSaData.getSrc_page_id();
                src_page_type = jsJumpSaData.getSrc_page_type();
                push_id = jsJumpSaData.getPush_id();
                positional_order = jsJumpSaData.getPositional_order();
                source_track_id = jsJumpSaData.getSource_track_id();
                assemblyId = jsJumpSaData.getAssembly_id();
                shareUserId = jsJumpSaData.getShareUserID();
            }
            // Sends the product id, two fixed parameter values, the caller's source ids, sort,
            // tracking fields and order source.
            requestBaseInfo = RetrofitClientManager
                    .getApiService()
                    .productInfoNew(productId, "1", "5", fromId, requestVfm,
                            sid, list_sort, src_page_id, src_page_type, push_id, positional_order, source_track_id, assemblyId, shareUserId, orderSource);
        }

        // The timing hooks sit before share(), so they run once per underlying request, not once
        // per subscriber. Any failure is rethrown as a ConnectException carrying the original's
        // text, which fails every zip that includes this source.
        return requestBaseInfo
                .doOnSubscribe(reporter::markRequestStart)
                .doAfterTerminate(() -> reporter.reportRequestTime(false, productId))
                .onErrorResumeNext(e -> Observable.error(new ConnectException("商详页请求商品基础信息接口失败: " + e)))
                .share();
    }



    @NonNull
    private Observable<HttpResultV2<AppraisalReport>> requestAppraisalReport(String productId) {
        // Errors are rewrapped as ConnectException rather than replaced with an empty result, so
        // this source can fail the sub-info zip.
        return RetrofitClientManager.getApiService()
                .getMineQualityReportJc(productId)
                .onErrorResumeNext(e -> Observable.error(new ConnectException("商详页请求商品检测报告接口失败: " + e)));
    }

    public void requestSkeleton(final String productId) {
        RetrofitClientManager.getApiService().productPreInfo(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductSkeletonBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.logFailure("", "获取骨架屏失败: {0}", e.getMessage());
                    }

                    @Override
                    public void onSuccess(final HttpResultV2<ProductSkeletonBean> result) {
                        // An unsuccessful reply, or one without data, leaves skeletonLive
                        // untouched, and so does a failure, which only logs.
                        if (result.isSuccess() && result.getData() != null) {
                            skeletonLive.setValue(result.getData());
                        }
                    }
                });
    }

    public void reportServiceTipClick(String productId) {
        // An id that fails to parse becomes 0 and is still reported.
        long id = NumberUtils.parseLong(productId, 0L);
        ServiceTipClickReportRequestBean reqBean = new ServiceTipClickReportRequestBean(id);
        RetrofitClientManager.getApiService().
                productNoStockNew(reqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {
                        // 无需处理上报结果
                    }

                    @Override
                    public void onSuccess(final HttpResultV2<String> result) {

                    }
                });
    }

     /**
      * The result is always posted with the server's code and message on success, whatever that
      * code is. A failure clears the loading flag and logs, without posting.
      */
     public void setSeckillReminder(String productId) {
        getLoadingLiveData().setValue(true);
        RetrofitClientManager.getApiService()
                .secKillRemind(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onSuccess(final HttpResultV2<String> result) {
                        getLoadingLiveData().setValue(false);
                        Base_Bean data=new Base_Bean();
                        data.setBean_code(result.getRet_code());
                        data.setBean_msg(result.getRet_msg());
                        seckillReminderLive.setValue(data);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        getLoadingLiveData().setValue(false);
                        logError(e, "商详页设置秒杀提醒失败");
                    }
                });
    }

    void loadMiniAppService(final String source, String productId) {
        // -1 marks a parse failure, so an id that really is "-1" is also rejected and nothing is
        // posted.
        long id = NumberUtils.parseLong(productId, -1L);
        if (id == -1L) {
            AppLogger.e("", "productID 转换数字类型失败: {0}", productId);
            return;
        }

        // The shared model performs the lookup, and onMiniAppLoaded receives its result.
        SharedSingletonModel.getConfigWxV2(source, id, this::onMiniAppLoaded);
    }

    /**
     * Null is logged as a warning but still posted, so observers get an answer either way.
     */
    private void onMiniAppLoaded(final MiniAppBean miniAppBean) {
        if (miniAppBean == null) {
            AppLogger.logWarning("", "商详页获取微信客服信息失败");
        }
        miniAppLive.setValue(miniAppBean);
    }
}
