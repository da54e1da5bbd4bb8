/*
 * Shows a one-shot recall banner for a live-room product notice and runs its timing. setData makes
 * the banner visible, loads the product photo, marks the notice shown, sends an exposure event and
 * publishes the notice on a LiveDataBus channel. It then plays an entry animation; when that ends,
 * a countdown updates the button label each second, and when the countdown finishes an exit
 * animation hides the banner and this view. Tapping the banner opens LiveActivity for the notice's
 * room and product, then hides the view.
 */
package com.welmenex.androidapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventSocketLiveNotice;
import com.welmenex.androidapp.module.live.LiveActivity;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.LiveDataBus;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.v.e.SensorsTracker;

public class LiveKuboRecallView extends LinearLayout {

    /**
     * Kept as an Activity, not a plain Context, because the click handler needs startActivity and
     * may finish it.
     */
    private Activity activity;
    private TextView countdownButton;
    private ImageView kuboImage;
    private RelativeLayout recallLayout;

    public LiveKuboRecallView(Activity context) {
        this(context, null);
    }

    public LiveKuboRecallView(Activity context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so each path stores the activity and inflates the
     * layout.
     */
    public LiveKuboRecallView(Activity context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null root, so the layout root gets no parent-derived params; the next
        // line gives it full width and content height before it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_kubo_recall, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countdownButton = (TextView) view.findViewById(R.id.btn);
        kuboImage = (ImageView) view.findViewById(R.id.img);
        recallLayout = (RelativeLayout) view.findViewById(R.id.layout);
        addView(view);
    }

    /**
     * liveNotice must be non-null here: the photo load, the showed flag and the exposure event all
     * read it directly. Each call replaces the click listener and builds a fresh pair of
     * animations.
     */
    public void setData(EventSocketLiveNotice liveNotice) {
        setVisibility(View.VISIBLE);
        recallLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked and acted on only when a notice is present.
                if(liveNotice == null){
                    return;
                }
                SensorsTracker.INSTANCE.trackClick("库位播迭代2", liveNotice.getLive_room_id(), liveNotice.getProductid(), "",
                        "点击库位播迭代2_商品已在直播间弹窗_快看一看");
                Intent intent = new Intent(activity, LiveActivity.class);
                intent.putExtra("live_room_id", liveNotice.getLive_room_id());
                intent.putExtra("live_room_source_page_name", "liveRecomPush");
                intent.putExtra("recallProductId", liveNotice.getProductid());
                activity.startActivity(intent);
                // When the host is already a LiveActivity it is finished after the new one starts,
                // so the new room takes its place.
                if (activity instanceof LiveActivity) {
                    ((LiveActivity) activity).finish();
                }
                // Hides this view right after navigation so the banner is not left on screen.
                setVisibility(View.GONE);
            }
        });
        GlideImageLoader.loadRoundImage(activity, kuboImage, DensityUtils.dip2px(activity, 4.0F), liveNotice.getPhoto_url());
        // The caller's notice object is changed, so anything holding it sees it marked shown.
        liveNotice.setShowed(true);

        SensorsTracker.INSTANCE.trackExposure("库位播迭代2", liveNotice.getLive_room_id(), liveNotice.getProductid(), "",
                "库位播迭代2_商品已在直播间");
        // Published after the showed flag is set, so observers of this channel receive showed as
        // true.
        LiveDataBus.get().with("live_kubo_recall_dialog").setValue(liveNotice);

        Animation firstPageAnim = AnimationUtils.loadAnimation(activity, R.anim.firstpage_livetips_anim);
        Animation firstPageOutAnim = AnimationUtils.loadAnimation(activity, R.anim.firstpage_anchorontip_out_anim);
        firstPageAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The countdown starts only once the entry animation ends. The label shows whole
                // seconds plus one: 4900 ms remaining gives 5s, 900 ms gives 1s.
                TimeCount countDownHelper = new TimeCount(4900, 1000, new TickListener() {
                    @Override
                    public void onTick(long time) {
                        int countDownTime = (int) (time / 1000) + 1;
                        countdownButton.setText("去看看(" + countDownTime + "s)");
                    }

                    @Override
                    public void onFinish() {
                        // Only starts the exit animation while the activity and banner layout are
                        // present.
                        if (activity != null && recallLayout != null) {
                            recallLayout.setVisibility(VISIBLE);
                            recallLayout.startAnimation(firstPageOutAnim);
                        }
                    }
                });
                countDownHelper.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        firstPageOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The exit animation's end is where the banner and this whole view disappear after
                // a countdown.
                recallLayout.setVisibility(View.GONE);
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Made visible first so the entry animation is seen.
        recallLayout.setVisibility(VISIBLE);
        recallLayout.startAnimation(firstPageAnim);

    }
}
