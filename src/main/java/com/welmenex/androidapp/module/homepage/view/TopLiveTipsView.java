/*
 * Shows a home-page pop-up about a live broadcast in one of two forms, chosen by setData from the
 * pop data's type: an anchor card with an avatar, two titles and a GIF, or a live tip with a
 * single title. In both forms a delayed post slides the card in 3000 ms after setData. A countdown
 * then rewrites the button label on each tick. When the countdown finishes, the card slides out,
 * is set to GONE, and an EventHomeLivePopFinished event is posted. One GestureDetector, fed by the
 * touch listeners of both cards, dismisses on an upward drag and opens the live room on a single
 * tap. The hidden flags shared by the gesture and countdown callbacks stop the countdown from
 * starting the out animation again after a drag.
 */
package com.welmenex.androidapp.module.homepage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventHomeLivePopFinished;
import com.welmenex.androidapp.bean.FirstpageLivePopData;
import com.welmenex.androidapp.module.live.LiveActivity;
import com.welmenex.androidapp.utils.CountDownTimerHelper;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.UriUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

public class TopLiveTipsView extends LinearLayout {
    private RelativeLayout liveTipsLayout;
    private TextView liveTipsTitle;
    private TextView liveTipsButton;
    private RelativeLayout anchorTipsLayout;
    private TextView anchorTipsTitle1;
    private TextView anchorTipsTitle2;
    private ImageView anchorTipsGif;
    private ImageView anchorTipsImage;
    private TextView anchorTipsButton;
    /**
     * Set once a drag has dismissed the anchor card; the countdown's finish checks it and returns
     * early. setData resets it.
     */
    private boolean anchorHidden = false;
    private boolean liveTipsHidden = false;
    /**
     * The current pop's out animations, stored so that a drag starts the same instance the
     * countdown would; each stays null until its form has been shown.
     */
    private Animation anchorOutAnim;
    private Animation liveTipsOutAnim;
    /**
     * Data from the last setData call that got past its hide check; a tap opens the room from it.
     */
    private FirstpageLivePopData popData;
    private Context context;

    private final GestureDetector gestureDetector;


    public TopLiveTipsView(Context context) {
        this(context, null);
    }

    public TopLiveTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLiveTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be stored before initViews, because inflation and the later animation loads read
        // this field.
        this.context = context;
        initViews();
        // Created after initViews; the touch listeners installed there call it only when a touch
        // arrives, and by then the field is set.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true takes the gesture, so the later move and tap events reach this
                // listener.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the current Y, so a value above 10 means the
                // finger moved more than 10 pixels up since the last scroll event. Both cards are
                // handled at once, each only on its first such drag.
                if (distanceY > 10) {
                    if (!liveTipsHidden) {
                        liveTipsHidden = true;
                        // The flag is set either way; the animation starts only if the out
                        // animation exists.
                        Optional.ofNullable(liveTipsOutAnim).ifPresent(animation -> startLiveTipsAnimation(animation));
                    }
                    if (!anchorHidden) {
                        anchorHidden = true;
                        Optional.ofNullable(anchorOutAnim).ifPresent(animation -> startAnchorTipsAnimation(animation));
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Opens the room for the current popData; openLiveRoom returns at once for null.
                openLiveRoom(popData);
                return super.onSingleTapConfirmed(e);
            }

            private void startLiveTipsAnimation(Animation animation) {
                liveTipsLayout.startAnimation(animation);
            }

            private void startAnchorTipsAnimation(Animation animation) {
                anchorTipsLayout.startAnimation(animation);
            }
        });
    }

    private void showAnchorTips() {
        // Fresh animations are loaded on each call; the slide-in uses the same resource as the
        // live tip.
        Animation liveTipsAnim =
                AnimationUtils.loadAnimation(context, R.anim.firstpage_livetips_anim);
        Animation outAnim =
                AnimationUtils.loadAnimation(context, R.anim.firstpage_anchorontip_out_anim);

        // Published so that a drag in the gesture listener starts this same out animation.
        anchorOutAnim = outAnim;

        liveTipsAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The GIF is loaded only after the card has finished sliding in.
                GlideImageLoader.loadResource(context, anchorTipsGif, R.drawable.liveing);

                new CountDownTimerHelper(2900, 1000, new TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds the remaining time up to whole seconds: 2900 ms left gives 2 + 1
                        // = 3, 1900 gives 2, 900 gives 1.
                        int i = (int) (millisUntilFinished / 1000) + 1;
                        anchorTipsButton.setText("去看看(" + i + "s)");
                    }

                    @Override
                    public void onFinish() {
                        // A drag has already started the out animation, so it is not started a
                        // second time.
                        if (anchorHidden) {
                            AppLogger.log("Anchor隐藏中，取消隐藏动画");
                            return;
                        }
                        // 倒计时结束后滑出
                        if (anchorTipsLayout != null) {
                            anchorTipsLayout.startAnimation(outAnim);
                        }
                    }
                }).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs whether the countdown or a drag started the slide-out: it hides the card
                // and announces that the pop is done.
                anchorTipsLayout.setVisibility(GONE);
                postLiveTipsFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Handler() uses the looper of the thread that calls setData; the card becomes visible
        // only when this runs, 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (anchorTipsLayout == null) return;
                anchorTipsLayout.setVisibility(VISIBLE);
                anchorTipsLayout.startAnimation(liveTipsAnim);
            }
        }, 3000);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Inflates view_toplive_tips with this view as the parent, so the findViewById calls below
        // search its inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_toplive_tips, this);
        liveTipsLayout = findViewById(R.id.live_tips_layout);
        liveTipsTitle = findViewById(R.id.live_tips_title1);
        liveTipsButton = findViewById(R.id.live_tips_btn);
        // Both cards send their raw touches to the one gesture detector, so a drag or tap on
        // either card is handled alike.
        liveTipsLayout.setOnTouchListener((v, event) -> onLiveTipsTouch(v, event));

        anchorTipsLayout = findViewById(R.id.anchoron_tips_layout);
        anchorTipsTitle1 = findViewById(R.id.anchoron_tips_title1);
        anchorTipsTitle2 = findViewById(R.id.anchoron_tips_title2);
        anchorTipsButton = findViewById(R.id.anchoron_tips_btn);
        anchorTipsGif = findViewById(R.id.anchoron_tips_gif);
        anchorTipsImage = findViewById(R.id.anchoron_tips_img);
        anchorTipsLayout.setOnTouchListener((v, event) -> onAnchorTipsTouch(v, event));
    }

    private void openLiveRoom(FirstpageLivePopData popData) {
        // Returns without action when popData is null, when the jump URL does not parse, or when
        // the room id is empty.
        if (popData == null) {
            return;
        }
        Uri uri = UriUtils.parse(popData.getJumpUrl());
        if (uri == null) {
            return;
        }
        // The jump URL's whole query string, later sent as live_room_track_id; the sourcePath
        // extra is read separately as a single parameter.
        String sourcePath = uri.getQuery();
        if (!TextUtils.isEmpty(popData.getRoomId())) {
            Intent intent = new Intent(context, LiveActivity.class);
            // A missing query parameter comes back null and is put as a null extra.
            intent.putExtra("sourcePath", uri.getQueryParameter("sourcePath"));
            intent.putExtra("sourceSubPath", uri.getQueryParameter("sourceSubPath"));
            intent.putExtra("track_id", uri.getQueryParameter("track_id"));
            intent.putExtra("live_room_id", popData.getRoomId());
            intent.putExtra("live_room_track_id", sourcePath);
            context.startActivity(intent);
        }
    }

    private boolean onLiveTipsTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private boolean onAnchorTipsTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void postLiveTipsFinished() {
        // Posted with true after the out animation of either form ends.
        EventBusUtils.post(EventHomeLivePopFinished.create(true));
    }

    public void setData(FirstpageLivePopData popData) {
        // A null value, or a show value of "0", hides the whole view and starts no animation.
        if (popData == null || TextUtils.equals("0", popData.getShow())) {
            setVisibility(GONE);
            return;
        }

        // Resets the dismissal flags so the new pop's countdown can slide it out again.
        anchorHidden = false;
        liveTipsHidden = false;

        this.popData = popData;

        setVisibility(VISIBLE);
        // Type "1" selects the anchor card; any other type, null included, shows the live tip.
        if (TextUtils.equals("1", popData.getType())) {
            GlideImageLoader.loadUrl(this.context, popData.getHeadImg(), anchorTipsImage);
            anchorTipsTitle1.setText(popData.getTitle());
            anchorTipsTitle2.setText(popData.getDesc());
            showAnchorTips();
        } else {
            liveTipsTitle.setText(popData.getTitle());

            Animation liveTipsAnim =
                    AnimationUtils.loadAnimation(context, R.anim.firstpage_livetips_anim);
            Animation outAnim =
                    AnimationUtils.loadAnimation(context, R.anim.firstpage_anchorontip_out_anim);
            // Stored for the drag gesture, as anchorOutAnim is for the anchor card.
            liveTipsOutAnim = outAnim;
            liveTipsAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new CountDownTimerHelper(2900, 1000, new TickListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Same round-up as the anchor countdown, from 3 down to 1.
                            int i = (int) (millisUntilFinished / 1000) + 1;
                            liveTipsButton.setText("去看看(" + i + "s)");
                        }

                        @Override
                        public void onFinish() {
                            // Skips the slide-out when a drag has already started it.
                            if (liveTipsHidden){
                                AppLogger.log("LiveTips隐藏中，取消隐藏动画");
                                return;
                            }
                            // 倒计时结束后滑出
                            if (context != null && liveTipsLayout != null) {
                                liveTipsLayout.setVisibility(VISIBLE);
                                liveTipsLayout.startAnimation(outAnim);
                            }
                        }
                    }).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the tip and announces the finish, whichever of the countdown or a drag
                    // started the slide-out.
                    liveTipsLayout.setVisibility(GONE);
                    postLiveTipsFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Same 3000 ms delayed entrance as the anchor form, posted on the calling thread's
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveTipsLayout == null) return;
                    liveTipsLayout.setVisibility(VISIBLE);
                    liveTipsLayout.startAnimation(liveTipsAnim);
                }
            }, 3000);
        }
    }
}
