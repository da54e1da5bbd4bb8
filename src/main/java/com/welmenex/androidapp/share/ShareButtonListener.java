/*
 * Shows a share panel for share content passed in from the web page and, when one of its two
 * options is tapped, picks a share form and hands it to ShareHelper. share() checks
 * UserSession.isWxInstalled, stores the content and calls showShareDialog, which registers this
 * object as the panel's click listener. A tap goes through onClick, waits for privacy agreement
 * and reaches onShareItemClicked. That method posts the JS callback event, notifies the optional
 * ShareListener, runs the share, tracks it, reports it to the server and closes the panel; every
 * step reads the shareContent stored by share().
 */
package com.welmenex.androidapp.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.JsWxShare;
import com.welmenex.androidapp.bean.SAInfo;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.core.Host;

import com.annimon.stream.Optional;

import kotlin.Unit;

import rx.schedulers.Schedulers;

public class ShareButtonListener implements View.OnClickListener {
    /**
     * 是否为web分享
     */
    private boolean isWeb;
    /**
     * Link sent to the server by reportShare; when it is empty no report is made.
     */
    private String url;
    private String productId;
    /**
     * Created on the first showShareDialog call and reused afterwards.
     */
    private SharePanelDialog shareDialog;
    /**
     * Set by share(); while it is null a tap on the panel only closes it.
     */
    private JsShareBean shareContent;
    private Activity activity;

    /**
     * Optional and set only by the five-argument constructor; it is told "friend" or "wechat"
     * before the share itself runs.
     */
    private ShareListener mShareListener;
    /**
     * Only the isLive constructor sets it; when the share setting gives no value it makes both
     * options share a web page.
     */
    private boolean isLive;

    public interface ShareListener {
        void onShare(String type);
    }

    /**
     * No constructor shows anything; share() must be called before the panel appears.
     */
    public ShareButtonListener(Activity activity, String url, boolean isWeb) {
        this.activity = activity;
        this.isWeb = isWeb;
        this.url = url;
    }

    public ShareButtonListener(Activity activity, String url, boolean isWeb, String productId) {
        this.activity = activity;
        this.isWeb = isWeb;
        this.productId = productId;
        this.url = url;
    }

    public ShareButtonListener(Activity activity, String url, boolean isWeb, String productId,ShareListener shareListener) {
        this.mShareListener = shareListener;
        this.activity = activity;
        this.isWeb = isWeb;
        this.productId = productId;
        this.url = url;
    }



    public ShareButtonListener(Activity activity, String url, boolean isWeb, boolean isLive) {
        this.activity = activity;
        this.isWeb = isWeb;
        this.isLive = isLive;
        this.url = url;
    }


    /**
     * @param trackId 分享id
     */
    private void trackShare(String trackId) {
        // Only content that carries SAInfo is reported; product id, title, source path and
        // describe all come from it, and trackId is passed through (every caller here passes an
        // empty string).
        if (shareContent != null && shareContent.getSAInfo() != null) {
            SAInfo saInfo = shareContent.getSAInfo();
            UmStatUtil.Companion.reportProductElementClickWithDescribe(saInfo.getProductID(), saInfo.get$title(), saInfo.getSourcePath(), saInfo.getDescribe(), trackId);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void onShareItemClicked(View view) {
        // Without share content there is nothing to send: the panel only closes.
        if (shareContent == null) {
            shareDialog.dismiss();
            return;
        }
        // Built on each tap, so the share uses the current shareContent and isWeb.
        ShareHelper shareHelper = new ShareHelper(activity, isWeb, shareContent);
        // Stays empty for any view id other than the two options, and that empty channel is still
        // passed to reportShare.
        String shareType = "";
        switch (view.getId()) {
            case R.id.weixinFriendShareLayout:
                sendWxCallback();
                if (mShareListener!=null){
                    mShareListener.onShare("friend");
                }
                shareType = "friend";

                // The setting's circle value picks the form: "web" shares a web page and "image"
                // shares an image; any other non-empty value shares nothing. With no value, isLive
                // or isWeb picks a web page and otherwise an image. For example, an empty circle
                // with isWeb true calls shareWebPageToFriend.
                if (shareContent.getShareSetting()!=null){
                    if (!TextUtils.isEmpty(shareContent.getShareSetting().getCircle())){
                        if (shareContent.getShareSetting().getCircle().equals("web")){
                            shareHelper.shareWebPageToFriend();
                        }else if (shareContent.getShareSetting().getCircle().equals("image")){
                            shareHelper.shareImageToFriend();
                        }
                    }else if (isLive||isWeb){
                        shareHelper.shareWebPageToFriend();
                    }else {
                        shareHelper.shareImageToFriend();
                    }
                }else {
                    if (isLive||isWeb){
                        shareHelper.shareWebPageToFriend();
                    }else {
                        shareHelper.shareImageToFriend();
                    }
                }

                trackShare("");
                break;
            case R.id.weixinShareLayout:
                sendWxCallback();
                if (mShareListener!=null){
                    mShareListener.onShare("wechat");
                }
                shareType = "wechat";

                // Here the friend value picks the form: "web" shares a web page to moments,
                // "miniprogram" a mini program, "image" an image to moments, and other non-empty
                // values share nothing. With no value only isLive picks the web page and otherwise
                // a mini program, so isWeb alone has no effect in this branch.
                if (shareContent.getShareSetting()!=null){
                    if (!TextUtils.isEmpty(shareContent.getShareSetting().getFriend())){
                        if (shareContent.getShareSetting().getFriend().equals("web")){
                            shareHelper.shareWebPageToMoments();
                        }else if (shareContent.getShareSetting().getFriend().equals("miniprogram")){
                            shareHelper.shareMiniProgram();
                        }else if (shareContent.getShareSetting().getFriend().equals("image")){
                            shareHelper.shareImageToMoments();
                        }
                    }else {
                        if (isLive){
                            shareHelper.shareWebPageToMoments();
                        }else {
                            shareHelper.shareMiniProgram();
                        }
                    }
                }else {
                    if (isLive){
                        shareHelper.shareWebPageToMoments();
                    }else {
                        shareHelper.shareMiniProgram();
                    }
                }

                trackShare("");
                break;
            default:
                break;
        }
        // Sent after the share call returns, whatever the share's outcome.
        reportShare(url, shareType);
        if (shareDialog!=null){
            shareDialog.dismiss();
        }
    }
    /**
     * Returns Unit.INSTANCE so it fits the Kotlin lambda given to the privacy service in onClick.
     */
    private Unit handleClick(View v){
        onShareItemClicked(v);
        return Unit.INSTANCE;
    }

    /**
     * When the content names a callback function, posts a JsWxShare with success "1" and that name
     * on the event bus. It fires when an option is tapped, before the share runs, so it does not
     * depend on whether the share succeeds.
     */
    private void sendWxCallback(){
        String keyback = Optional.ofNullable(shareContent)
                .map(JsShareBean::getCall_back_func)
                .orElse("");
        if (TextUtils.isEmpty(keyback)) {
            return;
        }
        JsWxShare jsWxShare = new JsWxShare();
        jsWxShare.setSuccess("1");
        jsWxShare.setCall_back_func(keyback);
        EventBusUtils.postSafely(jsWxShare);
    }


    /**
     * @param url      分享链接
     * @param pf       分享渠道：friend 或 wechat
     * @Desc 上报分享信息
     */
    private void reportShare(String url, String pf) {
        // Without a link nothing is sent. The request runs on the io scheduler, and its result or
        // failure is only logged on the main thread.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RetrofitClientManager.getApiService().shareReport(url, pf)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {

                    @Override
                    public void onSuccess(HttpResultV2<String> data) {
                        LogUtils.d("data:", "data:" + data);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        LogUtils.d("data:", "data:" + e.msg);
                    }
                });
    }

    /**
     * Option visibility is read from the content on every call, so a reused panel reflects the
     * latest share(); with null content the earlier visibility stays.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new SharePanelDialog(activity);
        }
        if (shareContent!=null){
            shareDialog.setFirstOptionVisible(!shareContent.isHideWeChatCycleShare());
            shareDialog.setSecondOptionVisible(!shareContent.isHideWeChatFriendShare());
        }

        shareDialog.setClickListener(this);
        shareDialog.dismiss();
        shareDialog.show();
    }


    public void share(JsShareBean shareContent) {
        // When the app check fails a toast is shown and the previously stored shareContent is left
        // as it was.
        if (!UserSession.isWxInstalled(activity)) {
            ToastUtils.showShortToast(activity.getString(R.string.install_weixin));
            return;
        }
        this.shareContent = shareContent;
        showShareDialog();
    }

    @SuppressLint("WrongConstant")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is handled only after the privacy service reports agreement, while the click
        // tracking below runs at once on every tap.
        Host.getPrivacyService().doActionAfterPrivacyAgreed(activity, () -> handleClick(v));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
