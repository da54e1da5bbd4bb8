package com.ralsavex.welmenex.module.live;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveFollowBean;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductListBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherModelBean;
import com.ralsavex.welmenex.module.live.dialog.LiveFollowDialog;
import com.ralsavex.welmenex.module.live.dialog.LiveOptionDialog;
import com.ralsavex.welmenex.module.live.dialog.TwoButtonDialog;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.TimeFormatUtils;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenHelper;
import com.ralsavex.welmenex.module.live.utils.ParseUtils;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.view.LiveChatRecyclerView;
import com.ralsavex.welmenex.module.live.view.LiveInfoView;
import com.ralsavex.welmenex.module.live.view.LiveScrollTextView;
import com.ralsavex.welmenex.module.live.view.CountdownDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import kotlin.Unit;

import org.jetbrains.annotations.k;

import rx.p.c_2;

/**
 * 直播间页面
 */
public class LiveRoomActivity extends FragmentActivity implements
        ILiveRecallController,
        LiveRoomPlayer.PlayerListener,
        IMMessageManager.ImListener,
        View.OnClickListener,
        ShelvesDialog.ProductActionListener,
        LiveFansLevelAdapter.FansLevelListener {

    private RelativeLayout cardExplainLayout;
    private RelativeLayout cardJustSeenLayout;
    private View cardGuideLayoutRoot;
    private ImageView cardGuideLayoutArrow;



    private void addHistoryMessage(String uid, String userName, TextChatMsg.Aligment aligment,
                                   String levelUrl, String content) {
        // A new SimpleDateFormat is built per call; the stamp is the local time the message is
        // added, not when it was originally sent.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Inserts at index 1, not 0, so the entry at position 0 stays at the top and history lands
        // just below it; this requires the list to already hold at least one item, or add(1, ...)
        // throws IndexOutOfBoundsException.
        this.mChatMsgList.add(1, new TextChatMsg(uid,
                sdf.format(new Date()), userName, aligment, levelUrl, content));
        this.mChatMsgAdapter.notifyDataSetChanged();
        // Scrolling is posted so it runs after the adapter has applied the data change.
        this.mChatListView.post(this::scrollToHistoryEnd);
        // Posts a status line into the chat once each history entry has been inserted, so it
        // repeats for every history message passed through here.
        autoSendMessage("加载历史信息记录完毕");
    }

    private void scrollToLastItem() {
        // On an empty list this asks to scroll to position -1.
        this.mChatListView.smoothScrollToPosition(this.mChatMsgList.size() - 1);
    }

    private void addMessage(String uid, String userName, TextChatMsg.Aligment aligment,
                            String levelUrl, String content) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.mChatMsgList.add(new TextChatMsg(uid,
                sdf.format(new Date()), userName, aligment, levelUrl, content));
        this.mChatMsgAdapter.notifyDataSetChanged();
        // Posted so the RecyclerView has laid out the newly appended row before scrolling to it.
        this.mChatListView.post(this::scrollToLastItem);
    }

    private void scrollToLastItemWithFlag() {
        this.mChatListView.smoothScrollToPosition(this.mChatMsgList.size() - 1);
    }

    private void addMessageWithFlag(String uid, String userName, TextChatMsg.Aligment aligment,
                                    boolean isAnchor, String levelUrl, String content) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Same as addMessage, but carries the isAnchor flag into the message so the row can be
        // rendered differently.
        this.mChatMsgList.add(new TextChatMsg(uid,
                sdf.format(new Date()), userName, aligment, isAnchor, levelUrl, content));
        this.mChatMsgAdapter.notifyDataSetChanged();
        this.mChatListView.post(this::scrollToLastItemWithFlag);
    }

    private Unit followLiveRoom(String tag, String source, LiveOptionDialog dialog) {
        LiveApiMgr.INSTANCE.getApiService().getLiveFollow(this.roomID, tag, source).G4(c_2.e())
                .U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV1<LiveFollowBean>() {
                    @Override
                    public void onFailure(@k LiveApiException e) {
                        ToastUtils.showShortToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveFollowBean> data) {
                        LiveFollowBean liveFollow = data.getData();
                        if (liveFollow == null) {
                            return;
                        }
                        // The server reports follow state as the strings "0" (not following) and
                        // "1" (following); getIsFollowed() must be non-null or equals throws.
                        if (liveFollow.getIsFollowed().equals("0")) {
                            ToastUtils.showShortToast("取消关注成功");
                        } else if (liveFollow.getIsFollowed().equals("1")) {
                            PrefsStore prefsStore = new PrefsStore("com.plum.message.follow");
                            // Prompt count is keyed by today's formatted date, so it resets each
                            // calendar day.
                            int popCount = prefsStore.getInt(TimeFormatUtils.formatDate(new Date()), 0);
                            boolean notificationEnabled = LiveGuideUtils.isNotificationEnabled();
                            // 未开启通知时，每天最多提示 3 次
                            if (!notificationEnabled && popCount < 3) {
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(LiveRoomActivity.this, "关注成功", "快开启消息通知吧，可以第一时间获得主播开播信息");
                                twoButtonDialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        LiveReportUtilsKt.trackMessageClickDialog("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                        LiveGuideUtils.openAppSettings();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                twoButtonDialog.show();
                                LiveReportUtilsKt.trackMessageDialog("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                // Pre-increment stores the count including this showing; e.g.
                                // after the third prompt the stored value is 3 and the check above
                                // blocks further prompts that day.
                                prefsStore.putInt(TimeFormatUtils.formatDate(new Date()), ++popCount);
                            } else {
                                // Names up to two followed users: two or more gives "A and B",
                                // exactly one gives just "A", zero shows no toast.
                                int listSize = CollectionUtils.listSize(liveRoomBean.getUserLists());
                                if (listSize > 1) {
                                    ToastUtils.showShortToast("关注\"" + liveRoomBean.getUserLists().get(0).getUsername() +
                                            "\"和\"" + liveRoomBean.getUserLists().get(1).getUsername() + "\"成功");
                                } else if (listSize > 0) {
                                    ToastUtils.showShortToast("关注\"" + liveRoomBean.getUserLists().get(0).getUsername() +
                                            "\"成功");
                                }
                            }
                        }
                        // Applied for any returned state, including values other than "0" and "1".
                        setFollow(liveFollow.getIsFollowed());
                    }
                });
        // Returns Unit so it can be passed where a Kotlin function reference is expected.
        return Unit.INSTANCE;
    }
    private ChatMessageAdapter mChatMsgAdapter;
    private ArrayList<TextChatMsg> mChatMsgList;
    protected IMMessageManager mIMMessageMgr;
    private LinearLayout noticeLayout;
    private LiveChatRecyclerView mChatListView;

    private void loadMessageHistory() {
        IMMessageManager imMessageManager = mIMMessageMgr;
        // No IM manager means no session to load history from.
        if (imMessageManager == null) {
            return;
        }
        imMessageManager.loadHistoryMessages(liveRoomBean.getChatRoomId(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // Re-checks the manager because the callback may arrive after it has been cleared.
                if (CollectionUtils.isNotEmpty(timMessages) && mIMMessageMgr != null) {
                    // Copies into an ArrayList before switching to the UI thread so the posted
                    // work holds its own list.
                    ArrayList<TIMMessage> messagesList = new ArrayList<>(timMessages);
                    // The IM callback may arrive off the main thread; parsing feeds views, so it
                    // is moved onto the UI thread.
                    runOnUiThread(() -> addHistoryMessages(messagesList));
                } else {
                    autoSendMessage("无历史消息记录");
                }
            }

            @Override
            public void onError(int i, String s) {
                autoSendMessage("获取历史消息记录失败");
            }

            private void addHistoryMessages(ArrayList<TIMMessage> messagesList) {
                mIMMessageMgr.parseHistoryMessages(messagesList);
            }
        });
    }

    private LinearLayout scenarioLayout;
    @SensorsDataInstrumented
    private void onScenarioCloseClick(View view) {
        scenarioLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    private TextView product_num;
    private TextView videoProductNum;
    private LiveShelvesProductListBean shelvesProductListBean;
    private LiveShelvesStatusBean shelvesStatusBean;

    private LiveScrollTextView noticeContent;

    private LiveRoomRouterData mRouterData = new LiveRoomRouterData();
    String roomID = "";

    private String mRouterFrom = "";

    private String taskId;

    private String mAutoSendImMsg = "";

    private LiveRoomBean liveRoomBean;

    private void liveShare() {
        if (liveRoomBean == null) {
            return;
        }
        String roomId = liveRoomBean.getRoomId();
        if (!TextUtils.isEmpty(roomId)) {
            getAbility().share(this, roomId, sid);
        }
    }

    private int product_s;
    private String product_type;
    String pro_id = "";
    private String sid = "";
    private void openFollowDialog(LiveMessageContentData data) {
        if (isGuideVisible()) {
            return;
        }
        // "1" here suppresses the follow popup.
        if (TextUtils.equals("1", leftSlide)) {
            return;
        }
        // Only offered while the anchor is not yet followed ("0").
        if (!liveInfoView.getFollowStatus().equals("0")) {
            return;
        }
        LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "关注主播", "PopupView", roomID);
        new LiveFollowDialog(this, data, followTag -> onFollowDialogConfirm(followTag));
    }
    private String leftSlide = "";
    private CountdownDialog livePopCountdownDialog;
    private void showPopCountdown(String text, long endTime) {
        CountdownDialog livePopCountdownDialog = this.livePopCountdownDialog;
        if (livePopCountdownDialog != null) {
            livePopCountdownDialog.showCountdown(text, endTime);
        }
    }
    @SensorsDataInstrumented
    private void onFollowButtonClick(View view) {
        // Tapping follows only when unfollowed; logged-out users are sent to login first instead
        // of calling the API.
        if (liveInfoView.getFollowStatus().equals("0")) {
            if (isLogin()) {
                getLiveFollow("1", "chat");
            } else {
                intoLogin();
            }
        } else {
            ToastUtils.showShortToast("已关注");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private ImageView iv_quan;
    private void startQuanAnimation() {
        // Assumes iv_quan's background is an AnimationDrawable; any other drawable throws
        // ClassCastException.
        AnimationDrawable quanAnimationDrawable = (AnimationDrawable) iv_quan.getBackground();
        // Skips start() when already running so the animation is not restarted.
        if (!quanAnimationDrawable.isRunning()) {
            quanAnimationDrawable.start();
        }
    }

    private ShelvesDialog shelvesDialog;
    private void sendInputMessage(String message) {
        sendMessage(message, "", new MessageSendCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // These two IM error codes are treated as the user being muted; other send errors
                // stay silent.
                if (errorCode == 10017 || errorCode == 20012) {
                    ToastUtils.showLongToast("你已被禁言");
                }
            }
        });
    }
    private TextView tv_join;

    private Unit onLoginResult() {
        setLoginResult();
        return Unit.INSTANCE;
    }
    private void onBackPressedRecord(long percent, String slide) {
        // Saves the pop time for this room before leaving so it can be used next time the room is
        // entered.
        LivePopTimeCache.getInstance().setPopTime(roomID, percent, slide);
        // The activity is finishing here, but the teardown below still runs afterwards in the same
        // call.
        super.onBackPressed();
        // "2" marks the user as having left the live room; also set before every float-window
        // action.
        setUserAtLiveStatus("2");
        clearSaveSlide();
        quitGroup();
        onQuit();
    }
    private void hideJoinButton() {
        tv_join.setVisibility(View.GONE);
    }

    private void onFollowDialogConfirm(String vfm) {
        LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "关注主播", "ElementClick", roomID);
        setFollow(vfm);
    }

    @SensorsDataInstrumented
    private void onGuideCardClick(Handler PMNotificationMessageHandler, View view) {
        // A delay of 0 hides the guide immediately on tap.
        setGuideRootGone(PMNotificationMessageHandler, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideGuideRootView() {
        // Views are not touched once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (cardGuideLayoutRoot != null && cardGuideLayoutArrow != null) {
            cardGuideLayoutRoot.setVisibility(View.GONE);
            updateCardGuideLayoutArrowVisibility(false);
        }
    }

    Animation noticeStopAnim;
    private void startNoticeAnimation() {
        noticeLayout.startAnimation(noticeStopAnim);
    }

    private void postNoticeAnimation() {
        this.noticeContent.post(this::startNoticeAnimation);
    }

    private void hideJoinButtonAfterBuy() {
        tv_join.setVisibility(View.GONE);
    }
    private LiveVoucherDialog dialog;

    private void setExplainProduct(String pid) {
        // Builds a status bean carrying only the product id so the shelves dialog can target that
        // product.
        shelvesStatusBean = new LiveShelvesStatusBean();
        LiveShelvesProductBean liveShelvesProductBean = new LiveShelvesProductBean();
        liveShelvesProductBean.setPid(pid);
        shelvesStatusBean.setProductBean(liveShelvesProductBean);
        openShelves();
    }
    @SensorsDataInstrumented
    private void onWechatConfigClick(LiveRoomBean.AnchorConfigBean anchorConfig, View view) {
        getAbility().openUrl(anchorConfig.target_url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideExplainCard() {
        if (isFinishing()) {
            return;
        }
        if (cardExplainLayout != null ) {
            cardExplainLayout.setVisibility(View.GONE);
        }
    }
    private Unit openOverlaySettings(LiveOptionDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The "package:" URI opens the overlay-permission screen for this app directly instead of
        // the general list.
        intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
        startActivity(intent);
        return Unit.INSTANCE;

    }
    private LiveInfoView liveInfoView;
    private Unit onFloatWindowOption(int type,
                                     String productId,
                                     String vfm,
                                     String sid,
                                     String url,
                                     LiveOptionDialog dialog) {
        setUserAtLiveStatus("2");
        // Codes map to actions: 0 closes the room, 1 product page, 2 cart, 4 web page, 5 sell
        // flow; any other code only records the exit status.
        switch (type) {
            case 0:
                finish();
                break;
            case 1:
                intoProductInfo(productId, vfm, sid);
                break;
            case 2:
                intoCart();
                break;
            case 5:
                intoSellProduct();
                break;
            case 4:
                intoWebPage(url);
                break;
        }

        return Unit.INSTANCE;
    }

    private Unit reloadVouchers() {
        getVoucherList();
        return Unit.INSTANCE;
    }

    private void showVoucherAfterLogin() {
        // After login completes, the voucher list is reloaded so claim state reflects the
        // logged-in user.
        getAbility().login(this, this::reloadVouchers);
    }

    /**
     * 直接领取优惠券
     * @param liveVoucherModelBean 优惠券信息
     * @param view 方便收集
     */
    @SensorsDataInstrumented
    private void onVoucherClick(LiveVoucherModelBean liveVoucherModelBean, View view) {
        // Claiming needs a non-empty code; without one only the click is tracked.
        if (liveVoucherModelBean.getParam() != null && !TextUtils.isEmpty(liveVoucherModelBean.getParam().getCode())) {
            LiveApiMgr.INSTANCE.getApiService().getVoucherByCode(
                    liveVoucherModelBean.getParam().getCode(),
                    liveVoucherModelBean.getParam().getScene())
                    .G4(c_2.e())
                    .U2(rx.k.d.a_2.c())
                    .B4(new LiveHttpSubscriberV1<String>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV1<String> response) {
                            // A response that arrives but reports failure shows the server
                            // message; success refreshes vouchers so the claimed one updates.
                            if (response.getSuccess()) {
                                getVoucherList();
                            } else {
                                ToastUtils.showShortToast(response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull LiveApiException e) {

                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideJustSeenCard() {
        if (isFinishing()) {
            return;
        }
        if (cardJustSeenLayout != null) {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 情景化配置的点击。
     * @param message im内容
     * @param view 方便收集
     */
    @SensorsDataInstrumented
    private void onScenarioClick(LiveMessageContentData.ScenarioConfig message, View view) {

        if (!TextUtils.isEmpty(message.getTarget_url())) {
            // Type 4 opens the target URL as a web page in the float window flow.
            showFloatWindow("", "", "", 4, message.getTarget_url());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void hideSecKillCard() {
        if (isFinishing()) {
            return;
        }
        if (cardJustSeenLayout != null) {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }

    private void attachGuideViews(ClearScreenHelper helper) {
        helper.attachGuideViews(cardGuideLayoutRoot, cardGuideLayoutArrow);
    }

    private void detachGuideViews(ClearScreenHelper helper) {
        helper.detachGuideViews(cardGuideLayoutRoot, cardGuideLayoutArrow);
    }

    private void openShelves() {
        // The dialog is created once and reused; the live status given at creation is kept for
        // later openings.
        if (shelvesDialog == null) {
            if (liveRoomBean != null) {
                shelvesDialog = new ShelvesDialog(this, this, liveRoomBean.getLiveStatus(), roomID);
            } else {
                shelvesDialog = new ShelvesDialog(this, this, false, roomID);
            }
        }
        LiveShelvesProductListBean productListBean = this.shelvesProductListBean;
        if (productListBean != null) {
            // The count is shown on both product counters only when non-empty.
            if (productListBean.getCount() != null && !TextUtils.isEmpty(productListBean.getCount())) {
                product_num.setText(productListBean.getCount());
                videoProductNum.setText(productListBean.getCount());
            }
            shelvesDialog.setProductData(productListBean, shelvesStatusBean);
            // Status bean is consumed once: cleared after handing it to the dialog so a later open
            // does not re-target the same product.
            shelvesStatusBean = null;
        }
    }

    /**
     * 从路由数据中读取直播间参数，没有房间号时返回 false
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        // Reads the router extra only if it is a LiveRoomRouterData, yielding null otherwise.
        LiveRoomRouterData data = (LiveRoomRouterData) d.a.a.j.s(intent.getSerializableExtra("router_data"))
                .y(LiveRoomRouterData.class).u(null);
        // The room id is required; without it nothing is copied and the caller gets false.
        if (data != null && !TextUtils.isEmpty(data.getRoomId())) {
            mRouterData = data;
            roomID = data.getRoomId();
            sid = data.getSid();
            taskId = mRouterData.getTaskId();
            pro_id = mRouterData.getProductId();
            mAutoSendImMsg = mRouterData.getAutoSendMsg();
            product_type = mRouterData.getProductType();
            shelvesStatusBean = mRouterData.getShelvesStatusBean();
            // Unparseable time falls back to 0.
            product_s = ParseUtils.parseInt(mRouterData.getTime(), 0);
            mRouterFrom = mRouterData.getFrom();
            return true;
        }
        return false;
    }


    protected interface JoinGroupCallback {
        void onSuccess();
        void onError(int errorCode, String errorInfo);
    }

    public interface MessageSendCallback {
        void onError(int errorCode, String errorInfo);

        void onSuccess();
    }

    /**
     * Each run reports 10 more units of watch time for the current room; results are ignored.
     */
    private class AddLiveTimeTask extends TimerTask {

        @Override
        public void run() {
            // Uses roomID at run time, so it reports against whatever room is current when the
            // timer fires.
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10).G4(c_2.e())
                    .U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV2<String>() {
                @Override
                public void onSucceed(@NonNull LiveHttpResultV2<String> response) {

                }

                @Override
                public void onFailure(@NonNull LiveApiException e) {

                }
            });
        }
    }
}
