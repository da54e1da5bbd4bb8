/*
 * Builds WeChat share requests from a JsShareBean for images, web pages and mini programs, and
 * sends them through WeChatApiManager. Image shares download the full picture with
 * GlideImageLoader and send it inside the load callback. Web page and mini program shares go
 * through loadThumbAndSend, whose ThumbCallback compresses the downloaded thumbnail into thumbData
 * and posts SendTask to mainHandler for the send. The image-loading paths show a DialogHelper
 * loading dialog and dismiss it on load failure or after sending. The transaction is the bean's
 * callback function name for web-initiated shares and a fixed tag otherwise.
 */
package com.welmenex.androidapp.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.wxapi.WeChatApiManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 分享助手类，封装微信分享逻辑
 */
public class ShareHelper {

    /**
     * 所在的 Activity
     */
    private Activity activity;

    /**
     * 用于投递发送任务
     */
    Handler mainHandler = new Handler();

    /**
     * 是否为 Web 端发起的分享（用于获取回调 ID）
     */
    boolean isWebShare;

    /**
     * 分享内容实体
     */
    JsShareBean shareContent;

    /**
     * No argument is checked; every share method dereferences shareContent, and activity serves
     * the install check, the loading dialog and Glide.
     */
    public ShareHelper(Activity activity, boolean isWebShare, JsShareBean shareContent) {
        this.isWebShare = isWebShare;
        this.shareContent = shareContent;
        this.activity = activity;
    }

    /**
     * 压缩图片，使缩略图尽量不超过限制大小
     * @param bitmap 原始 Bitmap
     * @param maxkb 最大字节数
     * @return 压缩后的字节数组
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxkb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The first attempt is lossless PNG; JPEG is used only when that result exceeds the limit.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 100;
        // 循环压缩，直到满足大小要求或质量降至 10
        while (output.toByteArray().length > maxkb) {
            // Trace: JPEG qualities 100, 90, …, 20 are tried in turn; once quality reaches 10 the
            // loop stops, so the result can still be larger than the limit.
            if (quality == 10) {
                break;
            }
            // reset drops the previous attempt so the length check sees only the newest encoding.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        return output.toByteArray();
    }

    /**
     * 下载缩略图并执行发送
     * @param message 待发送对象
     * @param url 缩略图 URL
     * @param type 分享类型（0=好友，1=朋友圈）
     */
    private void loadThumbAndSend(final WXMediaMessage message, String url, final int type) {
        // Nothing is sent when the thumbnail URL passed in is empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Created here and handed to ThumbCallback, which dismisses it on failure or after
        // SendTask sends.
        final DialogHelper dialog = DialogHelper.newInstance(activity);
        dialog.showDialogWithText("");
        GlideImageLoader.loadBitmap(activity, url, new ThumbCallback(message, type, dialog));
    }

    /**
     * 分享图片到微信朋友圈
     */
    public void shareImageToFriend() {
        // An empty image URL returns silently, before the WeChat install check.
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            return;
        }
        if (!UserSession.isWxInstalled(activity)) {
            ToastUtils.showShortToast(activity.getString(R.string.install_weixin));
            return;
        }
        final DialogHelper dialog = DialogHelper.newInstance(activity);
        dialog.showDialogWithText("");
        GlideImageLoader.loadBitmap(activity, shareContent.getImageUrl(), new GlideImageLoader.BitmapCallback() {
            @Override
            public void onFailure() {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
            }

            @Override
            public void onBitmapReady(Bitmap resource) {
                if (resource != null) {
                    WXImageObject imgObj = new WXImageObject(resource);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // Web-initiated shares put the bean's callback function name into the
                    // transaction; all others use the fixed tag.
                    if (isWebShare) {
                        req.transaction = shareContent.getCall_back_func();
                    } else {
                        req.transaction = "plumshare";
                    }
                    // This request targets WXSceneTimeline, the Moments scene.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    WeChatApiManager.getInstance().sendReq(req);
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                }
            }
        });
    }

    /**
     * 分享网页链接到微信朋友圈
     */
    public void shareWebPageToFriend() {
        if (!UserSession.isWxInstalled(activity)) {
            ToastUtils.showShortToast(activity.getString(R.string.install_weixin));
            return;
        }
        WXWebpageObject webp = new WXWebpageObject();
        webp.webpageUrl = shareContent.getJumpToUrl();
        WXMediaMessage msg = new WXMediaMessage(webp);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // Type 1 makes SendTask use WXSceneTimeline; the thumbnail comes from the image URL, and
        // an empty URL sends nothing.
        loadThumbAndSend(msg, shareContent.getImageUrl(), 1);
    }

    /**
     * 分享图片给微信好友
     */
    public void shareImageToMoments() {
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            return;
        }
        if (!UserSession.isWxInstalled(activity)) {
            ToastUtils.showShortToast(activity.getString(R.string.install_weixin));
            return;
        }
        final DialogHelper dialog = DialogHelper.newInstance(activity);
        dialog.showDialogWithText("");
        GlideImageLoader.loadBitmap(activity, shareContent.getImageUrl(),new GlideImageLoader.BitmapCallback() {
            @Override
            public void onFailure() {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
            }

            @Override
            public void onBitmapReady(Bitmap resource) {
                if (resource != null) {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    WXImageObject imgObj = new WXImageObject(resource);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    req.message = msg;
                    if (isWebShare) {
                        req.transaction = shareContent.getCall_back_func();
                    } else {
                        req.transaction = "plumshare";
                    }
                    // This request targets WXSceneSession, the chat scene.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    WeChatApiManager.getInstance().sendReq(req);
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                }
            }
        });
    }

    /**
     * 分享小程序
     */
    public void shareMiniProgram() {
        if (!UserSession.isWxInstalled(activity)) {
            ToastUtils.showShortToast(activity.getString(R.string.install_weixin));
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareContent.getJumpToUrl();
        miniProgramObj.userName = shareContent.getUserName();
        miniProgramObj.miniprogramType = shareContent.getMiniprogramType();
        if (UserSession.isLoggedIn()) {
            // The sharer id is written back into shareContent before the path is built; logged-out
            // users are recorded as "0".
            shareContent.setShareBy(UserSession.getUserId());
        } else {
            shareContent.setShareBy("0");
        }
        // Example with sharer 42: "pages/item?id=5" becomes "pages/item?id=5&shareBy=42", while
        // "pages/item" becomes "pages/item?shareBy=42".
        if (!TextUtils.isEmpty(shareContent.getPath()) && shareContent.getPath().contains("?")) {
            miniProgramObj.path = shareContent.getPath() + "&shareBy=" + shareContent.getShareBy();
        } else {
            miniProgramObj.path = shareContent.getPath() + "?shareBy=" + shareContent.getShareBy();
        }

        // Sent with type 0, so WXSceneSession; the thumbnail source is getHdImageData, and an
        // empty value there sends nothing.
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // 使用高清图
        loadThumbAndSend(msg, shareContent.getHdImageData(), 0);
    }

    /**
     * 分享网页链接给微信好友
     */
    public void shareWebPageToMoments() {
        if (!UserSession.isWxInstalled(activity)) {
            ToastUtils.showShortToast(activity.getString(R.string.install_weixin));
            return;
        }
        WXWebpageObject webp = new WXWebpageObject();
        webp.webpageUrl = shareContent.getJumpToUrl();
        WXMediaMessage msg = new WXMediaMessage(webp);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // Type 0 makes SendTask use WXSceneSession for this page.
        loadThumbAndSend(msg, shareContent.getImageUrl(), 0);
    }

    /**
     * 缩略图下载回调，下载完成后触发发送
     */
    class ThumbCallback implements GlideImageLoader.BitmapCallback {
        /**
         * Holds what SendTask needs: the message to fill, the scene code 0 or 1, and the loading
         * dialog to close.
         */
        final WXMediaMessage message;
        final int type;
        final DialogHelper dialog;

        ThumbCallback(final WXMediaMessage message, final int type, final DialogHelper dialog) {
            this.message = message;
            this.type = type;
            this.dialog = dialog;
        }

        @Override
        public void onFailure() {
            if (dialog != null) {
                dialog.dismissDialog();
            }
        }

        @Override
        public void onBitmapReady(Bitmap resource) {
            // 压缩缩略图并设置进消息体
            message.thumbData = compressBitmap(resource, 32000);
            // The send is posted to mainHandler, which runs it on the looper of the thread that
            // created this ShareHelper.
            mainHandler.post(new SendTask());
        }

        /**
         * 发送分享请求
         */
        class SendTask implements Runnable {
            @Override
            public void run() {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                if (isWebShare) {
                    // Web 端回调 ID
                    req.transaction = shareContent.getCall_back_func();
                } else {
                    req.transaction = "plumshare";
                }
                req.message = message;
                // Only 0 and 1 set a scene; any other type leaves req.scene as the constructor
                // left it.
                switch (type) {
                    case 0:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case 1:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }
                WeChatApiManager.getInstance().sendReq(req);
                // Dismissed only after sendReq has returned.
                if (dialog != null) {
                    dialog.dismissDialog();
                }
            }
        }
    }
}
