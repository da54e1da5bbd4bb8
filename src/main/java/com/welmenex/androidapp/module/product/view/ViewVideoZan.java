/*
 * Shows a video's like count and like icon and toggles the like on tap. setVideoInfo binds the
 * current state and installs the click handler with its tracking arguments. The handler requires a
 * logged-in user, reports a click event, sends the toggle request on an IO thread, and on a
 * successful reply posts a ProductVideoZanEventBean with the new count and the flipped state. The
 * view itself does not change its count or icon after the request; only the posted event carries
 * the new state.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductVideoZan;
import com.welmenex.androidapp.bean.ProductVideoZanEventBean;
import com.welmenex.androidapp.bean.ProductVideoZanReq;
import com.welmenex.androidapp.databinding.ViewVideoZamBinding;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ViewVideoZan extends FrameLayout {
    /**
     * Inflated in the constructor and attached to this view, so num and icon exist before
     * setVideoInfo.
     */
    private final ViewVideoZamBinding binding;

    public ViewVideoZan(@NonNull Context context) {
        this(context, null);
    }

    public ViewVideoZan(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewVideoZan(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_video_zam, this, true);
    }

    @SensorsDataInstrumented
    private void onZanClick(ProductInfoBean.VideoPlaybackInfo videoInfo, String sourcePath, String sourceSubPath, String sid, View v) {
        // A logged-out tap only asks for login: no event is reported and no request is sent.
        if (!UserSession.isLoggedIn()) {
            showLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // isGood equal to "1" is treated as already liked, so it selects the cancel element id;
        // any other value, null included, selects the like one.
        String elementId = TextUtils.equals(videoInfo.isGood, "1")?"商详-视频-取消点赞":"商详-视频-点赞";
        UmStatUtil.Companion.reportProductVideoEvent("ElementClick", videoInfo.productId,sourcePath,sourceSubPath, "", "", videoInfo.videoUrl, elementId, sid);
        // The action sent is "2" when isGood is "1" and "1" otherwise, matching the element id
        // chosen above.
        ProductVideoZanReq req = new ProductVideoZanReq(videoInfo.productId, TextUtils.equals(videoInfo.isGood, "1") ? "2" : "1");
        req.videoUrl = videoInfo.videoUrl;
        RetrofitClientManager.getApiService()
                .setGood(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ProductVideoZan>() {
                    @Override
                    public void onSuccess(HttpResultV2<ProductVideoZan> result) {
                        ProductVideoZan data = result.getData();
                        // Only a successful reply with data posts the event; failures reach the
                        // empty onFiled, so the user sees no change and the request is not
                        // retried.
                        if (result.isSuccess() && data != null) {
                            EventBusUtils.postSafely(new ProductVideoZanEventBean(
                                    data.getGoodCount(),
                                    TextUtils.equals(videoInfo.isGood, "1") ? "0" : "1",
                                    videoInfo.productId
                            ));
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
        // Tracking runs right after subscribing, before the reply arrives.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showLogin() {
        // With a non-Activity context, a logged-out tap does nothing.
        if (getContext() instanceof Activity) {
            LoginManager.startLogin(new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(), (Activity) getContext(), null);
        }
    }

    public void setVideoInfo(ProductInfoBean.VideoPlaybackInfo videoInfo, String sourcePath, String sourceSubPath, String sid) {
        binding.num.setText(videoInfo.goodCount);
        binding.icon.setImageResource(TextUtils.equals(videoInfo.isGood, "1") ? R.mipmap.ic_video_zan : R.mipmap.ic_video_zan_un);
        // Each call replaces the icon's click listener, which captures these arguments for later
        // taps.
        binding.icon.setOnClickListener(new DebouncedClickListener(v -> onZanClick(videoInfo,sourcePath,sourceSubPath,sid, v)));
    }


}
