/*
 * Prompts the viewer to follow one or two users of a live room, and closes itself after a
 * five-second countdown. The constructor fills avatars and names, shows the dialog and starts
 * FollowCountdownTask, which posts each remaining second through FollowHandler to the countdown
 * text. Pressing follow while logged out opens login and leaves the countdown running. When logged
 * in, it stops the timer, dismisses the dialog and sends the follow request. A successful follow
 * either opens a TwoButtonDialog asking to enable notifications, limited per calendar day, or
 * shows a toast, and the result goes to FollowCallback.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveFollowBean;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV1;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 直播页：显示关注弹窗
 */
public class LiveFollowDialog extends Dialog implements View.OnClickListener {

    private final LiveMessageContentData data;

    private final Activity activity;
    private final FollowCallback callback;

    /**
     * Seconds left; the text shows 5 down to 1, and the task dismisses the dialog when the value
     * reaches 0.
     */
    private int countdown = 5;
    private TextView countdownText;

    private final Timer timer = new Timer();
    private final FollowHandler handler;

    public LiveFollowDialog(Activity activity, LiveMessageContentData data, FollowCallback callback) {
        super(activity, R.style.HblLiveMigrateDialog);
        this.data = data;
        this.activity = activity;
        this.callback = callback;
        // Created before initView, because initView schedules the countdown task that posts
        // through this handler.
        handler = new FollowHandler(this);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        setContentView(R.layout.hbl_live_live_follow_dialog_layout);
        RelativeLayout rootView = findViewById(R.id.rootview);
        ImageView ivClose = findViewById(R.id.live_dialog_follow_close);
        ImageView ivFollow = findViewById(R.id.live_dialog_follow_btn);
        LinearLayout layoutAvatar0 = findViewById(R.id.live_dialog_follow_avatar0_layout);
        ImageView ivAvatar0 = findViewById(R.id.live_dialog_follow_avatar0);
        RelativeLayout layoutAvatar = findViewById(R.id.live_dialog_avatar_layout);
        ImageView ivAvatar1 = findViewById(R.id.live_dialog_follow_avatar1);
        ImageView ivAvatar2 = findViewById(R.id.live_dialog_follow_avatar2);
        TextView tvNickname = findViewById(R.id.live_dialog_follow_username);
        countdownText = findViewById(R.id.live_dialog_follow_time);

        rootView.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // With no data the close icon still works, but the follow button stays inert and the
        // dialog is never shown.
        if (data == null) return;
        ivFollow.setOnClickListener(this);

        // Only lists of one or two users fill the views; any other size leaves both avatar layouts
        // as the layout file sets them and the nickname unset.
        if (data.getUserLists().size() == 1) {
            layoutAvatar0.setVisibility(View.VISIBLE);
            layoutAvatar.setVisibility(View.GONE);
            ImageLoader2.INSTANCE.loadUrlImage(ivAvatar0, data.getUserLists().get(0).getHeadImg());
            tvNickname.setText(data.getUserLists().get(0).getUsername());
        } else if (data.getUserLists().size() == 2) {
            layoutAvatar0.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadUrlImage(ivAvatar1, data.getUserLists().get(0).getHeadImg());
            ImageLoader2.INSTANCE.loadUrlImage(ivAvatar2, data.getUserLists().get(1).getHeadImg());
            // Two names are joined with "&", e.g. A and B become A&B.
            tvNickname.setText(data.getUserLists().get(0).getUsername() + "&" + data.getUserLists().get(1).getUsername());
        }

        // Showing is skipped for a finishing activity, and so is the countdown.
        if (activity.isFinishing()) return;
        show();

        // The first tick runs at once, then every 1000 ms.
        timer.schedule(new FollowCountdownTask(), 0, 1000);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.live_dialog_follow_close) {
            timer.cancel();
            dismiss();
        } else if (id == R.id.live_dialog_follow_btn) {
            // Logged-out users are sent to login. The dialog stays open and the countdown keeps
            // running, so it may still dismiss itself.
            if (!SdkManager.INSTANCE.getAbility().isLogin()) {
                SdkManager.INSTANCE.getAbility().jumpLogin(activity, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            timer.cancel();
            dismiss();
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the toasts and the follow-up dialog are created.
            LiveApiMgr.INSTANCE.getApiService().getLiveFollow(data.getRoomId(), "1", "popup")
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiveHttpSubscriberV1<LiveFollowBean>() {

                        @Override
                        public void onFailure(@org.jetbrains.annotations.NotNull LiveApiException e) {
                            ToastUtils.showShortToast("网络异常，请稍后再试");
                        }

                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV1<LiveFollowBean> result) {
                            LiveFollowBean followData = result.getData();
                            // An unsuccessful or empty response triggers neither a prompt nor the
                            // callback.
                            if (!result.getSuccess() || followData == null) return;

                            // Only the "1" value of isFollowed leads to a prompt or toast; the
                            // callback below still runs for any value.
                            if ("1".equals(followData.getIsFollowed())) {
                                //用户是否授予消息通知权限
                                PrefsStore store = new PrefsStore("com.plum.message.follow");
                                // The store key is today's formatted date, so the prompt count
                                // restarts each day.
                                int count = store.getInt(TimeFormatUtils.formatDate(new Date()), 0);
                                // Example: with notifications off and a stored count of 2, the
                                // prompt shows and 3 is stored; a further follow that day reads 3
                                // and falls through to the toast. With notifications on, the toast
                                // shows instead.
                                if (!LiveGuideUtils.isNotificationEnabled() && count < 3) {
                                    // The prompt is built from this dialog's context even though
                                    // this dialog has already been dismissed.
                                    TwoButtonDialog pupDialog = new TwoButtonDialog(getContext(), "关注成功", "快开启消息通知吧，可以第一时间获得主播开播信息");
                                    pupDialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            LiveReportUtilsKt.trackMessageClickDialog("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                            LiveGuideUtils.openAppSettings();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                    pupDialog.show();
                                    LiveReportUtilsKt.trackMessageDialog("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                    // The count only grows on the prompt path, so toasts do not
                                    // use up the daily allowance.
                                    store.putInt(TimeFormatUtils.formatDate(new Date()), count + 1);
                                } else {
                                    // A count above 1 names the first two users, a count of 1
                                    // names one user, and 0 shows no toast.
                                    int cnt = CollectionUtils.listSize(data.getUserLists());
                                    if (cnt > 1) {
                                        ToastUtils.showShortToast("关注\"" + data.getUserLists().get(0).getUsername() + "\"和\""
                                                + data.getUserLists().get(1).getUsername() + "\"成功");
                                    } else if (cnt > 0) {
                                        ToastUtils.showShortToast("关注\"" + data.getUserLists().get(0).getUsername() + "\"成功");
                                    }
                                }
                            }

                            // The callback gets the raw isFollowed value after every successful
                            // response with data, whether or not a prompt or toast was shown.
                            if (callback != null) {
                                callback.onFollowed(followData.getIsFollowed());
                            }
                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static class FollowHandler extends Handler {
        /**
         * A weak reference, so pending countdown messages do not keep a dismissed dialog
         * reachable.
         */
        private final WeakReference<LiveFollowDialog> dialogRef;

        public FollowHandler(LiveFollowDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LiveFollowDialog dialog = dialogRef.get();
            if (dialog != null) {
                // msg.what carries the seconds left, set by FollowCountdownTask.
                dialog.countdownText.setText(msg.what + "");
            }
        }
    }

    private class FollowCountdownTask extends TimerTask {

        @Override
        public void run() {
            // At 0 the task cancels itself and dismisses the dialog. Otherwise it posts the
            // current value and then decrements it, so the first tick shows 5.
            if (countdown == 0) {
                cancel();
                dismiss();
            } else {
                if (handler != null) handler.sendEmptyMessage(countdown);
                countdown--;
            }
        }
    }

    public interface FollowCallback {
        void onFollowed(String followed);
    }
}
