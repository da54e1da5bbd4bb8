package com.ralsavex.welmenex.module.live;

import android.annotation.SuppressLint;
import android.media.AudioManager;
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
import com.ralsavex.welmenex.module.live.bean.ImLiveUserExplainMessage;
import com.ralsavex.welmenex.module.live.bean.LiveCommonJson;
import com.ralsavex.welmenex.module.live.bean.LiveCustomMessage;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveSelfAccountInfo;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.dialog.CompactVoucherDialog;
import com.ralsavex.welmenex.module.live.dialog.LiveBannerDialog;
import com.ralsavex.welmenex.module.live.dialog.VoucherDialog;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.im.LiveUserExplainView;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.AsrResultParser;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.LiveLogger;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.ralsavex.welmenex.module.live.videodata.VideoDataMgr;
import com.ralsavex.welmenex.module.live.view.LiveInfoView;
import com.ralsavex.welmenex.module.live.view.VipJoinView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.p.c_2;

/**
 * 直播页面
 */
public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, LiveRoomPlayer.PlayerListener,
        IMMessageManager.ImListener, View.OnClickListener, ShelvesDialog.ShelvesListener, LiveFansLevelAdapter.FansLevelListener {

    /**
     * Static, so the value outlives this page and is shared across instances.
     */
    public static String ROOM_ID = "";
    /**
     * Static join timestamp. It stays set while a floating window continues playback and is
     * cleared once the exit is reported.
     */
    public static long joinTime;
    String userName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    /**
     * 记录直播间号
     */
    String roomID = "";
    /**
     * 点赞量
     */
    long zanNumber = 0;
    private LiveShelvesStatusBean shelvesStatusBean;
    private LiveRoomBean liveRoomBean;
    /**
     * 直播是否结束
     */
    private boolean isLiveEnd = false;
    /**
     * 直播间商品数据bean
     */
    private LiveShelvesProductBean liveProduct;
    private LiveInfoView liveInfoView;
    /**
     * 点赞数
     */
    private TextView tv_zan;
    private TextView tv_join, product_num;
    private TimeCountTimer taskTime;
    private TextView playEndTips;
    private LinearLayout noticeLayout;
    private LinearLayout playEndLayout;
    private TimeCountTimer followTime;
    private TimeCountTimer voucherTimeCount;
    private TimeCountTimer timeCount0;
    private TimeCountTimer timeCount1;
    private TimeCountTimer timeCount2;
    private String leftSlide = "";
    private String noticeTxt;//公告
    private boolean isNoticeAnim;//公告动画是否正在播放
    private RelativeLayout cardExplainLayout;//讲解卡片
    private AudioManager mAm;
    private ShelvesDialog shelvesDialog;
    private boolean needRefreshShelves = false;

    private RelativeLayout imLayout;
    private LinearLayout videoLayout;
    private View mLiveShelves;
    //聊天消息列表
    private ArrayList<TextChatMsg> mChatMsgList;
    private ChatMessageAdapter mChatMsgAdapter;

    /**
     * 播放器实类例，用于播放直播地址..
     */
    private LiveRoomPlayer mLiveRoomPlayer;
    protected IMMessageManager mIMMessageMgr;
    protected LiveSelfAccountInfo mSelfAccountInfo;

    private VipJoinView vipJoinView;
    private LiveUserExplainView mUserExplainView;

    private final List<String> noticeList = new ArrayList<>();

    /**
     * 销毁操作
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        quitGroup();
        // ROOM_ID is static, so it is cleared here; otherwise it would keep pointing at this room
        // after the page is gone.
        ROOM_ID = "";

        if (addTimeTimer != null) {
            addTimeTimer.cancel();
            addTimeTimer = null;
        }

        if (followTime != null) {
            followTime.cancel();
            // onFinish is invoked by hand after cancel, so each countdown's finish logic still
            // runs when the page closes early.
            followTime.onFinish();
            followTime = null;
        }
        if (taskTime != null) {
            taskTime.cancel();
            taskTime.onFinish();
            taskTime = null;
        }

        if (voucherTimeCount != null) {
            voucherTimeCount.cancel();
            voucherTimeCount.onFinish();
            voucherTimeCount = null;
        }
        if (timeCount0 != null) {
            timeCount0.cancel();
            timeCount0.onFinish();
            timeCount0 = null;
        }
        if (timeCount1 != null) {
            timeCount1.cancel();
            timeCount1.onFinish();
            timeCount1 = null;
        }
        if (timeCount2 != null) {
            timeCount2.cancel();
            timeCount2.onFinish();
            timeCount2 = null;
        }
        if (TaskTimer != null) {
            TaskTimer.cancel();
            TaskTimer = null;
        }


        // 销毁播放器，释放资源。
        mLiveRoomPlayer.destroy();
        // Release the player first; a separate stop is then issued only when the play mode is not
        // 3.
        if (mLiveRoomPlayer.getPlayMode() != 3) {
            mLiveRoomPlayer.stopPlay();
        }
        VideoDataMgr.getInstance().setVideoInfoListListener(null);
        mAm.abandonAudioFocus(focusListener);

        // 如果不是浮窗状态，即浮窗已被关闭或没开，就上报退出一次直播间
        if (!FloatWindowManager.getInstance().isShowing
                && 0 != joinTime) {
            LiveReportUtilsKt.trackQuitLiveVideoPlayback(joinTime, roomID);
            joinTime = 0;
        }
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        LiveCustomMessage msg = new Gson().fromJson(message, LiveCustomMessage.class);
        if ("4".equals(msg.cmd)) {
            AddLikeViewAnim();
            // The like delta arrives as text. A non-numeric msg throws NumberFormatException, and
            // a negative value can lower the total. When the total falls to 0 or below, the
            // counter is hidden.
            zanNumber = zanNumber + Integer.parseInt(msg.msg);
            if (zanNumber > 0) {
                tv_zan.setVisibility(View.VISIBLE);
                tv_zan.setText(String.valueOf(zanNumber));
                // Only the first like from a user adds a chat line; later likes just update the
                // count.
                if (msg.isPraiseFirst != null && msg.isPraiseFirst.equals("1"))
                    addMessageItem(msg.userName, "给直播间点赞", TextChatMsg.Aligment.LEFT, msg.chopHandsLevel, msg.fansLevel);
            } else
                tv_zan.setVisibility(View.GONE);
        } else if ("6".equals(msg.cmd)) {
            setUserBuy(msg);
        } else if ("7".equals(msg.cmd)) {
            // isFollow is true when the follow status reads "0".
            boolean isFollow = "0".equals(liveInfoView.getFollowStatus());
            addMessageItem(msg.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, isFollow, msg.chopHandsLevel, msg.fansLevel);
        } else if ("9".equals(msg.cmd)) {
            addMessageItem(msg.userName, msg.msg, TextChatMsg.Aligment.LEFT, msg.chopHandsLevel, msg.fansLevel);
        } else if ("10".equals(msg.cmd)) {
            // For cmd "10", the whole raw message is parsed again into the explain-message type
            // rather than using the already parsed msg.
            ImLiveUserExplainMessage messageBean = AsrResultParser.fromJson(message, ImLiveUserExplainMessage.class);
            mUserExplainView.showMessage(messageBean);
        }
    }

    @Override
    public void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message, String chopHandsLevel, String fansLevel) {
        addMessageItem(userName, message, TextChatMsg.Aligment.LEFT, chopHandsLevel, fansLevel);
    }

    /**
     * 历史聊天记录
     */
    @Override
    public void onHistoryMessage(String groupID, String senderID, String userName, String headPic, String message, String userLevel, String fansLevel) {
        addHistoryMessageItem(userName, message, TextChatMsg.Aligment.LEFT, userLevel, fansLevel);
    }

    /**
     * 前台切后台隐藏购物车.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (shelvesDialog != null && shelvesDialog.isShowing())
            shelvesDialog.dismiss();
        if (mLiveRoomPlayer != null)
            mLiveRoomPlayer.setMute(true);
    }

    /**
     * IM回调：更新主播公告，商品总数，商品说明，购物卡片
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPusherChanged(LiveMessageBean contentData) {

        if (contentData.getCmdType().equals("UserJoin")) {//进入直播间
            // Each join adds one viewer locally. The label is the count followed by the room's
            // count text, e.g. 12 and "x" give "12x".
            liveRoomBean.setViewCount(liveRoomBean.getViewCount() + 1);
            liveInfoView.setViewCountText(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());

            if ((contentData.getShouldShow() == 1)) {
                // If the join banner is already showing, only its content is swapped; no new
                // animation or hide timer is started. A fresh banner slides in unless clear mode
                // is on, and it hides after 3000 ms.
                if (tv_join.getVisibility() == View.VISIBLE) {
                    if (contentData.getContentData() != null) {
                        setJoinTextData(tv_join, contentData.getContentData().getChopHandsLevel(), contentData.getContentData().getFansLevel(),
                                contentData.getContentData().getTxtName(), contentData.getContentData().getTxtRight(), "#FFFFFF");
                        tv_join.setBackgroundResource(R.drawable.hbl_live_n40d0e15_radius_8);
                    }
                } else {
                    tv_join.setVisibility(View.VISIBLE);
                    if (contentData.getContentData() != null) {
                        setJoinTextData(tv_join, contentData.getContentData().getChopHandsLevel(), contentData.getContentData().getFansLevel(),
                                contentData.getContentData().getTxtName(), contentData.getContentData().getTxtRight(), "#FFFFFF");
                        tv_join.setBackgroundResource(R.drawable.hbl_live_n40d0e15_radius_8);
                    }
                    if (!isClearMode()) {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_slide_left_in);
                        tv_join.setAnimation(animation);
                    }
                    tv_join.postDelayed(this::hideJoinText, 3000);
                }
            }
        } else if (contentData.getCmdType().equals("UserLeft")) {//退出直播间
            // The viewer count never drops below 1; e.g. at 1, a leave keeps it at 1 and at 5 it
            // becomes 4.
            if (liveRoomBean.getViewCount() - 1 < 1)
                liveRoomBean.setViewCount(1);
            else
                liveRoomBean.setViewCount(liveRoomBean.getViewCount() - 1);
            liveInfoView.setViewCountText(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());

        } else if (contentData.getCmdType().equals("ProductChange")) {// 商品变更——边看边买卡片
            if (contentData.getProduct() == null) return;
            // The relative seconds are turned into an absolute deadline in ms, e.g. 30 s at time T
            // gives T + 30000. The 1000L keeps the multiplication in long. Zero or negative values
            // store 0.
            if (contentData.getProduct().getRemaindTime() > 0) {
                contentData.getProduct().setRemaindDeadLine(System.currentTimeMillis() + contentData.getProduct().getRemaindTime() * 1000L);
            } else {
                contentData.getProduct().setRemaindDeadLine(0);
            }
            if (contentData.getProduct().getSeckillTime() > 0) {
                contentData.getProduct().setSeckillTimeLine(System.currentTimeMillis() + contentData.getProduct().getSeckillTime() * 1000L);
            } else {
                contentData.getProduct().setSeckillTimeLine(0);
            }
            // The shelves dialog gets every product change, whatever the showType.
            if (shelvesDialog != null) shelvesDialog.updateProduct(contentData.getProduct());
            if (TextUtils.equals(contentData.getProduct().getShowType(), "1")) {
                liveProduct = contentData.getProduct();
                showExplainCard(liveProduct);
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "2")) {
                cardExplainLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "3")) {
                showSecKillCard(contentData.getProduct());
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "4")) {
                // ShowType "4" shows the room's own product, not the one carried by the message.
                liveProduct = liveRoomBean.getLiveProduct();
                showExplainCard(liveProduct);
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "5")) {
                showJustSeenCard(liveRoomBean.getLiveProduct());
            }
        } else if (contentData.getCmdType().equals("ResetList")) {// 货架列表更新
            if (!TextUtils.isEmpty(contentData.getBadge()))
                product_num.setText(contentData.getBadge());
            // The shelves list is only flagged for refresh here; the reload happens elsewhere.
            needRefreshShelves = true;
        } else if (contentData.getCmdType().equals("NoticeTips")) {// 公告
            // Both notice fields are reset first. Tag "1" builds a three-part notice whose
            // trailing spaces separate the parts, and it leaves noticeTxt empty. Other tags use
            // plain text.
            noticeTxt = "";
            noticeList.clear();
            if (TextUtils.equals("1", contentData.getContentData().getTag())) {
                noticeList.add(contentData.getContentData().getMdata().getFirstTxt() + " ");
                noticeList.add(contentData.getContentData().getMdata().getUserName() + " ");
                noticeList.add(contentData.getContentData().getMdata().getLastTxt());
                noticeLayout.setVisibility(View.VISIBLE);
                noticeLayout.setBackgroundResource(R.drawable.hbl_live_notice_layout_bg_new);
                noticeLayout.startAnimation(noticeStartAnim);
            } else {
                noticeTxt = contentData.getContentData().getTxt();
                noticeLayout.setVisibility(View.VISIBLE);
                noticeLayout.setBackgroundResource(R.drawable.hbl_live_notice_layout_bg);
                noticeLayout.startAnimation(noticeStartAnim);
            }
        } else if (contentData.getCmdType().equals("FollowMsg")) {// 关注弹窗
            openFollowDialog(contentData.getContentData());
        } else if (contentData.getCmdType().equals("Banner")) {// banner弹窗

            // While the guide is visible, banner and voucher dialogs are dropped, not queued.
            if (isGuideVisible()) {
                return;
            }

            new LiveBannerDialog(LiveRoomActivity.this, contentData.getContentData());
        } else if (contentData.getCmdType().equals("Voucher")) {// 代金券弹窗
            if (isGuideVisible()) {
                return;
            }
            // When leftSlide equals "1", voucher dialogs are not shown.
            if (!TextUtils.equals("1", leftSlide))
                new VoucherDialog(LiveRoomActivity.this, contentData.getContentData());
        } else if (contentData.getCmdType().equals("GroupVoucher")) {// 紧凑型代金券弹窗

            if (isGuideVisible()) {
                return;
            }
            if (!TextUtils.equals("1", leftSlide)) {
                new CompactVoucherDialog(LiveRoomActivity.this, contentData.getContentData());
            }
        } else if (contentData.getCmdType().equals("UserJoinVip")) {
            if ((contentData.getShouldShow() == 1)) {
                vipJoinView.setData(contentData);
            }

        } else if (contentData.getCmdType().equals("Scenario")) {
            showScenario(contentData.getContentData().getScenarioConfig());
        }
    }


    /**
     * 退出，即退出界面，关掉直播间
     */
    public void onQuit() {
        if (mLiveRoomPlayer == null) {
            return;
        }
        // In play state 1 the page just finishes. Otherwise playback is stopped and audio focus
        // given up as well.
        if (mLiveRoomPlayer.getPlayState() == 1) {
            finish();
        } else {
            mLiveRoomPlayer.stopPlay();
            finish();
            mAm.abandonAudioFocus(focusListener);
        }
    }

    /**
     * 后台切前台重启公告动画
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only plain-text notices are replayed on resume, since tag-"1" notices leave noticeTxt
        // empty.
        if (isNoticeAnim && noticeLayout != null && !TextUtils.isEmpty(noticeTxt)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeLayout.setBackgroundResource(R.drawable.hbl_live_notice_layout_bg);
            noticeLayout.startAnimation(noticeStartAnim);
        }
        // Playback resumes and is unmuted only in play state 1, matching the mute applied in
        // onPause.
        if (mLiveRoomPlayer.getPlayState() == 1) {
            mLiveRoomPlayer.resume();
            mLiveRoomPlayer.setMute(false);
        }
    }

    /**
     * 平台规则.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRules() {
        if (!TextUtils.isEmpty(liveRoomBean.getRule())) {
            // The rules message is stamped with the current local time as HH:mm, e.g. 09:05.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            TextChatMsg msg = new TextChatMsg("平台规则", format.format(new Date()),
                    liveRoomBean.getRule(), TextChatMsg.Aligment.CENTER, "", "");
            mChatMsgList.add(msg);
            mChatMsgAdapter.setData(mChatMsgList);
            mChatMsgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 播放结束.
     */
    @Override
    public void playEventEnd() {
        imLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        mLiveShelves.setVisibility(View.GONE);
        playEndLayout.setVisibility(View.VISIBLE);
        playEndTips.setText("直播已结束");
        liveRoomBean.setLiveStatus(false);
        mAm.abandonAudioFocus(focusListener);
        isLiveEnd = true;
    }

    /**
     * 退出并关闭直播间.
     */
    public void quitAndFinish() {
        LiveLogger.INSTANCE.i("", "关闭现有直播间: {0}", roomID);
        quitGroup();
        finish();

    }

    /**
     * 退出群组
     */
    protected void quitGroup() {
        // The chat room is left only when a room id is known. The outcome of leaving is ignored.
        if (liveRoomBean != null && liveRoomBean.getRoomId() != null) {
            if (mIMMessageMgr != null) {
                mIMMessageMgr.quitGroup(liveRoomBean.getChatRoomId(), new IMMessageManager.ImCallback() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(Object... data) {
                    }
                });
            }
        }

        // The listener is cleared before release so no IM callbacks reach this page afterwards.
        // Nulling the manager makes a second call skip this block.
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setListener(null);
            mIMMessageMgr.release();
            mIMMessageMgr = null;
            getQuiteGroup();
        }
    }

    /**
     * 更新货架展示状态
     */
    @Override
    public void scrollData(LiveShelvesStatusBean data) {
        shelvesStatusBean = data;
    }

    @Override
    public void seekTo(int pos) {
        mLiveRoomPlayer.seekTo(pos);
    }

    public void sendMessage(String message, String productId) {
        sendMessage(message, productId, null);
    }

    /**
     * 请主播讲解商品
     *
     * @param liveProduct 需要讲解的商品
     */
    public void sendRoomCustomExplain(LiveShelvesProductBean liveProduct, IMMessageManager.ImCallback listener) {
        // Missing account info or product fails at once with code -1, the same as a failed JSON
        // build below.
        if (mSelfAccountInfo == null || liveProduct == null) {
            if (listener != null) {
                listener.onError(-1, "系统出错了，请稍后再试");
            }
            return;
        }

        LiveCustomMessage customMessage = new LiveCustomMessage();
        customMessage.userName = mSelfAccountInfo.userName;
        customMessage.userAvatar = mSelfAccountInfo.userAvatar;
        customMessage.cmd = "9";
        // Example: product number 3, brand "A", name "B" gives "请主播讲解3号商品-A B".
        customMessage.msg = "请主播讲解" + liveProduct.getsNum() + "号商品-" + liveProduct.getBname() + " " + liveProduct.getPname();
        customMessage.productImgUrl = liveProduct.getImg();

        LiveCommonJson<LiveCustomMessage> customJson = new LiveCommonJson<>();
        customJson.cmd = "CustomCmdMsg";
        customJson.data = customMessage;

        String mjson = new Gson().toJson(customJson, new x1<LiveCommonJson<LiveCustomMessage>>() {

        }.h());
        if (mIMMessageMgr == null || TextUtils.isEmpty(mjson)) {
            if (listener != null) {
                listener.onError(-1, "系统出错了，请稍后再试");
            }
            return;
        }

        mIMMessageMgr.sendGroupCustomMessage(mjson, new IMMessageManager.ImCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(Object... data) {
                // The request appears in the local chat list only after the send succeeds.
                addMessageItem(customMessage.userName, customMessage.msg, TextChatMsg.Aligment.LEFT, customMessage.chopHandsLevel, customMessage.fansLevel);
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    /**
     * 定时上报直播时长
     */
    private class AddLiveTimeTask extends TimerTask {

        @Override
        public void run() {
            // Each run reports a fixed 10 for this room. Both success and failure are ignored.
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10).G4(c_2.e())
                    .U2(rx.k.d.a_2.c())
                    .B4(new LiveHttpSubscriberV2<String>() {
                        @Override
                        public void onFailure(@NonNull LiveApiException e) {
                        }

                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                        }
                    });
        }
    }

    AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
    };

    Animation noticeStartAnim;
    /**
     * Both timers exist from construction and are cancelled and nulled in onDestroy.
     */
    Timer addTimeTimer = new Timer();
    Timer TaskTimer = new Timer();

}
