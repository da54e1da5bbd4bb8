/*
 * A home tab banner that prompts for a live room in one of two layouts, chosen by the pop data
 * type. setData fills the chosen layout and schedules it. After 3000 ms its show animation plays,
 * then a 2900 ms countdown updates its button, then an exit animation hides it and posts
 * EventHomeLivePopFinished with true. Both layouts feed touches into one GestureDetector. An
 * upward swipe starts the exit animations early and marks the layouts hidden so the countdown does
 * not start them again, and a single tap opens the live room from the stored pop data.
 */
package com.welmenex.androidapp.module.hometab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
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
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

public class HomeTabLiveTipsView extends LinearLayout {
    private Context context;

    private RelativeLayout liveTipsLayout;
    private TextView liveTipsTitle;
    private TextView liveTipsButton;
    private RelativeLayout anchorTipsLayout;
    private TextView anchorTipsTitle1;
    private TextView anchorTipsTitle2;
    private TextView anchorTipsButton;
    private ImageView anchorTipsGif;
    private ImageView anchorTipsImg;

    /**
     * Kept so a swipe can start them. Each is set only by its own branch of setData and stays null
     * until then.
     */
    private Animation anchorOutAnim;
    private Animation liveOutAnim;
    /**
     * Set to true when a swipe starts that layout's exit animation, and reset by setData.
     */
    private boolean anchorHidden = false;
    private boolean liveHidden = false;

    /**
     * The last data accepted by setData, read on a single tap to open the room.
     */
    private FirstpageLivePopData popData;

    public HomeTabLiveTipsView(Context context) {
        this(context, null);
    }

    public HomeTabLiveTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLiveTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        // Created after initViews even though the touch listeners set up there use it. Those
        // listeners only run on later touch events, by which time the field is assigned.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector go on to report scrolls and
                // taps in the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 上滑时收起提示
                if (distanceY > 10) {
                    if (!liveHidden) {
                        // The flag is set before the animation so the countdown's finish step
                        // skips its own exit animation.
                        liveHidden = true;
                        // Optional skips the layout whose branch of setData never ran, because its
                        // exit animation is still null.
                        Optional.ofNullable(liveOutAnim).ifPresent(anim -> startLiveTipsAnimation(anim));
                    }
                    if (!anchorHidden) {
                        anchorHidden = true;
                        Optional.ofNullable(anchorOutAnim).ifPresent(anim -> startAnchorTipsAnimation(anim));
                    }
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // A tap on either layout opens the same room from the last setData, and openRoom
                // returns at once when there is no data.
                openRoom(popData);
                return super.onSingleTapConfirmed(e);
            }

            private void startAnchorTipsAnimation(Animation anchorHiddenAnim) {
                anchorTipsLayout.startAnimation(anchorHiddenAnim);
            }

            private void startLiveTipsAnimation(Animation liveHiddenAnim) {
                liveTipsLayout.startAnimation(liveHiddenAnim);
            }
        });
    }

    private void playAnchorTips() {
        Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.firstpage_livetips_anim);
        // Only the exit animation is kept in a field, for the swipe handler; the show animation
        // lives in this call alone.
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.firstpage_anchorontip_out_anim);
        anchorOutAnim = outAnim;
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                GlideImageLoader.loadGifOnce(context, anchorTipsGif, R.drawable.liveing);
                // The button counts down: 2900 ms left gives 2900 / 1000 + 1 = 3, 1900 gives 2 and
                // 900 gives 1.
                new TimeCount(2900, 1000, new TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int time = (int) (millisUntilFinished / 1000) + 1;
                        anchorTipsButton.setText("去看看" + "(" + time + "s" + ")");
                    }

                    @Override
                    public void onFinish() {
                        // A swipe has already started the exit animation, so it is not started a
                        // second time.
                        if (anchorHidden) {
                            AppLogger.debug("", "Anchor隐藏中，取消隐藏动画");
                            return;
                        }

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
                // Reached after the countdown or after a swipe, and both paths hide the layout and
                // report the pop finished.
                anchorTipsLayout.setVisibility(GONE);
                notifyPopFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The layout stays hidden for the first 3000 ms, then becomes visible and runs the show
        // animation, whose end starts the countdown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (anchorTipsLayout != null) {
                    anchorTipsLayout.setVisibility(VISIBLE);
                    anchorTipsLayout.startAnimation(showAnim);
                }
            }
        }, 3000);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        inflate(context, R.layout.view_toplive_tips, this);
        liveTipsLayout = findViewById(R.id.live_tips_layout);
        liveTipsTitle = findViewById(R.id.live_tips_title1);
        liveTipsButton = findViewById(R.id.live_tips_btn);
        // Both layouts forward touches through onLiveTouch and onAnchorTouch to the shared gesture
        // detector.
        liveTipsLayout.setOnTouchListener((v, event) -> onLiveTouch(v, event));
        anchorTipsLayout = findViewById(R.id.anchoron_tips_layout);
        anchorTipsTitle1 = findViewById(R.id.anchoron_tips_title1);
        anchorTipsTitle2 = findViewById(R.id.anchoron_tips_title2);
        anchorTipsButton = findViewById(R.id.anchoron_tips_btn);
        anchorTipsGif = findViewById(R.id.anchoron_tips_gif);
        anchorTipsImg = findViewById(R.id.anchoron_tips_img);
        anchorTipsLayout.setOnTouchListener((v, event) -> onAnchorTouch(v, event));
    }


    public void setData(FirstpageLivePopData bean) {
        // A null bean or a show value of "0" hides the whole view and keeps the previous popData
        // and flags.
        if (bean == null || TextUtils.equals("0", bean.getShow())) {
            setVisibility(GONE);
            return;
        }
        // The flags are reset before scheduling so a swipe on earlier data does not suppress this
        // pop's exit animation.
        anchorHidden = false;
        liveHidden = false;
        popData = bean;
        setVisibility(VISIBLE);
        // A type of "1" uses the anchor layout with head image, two titles and a GIF. Any other
        // type, including null, uses the live tips layout with one title.
        if (TextUtils.equals("1", bean.getType())) {
            GlideImageLoader.loadCircle(context, bean.getHeadImg(), anchorTipsImg);
            anchorTipsTitle1.setText(bean.getTitle());
            anchorTipsTitle2.setText(bean.getDesc());
            playAnchorTips();
        } else {
            liveTipsTitle.setText(bean.getTitle());
            Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.firstpage_livetips_anim);
            Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.firstpage_anchorontip_out_anim);
            liveOutAnim = outAnim;
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new TimeCount(2900, 1000, new TickListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int time = (int) (millisUntilFinished / 1000) + 1;
                            liveTipsButton.setText("去看看" + "(" + time + "s" + ")");
                        }

                        @Override
                        public void onFinish() {
                            if (liveHidden) {
                                AppLogger.debug("", "LiveTips隐藏中，取消隐藏动画");
                                return;
                            }
                            if (context == null) {
                                return;
                            }
                            if (liveTipsLayout != null) {
                                // Made visible again before the exit animation, whose end listener
                                // then hides it.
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
                    liveTipsLayout.setVisibility(GONE);
                    notifyPopFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveTipsLayout != null) {
                        liveTipsLayout.setVisibility(VISIBLE);
                        liveTipsLayout.startAnimation(showAnim);
                    }
                }
            }, 3000);
        }
    }


    private void openRoom(final FirstpageLivePopData bean) {
        if (bean == null) {
            return;
        }

        Uri uri = UrlUtils.parseUri(bean.getJumpUrl());
        if (uri == null) {
            return;
        }

        // The whole query string, not a single parameter, is kept as the room track id.
        String roomTrackId = uri.getQuery();
        // Nothing opens when the bean has no room id, even if the URL parsed.
        if (!TextUtils.isEmpty(bean.getRoomId())) {
            LiveRoomRouterData routerData = new LiveRoomRouterData();
            // sourcePath, sourceSubPath and track_id come from the jump URL's query, while the
            // room id comes from the bean.
            routerData.setSourcePath(UrlUtils.getQueryParam(uri, "sourcePath"));
            routerData.setSourceSubPath(UrlUtils.getQueryParam(uri, "sourceSubPath"));
            routerData.setTrackId(UrlUtils.getQueryParam(uri, "track_id"));
            routerData.setRoomId(bean.getRoomId());
            routerData.setRoomTrackId(roomTrackId);
            LiveRoomActivity.start(context, routerData, null);
        }
    }

    /**
     * Final and assigned once in the constructor, and both touch handlers share it.
     */
    private final GestureDetector gestureDetector;

    private boolean onAnchorTouch(View v, MotionEvent event) {
        // The returned value tells the layout whether the detector consumed the event.
        return gestureDetector.onTouchEvent(event);
    }

    private boolean onLiveTouch(View v, MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }

    private void notifyPopFinished() {
        // Posted when an exit animation ends. The view model posts the same event with false when
        // no pop data arrives.
        EventBusUtils.postSafely(EventHomeLivePopFinished.create(true));
    }

}
