/*
 * Runs a single live-stream room screen: reads the room's router data from the Intent, loads room
 * info over HTTP (requests run on the io scheduler and results arrive on the main thread), starts
 * the player, and then joins the room's IM group. Joining follows a fixed chain: getRoomInfo
 * starts the player, then getUserSig fills in the user's identity, setImConfig logs in, joinGroup
 * joins the group, and getMessageHistory loads earlier messages, so nothing on the chat side works
 * until room info has loaded. After that, group messages and pusher commands update the chat list,
 * like counter, product cards, notices and popups. All of this shares state in mutable fields such
 * as liveRoomBean, roomID, mIMMessageMgr, mSelfAccountInfo, leftSlide and shelvesStatusBean. The
 * user leaves in one of three ways: quitGroup followed by finish, showFloatWindow (which hands
 * playback to a floating window), or scrollToFinish (which opens the neighbouring room).
 */
package com.ralsavex.welmenex.module.live;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveAddActivityBean;
import com.ralsavex.welmenex.module.live.bean.LiveAddCartResult;
import com.ralsavex.welmenex.module.live.bean.LiveExpoundingBean;
import com.ralsavex.welmenex.module.live.bean.LiveFansLevelBean;
import com.ralsavex.welmenex.module.live.bean.LiveFollowBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.LiveSelfAccountInfo;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductListBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.bean.LiveStreamBean;
import com.ralsavex.welmenex.module.live.config.ILiveAbility;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.dialog.HblLiveOptionDialog;
import com.ralsavex.welmenex.module.live.dialog.TwoButtonDialog;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.FlowLikeView;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.im.LiveUserExplainView;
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
import com.ralsavex.welmenex.module.live.utils.IApiResult;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenHelper;
import com.ralsavex.welmenex.module.live.view.CountdownDialog;
import com.ralsavex.welmenex.module.live.view.LiveChatRecyclerView;
import com.ralsavex.welmenex.module.live.view.LiveDiscountCodeTimeView;
import com.ralsavex.welmenex.module.live.view.LiveInfoView;
import com.ralsavex.welmenex.module.live.view.LiveReportView;
import com.ralsavex.welmenex.module.live.view.LiveScrollTextView;
import com.ralsavex.welmenex.module.live.view.LiveSendMessageView;
import com.ralsavex.welmenex.module.live.view.VipJoinView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.Unit;
import com.annimon.stream.Optional;
import android.widget.ProgressBar;
import com.ralsavex.welmenex.module.live.bean.LiveUserSigBean;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherModelBean;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;
import com.ralsavex.welmenex.module.live.utils.NetUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenLayout;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenListener;
import com.ralsavex.welmenex.module.live.view.LiveSpacesItemDecoration;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.provider.Settings;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.ralsavex.welmenex.module.live.dialog.LiveFollowDialog;
import com.ralsavex.welmenex.module.live.utils.ParseUtils;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.jetbrains.annotations.NotNull;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.animation.AnimationUtils;
import com.ralsavex.welmenex.module.live.bean.LiveUserBean;
import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import com.ralsavex.welmenex.module.live.adapter.VoucherAdapter;
import com.welmenex.androidapp.bean.LiveUserExplainBean;
import com.ralsavex.welmenex.module.live.bean.VoucherListBean;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Bundle;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import com.ralsavex.welmenex.module.live.bean.LivePopCountdownBean;
import com.ralsavex.welmenex.module.live.bean.LivePopDownModuleReq;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.ActivityMonitor;
import com.ralsavex.welmenex.module.live.utils.LiveWindowHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmenex.androidapp.bean.ImLiveUserExplainMessage;
import com.ralsavex.welmenex.module.live.bean.LiveCommonJson;
import com.ralsavex.welmenex.module.live.bean.LiveCustomMessage;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.ralsavex.welmenex.module.live.dialog.CompactVoucherDialog;
import com.ralsavex.welmenex.module.live.dialog.LiveBannerDialog;
import com.ralsavex.welmenex.module.live.dialog.VoucherDialog;
import com.ralsavex.welmenex.module.live.utils.AsrResultParser;
import com.ralsavex.welmenex.module.live.utils.LiveLogger;
import com.ralsavex.welmenex.module.live.videodata.VideoDataMgr;

/**
 * The activity implements the player, IM, click, shelves and fans-level listener interfaces
 * itself. Each of those components therefore calls straight back into the methods below, and this
 * class is the single owner of every piece of room state.
 */
public class LiveRoomActivity extends FragmentActivity implements
        ILiveRecallController,
        LiveRoomPlayer.PlayerListener,
        IMMessageManager.ImListener,
        View.OnClickListener,
        ShelvesDialog.ShelvesListener,
        LiveFansLevelAdapter.FansLevelListener {

    /**
     * Intent extra key for the router data. start() and parseIntent spell out the same literal
     * "router_data" instead of using this constant, so a change here must be made at both of those
     * places too.
     */
    public static final String ROUTER_DATA = "router_data";

    /**
     * Created in onCreate. Its explain-goods data is observed in registerDataObservers, and the
     * fetch is triggered from getRoomInfo once room info arrives.
     */
    private LiveViewModel mViewModel;

    /**
     * Static, so every instance of this activity shares it. It is set the first time a replay
     * starts playing (uptime millis), and onDestroy reports and resets it only when no float
     * window is showing.
     */
    public static long joinTime = 0;

    /**
     * The product currently being explained. It is set from room info (showType "1" or "4") or
     * from a ProductChange command, and both explain-card click branches read it.
     */
    private LiveShelvesProductBean liveProduct;

    /**
     * Static copy of the loaded room id, used by some tracking calls. It is set from room info and
     * reset to empty in onDestroy.
     */
    public static String ROOM_ID = "";
    private LiveRoomPlayer mLiveRoomPlayer;

    /**
     * Swipe container. Its refresh and load-more edges are enabled from pageInfo in getRoomInfo,
     * and both lead to scrollToFinish with the neighbouring room id.
     */
    private VerticalPagerLayout verticalPagerLayout;
    private RelativeLayout guide2;
    private LinearLayout scenarioLayout;

    private LinearLayout entranceLayout;
    private LinearLayout videoLayout;
    private LinearLayout noticeLayout;
    private LiveScrollTextView noticeContent;
    private LinearLayout playEndLayout;
    private RelativeLayout imLayout;
    private ChatMessageAdapter mChatMsgAdapter;
    private LiveChatRecyclerView mChatListView;
    private LiveUserExplainView mUserExplainView;
    private ClearScreenHelper mClearScreenHelper;
    protected IMMessageManager mIMMessageMgr;
    protected LiveSelfAccountInfo mSelfAccountInfo;

    private LiveSendMessageView sendMessageView;

    private LiveRoomBean liveRoomBean;
    private ShelvesDialog shelvesDialog;
    private LiveShelvesProductListBean shelvesProductListBean;
    private LiveShelvesStatusBean shelvesStatusBean;

    /**
     * True after a shelves fetch fails or a ResetList command arrives. The next shopping-bag tap
     * then refetches with openAfterLoad = true instead of opening stale data.
     */
    private boolean needRefreshShelves = false;
    private ArrayList<TextChatMsg> mChatMsgList;
    private AudioManager mAudioManager;
    /**
     * Play URLs from room info. For a live room, play() uses the first entry whose isdefault is 1.
     */
    private ArrayList<LiveStreamBean> streamList = new ArrayList<>();
    /**
     * The IM identity fields from here to userSig are filled by getUserSig and copied into
     * mSelfAccountInfo by setImConfig. chopHandsLevel and fansLevel are also sent with every text
     * message.
     */
    String userID = "";
    String userName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    String userSig = "";
    String roomID = "";
    String playUrl = "";
    String pro_id = "";
    private String sid = "";
    /**
     * Like counter. It is seeded from room info, incremented by local likes, increased by the
     * amount in incoming cmd "4" messages, and sent to the server on logout.
     */
    long zanNumber = 0;
    /**
     * Set to "1" in onCreate and switched to "0" after the first like message is built. Because of
     * this, the "liked the room" chat line is added only for the first like in this activity.
     */
    private String praiseFirst;
    /**
     * Decides what close and back do: when true they leave the room directly, and when false they
     * go through showFloatWindow with type 0.
     */
    private boolean isLiveEnd = false;

    /**
     * Clear-screen mode: "1" means cleared and "0" means normal. It is kept in sync by the
     * clear-screen listener and persisted per room id in the slide prefs file, so the mode carries
     * over to a float window or to the next room.
     */
    private String leftSlide = "";
    /**
     * A message from the router that is sent automatically once. autoSendMessage sends it after
     * history has loaded, failed to load, or turned out to be empty.
     */
    private String mAutoSendImMsg = "";

    /**
     * Segments of a tagged notice. When this list is non-empty, the scrolling text shows it; when
     * it is empty, noticeTxt is shown instead.
     */
    private final List<String> noticeList = new ArrayList<>();
    Animation noticeStartAnim;
    Animation noticeStopAnim;
    private String noticeTxt;
    /**
     * Becomes true when a notice's enter animation starts and again when its exit animation ends.
     * onResume replays the notice only when this is true and noticeTxt is still non-empty.
     */
    private boolean isNoticeAnim;
    /**
     * A non-empty task id from the router shows the browse-task bar in getRoomInfo and reports the
     * task once its countdown finishes.
     */
    private String taskId;
    /**
     * Set by setLoginResult. Once true, getMessageHistory returns immediately, so logging in
     * within the room does not reload chat history.
     */
    private boolean isToLogin = false;
    /**
     * Set once the user opens the shopping bag or sends a message. The 60-second delayed
     * expound-status check is skipped when it is true.
     */
    private boolean done;
    /**
     * Tracking query string built in initData. It is passed to the room-info, shelves-list and
     * logout requests.
     */
    private String paramsStr;
    /**
     * Task type from the router. The value "viewLive" enables the on-screen countdown, and the
     * same value is reported through getProductType when that countdown completes.
     */
    private String product_type;
    /**
     * Countdown seconds parsed from the router's time value. It defaults to 0 when that value is
     * missing or not a number, and at 0 no countdown starts.
     */
    private int taskSeconds;
    /**
     * Layer id returned by saveLayer in the fade decoration's onDraw. It must be restored in the
     * matching onDrawOver of the same frame.
     */
    private int layerId;
    /**
     * Handler on the main looper, used by the guide-card button to hide the guide with no delay.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Views that clear-screen mode slides away. The list is filled in initClearAbleViews and
     * handed to the helper in getRoomInfo, but only for live rooms.
     */
    private final List<View> mClearViewList = new ArrayList<>();

    /**
     * 从路由获取到的参数的对象
     */
    private LiveRoomRouterData mRouterData = new LiveRoomRouterData();

    /**
     * 路由页title
     */
    private String mRouterFrom = "";

    private ImageView iv_quan;
    private TextView product_num;
    private TextView videoProductNum;
    private TextView playEndTips;
    private TextView tv_join;
    private TextView tv_zan;
    private ImageView guide;
    private RelativeLayout time_rl;
    private TextView time_tv;
    private TextView time_content;
    private ImageView live_safeguard;
    private ImageView live_activity;
    private LiveInfoView liveInfoView;
    private LiveReportView liveReportView;
    private FlowLikeView likeViewLayout;
    private ImageView mIvAnchorWeChat;
    private LiveDiscountCodeTimeView discountCodeTimeView;
    private RelativeLayout voucherRoot, cardGuideLayout;
    private RecyclerView voucherRecyclerview;
    private TextView voucherTime, voucherBtn;
    private View mLiveShelves;
    private View mBottomPanel;
    private VipJoinView vipJoinView;
    LiveKuboExplainDialog liveKuboExplainDialog;

    private TextView cardExplainBtn;
    private ImageView cardExplainImg;
    private RelativeLayout cardExplainLayout;
    private TextView cardExplainName;
    private TextView cardExplainPrice;
    private ImageView cardGuideArrow;
    private TextView cardGuideBtn;
    private ImageView cardGuideClose;
    private ImageView cardGuideImg;
    private ImageView cardGuideLayoutArrow;
    private View cardGuideLayoutRoot;
    private TextView cardGuideName;
    private ImageView cardGuidePhoto;
    private TextView cardGuidePrice;
    private TextView cardGuideShortcut1;
    private TextView cardGuideShortcut2;
    private RelativeLayout cardGuideShortcutLayout;
    private TextView cardGuideTips;
    private LinearLayout cardGuideTipsLayout;
    private TextView cardGuideTitle;
    private TextView cardJustSeenBtn;
    private ImageView cardJustSeenImg;
    private RelativeLayout cardJustSeenLayout;
    private TextView cardJustSeenName;
    private TextView cardJustSeenPrice;
    private TextView cardJustSeenTitle;

    private LiveVoucherDialog dialog;
    private LiveFansLevelDialog fansLevelDialog;
    AnchorDialog anchorDialog;

    private TimeCountTimer followTime;
    private TimeCountTimer taskTime;
    /**
     * One countdown timer for each of the first three scenario entries. Entries at index 3 and
     * above get an image but no countdown.
     */
    private TimeCountTimer timeCount0;
    private TimeCountTimer timeCount1;
    private TimeCountTimer timeCount2;
    /**
     * Countdown that closes the inline coupon panel after 6 seconds. onDestroy cancels it.
     */
    private TimeCountTimer voucherTimeCount;

    /**
     * 监听音频焦点
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Created lazily by onBackPressed when a discount-code countdown is running. Until then,
     * showPopCountdown and the explain flow's showCountdown do nothing.
     */
    private CountdownDialog livePopCountdownDialog;

    /**
     * Runs on the Timer's background thread every 10 seconds once play() has started. Each run
     * reports 10 more seconds of watch time for roomID, and results are ignored either way.
     */
    private class AddLiveTimeTask extends TimerTask {
        @Override
        public void run() {
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiveHttpSubscriberV2<String>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                        }

                        @Override
                        public void onFailure(@NonNull LiveApiException e) {

                        }
                    });
        }
    }


    /**
     * java.util.Timer instances. onDestroy cancels and nulls both, because a cancelled Timer
     * cannot schedule again and its thread would otherwise keep running tasks.
     */
    Timer addTimeTimer = new Timer();
    Timer TaskTimer = new Timer();

    /**
     * Result callback for joinGroup. Neither method is called when there is no IM manager.
     */
    protected interface JoinGroupCallback {
        /**
         * 成功
         */
        void onSuccess();

        /**
         * 失败
         */
        void onError(int error, String msg);
    }

    /**
     * Retry used after a join error with code 10013 and a leave. It gives the chat the same
     * visibility handling as the first attempt and loads history whether the join succeeds or
     * fails.
     */
    private void SecondJoinGroup() {
        joinGroup(liveRoomBean.getChatRoomId(), new JoinGroupCallback() {
            @Override
            public void onSuccess() {
                imLayout.setVisibility(View.VISIBLE);
                mChatListView.setVisibility(View.VISIBLE);
                getMessageHistory();
            }

            @Override
            public void onError(int error, String msg) {
                imLayout.setVisibility(View.VISIBLE);
                mChatListView.setVisibility(View.GONE);
                getMessageHistory();
            }
        });
    }

    /**
     * runOnUiThread runs the action at once when already on the main thread and posts it
     * otherwise. This lets IM callbacks arriving on other threads add chat rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void addMessageItem(final String userName, final String message, final TextChatMsg.Aligment aligment, final String chopHandsLevel, final String fansLevel) {
        runOnUiThread(() -> addMessage(userName, message, aligment, chopHandsLevel, fansLevel));
    }

    /**
     * Same thread hop as addMessageItem, but for history rows, which are inserted near the top
     * instead of appended.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void addHistoryMessageItem(final String userName, final String message, final TextChatMsg.Aligment aligment, final String chopHandsLevel, final String fansLevel) {
        runOnUiThread(() -> addHistoryMessage(userName, message, aligment, chopHandsLevel, fansLevel));
    }

    /**
     * 发送一次待自动发送的消息，发送前先清空
     */
    private void autoSendMessage(final String scene) {
        // Clears the field before sending. addHistoryMessage calls this once per history row, so
        // only the first call finds a message and later calls do nothing.
        String pendingMessage = this.mAutoSendImMsg;
        this.mAutoSendImMsg = "";
        if (!TextUtils.isEmpty(pendingMessage)) {
            sendMessage(pendingMessage, "");
        }
    }

    /**
     * Requires login. It adds the product to the cart first and opens the product detail only when
     * the cart result reports success; an exception is ignored.
     */
    private void buy(String productId, String addFrom, String extraParam, String detailParam) {
        ILiveAbility ability = SdkManager.instance.getAbility();
        if (!ability.isLogin()) {
            intoLogin();
            return;
        }
        ability.addToCart(productId, roomID, addFrom, extraParam, new IApiResult<LiveAddCartResult>() {
            @Override
            public void onComplete(LiveAddCartResult result) {
                if (!result.isSucceed()) {
                    return;
                }
                getAbility().jumpProductDetail(LiveRoomActivity.this, productId, roomID, detailParam, extraParam);
            }

            @Override
            public void onException(@NonNull Throwable e) {

            }
        });
    }

    private ILiveAbility getAbility() {
        return SdkManager.instance.getAbility();
    }

    /**
     * Asks whether the anchor is explaining. Status "1" shows the shopping-bag hint (guide type
     * 4), "2" shows the quick-question hint (guide type 3), and any other or empty status changes
     * nothing.
     */
    private void getExpoundStatus(String roomID) {
        LiveApiMgr.INSTANCE.getApiService().getExpoundStatus(roomID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<LiveExpoundingBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveExpoundingBean> data) {
                        if (data.isSuccess()) {
                            LiveExpoundingBean bean = data.getData();
                            if (bean != null && !TextUtils.isEmpty(bean.getStatus())) {
                                if (TextUtils.equals("1", bean.getStatus())) {
                                    setGuideCard(null, 4);
                                } else if (TextUtils.equals("2", bean.getStatus())) {
                                    setGuideCard(null, 3);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
    }

    /**
     * fansLevelDialog must already exist (onShareClick creates it before calling this), otherwise
     * the result is dropped. The popup-view tracking label depends on whether the user already
     * follows.
     */
    private void getFansLevelData() {
        LiveApiMgr.INSTANCE.getApiService().getFansLevel(roomID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<LiveFansLevelBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveFansLevelBean> result) {
                        LiveFansLevelBean data = result.getData();
                        if (result.isSuccess() && data != null && fansLevelDialog != null) {
                            if (data.getFollow_info() != null) {
                                LiveReportUtilsKt.trackLiveActivity("亲密度弹窗",
                                        data.getFollow_info().isFollowed() ? "已关注" : "关注主播并领取",
                                        "PopupView", roomID);
                            }
                            fansLevelDialog.showFansLevel(data);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
    }

    /**
     * Reports leaving the room together with the like count and paramsStr. quitGroup calls it only
     * when an IM manager existed.
     */
    private void getQuiteGroup() {
        LiveApiMgr.INSTANCE.getApiService().liveLogoutRoom(roomID, String.valueOf(zanNumber), paramsStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV1<String>() {

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
    }

    /**
     * Clears the whole slide prefs file, not only this room's entry.
     */
    private void clearSaveSlide() {
        new PrefsStore(getApplication(), "com.plum.default.live.slide").clear();
    }

    /**
     * The server assigns a serial number for the request. That number is stored as the product's
     * sNum before explain(), which builds the chat text "please explain product number N" from it.
     */
    private void addActivity(final LiveShelvesProductBean product) {
        if (product == null) {
            return;
        }
        LiveApiMgr.INSTANCE.getApiService().addActivity(roomID, product.getPid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<LiveAddActivityBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveAddActivityBean> data) {
                        // Both a missing body and a failure flag stop the flow, so no explanation
                        // message is sent in either case.
                        if (data.getData() == null) {
                            return;
                        }
                        if (!data.isSuccess()) {
                            return;
                        }
                        product.setsNum(String.valueOf(data.getData().serial));
                        explain(product);
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
    }

    /**
     * 关注/取关接口
     *
     * @param tag    0取关 1关注
     * @param source 关注来源
     */
    private void getLiveFollow(String tag, String source) {

        // Unfollow ("0") only opens a confirmation dialog, and the request itself runs in
        // followLiveRoom when the right button is pressed. Any other tag sends the request at
        // once. The dialog text names the first one or two anchors, and it is empty when the room
        // has no anchor list.
        if (TextUtils.equals("0", tag)) {
            // 取消关注
            int followCount = CollectionUtils.listSize(liveRoomBean.getUserLists());
            String content = followCount > 1 ? "取消关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"和\"" + liveRoomBean.getUserLists().get(1).getUsername() + "\"后将不再收到该主播的直播通知哦" : followCount > 0 ? "取消关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"后将不再收到该主播的直播通知哦" : "";
            new HblLiveOptionDialog(this).setContent("取消关注").setTitle(content)
                    .setLeftButton("我再想想", it -> Unit.INSTANCE)
                    .setRightButton("确认取消", it -> followLiveRoom(tag, source, it)).show();
        } else {
            // On success with a result of "1", the notification-guide dialog and the
            // follow-success toast are alternatives. The dialog is used when notifications are off
            // and fewer than 3 have been shown under today's key; otherwise the toast names the
            // anchors.
            LiveApiMgr.INSTANCE.getApiService().getLiveFollow(roomID, tag, source)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiveHttpSubscriberV1<LiveFollowBean>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV1<LiveFollowBean> data) {
                            LiveFollowBean followBean = data.getData();
                            if (data.getSuccess() && followBean != null) {
                                if (TextUtils.equals("0", followBean.getIsFollowed())) {
                                    // 取消关注
                                    ToastUtils.showShortToast("取消关注成功");
                                } else if (TextUtils.equals("1", followBean.getIsFollowed())) {
                                    PrefsStore prefsStore = new PrefsStore(getApplication(), "com.plum.message.follow");
                                    int followCount = prefsStore.getInt(TimeFormatUtils.formatDay(new Date()), 0);
                                    if (!LiveGuideUtils.isNotificationEnabled() && followCount < 3) {
                                        //关注，未开启了消息通知，弹窗引导开启
                                        TwoButtonDialog dialog = new TwoButtonDialog(LiveRoomActivity.this, "关注成功", "快开启消息通知吧，可以第一时间获得主播开播信息");
                                        dialog.setClickListener(new TwoButtonDialog.TwoButtonClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                LiveReportUtilsKt.trackMessageClickDialog("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                                LiveGuideUtils.openAppSettings();
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                        dialog.show();
                                        LiveReportUtilsKt.trackMessageDialog("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                        // Counts the guide dialogs shown today. After the third
                                        // one (count 3), later follows in the same day show the
                                        // toast instead.
                                        prefsStore.putInt(TimeFormatUtils.formatDay(new Date()), followCount + 1);
                                    } else {
                                        //关注
                                        int count = CollectionUtils.listSize(liveRoomBean.getUserLists());
                                        if (count > 1) {
                                            ToastUtils.showShortToast("关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"和\"" + liveRoomBean.getUserLists().get(1).getUsername() + "\"成功");
                                        } else if (count > 0) {
                                            ToastUtils.showShortToast("关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"成功");
                                        }
                                    }

                                }
                                // Runs after every successful response in this branch: the UI
                                // follow state is updated and a cmd "7" message tells the group,
                                // and the local chat, that the user followed.
                                setFollow(followBean.getIsFollowed());
                                sendRoomFollow("7", "关注了主播");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull LiveApiException e) {
                            ToastUtils.showShortToast("网络异常，请稍后再试");
                        }
                    });
        }

    }

    /**
     * Reports the completed viewing task by its product type; the response is not used.
     */
    private void getProductType(String productType) {
        LiveApiMgr.INSTANCE.getApiService().getProductType(productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }

                });
    }

    /**
     * Generic error/success callback.
     */
    protected interface RequestCallback {
        void onError(int code, String message);

        void onSuccess();
    }

    /**
     * 加载直播间信息
     */
    private void getRoomInfo() {
        // Room info drives everything else. The player, IM login, guide cards, follow timer and
        // browse task all start from this response, so none of them run when the request fails.
        LiveApiMgr.INSTANCE.getApiService().liveRoom(roomID, paramsStr, pro_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV1<LiveRoomBean>() {
                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                        // A failure marks the live as ended, so close and back leave directly
                        // instead of opening a float window.
                        isLiveEnd = true;
                        ToastUtils.showLongToast("加载直播间失败");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveRoomBean> data) {
                        // Both the success flag and a non-null body are required. Otherwise the
                        // else branch toasts the server message and closes the screen after 1.5
                        // seconds.
                        if (data.getSuccess() && data.getData() != null) {
                            mViewModel.fetchExplainTileInfo(roomID);
                            liveRoomBean = data.getData();
                            // Published statically for tracking calls made elsewhere.
                            ROOM_ID = liveRoomBean.getRoomId();
                            if (liveRoomBean == null) {
                                mLiveShelves.setVisibility(View.GONE);
                            } else {
                                mLiveShelves.setVisibility(View.VISIBLE);
                            }
                            liveInfoView.setData(liveRoomBean);
                            showSafeguardImage(liveRoomBean.getSafeguardImage(), live_safeguard);
                            showActivityImage(liveRoomBean.getActivityImage(), live_activity);
                            setFollow(liveRoomBean.getIsFollowed());
                            // The like count shown is the server total. The label stays hidden
                            // while that total is 0.
                            zanNumber = liveRoomBean.getThumbsUpCount();
                            if (zanNumber > 0) {
                                tv_zan.setVisibility(View.VISIBLE);
                                tv_zan.setText(String.valueOf(zanNumber));
                            } else {
                                tv_zan.setVisibility(View.GONE);
                            }
                            // Live rooms get the guide, swipe paging, IM setup and clear-screen
                            // support. Replays, handled below, hide IM, shelves and the
                            // clear-screen gesture and show the video controls.
                            if (liveRoomBean.getLiveStatus()) {
                                // 引导只展示一次
                                if (!LiveGuideUtils.isGuideShown()) {
                                    guide.setVisibility(View.VISIBLE);
                                    LiveGuideUtils.markGuideShown();
                                }
                                // Swiping is allowed only towards a neighbour whose room id is
                                // non-empty. For example, a pre of "" and a next of "r2" disable
                                // pull-down and let pull-up open room r2.
                                LiveRoomBean.PageInfo pageInfo = liveRoomBean.getPageInfo();
                                if (pageInfo != null) {
                                    verticalPagerLayout.setRefreshAble(!TextUtils.isEmpty(pageInfo.getPre()));
                                    verticalPagerLayout.setLoadmoreAble(!TextUtils.isEmpty(pageInfo.getNext()));

                                    verticalPagerLayout.setRefreshListenner(()-> scrollToFinish(pageInfo.getPre()));
                                    verticalPagerLayout.setLoadMoreListenner(()-> scrollToFinish(pageInfo.getNext()));
                                }
                                videoLayout.setVisibility(View.GONE);
                                // IM setup begins only here, so a replay never logs into chat.
                                getUserSig(liveRoomBean.getRoomId());
                                PrefsStore prefsStore = new PrefsStore(getApplication(), "com.plum.default.live.slide");
                                // Restores the clear mode that scrollToFinish or showFloatWindow
                                // stored under this room id; without a stored value it defaults to
                                // "0".
                                leftSlide = prefsStore.getString(roomID, "0");
                                // The views must be registered with the helper before clearScreen
                                // is called, or entering clear mode would have nothing to hide.
                                mClearScreenHelper.addClearViews(mClearViewList.toArray(new View[0]));
                                if (leftSlide.equals("1")) {
                                    mClearScreenHelper.clearScreen(LiveRoomActivity.this);
                                }
                                showAnchorWechatConfig(liveRoomBean.anchorConfig);
                            } else {
                                // A replay: the live has ended, so closing leaves the room (no float window)
                                isLiveEnd = true;
                                imLayout.setVisibility(View.GONE);
                                mLiveShelves.setVisibility(View.GONE);
                                videoLayout.setVisibility(View.VISIBLE);
                                live_safeguard.setVisibility(View.GONE);
                                mIvAnchorWeChat.setVisibility(View.GONE);
                                mClearScreenHelper.disable();
                            }
                            if (liveRoomBean == null) {
                                product_num.setText("");
                                videoProductNum.setText("");
                            } else {
                                product_num.setText(liveRoomBean.getShelvesProductCount());
                                videoProductNum.setText(liveRoomBean.getShelvesProductCount());
                            }

                            //如果有讲解商品（不是直播回放），显示讲解卡
                            if (liveRoomBean.getLiveProduct() != null) {
                                // showType selects the initial card: "1" and "4" show the
                                // explaining guide card (with "4" hiding itself after 3 seconds),
                                // "2" hides the explain card, "3" shows the flash-sale card, and
                                // "5" shows the just-seen card. With no live product at all, the
                                // welcome guide (type 2) is shown.
                                if (TextUtils.equals(liveRoomBean.getLiveProduct().getShowType(), "1")) {
                                    liveProduct = liveRoomBean.getLiveProduct();
                                    setGuideCard(liveProduct, 1);
                                } else if (TextUtils.equals(liveRoomBean.getLiveProduct().getShowType(), "2")) {
                                    cardExplainLayout.setVisibility(View.GONE);
                                } else if (TextUtils.equals(liveRoomBean.getLiveProduct().getShowType(), "3")) {
                                    showSecKillCard(liveRoomBean.getLiveProduct());
                                } else if (TextUtils.equals(liveRoomBean.getLiveProduct().getShowType(), "4")) {
                                    liveProduct = liveRoomBean.getLiveProduct();
                                    setGuideCard(liveProduct, 1);
                                } else if (TextUtils.equals(liveRoomBean.getLiveProduct().getShowType(), "5")) {
                                    setGuideCard(liveRoomBean.getLiveProduct(), 0);
                                }
                            } else {
                                setGuideCard(null, 2);
                            }

                            // streamList must be set before play(), which reads it to choose the
                            // default stream.
                            streamList = data.getData().getPlayUrls();
                            play();

                            showScenario(data.getData().getScenarioConfig());

                            // Starts the 3-minute follow/coupon countdown unless clear mode is on
                            // or this room already showed that popup.
                            startFollow();
                            // After 60 seconds, asks the server whether the anchor is explaining.
                            // The check is skipped if the user has already opened the bag or sent
                            // a message, or if the screen is closing.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                if (!isFinishing() && !done) {
                                    getExpoundStatus(roomID);
                                }
                            }, 60 * 1000);
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
                            playEndTips.postDelayed(() -> {
                                finish();
                                getAbility().onLiveRoomClosed(roomID);
                            }, 1500);
                            if (liveRoomBean != null) {
                                liveRoomBean.setLiveStatus(false);
                            }
                        }

                        // Sits outside the success check, so a router task id shows and counts
                        // down the browse task even when room info reports failure.
                        if (!TextUtils.isEmpty(taskId)) {
                            LinearLayout task = findViewById(R.id.task_layout);
                            ProgressBar task_progress = findViewById(R.id.task_progress);
                            TextView task_time = findViewById(R.id.task_time);
                            task.setVisibility(View.VISIBLE);

                            // The timer runs 11 seconds with 1-second ticks. A tick at 10500 ms
                            // left gives 10, showing "browse 10s to finish" with progress 0, and a
                            // tick at 1200 ms gives 1 with progress 9. Anything under a second
                            // shows the done text with progress 10, and finishing hides the bar
                            // and reports the task.
                            taskTime = new TimeCountTimer(11 * 1000, 1000, new TimeCountListener() {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    int remainingSeconds = (int) (millisUntilFinished / 1000);
                                    if (remainingSeconds >= 1) {
                                        task_time.setText("浏览" + remainingSeconds + "s完成");
                                        task_progress.setProgress(10 - remainingSeconds);
                                    } else {
                                        task_time.setText("已完成");
                                        task_progress.setProgress(10);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    task.setVisibility(View.GONE);
                                    LiveApiMgr.INSTANCE.getApiService().reportTask(taskId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveHttpSubscriberV1<String>() {
                                        @Override
                                        public void onSucceed(@NonNull LiveHttpResultV1<String> data) {

                                        }

                                        @Override
                                        public void onFailure(@NonNull LiveApiException e) {

                                        }
                                    });
                                }
                            });
                            taskTime.start();
                        }
                    }
                });

    }

    /**
     * Fills the IM identity fields and then calls setImConfig. When the response has no data, or
     * the request fails, the chain stops there and chat never connects.
     */
    private void getUserSig(String roomId) {
        LiveApiMgr.INSTANCE.getApiService().userSig(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveHttpSubscriberV1<LiveUserSigBean>() {
            @Override
            public void onSucceed(@NonNull LiveHttpResultV1<LiveUserSigBean> result) {
                LiveUserSigBean data = result.getData();
                if (data == null)
                    return;
                userName = data.getNickName();
                userSig = data.getSig();
                userID = data.getUserId();
                chopHandsLevel = data.getChopHandsLevel();
                fansLevel = data.getFansLevel();

                liveInfoView.setFansLevel(fansLevel);
                setImConfig();
            }

            @Override
            public void onFailure(@NonNull LiveApiException e) {

            }
        });
    }

    /**
     * 收集需要隐藏的View
     */
    private void initClearAbleViews() {
        // Must run after initView because every entry is a field assigned there. The list is used
        // only once getRoomInfo hands it to the clear-screen helper.
        mClearViewList.add(liveInfoView);
        mClearViewList.add(live_safeguard);
        mClearViewList.add(live_activity);
        mClearViewList.add(live_safeguard);
        mClearViewList.add(mUserExplainView);
        mClearViewList.add(entranceLayout);
        mClearViewList.add(vipJoinView);
        mClearViewList.add(tv_join);
        mClearViewList.add(mChatListView);
        mClearViewList.add(cardExplainLayout);
        mClearViewList.add(cardJustSeenLayout);
        mClearViewList.add(mBottomPanel);
        mClearViewList.add(likeViewLayout);
        mClearViewList.add(noticeLayout);
        mClearViewList.add(mIvAnchorWeChat);
    }

    /**
     * Loads the shelves list. openAfterLoad is true when onCreate received a product to scroll to,
     * or when the user taps the bag while needRefreshShelves is set.
     */
    private void getShelvesProduct(boolean openAfterLoad) {
        LiveApiMgr.INSTANCE.getApiService().getShelvesList(roomID, paramsStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV1<LiveShelvesProductListBean>() {

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                        needRefreshShelves = true;
                    }

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveShelvesProductListBean> data) {
                        needRefreshShelves = false;
                        shelvesProductListBean = data.getData();
                        List<LiveShelvesProductBean> shelvesProductBeans = shelvesProductListBean == null ? null : shelvesProductListBean.getList();
                        if (shelvesProductBeans != null) {
                            for (LiveShelvesProductBean shelvesProductBean : shelvesProductBeans) {
                                // Relative seconds become absolute deadlines so that later
                                // countdowns do not depend on when the list was fetched. For
                                // example, remaindTime 90 fetched at time T gives a deadline of T
                                // + 90000 ms. A value of 0 or less leaves the deadline untouched.
                                long remaindTime = shelvesProductBean.getRemaindTime();
                                if (remaindTime > 0) {
                                    shelvesProductBean.setRemaindDeadLine(System.currentTimeMillis() + remaindTime * 1000);
                                }
                                long seckillTime = shelvesProductBean.getSeckillTime();
                                if (seckillTime > 0) {
                                    shelvesProductBean.setSeckillTimeLine(System.currentTimeMillis() + seckillTime * 1000);
                                }
                            }
                        }
                        if (openAfterLoad) {
                            openShelves();
                        }
                    }
                });
    }

    /**
     * 获取直播间优惠券
     */
    private void getVoucherList() {
        // Tracks the coupon click before fetching. A null body is then ignored by
        // showVoucherDialog, and a failure shows nothing.
        LiveReportUtilsKt.trackElementClick(roomID, "直播间优惠券");
        LiveApiMgr.INSTANCE.getApiService().getLiveVoucher(roomID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<LiveVoucherModelBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveVoucherModelBean> data) {
                        showVoucherDialog(data.getData());
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }

                });
    }
    /**
     * 每秒刷新一次观看任务倒计时，倒计时结束后上报任务完成
     */
    class CountdownTask extends TimerTask {
        /**
         * The task walks taskSeconds down to -1. The value 0 is passed through exactly once, so
         * completion is reported a single time. The value -1 is the stop marker that hides the bar
         * and cancels the task.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own thread, so the countdown's view updates
            // are moved to the main thread.
            runOnUiThread(this::updateCountdown);
        }

        private void updateCountdown() {
            // The completion branch decrements taskSeconds to -1 before calling getProductType. The
            // next tick then takes the cancel branch instead of reporting again.
            if (taskSeconds == 0) {
                time_tv.setText("已完成");
                time_content.setVisibility(View.GONE);
                taskSeconds--;
                getProductType(product_type);
            } else if (taskSeconds == -1) {
                time_rl.setVisibility(View.GONE);
                cancel();
            } else {
                time_tv.setText(taskSeconds + "S");
                taskSeconds--;
            }
        }
    }

    /**
     * Builds the tracking string, starts the optional task countdown, applies player settings and
     * loads the room, restoring any saved discount countdown. It runs after parseIntent has filled
     * the router fields.
     */
    private void initData() {
        final String trackId = mRouterData.getTrackId();
        final String roomTrackId = mRouterData.getRoomTrackId();
        String sourcePath = mRouterData.getSourcePath();
        String sourceSubPath = mRouterData.getSourceSubPath();
        final String sourcePageName = mRouterData.getSourcePageName();
        final String recallProductId = mRouterData.getRecallProductId();

        // The countdown starts only for a "viewLive" task that still has seconds left. It runs
        // with no initial delay and then once per 1000 ms. For example, taskSeconds = 3 shows "3S",
        // "2S" and "1S", shows "已完成" on the fourth tick (about 3 s in), and hides the bar and
        // cancels on the fifth tick.
        if ("viewLive".equals(product_type) && taskSeconds > 0) {
            time_rl.setVisibility(View.VISIBLE);
            TaskTimer.schedule(new CountdownTask(), 0, 1000);
        }

        // Without a sid the string is just the room track id. With one, it starts from track and
        // sid and gains the optional parts below. For example, trackId "t1", sid "s1" and
        // sourcePath "home" give "track_id=t1&sid=s1&sourcePath=home".
        if (TextUtils.isEmpty(sid)) {
            paramsStr = roomTrackId;
        } else {
            paramsStr = "track_id=" + trackId + "&sid=" + sid;
        }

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

        // Reports a page view only when the router supplied a source path.
        if (!TextUtils.isEmpty(sourcePath)) {
            LiveReportUtilsKt.trackPageView(sourcePath,
                    sourceSubPath,
                    trackId,
                    mRouterData.getPushId());
        }

        // 设置SuperPlayer视频参数
        initSuperVodGlobalSetting();
        // When offline, the room is never requested; netError shows the end layout with a
        // no-network message instead.
        if (NetUtils.isNetAvailable()) {
            // 请求直播间数据
            getRoomInfo();
        } else {
            netError();
        }

        // A discount countdown saved when the previous screen left this room is restored once and
        // then reset to 0, so it cannot be restored a second time.
        long popTime = LivePopTimeCache.getInstance().getPopTime(roomID);
        String popContent = LivePopTimeCache.getInstance().getPopContent(roomID);
        if (popTime > 0) {
            discountCodeTimeView.setData(popContent, popTime, this::showPopCountdown);
            LivePopTimeCache.getInstance().setPopTime(roomID, 0L, "");
        }
        liveReportView.setRoomId(roomID);
    }


    /**
     * Writes into a shared player config singleton: autoplay, keep screen on, play mode 0 and up
     * to 5 retries. initData calls it before loading the room, so the player sees these values
     * when play() sets its item.
     */
    private void initSuperVodGlobalSetting() {
        LivePlayConfig playConfig = LivePlayConfig.getInstance();
        playConfig.autoPlay = true;
        playConfig.retryCount = 5;
        playConfig.keepScreenOn = true;
        playConfig.playMode = 0;
    }

    /**
     * Finds views and wires listeners. Several later steps depend on fields assigned here,
     * including initClearAbleViews, doTopGradualEffect and setUpNotice.
     */
    private void initView() {
        ClearScreenLayout clearScreenLayout = findViewById(R.id.sample_clear_root_layout);
        // Created first because the clear-screen listener and getRoomInfo both use this helper.
        mClearScreenHelper = new ClearScreenHelper(this, clearScreenLayout);

        mLiveRoomPlayer = findViewById(R.id.superVodPlayerView);
        liveInfoView = findViewById(R.id.liveInfoView);
        liveInfoView.setCallback(new LiveInfoView.LiveInfoListener() {
            // The anchor dialog reports the current follow state. "0" sends a follow request; any
            // other value sends an unfollow, which opens the confirmation dialog first. Users who
            // are not logged in go to login instead.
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
                // When opened from the personal page, tapping the anchor simply closes this
                // screen.
                if (isFromPersonalJsb()) {
                    finish();
                    return;
                }
                if (liveRoomBean == null) {
                    return;
                }
                // With no target URL, the anchor dialog is built once and then reused, with its
                // follow state refreshed before each show. With a URL, the float-window path opens
                // the web page and leaves the room.
                if (TextUtils.isEmpty(liveRoomBean.getTargetUrl())) {
                    if (anchorDialog == null) {
                        anchorDialog = new AnchorDialog(LiveRoomActivity.this, liveRoomBean.getUserLists(), text -> {
                            onFollowToggle(text);
                        });
                    }
                    anchorDialog.updateFollowState(liveRoomBean.getIsFollowed());
                    anchorDialog.show();
                } else {
                    showFloatWindow("", "", "", 4, liveRoomBean.getTargetUrl());
                }
                LiveReportUtilsKt.trackViewAnchorDetail(liveRoomBean.getRoomId());
            }

            @Override
            public void onShareClick() {
                // A new fans-level dialog is built on every tap. It appears only when
                // getFansLevelData returns data.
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

        // The adapter and this activity share this list instance, so adding rows to it and
        // notifying the adapter is all that is needed.
        mChatMsgList = new ArrayList<>();
        mChatMsgAdapter = new ChatMessageAdapter(this, mChatMsgList, this::onFollowButtonClick);
        mChatMsgAdapter.setData(mChatMsgList);
        mChatListView = findViewById(R.id.chat_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatListView.setLayoutManager(layoutManager);
        // Two decorations are added: this one adds 6 units of item spacing, and doTopGradualEffect
        // adds the fade.
        mChatListView.addItemDecoration(new LiveSpacesItemDecoration(6));
        mChatListView.setAdapter(mChatMsgAdapter);

        // Must come after mChatListView is assigned; otherwise it returns without adding the fade.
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

        // Closes any existing float window, since this screen now takes over playback.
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
        // The coupon icon starts its frame animation 5 seconds after the views are set up.
        iv_quan.postDelayed(() -> startQuanAnimation(), 5000);
        share_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);

        videoProductNum = findViewById(R.id.vedio_product_num);
        videoProductNum.setOnClickListener(this);

        // Keeps leftSlide in step with the user's clear-screen gesture, so it can later be saved
        // for the float window or the next room.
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

        // Must come after noticeContent and noticeLayout are assigned, because the animation
        // listeners use both.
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
        scenarioLayout.setOnClickListener(this::onScenarioCloseClick);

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
        // The mute toggle in the input view controls the player's sound directly.
        sendMessageView.setMuteControl(mute -> setMute((boolean) mute));
        sendMessageView.setOnTextSendListener(this::sendInputMessage);
    }

    private void intoCart() {
        getAbility().jumpCart(this, "直播间", "直播间商品列表-购物袋按钮", "直播间商品列表-购物袋按钮");
    }

    /**
     * After a login attempt, onLoginResult quits the IM group and fetches a new signature, so chat
     * reconnects as the new user.
     */
    private void intoLogin() {
        getAbility().jumpLogin(this, () -> onLoginResult());
    }

    private boolean isLogin() {
        return getAbility().isLogin();
    }

    private void intoProductInfo(final String pid, final String pvfm, final String pSSizeId) {
        getAbility().jumpProductDetail(this, pid, roomID, pvfm, pSSizeId);
    }

    /**
     * Does nothing until a room id is known.
     */
    private void intoSellProduct() {
        if (TextUtils.isEmpty(roomID)) {
            return;
        }
        getAbility().jumpSellProduct(this, roomID);
    }

    private void intoWebPage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        getAbility().jumpWebPage(this, url);
    }

    /**
     * True while either onboarding overlay is visible. Banner, coupon and follow popups are
     * suppressed during that time so they do not stack on top of the guide.
     */
    private boolean isGuideVisible() {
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
     * Width and height come as dp strings and are parsed as integers. The image is pinned
     * bottom-end with margins of 5 dp on the end side and 75 dp at the bottom.
     */
    private void showActivityImage(LiveRoomBean.SafeguardImage param, ImageView imageView) {
        if (param != null && !TextUtils.isEmpty(param.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            int w = Integer.parseInt(param.getWidth());
            int h = Integer.parseInt(param.getHeight());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, w), DensityUtils.dpToPx(this, h));
            layoutParams.setMargins(0, 0, DensityUtils.dpToPx(this, 5.0F), DensityUtils.dpToPx(this, 75.0F));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            imageView.setLayoutParams(layoutParams);
            ImageLoader2.INSTANCE.loadUrlImage(imageView, param.getImageUrl());
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void onAddLikeViewAnim() {
        likeViewLayout.addHeart();
    }

    /**
     * Posted from addHistoryMessage so the scroll runs after the adapter has laid out the new row.
     */
    private void scrollChatToLastItem() {
        mChatListView.smoothScrollToPosition(mChatMsgList.size() - 1);
    }



    private void addHistoryMessage(String uid, String userName, TextChatMsg.Aligment aligment,
                                   String levelUrl, String content) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Inserts at index 1, not 0, so the entry at position 0 stays at the top and history lands
        // just below it; into an empty list (a room without rules) it goes at index 0.
        this.mChatMsgList.add(Math.min(1, this.mChatMsgList.size()), new TextChatMsg(uid,
                sdf.format(new Date()), userName, aligment, levelUrl, content));
        this.mChatMsgAdapter.notifyDataSetChanged();
        this.mChatListView.post(this::scrollChatToLastItem);
        // Each history row reaches this call, but autoSendMessage clears its message before
        // sending, so the router message goes out only once.
        autoSendMessage("加载历史信息记录完毕");
    }

    private void scrollToLastItem() {
        this.mChatListView.smoothScrollToPosition(this.mChatMsgList.size() - 1);
    }

    /**
     * Appends a row stamped with the local HH:mm time and scrolls to it after layout.
     */
    private void addMessage(String uid, String userName, TextChatMsg.Aligment aligment,
                            String levelUrl, String content) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.mChatMsgList.add(new TextChatMsg(uid,
                sdf.format(new Date()), userName, aligment, levelUrl, content));
        this.mChatMsgAdapter.notifyDataSetChanged();
        this.mChatListView.post(this::scrollToLastItem);
    }

    private void scrollToLastItemWithFlag() {
        this.mChatListView.smoothScrollToPosition(this.mChatMsgList.size() - 1);
    }

    /**
     * Same as addMessage, but passes the boolean flag through to the row; callers use it for
     * follow rows.
     */
    private void addMessageWithFlag(String uid, String userName, TextChatMsg.Aligment aligment,
                                    boolean isAnchor, String levelUrl, String content) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.mChatMsgList.add(new TextChatMsg(uid,
                sdf.format(new Date()), userName, aligment, isAnchor, levelUrl, content));
        this.mChatMsgAdapter.notifyDataSetChanged();
        this.mChatListView.post(this::scrollToLastItemWithFlag);
    }

    /**
     * Runs from the unfollow confirmation button and returns Unit for the Kotlin callback. It
     * shows the same notification guide or toasts as getLiveFollow, then updates the follow state
     * for whatever the server returns.
     */
    private Unit followLiveRoom(String tag, String source, HblLiveOptionDialog dialog) {
        LiveApiMgr.INSTANCE.getApiService().getLiveFollow(this.roomID, tag, source).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveHttpSubscriberV1<LiveFollowBean>() {
                    @Override
                    public void onFailure(@NotNull LiveApiException e) {
                        ToastUtils.showShortToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveFollowBean> data) {
                        LiveFollowBean liveFollow = data.getData();
                        if (liveFollow == null) {
                            return;
                        }
                        if (liveFollow.getIsFollowed().equals("0")) {
                            ToastUtils.showShortToast("取消关注成功");
                        } else if (liveFollow.getIsFollowed().equals("1")) {
                            PrefsStore prefsStore = new PrefsStore("com.plum.message.follow");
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
                                prefsStore.putInt(TimeFormatUtils.formatDate(new Date()), ++popCount);
                            } else {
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
                        setFollow(liveFollow.getIsFollowed());
                    }
                });
        return Unit.INSTANCE;
    }

    /**
     * Does nothing without an IM manager. History rows are handed to the manager on the main
     * thread. With no history or an error, the automatic message is sent here, because no row will
     * trigger it.
     */
    private void loadMessageHistory() {
        IMMessageManager imMessageManager = mIMMessageMgr;
        if (imMessageManager == null) {
            return;
        }
        imMessageManager.loadHistoryMessages(liveRoomBean.getChatRoomId(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                if (CollectionUtils.isNotEmpty(timMessages) && mIMMessageMgr != null) {
                    // The SDK's list is copied before the thread hop, so the posted work gets its
                    // own list.
                    ArrayList<TIMMessage> messagesList = new ArrayList<>(timMessages);
                    runOnUiThread(() -> addHistoryMessages(messagesList));
                } else {
                    autoSendMessage("无历史消息记录");
                }
            }

            @Override
            public void onError(int code, String desc) {
                autoSendMessage("获取历史消息记录失败");
            }

            private void addHistoryMessages(ArrayList<TIMMessage> messagesList) {
                mIMMessageMgr.parseHistoryMessages(messagesList);
            }
        });
    }
    /**
     * The analytics click tracking runs after the handling.
     */
    @SensorsDataInstrumented
    private void onScenarioCloseClick(View view) {
        scenarioLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sharing needs loaded room info with a non-empty room id; otherwise nothing happens.
     */
    private void liveShare() {
        if (liveRoomBean == null) {
            return;
        }
        String roomId = liveRoomBean.getRoomId();
        if (!TextUtils.isEmpty(roomId)) {
            getAbility().shareLiveRoom(this, roomId, sid);
        }
    }
    /**
     * The follow popup is skipped while a guide overlay is visible, in clear mode, or when the
     * user already follows (any status other than "0"). Confirming it only updates the local
     * follow state through onFollowDialogConfirm.
     */
    private void openFollowDialog(LiveMessageContentData data) {
        if (isGuideVisible()) {
            return;
        }
        if (TextUtils.equals("1", leftSlide)) {
            return;
        }
        if (!liveInfoView.getFollowStatus().equals("0")) {
            return;
        }
        LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "关注主播", "PopupView", roomID);
        new LiveFollowDialog(this, data, followTag -> onFollowDialogConfirm(followTag));
    }
    /**
     * Called by the discount view when its countdown asks for the dialog. It does nothing until
     * onBackPressed has created that dialog.
     */
    private void showPopCountdown(String text, long endTime) {
        CountdownDialog livePopCountdownDialog = this.livePopCountdownDialog;
        if (livePopCountdownDialog != null) {
            livePopCountdownDialog.showCountdown(text, endTime);
        }
    }
    /**
     * Follow button inside a chat row. It follows from the "chat" source, sends logged-out users
     * to login, and only shows "already following" when the user is already following.
     */
    @SensorsDataInstrumented
    private void onFollowButtonClick(View view) {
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
    /**
     * The coupon icon's background must be an AnimationDrawable; it is started only if not already
     * running.
     */
    private void startQuanAnimation() {
        AnimationDrawable quanAnimationDrawable = (AnimationDrawable) iv_quan.getBackground();
        if (!quanAnimationDrawable.isRunning()) {
            quanAnimationDrawable.start();
        }
    }
    /**
     * Codes 10017 and 20012 are treated as "you are muted". sendMessage also sends those cases to
     * the server record before this callback shows the toast.
     */
    private void sendInputMessage(String message) {
        sendMessage(message, "", new MessageSendCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (errorCode == 10017 || errorCode == 20012) {
                    ToastUtils.showLongToast("你已被禁言");
                }
            }
        });
    }

    private Unit onLoginResult() {
        setLoginResult();
        return Unit.INSTANCE;
    }
    /**
     * Called by the countdown dialog when the user leaves anyway. The remaining time and slide
     * content are saved for this room so initData can restore them on return. The room is then
     * left: back, status "2", slide prefs cleared, IM quit, player stopped.
     */
    private void onBackPressedRecord(long percent, String slide) {
        LivePopTimeCache.getInstance().setPopTime(roomID, percent, slide);
        super.onBackPressed();
        setUserAtLiveStatus("2");
        clearSaveSlide();
        quitGroup();
        onQuit();
    }
    private void hideJoinButton() {
        tv_join.setVisibility(View.GONE);
    }

    /**
     * Changes only the local follow state with the value the dialog returns; no request is sent
     * here.
     */
    private void onFollowDialogConfirm(String vfm) {
        LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "关注主播", "ElementClick", roomID);
        setFollow(vfm);
    }

    /**
     * A delay of 0 hides the guide on the next loop pass and clears that handler's pending hides.
     */
    @SensorsDataInstrumented
    private void onGuideCardClick(Handler handler, View view) {
        setGuideRootGone(handler, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs from delayed callbacks, so it does nothing once the screen is finishing.
     */
    private void hideGuideRootView() {
        if (isFinishing()) {
            return;
        }
        if (cardGuideLayoutRoot != null && cardGuideLayoutArrow != null) {
            cardGuideLayoutRoot.setVisibility(View.GONE);
            updateCardGuideLayoutArrowVisibility(false);
        }
    }
    /**
     * Plays the exit animation. Its end listener clears the notice text and list and hides the
     * layout.
     */
    private void startNoticeAnimation() {
        noticeLayout.startAnimation(noticeStopAnim);
    }

    /**
     * Called when the scrolling text stops. Posting delays the exit animation until after the text
     * view's current work.
     */
    private void postNoticeAnimation() {
        this.noticeContent.post(this::startNoticeAnimation);
    }

    private void hideJoinButtonAfterBuy() {
        tv_join.setVisibility(View.GONE);
    }

    /**
     * Builds a shelves status carrying only this product id. openShelves uses it once to point the
     * dialog at the product and then clears it.
     */
    private void setExplainProduct(String pid) {
        shelvesStatusBean = new LiveShelvesStatusBean();
        LiveShelvesProductBean liveShelvesProductBean = new LiveShelvesProductBean();
        liveShelvesProductBean.setPid(pid);
        shelvesStatusBean.setProductBean(liveShelvesProductBean);
        openShelves();
    }
    /**
     * Opens the anchor contact page through the host app's web page route.
     */
    @SensorsDataInstrumented
    private void onWechatConfigClick(LiveRoomBean.AnchorConfigBean anchorConfig, View view) {
        getAbility().jumpWebPage(this, anchorConfig.target_url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs 3 seconds after a showType "4" explain card appears. It does nothing once the screen is
     * finishing.
     */
    private void hideExplainCard() {
        if (isFinishing()) {
            return;
        }
        if (cardExplainLayout != null ) {
            cardExplainLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the system overlay-permission screen for this package. The room stays open while the
     * user decides.
     */
    private Unit openOverlaySettings(HblLiveOptionDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
        startActivity(intent);
        return Unit.INSTANCE;

    }
    /**
     * The cancel button when overlay permission is missing: the navigation continues without a
     * float window. Type 0 finishes, 1 opens the product, 2 the cart, 4 the web page and 5 the
     * sell page. Only type 0 closes this screen, but every type reports status "2".
     */
    private Unit onFloatWindowOption(int type,
                                     String productId,
                                     String vfm,
                                     String sid,
                                     String url,
                                     HblLiveOptionDialog dialog) {
        setUserAtLiveStatus("2");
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

    /**
     * Re-fetches coupons after a login started from the coupon dialog.
     */
    private Unit reloadVouchers() {
        getVoucherList();
        return Unit.INSTANCE;
    }

    private void showVoucherAfterLogin() {
        getAbility().jumpLogin(this, this::reloadVouchers);
    }

    /**
     * 直接领取优惠券
     * @param liveVoucherModelBean 优惠券信息
     * @param view 方便收集
     */
    @SensorsDataInstrumented
    private void onVoucherClick(LiveVoucherModelBean liveVoucherModelBean, View view) {
        // Claims coupons by the response's code and scene, then reloads the list on success so the
        // dialog shows the new state. Failures show the server's message. Without a code, the
        // click is only tracked.
        if (liveVoucherModelBean.getParam() != null && !TextUtils.isEmpty(liveVoucherModelBean.getParam().getCode())) {
            LiveApiMgr.INSTANCE.getApiService().getVoucherByCode(
                    liveVoucherModelBean.getParam().getCode(),
                    liveVoucherModelBean.getParam().getScene())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiveHttpSubscriberV1<String>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV1<String> response) {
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

    /**
     * Runs 10 seconds after the just-seen card appears, unless the screen is already finishing.
     */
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

        // A scenario entry with a target URL opens it through the float-window path, which leaves
        // this room; without a URL the tap is only tracked.
        if (!TextUtils.isEmpty(message.getTarget_url())) {
            showFloatWindow("", "", "", 4, message.getTarget_url());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * The flash-sale card shares the just-seen layout, so hiding it hides that layout 3 seconds
     * after it appears.
     */
    private void hideSecKillCard() {
        if (isFinishing()) {
            return;
        }
        if (cardJustSeenLayout != null) {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Attaching lets the clear-screen helper slide the guide card and its arrow with the other
     * cleared views; detaching, below, lets the helper leave them alone.
     */
    private void attachGuideViews(ClearScreenHelper helper) {
        helper.attachGuideViews(cardGuideLayoutRoot, cardGuideLayoutArrow);
    }

    private void detachGuideViews(ClearScreenHelper helper) {
        helper.detachGuideViews(cardGuideLayoutRoot, cardGuideLayoutArrow);
    }

    /**
     * The dialog is created once. Its live flag comes from room info and is false when room info
     * has not loaded. Nothing is shown until a product list has loaded, and in that case a pending
     * scroll target is kept for the next call.
     */
    private void openShelves() {
        if (shelvesDialog == null) {
            if (liveRoomBean != null) {
                shelvesDialog = new ShelvesDialog(this, this, liveRoomBean.getLiveStatus(), roomID);
            } else {
                shelvesDialog = new ShelvesDialog(this, this, false, roomID);
            }
        }
        LiveShelvesProductListBean productListBean = this.shelvesProductListBean;
        if (productListBean != null) {
            // The badge counts are refreshed from the list's count before showing, so both
            // product-count labels match what the dialog lists.
            if (productListBean.getCount() != null && !TextUtils.isEmpty(productListBean.getCount())) {
                product_num.setText(productListBean.getCount());
                videoProductNum.setText(productListBean.getCount());
            }
            shelvesDialog.showWithData(productListBean, shelvesStatusBean);
            // The scroll target is used once; later openings start at the default position.
            shelvesStatusBean = null;
        }
    }

    /**
     * 从路由数据中读取直播间参数，没有房间号时返回 false
     */
    private boolean parseIntent() {
        // Without an Intent, router data of the right type, or a non-empty room id, the method
        // returns false and onCreate finishes the screen.
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        // select keeps the extra only if it is a LiveRoomRouterData, so an extra of another type
        // counts as missing.
        LiveRoomRouterData data = Optional.ofNullable(intent.getSerializableExtra("router_data"))
                .select(LiveRoomRouterData.class).orElse(null);
        if (data != null && !TextUtils.isEmpty(data.getRoomId())) {
            mRouterData = data;
            roomID = data.getRoomId();
            sid = data.getSid();
            taskId = mRouterData.getTaskId();
            pro_id = mRouterData.getProductId();
            mAutoSendImMsg = mRouterData.getAutoSendMsg();
            product_type = mRouterData.getProductType();
            shelvesStatusBean = mRouterData.getShelvesStatusBean();
            // A time value that is missing or not a number becomes 0, which skips the countdown.
            taskSeconds = ParseUtils.parseInt(mRouterData.getTime(), 0);
            mRouterFrom = mRouterData.getFrom();
            return true;
        }
        return false;
    }

    /**
     * Send result callback; sendRoomTextMsg delivers it on the main thread.
     */
    public interface MessageSendCallback {
        void onError(int errorCode, String errorInfo);

        void onSuccess();
    }

    LiveFollowDialog followDialog;

    /**
     * Reports the watching status and chooses the source. A live room uses the first default
     * stream and remembers its URL for the float window. A replay uses the recorded video and
     * starts the watch clock once. Then the watch-time report is scheduled every 10 seconds after
     * a 10-second delay.
     */
    private void play() {
        setUserAtLiveStatus("1");
        LivePlayItem playItem = new LivePlayItem();
        //视频流
        if (liveRoomBean.getLiveStatus()) {
            for (LiveStreamBean nativeBean : streamList) {
                if (nativeBean.getIsdefault() == 1) {
                    playItem.url = nativeBean.getPlayUrl();
                    playUrl = playItem.url;
                    break;
                }
            }
        } else {
            playItem.url = liveRoomBean.getRecordVideo().getVideoUrl();
            if (joinTime == 0)
                joinTime = SystemClock.uptimeMillis();
        }
        playItem.image = liveRoomBean.getRoomImage();
        mLiveRoomPlayer.setPlayItem(playItem);
        addTimeTimer.schedule(new AddLiveTimeTask(), 1000 * 10, 1000 * 10);
    }

    /**
     * observe is tied to this activity's lifecycle, so updates arrive only while it is started and
     * stop after destroy.
     */
    private void registerDataObservers() {
        mViewModel.getUserExplainData().observe(this, this::setUserExplainData);
    }

    /**
     * Asks for music-stream focus with the shared listener and returns true only when the request
     * is granted.
     */
    private boolean requestFocus() {
        //请求焦点更改结果
        return mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void showSafeguardImage(LiveRoomBean.SafeguardImage data, ImageView iv) {
        if (data != null && !TextUtils.isEmpty(data.getImageUrl())) {
            iv.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadImage(iv, data.getImageUrl(), false, false);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Moves to a neighbouring room. It leaves IM, stops the player unless the player reports state
     * 1, saves any discount countdown, reports status "2", opens the new room without a transition
     * and finishes.
     */
    private void scrollToFinish(String roomId) {
        // Runs before the slide mode is written below, so afterwards the file holds only the
        // target room's entry, and the next room starts in this room's clear mode.
        clearSaveSlide();
        quitGroup();

        if (mLiveRoomPlayer.getPlayState() != 1) {
            mLiveRoomPlayer.stop();
            mAudioManager.abandonAudioFocus(focusListener);
        }
        if (discountCodeTimeView.getTime() > 0) {
            LivePopTimeCache.getInstance().setPopTime(roomID, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
        }

        setUserAtLiveStatus("2");

        PrefsStore store = new PrefsStore(getApplication(), "com.plum.default.live.slide");
        store.putString(roomId, leftSlide);
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(roomId);
        data.setRoomTrackId("RoomInfo");
        start(LiveRoomActivity.this, data, null);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Records a sent chat message on the server; the results are ignored.
     */
    private void sendMsgRecord(String roomID, String msg) {
        LiveApiMgr.INSTANCE.getApiService().sendMsgRecord(roomID, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                    }
                });
    }

    /**
     * Fills the guide card with a product. Both the card and its button are tagged with the
     * product because onClick reads the tag to decide what to do, and the button's listener is
     * throttled.
     */
    private void setCardGuideLayout(LiveShelvesProductBean model) {
        setGuide2();
        cardGuideLayout.setVisibility(View.VISIBLE);
        cardGuideShortcutLayout.setVisibility(View.GONE);
        updateCardGuideLayoutArrowVisibility(false);
        ImageLoader2.INSTANCE.loadUrlImage(cardGuideImg, model.getImg());
        cardGuideName.setText(model.getPname());
        setPriceText(cardGuidePrice, model.getSprice());
        cardGuideLayout.setTag(model);
        cardGuideBtn.setTag(model);
        cardGuideLayout.setOnClickListener(this);
        cardGuideBtn.setOnClickListener(new ThrottledClickListener(this));
        Animation ani = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
        cardGuideLayoutRoot.startAnimation(ani);
    }

    /**
     * Writes into liveRoomBean, so it needs room info to be loaded. The info view is updated, and
     * the anchor dialog too if it is showing.
     */
    private void setFollow(String isFollow) {
        liveRoomBean.setIsFollowed(isFollow);
        if (anchorDialog != null && anchorDialog.isShowing()) {
            anchorDialog.updateFollowState(isFollow);
        }
        liveInfoView.setFollow(isFollow);
    }

    /**
     * The second guide is shown at most once ever, and never while another guide is on screen.
     */
    private void setGuide2() {
        if (!LiveGuideUtils.isGuide1Shown() && !isGuideVisible()) {
            guide2.setVisibility(View.VISIBLE);
            LiveGuideUtils.markGuide1Shown();
        }
    }

    /**
     * 详描框逻辑
     *
     * @param productBean 引导卡片展示的商品，可为空
     * @param type        0:刚看过, 1:讲解中, 2:欢迎引导, 3:快捷提问, 4:购物袋引导
     */
    private void setGuideCard(LiveShelvesProductBean productBean, int type) {

        // Every call first shows the root and hides the close button; the chosen type then decides
        // the rest. Each call builds its own Handler, so the close button and the delayed hide
        // only cancel the callbacks of that call.
        cardGuideLayoutRoot.setVisibility(View.VISIBLE);
        cardGuideClose.setVisibility(View.GONE);

        if (liveRoomBean != null) {
            LiveUserBean data = CollectionUtils.safeGetList(liveRoomBean.getUserLists(), 0, null);
            if (data != null && !TextUtils.isEmpty(data.getHeadImg())) {
                ImageLoader2.INSTANCE.loadHeadImage(cardGuidePhoto, data.getHeadImg());
            }
        }
        Handler handler = new Handler();
        switch (type) {
            case 0:
                cardGuideTips.setText("商品在星河智能仓，点击“求讲解”马上为您取货讲解");
                if (productBean != null) {
                    cardGuideTitle.setText("刚看过");
                    cardGuideBtn.setText("求讲解");
                    setCardGuideLayout(productBean);
                } else {
                    // The just-seen guide needs a product. Without one, the whole guide is hidden,
                    // but the close button is still wired.
                    cardGuideLayoutRoot.setVisibility(View.GONE);
                }
                cardGuideTipsLayout.setOnClickListener(null);
                cardGuideClose.setVisibility(View.VISIBLE);
                cardGuideClose.setOnClickListener(view -> {
                    cardGuideLayoutRoot.setVisibility(View.GONE);
                    handler.removeCallbacksAndMessages(null);
                });
                break;
            case 1:
                cardGuideTips.setText("欢迎宝宝，主播正在讲解这件商品，您也可以点击购物袋看看其他商品");
                if (productBean != null) {
                    cardGuideTitle.setText("讲解中");
                    cardGuideBtn.setText("购买");
                    setCardGuideLayout(productBean);
                    // An explaining card of showType "4" hides itself after 3 seconds; showType
                    // "1" stays up.
                    if (TextUtils.equals(productBean.getShowType(), "4")) {
                        setGuideRootGone(handler, 3000);
                    }
                } else {
                    cardGuideLayoutRoot.setVisibility(View.GONE);
                }


                cardGuideTipsLayout.setOnClickListener(null);
                break;
            case 2:
                cardGuideTips.setText("欢迎宝宝进入直播间，关注主播，点击购物袋“求讲解”，我将为您讲解");
                cardGuideLayout.setVisibility(View.GONE);
                cardGuideShortcutLayout.setVisibility(View.GONE);
                // The tip-only variants show the arrow and make the tips row open the shopping bag
                // through onClick.
                updateCardGuideLayoutArrowVisibility(true);
                cardGuideTipsLayout.setOnClickListener(this);
                setGuideRootGone(handler, 3000);
                break;
            case 3:
                cardGuideTips.setText("宝宝还想看看细节吗，快来告诉我");
                cardGuideLayout.setVisibility(View.GONE);
                cardGuideShortcutLayout.setVisibility(View.VISIBLE);
                updateCardGuideLayoutArrowVisibility(false);
                if (liveRoomBean != null) {
                    List<String> messageList = liveRoomBean.getMessageList();
                    // The shortcuts appear only when the room has more than two quick messages,
                    // though only the first two are used; otherwise the shortcut row keeps its
                    // previous content.
                    if (messageList != null && messageList.size() > 2) {
                        cardGuideShortcut1.setText(messageList.get(0));
                        cardGuideShortcut2.setText(messageList.get(1));
                        cardGuideArrow.setOnClickListener(this);
                        cardGuideShortcut1.setTag(messageList.get(0));
                        cardGuideShortcut2.setTag(messageList.get(1));
                        cardGuideShortcut1.setOnClickListener(this);
                        cardGuideShortcut2.setOnClickListener(this);
                    }
                }
                cardGuideTipsLayout.setOnClickListener(null);
                setGuideRootGone(handler, 3000);
                break;
            case 4:
                cardGuideTips.setText("宝宝点点购物袋，说不定会刷到超值的商品");
                cardGuideLayout.setVisibility(View.GONE);
                cardGuideShortcutLayout.setVisibility(View.GONE);
                updateCardGuideLayoutArrowVisibility(true);
                cardGuideTipsLayout.setOnClickListener(this);
                setGuideRootGone(handler, 3000);
                break;
            default:
                break;
        }
    }

    /**
     * After the delay, hides the guide and clears everything still queued on that handler. A delay
     * of 0 runs it on the next loop pass.
     */
    private void setGuideRootGone(Handler handler, int timer) {

        handler.postDelayed(() -> {
            cardGuideLayoutRoot.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
        }, timer);
    }

    /**
     * Builds a new IM manager and account from the fields getUserSig filled. It logs in, then
     * joins the room group. On join code 10013 it leaves and retries through SecondJoinGroup;
     * other errors keep the chat list hidden. History is requested after either outcome.
     */
    private void setImConfig() {
        mIMMessageMgr = new IMMessageManager(LiveRoomActivity.this);
        mIMMessageMgr.setListener(this);
        // The SDK app id comes from the shared SDK config, not from the room response.
        long accountSdkappId = SdkManager.INSTANCE.getConfig().getSdkAppId();
        mSelfAccountInfo = new LiveSelfAccountInfo(userID, userName, liveRoomBean.getRoomAvatar(), userSig,
                liveRoomBean.getRoomAvatar(), accountSdkappId, chopHandsLevel, fansLevel);
        IMMessageManager.ImCallback callback = new IMMessageManager.ImCallback() {


            @Override
            public void onSuccess(Object... data) {


                joinGroup(liveRoomBean.getChatRoomId(), new JoinGroupCallback() {

                    @Override
                    public void onSuccess() {

                        imLayout.setVisibility(View.VISIBLE);
                        mChatListView.setVisibility(View.VISIBLE);
                        getMessageHistory();
                    }

                    @Override
                    public void onError(int code, String errInfo) {
                        imLayout.setVisibility(View.VISIBLE);
                        mChatListView.setVisibility(View.GONE);
                        // For code 10013 the group is left first and then joined again.
                        if (code == 10013) {
                            if (liveRoomBean != null && liveRoomBean.getRoomId() != null && mIMMessageMgr != null) {
                                mIMMessageMgr.leaveGroup(liveRoomBean.getChatRoomId(), new IMMessageManager.ImCallback() {
                                    @Override
                                    public void onSuccess(Object... data) {

                                    }

                                    @Override
                                    public void onError(int code, String errInfo) {

                                    }
                                });
                            }
                            //退出之后再尝试加入聊天室
                            SecondJoinGroup();
                        }
                        getMessageHistory();
                    }
                });

            }

            @Override
            public void onError(int code, String errInfo) {
                imLayout.setVisibility(View.VISIBLE);
                mChatListView.setVisibility(View.GONE);
            }
        };


        if (mIMMessageMgr == null) {
            return;
        }
        mIMMessageMgr.login(mSelfAccountInfo.userID, mSelfAccountInfo.userSig, (int) mSelfAccountInfo.sdkAppID, callback);

    }

    /**
     * Prefixes three spaces for each level badge and puts an icon on the first space of each
     * group: chop level at index 0, fans level at 3, or at 0 when there is no chop level. Names
     * are cut shorter when badges are present. The name is coloured using the given colour, or a
     * level colour when that is empty.
     */
    private void setJoinTextData(TextView chatMessage, String chopHandsLevel, String fansLevel, String maxName, String msgContent, String userNameColor) {
        int resourceID = 0;
        int fansResourceID = 0;
        SpannableString spNativeString;
        String spacer = "";
        // 剁手等级
        if (!TextUtils.isEmpty(chopHandsLevel)) {
            switch (chopHandsLevel) {
                case "1":
                    resourceID = R.mipmap.hbl_live_ic_user_level_1;
                    spacer = "   ";
                    if (TextUtils.isEmpty(userNameColor)) {
                        userNameColor = "#25C5FF";
                    }
                    break;
                case "2":
                    resourceID = R.mipmap.hbl_live_ic_user_level_2;
                    spacer = "   ";
                    if (TextUtils.isEmpty(userNameColor)) {
                        userNameColor = "#C46FFF";
                    }
                    break;
                case "3":
                    resourceID = R.mipmap.hbl_live_ic_user_level_3;
                    spacer = "   ";
                    if (TextUtils.isEmpty(userNameColor)) {
                        userNameColor = "#FFED3B";
                    }
                    break;
                default:
                    if (TextUtils.isEmpty(userNameColor)) {
                        userNameColor = "#FFFFFF";
                    }
                    break;
            }
        }
        // 粉丝等级
        if (!TextUtils.isEmpty(fansLevel))
            switch (fansLevel) {
                case "1":
                    fansResourceID = R.mipmap.hbl_live_ic_user_fans_level_1;
                    spacer += "   ";
                    break;
                case "2":
                    fansResourceID = R.mipmap.hbl_live_ic_user_fans_level_2;
                    spacer += "   ";
                    break;
                case "3":
                    fansResourceID = R.mipmap.hbl_live_ic_user_fans_level_3;
                    spacer += "   ";
                    break;
                case "4":
                    fansResourceID = R.mipmap.hbl_live_ic_user_fans_level_4;
                    spacer += "   ";
                    break;
                default:
                    break;
            }
        // Example: chop "2", fans "1", name "ABCDEFGHIJ" and text "T" give 6 spaces, then
        // "ABCDEF...", two spaces and "T". The colour span covers indexes 6 to 15 and the icons
        // sit at 0 and 3.
        int length = spacer.length();
        if (!TextUtils.isEmpty(maxName)) {
            if (length > 0) {
                // With badges, names longer than 7 characters keep 6 characters plus "...";
                // without badges, names longer than 10 keep 9 characters plus "...".
                if (maxName.length() > 7) {
                    maxName = maxName.substring(0, 6) + "...";
                }
            } else {
                if (maxName.length() > 10) {
                    maxName = maxName.substring(0, 9) + "...";
                }
            }

        } else {
            maxName = "";
        }
        String msg = spacer + maxName + "  " + msgContent;

        spNativeString = new SpannableString(msg);
        spNativeString.setSpan(new ForegroundColorSpan(Color.parseColor(userNameColor)), length, length + maxName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (resourceID != 0) {
            ImageSpan image = new ImageSpan(this, resourceID, ImageSpan.ALIGN_BOTTOM);
            spNativeString.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        if (fansResourceID != 0) {
            ImageSpan image = new ImageSpan(this, fansResourceID, ImageSpan.ALIGN_BOTTOM);
            if (resourceID != 0) {
                spNativeString.setSpan(image, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spNativeString.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        chatMessage.setText(spNativeString);
    }

    /**
     * 登录结果处理：退出群组并重新获取用户签名
     */
    private void setLoginResult() {
        // isToLogin stops the reconnect from loading chat history again. The new signature then
        // rebuilds IM as the logged-in user.
        quitGroup();
        isToLogin = true;
        getUserSig(roomID);
    }

    /**
     * Mutes or unmutes the player; nothing happens before the player view is found.
     */
    private void setMute(final boolean isMute) {
        if (mLiveRoomPlayer != null) {
            mLiveRoomPlayer.setMute(isMute);
        }

    }

    private void setPriceText(TextView tv, String text) {
        text = Html.fromHtml("&yen") + text;
        Spannable spannable = new SpannableStringBuilder(text);
        // Only the first character, the yen sign from the "&yen" entity, is set to 8dp. The price
        // digits keep the TextView's own size.
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 8.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * Reports "1" when playback starts and "2" whenever the user leaves. The result is also
     * observed on the io scheduler, since no view work follows.
     */
    private void setUserAtLiveStatus(String status) {

        LiveApiMgr.INSTANCE.getApiService().setLiveStatus(roomID, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LiveHttpSubscriberV2<String>() {


                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                    }
                });
    }

    /**
     * Null data passes a null list to the view. Tapping a product in the view opens the shelves
     * pointed at that product id.
     */
    private void setUserExplainData(LiveUserExplainBean data) {
        List goodsList = Optional.ofNullable(data).map(LiveUserExplainBean::getExplainGoodsPop).orElse(null);
        mUserExplainView.setData(goodsList);
        mUserExplainView.setOnOpenShelvesCallback(this::setExplainProduct);
    }

    /**
     * Without config or an image URL, the icon is hidden and its listener removed. Otherwise a
     * throttled tap opens the configured page.
     */
    private void showAnchorWechatConfig(LiveRoomBean.AnchorConfigBean anchorConfig) {
        if (anchorConfig == null || TextUtils.isEmpty(anchorConfig.img_url)) {
            mIvAnchorWeChat.setVisibility(View.GONE);
            mIvAnchorWeChat.setOnClickListener(null);
            return;
        }
        mIvAnchorWeChat.setVisibility(View.VISIBLE);
        ImageLoader2.INSTANCE.loadUrlImage(mIvAnchorWeChat, anchorConfig.img_url);
        mIvAnchorWeChat.setOnClickListener(new ThrottledClickListener(v -> onWechatConfigClick(anchorConfig, v)));
    }

    /**
     * Shows the explain card and arms both click targets; showType "4" hides the card again after
     * 3 seconds. A null product hides the card.
     */
    private void showExplainCard(LiveShelvesProductBean bean) {
        if (bean != null) {

            setGuide2();
            cardExplainLayout.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadRoundImage(cardExplainImg, bean.getImg(), 3.0F);
            cardExplainName.setText(bean.getPname());
            setPriceText(cardExplainPrice, bean.getSprice());
            cardExplainLayout.setOnClickListener(this);
            cardExplainBtn.setOnClickListener(this);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
            cardExplainLayout.startAnimation(animation);
            if (TextUtils.equals(bean.getShowType(), "4")) {
                new Handler().postDelayed(this::hideExplainCard, 3000);
            }

        } else {
            cardExplainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shortcut overload for navigations that need no URL.
     */
    private void showFloatWindow(String pid, String vfm, String sid, int type) {
        showFloatWindow(pid, vfm, sid, type, "");
    }


    /**
     * 展示输入消息弹窗
     */
    private void showInputMsgDialog() {
        // The quick words come from room info, or an empty list before room info has loaded.
        sendMessageView.show();
        List<String> messageList = Optional.ofNullable(liveRoomBean).map(LiveRoomBean::getMessageList).orElse(new ArrayList<>());
        sendMessageView.setQuickWords(messageList);
    }

    /**
     * Both the card and its button carry the product for onClick, and the card hides itself after
     * 10 seconds.
     */
    private void showJustSeenCard(LiveShelvesProductBean liveShelvesProductBean) {
        if (liveShelvesProductBean != null) {
            setGuide2();
            cardJustSeenLayout.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadRoundImage(cardJustSeenImg, liveShelvesProductBean.getImg(), 3.0F);
            cardJustSeenName.setText(liveShelvesProductBean.getPname());
            setPriceText(cardJustSeenPrice, liveShelvesProductBean.getSprice());
            cardJustSeenLayout.setTag(liveShelvesProductBean);
            cardJustSeenBtn.setTag(liveShelvesProductBean);
            cardJustSeenLayout.setOnClickListener(this);
            cardJustSeenBtn.setOnClickListener(this);
            Handler taskHandler = new Handler();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
            cardJustSeenLayout.startAnimation(animation);
            cardJustSeenTitle.setText("刚看过");
            cardJustSeenBtn.setText("求讲解");
            taskHandler.postDelayed(this::hideJustSeenCard, 10000);

        } else {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 场景入口，倒计时逻辑
     */
    private void showScenario(List<LiveMessageContentData.ScenarioConfig> scenarioList) {

        // Rebuilds the entry column on every call, adding one 60 by 60 dp item per config with a
        // 10 dp bottom gap. A positive count_down shows the normal image with a ticking label and
        // swaps to the end image when it finishes. Zero or less shows the end image at once.
        if (CollectionUtils.isNotEmpty(scenarioList)) {
            entranceLayout.setVisibility(View.VISIBLE);
            entranceLayout.removeAllViews();
            for (int i = 0; i < scenarioList.size(); i++) {
                LiveMessageContentData.ScenarioConfig scenarioConfig = scenarioList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.hbl_live_scenario_item, null);
                ImageView scenarioImg = view.findViewById(R.id.scenario_img);
                TextView scenarioTime = view.findViewById(R.id.scenario_time);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this, 60), DensityUtils.dipToPx(this, 60));
                layoutParams.bottomMargin = DensityUtils.dipToPx(this, 10);
                entranceLayout.addView(view, layoutParams);
                view.setOnClickListener(new ThrottledClickListener(v -> onScenarioClick(scenarioConfig, v)));

                // For example, count_down "90" starts a 90000 ms timer with 1-second ticks, and
                // each tick shows the remaining time in the label.
                int seconds = Integer.parseInt(scenarioConfig.getCount_down());
                if (seconds > 0) {
                    ImageLoader2.INSTANCE.loadUrlImage(scenarioImg, scenarioConfig.getImg_url());
                    scenarioTime.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        timeCount0 = new TimeCountTimer(seconds * 1000L,
                                1000L, new TimeCountListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                scenarioTime.setText(TimeFormatUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                scenarioTime.setVisibility(View.GONE);
                                ImageLoader2.INSTANCE.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
                            }
                        });
                        timeCount0.start();
                    }
                    if (i == 1) {
                        timeCount1 = new TimeCountTimer(seconds * 1000L,
                                1000L, new TimeCountListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                scenarioTime.setText(TimeFormatUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {

                                scenarioTime.setVisibility(View.GONE);
                                ImageLoader2.INSTANCE.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
                            }
                        });
                        timeCount1.start();
                    }
                    if (i == 2) {
                        timeCount2 = new TimeCountTimer(seconds * 1000L,
                                1000L, new TimeCountListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                scenarioTime.setText(TimeFormatUtils.formatDuration(millisUntilFinished));

                            }

                            @Override
                            public void onFinish() {
                                scenarioTime.setVisibility(View.GONE);
                                ImageLoader2.INSTANCE.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
                            }
                        });
                        timeCount2.start();
                    }
                } else {
                    scenarioTime.setVisibility(View.GONE);
                    ImageLoader2.INSTANCE.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
                }

            }

        } else {
            entranceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the just-seen layout for a flash-sale or new-listing card. The button listener is
     * removed so only the card responds, and the card hides after 3 seconds.
     */
    private void showSecKillCard(LiveShelvesProductBean bean) {
        if (bean != null) {
            setGuide2();
            cardJustSeenLayout.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadRoundImage(cardJustSeenImg, bean.getImg(), 3.0F);
            cardJustSeenName.setText(bean.getPname());
            setPriceText(cardJustSeenPrice, bean.getSprice());
            cardJustSeenLayout.setTag(bean);
            cardJustSeenLayout.setOnClickListener(this);
            cardJustSeenBtn.setOnClickListener(null);
            Handler taskHandler = new Handler();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
            cardJustSeenLayout.startAnimation(animation);
            // seckillType "2" titles the card as a started flash sale; any other value titles it
            // as newly listed.
            if (TextUtils.equals(bean.getSeckillType(), "2")) {
                cardJustSeenTitle.setText("秒杀开始");

            } else {
                cardJustSeenTitle.setText("新上架");
            }
            taskHandler.postDelayed(this::hideSecKillCard, 3000);
        } else {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 优惠券信息
     */
    private void showVoucherDialog(LiveVoucherModelBean data) {

        // Flattens both coupon groups into one list. Available coupons come first, and the first
        // is marked position 1. An empty available group is replaced by a placeholder marked
        // position 3. The user's own coupons follow, each with listType 1 and the first marked
        // position 2.
        if (data == null) {
            return;
        }

        ArrayList<VoucherListBean> voucherList = new ArrayList<>();
        List<VoucherListBean> availableList = data.getAvailable();
        List<VoucherListBean> myList = data.getMy();
        if (availableList == null) availableList = new ArrayList<>();
        if (myList == null) myList = new ArrayList<>();

        // Example: two available coupons and one owned coupon give [A1 at position 1, A2, M1 at
        // position 2 with listType 1]. No coupons at all gives just the placeholder.
        for (int i = 0; i < availableList.size(); i++) {
            if (i == 0) {
                availableList.get(i).setPosition(1);
            }
            voucherList.add(availableList.get(i));
        }

        if (availableList.isEmpty()) {
            //添加空列表数据  position ===3
            VoucherListBean emptyVoucherListBean = new VoucherListBean();
            emptyVoucherListBean.setPosition(3);
            voucherList.add(emptyVoucherListBean);
        }

        for (int j = 0; j < myList.size(); j++) {
            if (j == 0) {
                myList.get(j).setPosition(2);
            }
            myList.get(j).setListType(1);
            voucherList.add(myList.get(j));
        }


        // The dialog is reused. Its login callback reloads the coupons after login, and its click
        // handler claims coupons through this response's code.
        if (dialog == null) {
            dialog = new LiveVoucherDialog(LiveRoomActivity.this, this::showVoucherAfterLogin);
        }
        dialog.showVouchers(voucherList, v -> onVoucherClick(data, v));
    }


    /**
     * 启动【LiveRoomActivity】
     */
    public static void start(Context context, LiveRoomRouterData routerData, Integer requestCode) {
        // Null arguments start nothing. An Activity context launches normally, or for a result
        // when a request code is given.
        if (context == null || routerData == null) {
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("router_data", routerData);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 关注逻辑
     */
    private void startFollow() {
        // Skipped in clear mode, or when this room already showed the popup (a non-empty prefs
        // entry). Otherwise, after 3 minutes it either shows an inline coupon panel or falls back
        // to the follow popup.
        if (TextUtils.equals("1", leftSlide)) {
            return;
        }
        if (!TextUtils.isEmpty(new PrefsStore(getApplication(), "com.plum.livefollow").getString(roomID, ""))) {
            // 如果有值，表示弹窗出现过
            return;
        }
        // 3分钟开始倒计时
        followTime = new TimeCountTimer(180 * 1000L, 1000L, new TimeCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The request is made from the tick where whole seconds reach 0, not from
                // onFinish. onFinish is empty, so the manual onFinish call in onDestroy does
                // nothing for this timer.
                if ((millisUntilFinished / 1000) == 0) {
                    // 倒计时结束，接口获取优惠券
                    LiveApiMgr.INSTANCE.getApiService().getLiveVoucher(roomID).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LiveHttpSubscriberV2<LiveVoucherModelBean>() {

                                @Override
                                public void onSucceed(@NonNull LiveHttpResultV2<LiveVoucherModelBean> data) {
                                    // At most three available coupons are shown; subList is a view
                                    // of the first three. The button text and action depend on
                                    // whether the user already follows the anchor.
                                    if (data.getData() != null && data.getData().getAvailable() != null && !data.getData().getAvailable().isEmpty()) {
                                        List<VoucherListBean> voucherList = data.getData().getAvailable();
                                        voucherRecyclerview.setLayoutManager(new LinearLayoutManager(LiveRoomActivity.this));
                                        VoucherAdapter voucherAdapter = new VoucherAdapter();
                                        voucherRecyclerview.setAdapter(voucherAdapter);
                                        List<VoucherListBean> dataList;
                                        if (voucherList.size() > 3) {
                                            dataList = voucherList.subList(0, 3);
                                        } else {
                                            dataList = voucherList;
                                        }
                                        voucherAdapter.setData(dataList);
                                        voucherRoot.setVisibility(View.VISIBLE);
                                        if (TextUtils.equals(liveRoomBean.getIsFollowed(), "1")) {
                                            //已关注
                                            LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "立即领取", "PopupView", roomID);
                                            voucherBtn.setText("立即领取");
                                            voucherBtn.setOnClickListener(v -> {
                                                LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "立即领取", "ElementClick", roomID);
                                                if (data.getData().getParam() != null && !TextUtils.isEmpty(data.getData().getParam().getCode())) {
                                                    LiveApiMgr.INSTANCE.getApiService().getVoucherByCode(data.getData().getParam().getCode(), data.getData().getParam().getScene())
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new LiveHttpSubscriberV1<String>() {

                                                                @Override
                                                                public void onSucceed(@NonNull LiveHttpResultV1<String> data) {

                                                                }

                                                                @Override
                                                                public void onFailure(@NonNull LiveApiException e) {

                                                                }
                                                            });

                                                }
                                            });
                                        } else {
                                            //未关注
                                            LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "关注主播并领取", "PopupView", roomID);
                                            voucherBtn.setText("关注主播并领取");
                                            voucherBtn.setOnClickListener(v -> {
                                                LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "关注主播并领取", "ElementClick", roomID);
                                                // Follows the anchor and, when there is a code,
                                                // claims the coupon in the same tap; the two
                                                // requests are independent.
                                                getLiveFollow("1", "popup_voucher");
                                                if (data.getData().getParam() != null && !TextUtils.isEmpty(data.getData().getParam().getCode())) {
                                                    LiveApiMgr.INSTANCE.getApiService().getVoucherByCode(data.getData().getParam().getCode(), data.getData().getParam().getScene())
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new LiveHttpSubscriberV1<String>() {

                                                                @Override
                                                                public void onSucceed(@NonNull LiveHttpResultV1<String> data) {

                                                                }

                                                                @Override
                                                                public void onFailure(@NonNull LiveApiException e) {

                                                                }
                                                            });

                                                }
                                            });
                                        }

                                        // 6秒倒计时关闭
                                        voucherTimeCount = new TimeCountTimer(6 * 1000L, 1000L, new TimeCountListener() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // Ticks show the whole seconds left, so 5400 ms
                                                // shows "5s until auto close". The tick that reaches
                                                // 0 hides the panel, and onFinish hides it as well.
                                                long seconds = millisUntilFinished / 1000;
                                                if (seconds == 0) {
                                                    voucherRoot.setVisibility(View.GONE);
                                                } else {
                                                    voucherTime.setText(seconds + "s" + "后自动关闭");
                                                }

                                            }

                                            @Override
                                            public void onFinish() {
                                                voucherRoot.setVisibility(View.GONE);
                                            }
                                        });
                                        voucherTimeCount.start();
                                    }else {
                                        // 没有券时弹关注弹窗
                                        LiveMessageContentData pushData = new LiveMessageContentData();
                                        // With no coupons, the follow popup is built from room
                                        // info's anchors. Only this path and the failure path
                                        // below record the room in prefs, so the popup is not
                                        // shown again for this room.
                                        pushData.setRoomId(roomID);
                                        List<LiveMessageContentData.UserListBean> userLists = new ArrayList<>();
                                        for (LiveUserBean userBean : liveRoomBean.getUserLists()) {
                                            LiveMessageContentData.UserListBean user =
                                                    new LiveMessageContentData.UserListBean();
                                            user.setHeadImg(userBean.getHeadImg());
                                            user.setUsername(userBean.getUsername());
                                            userLists.add(user);
                                        }

                                        pushData.setUserLists(userLists);
                                        openFollowDialog(pushData);
                                        new PrefsStore(getApplication(), "com.plum.livefollow").putString(roomID, "1");
                                    }

                                }

                                @Override
                                public void onFailure(@NonNull LiveApiException e) {
                                    // 接口获取失败时弹关注弹窗
                                    LiveMessageContentData pushData = new LiveMessageContentData();
                                    pushData.setRoomId(roomID);
                                    List<LiveMessageContentData.UserListBean> userLists = new ArrayList<>();
                                    for (LiveUserBean userBean : liveRoomBean.getUserLists()) {
                                        LiveMessageContentData.UserListBean user =
                                                new LiveMessageContentData.UserListBean();
                                        user.setHeadImg(userBean.getHeadImg());
                                        user.setUsername(userBean.getUsername());
                                        userLists.add(user);
                                    }

                                    pushData.setUserLists(userLists);
                                    openFollowDialog(pushData);
                                    new PrefsStore(getApplication(), "com.plum.livefollow").putString(roomID, "1");
                                }
                            });
                }
            }

            @Override
            public void onFinish() {

            }
        });
        followTime.start();
    }

    /**
     * Showing the arrow attaches the guide views to the clear-screen helper. If the screen is
     * already cleared, they are moved off screen by the screen width to match the hidden views.
     * Hiding the arrow detaches them.
     */
    private void updateCardGuideLayoutArrowVisibility(final boolean update) {
        if (update) {
            cardGuideLayoutArrow.setVisibility(View.VISIBLE);
            Optional.ofNullable(mClearScreenHelper).ifPresent(this::attachGuideViews);
            if (isClearMode()) {
                //当处于清场模式时，需要主动将该区域移到不可见区域
                cardGuideLayoutRoot.setTranslationX(LiveDeviceUtils.getAppScreenWidth());
                cardGuideLayoutArrow.setTranslationX(LiveDeviceUtils.getAppScreenWidth());
            }
        } else {
            cardGuideLayoutArrow.setVisibility(View.GONE);
            Optional.ofNullable(mClearScreenHelper).ifPresent(this::detachGuideViews);
        }
    }

    // 点赞动画
    public void AddLikeViewAnim() {
        // Five hearts fire at 0, 300, 600, 900 and 1200 ms.
        Handler handler = new Handler();
        for (int i = 0; i < 5; i++) {
            handler.postDelayed(this::onAddLikeViewAnim, i * 300);
        }
    }

    /**
     * 渐灰透明度效果
     */
    public void doTopGradualEffect() {
        // Fades the top of the chat list. onDraw opens an offscreen layer before the rows draw,
        // and onDrawOver masks the top 200 px with a DST_IN gradient and restores the layer. The
        // list's pixels keep the gradient's alpha: transparent at y = 0, about half at y = 50, and
        // fully opaque from y = 100 on, since CLAMP repeats the end colour.
        if (mChatListView == null) {
            return;
        }
        Paint paint = new Paint();
        // DST_IN keeps the already drawn rows and multiplies their alpha by the source alpha, so
        // only transparency changes, never colour.
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setXfermode(xfermode);
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, 100,
                new int[]{
                        0x00000000,
                        0xff000000},
                null, Shader.TileMode.CLAMP);

        mChatListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                //相当于新建一个图层
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // onDrawOver runs after the rows have drawn into the layer opened in onDraw, so
                // the mask applies to them. The xfermode is cleared before restoreToCount uses the
                // saved layerId.
                super.onDrawOver(c, parent, state);
                paint.setXfermode(xfermode);
                paint.setShader(linearGradient);
                //绘制一个矩形遮罩
                c.drawRect(0, 0, parent.getRight(), 200, paint);
                paint.setXfermode(null);
                //还原画布
                c.restoreToCount(layerId);
            }
        });
    }

    //直播间自定义解说消息
    @Override
    public void explain(LiveShelvesProductBean liveProduct) {
        // Login is required. The explain request goes to the chat group first, and the server is
        // told only after that message succeeds. A recommended product then builds its dialog and
        // asks whether to show a discount countdown; other products just show the "anchor will
        // explain" toast.
        if (!isLogin()) {
            intoLogin();
            return;
        }
        sendRoomCustomExplain(liveProduct, new IMMessageManager.ImCallback() {
            @Override
            public void onSuccess(Object... data) {
                LiveApiMgr.INSTANCE.getApiService().explainNotice(roomID, liveProduct.getPid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
                if (TextUtils.equals(liveProduct.getIsRecomPro(), "1")) {//推荐商品
                    liveKuboExplainDialog = new LiveKuboExplainDialog(LiveRoomActivity.this, liveProduct, roomID);
                    LivePopDownModuleReq livePopDownModuleReq = new LivePopDownModuleReq(liveProduct.getPid());
                    LiveApiMgr.INSTANCE.getApiService().getLivePopCountdown(livePopDownModuleReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveHttpSubscriberV2<LivePopCountdownBean>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<LivePopCountdownBean> data) {
                            LivePopCountdownBean bean = data.getData();
                            if (data.isSuccess() && bean != null && bean.isHas_pop()) {
                                // A 180000 ms (3-minute) discount countdown starts only when the
                                // server reports has_pop.
                                discountCodeTimeView.setData(bean.getShow_text(), 180000L, (show, time) -> showCountdown(show, time));
                            }
                        }

                        private void showCountdown(String show, long time) {
                            if (livePopCountdownDialog != null) {
                                livePopCountdownDialog.showCountdown(show, time);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull LiveApiException e) {

                        }
                    });
                } else {
                    ToastUtils.showShortToast("主播已收到请求，即将为你讲解");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Codes 10017 and 20012 mean the user is muted; other send errors show nothing
                // here.
                if (code == 10017 || code == 20012) {
                    ToastUtils.showLongToast("你已被禁言");
                }
            }
        });
    }

    @Override
    public void fansLevelOpenShelves() {
        if (fansLevelDialog != null && fansLevelDialog.isShowing()) fansLevelDialog.dismiss();
        openShelves();
    }

    @Override
    public void fansLevelSendMsg() {
        if (fansLevelDialog != null && fansLevelDialog.isShowing()) fansLevelDialog.dismiss();
        showInputMsgDialog();
    }

    @Override
    public void fansLevelZan() {
        if (fansLevelDialog != null && fansLevelDialog.isShowing()) fansLevelDialog.dismiss();
        AddLikeViewAnim();
        zanNumber += 1;
        tv_zan.setVisibility(View.VISIBLE);
        tv_zan.setText(String.valueOf(zanNumber));
        sendRoomCustomMsg("4", "1");
    }

    public String getLiveRoomId() {
        return roomID;
    }

    //历史消息
    public void getMessageHistory() {
        // Skipped after an in-room login, and while room info or IM is missing. The manager loads
        // history first, and the history read is delayed 2 seconds.
        if (isToLogin) {
            return;
        }
        if (liveRoomBean != null && mIMMessageMgr != null) {
            mIMMessageMgr.loadHistory();
            new Handler().postDelayed(this::loadMessageHistory, 2000);
        }
    }

    @Override
    public void intoH5(String url) {
        showFloatWindow("", "", "", 4, url);
    }

    @Override
    public void intoPager(String pid, String vfm, String sid, String url) {
        showFloatWindow("", "", "", 4, url);

    }

    protected void joinGroup(final String groupId, final JoinGroupCallback callback) {
        // Without a manager, the callback is never called, so the callers' visibility changes and
        // history loading do not happen.
        if (mIMMessageMgr == null) {
            return;
        }
        mIMMessageMgr.joinRoomGroup(groupId, new IMMessageManager.ImCallback() {
            @Override
            public void onSuccess(Object... data) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    @Override
    public void loginResult() {
        quitGroup();
        getUserSig(roomID);
    }

    @Override
    public void netError() {
        playEndLayout.setVisibility(View.VISIBLE);
        playEndTips.setText("暂无网络，请你检查是否连接网络");
        if (liveRoomBean != null) {
            liveRoomBean.setLiveStatus(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (isFromPersonalJsb()) {
            super.onBackPressed();
            return;
        }
        if (sendMessageView != null && sendMessageView.getVisibility() == View.VISIBLE) {
            sendMessageView.hide();
            return;
        }
        if (liveReportView != null && liveReportView.getVisibility() == View.VISIBLE) {
            liveReportView.setReportVisibility(View.GONE);
            return;
        }
        // The dialog is created once; if the user leaves through it, its callback
        // onBackPressedRecord saves the countdown and leaves.
        if (discountCodeTimeView.getTime() > 0) {//优惠码存在并开始计时 弹窗提示
            if (livePopCountdownDialog == null)
                livePopCountdownDialog = new CountdownDialog(this, this::onBackPressedRecord);
            livePopCountdownDialog.show();
            return;
        }
        if (isLiveEnd) {
            super.onBackPressed();
            setUserAtLiveStatus("2");
            clearSaveSlide();
            quitGroup();
            onQuit();
        } else {
            showFloatWindow("", "", "", 0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id. Branches that return early track the click themselves, so each
        // click is tracked exactly once by the call at the end.
        int viewId = v.getId();
        if (viewId == R.id.live_close) {
            if (isFromPersonalJsb()) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // An ended live leaves directly; a running one goes through the float window with type
            // 0.
            if (isLiveEnd) {
                clearSaveSlide();
                quitGroup();
                finish();
            } else {
                showFloatWindow("", "", "", 0);
            }
        } else if (viewId == R.id.card_guide_shortcut_arrow || viewId == R.id.rtmproom_chat_btn) {//聊天
            // The input arrow and the chat button both open the message input, and both need
            // login.
            if (isLogin()) {
                //直播间发言
                showInputMsgDialog();
            } else {
                intoLogin();
            }
        } else if (viewId == R.id.live_btn_zan) {//点赞
            AddLikeViewAnim();
            zanNumber++;
            tv_zan.setVisibility(View.VISIBLE);
            tv_zan.setText(String.valueOf(zanNumber));
            sendRoomCustomMsg("4", "1");
        } else if (viewId == R.id.card_justseen_layout) {
            // A just-seen card of showType "5" opens the shelves pointed at that product. Other
            // cards open the product through the float window and track the card click.
            LiveShelvesProductBean tagProduct = (LiveShelvesProductBean) v.getTag();
            if (tagProduct != null) {
                //求解说
                if (TextUtils.equals(tagProduct.getShowType(), "5")) {
                    if (shelvesStatusBean == null) {
                        shelvesStatusBean = new LiveShelvesStatusBean();
                    }
                    shelvesStatusBean.setProductBean(tagProduct);
                    openShelves();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //商品
                showFloatWindow(tagProduct.getPid(), tagProduct.getVfm(), tagProduct.getSid(), 1);
                LiveReportUtilsKt.trackLiveProductCardElementClick("商品上架卡片", roomID, tagProduct.getPid());
            }
        } else if (viewId == R.id.card_justseen_btn) {
            LiveShelvesProductBean btnProduct = (LiveShelvesProductBean) v.getTag();
            if (btnProduct != null) {
                //求解说
                if (TextUtils.equals(btnProduct.getShowType(), "5")) {
                    // For showType "5" the button requests an explanation: login is required, then
                    // addActivity fetches a serial number and explain() sends the request.
                    // "brandnew" products open their detail page. Everything else is bought
                    // through the cart flow with the on-shelf card sources.
                    if (!isLogin()) {
                        intoLogin();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LiveReportUtilsKt.trackExplainClick(ROOM_ID, "求讲解", "商品卡片", btnProduct.getPid());
                    addActivity(btnProduct);
                } else if (TextUtils.equals(btnProduct.getProductType(), "brandnew")) {//商品 去商品详情页
                    toProductInfo(btnProduct.getPid(), btnProduct.getVfm(), btnProduct.getSid());
                } else {//购买
                    buy(btnProduct.getPid(), "live_onshelf_card_auto", btnProduct.getSid(), "live_onshelf_card");
                }
            }
        } else if (viewId == R.id.card_explain_layout) {
            // Uses the stored liveProduct rather than a view tag, so the explain card always acts
            // on the last explained product.
            if (liveProduct != null) {
                showFloatWindow(liveProduct.getPid(), liveProduct.getVfm(), liveProduct.getSid(), 1);
                LiveReportUtilsKt.trackLiveProductCardElementClick("商品讲解卡片", roomID, liveProduct.getPid());
            }
        } else if (viewId == R.id.card_explain_btn) {
            if (!isLogin()) {
                intoLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (liveProduct != null) {
                if (TextUtils.equals(liveProduct.getProductType(), "brandnew")) {//去商品详情页
                    toProductInfo(liveProduct.getPid(), liveProduct.getVfm(), liveProduct.getSid());
                } else {//购买
                    buy(liveProduct.getPid(), "live_explain_card_auto", liveProduct.getSid(), "live_explain_card");
                }
            }
        } else if (viewId == R.id.card_guide_layout) {
            // The guide card reads its product from the tag. showType "5" opens the shelves at
            // that product; others track the click and open the product through the float window.
            LiveShelvesProductBean guideProduct = (LiveShelvesProductBean) v.getTag();
            if (guideProduct != null) {
                //求解说
                if (TextUtils.equals(guideProduct.getShowType(), "5")) {
                    if (shelvesStatusBean == null) {
                        shelvesStatusBean = new LiveShelvesStatusBean();
                    }
                    shelvesStatusBean.setProductBean(guideProduct);
                    openShelves();
                } else {
                    //商品
                    LiveReportUtilsKt.trackLiveProductCardElementClick("商品讲解卡片", roomID, guideProduct.getPid());//上报用户点击了
                    showFloatWindow(guideProduct.getPid(), guideProduct.getVfm(), guideProduct.getSid(), 1);
                }
            }
        } else if (viewId == R.id.card_guide_btn) {
            LiveShelvesProductBean guideBtnProduct = (LiveShelvesProductBean) v.getTag();
            if (guideBtnProduct != null) {
                //求解说
                if (TextUtils.equals(guideBtnProduct.getShowType(), "5")) {
                    if (!isLogin()) {
                        intoLogin();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LiveReportUtilsKt.trackExplainClick(ROOM_ID, "求讲解", "商品卡片", guideBtnProduct.getPid());
                    addActivity(guideBtnProduct);
                    // Hides the guide at once after an explanation request, using the main-thread
                    // handler.
                    setGuideRootGone(mUiHandler, 0);
                } else {
                    //商品
                    if (TextUtils.equals(guideBtnProduct.getProductType(), "brandnew")) {//去商品详情页
                        toProductInfo(guideBtnProduct.getPid(), guideBtnProduct.getVfm(), guideBtnProduct.getSid());
                    } else {//购买
                        buy(guideBtnProduct.getPid(), "live_explain_card_auto", guideBtnProduct.getSid(), "live_explain_card");
                    }
                }
            }
        } else if (viewId == R.id.vedio_product_num) {
            openShelves();
        } else if (viewId == R.id.card_guide_tips_layout || viewId == R.id.live_shelves) {
            LiveReportUtilsKt.trackElementClick(ROOM_ID, "直播页购物袋");
            // Refetches first when the cached list is stale, and opens after loading. Opening the
            // bag also marks the user as active, which cancels the 60-second expound check.
            if (needRefreshShelves) {
                getShelvesProduct(true);
            } else {
                openShelves();
            }
            done = true;
        } else if (viewId == R.id.live_quan) {
            // Coupons need login.
            if (!isLogin()) {
                intoLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getVoucherList();
        } else if (viewId == R.id.video_share_btn) {
            liveShare();
        } else if (viewId == R.id.live_more_btn) {
            // The more menu offers share and report; report needs login.
            new LiveMoreDialog(this, new LiveMoreDialog.MoreActionCallback() {
                @Override
                public void onShare() {
                    liveShare();
                }

                @Override
                public void onReport() {
                    if (!isLogin()) {
                        intoLogin();
                        return;
                    }
                    liveReportView.setReportVisibility(View.VISIBLE);
                }
            }).show();
        } else if (viewId == R.id.live_notice_close) {
            noticeLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.live_guide) {
            guide.setVisibility(View.GONE);
        } else if (viewId == R.id.live_guide2) {
            guide2.setVisibility(View.GONE);
        } else if (viewId == R.id.voucher_layout_close) {
            voucherRoot.setVisibility(View.GONE);
        } else if (viewId == R.id.card_guide_shortcut_text1 || viewId == R.id.card_guide_shortcut_text2) {
            // Quick-question shortcuts send the text stored in their tag as a chat message.
            if (isLogin()) {
                sendMessage((String) v.getTag(), "");
            } else {
                intoLogin();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate.
        LiveWindowHelper.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hbl_live_activity_live);

        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        ActivityMonitor.ActivityTracker.register(this);
        // Bad router data stops setup before any view lookup. Only the audio manager and view
        // model exist by then, and onDestroy still runs.
        if (!parseIntent()) {
            ToastUtils.showLongToast("直播间路由数据异常");
            finish();
            return;
        }
        // Registered before initView even though the observer uses mUserExplainView. LiveData
        // delivers values only once the activity is started, which is after onCreate has assigned
        // the view.
        registerDataObservers();
        initView();//初始化默认
        initClearAbleViews();//初始化可隐藏view
        // Reset before any like can be sent, so the first like in this screen shows the "liked the
        // room" line.
        praiseFirst = "1";
        initData();//初始化所有数据
        requestFocus();
        // Loads the shelves now and opens them immediately when the router carried a product to
        // scroll to.
        getShelvesProduct(shelvesStatusBean != null);

    }

    /**
     * 销毁操作
     */
    @Override
    public void onDestroy() {
        // Releases everything this screen started: IM, the static room id, the timers, the player
        // and audio focus, then sends a final playback report.
        super.onDestroy();

        quitGroup();
        ROOM_ID = "";

        // Cancelling the Timer drops the watch-time task scheduled in play(); nulling it records
        // that it is gone.
        if (addTimeTimer != null) {
            addTimeTimer.cancel();
            addTimeTimer = null;
        }

        if (followTime != null) {
            followTime.cancel();
            // onFinish is invoked by hand after cancel, so each countdown's finish logic, except
            // the viewing task's, still runs when the page closes early.
            followTime.onFinish();
            followTime = null;
        }
        // The task countdown is only cancelled, so its report does not run when the screen closes
        // early.
        if (taskTime != null) {
            taskTime.cancel();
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
        if (mLiveRoomPlayer != null) {
            mLiveRoomPlayer.destroy();
            // The player is destroyed, and play is also stopped unless the player reports mode 3.
            if (mLiveRoomPlayer.getPlayMode() != 3) {
                mLiveRoomPlayer.stopPlay();
            }
        }
        // Removes this screen's listener from the shared video data manager.
        VideoDataMgr.getInstance().setVideoInfoListListener(null);
        mAudioManager.abandonAudioFocus(focusListener);

        // 如果不是浮窗状态，即浮窗已被关闭或没开，就上报退出一次直播间
        if (!FloatWindowManager.getInstance().isShowing
                && 0 != joinTime) {
            // Reported only when playback was not handed to a float window and a replay start time
            // exists; the static start time is then reset.
            LiveReportUtilsKt.trackQuitLiveVideoPlayback(joinTime, roomID);
            joinTime = 0;
        }
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        // Parses the group message's JSON and dispatches on cmd: "4" likes, "6" someone buying,
        // "7" follow, "9" explain request text, "10" user-explain data.
        LiveCustomMessage msg = new Gson().fromJson(message, LiveCustomMessage.class);
        if ("4".equals(msg.cmd)) {
            AddLikeViewAnim();
            // The message text carries the number of likes to add; for example, a count of 10 and
            // a msg of "1" gives 11.
            zanNumber = zanNumber + Integer.parseInt(msg.msg);
            if (zanNumber > 0) {
                tv_zan.setVisibility(View.VISIBLE);
                tv_zan.setText(String.valueOf(zanNumber));
                // The "liked the room" line appears only when the sender marked it as their first
                // like.
                if (msg.isPraiseFirst != null && msg.isPraiseFirst.equals("1"))
                    addMessageItem(msg.userName, "给直播间点赞", TextChatMsg.Aligment.LEFT, msg.chopHandsLevel, msg.fansLevel);
            } else
                tv_zan.setVisibility(View.GONE);
        } else if ("6".equals(msg.cmd)) {
            setUserBuy(msg);
        } else if ("7".equals(msg.cmd)) {
            // The follow row's flag is true while the current user is not yet following, which the
            // chat row receives as its flag.
            boolean isFollow = "0".equals(liveInfoView.getFollowStatus());
            addMessageItem(msg.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, isFollow, msg.chopHandsLevel, msg.fansLevel);
        } else if ("9".equals(msg.cmd)) {
            addMessageItem(msg.userName, msg.msg, TextChatMsg.Aligment.LEFT, msg.chopHandsLevel, msg.fansLevel);
        } else if ("10".equals(msg.cmd)) {
            // Re-parses the raw JSON into the user-explain message type for the explain view.
            ImLiveUserExplainMessage messageBean = AsrResultParser.fromJson(message, ImLiveUserExplainMessage.class);
            mUserExplainView.onImMessage(messageBean);
        }
    }

    @Override
    public void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message, String chopHandsLevel, String fansLevel) {
        // Plain text from the group is appended as a left-aligned row.
        addMessageItem(userName, message, TextChatMsg.Aligment.LEFT, chopHandsLevel, fansLevel);
    }

    /**
     * 历史聊天记录
     */
    @Override
    public void onHistoryMessage(String groupID, String senderID, String userName, String headPic, String message, String userLevel, String fansLevel) {
        // History rows are inserted under the first row rather than appended.
        addHistoryMessageItem(userName, message, TextChatMsg.Aligment.LEFT, userLevel, fansLevel);
    }

    /**
     * 前台切后台隐藏购物车.
     */
    @Override
    public void onPause() {
        // Leaving the foreground dismisses the shelves and mutes playback. onResume unmutes only
        // when the player reports state 1.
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

        // Handles server commands pushed through IM. Each branch updates only its own part of the
        // screen, and unknown command types are ignored.
        if (contentData.getCmdType().equals("UserJoin")) {//进入直播间
            // The viewer count is adjusted locally per join, and the label shows the count
            // followed by the room's count text.
            liveRoomBean.setViewCount(liveRoomBean.getViewCount() + 1);
            liveInfoView.setViewCount(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());

            if ((contentData.getShouldShow() == 1)) {
                // A visible join banner just gets new text and background; its existing 3-second
                // hide timer still applies. A hidden banner is shown, slides in unless the screen
                // is cleared, and hides after 3 seconds.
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
                    tv_join.postDelayed(this::hideJoinButton, 3000);
                }
            }
        } else if (contentData.getCmdType().equals("UserLeft")) {//退出直播间
            // The count never drops below 1: a count of 1 stays 1 when someone leaves.
            if (liveRoomBean.getViewCount() - 1 < 1)
                liveRoomBean.setViewCount(1);
            else
                liveRoomBean.setViewCount(liveRoomBean.getViewCount() - 1);
            liveInfoView.setViewCount(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());

        } else if (contentData.getCmdType().equals("ProductChange")) {// 商品变更——边看边买卡片
            if (contentData.getProduct() == null) return;
            // Relative seconds become absolute deadlines; a zero or negative value writes 0, so a
            // deadline from an earlier update of the product is cleared.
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
            // The open shelves dialog is updated first, then showType picks the card as in
            // getRoomInfo. The difference is that "1" and "4" show the explain card instead of the
            // guide card, and "5" shows the just-seen card.
            if (shelvesDialog != null) shelvesDialog.updateProduct(contentData.getProduct());
            if (TextUtils.equals(contentData.getProduct().getShowType(), "1")) {
                liveProduct = contentData.getProduct();
                showExplainCard(liveProduct);
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "2")) {
                cardExplainLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "3")) {
                showSecKillCard(contentData.getProduct());
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "4")) {
                liveProduct = contentData.getProduct();
                showExplainCard(liveProduct);
            } else if (TextUtils.equals(contentData.getProduct().getShowType(), "5")) {
                showJustSeenCard(contentData.getProduct());
            }
        } else if (contentData.getCmdType().equals("ResetList")) {// 货架列表更新
            if (!TextUtils.isEmpty(contentData.getBadge()))
                product_num.setText(contentData.getBadge());
            // Only the bag badge is updated here. The list itself is refetched the next time the
            // bag is tapped.
            needRefreshShelves = true;
        } else if (contentData.getCmdType().equals("NoticeTips")) {// 公告
            // A new notice replaces the old one. Tag "1" builds three segments with spaces between
            // them and leaves noticeTxt empty; any other tag uses the plain text.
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

            // Banner and coupon popups are skipped while a guide overlay is visible, and the
            // coupon popups are also skipped in clear mode.
            if (isGuideVisible()) {
                return;
            }

            new LiveBannerDialog(LiveRoomActivity.this, contentData.getContentData());
        } else if (contentData.getCmdType().equals("Voucher")) {// 代金券弹窗
            if (isGuideVisible()) {
                return;
            }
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
            // A pushed scenario list rebuilds the entry column.
            showScenario(contentData.getContentData().getScenarioConfig());
        }
    }


    /**
     * 退出，即退出界面，关掉直播间
     */
    public void onQuit() {
        // With player state 1 the screen only finishes; otherwise playback is stopped and audio
        // focus released as well.
        if (mLiveRoomPlayer == null) {
            return;
        }
        if (mLiveRoomPlayer.getPlayState() == 1) {
            finish();
        } else {
            mLiveRoomPlayer.stopPlay();
            finish();
            mAudioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * 后台切前台重启公告动画
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only plain-text notices replay, because tagged notices leave noticeTxt empty. Once a
        // notice's exit animation has run, noticeTxt is empty, so nothing replays.
        if (isNoticeAnim && noticeLayout != null && !TextUtils.isEmpty(noticeTxt)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeLayout.setBackgroundResource(R.drawable.hbl_live_notice_layout_bg);
            noticeLayout.startAnimation(noticeStartAnim);
        }
        // Resumes and unmutes only when the player reports state 1, undoing the mute from onPause.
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
        // Adds the room rule as a centred chat row when room info has one. When it arrives before
        // history, it stays at index 0 and history rows go in below it.
        if (!TextUtils.isEmpty(liveRoomBean.getRule())) {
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
        // Player callback at the end of the live. It hides IM, the video controls and the shelves,
        // shows the end notice, and marks the live ended so close and back leave directly.
        imLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        mLiveShelves.setVisibility(View.GONE);
        playEndLayout.setVisibility(View.VISIBLE);
        playEndTips.setText("直播已结束");
        liveRoomBean.setLiveStatus(false);
        mAudioManager.abandonAudioFocus(focusListener);
        isLiveEnd = true;
    }

    /**
     * 退出并关闭直播间.
     */
    public void quitAndFinish() {
        // Logs the room id, leaves the IM group and finishes.
        LiveLogger.INSTANCE.i("", "关闭现有直播间: {0}", roomID);
        quitGroup();
        finish();

    }

    /**
     * 退出群组
     */
    protected void quitGroup() {
        // The chat group is left only when room info has loaded. The manager is then released and
        // nulled, and the logout is reported. A second call finds no manager and does nothing, so
        // the logout is reported at most once per manager.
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
        // The shelves dialog reports its current scroll state. It is passed to a float window when
        // the dialog is open, and it is used by the next openShelves call.
        shelvesStatusBean = data;
    }

    @Override
    public void seekTo(int pos) {
        // Seeks the player; used by the shelves dialog.
        mLiveRoomPlayer.seekTo(pos);
    }

    public void sendMessage(String message, String productId) {
        // Sends without a caller callback; the shared error toasts in sendMessage still apply.
        sendMessage(message, productId, null);
    }

    /**
     * 请主播讲解商品
     *
     * @param liveProduct 需要讲解的商品
     */
    public void sendRoomCustomExplain(LiveShelvesProductBean liveProduct, IMMessageManager.ImCallback listener) {
        // Reports -1 with a generic message when the account, the product or the IM manager is
        // missing. Otherwise it wraps a cmd "9" explain request in the CustomCmdMsg envelope and
        // adds the row locally once the send succeeds.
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
        // For example, sNum "12", bname "B" and pname "P" give "please explain product 12-B P" in
        // the original wording.
        customMessage.msg = "请主播讲解" + liveProduct.getsNum() + "号商品-" + liveProduct.getBname() + " " + liveProduct.getPname();
        customMessage.productImgUrl = liveProduct.getImg();

        LiveCommonJson<LiveCustomMessage> customJson = new LiveCommonJson<>();
        customJson.cmd = "CustomCmdMsg";
        customJson.data = customMessage;

        String json = new Gson().toJson(customJson, new TypeToken<LiveCommonJson<LiveCustomMessage>>() {

        }.getType());
        if (mIMMessageMgr == null || TextUtils.isEmpty(json)) {
            if (listener != null) {
                listener.onError(-1, "系统出错了，请稍后再试");
            }
            return;
        }

        mIMMessageMgr.sendGroupCustomMessage(json, new IMMessageManager.ImCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(Object... data) {
                addMessageItem(customMessage.userName, customMessage.msg, TextChatMsg.Aligment.LEFT, customMessage.chopHandsLevel, customMessage.fansLevel);
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    public void sendRoomCustomMsg(@NonNull String cmd, @NonNull String message) {
        // Used for likes (cmd "4", msg "1"). The first message carries isPraiseFirst "1" and adds
        // the local "liked the room" line; every later one carries "0".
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
        String json = new Gson().toJson(customMessageJson, new TypeToken<LiveCommonJson<LiveCustomMessage>>() {
        }.getType());
        // Switched after the JSON is built, so this message still carries "1" the first time.
        praiseFirst = "0";

        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendJson(json, null);
        }
        if (customMessageJson.data.isPraiseFirst.equals("1")) {
            addMessageItem(mSelfAccountInfo.userName, "给直播间点赞", TextChatMsg.Aligment.LEFT,
                    mSelfAccountInfo.chopHandsLevel, mSelfAccountInfo.fansLevel);
        }
    }
    public void sendRoomCustomMsgBuy() {
        // Broadcasts "user is buying" as cmd "6" and shows the same banner locally through
        // setUserBuy.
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
        String json = new Gson().toJson(customMessageJson, new TypeToken<LiveCommonJson<LiveCustomMessage>>() {
        }.getType());

        if (mIMMessageMgr != null && !TextUtils.isEmpty(json)) {
            mIMMessageMgr.sendJson(json, null);
        }
        setUserBuy(customMessageJson.data);
    }
    public void sendRoomFollow(@NonNull String cmd, @NonNull String message) {
        // Broadcasts a follow as the given cmd and adds a right-aligned local row with its flag
        // set. The levels used are the same fields setImConfig copied into the account.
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
        String json = new Gson().toJson(customMessageJson, new TypeToken<LiveCommonJson<LiveCustomMessage>>() {
        }.getType());

        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendJson(json, null);
        }
        addMessageItem(mSelfAccountInfo.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, true, chopHandsLevel, fansLevel);

    }

    /**
     * The remaining IM callbacks here need no handling in this screen.
     */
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


    public void sendRoomTextMsg(@NonNull String message, String productId, final MessageSendCallback callback) {
        // Sends only when the account and manager exist; otherwise the callback is never called.
        // Results are moved to the main thread before the callback runs.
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
    public void setUpNotice() {
        // The enter animation starts the scrolling text when it ends. When the text stops, the
        // exit animation is posted, and its end clears the notice and hides the layout as
        // INVISIBLE, so the layout keeps its space.
        isNoticeAnim = false;
        noticeContent.setSpeed(1);
        noticeContent.setStopListener(this::postNoticeAnimation);

        noticeStartAnim = AnimationUtils.loadAnimation(this, R.anim.hbl_live_notice_in);
        noticeStopAnim = AnimationUtils.loadAnimation(this, R.anim.hbl_live_notice_out);
        noticeStartAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isNoticeAnim = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The segment list wins over plain text, matching how NoticeTips fills one or the
                // other.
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

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setUserBuy(LiveCustomMessage data) {
        // Mirrors the join banner. A visible banner only gets buyer text and background; a hidden
        // one is shown, slides in and hides after 3 seconds.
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
            tv_join.postDelayed(this::hideJoinButtonAfterBuy, 3000L);
        }
    }

    @Override
    public void toCart() {
        showFloatWindow("", "", "", 2);
    }
    @Override
    public void toOrder() {
        // Leaves the room entirely: status "2", then stop and finish.
        setUserAtLiveStatus("2");
        onQuit();
    }
    @Override
    public void toProductInfo(String pid, String vfm, String sid) {
        showFloatWindow(pid, vfm, sid, 1);
    }


    @Override
    public void unFollowClick() {
        // Sends a follow (tag "1", source popup_intimacy). After a successful follow it refetches
        // fans-level data so the intimacy dialog shows the new state.
        LiveApiMgr.INSTANCE.getApiService()
                .getLiveFollow(roomID, "1", "popup_intimacy")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV1<LiveFollowBean>() {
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
        // Overload that carries the follow flag, for follow rows.
        runOnUiThread(() -> addMessageWithFlag(userName, message, aligment, isFollow, chopHandsLevel, fansLevel));
    }



    private void showFloatWindow(String pid, String vfm, String sid, int type, String url) {
        // Without overlay permission, a dialog lets the user continue without a float window or
        // open the settings screen; nothing else happens here until one of them is chosen.
        if (!Settings.canDrawOverlays(this)) {
            new HblLiveOptionDialog(this).setContent("开启直播小窗功能")
                    .setTitle("开启直播小窗播放功能，需要在应用设置中开启悬浮窗权限。")
                    .setLeftButton("取消", dialog -> onFloatWindowOption(type, pid, vfm, sid, url, dialog))
                    .setRightButton("开启", this::openOverlaySettings)
                    .show();
            return;
        }
        // IM is left before any move. With player state 1, the slide mode is saved and playback
        // moves to a float window together with the discount countdown, and the scroll state only
        // when the shelves dialog is open. Otherwise the player stops. Either way this screen
        // finishes.
        quitGroup();
        if (mLiveRoomPlayer.getPlayState() == 1) {
            PrefsStore liveStore = new PrefsStore(getApplication(), "com.plum.default.live.slide");
            liveStore.putString(roomID, leftSlide);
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
        // After finishing, the destination is opened by type: 1 product, 2 cart, 4 web page, 5
        // sell page. Type 0 opens nothing more.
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

    public void sendMessage(final String message, String productId, final MessageSendCallback callback) {
        // Empty text is ignored. The account is present in both callbacks, because sendRoomTextMsg
        // only sends when mSelfAccountInfo exists.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        sendRoomTextMsg(message, productId, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                // A successful send adds the row locally, marks the user as active (cancelling the
                // 60-second expound check) and records the message on the server.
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
                // Code 80001 means blocked wording. 10017 and 20012 mean muted; those are recorded
                // on the server with the code and get no toast here. Other codes show a generic
                // error. The caller's callback receives the error in every case.
                switch (errCode) {
                    case 80001:
                        ToastUtils.showShortToast("包含无法发布的文字,请修改后重试");
                        break;
                    case 10017:
                    case 20012: {
                        LiveApiMgr.INSTANCE.getApiService()
                                .getImMsgRecord(roomID, mSelfAccountInfo.userID, message, mSelfAccountInfo.userName, String.valueOf(errCode))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new LiveHttpSubscriberV1<String>() {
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

    @Override
    public boolean allowRecallDialog() {
        return true;
    }
}
