/*
 * Shows a full-screen image popup built from a SocketPopBean, with an optional expiry countdown.
 * An image tap routes to a product page, a live room or a web page. The constructor inflates the
 * layout and binds views. showPop attaches fresh click listeners and shows the dialog only while
 * the bean's expiry, in epoch seconds, is still ahead. startCountDown and dismiss share the
 * countdown timer, and each cancels and clears any existing one, so at most one timer runs per
 * dialog.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;

public class SocketPopDialog extends Dialog {

    private Context context;
    private ImageView imageView, closeView;
    private TextView timeView;
    private TimeCount countDownTimer;
    private RelativeLayout rootView;


    public SocketPopDialog(Context context) {
        super(context, R.style.myDialogTheme);

        this.context = context;

        setContentView(R.layout.dialog_socket_pop);

        imageView = this.findViewById(R.id.socket_pop_img);
        closeView = this.findViewById(R.id.socket_pop_close);
        timeView = this.findViewById(R.id.socket_pop_time);
        rootView = this.findViewById(R.id.rootview);
        // The full-screen root makes the popup cover the whole window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
        rootView.setLayoutParams(params);


    }

    /**
     * Any earlier timer is cancelled first, so calling showPop again does not leave two timers
     * updating the label.
     */
    private void startCountDown(long expireSecond) {
        timeView.setVisibility(View.VISIBLE);
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        // The remaining seconds become milliseconds with a one-second step, e.g. 90 seconds left
        // gives 90000 ms.
        countDownTimer = new TimeCount(expireSecond * 1000, 1000, new TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick reporting zero closes the popup; other ticks show the formatted remaining
                // time followed by a suffix.
                if (millisUntilFinished == 0) {
                    onFinish();
                    SocketPopDialog.this.dismiss();
                } else {
                    timeView.setText(FileNameUtils.formatTime(millisUntilFinished) + " 后过期");
                }
            }

            @Override
            public void onFinish() {

            }
        });
        countDownTimer.start();
    }

    public void showPop(SocketPopBean socketPopBean) {
        // When expires is zero or not after the current epoch second, nothing is bound and the
        // dialog is not shown.
        if (socketPopBean.getExpires() > 0 && socketPopBean.getExpires() - System.currentTimeMillis() / 1000 > 0) {
            GlideImageLoader.loadSizedImage(context, imageView, socketPopBean.getImgUrl());
            imageView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(socketPopBean.getTargetUrl());
                    // Routing order: a path starting with /product/view opens the product page,
                    // then a host of "liveroom" opens the live room, and anything else goes to the
                    // web router.
                    if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/product/view")) {
                        openProductDetail(socketPopBean.getTargetUrl());
                    } else if (TextUtils.equals(uri.getHost(), "liveroom")) {
                        openLiveRoom(socketPopBean.getTargetUrl());
                    } else {
                        IntentRouter.openWebUrlInContext(context, socketPopBean.getTargetUrl());
                    }
                    SocketPopDialog.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    SocketPopDialog.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            // The countdown runs only when isCountdown is true, and the remaining seconds are
            // recomputed from the current time.
            if (socketPopBean.getExpires() > 0 && socketPopBean.getExpires() - System.currentTimeMillis() / 1000 > 0 && socketPopBean.isCountdown()) {
                startCountDown(socketPopBean.getExpires() - System.currentTimeMillis() / 1000);
            }
            this.show();
        }
    }

    /**
     * Cancels and clears the timer after the framework dismiss, so a dismiss from any path also
     * stops further ticks.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    /**
     * 打开直播间
     */
    public void openLiveRoom(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        Uri uri = Uri.parse(targetUrl);
        String roomId = uri.getQueryParameter("room_id");
        // roomTrackId takes the whole query string, not a single parameter.
        String roomTrackId = uri.getQuery();

        // Without a room_id parameter nothing opens.
        if (roomId != null) {
            LiveRoomRouterData data = new LiveRoomRouterData();
            data.setSourcePath(UrlUtils.getQueryParam(uri, "sourcePath"));
            data.setSourceSubPath(UrlUtils.getQueryParam(uri, "sourceSubPath"));
            data.setTrackId(UrlUtils.getQueryParam(uri, "track_id"));
            data.setRoomId(roomId);
            data.setRoomTrackId(roomTrackId);

            LiveRoomActivity.start(context, data, null);
        }
    }

    //打开商品
    public void openProductDetail(String mUrl) {
        Uri uri = UrlUtils.parseUri(mUrl);
        // Returns without navigating when UrlUtils.parseUri gives null.
        if (uri == null) return;

        // Each field comes from the query parameter of the same name, and an absent parameter
        // leaves it null.
        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId(uri.getQueryParameter("id"));
        data.setVfm(uri.getQueryParameter("vfm"));
        data.setSid(uri.getQueryParameter("sid"));
        data.setViewFrom(uri.getQueryParameter("viewFrom"));

        String sourcePath = uri.getQueryParameter("sourcePath");
        String sourceSubPath = uri.getQueryParameter("sourceSubPath");
        data.setSourcePath(sourcePath);
        data.setSourceSubPath(sourceSubPath);
        data.setTrackId(uri.getQueryParameter("track_id"));

        IntentRouter.openProductInfo(this.getContext(), data, null);
    }

}
