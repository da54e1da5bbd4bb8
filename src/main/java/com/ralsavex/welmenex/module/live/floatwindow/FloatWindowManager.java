/*
 * Shows a live-stream preview as a small system overlay window and tears it down again, held in
 * one shared instance. show builds the window layout and a callback, reuses or creates the view,
 * attaches it, starts playback and, when time is left, a countdown. The callback routes drags, the
 * close button and taps on the view back into this class. Opening the room, a plain dismiss and a
 * manual close all go through hideFloat, which caches the remaining time under the room and then
 * lets release undo what show set up. The saved drag position outlives release and is cleared only
 * through resetPosition, which resetAll calls after the close animation.
 */
package com.ralsavex.welmenex.module.live.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralsavex.welmenex.module.live.AwaitRewardDialog;
import com.ralsavex.welmenex.module.live.LivePopTimeCache;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LivePopRewardBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.utils.ActivityMonitor;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.LiveFloatAnimUtils;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.LiveLogger;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.ralsavex.welmenex.module.live.view.CountdownDialog;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FloatWindowManager {
    /**
     * volatile, so the double-checked locking in getInstance cannot hand another thread a partly
     * built instance.
     */
    private static volatile FloatWindowManager instance;
    /**
     * True only after addView in show succeeds, and back to false in release; hideFloat does
     * nothing while it is false.
     */
    public boolean isShowing = false;
    private WindowManager windowManager;
    private LiveFloatWindowView floatView;
    private WindowManager.LayoutParams layoutParams;
    private LiveFloatWindowView.FloatWindowCallback callback;
    public String roomId;
    public String discountTip;

    /**
     * Milliseconds of countdown left, set by show and refreshed on each timer tick. At 0 or less,
     * close hides the float instead of opening a dialog, and no time is cached.
     */
    private long remainingMillis;
    private TimeCountTimer countDownTimer;
    private final SavedPosition savedPosition = new SavedPosition();
    private CountdownDialog rewardDialog;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        // Unlocked check first so later calls skip the lock, and a second check inside the lock so
        // two racing threads build only one instance.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    private void createFloatWindow(Context context, LiveShelvesStatusBean shelvesStatusBean, String discountTip) {
        // A view that is still attached is detached first, because show attaches the reused view
        // again and adding a view that is already attached throws.
        if (isShowing && null != floatView) {
            removeFloatView();
        }

        // Taken from the first context passed in and kept for later calls.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        layoutParams = new WindowManager.LayoutParams();
        // From Android O the overlay type is used; older versions use the phone type. Both need
        // overlay permission to be added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Not focusable, so keys stay with the app underneath. Not touch-modal, so touches outside
        // the 90x160 dp box go through to that app.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = DensityUtils.dpToPx(90.0F);
        layoutParams.height = DensityUtils.dpToPx(160.0F);
        // The default spot is the bottom-right corner. For example, on a 1080 px wide screen at
        // density 3 the width is 270 px and x = 1080 − 270 − 15 = 795, which leaves a 5 dp gap. y
        // likewise leaves 79 dp below the window.
        layoutParams.x = LiveDeviceUtils.getAppScreenWidth() - layoutParams.width - DensityUtils.dpToPx(5.0F);
        layoutParams.y = LiveDeviceUtils.getAppScreenHeight() - layoutParams.height - DensityUtils.dpToPx(79.0F);

        // A new callback is made on every show and captures that call's context and
        // shelvesStatusBean.
        callback = new LiveFloatWindowView.FloatWindowCallback() {
            @Override
            public void onPositionChanged(int x, int y) {
                // Drag and snap code in the view sends screen positions here. They go into the
                // live params and into savedPosition, so a later show opens at the same place.
                layoutParams.x = x;
                layoutParams.y = y;

                savePosition(x, y);

                windowManager.updateViewLayout(floatView, layoutParams);
            }

            @Override
            public void close() {
                // While time is left and the app is in the foreground, the close button shows a
                // fresh countdown dialog and the float stays open; this return is taken even when
                // no live activity was found. In every other case the float hides with the
                // fly-away animation.
                if (isShowing && remainingMillis > 0) {
                    if (ActivityMonitor.tracker.isForeground()) {
                        Activity activity = ActivityMonitor.tracker.getTopActivity();
                        if (LiveGuideUtils.isActivityAlive(activity)) {
                            // Any earlier countdown dialog is dismissed, so only one is on screen
                            // at a time.
                            if (rewardDialog != null) {
                                rewardDialog.dismiss();
                            }
                            // 更新倒计时
                            rewardDialog = new CountdownDialog(activity, this::reportPopTime);
                            rewardDialog.startCountdown(discountTip, remainingMillis);
                            rewardDialog.show();
                        }
                        return;
                    }
                }
                hideFloat(true);
            }

            @Override
            public void onOpenRoom() {
                // The remaining time is cached under roomId before the room screen starts.
                // dismissFloat below caches it again on its way out.
                if (remainingMillis > 0) {
                    LivePopTimeCache.getInstance().setPopTime(roomId, remainingMillis, discountTip);
                }
                // The router data is built before dismissFloat, because release clears roomId.
                LiveRoomRouterData data = new LiveRoomRouterData();
                data.setRoomId(roomId);
                data.setRoomTrackId("RoomInfo");
                data.setFloatMode(true);
                data.setShelvesStatusBean(shelvesStatusBean);
                LiveRoomActivity.start(context, data, null);
                dismissFloat();
            }

            // Stores whatever time and text the countdown dialog hands back, under the current
            // roomId.
            private void reportPopTime(long time, String content) {
                LivePopTimeCache.getInstance().setPopTime(roomId, time, content);
            }
        };
    }

    /**
     * Runs only as the end action of the close animation: it clears the position, so the next show
     * uses the default corner, then releases.
     */
    private void resetAll() {
        resetPosition();
        release();
    }

    private void release() {
        // The old id is kept because roomId is cleared next, and the quit report and offline call
        // still need it.
        String lastRoomId = roomId;
        isShowing = false;
        roomId = "";
        if (floatView != null) {
            // Removing the view also stops playback through the view's onDetachedFromWindow. The
            // explicit stop still covers a removal that failed.
            removeFloatView();
            // 停止播放
            floatView.stopPlayback();
            floatView = null;
        }

        // A joinTime of 0 means there is nothing to report. It is reset after reporting, so the
        // quit event is sent once.
        if (0L != LiveRoomActivity.joinTime) {
            LiveReportUtilsKt.trackQuitLiveVideoPlayback(LiveRoomActivity.joinTime, lastRoomId);
            LiveRoomActivity.joinTime = 0L;
        }

        setLiveStatusOffline(lastRoomId);

        new PrefsStore("com.plum.default.live.slide").clear();

        // The timer is cancelled so that its onFinish cannot fetch a reward after the float is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void removeFloatView() {
        try {
            if (floatView == null) {
                return;
            }
            // Any error from removal, such as a view that is no longer attached, is only logged,
            // so release carries on.
            windowManager.removeViewImmediate(floatView);
        } catch (Throwable e) {
            LiveLogger.INSTANCE.w("", "移除直播浮窗异常: " + e.getMessage());
        }
    }

    private void setLiveStatusOffline(String roomId) {
        // Sent without waiting for the result, with the status value passed as is. Both handlers
        // are empty, so a failure leaves no trace.
        LiveApiMgr.INSTANCE.getApiService().setLiveStatus(roomId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> s) {
                    }

                    @Override
                    public void onFailure(@NotNull LiveApiException error) {
                    }
                });
    }

    private void startCountDown() {
        // Any earlier timer is cancelled so that only one timer writes remainingMillis.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TimeCountTimer(remainingMillis, 1000L, new TimeCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Set to 0 so later close and hide calls take the no-countdown path.
                remainingMillis = 0;
                fetchPopReward();
            }
        });
        countDownTimer.start();
    }

    public void resetPosition() {
        // Zeros mean "no saved position" to hasPosition.
        savedPosition.clear();
    }

    public void dismissFloat() {
        hideFloat(false);
    }

    /**
     * Saves the remaining time, then releases. On a manual close with a valid two-value target, a
     * fly-to animation starts instead, and resetAll releases when it ends.
     */
    public void hideFloat(final boolean manualClosed) {
        try {
            // When the float is not showing, nothing happens, so repeated calls have no effect.
            if (isShowing) {
                if (remainingMillis > 0) {
                    LivePopTimeCache.getInstance().setPopTime(roomId, remainingMillis, discountTip);
                }
                // 仅手动关闭时做动画效果
                if (manualClosed) {
                    int[] targetPos = SdkManager.instance.getAbility().getFloatHiddenPosition();
                    // A missing target, or one without exactly two values, skips the animation and
                    // releases at once.
                    if (null != targetPos && 2 == targetPos.length) {
                        int x = targetPos[0];
                        // The target is raised by twice the status bar height. For example, y 2000
                        // with a 72 px bar gives 1856.
                        int y = targetPos[1] - LiveDeviceUtils.getStatusBarHeight(SdkManager.instance.getContext()) * 2;
                        // isShowing stays true and the view stays attached until resetAll runs
                        // when the animation ends.
                        LiveFloatAnimUtils.INSTANCE.animateForGlobal(floatView, windowManager, layoutParams,
                                x, y, FloatWindowManager.this::resetAll);
                        return;
                    }
                }
                release();
            }
        } catch (Exception e) {
            // Any exception is only logged, so a failed hide leaves the current state as it was.
            LiveLogger.INSTANCE.i("", e);
        }
    }

    public void fetchPopReward() {
        LiveApiMgr.INSTANCE.getApiService().getLivePopReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<LivePopRewardBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LivePopRewardBean> resultV2) {
                        LivePopRewardBean livePopRewardBean = resultV2.getData();
                        // A dialog appears only when both the success flag and the data are
                        // present.
                        if (resultV2.isSuccess() && livePopRewardBean != null) {
                            Activity activity = ActivityMonitor.tracker.getTopActivity();
                            if (LiveGuideUtils.isActivityAlive(activity)) {
                                // The countdown dialog is closed so it does not sit under the
                                // reward dialog.
                                if (rewardDialog != null) {
                                    rewardDialog.dismiss();
                                }
                                AwaitRewardDialog dialog = new AwaitRewardDialog(activity, livePopRewardBean);
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull LiveApiException e) {
                    }
                });
    }

    public void show(String playUrl,
                     String roomId,
                     Context context,
                     LiveShelvesStatusBean shelvesStatusBean,
                     long millis,
                     String discountTip) {
        // Set before anything can throw, so the value holds even if attaching fails.
        remainingMillis = millis;
        try {
            createFloatWindow(context, shelvesStatusBean, discountTip);
            // 仅在浮窗不存在时新建
            if (floatView == null) {
                floatView = new LiveFloatWindowView(context);
            }

            // The saved spot overrides the default only when both coordinates are positive.
            if (savedPosition.hasPosition()) {
                layoutParams.x = savedPosition.lastX;
                layoutParams.y = savedPosition.lastY;
            }

            // isShowing, roomId and discountTip are set only after addView and setData succeed. An
            // exception leaves them unchanged and is only logged.
            windowManager.addView(floatView, layoutParams);
            floatView.setData(callback, playUrl);
            isShowing = true;
            this.roomId = roomId;
            this.discountTip = discountTip;
            // With no time, no new timer starts.
            if (millis > 0) {
                startCountDown();
            }
        } catch (Exception e) {
            LiveLogger.INSTANCE.i("", e);
        }
    }

    public void savePosition(int xOffsetInScreen, int yOffsetInScreen) {
        savedPosition.lastX = xOffsetInScreen;
        savedPosition.lastY = yOffsetInScreen;
    }

    private static class SavedPosition {
        int lastX;
        int lastY;

        boolean hasPosition() {
            // Example: (0, 400) counts as no position. Drag code keeps x at least the edge margin,
            // but a y of 0 or less after dragging makes the next show fall back to the default
            // corner.
            return lastX > 0 && lastY > 0;
        }

        void clear() {
            lastX = 0;
            lastY = 0;
        }
    }
}
