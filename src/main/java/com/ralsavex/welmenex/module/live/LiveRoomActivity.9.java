package com.ralsavex.welmenex.module.live;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveCommonJson;
import com.ralsavex.welmenex.module.live.bean.LiveCustomMessage;
import com.ralsavex.welmenex.module.live.bean.LiveFollowBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveSelfAccountInfo;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.dialog.LiveOptionDialog;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.view.LiveDiscountCodeTimeView;
import com.ralsavex.welmenex.module.live.view.LiveScrollTextView;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import rx.p.c_2;

public class LiveRoomActivity extends FragmentActivity implements
        ILiveRecallController,
        LiveRoomPlayer.PlayerListener,
        IMMessageManager.ImListener,
        View.OnClickListener,
        ShelvesDialog.ShelvesListener,
        LiveFansLevelAdapter.FansLevelListener {

    private RelativeLayout time_rl;
    private TextView time_tv;
    private TextView time_content;

    private LiveRoomPlayer mLiveRoomPlayer;
    private String praiseFirst;
    private LiveRoomBean liveRoomBean;
    private ShelvesDialog shelvesDialog;
    private LiveShelvesStatusBean shelvesStatusBean;

    String userID = "";
    String userName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    String roomID = "";
    String playUrl = "";
    private String leftSlide = "";
    private String product_type;
    private int product_s;
    private LiveDiscountCodeTimeView discountCodeTimeView;
    private TextView tv_join;
    private boolean done;

    public void sendRoomCustomMsg(@NonNull String cmd, @NonNull String message) {
        if (mSelfAccountInfo == null) {
            return;
        }
        LiveCommonJson<LiveCustomMessage> customMessageJson = new LiveCommonJson<>();
        customMessageJson.cmd = "CustomCmdMsg";
        customMessageJson.data = new LiveCustomMessage();
        customMessageJson.data.userName = mSelfAccountInfo.userName;
        customMessageJson.data.userAvatar = mSelfAccountInfo.userAvatar;
        customMessageJson.data.isPraiseFirst = praiseFirst;
        customMessageJson.data.fansLevel = mSelfAccountInfo.fansLevel;
        customMessageJson.data.chopHandsLevel = mSelfAccountInfo.chopHandsLevel;
        customMessageJson.data.cmd = cmd;
        customMessageJson.data.msg = message;
        // The explicit TypeReference keeps the generic LiveCustomMessage type so Gson serializes
        // the nested data fields by their declared type.
        String json = new Gson().toJson(customMessageJson, new TypeReference<LiveCommonJson<LiveCustomMessage>>() {
        }.getType());
        // praiseFirst is cleared right after the payload is serialized, so only the first send
        // after it is set carries the "1" flag; the check below reads the copy already captured in
        // the message, not the field.
        praiseFirst = "0";

        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendJson(json, null);
        }
        // Only a message that carried the first-praise flag also echoes a local "liked the room"
        // line into the chat; later sends stay silent locally. This throws if praiseFirst was null
        // when the message was built.
        if (customMessageJson.data.isPraiseFirst.equals("1")) {
            addMessageItem(mSelfAccountInfo.userName, "给直播间点赞", TextChatMsg.Aligment.LEFT,
                    mSelfAccountInfo.chopHandsLevel, mSelfAccountInfo.fansLevel);
        }
    }
    /**
     * Broadcasts a "is buying" notice (cmd "6") to the room, then shows the same notice locally
     * through setUserBuy, even when no IM manager exists.
     */
    public void sendRoomCustomMsgBuy() {
        if (mSelfAccountInfo == null) {
            return;
        }
        LiveCommonJson<LiveCustomMessage> customMessageJson = new LiveCommonJson<>();
        customMessageJson.cmd = "CustomCmdMsg";
        customMessageJson.data = new LiveCustomMessage();
        customMessageJson.data.userName = mSelfAccountInfo.userName;
        customMessageJson.data.userAvatar = mSelfAccountInfo.userAvatar;
        customMessageJson.data.cmd = "6";
        customMessageJson.data.msg = mSelfAccountInfo.userName + " 正在购买";
        String json = new Gson().toJson(customMessageJson, new TypeReference<LiveCommonJson<LiveCustomMessage>>() {
        }.getType());

        if (mIMMessageMgr != null && !TextUtils.isEmpty(json)) {
            mIMMessageMgr.sendJson(json, null);
        }
        setUserBuy(customMessageJson.data);
    }
    /**
     * Sends a follow event to the room and always adds a right-aligned local line, whether or not
     * the IM manager was available to send it.
     */
    public void sendRoomFollow(@NonNull String cmd, @NonNull String message) {
        if (mSelfAccountInfo == null) {
            return;
        }
        LiveCommonJson<LiveCustomMessage> customMessageJson = new LiveCommonJson<>();
        customMessageJson.cmd = "CustomCmdMsg";
        customMessageJson.data = new LiveCustomMessage();
        customMessageJson.data.userName = mSelfAccountInfo.userName;
        customMessageJson.data.userAvatar = mSelfAccountInfo.userAvatar;
        customMessageJson.data.chopHandsLevel = mSelfAccountInfo.chopHandsLevel;
        customMessageJson.data.cmd = cmd;
        customMessageJson.data.msg = message;
        String json = new Gson().toJson(customMessageJson, new TypeReference<LiveCommonJson<LiveCustomMessage>>() {
        }.getType());

        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendJson(json, null);
        }
        // The local follow line uses the activity's own chopHandsLevel and fansLevel fields, not
        // the values from mSelfAccountInfo that went into the broadcast.
        addMessageItem(mSelfAccountInfo.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, true, chopHandsLevel, fansLevel);

    }

    @Override
    public void onC2CCustomMessage(String sendID, String cmd, String message) {
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onDebugLog(String string) {
    }

    @Override
    public void onGroupDestroyed(String groupID) {
    }


    /**
     * Does nothing when either the account info or the IM manager is missing, and in that case the
     * callback is never called. IM results are moved to the UI thread before the callback runs.
     */
    public void sendRoomTextMsg(@NonNull String message, String productId, final MessageSendCallback callback) {
        if (mSelfAccountInfo != null && mIMMessageMgr != null) {
            mIMMessageMgr.sendTextMessage(
                    mSelfAccountInfo.userName,
                    mSelfAccountInfo.userAvatar,
                    message,
                    chopHandsLevel,
                    fansLevel,
                    productId,
                    new IMMessageManager.ImCallback() {
                        @Override
                        public void onSuccess(Object... args) {
                            runOnUiThread(() -> {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            });
                        }

                        @Override
                        public void onError(final int code, final String errInfo) {
                            runOnUiThread(() -> {
                                if (callback != null) {
                                    callback.onError(code, errInfo);
                                }
                            });
                        }
                    });
        }
    }

    protected IMMessageManager mIMMessageMgr;

    protected LiveSelfAccountInfo mSelfAccountInfo;

    private final List<String> noticeList = new ArrayList<>();
    private String noticeTxt;
    private LinearLayout noticeLayout;
    private LiveScrollTextView noticeContent;
    Animation noticeStartAnim, noticeStopAnim;
    private boolean isNoticeAnim;
    /**
     * Must run before any notice is shown, since it creates both animations and wires the
     * scroll-stop listener.
     */
    public void setUpNotice() {
        isNoticeAnim = false;
        noticeContent.setSpeed(1);
        noticeContent.setStopListener(() -> onNoticeScrollStop());

        noticeStartAnim = AnimationUtils.loadAnimation(this, R.anim.hbl_live_notice_in);
        noticeStopAnim = AnimationUtils.loadAnimation(this, R.anim.hbl_live_notice_out);
        noticeStartAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isNoticeAnim = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A queued notice list takes priority over the single noticeTxt once the slide-in
                // ends.
                if (!noticeList.isEmpty()) {
                    noticeContent.setText(noticeList);
                    noticeContent.setStart();
                } else {
                    noticeContent.setText(noticeTxt);
                    noticeContent.setStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        noticeStopAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The stop animation clears both notice sources and hides the layout, so the next
                // notice starts from empty.
                isNoticeAnim = true;
                noticeTxt = "";
                noticeList.clear();
                noticeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * If the tip is already showing, only its text and background are replaced and no new hide is
     * scheduled. Otherwise it slides in and hides itself after 3000 ms. A blank user name leaves
     * the previous text in place.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setUserBuy(LiveCustomMessage data) {
        if (tv_join.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(data.userName)) {
                setJoinTextData(tv_join, data.chopHandsLevel, data.fansLevel, data.userName, "正在购买", "#FFFFFF");
                tv_join.setBackground(getResources().getDrawable(R.drawable.hbl_live_shape_live_buytv_bg));
            }
        } else {
            tv_join.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.userName)) {
                setJoinTextData(tv_join, data.chopHandsLevel, data.fansLevel, data.userName, "正在购买", "#FFFFFF");
                tv_join.setBackground(getResources().getDrawable(R.drawable.hbl_live_shape_live_buytv_bg));
            }
            Animation slideInFromLeftAnim = AnimationUtils.loadAnimation(this, R.anim.hbl_live_slide_left_in);
            tv_join.setAnimation(slideInFromLeftAnim);
            tv_join.postDelayed(() -> hideUserBuyTip(), 3000L);
        }
    }

    @Override
    public void toCart() {
        showFloatWindow("", "", "", 2);
    }
    @Override
    public void toOrder() {
        setUserAtLiveStatus("2");
        onQuit();
    }
    @Override
    public void toProductInfo(String pid, String vfm, String sid) {
        showFloatWindow(pid, vfm, sid, 1);
    }


    @Override
    public void unFollowClick() {
        // The "1" argument and "popup_intimacy" are passed as given. The result's isFollowed value
        // ("0" or "1") decides the toast, and setFollow is called with it either way.
        LiveApiMgr.INSTANCE.getApiService()
                .getLiveFollow(roomID, "1", "popup_intimacy")
                .G4(c_2.e())
                .U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV1<LiveFollowBean>() {
                    @Override
                    public void onFailure(@NonNull LiveApiException failException) {
                        ToastUtils.showShortToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveFollowBean> data) {
                        LiveFollowBean followBean = data.getData();
                        if (data.getSuccess() && followBean != null) {
                            if (followBean.getIsFollowed().equals("0")) {
                                ToastUtils.showShortToast("取消关注成功");
                            } else if (followBean.getIsFollowed().equals("1")) {
                                // The toast names up to the first two users in the room's user
                                // list; with an empty list no toast is shown but the fan level is
                                // still refreshed.
                                int size = CollectionUtils.listSize(liveRoomBean.getUserLists());
                                if (size > 1) {
                                    ToastUtils.showShortToast("关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"和\"" + liveRoomBean.getUserLists().get(1).getUsername() +"\"成功");
                                } else if (size > 0) {
                                    ToastUtils.showShortToast("关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"成功");
                                }
                                getFansLevelData();
                            }
                            setFollow(followBean.getIsFollowed());
                        }
                    }
                });
    }

    @Override
    public void userBuy() {
        sendRoomCustomMsgBuy();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void addMessageItem(final String userName, final String message, final TextChatMsg.Aligment aligment, boolean isFollow, String chopHandsLevel, String fansLevel){
        runOnUiThread(() -> showMessageItem(userName, message, aligment, isFollow, chopHandsLevel, fansLevel));
    }

    private class AddLiveTimeTask extends TimerTask {

        @Override
        public void run() {
            // Each run reports 10 more units of watch time for the room. Success and failure are
            // both ignored.
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10)
                    .G4(c_2.e())
                    .U2(rx.k.d.a_2.c())
                    .B4(new LiveHttpSubscriberV2<String>() {
                        @Override
                        public void onFailure(@NonNull LiveApiException failException) {

                        }

                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                        }
                    });
        }
    }



    /**
     * Without overlay permission a dialog is shown and nothing else happens here; the dialog
     * handlers take over with the same arguments.
     */
    private void showFloatWindow(String pid, String vfm, String sid, int type, String url) {
        if (!Settings.canDrawOverlays(this)) {
            new LiveOptionDialog(this).setContent("开启直播小窗功能")
                    .setTitle("开启直播小窗播放功能，需要在应用设置中开启悬浮窗权限。")
                    .setLeftButton("取消", dialog -> onOverlayPermissionCancel(type, pid, vfm, sid, url, dialog))
                    .setRightButton("开启", dialog -> onOverlayPermissionOpen(dialog))
                    .show();
            return;
        }
        // Leaves the IM group before finishing, whichever branch runs below.
        quitGroup();
        // A play state of 1 moves playback into the floating window and saves leftSlide under the
        // room ID. Any other state stops the player instead.
        if (mLiveRoomPlayer.getPlayState() == 1) {
            PrefsStore liveStore = new PrefsStore(getApplication(), "com.plum.default.live.slide");
            liveStore.putString(roomID, leftSlide);
            // The shelves status is passed to the floating window only while the shelves dialog is
            // open.
            if (shelvesDialog != null && shelvesDialog.isShowing()) {
                FloatWindowManager.getInstance().show(playUrl, roomID, this, shelvesStatusBean, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
                finish();
            } else {
                FloatWindowManager.getInstance().show(playUrl, roomID, this, null, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
                finish();
            }
        } else {
            mLiveRoomPlayer.stop();
            finish();
        }
        // Navigation runs after finish(). Type 1 opens product info, 2 the cart, 4 a web page with
        // url, and 5 the sell-product page; other types just leave.
        if (type == 1) {
            intoProductInfo(pid, vfm, sid);
            return;
        }
        if (type == 2) {
            intoCart();
            return;
        }
        if (type == 4) {
            intoWebPage(url);
        }
        if (type == 5) {
            intoSellProduct();
        }
    }

    /**
     * Empty or null messages are dropped before any send. On success the message is echoed
     * locally, done is set and the message is recorded for the room.
     */
    public void sendMessage(final String message, String productId, final MessageSendCallback callback) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        sendRoomTextMsg(message, productId, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                addMessageItem(mSelfAccountInfo.userName, message, TextChatMsg.Aligment.LEFT,
                        mSelfAccountInfo.chopHandsLevel, mSelfAccountInfo.fansLevel);
                done = true;
                sendMsgRecord(roomID, message);
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onError(int errCode, String errInfo) {
                // 80001 gets a content-rejected toast; 10017 and 20012 show no toast but are
                // reported to the server with the error code as a string; any other code gets a
                // generic error toast. The caller's onError runs in every case.
                switch (errCode) {
                    case 80001:
                        ToastUtils.showShortToast("包含无法发布的文字,请修改后重试");
                        break;
                    case 10017:
                    case 20012: {
                        LiveApiMgr.INSTANCE.getApiService()
                                .getImMsgRecord(roomID, mSelfAccountInfo.userID, message, mSelfAccountInfo.userName, String.valueOf(errCode))
                                .G4(c_2.e())
                                .U2(rx.k.d.a_2.c())
                                .B4(new LiveHttpSubscriberV1<String>() {
                                    @Override
                                    public void onFailure(@NonNull LiveApiException failException) {

                                    }

                                    @Override
                                    public void onSucceed(@NonNull LiveHttpResultV1<String> data) {

                                    }
                                });
                        break;
                    }
                    default:
                        ToastUtils.showShortToast("系统出错了，请稍后再试");
                }

                if (callback != null) {
                    callback.onError(errCode, errInfo);
                }

            }
        });
    }

    protected interface JoinGroupCallback {
        void onSuccess();

        void onError(int errCode, String errInfo);
    }

    public interface MessageSendCallback {
        void onSuccess();

        void onError(int errCode, String errInfo);
    }

    /**
     * Counts product_s down once per run on the UI thread, for example 3 shows "3S", "2S", "1S",
     * then "已完成".
     */
    class CountdownTask extends TimerTask {
        private void updateCountdown() {
            // 计时器任务
            if (product_s == 0) {
                time_tv.setText("已完成");
                time_content.setVisibility(View.GONE);
                // Without this decrement the "已完成" state would repeat on every tick and the timer
                // would never be cancelled.
                product_s--;
                getProductType(product_type);
            }else if (product_s == -1){
                time_rl.setVisibility(View.GONE);
                cancel();
            } else {
                time_tv.setText(product_s + "S");
                product_s--;
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            runOnUiThread(() -> updateCountdown());
        }
    }

    @Override
    public boolean allowRecallDialog() {
        return true;
    }

}
