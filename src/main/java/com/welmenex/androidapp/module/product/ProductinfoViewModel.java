/*
 * View model for the product detail screen. It holds one lazily created MutableLiveData per kind
 * of result, and a set of load and action methods, each of which sends one request on the io
 * scheduler, handles the result on the main thread and writes it to the matching LiveData. The
 * callbacks write the fields directly, and a field stays null until its getter has run, so each
 * getter must be called before the method that posts to it. Success handlers for ResultSubV2 calls
 * copy the response's ret code and message onto the data bean. Handlers for ResultSub calls set
 * code "200" only when isSuccess is true. Several methods also toggle the loading flag inherited
 * from BaseViewModel around their request.
 */
package com.welmenex.androidapp.module.product;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.Base_Bean;
import com.welmenex.androidapp.bean.ProductAddCartBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductLiveSubBean;
import com.welmenex.androidapp.bean.ProductSameBrandListBean;
import com.welmenex.androidapp.bean.ProductSimpleInfoBean;
import com.welmenex.androidapp.bean.ProductTextBannerData;
import com.welmenex.androidapp.bean.ProductWearInfoBean;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.retrofit.RetrofitClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class ProductinfoViewModel extends BaseViewModel{

    /**
     * Each LiveData field below is created only by its getter and is null before that.
     */
    private MutableLiveData<ProductInfoBean> productInfo ;
    private MutableLiveData<ProductSimpleInfoBean> productSimpleInfo;
    private MutableLiveData<ProductInfoSugesstionBean> productSuggestion;
    private MutableLiveData<VoucherModelBean> voucher;
    private MutableLiveData<ServiceInfoBean> serviceInfo;
    /**
     * Follow result, used only when no button view is passed: true after a follow, false after an
     * unfollow.
     */
    private MutableLiveData<Boolean> followState;
    private MutableLiveData<Base_Bean> baseResult;
    private MutableLiveData<ProductAddCartBean> addCart; //商情详情添加购物车
    private MutableLiveData<ProductLiveSubBean> liveSub;//商品详情列表预约信息
    /**
     * Carries the follow button view back to observers after its tag has been set to "1" or "0".
     */
    private MutableLiveData<View> tagView;
    private MutableLiveData <ProductSameBrandListBean> sameBrand;//商品详情同品牌更多商品信息
    private MutableLiveData<ProductTextBannerData> textBanner;//商品详情文字轮播banner
    private MutableLiveData<ProductWearInfoBean> wearInfo;//商品穿戴信息
    /**
     * 商品详情
     */
    public MutableLiveData<ProductInfoBean> getProductInfo(){
        // Lazy creation: repeated calls return the same instance, so observers and the load
        // callbacks share it.
        if (productInfo == null){
            productInfo = new MutableLiveData<>();
        }
        return productInfo;
    }

    /**
     * 商品详情简单版
     */
    MutableLiveData<ProductSimpleInfoBean> getProductSimpleInfo(){
        if (null == productSimpleInfo){
            productSimpleInfo = new MutableLiveData<>();
        }
        return productSimpleInfo;
    }
    /**
     * 商品详情拍品建议
     */
   MutableLiveData<ProductInfoSugesstionBean> getProductSuggestion(){
        if (productSuggestion == null){
            productSuggestion = new MutableLiveData<>();
        }
        return  productSuggestion;
    }

    /**
     * 商品劵
     *
     */
 MutableLiveData<VoucherModelBean> getVoucher(){
        if (voucher == null){
            voucher = new MutableLiveData<>();
        }
        return voucher;
    }

    /**
     * 服务数据
     *
     */
    MutableLiveData<ServiceInfoBean> getServiceInfo(){
        if (serviceInfo == null){
            serviceInfo = new MutableLiveData<>();
        }
        return serviceInfo;
    }

    /**
     * 关注商品返回的结果
     *
     */
    MutableLiveData<Boolean> getFollowState(){
        if (followState == null){
            followState = new MutableLiveData<>();
        }
        return followState;
    }

    /**
     * 关注按钮更新显示
     *
     */
    MutableLiveData<View> getTagView(){
        if (tagView == null){
            tagView = new MutableLiveData<>();
        }
        return tagView;
    }

    /**
     * Holds a bean carrying only the code and message from submitBaseAction.
     */
    MutableLiveData<Base_Bean> getBaseResult(){
        if (baseResult == null){
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    MutableLiveData<ProductAddCartBean> getAddCart(){
        if (addCart == null){
            addCart = new MutableLiveData<>();
        }
        return addCart;
    }

    MutableLiveData<ProductLiveSubBean>  getLiveSub(){
        if (liveSub == null){
            liveSub = new MutableLiveData<>();
        }
        return liveSub;
    }

    MutableLiveData<ProductSameBrandListBean>  getSameBrand(){
        if (sameBrand == null){
            sameBrand = new MutableLiveData<>();
        }
        return  sameBrand;
    }
    /**
     * 商品详情文字轮播
     */
    public MutableLiveData<ProductTextBannerData>  getTextBanner(){
        if (null == textBanner){
            textBanner = new MutableLiveData<>();
        }
        return textBanner;
    }

    /**
     * 商品穿戴信息
     */
    public MutableLiveData<ProductWearInfoBean>  getWearInfo(){
        if (wearInfo == null){
            wearInfo = new MutableLiveData<>();
        }
        return  wearInfo;
    }

    /**
     * 加载商品详情数据
     */
    void loadProductInfo(String goods_id, String path, String channelFrom, String pageSource){
        // An empty id skips the request and publishes null at once, the same value observers get
        // on a failed load.
        if (TextUtils.isEmpty(goods_id)){
            productInfo.setValue(null);
            return;
        }

        getLoading().setValue(true);
        // path, channelFrom and pageSource are passed through to the request unchanged.
        RetrofitClient.getInstance()
                .getProductInfo(goods_id, "1", "5", path, channelFrom, pageSource)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoBean>(){

                    @Override
                    public void onSuccsess(HttpResultV2<ProductInfoBean> t) {
                        AppLogger.log("data:", "data:"+t);
                        getLoading().setValue(false);
                        // The response's ret code and message are copied onto the bean, so
                        // observers can read the status from the bean alone.
                        ProductInfoBean tempdata =  t.getData();
                        tempdata.setBean_code(t.getRet_code());
                        tempdata.setBean_msg(t.getRet_msg());
                        productInfo.setValue(tempdata);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        getLoading().setValue(false);
                        // Failure publishes null, matching the empty-id case above.
                        productInfo.setValue(null);
                        AppLogger.log("data:", "data:"+e.msg);
                    }
                });
    }

    /**
     * 商品详情简单版
     */
    void loadProductSimpleInfo(String goods_id){
        // Same flow as loadProductInfo, but without the empty-id shortcut.
        getLoading().setValue(true);
        RetrofitClient.getInstance()
                .getProductSimpleInfo(goods_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductSimpleInfoBean>(){

                    @Override
                    public void onSuccsess(HttpResultV2<ProductSimpleInfoBean> t) {
                        AppLogger.log("data:", "data:"+t);
                        getLoading().setValue(false);
                        ProductSimpleInfoBean tempdata =  t.getData();
                        tempdata.setBean_code(t.getRet_code());
                        tempdata.setBean_msg(t.getRet_msg());
                        productSimpleInfo.setValue(tempdata);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        getLoading().setValue(false);
                        productSimpleInfo.setValue(null);
                        AppLogger.log("data:", "data:"+e.msg);
                    }
                });
    }
    /**
     * 加载商品推荐拍品数据
     */
    void loadProductSuggestion(String goods_id){
        // Does not set loading to true, although the success handler sets it to false.
        RetrofitClient.getInstance()
                .getProductSuggestion(goods_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductInfoSugesstionBean>() {

                    @Override
                    public void onSuccsess(HttpResultV2<ProductInfoSugesstionBean> t) {
                        AppLogger.log("data:", "data:"+t);
                        getLoading().setValue(false);
                        ProductInfoSugesstionBean tempdata =  t.getData();
                        tempdata.setBean_code(t.getRet_code());
                        tempdata.setBean_msg(t.getRet_msg());
                        productSuggestion.setValue(tempdata);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        // Failure only logs, so productSuggestion keeps whatever value it held
                        // before.
                        AppLogger.log("data:", "data:"+e.msg);

                    }
                });
    }

    void loadVoucher(String voucher_id){

        // Leaves the loading flag untouched; on failure nothing is published and voucher keeps its
        // old value.
        RetrofitClient.getInstance()
                .getVoucher(voucher_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<VoucherModelBean>(){

                    @Override
                    public void onSuccsess(HttpResultV2<VoucherModelBean> t) {
                        AppLogger.log("data:", "data:"+t);

                        VoucherModelBean tempdata =  t.getData();
                        tempdata.setBean_code(t.getRet_code());
                        tempdata.setBean_msg(t.getRet_msg());
                        voucher.setValue(tempdata);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);

                    }
                });
    }

    void loadServiceInfo(){
        getLoading().setValue(true);
        // Requests the service info with the fixed argument "detail".
        RetrofitClient.getInstance()
                .getServiceInfo("detail")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ServiceInfoBean>() {

                    @Override
                    public void onSuccsess(HttpResultV2<ServiceInfoBean> t) {
                        getLoading().setValue(false);
                        ServiceInfoBean tempdata =  t.getData();
                        tempdata.setBean_code(t.getRet_code());
                        tempdata.setBean_msg(t.getRet_msg());
                        serviceInfo.setValue(tempdata);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        // Failure clears loading but publishes nothing to serviceInfo.
                        getLoading().setValue(false);

                    }
                });
    }


    /**
     * tempView decides where a successful result goes: with null, followState receives true;
     * otherwise the view's tag becomes "1" and the view is published through tagView so its
     * observer can redraw that button.
     */
    void followProduct(String goods_id, String path, String channelFrom, View tempView){


        RetrofitClient.getInstance()
                .followProduct(goods_id, "2", path, channelFrom)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ArrayList<String>>() {

                    @Override
                    public void onSuccsess(HttpResult<ArrayList<String>> t) {
                        AppLogger.log("data:", "data:"+t);
                        // An unsuccessful response and a network failure both publish nothing.
                        if (t.isSuccess()){
                            if (tempView == null){
                                followState.setValue(true);
                            }else{
                                tempView.setTag("1");
                                tagView.setValue(tempView);
                            }
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);

                    }
                });
    }
    void unfollowProduct(String goods_id, String path, String channelFrom, View tempView){

        // Mirrors followProduct through RetrofitClientManager's API service, setting tag "0" or
        // followState false on success.
        com.welmenex.retrofit.RetrofitClientManager.getApiService()
                .wishlistDelete(goods_id, "2", path, channelFrom)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {

                    @Override
                    public void onSuccsess(HttpResult<String> t) {
                        AppLogger.log("data:", "data:"+t);
                        if (t.isSuccess()){

                            if (tempView == null){
                                followState.setValue(false);
                            }else {
                                tempView.setTag("0");
                                tagView.setValue(tempView);
                            }
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);

                    }
                });
    }

    /**
     * On success it publishes a new Base_Bean that holds only the ret code and message; on failure
     * it only clears loading.
     */
    void submitBaseAction(String goods_id){

        getLoading().setValue(true);
        RetrofitClient.getInstance()
                .submitBaseAction(goods_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {

                    @Override
                    public void onSuccsess(HttpResultV2<String> t) {
                        getLoading().setValue(false);
                        Base_Bean tempbean = new Base_Bean();
                        tempbean.setBean_code(t.getRet_code());
                        tempbean.setBean_msg(t.getRet_msg());
                        baseResult.setValue(tempbean);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);
                        getLoading().setValue(false);
                    }
                });
    }

    /**
     * The pay mode defaults to "detail" and becomes "auto" when isBuy is set. A default pay of
     * "ixlelor" overrides both with "fenqi", so isBuy true with "ixlelor" sends "fenqi".
     * defaullt_pay must not be null, because equals is called on it.
     */
    void addToCart(String goods_id, String path, boolean isBuy, String defaullt_pay){
        getLoading().setValue(true);
        String tempPay = "detail";
        if (isBuy){
            tempPay = "auto";
        }
        if (defaullt_pay.equals("ixlelor")){
            tempPay = "fenqi";
        }
        // With isBuy true and a default pay of "detail", finalTempPay is "auto".
        String finalTempPay = tempPay;
        RetrofitClient.getInstance()
                .addToCart(goods_id, "2", finalTempPay, path)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {

                    @Override
                    public void onSuccsess(HttpResult<String> t) {
                        AppLogger.log("data:", "data:"+t);
                        getLoading().setValue(false);
                        ProductAddCartBean tempbean = new ProductAddCartBean();
                        // Echoes back the isBuy and default pay values the request was made with,
                        // so the observer receives them with the result.
                        tempbean.setBuy(isBuy);
                        tempbean.setDefaultPay(defaullt_pay);
                        // Code "200" marks success; otherwise this method leaves the code unset,
                        // and the message is copied in either case.
                        if(t.isSuccess()){
                            tempbean.setBean_code("200");
                        }
                        tempbean.setBean_msg(t.getMessage());

                        addCart.setValue(tempbean);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        getLoading().setValue(false);
                        // Failure still publishes an empty bean with no code or message, so
                        // observers get an update instead of silence.
                        ProductAddCartBean tempbean = new ProductAddCartBean();
                        addCart.setValue(tempbean);
                    }
                });

    }

    /**
     * isBottom is not sent with the request; it is only copied into the published result.
     */
    void subscribeLive(String preview_id, String path, String channelFrom,boolean isBottom){
        RetrofitClient.getInstance()
                .subscribeLive( preview_id, path, channelFrom)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {

                    @Override
                    public void onSuccsess(HttpResult<String> t) {
                        AppLogger.log("data:", "data:"+t);
                        ProductLiveSubBean tempData = new ProductLiveSubBean();
                        if(t.isSuccess()){
                            // As in addToCart, "200" is set only when isSuccess is true.
                            tempData.setBean_code("200");

                        }
                        tempData.setBottom(isBottom);

                        tempData.setBean_msg(t.getMessage());
                        liveSub.setValue(tempData);
                    }

                    // Failure only logs, so liveSub is not updated.
                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);

                    }
                });
    }


    /**
     * Requests the same-brand list with the fixed argument "6".
     */
    void loadSameBrand(String goods_id){
        RetrofitClient.getInstance()
                .getSameBrandList(goods_id,"6")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ProductSameBrandListBean>() {

                    @Override
                    public void onSuccsess(HttpResult<ProductSameBrandListBean> t) {
                        AppLogger.log("data:", "data:"+t);
                        ProductSameBrandListBean tempData = t.getData();
                        // A missing payload is replaced by an empty bean, so the code and message
                        // can still be set and published.
                        if (tempData == null){
                            tempData = new ProductSameBrandListBean();
                        }
                        if (t.isSuccess()){
                            tempData.setBean_code("200");
                        }
                        tempData.setBean_msg(t.getMessage());
                        sameBrand.setValue(tempData);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);
                        // Failure publishes null, which observers can tell apart from an empty
                        // bean.
                        sameBrand.setValue(null);
                    }
                });
    }

    /**
     * Fetched through RetrofitClientManager's API service; failure publishes null.
     */
    void loadTextBanner(String product_id){

        com.welmenex.retrofit.RetrofitClientManager.getApiService()
                .productNotice(product_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductTextBannerData>() {
                    @Override
                    public void onSuccsess(HttpResultV2<ProductTextBannerData> t) {
                        AppLogger.log("data:", "data:"+t);
                        ProductTextBannerData data = t.getData();
                        // The bean is dereferenced without a null check, so a success response
                        // here is expected to carry data.
                        data.setBean_code(t.getRet_code());
                        data.setBean_msg(t.getRet_msg());
                        textBanner.setValue(data);

                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);
                        textBanner.setValue(null);
                    }
                });

    }

    /**
     * Same flow as loadTextBanner: ret code and message are copied onto the bean, and failure
     * publishes null.
     */
    void loadWearInfo(String product_id){
        com.welmenex.retrofit.RetrofitClientManager.getApiService()
                .productWearInfo(product_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductWearInfoBean>() {
                    @Override
                    public void onSuccsess(HttpResultV2<ProductWearInfoBean> t) {
                        AppLogger.log("data:", "data:"+t);
                        ProductWearInfoBean data = t.getData();
                        data.setBean_code(t.getRet_code());
                        data.setBean_msg(t.getRet_msg());
                        wearInfo.setValue(data);
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:"+e.msg);
                        wearInfo.setValue(null);
                    }
                });
    }

}
