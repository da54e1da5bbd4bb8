/*
 * Shows a slide-in card saying a product is being sold in a live room. Clicking the card opens
 * that room with the product flagged for recall. `setData` marks the notice as shown, reports the
 * exposure, posts the notice to `LiveDataBus`, and then plays the enter animation. When the enter
 * animation ends, a roughly five-second countdown runs on the button. When the countdown finishes,
 * the exit animation plays and its end hides the card.
 */
package com.ralsavex.welmenex.module.live.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.EventSocketLiveNotice;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveDataBus;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;

public class LiveKuboRecallView extends LinearLayout {

    /**
     * The `Activity` is needed both to launch the live room and to finish the current room; it
     * also serves as the context for the animations.
     */
    private final Activity activity;
    private RelativeLayout recallLayout;
    private TextView recallButton;
    private ImageView recallImage;

    public LiveKuboRecallView(Activity activity) {
        this(activity, null);
    }

    public LiveKuboRecallView(Activity activity, @Nullable AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public LiveKuboRecallView(Activity activity, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        initView(activity);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent, so its width and height are set by hand to full
        // width and content height.
        View layout = LayoutInflater.from(context).inflate(R.layout.hbl_live_dialog_kubo_recall, null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recallButton = layout.findViewById(R.id.btn);
        recallImage = layout.findViewById(R.id.img);
        recallLayout = layout.findViewById(R.id.layout);


        addView(layout);
    }


    @SensorsDataInstrumented
    private void onRecallClick(EventSocketLiveNotice notice, final View view) {
        // A null notice only records the click.
        if (notice == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        LiveReportUtilsKt.liveKuboDialogClick("库位播迭代2", notice.getLive_room_id(), notice.getProductid(),
                "", "点击库位播迭代2_商品已在直播间弹窗_快看一看");
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(notice.getLive_room_id());
        data.setSourcePageName("liveRecomPush");
        data.setRecallProductId(notice.getProductid());


        LiveRoomActivity.start(activity, data, null);
        // Finishes the current room when the card is shown inside a `LiveRoomActivity`, so the new
        // room replaces it rather than stacking on top of it.
        if (activity instanceof LiveRoomActivity) {
            activity.finish();
        }
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * `bean` must not be null, because its fields are read directly. Each call rebinds the click
     * to the new notice and plays the full sequence again.
     */
    public void setData(EventSocketLiveNotice bean) {
        setVisibility(VISIBLE);
        recallLayout.setOnClickListener(view -> onRecallClick(bean, view));
        ImageLoader2.INSTANCE.loadRound(recallImage, bean.getPhoto_url(), 4.0F);
        bean.setShowed(true);
        LiveReportUtilsKt.liveKuboDialogShow("库位播迭代2", bean.getLive_room_id(), bean.getProductid(), "",
                "库位播迭代2_商品已在直播间");
        // Publishes the notice under the key "live_kubo_recall_dialog" so that observers of that
        // key receive it.
        LiveDataBus.getInstance().with("live_kubo_recall_dialog").setValue(bean);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.hbl_live_firstpage_livetips_anim);
        Animation outAnimation = AnimationUtils.loadAnimation(activity, R.anim.hbl_live_firstpage_anchorontip_out_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 2 × 2500 − 100 gives a 4900 ms countdown with one tick per second. Since the
                // label is the whole seconds left plus 1, 4900 ms shows 5s and 3900 ms shows 4s,
                // so the label counts down from 5 rather than starting at 6 as a full 5000 ms
                // would.
                TimeCountTimer timer = new TimeCountTimer(2 * 2_500 - 100, 1_000, new TimeCountListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        final int remainingTime = (int) (millisUntilFinished / 1_000) + 1;
                        recallButton.setText("去看看(" + remainingTime + "s)");
                    }

                    @Override
                    public void onFinish() {
                        // The check on `recallLayout` comes before any view is touched once the
                        // timer ends.
                        if (activity == null || recallLayout == null) {
                            return;
                        }
                        recallLayout.setVisibility(VISIBLE);
                        recallLayout.startAnimation(outAnimation);
                    }
                });
                timer.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        outAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The exit animation's end hides both the card and this whole view.
                recallLayout.setVisibility(GONE);
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        recallLayout.setVisibility(VISIBLE);
        recallLayout.startAnimation(animation);
    }
}
