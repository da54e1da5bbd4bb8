package com.ralsavex.welmenex.module.live;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.FlowLikeView;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.im.LiveUserExplainView;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.NetUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenHelper;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenLayout;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenListener;
import com.ralsavex.welmenex.module.live.view.LiveChatRecyclerView;
import com.ralsavex.welmenex.module.live.view.LiveDiscountCodeTimeView;
import com.ralsavex.welmenex.module.live.view.LiveInfoView;
import com.ralsavex.welmenex.module.live.view.LiveReportView;
import com.ralsavex.welmenex.module.live.view.LiveScrollTextView;
import com.ralsavex.welmenex.module.live.view.LiveSendMessageView;
import com.ralsavex.welmenex.module.live.view.LiveSpacesItemDecoration;
import com.ralsavex.welmenex.module.live.view.VipJoinView;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.p.c_2;

public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, LiveRoomPlayer.PlayerListener, IMMessageManager.ImListener, View.OnClickListener, ShelvesDialog.ShelvesListener, LiveFansLevelAdapter.FansLevelListener {

    private LiveRoomPlayer mLiveRoomPlayer;
    private RelativeLayout imLayout;
    private LinearLayout videoLayout;
    private ArrayList<TextChatMsg> mChatMsgList;
    private ChatMessageAdapter mChatMsgAdapter;
    private LiveChatRecyclerView mChatListView;
    String roomID = "";
    private FlowLikeView likeViewLayout;
    private TextView tv_zan;
    private TextView tv_join;
    private LinearLayout playEndLayout;
    private TextView playEndTips;
    AnchorDialog fo;
    private RelativeLayout cardJustSeenLayout;
    private ImageView cardJustSeenImg;
    private TextView cardJustSeenName;
    private TextView cardJustSeenPrice;
    private TextView cardJustSeenBtn;
    private TextView cardJustSeenTitle;
    private RelativeLayout cardExplainLayout;
    private ImageView cardExplainImg;
    private TextView cardExplainName;
    private TextView cardExplainPrice;
    private TextView cardExplainBtn;
    private RelativeLayout cardGuideLayout;
    private TextView cardGuideTitle;
    private ImageView cardGuideImg;
    private TextView cardGuideName;
    private TextView cardGuidePrice;
    private TextView cardGuideBtn;
    private TextView product_num;
    private TextView videoProductNum;
    private String product_type;
    private int product_s;
    private View mLiveShelves;
    private ImageView mIvAnchorWeChat;
    private LiveInfoView liveInfoView;
    private VipJoinView vipJoinView;
    private View cardGuideLayoutRoot;
    private ImageView cardGuideLayoutArrow;
    private LinearLayout cardGuideTipsLayout;
    private RelativeLayout cardGuideShortcutLayout;
    private ImageView cardGuideArrow;
    private ImageView cardGuideClose;
    private ImageView cardGuidePhoto;
    private TextView cardGuideShortcut1;
    private TextView cardGuideShortcut2;
    private TextView cardGuideTips;
    private ImageView guide;
    private RelativeLayout guide2;
    private ImageView iv_quan;
    private VerticalPagerLayout verticalPagerLayout;
    private LinearLayout scenarioLayout;

    private View mBottomPanel;
    private RecyclerView voucherRecyclerview;
    private RelativeLayout voucherRoot;
    private TextView voucherBtn;
    private TextView voucherTime;
    private LiveDiscountCodeTimeView discountCodeTimeView;
    private LiveSendMessageView sendMessageView;
    private ImageView live_safeguard;
    private ImageView live_activity;
    private LiveScrollTextView noticeContent;
    private LinearLayout noticeLayout;
    private ClearScreenHelper mClearScreenHelper;
    private LinearLayout entranceLayout;
    private LiveReportView liveReportView;

    private String paramsStr;

    private TextView time_tv;
    private RelativeLayout time_rl;
    private TextView time_content;

    private LiveUserExplainView mUserExplainView;
    private LiveRoomBean liveRoomBean;

    private LiveFansLevelDialog fansLevelDialog;

    private String sid = "";
    private String leftSlide = "";
    private LiveRoomRouterData mRouterData = new LiveRoomRouterData();
    private String mRouterFrom = "";
    Timer TaskTimer = new Timer();

    /**
     * 每秒刷新一次观看任务倒计时，倒计时结束后上报任务完成
     */
    class CountdownTask extends TimerTask {
        /**
         * The task walks product_s down to -1. The value 0 is passed through exactly once, so
         * completion is reported a single time. The value -1 is the stop marker that hides the bar
         * and cancels the task.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // Timer tasks run on the Timer's background thread. Every view update has to be posted
            // to the UI thread.
            runOnUiThread(this::updateCountdown);
        }

        private void updateCountdown() {
            // The completion branch decrements product_s to -1 before calling getProductType. The
            // next tick then takes the cancel branch instead of reporting again.
            if (product_s == 0) {
                time_tv.setText("已完成");
                time_content.setVisibility(View.GONE);
                product_s--;
                getProductType(product_type);
            } else if (product_s == -1) {
                time_rl.setVisibility(View.GONE);
                cancel();
            } else {
                time_tv.setText(product_s + "S");
                product_s--;
            }
        }
    }

    private void initData() {
        final String trackId = mRouterData.getTrackId();
        final String roomTrackId = mRouterData.getRoomTrackId();
        String sourcePath = mRouterData.getSourcePath();
        String sourceSubPath = mRouterData.getSourceSubPath();
        final String sourcePageName = mRouterData.getSourcePageName();
        final String recallProductId = mRouterData.getRecallProductId();

        // The countdown starts only for a "viewLive" task that still has seconds left. It runs
        // with no initial delay and then once per 1000 ms. For example, product_s = 3 shows "3S",
        // "2S" and "1S", shows "已完成" on the fourth tick (about 3 s in), and hides the bar and
        // cancels on the fifth tick.
        if ("viewLive".equals(product_type) && product_s > 0) {
            time_rl.setVisibility(View.VISIBLE);
            TaskTimer.schedule(new CountdownTask(), 0, 1000);
        }

        // Without a sid, the whole query starts as roomTrackId exactly as given. With a sid, it
        // starts as "track_id=<trackId>&sid=<sid>". Every optional part below is appended with a
        // leading "&". For example, trackId "t1", sid "s1" and sourcePath "home" give
        // "track_id=t1&sid=s1&sourcePath=home".
        if (TextUtils.isEmpty(sid)) {
            paramsStr = roomTrackId;
        } else {
            paramsStr = "track_id=" + trackId + "&sid=" + sid;
        }

        // Each optional parameter is appended only when it is non-empty, so absent values never
        // appear as "key=" or "key=null".
        if (!TextUtils.isEmpty(sourcePath)) {
            paramsStr = paramsStr + "&sourcePath=" + sourcePath;
        }

        if (!TextUtils.isEmpty(sourceSubPath)) {
            paramsStr = paramsStr + "&sourceSubPath=" + sourceSubPath;
        }

        if (!TextUtils.isEmpty(sourcePageName)) {
            paramsStr = paramsStr + "&source_page_name=" + sourcePageName;
        }

        if (!TextUtils.isEmpty(recallProductId)) {
            paramsStr = paramsStr + "&recallProductId=" + recallProductId;
        }

        // The page view is tracked only when a sourcePath is known.
        if (!TextUtils.isEmpty(sourcePath)) {
            LiveReportUtilsKt.trackPageView(sourcePath,
                    sourceSubPath,
                    trackId,
                    mRouterData.getPushId());
        }

        // 设置SuperPlayer视频参数
        initSuperVodGlobalSetting();
        if (NetUtils.isNetAvailable()) {
            // 请求直播间数据
            getRoomInfo();
        } else {
            // With no network, the room info request is skipped entirely.
            netError();
        }

        // A pending discount-code popup is cached per room and shown once. Its time is reset to 0
        // with empty content right after use, so re-entering the room does not show it again. A
        // time of 0 or less means nothing is pending.
        long popTime = LivePopTimeCache.getInstance().getPopTime(roomID);
        String popContent = LivePopTimeCache.getInstance().getPopContent(roomID);
        if (popTime > 0) {
            discountCodeTimeView.setData(popContent, popTime, (s, popDescCode) -> computeVoucherEffectiveTime(s, popDescCode));
            LivePopTimeCache.getInstance().setPopTime(roomID, 0L, "");
        }
        liveReportView.setRoomId(roomID);
    }


    /**
     * These settings write into the shared LivePlayConfig singleton, so they apply to every player
     * that reads it and are not limited to this room.
     */
    private void initSuperVodGlobalSetting() {
        LivePlayConfig mPlayConfig = LivePlayConfig.getInstance();
        mPlayConfig.autoPlay = true;
        mPlayConfig.retryCount = 5;
        mPlayConfig.keepScreenOn = true;
        mPlayConfig.playMode = 0;
    }

    /**
     * 添加增加直播时长的定时任务
     */
    private class AddLiveTimeTask extends TimerTask {
        @Override
        public void run() {
            // run() executes on the Timer thread. The request is subscribed from there and its
            // result is observed through the schedulers given to G4 and U2.
            LiveApiMgr.INSTANCE
                    .getApiService()
                    .addLiveTime(roomID, 10)
                    .G4(c_2
                            .e())
                    .U2(rx.k.d.a_2
                            .c())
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

    private void initView() {
        ClearScreenLayout mClearScreenLayout = findViewById(R.id.sample_clear_root_layout);
        mClearScreenHelper = new ClearScreenHelper(this, mClearScreenLayout);

        mLiveRoomPlayer = findViewById(R.id.superVodPlayerView);
        liveInfoView = findViewById(R.id.liveInfoView);
        liveInfoView.setCallback(new LiveInfoView.LiveInfoListener() {
            // isFollowed "0" means not yet followed, so the toggle sends "1" to follow. Any other
            // value sends "0" to unfollow. A null isFollowed throws here. A user who is not logged
            // in is sent to login instead of toggling.
            private void onFollowToggle(String isFollowed) {
                if (isLogin()) {
                    if (isFollowed.equals("0")) {
                        getLiveFollow("1", "anchor_detail");
                    } else {
                        getLiveFollow("0", "anchor_detail");
                    }
                } else {
                    onLoginRequired();
                }
            }

            @Override
            public void onFollowRequested(String tag, String source) {
                getLiveFollow(tag, source);
            }

            @Override
            public void onAnchorInfoClick() {
                // When the room was opened from "personalJsb", the previous page already shows the
                // anchor, so tapping the anchor just closes this room.
                if (isFromPersonalJsb()) {
                    finish();
                    return;
                }
                if (liveRoomBean == null) {
                    return;
                }
                // An anchor with a target URL opens that page in a float window (type 4) instead
                // of the dialog.
                if (TextUtils.isEmpty(liveRoomBean.getTargetUrl())) {
                    // The dialog is built once and reused, keeping the user list it was first
                    // built with. Only the follow state is refreshed before each show.
                    if (fo == null) {
                        fo = new AnchorDialog(LiveRoomActivity.this, liveRoomBean.getUserLists(), text -> {
                            onFollowToggle(text);
                        });
                    }
                    fo.updateFollowState(liveRoomBean.getIsFollowed());
                    fo.show();
                } else {
                    showFloatWindow("", "", "", 4, liveRoomBean.getTargetUrl());
                }
                LiveReportUtilsKt.trackViewAnchorDetail(liveRoomBean.getRoomId());
            }

            @Override
            public void onShareClick() {
                // A fresh dialog is created on every tap, before its data is fetched, so the fetch
                // callback fills the new instance.
                fansLevelDialog = new LiveFansLevelDialog(LiveRoomActivity.this, LiveRoomActivity.this);
                getFansLevelData();
            }

            @Override
            public void onLoginRequired() {
                intoLogin();
            }

            @Override
            public void onTipRequested(int type) {
                showFloatWindow("", "", "", type);
            }
        });

        mLiveRoomPlayer.setPlayerViewCallback(this);

        imLayout = findViewById(R.id.live_im_layout);
        videoLayout = findViewById(R.id.vedio_bottom_layout);

        mChatMsgList = new ArrayList<>();
        mChatMsgAdapter = new ChatMessageAdapter(this, mChatMsgList, view -> onChatMessageClick(view));
        mChatListView = findViewById(R.id.chat_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatListView.setLayoutManager(layoutManager);
        mChatListView.addItemDecoration(new LiveSpacesItemDecoration(6));
        mChatListView.setAdapter(mChatMsgAdapter);

        doTopGradualEffect();

        likeViewLayout = findViewById(R.id.flowLikeView);

        live_safeguard = findViewById(R.id.iv_live_safeguard);
        live_activity = findViewById(R.id.iv_live_activityImage);

        tv_zan = findViewById(R.id.live_tv_zan);
        findViewById(R.id.rtmproom_chat_btn).setOnClickListener(this);
        findViewById(R.id.live_close).setOnClickListener(this);
        findViewById(R.id.live_btn_zan).setOnClickListener(this);
        tv_join = findViewById(R.id.live_tv_join);

        playEndLayout = findViewById(R.id.live_play_end_layout);

        playEndTips = findViewById(R.id.live_play_end_tips);

        // Entering the room closes any floating window still open from earlier playback.
        FloatWindowManager.getInstance().dismissFloat();

        cardJustSeenLayout = findViewById(R.id.card_justseen_layout);
        cardJustSeenImg = findViewById(R.id.card_justseen_img);
        cardJustSeenName = findViewById(R.id.card_justseen_name);
        cardJustSeenPrice = findViewById(R.id.card_justseen_price);
        cardJustSeenBtn = findViewById(R.id.card_justseen_btn);
        cardJustSeenTitle = findViewById(R.id.card_justseen_title);

        cardExplainLayout = findViewById(R.id.card_explain_layout);
        cardExplainImg = findViewById(R.id.card_explain_img);
        cardExplainName = findViewById(R.id.card_explain_name);
        cardExplainPrice = findViewById(R.id.card_explain_price);
        cardExplainBtn = findViewById(R.id.card_explain_btn);

        cardGuideLayout = findViewById(R.id.card_guide_layout);
        cardGuideTitle = findViewById(R.id.card_guide_title);
        cardGuideImg = findViewById(R.id.card_guide_img);
        cardGuideName = findViewById(R.id.card_guide_name);
        cardGuidePrice = findViewById(R.id.card_guide_price);
        cardGuideBtn = findViewById(R.id.card_guide_btn);
        cardGuideLayoutRoot = findViewById(R.id.card_guide_layout_root);
        cardGuideTipsLayout = findViewById(R.id.card_guide_tips_layout);
        cardGuideShortcutLayout = findViewById(R.id.card_guide_shortcut_layout);
        cardGuideClose = findViewById(R.id.card_guide_close);
        cardGuidePhoto = findViewById(R.id.card_guide_photo);
        cardGuideArrow = findViewById(R.id.card_guide_shortcut_arrow);
        cardGuideLayoutArrow = findViewById(R.id.card_guide_layout_arrow);
        cardGuideTips = findViewById(R.id.card_guide_tips);
        cardGuideShortcut1 = findViewById(R.id.card_guide_shortcut_text1);
        cardGuideShortcut2 = findViewById(R.id.card_guide_shortcut_text2);
        product_num = findViewById(R.id.live_product_num);

        mLiveShelves = findViewById(R.id.live_shelves);
        mLiveShelves.setOnClickListener(this);
        ImageView more_btn = findViewById(R.id.live_more_btn);
        ImageView share_btn = findViewById(R.id.video_share_btn);

        iv_quan = findViewById(R.id.live_quan);
        iv_quan.setOnClickListener(this);
        // The coupon entry runs its delayed action 5000 ms after the view is set up.
        iv_quan.postDelayed(() -> onQuanPostDelayed(), 5000);
        share_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);

        videoProductNum = findViewById(R.id.vedio_product_num);
        videoProductNum.setOnClickListener(this);

        // leftSlide records the clear-screen state as "1" for on and "0" for off, and isClearMode
        // reads it back.
        mClearScreenHelper.setClearScreenListener(new ClearScreenListener() {
            @Override
            public void onClearModeOn() {
                leftSlide = "1";
            }

            @Override
            public void onClearModeOff() {
                leftSlide = "0";
            }
        });

        noticeLayout = findViewById(R.id.live_notice_layout);
        noticeContent = findViewById(R.id.live_notice_content);
        mIvAnchorWeChat = findViewById(R.id.ivAnchorWechat);

        ImageView noticeClose = findViewById(R.id.live_notice_close);
        noticeClose.setOnClickListener(this);

        setUpNotice();

        liveReportView = findViewById(R.id.liveReportView);
        entranceLayout = findViewById(R.id.live_entrance_layout);
        vipJoinView = findViewById(R.id.vipJoinView);
        mBottomPanel = findViewById(R.id.bottomPanel);
        guide = findViewById(R.id.live_guide);
        guide2 = findViewById(R.id.live_guide2);
        guide.setOnClickListener(this);
        guide2.setOnClickListener(this);
        verticalPagerLayout = findViewById(R.id.vertical_pager_layout);

        scenarioLayout = findViewById(R.id.scenario_layout);
        scenarioLayout.setOnClickListener(v -> onScenarioLayoutClick(v));

        voucherRecyclerview = findViewById(R.id.voucher_layout_recyclerView);
        voucherRoot = findViewById(R.id.voucher_layout_root);

        ImageView voucherClose = findViewById(R.id.voucher_layout_close);
        voucherBtn = findViewById(R.id.voucher_layout_button);
        voucherTime = findViewById(R.id.voucher_layout_time);

        voucherClose.setOnClickListener(this);
        time_rl = findViewById(R.id.live_time_rl);
        time_tv = findViewById(R.id.live_time_tv);
        time_content = findViewById(R.id.live_time_tv_content);
        mUserExplainView = findViewById(R.id.v_user_explain);
        discountCodeTimeView = findViewById(R.id.discountCodeTimeView);
        sendMessageView = findViewById(R.id.sendMessageView);
        sendMessageView.setMuteControl(mute -> setMute((boolean) mute));
        sendMessageView.setOnTextSendListener(text -> onTextSend(text));
    }

    private void intoCart() {
        getAbility().openCart(this, "直播间", "直播间商品列表-购物袋按钮", "直播间商品列表-购物袋按钮");
    }

    private void intoLogin() {
        getAbility().login(this, () -> onLoginResult());
    }

    private boolean isLogin() {
        return getAbility().isLogin();
    }

    private void intoProductInfo(final String pid, final String pvfm, final String pSSizeId) {
        getAbility().openProductDetail(this, pid, roomID, pvfm, pSSizeId);
    }

    private void intoSellProduct() {
        // Navigation is skipped until a room ID is known.
        if (TextUtils.isEmpty(roomID)) {
            return;
        }
        getAbility().openSellProduct(this, roomID);
    }

    private void intoWebPage(final String url) {
        // An empty URL is ignored rather than opening a blank page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        getAbility().openWebPage(this, url);
    }

    private boolean isGuideVisible() {
        // && binds tighter than ||, so this is true when either guide view exists and is visible.
        return guide != null && guide.getVisibility() == View.VISIBLE ||
                guide2 != null && guide2.getVisibility() == View.VISIBLE;
    }

    private boolean isFromPersonalJsb() {
        return TextUtils.equals(mRouterFrom, "personalJsb");
    }

    private boolean isClearMode() {
        return TextUtils.equals(leftSlide, "1");
    }

    /**
     * The image is shown only when a non-empty URL is present, and hidden otherwise. Width and
     * height arrive as strings in dp. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException. The image is pinned to the bottom end corner, 5 dp from the end and
     * 75 dp from the bottom.
     */
    private void iv_activity(LiveRoomBean.SafeguardImage param, ImageView iv_safeguard) {
        if (param != null && !TextUtils.isEmpty(param.getImageUrl())) {
            iv_safeguard.setVisibility(View.VISIBLE);
            int w = Integer.parseInt(param.getWidth());
            int h = Integer.parseInt(param.getHeight());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, w), DensityUtils.dpToPx(this, h));
            layoutParams.setMargins(0, 0, DensityUtils.dpToPx(this, 5.0F), DensityUtils.dpToPx(this, 75.0F));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            iv_safeguard.setLayoutParams(layoutParams);
            ImageLoader2.INSTANCE.loadUrlImage(iv_safeguard, param.getImageUrl());
        } else {
            iv_safeguard.setVisibility(View.GONE);
        }
    }

    private void onAddLikeViewAnim() {
        likeViewLayout.addLike();
    }

    private void scrollChatToLastItem() {
        // With an empty chat list the target position is -1.
        mChatListView.smoothScrollToPosition(mChatMsgList.size() - 1);
    }
}
