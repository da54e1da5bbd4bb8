/*
 * Backs a product detail screen: each method sends one or more requests through the Retrofit
 * services, runs them on the io scheduler and delivers results on the Android main thread, where
 * they are written into the public MutableLiveData fields that the screen observes. The main
 * entry, iniProductDetail, builds one shared basic-info request and feeds it to three subscribers:
 * one publishes basicInfo, one zips it with the flaw and top-image requests into detailInfo, and
 * one zips it with six other requests into subInfo. Most secondary requests turn failure into a
 * log entry and usually a null value, so observers must treat null as "no data". The loading flag
 * inherited from BaseViewModel is raised by some actions and cleared when their responses arrive.
 */
package com.welmenex.androidapp.module.product;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.AppraisalReport;
import com.welmenex.androidapp.bean.Base_Bean;
import com.welmenex.androidapp.bean.BindWeChatServiceBean;
import com.welmenex.androidapp.bean.CartAddBean;
import com.welmenex.androidapp.bean.JsJumpSaData;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.MiniAppBean;
import com.welmenex.androidapp.bean.ProductAddCartBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoAsyncBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductLiveSubBean;
import com.welmenex.androidapp.bean.ProductModuleBean;
import com.welmenex.androidapp.bean.ProductModuleReq;
import com.welmenex.androidapp.bean.ProductPromotionBean;
import com.welmenex.androidapp.bean.ProductSellerInfoBean;
import com.welmenex.androidapp.bean.ProductSimpleInfoBean;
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
import com.welmenex.androidapp.module.product.factory.ProductShowFactory;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ExceptionFilter;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.NumberParser;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.utils.ChannelUtils;
import com.welmenex.androidapp.utils.WeChatServiceHelper;
import com.welmenex.retrofit.ApiClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import com.annimon.stream.Optional;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;

public class ProductinfoVM extends BaseViewModel {

    /**
     * Written only by the basic-info subscriber in iniProductDetail; null means an empty product
     * id, a network failure, a null response or an unsuccessful response without data.
     */
    public final MutableLiveData<ProductInfoBean> basicInfo = new MutableLiveData<>();
    /**
     * Combined result of the seven-way zip in iniProductDetail; null when the basic info carried
     * no product or when any source of that zip failed.
     */
    public final MutableLiveData<ProductSubInfoBean> subInfo = new MutableLiveData<>();

    /**
     * Basic info enriched with flaw and top-image data; null either when the basic response had no
     * data or when the three-way zip failed.
     */
    public final MutableLiveData<ProductInfoBean> detailInfo = new MutableLiveData<>();

    /**
     * Left untouched when a successful response has no data, so observers may keep seeing the
     * previous value.
     */
    public final MutableLiveData<ProductSimpleInfoBean> simpleInfo = new MutableLiveData<>();

    /**
     * Unlike moreLikeSuggestions, this is never set to null; failures and empty responses simply
     * publish nothing.
     */
    public final MutableLiveData<ProductInfoSugesstionBean> relatedSuggestions = new MutableLiveData<>();

    public final MutableLiveData<ProductInfoSugesstionBean> moreLikeSuggestions = new MutableLiveData<>();

    public final MutableLiveData<VoucherModelBean> voucherList = new MutableLiveData<>();

    /**
     * true after a successful wishlist add, false after a successful wishlist delete; failures
     * leave it unchanged.
     */
    public final MutableLiveData<Boolean> collectState = new MutableLiveData<>();

    public final MutableLiveData<Base_Bean> seckillRemindResult = new MutableLiveData<>();

    /**
     * Receives a bean on both failure and success; only a successful response sets its code to
     * "200".
     */
    public final MutableLiveData<ProductAddCartBean> addCartResult = new MutableLiveData<>();

    /**
     * Carries the reservation outcome together with which control triggered it and whether it was
     * a subscribe or an unsubscribe.
     */
    public final MutableLiveData<ProductLiveSubBean> liveSubscribeResult = new MutableLiveData<>();

    public final MutableLiveData<ProductTextBannerData> bannerData = new MutableLiveData<>();

    public final MutableLiveData<MiniAppBean> wxKfInfo = new MutableLiveData<>();

    public final MutableLiveData<ProductInfoSugesstionBean> seeAlsoSuggestions = new MutableLiveData<>();

    public final MutableLiveData<JsShareBean> shareInfo = new MutableLiveData<>();

    public final MutableLiveData<WantSellBean.ContentBean> wantSellContent = new MutableLiveData<>();

    /**
     * Holds the TrChat part of the product module response for the shop, or null when that request
     * fails or returns no data.
     */
    public final MutableLiveData<ServiceTipBean> trChat = new MutableLiveData<>();

    /**
     * Error path of the three-way detailInfo zip. The flaw and top-image sources recover with
     * fallbacks, so the errors that reach this handler come from the basic-info request, wrapped
     * as ConnectException, or from the zip function itself.
     */
    private void onTopImgRecommendError(Throwable e) {
        logError(e, "商详页请求头图推荐模块失败");

        detailInfo.setValue(null);
    }

    /**
     * Success path of the seven-way zip: it clears the loading flag and publishes null when the
     * combined bean holds no product, so observers see a missing product the same way as a
     * failure.
     */
    private void onSubInfoLoaded(ProductSubInfoBean productSubInfoBean) {

        getLoadingStatus().setValue(false);

        if (productSubInfoBean.getProductInfoBean() == null) {

            subInfo.setValue(null);

        } else {

            subInfo.setValue(productSubInfoBean);

        }
    }

    /**
     * Reached when the basic-info or appraisal-report request fails, because those two rethrow
     * their errors instead of falling back; a single failure therefore drops every part of
     * subInfo.
     */
    private void onSubInfoError(Throwable e) {

        getLoadingStatus().setValue(false);

        logError(e, "商详页合并请求其他接口失败");

        subInfo.setValue(null);

    }

    /**
     * Errors are logged and replaced with an empty HttpResultV2, so a failing async-data call
     * never stops the zip that waits for it.
     */
    @NonNull
    private Observable<HttpResultV2<ProductInfoAsyncBean>> fetchAsyncData(String productId) {
        return com.welmenex.retrofit.RetrofitClientManager.getApiService().productInfoAsync(productId)
                .onErrorReturn(this::asyncDataErrorFallback);

    }

    /**
     * Also falls back to an empty result on error. share() lets the two zips that both take this
     * observable draw on one request while their subscriptions overlap, instead of each starting
     * its own.
     */
    @NonNull
    private Observable<HttpResultV2<ProductFlawBean>> fetchProductFlaw(String productId) {

        final String channelId;

        // The current channel id is sent with the product id and the fixed group string.
        channelId = ChannelUtils.getChannelId();

        return com.welmenex.retrofit.RetrofitClientManager.getApiService().getProductFlaw(productId, channelId, "groupB").onErrorReturn(this::productFlawErrorFallback).share();
    }


    /**
     * Sends the fixed page tag "product_detail" with the product id; errors fall back to an empty
     * result.
     */
    @NonNull
    private Observable<HttpResultV2<PromoCodeBean>> fetchPromoCode(String productId) {
        return com.welmenex.retrofit.RetrofitClientManager.getApiService().promoCodeDetailSend(productId, "product_detail").onErrorReturn(this::promoCodeErrorFallback);

    }

    /**
     * On the special route no request is made: an empty result is emitted at once, so the zip does
     * not wait for a promotion call.
     */
    @NonNull
    private Observable<HttpResultV2<ProductPromotionBean>> fetchPromotion(String productId, boolean isSpecialRoute) {
        if (isSpecialRoute) {
            return rx.Observable.just(new HttpResultV2<>());
        } else {
            return com.welmenex.retrofit.RetrofitClientManager.getApiService().productPromotion(productId).onErrorReturn(this::promotionErrorFallback);

        }
    }

    /**
     * Goes through ApiClient rather than RetrofitClientManager; on error it falls back to an empty
     * result like the other optional sources.
     */
    @NonNull
    private Observable<HttpResultV2<ProductSellerInfoBean>> fetchSellerInfo(String productId) {
        return ApiClient.getService().getProductSellerInfo(productId).onErrorReturn(this::sellerInfoErrorFallback);

    }

    /**
     * On the special route this emits an empty result immediately instead of requesting the
     * top-image recommendation module.
     */
    @NonNull
    private Observable<HttpResultV2<ProductTopImgRecommend>> fetchTopImgRecommend(String productId, boolean isSpecialRoute) {

        if (isSpecialRoute) {
            return rx.Observable.just(new HttpResultV2<>());
        } else {
            return com.welmenex.retrofit.RetrofitClientManager.getApiService().productTopRecommend(productId).onErrorReturn(this::topImgErrorFallback);

        }
    }

    /**
     * Has no fallback: any error becomes a ConnectException carrying the original error text,
     * which fails the seven-way zip and sends it to onSubInfoError.
     */
    @NonNull
    private Observable<HttpResultV2<AppraisalReport>> fetchAppraisalReport(String productId) {
        return com.welmenex.retrofit.RetrofitClientManager
                .getApiService()
                .getMineQualityReportJc(productId)
                .onErrorResumeNext(e -> rx.Observable.error(
                        new ConnectException("商详页请求商品检测报告接口失败: " + e)));
    }

    /**
     * Builds the single basic-info observable that iniProductDetail subscribes to three times. The
     * special route asks the template endpoint with link and modelParams and ignores the product
     * fields; the normal route sends the product fields plus tracking fields taken from
     * jsJumpSaData.
     */
    @NonNull
    private Observable<HttpResultV2<ProductInfoBean>> fetchBasicInfo(
            @NonNull ProductShowFactory productShowFactory,
            String productId,
            String producttitle,
            String vfm,
            String sizeId,
            String productbrandId,
            boolean isSpecial,
            String link,
            String modelParams,
            JsJumpSaData jsJumpSaData
    ) {

        final Observable<HttpResultV2<ProductInfoBean>> aDefault;
        if (isSpecial) {
            aDefault = ApiClient
                    .getService()
                    .getProductInfoByTemplate(link, modelParams);
        } else {
            // The jump data's vfm wins when present: jump vfm "a" with argument "b" sends "a"; a
            // null jump object or a null jump vfm sends "b".
            final String vfm1 = jsJumpSaData == null || jsJumpSaData.getVfm() == null ? vfm : jsJumpSaData.getVfm();
            // Without jump data, every tracking field is sent as null.
            final String src_page_id = jsJumpSaData == null ? null : jsJumpSaData.getSrc_page_id();
            final String src_page_type = jsJumpSaData == null ? null : jsJumpSaData.getSrc_page_type();
            final String push_id = jsJumpSaData == null ? null : jsJumpSaData.getPush_id();
            final String positional_order = jsJumpSaData == null ? null : jsJumpSaData.getPositional_order();
            final String source_track_id = jsJumpSaData == null ? null : jsJumpSaData.getSource_track_id();
            final String assembly_id = jsJumpSaData == null ? null : jsJumpSaData.getAssembly_id();
            final String shareUserID = jsJumpSaData == null ? null : jsJumpSaData.getShareUserID();
            aDefault = ApiClient
                    .getService()
                    .getProductInfo(productId,
                            "1",
                            "5",
                            producttitle,
                            vfm1,
                            sizeId,
                            productbrandId,
                            src_page_id,
                            src_page_type,
                            push_id,
                            positional_order,
                            source_track_id,
                            assembly_id,
                            shareUserID
                    );
        }


        // Operators placed before share() run once per actual request rather than once per
        // subscriber, so the factory sees one subscribe callback and one completion callback
        // (always with false and the product id) per request. Errors are rewrapped as
        // ConnectException, which is why a basic-info failure fails both zips as well as the
        // direct subscriber.
        return aDefault
                .doOnSubscribe(productShowFactory::onBasicInfoResponse)
                .doAfterTerminate(() -> productShowFactory.onBasicInfoComplete(false, productId))
                .onErrorResumeNext(e1 -> rx.Observable.error(
                        new ConnectException("商详页请求商品基础信息接口失败: " + String.valueOf(e1))))
                .share();
    }


    /**
     * Only exceptions accepted by ExceptionFilter.shouldReport are logged; all others are dropped
     * silently.
     */
    private void logError(Throwable e, String msg) {
        if (ExceptionFilter.shouldReport(e)) {
            AppLogger.error("{0}: {1}", msg, e);
        }

    }

    /**
     * Like the other fallbacks below, it logs the cause and returns an empty HttpResultV2 so the
     * zip can still combine. Whatever getData returns on that empty object is what gets stored in
     * the combined bean.
     */
    private HttpResultV2<ProductSellerInfoBean> sellerInfoErrorFallback(Throwable e1) {

        logError(e1, "商详页请求商品卖家信息接口失败");

        return new HttpResultV2<>();

    }

    private HttpResultV2<ProductInfoAsyncBean> asyncDataErrorFallback(Throwable e) {

        logError(e, "商详页请求异步数据接口失败");

        return new HttpResultV2<>();

    }

    private HttpResultV2<ProductPromotionBean> promotionErrorFallback(Throwable e) {

        logError(e, "商详页请求优惠信息接口失败");

        return new HttpResultV2<>();

    }

    private HttpResultV2<ProductTopImgRecommend> topImgErrorFallback(Throwable e1) {

        logError(e1, "商详页请求头图推荐模块接口失败");

        return new HttpResultV2<>();

    }

    private HttpResultV2<PromoCodeBean> promoCodeErrorFallback(Throwable e) {

        logError(e, "商详页请求商品优惠码接口失败");

        return new HttpResultV2<>();

    }

    private HttpResultV2<ProductFlawBean> productFlawErrorFallback(Throwable e1) {

        logError(e1, "商详页请求商品瑕疵接口失败");

        return new HttpResultV2<>();

    }

    /**
     * Requests the given page of the same suggestion slot that loadRelatedSuggestions uses for
     * page 1. Success clears the loading flag, although this method never raises it.
     */
    public void loadMoreLike(String pid, int page) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().getProductSuggestionMid(pid, "detail_bot_morelike", String.valueOf(page))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        // For error code 429 the server message is shown as a toast; for every
                        // failure the observers then get null.
                        if (e.code == 429) {
                            ToastUtils.show(e.msg);
                        }
                        moreLikeSuggestions.setValue(null);
                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductInfoSugesstionBean> response) {

                        getLoadingStatus().setValue(false);

                        // A null response and an unsuccessful response both publish null, so
                        // observers can't tell them apart.
                        if (response == null) {
                            moreLikeSuggestions.setValue(null);
                        } else {
                            if (response.isSuccess()) {
                                moreLikeSuggestions.setValue(response.getData());
                            } else {
                                moreLikeSuggestions.setValue(null);
                            }
                        }
                    }
                });
    }

    /**
     * Always fetches page "1". A failure is only logged and publishes nothing, which leaves any
     * earlier value in place.
     */
    void loadRelatedSuggestions(String pid) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().getProductSuggestionMid(pid, "detail_bot_morelike", "1")
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页请求相关推荐失败");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductInfoSugesstionBean> response) {
                        getLoadingStatus().setValue(false);

                        ProductInfoSugesstionBean suggestionBean = response.getData();
                        if (suggestionBean == null) {
                            return;
                        }
                        // The envelope's return code and message are copied into the bean, so
                        // observers can check the outcome without the HttpResultV2 wrapper.
                        suggestionBean.setBean_code(response.getRet_code());
                        suggestionBean.setBean_msg(response.getRet_msg());
                        relatedSuggestions.setValue(suggestionBean);

                    }
                });
    }

    /**
     * Raises the loading flag and clears it on both paths; failures and empty data publish nothing
     * to voucherList.
     */
    void loadVoucherList(String pid) {

        getLoadingStatus().setValue(true);

        ApiClient.getService().getVoucherList(pid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<VoucherModelBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        getLoadingStatus().setValue(false);

                        logError(e, "商详页请求优惠券列表失败");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<VoucherModelBean> response) {

                        getLoadingStatus().setValue(false);

                        VoucherModelBean voucherModelBean = response.getData();
                        if (voucherModelBean == null) {
                            return;
                        }
                        voucherModelBean.setBean_code(response.getRet_code());
                        voucherModelBean.setBean_msg(response.getRet_msg());
                        voucherList.setValue(voucherModelBean);

                    }
                });
    }

    /**
     * Asks for the want-sell content for the "productDetail" scene with the two trailing arguments
     * left null.
     */
    public void loadWantSell(String pid) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().getUserCenterWantSellBean("productDetail", pid, null,null)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<WantSellBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        wantSellContent.setValue(null);
                    }

                    @Override
                    public void onSuccess(HttpResultV2<WantSellBean> response) {

                        // Any missing level (response, success flag, data or content) publishes
                        // null rather than a partial value.
                        if (response == null || !response.isSuccess()
                                || response.getData() == null
                                || response.getData().getContent() == null) {

                            wantSellContent.setValue(null);

                            return;
                        }

                        wantSellContent.setValue(response.getData().getContent());
                    }
                });
    }

    /**
     * Failure is only logged and publishes no bean, so observers only hear about requests that
     * returned a response.
     */
    public void reserveAction(String pid, String type, String source, boolean isBottom, long activityId) {

        ApiClient.getService().reserve(pid, type, source, activityId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页操作预约失败");
                    }

                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        ProductLiveSubBean bean = new ProductLiveSubBean();
                        // The code stays unset unless the call succeeded, so observers treat
                        // anything other than "200" as a failed reservation.
                        if (result.isSuccess()) {
                            bean.setBean_code("200");
                        }
                        bean.setBottom(isBottom);
                        // Type "0" marks a subscribe action; any other type, including null, marks
                        // an unsubscribe.
                        bean.setSubscribeAction(TextUtils.equals(type, "0"));
                        bean.setBean_msg(result.getMessage());
                        liveSubscribeResult.setValue(bean);
                    }
                });
    }

    /**
     * Fire-and-forget click report; a target id that doesn't parse is sent as 0, and both
     * callbacks ignore the outcome.
     */
    public void reportServiceTipClick(String targetId) {
        long id = NumberParser.parseLong(targetId, 0);
        ServiceTipClickReportRequestBean request = new ServiceTipClickReportRequestBean(id);
        com.welmenex.retrofit.RetrofitClientManager.getApiService().productNoStockNew(request).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<String>() {
            @Override
            public void onFiled(NetException e) {
            }

            @Override
            public void onSuccess(HttpResultV2<String> response) {
            }
        });
    }

    /**
     * Raises the loading flag, then posts an outcome bean on both paths. isBuy picks the industry
     * string: true sends "auto", false sends "detail".
     */
    public void addToCart(String productId, String sizeID, boolean isBuy, String defaultPay, String sourceInfo) {

        getLoadingStatus().setValue(true);

        String industryId = isBuy ? "auto" : "detail";
        com.welmenex.retrofit.RetrofitClientManager.getApiService().cartAdd(productId, "2", industryId, sizeID, sourceInfo)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<CartAddBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        getLoadingStatus().setValue(false);

                        logError(e, "商详页添加到购物车失败");

                        // The failure bean carries neither the buy flag nor the default pay value,
                        // only the absence of code "200".
                        ProductAddCartBean bean = new ProductAddCartBean();
                        addCartResult.setValue(bean);

                    }

                    @Override
                    public void onSuccess(HttpResult<CartAddBean> result) {
                        getLoadingStatus().setValue(false);
                        ProductAddCartBean bean = new ProductAddCartBean();
                        bean.setBuy(isBuy);
                        bean.setDefaultPay(defaultPay);
                        if (result.isSuccess()) {

                            bean.setBean_code("200");
                        }
                        bean.setBean_msg(result.getMessage());

                        addCartResult.setValue(bean);
                    }
                });
    }

    /**
     * Raises the loading flag and clears it on both paths; only a response publishes a bean, with
     * the server's code and message passed through unchanged.
     */
    public void setSeckillReminder(String activityId) {

        getLoadingStatus().setValue(true);

        com.welmenex.retrofit.RetrofitClientManager.getApiService().secKillRemind(activityId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {

                        getLoadingStatus().setValue(false);

                        logError(e, "商详页设置秒杀提醒失败");

                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> response) {

                        getLoadingStatus().setValue(false);

                        Base_Bean base_bean = new Base_Bean();
                        base_bean.setBean_code(response.getRet_code());
                        base_bean.setBean_msg(response.getRet_msg());
                        seckillRemindResult.setValue(base_bean);
                    }
                });
    }

    /**
     * Adds the product and size to the wishlist with the product status and dynamic vfm. Network
     * failure is only logged; an unsuccessful response shows a fixed toast and leaves collectState
     * unchanged.
     */
    public void collectProduct(String productId, String sizeID, String prodStatus, String dynamicVFM) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().wishlistAdd(productId, "2", sizeID, prodStatus, dynamicVFM)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ArrayList<String>>() {
                    @Override
                    public void onFiled(NetException e) {

                        logError(e, "商详页收藏商品失败");

                    }

                    @Override
                    public void onSuccess(HttpResult<ArrayList<String>> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                collectState.setValue(true);
                            } else {
                                ToastUtils.show("该状态不支持收藏");
                            }
                        }
                    }
                });
    }

    /**
     * Only a successful response with data reaches WeChatServiceHelper.handleBindResult; anything
     * else is logged and dropped, and nothing is published.
     */
    void bindWeChatService(long productId, long shopId) {
        ApiClient.getService().bindWeChatService(productId, shopId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<BindWeChatServiceBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页绑定微信客服接口失败");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<BindWeChatServiceBean> response) {
                        if (response == null || !response.isSuccess() || response.getData() == null) {
                            AppLogger.info("商详页绑定微信客服接口失败: {0}", response);
                            return;
                        }
                        WeChatServiceHelper.handleBindResult(response.getData());
                    }
                });
    }

    /**
     * The relative url is appended to the current web host before it is sent. The loading flag is
     * cleared on every path, and a null response or null data ends without any feedback.
     */
    public void showRecycleRule(Activity context, String productId, String url) {
        getLoadingStatus().setValue(true);
        com.welmenex.retrofit.RetrofitClientManager.getApiService()
                .recycleRuleCreateByUrl(AppEnvManager.getInstance().getWebHost() + url)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<RecycleRuleCreateBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        getLoadingStatus().setValue(false);
                        ToastUtils.show(e.msg);
                    }

                    @Override
                    public void onSuccess(HttpResultV2<RecycleRuleCreateBean> response) {
                        getLoadingStatus().setValue(false);
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        RecycleRuleCreateBean data = response.getData();
                        // Success opens the returned link; code "400200" opens the returned jsb
                        // params instead; any other code shows the server message as a toast.
                        if (response.isSuccess()) {
                            IntentRouter.openLink(context, data.getLink());
                        } else if (TextUtils.equals(response.getRet_code(), "400200")) {
                            IntentRouter.openWithJsbParams(context, data.getJsbparams(), null);
                        } else {
                            ToastUtils.show(response.getRet_msg());
                        }

                    }
                });
    }

    /**
     * Only a non-null, successful response flips collectState to false; failures are only logged.
     */
    public void cancelCollect(String productId, String sizeID, String dynamicVFM) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().wishlistDelete(productId, "2", sizeID, dynamicVFM)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onFiled(NetException e) {
                        logError(e, "商详页取消收藏失败");
                    }

                    @Override
                    public void onSuccess(HttpResult<String> result) {

                        if (result != null && result.isSuccess()) {

                            collectState.setValue(false);

                        }

                    }
                });
    }

    /**
     * Main loading entry. With an empty id it publishes a null basicInfo and sends no request.
     * Otherwise it builds every observable first (none runs until subscribed), then subscribes
     * basicCall directly and inside two zips, so one basic response feeds basicInfo, detailInfo
     * and subInfo.
     */
    void iniProductDetail(
            @NonNull
            ProductShowFactory productShowFactory,
            String productId,
            String productTitle,
            String vfm,
            String skuId,
            String productbrandId,
            boolean isSpecial,
            String link,
            String modelParams,
            JsJumpSaData jsJumpSaData
    ) {

        if (TextUtils.isEmpty(productId)) {

            AppLogger.warn("获取商品详情数据失败，商品id为空");

            this.basicInfo.setValue(null);

        } else {
            // Cleared again by the direct basic-info subscriber and by the subInfo handlers,
            // whichever runs first.
            getLoadingStatus().setValue(true);

            final Observable<HttpResultV2<ProductInfoBean>> basicCall = fetchBasicInfo(
                    productShowFactory,
                    productId,
                    productTitle,
                    vfm,
                    skuId,
                    productbrandId,
                    isSpecial,
                    link,
                    modelParams,
                    jsJumpSaData);
            // Of the sources built here, only basicCall and reportCall propagate errors; the rest
            // substitute empty results, and promotion and top image return one without any request
            // on the special route.
            final Observable<HttpResultV2<AppraisalReport>> reportCall = fetchAppraisalReport(productId);
            final Observable<HttpResultV2<ProductFlawBean>> flawCall = fetchProductFlaw(productId);

            final Observable<HttpResultV2<ProductSellerInfoBean>> sellerCall = fetchSellerInfo(productId);
            final Observable<HttpResultV2<ProductPromotionBean>> promotionCall = fetchPromotion(productId, isSpecial);
            final Observable<HttpResultV2<ProductTopImgRecommend>> topImgCall = fetchTopImgRecommend(productId, isSpecial);
            final Observable<HttpResultV2<ProductInfoAsyncBean>> asyncCall = fetchAsyncData(productId);
            final Observable<HttpResultV2<PromoCodeBean>> promoCodeCall = fetchPromoCode(productId);

            //基本信息
            basicCall
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubV2<ProductInfoBean>() {

                        @Override
                        public void onFiled(NetException e) {

                            getLoadingStatus().setValue(false);

                            logError(e, "商详页请求商品基础信息失败");

                            basicInfo.setValue(null);

                        }

                        @Override
                        public void onSuccess(HttpResultV2<ProductInfoBean> response) {

                            getLoadingStatus().setValue(false);
                            if (response == null) {

                                AppLogger.warn("商详页请求商品基础信息失败: 空数据");

                                basicInfo.setValue(null);
                            } else {

                                final ProductInfoBean data = response.getData();
                                // Data is published only when the response reports success and
                                // carries data; otherwise the server message is logged and shown
                                // as a toast, and observers get null.
                                if (response.isSuccess() && data != null) {
                                    final ProductInfoBean basicInfo1 = data;

                                    basicInfo.setValue(basicInfo1);

                                } else {

                                    AppLogger.error("商详页请求商品基础信息失败: {0}/{1}", productId, response.getRet_msg());

                                    ToastUtils.show(response.getRet_msg());

                                    basicInfo.setValue(null);

                                }
                            }
                        }

                    });

            // Emits once basic, flaw and top-image results have all arrived; flawCall is shared
            // with the seven-way zip below.
            Observable.zip(basicCall,
                    flawCall,
                    topImgCall,
                    (basicHttpResp, flawcallHttpResp, topImgCallHttpResult) -> {
                        //合并处理基本信息、商品瑕疵、头图推荐模块请求
                        final ProductInfoBean fullData = basicHttpResp.getData();

                        // With no basic data the zip emits null, so detailInfo becomes null
                        // without any error being raised.
                        if (fullData != null) {

                            //添加商品瑕疵模块
                            fullData.setProductFlawBean(flawcallHttpResp.getData());
                            //添加头图推荐模块
                            fullData.setTopImgRecommend(topImgCallHttpResult.getData());
                        }
                        return fullData;
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(detailInfo::setValue,
                            this::onTopImgRecommendError
                    );

            // Waits for all seven results and builds one ProductSubInfoBean; an error from
            // basicCall or reportCall replaces the whole result with onSubInfoError.
            Observable.zip(basicCall,
                    flawCall,
                    reportCall,
                    sellerCall,
                    promotionCall,
                    asyncCall,
                    promoCodeCall,
                    (basicHttpResp, flawHttpResp, reportHttpResult, sellerHttpResult, promotionHttpResult,
                     asyncDataHttpResp, promoCodeHttpResp) -> {
                        //合并处理基本信息、商品瑕疵、鉴定报告、卖家信息、优惠信息、异步数据和优惠码请求

                        final ProductSubInfoBean subInfoBean = new ProductSubInfoBean();
                        // Each part is stored as returned, even if it came from an empty fallback
                        // result.
                        subInfoBean.setAppraisalReport(reportHttpResult.getData());
                        //flawBean 和 基本信息扩充都需要，请注意
                        subInfoBean.setProductFlawBean(flawHttpResp.getData());
                        subInfoBean.setSellerInfo(sellerHttpResult.getData());
                        subInfoBean.setPromotionBean(promotionHttpResult.getData());

                        subInfoBean.setAsyncBean(asyncDataHttpResp.getData());
                        subInfoBean.setPromoCodeBean(promoCodeHttpResp.getData());

                        final ProductSellerInfoBean sellerInfoBean = sellerHttpResult.getData();

                        //卖家展示分组为 groupB 时隐藏卖家描述、穿戴图片和视频
                        final boolean isSeller = Optional.ofNullable(basicHttpResp.getData()).mapToBoolean(productInfoBean -> TextUtils.equals(productInfoBean.getSellerShowGroup(), "groupB")).orElse(false);

                        if (sellerInfoBean != null && isSeller) {
                            sellerInfoBean.setShowTarge(0);
                            sellerInfoBean.setSellerMsg("");
                            sellerInfoBean.setWearImg(Collections.emptyList());
                            sellerInfoBean.setWearVideo(Collections.emptyList());
                        }
                        //基本信息中补充瑕疵信息
                        Optional.ofNullable(basicHttpResp.getData())
                                .ifPresent(data -> {
                                    data.setProductFlawBean(flawHttpResp.getData());
                                    subInfoBean.setProductInfoBean(data);
                                });

                        return subInfoBean;
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onSubInfoLoaded,
                            this::onSubInfoError
                    );

        }

    }

    /**
     * A product id that fails to parse yields -1, which is logged and stops the request; an id
     * that really is -1 is rejected the same way.
     */
    void loadMiniAppService(String requestUrl, String productId) {

        final long id = NumberParser.parseLong(productId, -1);

        if (id == -1) {
            AppLogger.error("productID 转换数字类型失败: {0}", productId);
            return;
        }
        com.welmenex.retrofit.RetrofitClientManager.getApiService().miniAppParams(requestUrl, id)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<MiniAppBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        logError(e, "商详页获取微信客服信息失败");

                        wxKfInfo.setValue(null);

                    }

                    @Override
                    public void onSuccess(HttpResultV2<MiniAppBean> response) {

                        if (response != null && response.isSuccess()) {

                            // Before publishing, the request url is stored as the scene on the
                            // nested WxKf object when the data and WxKf are both present.
                            Optional.ofNullable(response.getData())
                                    .map(MiniAppBean::getWxKf)
                                    .ifPresent(wxKf -> wxKf.setScene(requestUrl));

                            wxKfInfo.setValue(response.getData());

                        } else {
                            wxKfInfo.setValue(null);
                        }
                    }
                });
    }

    /**
     * Does nothing on the special route; otherwise it fetches the product's simple status and
     * copies the envelope's code and message into the bean.
     */
    public void loadProductStatus(String productId, boolean isSpecialRoute) {

        if (isSpecialRoute) {
            return;
        }

        ApiClient
                .getService()
                .getProductSimpleInfo(productId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductSimpleInfoBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        logError(e, "商详页请求商品状态失败");

                        simpleInfo.setValue(null);

                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductSimpleInfoBean> response) {

                        if (response.getData() != null) {
                            ProductSimpleInfoBean simpleInfoBean = response.getData();
                            simpleInfoBean.setBean_code(response.getRet_code());
                            simpleInfoBean.setBean_msg(response.getRet_msg());
                            simpleInfo.setValue(simpleInfoBean);
                        }
                    }
                });
    }

    /**
     * Failure and null data both publish null; otherwise the bean is published with the envelope's
     * code and message copied into it.
     */
    void loadBanner(String ttdOrderSn) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().productNotice(ttdOrderSn)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductTextBannerData>() {
                    @Override
                    public void onFiled(NetException e) {

                        logError(e, "商详页获取Banner失败");

                        bannerData.setValue(null);

                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductTextBannerData> response) {

                        ProductTextBannerData bannerDataBean = response.getData();
                        if (bannerDataBean == null) {
                            bannerData.setValue(null);
                            return;
                        }
                        bannerDataBean.setBean_code(response.getRet_code());
                        bannerDataBean.setBean_msg(response.getRet_msg());

                        bannerData.setValue(bannerDataBean);

                    }
                });
    }

    /**
     * The response is not used; only a failure leaves a trace, through logError.
     */
    public void loadProductType(String product_id) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().getProductType(product_id)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {

                        logError(e, "商详页获取商品类型失败");

                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> response) {

                    }
                });
    }

    /**
     * Skipped on the special route. A shop id that fails to parse is sent as 0, together with
     * fixed scene strings, and only the TrChat part of the response is published.
     */
    public void loadTrChat(String shopId, boolean isSpecialRoute) {

        if (isSpecialRoute) {
            return;
        }

        final long id = NumberParser.parseLong(shopId, 0);

        final ProductModuleReq req = new ProductModuleReq(id, "goodsDetail", "detail", "商品详情页");
        com.welmenex.retrofit.RetrofitClientManager.getApiService().productModule(req)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductModuleBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        trChat.setValue(null);

                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductModuleBean> response) {

                        if (response != null && response.isSuccess() && response.getData() != null) {

                            trChat.setValue(response.getData().getTrChat());

                        } else {
                            trChat.setValue(null);
                        }

                    }

                });
    }

    public void loadShareInfo(String id, String userId) {

        // The id is appended to the query as it is, so id "123" gives the web host followed by
        // "/product/view?id=123".
        String shareUrl = AppEnvManager.getInstance().getWebHost() + "/product/view" + "?id=" + id;

        com.welmenex.retrofit.RetrofitClientManager.getApiService().shareParam(shareUrl, userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<JsShareBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        shareInfo.setValue(null);

                    }

                    @Override
                    public void onSuccess(HttpResult<JsShareBean> result) {

                        // A null result, an unsuccessful result and missing data all publish null.
                        if (result == null || !result.isSuccess() || result.getData() == null) {

                            shareInfo.setValue(null);

                        } else {

                            shareInfo.setValue(result.getData());

                        }
                    }

                });
    }

    /**
     * Requests suggestions for the product and vfm. A failed request, an unsuccessful response and
     * missing data all publish null and are logged, so observers hide the section in each case.
     */
    void loadSeeAlsoSuggestions(String productId, String vfm) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().getProductSuggestionBot(productId, vfm)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {
                    @Override
                    public void onFiled(NetException e) {

                        logError(e, "商详页请求看了又看接口失败");

                        seeAlsoSuggestions.setValue(null);

                    }

                    @Override
                    public void onSuccess(HttpResultV2<ProductInfoSugesstionBean> response) {

                        if (response == null || !response.isSuccess() || response.getData() == null) {

                            seeAlsoSuggestions.setValue(null);

                            AppLogger.error("商详页请求看了又看接口失败: {0}", response);

                        } else {

                            seeAlsoSuggestions.setValue(response.getData());

                        }
                    }
                });
    }
}
