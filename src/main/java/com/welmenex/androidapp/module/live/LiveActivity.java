/*
 * Runs one live-room viewing screen. onCreate reads the room id and tracking extras, and
 * loadRoomInfo fetches the room. On success it starts playback, fetches an IM signature and joins
 * the room's chat group, whose text and custom messages fill the chat list, like counter and
 * purchase tip. Server pushes arrive in onPusherChanged, which switches on a command type to
 * update viewer counts, product cards, the notice bar, popups and scenario entrances. Many
 * handlers read shared fields such as roomBean, shelvesStatus, slideStatus, imMessageMgr and
 * selfAccountInfo, and roomBean is only set once room info has loaded. Leaving normally goes
 * through handleProductAction, which either asks for overlay permission or hands the stream to
 * FloatWindowManager before finishing, and onDestroy cancels the timers and releases the player
 * and audio focus.
 */
package com.welmenex.androidapp.module.live;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.bean.CartAddBean;
import com.welmenex.androidapp.bean.CartRouterData;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.CustomMessage;
import com.welmenex.androidapp.bean.EventAddCart;
import com.welmenex.androidapp.bean.EventLiveRefresh;
import com.welmenex.androidapp.bean.EventSocketLiveNotice;
import com.welmenex.androidapp.bean.ISExpoundingBean;
import com.welmenex.androidapp.bean.ImLiveUserExplainMessage;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.LiveAddActivityBean;
import com.welmenex.androidapp.bean.LiveFansLevelBean;
import com.welmenex.androidapp.bean.LiveFollowBean;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.welmenex.androidapp.bean.LiveMessageContentData;
import com.welmenex.androidapp.bean.LivePopCountdownBean;
import com.welmenex.androidapp.bean.LivePopDownModuleReq;
import com.welmenex.androidapp.bean.LiveRoomBean;
import com.welmenex.androidapp.bean.LiveStreamBean;
import com.ralsavex.welmenex.module.live.bean.LiveUserBean;
import com.welmenex.androidapp.bean.LiveUserExplainBean;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean;
import com.welmenex.androidapp.bean.SelfAccountInfo;
import com.welmenex.androidapp.bean.ShelvesProductBean;
import com.welmenex.androidapp.bean.ShelvesProductListBean;
import com.welmenex.androidapp.bean.ShelvesStatusBean;
import com.welmenex.androidapp.bean.UserSigBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.bean.VoucherModelBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bean.im.CommonJson;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.common.share.ShareHelper;
import com.welmenex.androidapp.common.track.SensorsTracker;
import com.welmenex.androidapp.dialog.BannerDialog;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.ExplainDialog;
import com.welmenex.androidapp.dialog.FollowPopupDialog;
import com.welmenex.androidapp.dialog.GroupVoucherDialog;
import com.welmenex.androidapp.dialog.TipDialog;
import com.welmenex.androidapp.dialog.VoucherDialog;
import com.welmenex.androidapp.module.h5.H5Template;
import com.welmenex.androidapp.module.live.adapter.FansLevelAdapter;
import com.welmenex.androidapp.module.live.adapter.VoucherAdapter;
import com.welmenex.androidapp.module.live.floatwindow.FloatWindowManager;
import com.welmenex.androidapp.module.live.im.ChatMessageAdapter;
import com.welmenex.androidapp.module.live.im.FlowLikeView;
import com.welmenex.androidapp.module.live.im.IMMessageMgr;
import com.welmenex.androidapp.module.live.im.LiveUserExplainView;
import com.welmenex.androidapp.module.live.im.TextChatMsg;
import com.welmenex.androidapp.module.live.play.LiveRoomPlayer;
import com.welmenex.androidapp.module.live.play.PlayerConfig;
import com.welmenex.androidapp.module.live.play.param.PlayParams;
import com.welmenex.androidapp.module.live.shelves.ShelvesDialog;
import com.welmenex.androidapp.module.live.state.LiveStateManager;
import com.welmenex.androidapp.module.live.view.LiveDiscountCodeTimeView;
import com.welmenex.androidapp.module.live.view.LiveInfoView;
import com.welmenex.androidapp.module.live.view.LiveReportView;
import com.welmenex.androidapp.module.live.view.LiveSendMessageView;
import com.welmenex.androidapp.module.live.view.RewardPopupDialog;
import com.welmenex.androidapp.module.live.view.VipJoinView;
import com.welmenex.androidapp.module.login.LoginCallback;
import com.welmenex.androidapp.module.login.LoginLauncher;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtil;
import com.welmenex.androidapp.utils.GsonUtils;
import com.welmenex.androidapp.utils.LiveDataBus;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.NotifyUtil;
import com.welmenex.androidapp.utils.PrefsHelper;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.WindowUtil;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.clearscreen.ClearScreenCallback;
import com.welmenex.androidapp.utils.clearscreen.ClearScreenHelper;
import com.welmenex.androidapp.utils.clearscreen.ClearScreenLayout;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.LiveChatRecyclerView;
import com.welmenex.androidapp.view.ScrollTextView;
import com.welmenex.androidapp.view.SpacesItemDecoration;
import com.welmenex.androidapp.wxapi.WeChatRouter;
import com.welmenex.retrofit.HttpClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.schedulers.Schedulers;

/**
 * The activity itself implements the player, IM, click, shelves-dialog and fans-level callbacks.
 * Every listener registered in initViews, initImGroup and the dialogs therefore calls back into
 * methods of this one instance and shares its fields.
 */
public class LiveActivity extends BaseFmActivity
        implements LiveRoomPlayer.PlayerViewCallback, IMMessageMgr.IMMessageListener,
        View.OnClickListener, ShelvesDialog.ShelvesDialogListener, FansLevelAdapter.FansLevelCallback {

    /**
     * Keys of the intent extras read in onCreate and initFromIntent. switchRoom fills only
     * LIVE_ROOM_ID and LIVE_ROOM_TRACK_ID when it opens the neighbouring room, so the other extras
     * are absent in the new instance.
     */
    public static final String AUTO_SEND_IM_MSG = "autoSendImMsg";
    public static final String IS_FROM_FLOAT = "is_from_float";
    public static final String LIVE_ROOM_ID = "live_room_id";
    public static final String LIVE_ROOM_PRO_ID = "live_room_pro_id";
    public static final String LIVE_ROOM_RECALL_PID = "recallProductId";
    public static final String LIVE_ROOM_SHELVE_BEAN = "live_room_shelve_bean";
    public static final String LIVE_ROOM_SID = "live_room_sid";
    public static final String LIVE_ROOM_SOURCE_PAGE_NAME = "live_room_source_page_name";
    public static final String LIVE_ROOM_TASK_ID = "live_room_task_id";
    public static final String LIVE_ROOM_TRACK_ID = "live_room_track_id";
    /**
     * Static copy of the current room id. It is set when room info loads, read by the tracking
     * calls in onClick and reset to empty in onDestroy. Because it is static, a newer instance
     * overwrites it for the whole process, and the older instance's onDestroy then empties it.
     */
    public static String ROOM_ID = "";
    /**
     * Static uptime in milliseconds, recorded when replay playback starts; zero means nothing is
     * recorded. onDestroy reports the watch duration from it and resets it to zero, but only while
     * the float window is not showing, so the value carries over into the float window.
     */
    public static long joinTime;

    /**
     * Supplies the explain-goods data; observeExplainData subscribes in onCreate, and loadRoomInfo
     * triggers the fetch once the room is known.
     */
    private LiveViewModel viewModel;
    private TextView liveTimeText;
    private TextView liveTimeContent;
    private RelativeLayout liveTimeLayout;
    /**
     * Shows the reward countdown. Its getTime() greater than zero makes back press open the reward
     * dialog, and both quitWithRecord and switchRoom save the remaining time per room.
     */
    private LiveDiscountCodeTimeView discountCodeTimeView;
    /**
     * Created lazily on the first back press while the reward countdown runs.
     * updateRewardCountdown forwards ticks to it only after it exists.
     */
    private RewardPopupDialog rewardPopupDialog;
    private LiveSendMessageView sendMessageView;

    /**
     * Eleven-second browsing-task timer started by loadRoomInfo when a task id was passed in.
     */
    private TimeCount taskCountdown;
    /**
     * Countdowns for the first three scenario entries, one field each. An entry at index three or
     * later shows its end image but gets no timer.
     */
    private TimeCount scenarioCountdown1;
    private TimeCount scenarioCountdown2;
    private TimeCount scenarioCountdown3;
    /**
     * Three-minute timer from startFollowCountdown. It stays null when clear mode is on or the
     * room is already flagged in preferences.
     */
    private TimeCount followCountdown;
    /**
     * Six-second timer that auto-closes the voucher panel opened by the follow countdown.
     */
    private TimeCount voucherCountdown;
    private LinearLayout entranceLayout;
    private VipJoinView vipJoinView;
    private RelativeLayout liveGuide2;
    private ImageView liveGuide;
    private TextView justSeenTitle;
    private TextView justSeenButton;
    private TextView guideButton;
    private TextView guideTitle;
    private ImageView guideImage;
    private TextView guideName;
    private TextView guidePrice;
    private ImageView shortcutArrow;
    private TextView shortcutText1;
    private TextView shortcutText2;
    private LinearLayout guideTipsLayout;
    private TextView guideTips;
    private ImageView guideClose;
    private ImageView guidePhoto;
    private RelativeLayout guideLayout;
    private RelativeLayout shortcutLayout;
    private ImageView guideArrow;
    private RelativeLayout justSeenLayout;
    private ImageView justSeenImage;
    private TextView justSeenName;
    private TextView justSeenPrice;
    /**
     * Package-private so the lambda in initViews can create it once on the first avatar click;
     * later clicks reuse it and only refresh its follow status.
     */
    FollowDialog followDialog;
    private TextView explainName;
    private ImageView explainImage;
    private TextView explainPrice;
    private TextView explainButton;
    private RelativeLayout explainLayout;
    /**
     * Room details from getRoomInfo. The field is null until that call succeeds, and many handlers
     * (playEventEnd, onPusherChanged, initImGroup, followOrUnfollow) dereference it without a
     * check.
     */
    private LiveRoomBean roomBean;
    private RelativeLayout imLayout;
    private TextView productNum;
    private TextView videoProductNum;
    /**
     * Segments of a tagged notice. When the notice's in-animation ends, a non-empty list takes
     * priority over noticeText, and the out-animation clears both.
     */
    private final List<String> noticeLines = new ArrayList<>();
    /**
     * Like total shown beside the like button. It is seeded from room info, raised by one per own
     * tap, raised by the amount in each incoming cmd "4" message, and sent with the watch-time
     * report.
     */
    long likeCount = 0L;
    private AudioManager audioManager;
    private ImageView quanImage;
    private RelativeLayout voucherRoot;
    private RecyclerView voucherRecycler;
    private TextView voucherButton;
    private TextView voucherTime;
    /**
     * Main-looper handler used for guide-card hides triggered from onClick.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LinearLayout playEndLayout;
    private TextView playEndTips;

    private LinearLayout noticeLayout;
    private ScrollTextView noticeContent;
    private ImageView anchorWechatImage;
    /**
     * Plain notice text shown when noticeLines is empty. onResume replays the notice only while
     * this is non-empty.
     */
    private String noticeText;
    /**
     * Set to true when the notice in-animation starts and again when the out-animation ends; only
     * setUpNotice sets it back to false.
     */
    private boolean noticeShown;
    /**
     * Loaded in setUpNotice, so it must run before any NoticeTips push or onResume uses these
     * animations.
     */
    Animation noticeOutAnim;
    Animation noticeInAnim;

    private ShelvesDialog shelvesDialog;
    private LiveReportView reportView;
    private LiveUserExplainView userExplainView;

    private LiveRoomPlayer player;
    private VerticalPagerLayout verticalPagerLayout;
    private LiveInfoView liveInfoView;
    /**
     * Product id from the intent, forwarded to getRoomInfo.
     */
    String liveProductId = "";
    /**
     * Query string built in initFromIntent and sent with the room info, shelves list and
     * watch-time requests.
     */
    private String trackParams;
    private String liveSid = "";
    /**
     * URL of the default live stream chosen in startPlayback. It is handed to the float window
     * when the user leaves while playing.
     */
    String playUrl = "";
    /**
     * Set by playEventEnd. Once true, back press and the close button leave directly instead of
     * going through the float-window path.
     */
    private boolean liveEnded = false;
    /**
     * "1" means clear-screen mode and "0" the default. Clear mode hides voucher and follow popups
     * and the follow countdown. The value is stored per room in the live.slide preferences so that
     * switching rooms keeps it.
     */
    private String slideStatus = "";
    /**
     * Message from the intent that is sent to chat once, after the history loads or fails;
     * sendPendingAutoMessage empties it.
     */
    private String autoSendMsg = "";
    /**
     * "1" until the first like is broadcast, then "0". Only the first like of this activity adds a
     * chat line.
     */
    private String praiseFirst;
    /**
     * Product position to open the shelves dialog at. It comes from the intent, a card click or
     * the dialog's scrollData. refreshShelves consumes it (sets it to null) after passing it to
     * the dialog.
     */
    private ShelvesStatusBean shelvesStatus;
    protected SelfAccountInfo selfAccountInfo;
    protected IMMessageMgr imMessageMgr;
    /**
     * Backing list shared with chatAdapter; every append must be followed by an adapter notify on
     * the UI thread.
     */
    private ArrayList<TextChatMsg> chatMessages;
    private ChatMessageAdapter chatAdapter;
    /**
     * Identity fields filled from the getUserSig response and used to build selfAccountInfo in
     * initImGroup.
     */
    String userId = "";
    String nickName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    String userSig = "";
    /**
     * Set when the user sends a chat message or opens the shelves. It cancels the expounding check
     * scheduled one minute after room info loads.
     */
    private boolean hasInteracted;
    String liveRoomId = "";
    /**
     * Stream variants from room info; startPlayback picks the one whose isdefault is 1.
     */
    private ArrayList<LiveStreamBean> streamList = new ArrayList<>();
    private TextView joinTip;
    private TextView likeCountText;
    private LiveChatRecyclerView chatListView;
    private String taskId;
    private String taskType;
    /**
     * Seconds left on the viewLive task. CountdownTask counts it down to 0, reports completion,
     * then moves it to -1 and hides the panel.
     */
    private int taskSeconds;
    private View shelvesButton;
    private FlowLikeView flowLikeView;
    private ClearScreenHelper clearScreenHelper;
    private ImageView safeguardImage;
    private ImageView activityImage;
    private View bottomPanel;
    private FansLevelDialog fansLevelDialog;
    private View guideRoot;
    private ImageView closeButton;
    private LinearLayout bottomLayout;
    private LinearLayout scenarioLayout;
    /**
     * True after a shelves load fails or a ResetList push arrives; the next shelves click then
     * reloads the list instead of reusing it.
     */
    private boolean shelvesLoadFailed = false;
    /**
     * Product currently being explained, set from room info or a ProductChange push; the explain
     * card's button and body act on it.
     */
    private ShelvesProductBean explainProduct;
    /**
     * Last loaded shelves list. refreshShelves does nothing beyond creating the dialog until this
     * is set.
     */
    private ShelvesProductListBean shelvesList;
    /**
     * H5 page embedded in the scenario overlay; onScenarioClick removes it.
     */
    H5Template scenarioFragment;
    LiveExplainController explainController;
    private VoucherPopup voucherPopup;
    /**
     * Save count from the saveLayer in the chat fade decoration's onDraw, restored in onDrawOver
     * of the same frame.
     */
    private int layerSaveCount;
    /**
     * Set after a login-triggered reload so getMessageHistory does not fetch history again into
     * the existing chat list.
     */
    private boolean reloadedAfterLogin = false;
    /**
     * Holds the activity itself, assigned in onCreate before initViews; CountdownTask skips its
     * work while this is null.
     */
    private Context appContext;
    /**
     * Views filled by collectViews and registered with the clear-screen helper when a live room
     * loads.
     */
    private final List<View> joinHandlerList = new ArrayList<>();
    /**
     * Runs PollTask every ten seconds once playback starts; onDestroy cancels it.
     */
    Timer pollTimer = new Timer();
    /**
     * Runs CountdownTask every second for a viewLive task; onDestroy cancels it.
     */
    Timer scenarioTimer = new Timer();

    /**
     * Only logs each audio-focus change; playback is not paused or ducked here.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                AppLogger.info("", "data:获取音频焦点！！");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                AppLogger.info("", "data:长时间失去音频焦点！！！");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                AppLogger.info("", "data:短暂失去音频焦点!!");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                AppLogger.info("", "data:短暂失去音频焦点小音量播放!!!");
                break;
        }
    };

    /**
     * Adds one floating like view; AddLikeViewAnim calls this five times for each like.
     */
    private void startLikeAnimation() {
        flowLikeView.addLikeView();
    }

    /**
     * Registered in onCreate before any fetch, so the first explain-goods result from loadRoomInfo
     * reaches onExplainGoodsLoaded.
     */
    private void observeExplainData() {
        viewModel.getUserExplainData().observe(this, this::onExplainGoodsLoaded);
    }

    /**
     * onCreate ignores the returned flag, so playback starts whether or not focus is granted.
     */
    private boolean requestAudioFocus() {
        int result = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Runs two seconds after getMessageHistory. If leaveChatRoom has nulled the manager meanwhile
     * it returns quietly. roomBean must already be set.
     */
    private void loadMessageHistory() {
        if (this.imMessageMgr == null) {
            return;
        }
        this.imMessageMgr.getMessageList(roomBean.getChatRoomId(), new TIMValueCallBack<List<TIMMessage>>() {

            private void addMessages(ArrayList<TIMMessage> moreGroupMailList) {
                imMessageMgr.getMessageData(moreGroupMailList);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // A non-empty result is copied and handed to getMessageData on the UI thread.
                // appendHistoryMessage then sends the pending automatic message, so only the empty
                // case sends it here.
                if (timMessages != null && timMessages.size() > 0 && imMessageMgr != null) {
                    final ArrayList<TIMMessage> moreGroupMailList = new ArrayList<TIMMessage>();
                    moreGroupMailList.addAll(timMessages);
                    runOnUiThread(() -> addMessages(moreGroupMailList));
                } else {
                    sendPendingAutoMessage("无历史消息记录");
                }

            }

            @Override
            public void onError(int i, String s) {
                // A failed history load still sends the pending automatic message, so the intent's
                // message is not lost.
                AppLogger.error("", "获取历史消息记录失败: {0}/{1}", i, s);
                sendPendingAutoMessage("获取历史消息记录失败");

            }
        });
    }

    /**
     * Shows the safeguard badge only when a URL exists and hides it otherwise, so a room without
     * one leaves no empty image.
     */
    private void showSafeguardImage(LiveRoomBean.SafeguardImage safeguardImage, ImageView targetImageView) {
        if (safeguardImage == null || TextUtils.isEmpty(safeguardImage.getImageUrl())) {
            targetImageView.setVisibility(View.GONE);
        } else {
            targetImageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(appContext, targetImageView, safeguardImage.getImageUrl());
        }
    }

    /**
     * Clears the whole live.slide preference file, removing the stored mode of every room, not
     * just this one.
     */
    private void clearSlideStatus() {
        PrefsHelper liveSlideCache = new PrefsHelper(
                "com.plum.default.live.slide");
        liveSlideCache.clear();
    }

    /**
     * Must run after initViews, because every entry is a field assigned there; a null entry would
     * reach clearScreenHelper.hideViews when the room loads.
     */
    private void collectViews() {
        joinHandlerList.add(liveInfoView);
        joinHandlerList.add(safeguardImage);
        joinHandlerList.add(activityImage);
        joinHandlerList.add(safeguardImage);
        joinHandlerList.add(userExplainView);
        joinHandlerList.add(entranceLayout);
        joinHandlerList.add(vipJoinView);
        joinHandlerList.add(joinTip);
        joinHandlerList.add(chatListView);
        joinHandlerList.add(explainLayout);
        joinHandlerList.add(justSeenLayout);
        joinHandlerList.add(bottomPanel);
        joinHandlerList.add(flowLikeView);
        joinHandlerList.add(noticeLayout);
        joinHandlerList.add(anchorWechatImage);
    }

    /**
     * Used to suppress join-tip animations and voucher or follow popups while the screen is
     * cleared.
     */
    private boolean isSlideMode() {
        return TextUtils.equals(slideStatus, "1");
    }

    /**
     * Order matters here: chatListView is found before doTopGradualEffect, which returns early on
     * null, and noticeContent is found before setUpNotice uses it.
     */
    private void initViews() {
        ClearScreenLayout root = findViewById(R.id.sample_clear_root_layout);
        clearScreenHelper = new ClearScreenHelper(this, root);
        player = findViewById(R.id.superVodPlayerView);
        liveInfoView = findViewById(R.id.liveInfoView);

        closeButton = findViewById(R.id.live_close);
        // Header callbacks from the room info bar. Each one reuses a method of this activity, so
        // login, follow and leaving behave the same from any entry point.
        liveInfoView.setCallback(new LiveInfoView.InfoCallback() {
            @Override
            public void onLoggedInHeaderClick() {
                // Creates a new fans-level dialog on every header tap; loadFansLevel fills it once
                // the response arrives.
                fansLevelDialog = new FansLevelDialog(LiveActivity.this, LiveActivity.this);
                loadFansLevel();
            }

            @Override
            public void onLoginRequired() {
                requireLogin();
            }

            @Override
            public void onFollowChanged(String isFollowed, String sourceAction) {
                followOrUnfollow(isFollowed, sourceAction);
            }

            @Override
            public void onAvatarClick() {
                // Without a target URL the avatar opens the follow dialog. With one, the room is
                // left through handleProductAction with action 4, which opens that URL.
                if (roomBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(roomBean.getTargetUrl())) {
                    if (followDialog == null) {
                        followDialog = new FollowDialog(LiveActivity.this, roomBean.getUserLists(), isFollowed -> {
                            if (UserSession.isLoggedIn()) {
                                // The dialog reports the current follow value: "0" leads to a
                                // follow request ("1"), anything else to an unfollow ("0"), which
                                // first asks for confirmation.
                                if (isFollowed.equals("0")) {
                                    followOrUnfollow("1", "anchor_detail");
                                } else {
                                    followOrUnfollow("0", "anchor_detail");
                                }
                            } else {
                                onLoginRequired();
                            }
                        });
                    }
                    followDialog.setFollowStatus(roomBean.getIsFollowed());
                    followDialog.show();
                } else {
                    handleProductAction("", "", "", 4, roomBean.getTargetUrl());
                }
                SensorsTracker.instance.trackReportOpen(roomBean.getRoomId());
            }

            // The info view passes its own action code straight through, so it follows the same
            // float-window and permission path as back press.
            @Override
            public void onRefresh(int action) {
                openProductAction("", "", "", action);
            }
        });
        player.setPlayerViewCallback(this);
        imLayout = findViewById(R.id.live_im_layout);
        bottomLayout = findViewById(R.id.vedio_bottom_layout);
        chatMessages = new ArrayList<>();
        // Chat rows get this::onFollowClick, so a follow button inside a chat line follows the
        // anchor directly.
        chatAdapter = new ChatMessageAdapter(LiveActivity.this, chatMessages, this::onFollowClick);
        chatAdapter.setData(chatMessages);
        chatListView = findViewById(R.id.chat_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatListView.setLayoutManager(layoutManager);

        // Spacing of 6 between chat rows; doTopGradualEffect adds a second decoration for the top
        // fade.
        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        chatListView.addItemDecoration(decoration);
        chatListView.setAdapter(chatAdapter);

        doTopGradualEffect();

        flowLikeView = findViewById(R.id.flowLikeView);
        safeguardImage = findViewById(R.id.iv_live_safeguard);
        activityImage = findViewById(R.id.iv_live_activityImage);
        likeCountText = findViewById(R.id.live_tv_zan);
        findViewById(R.id.rtmproom_chat_btn).setOnClickListener(this);
        findViewById(R.id.live_close).setOnClickListener(this);
        findViewById(R.id.live_btn_zan).setOnClickListener(this);
        joinTip = findViewById(R.id.live_tv_join);
        playEndLayout = findViewById(R.id.live_play_end_layout);
        playEndTips = findViewById(R.id.live_play_end_tips);

        // Initialises the float-window singleton early so handleProductAction can show it when the
        // user leaves.
        FloatWindowManager.getInstance().init();

        justSeenLayout = findViewById(R.id.card_justseen_layout);
        justSeenImage = findViewById(R.id.card_justseen_img);
        justSeenName = findViewById(R.id.card_justseen_name);
        justSeenPrice = findViewById(R.id.card_justseen_price);
        justSeenButton = findViewById(R.id.card_justseen_btn);
        justSeenTitle = findViewById(R.id.card_justseen_title);

        explainLayout = findViewById(R.id.card_explain_layout);
        explainImage = findViewById(R.id.card_explain_img);
        explainName = findViewById(R.id.card_explain_name);
        explainPrice = findViewById(R.id.card_explain_price);
        explainButton = findViewById(R.id.card_explain_btn);

        guideLayout = findViewById(R.id.card_guide_layout);
        guideTitle = findViewById(R.id.card_guide_title);
        guideImage = findViewById(R.id.card_guide_img);
        guideName = findViewById(R.id.card_guide_name);
        guidePrice = findViewById(R.id.card_guide_price);
        guideButton = findViewById(R.id.card_guide_btn);
        guideRoot = findViewById(R.id.card_guide_layout_root);

        guideTipsLayout = findViewById(R.id.card_guide_tips_layout);
        shortcutLayout = findViewById(R.id.card_guide_shortcut_layout);
        guideClose = findViewById(R.id.card_guide_close);
        guidePhoto = findViewById(R.id.card_guide_photo);
        shortcutArrow = findViewById(R.id.card_guide_shortcut_arrow);
        guideArrow = findViewById(R.id.card_guide_layout_arrow);
        guideTips = findViewById(R.id.card_guide_tips);
        shortcutText1 = findViewById(R.id.card_guide_shortcut_text1);
        shortcutText2 = findViewById(R.id.card_guide_shortcut_text2);
        productNum = findViewById(R.id.live_product_num);
        shelvesButton = findViewById(R.id.live_shelves);
        shelvesButton.setOnClickListener(this);
        ImageView more = findViewById(R.id.live_more_btn);

        ImageView share = findViewById(R.id.vedio_share_btn);
        quanImage = findViewById(R.id.live_quan);
        quanImage.setOnClickListener(this);
        // Starts the voucher icon's frame animation after five seconds; startQuanAnimation expects
        // an AnimationDrawable background.
        quanImage.postDelayed(this::startQuanAnimation, 5000);
        share.setOnClickListener(this);
        more.setOnClickListener(this);
        videoProductNum = findViewById(R.id.vedio_product_num);
        videoProductNum.setOnClickListener(this);
        // Keeps slideStatus in step with the user's clear-screen swipes; handleProductAction and
        // switchRoom store this value per room.
        clearScreenHelper.setCallback(new ClearScreenCallback() {
            @Override
            public void onClearMode() {
                slideStatus = "1";
                AppLogger.debug("", "清屏模式");
            }

            @Override
            public void onDefaultMode() {
                slideStatus = "0";
                AppLogger.debug("", "默认模式");
            }
        });
        noticeLayout = findViewById(R.id.live_notice_layout);
        noticeContent = findViewById(R.id.live_notice_content);
        anchorWechatImage = findViewById(R.id.ivAnchorWechat);
        ImageView noticeClose = findViewById(R.id.live_notice_close);
        noticeClose.setOnClickListener(this);
        setUpNotice();
        reportView = findViewById(R.id.liveReportView);
        entranceLayout = findViewById(R.id.live_entrance_layout);
        vipJoinView = findViewById(R.id.vipJoinView);
        bottomPanel = findViewById(R.id.bottomPanel);
        liveGuide = findViewById(R.id.live_guide);
        liveGuide2 = findViewById(R.id.live_guide2);
        liveGuide.setOnClickListener(this);
        liveGuide2.setOnClickListener(this);
        verticalPagerLayout = findViewById(R.id.vertical_pager_layout);
        scenarioLayout = findViewById(R.id.scenario_layout);
        scenarioLayout.setOnClickListener(this::onScenarioClick);
        voucherRecycler = findViewById(R.id.voucher_layout_recyclerView);
        voucherRoot = findViewById(R.id.voucher_layout_root);
        ImageView voucherClose = findViewById(R.id.voucher_layout_close);
        voucherButton = findViewById(R.id.voucher_layout_button);
        voucherTime = findViewById(R.id.voucher_layout_time);
        voucherClose.setOnClickListener(this);
        liveTimeLayout = findViewById(R.id.live_time_rl);
        liveTimeText = findViewById(R.id.live_time_tv);
        liveTimeContent = findViewById(R.id.live_time_tv_content);
        userExplainView = findViewById(R.id.v_user_explain);
        discountCodeTimeView = findViewById(R.id.discountCodeTimeView);
        sendMessageView = findViewById(R.id.sendMessageView);
        // The input view's mute toggle controls the player directly; no state is kept in this
        // class.
        sendMessageView.setMuteControl(isMute -> setMuteState((boolean) isMute));
        sendMessageView.setOnTextSendListener(this::sendTextMessage);
    }

    /**
     * Registers the guide card and arrow with the clear-screen helper so a clear swipe moves them
     * along with the other overlays.
     */
    private void addClearViews(ClearScreenHelper helper) {
        helper.hideViews(guideRoot, guideArrow);
    }

    /**
     * Removes the guide card and arrow from clear-screen handling when the arrow is hidden.
     */
    private void removeClearViews(ClearScreenHelper helper) {
        helper.restoreViews(guideRoot, guideArrow);
    }

    private void sendTextMessage(String text) {
        sendMessage(text, "");
    }

    /**
     * Drops the current IM session and fetches a new signature, which ends in initImGroup. The
     * flag stops that rejoin from loading history into a chat list that already has it.
     */
    private void reloadAfterLogin() {
        leaveChatRoom();
        reloadedAfterLogin = true;
        loadUserSig(liveRoomId);
    }

    private void setMuteState(final boolean isMute) {
        if (null != player) {
            player.setMute(isMute);
        }
    }

    /**
     * Quits the chat group only when a room id exists, then detaches and uninitialises the manager
     * and reports watch time. A second call finds imMessageMgr null and does nothing, so exit
     * paths may call it more than once.
     */
    protected void leaveChatRoom() {
        if (roomBean != null && roomBean.getRoomId() != null) {
            if (imMessageMgr != null) {
                imMessageMgr.quitGroup(roomBean.getChatRoomId(), new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(Object... objects) {

                    }
                });
            }
        }
        if (null != imMessageMgr) {
            imMessageMgr.setIMMessageListener(null);
            imMessageMgr.unInitialize();
            imMessageMgr = null;
            reportWatchTime();
        }
    }

    /**
     * Builds the price text from the HTML entity followed by the price and shrinks only the first
     * character (index 0 to 1) to 8dp, leaving the digits at the view's text size.
     */
    private void setPriceText(TextView textView, String newPrice) {
        String content = Html.fromHtml("&yen") + newPrice;
        Spannable sp = new SpannableStringBuilder(content);
        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(this, 8.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(sp);
    }

    /**
     * Saves the remaining reward time and text for this room; initFromIntent restores them on the
     * next visit. It then takes the same exit steps as an ended live.
     */
    private void quitWithRecord(long time, String text) {
        LiveCacheStore.getInstance().save(liveRoomId, time, text);
        super.onBackPressed();
        reportRoomStatus("2");
        clearSlideStatus();
        leaveChatRoom();
        onQuit();
    }

    /**
     * Fire-and-forget report of room status: startPlayback sends "1" and the exit paths send "2".
     * Both success and failure are ignored.
     */
    private void reportRoomStatus(String type) {
        HttpClient.api().reportRoomStatus(liveRoomId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {

                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> data) {

                    }
                });
    }

    /**
     * A null bean or a missing pop list passes null to the view. The open-shelves callback is set
     * again on each update.
     */
    private void onExplainGoodsLoaded(final LiveUserExplainBean bean) {
        List data = (List) Optional
                .ofNullable(bean)
                .map(LiveUserExplainBean::getExplainGoodsPop)
                .orElse(null);
        userExplainView.setData(data);
        userExplainView.setOnOpenShelvesCallback(this::openShelvesProduct);
    }

    /**
     * Builds a status holding only the product id, so the shelves dialog can be opened at that
     * product with the list it already has.
     */
    private void openShelvesProduct(String pid) {
        shelvesStatus = new ShelvesStatusBean();
        ShelvesProductBean shelvesProductBean = new ShelvesProductBean();
        shelvesProductBean.setPid(pid);
        shelvesStatus.setProductBean(shelvesProductBean);
        refreshShelves();
    }

    /**
     * Also marks the room as not live, so a shelves dialog created afterwards starts in the ended
     * state.
     */
    @Override
    public void netError() {
        playEndLayout.setVisibility(View.VISIBLE);
        playEndTips.setText("暂无网络，请你检查是否连接网络");
        if (roomBean != null) {
            roomBean.setLiveStatus(false);
        }
    }

    /**
     * When getPlayState() is 1 only the activity finishes and the player is left running, as the
     * float window expects. Otherwise playback is stopped and audio focus released; finish() only
     * schedules the teardown, so the later calls still run.
     */
    public void onQuit() {
        if (player == null) {
            return;
        }

        if (player.getPlayState() == 1) {
            finish();
        } else {
            player.stop();
            finish();
            audioManager.abandonAudioFocus(afChangeListener);
        }
    }

    /**
     * Checks in order: close the input, close the report view, offer the reward dialog while the
     * countdown runs, leave directly after the live has ended, and otherwise take action 0 through
     * handleProductAction.
     */
    @Override
    public void onBackPressed() {
        if (sendMessageView != null && sendMessageView.getVisibility() == View.VISIBLE) {
            sendMessageView.hide();
            return;
        }
        if (reportView != null && reportView.getVisibility() == View.VISIBLE) {
            reportView.setReportVisibility(View.GONE);
        } else if (discountCodeTimeView.getTime() > 0) {
            if (rewardPopupDialog == null) {
                rewardPopupDialog = new RewardPopupDialog(this, (time, text) -> {
                    quitWithRecord(time, text);
                });
            }
            rewardPopupDialog.show();
        } else if (liveEnded) {
            super.onBackPressed();
            reportRoomStatus("2");
            clearSlideStatus();
            leaveChatRoom();
            onQuit();
        } else {
            openProductAction("", "", "", 0);
        }
    }

    private boolean isGuideShowing() {
        return (liveGuide != null && liveGuide.getVisibility() == View.VISIBLE)
                || (liveGuide2 != null && liveGuide2.getVisibility() == View.VISIBLE);
    }

    /**
     * Posts the explain request as a chat message and records it on the server. For a recommended
     * product ("1") it asks for a reward popup; when has_pop is set, a 180000 ms (three-minute)
     * reward countdown starts. Other products only get a confirmation toast.
     */
    @Override
    public void explain(ShelvesProductBean shelvesProductBean) {
        sendRoomCustomExplain(shelvesProductBean);
        HttpClient.api().recordExplain(liveRoomId, shelvesProductBean.getPid())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {

                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> data) {

                    }
                });
        if (TextUtils.equals(shelvesProductBean.getIsRecomPro(), "1")) {
            explainController = new LiveExplainController(this, shelvesProductBean, liveRoomId);
            LivePopDownModuleReq livePopDownModuleReq = new LivePopDownModuleReq(shelvesProductBean.getPid());
            HttpClient.api().getPopCountdown(livePopDownModuleReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubV2<LivePopCountdownBean>() {
                        @Override
                        public void onFiled(NetException e) {
                            AppLogger.error("", "请求倒计时奖励弹窗异常: {0}", e);
                        }

                        @Override
                        public void onSuccess(HttpResultV2<LivePopCountdownBean> data) {
                            LivePopCountdownBean dbean = data.getData();
                            if (data.isSuccess() && dbean != null && dbean.isHas_pop()) {
                                discountCodeTimeView.setData(dbean.getShow_text(), 180000L, (text, time) -> {
                                    updateRewardCountdown(text, time);
                                });
                            }
                        }
                    });
        } else {
            ToastUtils.show("主播已收到请求，即将为你讲解");
        }
    }

    /**
     * Forwards reward countdown ticks to the reward dialog, but only once back press has created
     * it.
     */
    private void updateRewardCountdown(String text, long time) {
        if (rewardPopupDialog != null) {
            rewardPopupDialog.updateCountdown(text, time);
        }
    }

    /**
     * Switches the screen to its ended state: chat, bottom bar and shelves button hidden, ended
     * message shown. It gives up audio focus and sets liveEnded, so later exits skip the float
     * window.
     */
    @Override
    public void playEventEnd() {
        imLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        shelvesButton.setVisibility(View.GONE);
        playEndLayout.setVisibility(View.VISIBLE);
        playEndTips.setText("直播已结束");
        roomBean.setLiveStatus(false);
        audioManager.abandonAudioFocus(afChangeListener);
        liveEnded = true;
    }

    /**
     * Action codes: 0 leaves only, 1 opens the product page, 2 the cart, 4 a web URL, 5 the live
     * card; other values navigate nowhere. Without overlay permission a dialog either opens the
     * permission settings and stays, or on cancel navigates without a float window.
     */
    private void handleProductAction(String pid, String vId, String sId, int action, String targetUrl) {
        if (!Settings.canDrawOverlays(this)) {
            CommonDialog commonDialog = new CommonDialog(this, new CommonDialogBean("2", "开启直播小窗功能", "开启直播小窗播放功能，需要在应用设置中开启悬浮窗权限。", "开启", "取消"), new CommonDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }

                @Override
                public void cancel() {
                    reportRoomStatus("2");
                    // In the cancel path only action 0 finishes this activity; the other actions
                    // open their page on top of the still-running room.
                    if (action == 0) {
                        finish();
                    } else if (action == 1) {
                        openProductInfo(pid, vId, sId);
                    } else if (action == 2) {
                        jumpToCart();
                    } else if (action == 4) {
                        IntentRouter.openWebUrl(LiveActivity.this, targetUrl, true);
                    }

                    if (action == 5) {
                        IntentRouter.openLiveCard(appContext, liveRoomId, "", "直播间寄卖弹窗");
                    }
                }
            });
            commonDialog.show();
        } else {
            // With permission, leaves the chat group first so watch time is reported, then stores
            // this room's slide mode for a later return.
            leaveChatRoom();
            if (player.getPlayState() == 1) {
                PrefsHelper liveSlideCache = new PrefsHelper(
                        "com.plum.default.live.slide");
                liveSlideCache.putString(liveRoomId, slideStatus);
                // Passes shelvesStatus to the float window only while the shelves dialog is open,
                // together with the remaining reward time and text, so they can be shown again.
                if (shelvesDialog != null && shelvesDialog.isShowing()) {
                    FloatWindowManager.getInstance().show(playUrl, liveRoomId, LiveActivity.this, shelvesStatus, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
                    finish();
                } else {
                    FloatWindowManager.getInstance().show(playUrl, liveRoomId, LiveActivity.this, null, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
                    finish();
                }

            } else {
                // When getPlayState() is not 1 no float window is shown; the stream is stopped
                // before the destination opens.
                player.stop();
                finish();
            }

            if (action == 1) {
                openProductInfo(pid, vId, sId);
            } else if (action == 2) {
                jumpToCart();
            } else if (action == 4) {
                IntentRouter.openWebUrl(LiveActivity.this, targetUrl, true);
            }

            if (action == 5) {
                IntentRouter.openLiveCard(appContext, liveRoomId, "", "直播间寄卖弹窗");
            }
        }

    }

    /**
     * Every ten seconds reports to the server that the viewer is online, with the value 10; the
     * result is ignored.
     */
    private class PollTask extends TimerTask {

        @Override
        public void run() {
            HttpClient.api().reportOnline(liveRoomId, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubV2<String>() {
                        @Override
                        public void onFiled(NetException e) {

                        }

                        @Override
                        public void onSuccess(HttpResultV2<String> data) {

                        }
                    });
        }
    }

    /**
     * Central click handler for the views registered with this. Cases that return early report the
     * click to analytics themselves, and the rest fall through to the call after the switch.
     */
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An ended live is left at once; otherwise the close button behaves like back press's
            // last branch.
            case R.id.live_close: {
                if (liveEnded) {
                    clearSlideStatus();
                    leaveChatRoom();
                    finish();
                } else {
                    openProductAction("", "", "", 0);
                }
                break;
            }
            case R.id.live_more_btn: {
                LiveMoreDialog moreDialog = new LiveMoreDialog(this, new LiveMoreDialog.LiveMoreListener() {

                    @Override
                    public void onShareClick() {
                        shareRoom();
                    }

                    @Override
                    public void onReportClick() {
                        if (!UserSession.isLoggedIn()) {
                            requireLogin();
                            return;
                        }
                        reportView.setReportVisibility(View.VISIBLE);
                    }
                });
                moreDialog.show();
                break;
            }
            case R.id.vedio_share_btn: {
                shareRoom();
                break;
            }
            // Counts the tap locally and shows it at once, then broadcasts one like (cmd "4",
            // amount "1") to the chat group.
            case R.id.live_btn_zan: {
                AddLikeViewAnim();
                likeCount += 1;
                likeCountText.setVisibility(View.VISIBLE);
                likeCountText.setText(String.valueOf(likeCount));
                sendRoomCustomMsg("4", "1");
                break;
            }
            // The chat button and the quick-words arrow both open the input prefilled with the
            // room's quick words, after a login check.
            case R.id.rtmproom_chat_btn:
            case R.id.card_guide_shortcut_arrow: {
                if (UserSession.isLoggedIn()) {
                    sendQuickWords();
                } else {
                    requireLogin();
                }
                break;
            }
            case R.id.vedio_product_num: {
                refreshShelves();
                break;
            }
            case R.id.card_guide_tips_layout:
            // After a failed load or a ResetList push, the list is fetched again and the dialog
            // opens when it arrives; otherwise the cached list is shown.
            case R.id.live_shelves: {
                SensorsTracker.instance.trackBagClick(ROOM_ID, "直播页购物袋");
                if (shelvesLoadFailed) {
                    loadShelvesProducts(true);
                } else {
                    refreshShelves();
                }

                hasInteracted = true;
                break;
            }

            case R.id.card_justseen_layout: {
                // The card's tag holds the product set when it was shown. showType "5" opens the
                // shelves at that product and any other type opens its product page.
                ShelvesProductBean productBean = (ShelvesProductBean) v.getTag();
                if (productBean != null) {
                    if (TextUtils.equals(productBean.getShowType(), "5")) {
                        if (shelvesStatus == null) {
                            shelvesStatus = new ShelvesStatusBean();
                        }
                        shelvesStatus.setProductBean(productBean);
                        refreshShelves();
                    } else {
                        openProductAction(productBean.getPid(), productBean.getVfm(), productBean.getSid(), 1);
                        SensorsTracker.instance.trackProductCardClick("商品上架卡片", liveRoomId, productBean.getPid());
                    }
                }
                break;
            }
            case R.id.card_justseen_btn: {
                // For showType "5" the button asks the anchor to explain. Otherwise a "brandnew"
                // product opens its page and any other product is added to the cart and goes
                // straight to order creation.
                ShelvesProductBean productBean = (ShelvesProductBean) v.getTag();
                if (productBean != null) {
                    if (TextUtils.equals(productBean.getShowType(), "5")) {
                        SensorsTracker.instance.trackExplainRequest(ROOM_ID, "求讲解", "商品卡片", productBean.getPid());
                        requestExplain(productBean);
                    } else {
                        if (TextUtils.equals(productBean.getProductType(), "brandnew")) {
                            toProductInfo(productBean.getPid(), productBean.getVfm(), productBean.getSid());
                        } else {
                            addToCartAndOrder(productBean.getPid(), "live_onshelf_card_auto", productBean.getSid(), "live_onshelf_card");
                        }
                    }
                }
                break;
            }
            // Needs login; the same brandnew rule decides between the product page and add-to-cart
            // then order.
            case R.id.card_explain_btn: {
                if (!UserSession.isLoggedIn()) {
                    requireLogin();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (explainProduct != null) {
                    if (TextUtils.equals(explainProduct.getProductType(), "brandnew")) {
                        toProductInfo(explainProduct.getPid(), explainProduct.getVfm(), explainProduct.getSid());
                    } else {
                        addToCartAndOrder(explainProduct.getPid(), "live_explain_card_auto", explainProduct.getSid(), "live_explain_card");
                    }
                }

                break;
            }

            case R.id.card_explain_layout: {
                if (explainProduct != null) {
                    openProductAction(explainProduct.getPid(), explainProduct.getVfm(), explainProduct.getSid(), 1);
                    SensorsTracker.instance.trackProductCardClick("商品讲解卡片", liveRoomId, explainProduct.getPid());
                }
                break;
            }
            // The tags hold quick-word texts set by updateExplainCard case 3; tapping one sends
            // that text as a chat message.
            case R.id.card_guide_shortcut_text1:
            case R.id.card_guide_shortcut_text2: {
                if (UserSession.isLoggedIn()) {
                    sendMessage((String) v.getTag(), "");
                } else {
                    requireLogin();
                }
                break;
            }

            // Same rules as the just-seen button, but a successful explain request also hides the
            // guide card at once.
            case R.id.card_guide_btn: {
                ShelvesProductBean productBean = (ShelvesProductBean) v.getTag();
                if (productBean != null) {
                    if (TextUtils.equals(productBean.getShowType(), "5")) {
                        SensorsTracker.instance.trackExplainRequest(ROOM_ID, "求讲解", "商品卡片", productBean.getPid());
                        requestExplain(productBean);
                        hideCardDelayed(mainHandler, 0);
                    } else {
                        if (TextUtils.equals(productBean.getProductType(), "brandnew")) {
                            toProductInfo(productBean.getPid(), productBean.getVfm(), productBean.getSid());
                        } else {
                            addToCartAndOrder(productBean.getPid(), "live_explain_card_auto", productBean.getSid(), "live_explain_card");
                        }
                    }
                }
                break;
            }
            case R.id.card_guide_layout: {
                ShelvesProductBean productBean = (ShelvesProductBean) v.getTag();
                if (productBean != null) {
                    if (TextUtils.equals(productBean.getShowType(), "5")) {
                        if (shelvesStatus == null) {
                            shelvesStatus = new ShelvesStatusBean();
                        }
                        shelvesStatus.setProductBean(productBean);
                        refreshShelves();
                    } else {
                        SensorsTracker.instance.trackProductCardClick("商品讲解卡片", liveRoomId, productBean.getPid());
                        openProductAction(productBean.getPid(), productBean.getVfm(), productBean.getSid(), 1);
                    }
                }
                break;
            }
            case R.id.live_notice_close: {
                noticeLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.live_quan: {
                if (!UserSession.isLoggedIn()) {
                    requireLogin();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showVoucherDialog();
                break;
            }
            case R.id.live_guide: {
                liveGuide.setVisibility(View.GONE);
                break;
            }
            case R.id.live_guide2: {
                liveGuide2.setVisibility(View.GONE);
                break;
            }
            case R.id.voucher_layout_close: {
                voucherRoot.setVisibility(View.GONE);
                break;
            }
            default:

                break;
        }

        // Reports the click to the analytics SDK for every case that reaches the end of the
        // switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the cart with fixed source labels for the live room, an empty product id and "live" as
     * the source page.
     */
    private void jumpToCart() {
        CartRouterData cartRouterData = new CartRouterData();
        cartRouterData.setSourcePath("直播间");
        cartRouterData.setSourceSubPath("直播间商品列表-购物袋按钮");
        cartRouterData.setTrackId("直播间商品列表-购物袋按钮");
        cartRouterData.setProductId("");
        cartRouterData.setFromPage("live");
        IntentRouter.openCart(this, cartRouterData, null);
    }

    /**
     * Hides the guide card at once when its close button is tapped.
     */
    @SensorsDataInstrumented
    private void onGuideClick(Handler handler, View v) {
        hideCardDelayed(handler, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    // Shows or hides the guide arrow and keeps the guide card in sync with clear-screen mode
    private void setGuideVisible(final boolean show) {
        if (show) {
            guideArrow.setVisibility(View.VISIBLE);
            Optional.ofNullable(clearScreenHelper).ifPresent(this::addClearViews);
            // In clear mode the card and arrow are moved one screen width to the right, so they
            // start off screen like the other cleared overlays.
            if (isSlideMode()) {
                guideRoot.setTranslationX(ScreenUtils.getScreenWidth());
                guideArrow.setTranslationX(ScreenUtils.getScreenWidth());
            }
        } else {
            guideArrow.setVisibility(View.GONE);
            Optional.ofNullable(clearScreenHelper).ifPresent(this::removeClearViews);
        }
    }

    /**
     * Runs from a delayed post, so it checks isFinishing and a null view before hiding.
     */
    private void hideCardExplain() {
        if (!isFinishing() && explainLayout != null) {
            explainLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Delayed three-second hide for the new-shelf card; hideJustSeenCard does the same after ten
     * seconds for the just-seen card.
     */
    private void hideJustSeenCardAuto() {
        if (!isFinishing() && justSeenLayout != null) {
            justSeenLayout.setVisibility(View.GONE);
        }
    }

    private void hideJustSeenCard() {
        if (!isFinishing() && justSeenLayout != null) {
            justSeenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole guide card and takes it out of clear-screen handling; runs from delayed
     * posts, so it checks isFinishing.
     */
    private void hideGuideCard() {
        if (!isFinishing()) {
            if (guideRoot != null && guideArrow != null) {
                guideRoot.setVisibility(View.GONE);
                setGuideVisible(false);
            }
        }
    }

    /**
     * Opens login with a result; success rebuilds the IM session so chat runs under the logged-in
     * identity.
     */
    private void requireLogin() {
        LoginRouterData loginRouterData = new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT).build();
        LoginLauncher.launch(loginRouterData, this, new LoginCallback() {
            @Override
            public void onSuccess() {
                reloadAfterLogin();
            }
        });
    }

    public String getSlideStatus() {
        return slideStatus;
    }

    /**
     * The status bar style is set before super.onCreate. The view model is observed before any
     * fetch. initViews and collectViews run before initFromIntent, which uses liveTimeLayout,
     * discountCodeTimeView and reportView.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowUtil.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveroom);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        observeExplainData();
        appContext = this;
        // A shelves status passed by the caller makes loadShelvesProducts open the dialog at that
        // product as soon as the list loads.
        shelvesStatus = (ShelvesStatusBean) getIntent().getSerializableExtra(LiveActivity.LIVE_ROOM_SHELVE_BEAN);
        initViews();
        collectViews();
        // A new room visit starts with praiseFirst at "1", so its first like adds a chat line.
        praiseFirst = "1";
        initFromIntent();
        // Assigned after initFromIntent starts loadRoomInfo; this works because the callbacks that
        // use audioManager run later on the main thread.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        requestAudioFocus();
        loadShelvesProducts(shelvesStatus != null);
    }

    /**
     * Reads the extras, starts the optional watch-task countdown, builds trackParams, logs the
     * entry and loads the room. It then restores any reward countdown saved for this room.
     */
    private void initFromIntent() {
        liveRoomId = getIntent().getStringExtra(LIVE_ROOM_ID);
        liveProductId = getIntent().getStringExtra(LIVE_ROOM_PRO_ID);
        autoSendMsg = getIntent().getStringExtra(AUTO_SEND_IM_MSG);
        String trackId = getIntent().getStringExtra(LIVE_ROOM_TRACK_ID);
        liveSid = getIntent().getStringExtra(LIVE_ROOM_SID);
        String sourcePath = getIntent().getStringExtra("sourcePath");
        String sourceSubPath = getIntent().getStringExtra("sourceSubPath");
        String trackId2 = getIntent().getStringExtra("track_id");
        String pushId = getIntent().getStringExtra("push_id");
        taskType = getIntent().getStringExtra("type");
        String time = getIntent().getStringExtra("s");
        String sourcePageName = getIntent().getStringExtra(LIVE_ROOM_SOURCE_PAGE_NAME);
        String recallProductId = getIntent().getStringExtra(LIVE_ROOM_RECALL_PID);
        // The "s" extra is parsed as whole seconds. A non-numeric value throws
        // NumberFormatException, and an absent or empty one means no countdown.
        if (time != null && !TextUtils.isEmpty(time)) {
            taskSeconds = Integer.parseInt(time);
        } else {
            taskSeconds = 0;
        }

        // Only a "viewLive" task with a positive time shows the timer panel, ticking every 1000 ms
        // from zero delay.
        if (!TextUtils.isEmpty(taskType) && "viewLive".equals(taskType) && taskSeconds > 0) {
            liveTimeLayout.setVisibility(View.VISIBLE);
            scenarioTimer.schedule(new CountdownTask(), 0, 1000);
        }
        // Without a sid the track id extra is used alone; with one the string starts with both.
        // Example: track_id "t", sid "s1" and sourcePath "home" give
        // "track_id=t&sid=s1&sourcePath=home".
        if (TextUtils.isEmpty(liveSid)) {
            trackParams = trackId;
        } else {
            trackParams = "track_id=" + trackId2 + "&sid=" + liveSid;
        }

        if (!TextUtils.isEmpty(sourcePath)) {
            trackParams += "&sourcePath=" + sourcePath;
        }

        if (!TextUtils.isEmpty(sourceSubPath)) {
            trackParams += "&sourceSubPath=" + sourceSubPath;
        }
        if (!TextUtils.isEmpty(sourcePageName)) {
            trackParams += "&source_page_name=" + sourcePageName;
        }
        if (!TextUtils.isEmpty(recallProductId)) {
            trackParams += "&recallProductId=" + recallProductId;
        }

        taskId = getIntent().getStringExtra(LIVE_ROOM_TASK_ID);

        if (!TextUtils.isEmpty(sourcePath)) {
            SensorsTracker.instance.trackEntry(sourcePath, sourceSubPath, trackId2, pushId);
        }
        configPlayerSettings();
        // Without a network only the error state is shown and no room request is made.
        if (UserSession.isNetworkAvailable()) {
            loadRoomInfo();
        } else {
            netError();
        }
        long time1 = LiveCacheStore.getInstance().getTime(liveRoomId);
        String content = LiveCacheStore.getInstance().getContent(liveRoomId);
        // A saved reward time greater than zero resumes the countdown with its text. Saving 0 and
        // empty text afterwards consumes the saved value, so it is restored only once.
        if (time1 > 0) {
            discountCodeTimeView.setData(content, time1, (text, remain) -> {
                updateRewardCountdown(text, remain);
            });
            LiveCacheStore.getInstance().save(liveRoomId, 0, "");
        }
        reportView.setRoomId(liveRoomId);
    }

    /**
     * Changes the shared player configuration singleton; it must run before startPlayback calls
     * player.play.
     */
    private void configPlayerSettings() {
        PlayerConfig config = PlayerConfig.getInstance();
        config.autoPlay = true;
        config.bufferSeconds = 5;
        config.loop = true;
        config.decodeMode = 0;
    }

    /**
     * Requests share parameters for the room's web page and opens the share sheet only when a
     * share type comes back; does nothing before room info loads.
     */
    private void shareRoom() {
        if (roomBean == null) {
            return;
        }
        String shareUrl = AppEnvManager.getInstance().getWebHost() + "/live/room?room_id=" + roomBean.getRoomId();
        com.welmenex.retrofit.RetrofitClientManager.getApiService().shareParam(shareUrl, liveSid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<JsShareBean>() {
                    @Override
                    public void onSuccess(HttpResult<JsShareBean> data) {
                        if (data.isSuccess() && !TextUtils.isEmpty(data.getData().getType())) {
                            ShareHelper sh = new ShareHelper(LiveActivity.this, "live/view", false, true);
                            if (data.getData() != null && !TextUtils.isEmpty(data.getData().getType())) {
                                sh.share(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Rebuilds every entrance view from scratch each time, both on room load and on each Scenario
     * push. An empty or null list hides the entrance column.
     */
    private void showScenarioList(List<LiveMessageContentData.ScenarioConfig> scenarioConfigList) {
        if (scenarioConfigList != null && scenarioConfigList.size() > 0) {
            entranceLayout.setVisibility(View.VISIBLE);
            entranceLayout.removeAllViews();
            for (int i = 0; i < scenarioConfigList.size(); i++) {
                LiveMessageContentData.ScenarioConfig sc = scenarioConfigList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.scenario_item, null);
                ImageView img = (ImageView) view.findViewById(R.id.scenario_img);
                TextView time = (TextView) view.findViewById(R.id.scenario_time);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtils.dip2px(this, 60), DensityUtils.dip2px(this, 60));
                params.bottomMargin = DensityUtils.dip2px(this, 10);
                entranceLayout.addView(view, params);
                view.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Entries with jump mode "new_page" leave the room through action 4;
                        // others embed the URL as an H5 fragment inside the scenario overlay.
                        if (!TextUtils.isEmpty(sc.getTarget_url())) {
                            if (TextUtils.equals(sc.getJump_mode(), "new_page")) {
                                handleProductAction("", "", "", 4, sc.getTarget_url());
                            } else {
                                scenarioLayout.setVisibility(View.VISIBLE);
                                scenarioFragment = new H5Template();
                                scenarioFragment.setUrl(sc.getTarget_url());
                                scenarioFragment.setTitleVisible(true);
                                getSupportFragmentManager().beginTransaction().add(R.id.scenario_frame, scenarioFragment).commit();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }));
                // count_down is parsed as seconds, and a non-numeric value throws. Example: "90"
                // gives a 90000 ms timer that updates the label every second and switches to the
                // end image when it finishes.
                int countDown = Integer.parseInt(sc.getCount_down());
                if (countDown > 0) {
                    GlideImageLoader.loadImage(appContext, img, sc.getImg_url());
                    time.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        scenarioCountdown1 = new TimeCount(countDown * 1000, 1000, new TickListener() {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                time.setText(TimeFormatUtils.formatCountdown(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                time.setVisibility(View.GONE);
                                GlideImageLoader.loadImage(appContext, img, sc.getCountDownEndImgUrl());
                            }
                        });
                        scenarioCountdown1.start();
                    }
                    if (i == 1) {
                        scenarioCountdown2 = new TimeCount(countDown * 1000, 1000, new TickListener() {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                time.setText(TimeFormatUtils.formatCountdown(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                time.setVisibility(View.GONE);
                                GlideImageLoader.loadImage(appContext, img, sc.getCountDownEndImgUrl());
                            }
                        });
                        scenarioCountdown2.start();
                    }
                    if (i == 2) {
                        scenarioCountdown3 = new TimeCount(countDown * 1000, 1000, new TickListener() {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                time.setText(TimeFormatUtils.formatCountdown(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                time.setVisibility(View.GONE);
                                GlideImageLoader.loadImage(appContext, img, sc.getCountDownEndImgUrl());
                            }
                        });
                        scenarioCountdown3.start();
                    }
                } else {
                    time.setVisibility(View.GONE);
                    GlideImageLoader.loadImage(appContext, img, sc.getCountDownEndImgUrl());
                }
            }
        } else {
            entranceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the product inside the guide card with the shortcut row hidden, tags both the card and
     * its button with the product for onClick, and keeps the card out of clear-screen handling.
     */
    private void showGuideProductCard(ShelvesProductBean productBean) {
        showGuideIfNeeded();
        guideLayout.setVisibility(View.VISIBLE);
        shortcutLayout.setVisibility(View.GONE);
        setGuideVisible(false);
        GlideImageLoader.loadImage(LiveActivity.this, guideImage, productBean.getImg());
        guideName.setText(productBean.getPname());
        setPriceText(guidePrice, productBean.getSprice());
        guideLayout.setTag(productBean);
        guideButton.setTag(productBean);
        guideLayout.setOnClickListener(LiveActivity.this);
        guideButton.setOnClickListener(new DebouncedClickListener(LiveActivity.this));
        Animation anim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.live_product_anim);
        guideRoot.startAnimation(anim);
    }

    /**
     * Shows the explain card. With showType "4" it hides again after three seconds; other types
     * stay until a push hides them.
     */
    private void showExplainCard(ShelvesProductBean productBean) {
        if (productBean != null) {
            showGuideIfNeeded();
            explainLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedImage(LiveActivity.this, explainImage, 10, productBean.getImg());
            explainName.setText(productBean.getPname());
            setPriceText(explainPrice, productBean.getSprice());
            explainLayout.setOnClickListener(LiveActivity.this);
            explainButton.setOnClickListener(LiveActivity.this);
            Animation anim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.live_product_anim);
            explainLayout.startAnimation(anim);
            if (TextUtils.equals(productBean.getShowType(), "4")) {
                new Handler().postDelayed(this::hideCardExplain, 3000);
            }
        } else {
            explainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shared justSeen card in its just-seen form with an explain button and hides it
     * after ten seconds.
     */
    private void showJustSeenCard(ShelvesProductBean productBean) {
        if (productBean != null) {
            showGuideIfNeeded();
            justSeenLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedImage(LiveActivity.this, justSeenImage, 10, productBean.getImg());
            justSeenName.setText(productBean.getPname());
            setPriceText(justSeenPrice, productBean.getSprice());
            justSeenLayout.setTag(productBean);
            justSeenButton.setTag(productBean);
            justSeenLayout.setOnClickListener(LiveActivity.this);
            justSeenButton.setOnClickListener(LiveActivity.this);
            Handler handler = new Handler();
            Animation anim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.live_product_anim);
            justSeenLayout.startAnimation(anim);
            justSeenTitle.setText("刚看过");
            justSeenButton.setText("求讲解");
            handler.postDelayed(this::hideJustSeenCard, 10000);
        } else {
            justSeenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the justSeen card without a button listener, so only a tap on the card acts. Seckill
     * type "2" changes the title, and the card hides after three seconds.
     */
    private void showNewShelfCard(ShelvesProductBean productBean) {
        if (productBean != null) {
            showGuideIfNeeded();
            justSeenLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedImage(LiveActivity.this, justSeenImage, 10, productBean.getImg());
            justSeenName.setText(productBean.getPname());
            setPriceText(justSeenPrice, productBean.getSprice());
            justSeenLayout.setTag(productBean);
            justSeenLayout.setOnClickListener(LiveActivity.this);
            justSeenButton.setOnClickListener(null);//没有求讲解按钮，页面其它地方可以点击
            Handler handler = new Handler();
            Animation anim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.live_product_anim);
            justSeenLayout.startAnimation(anim);
            if (TextUtils.equals(productBean.getSeckillType(), "2")) {
                justSeenTitle.setText("秒杀开始");
            } else {
                justSeenTitle.setText("新上架");
            }
            handler.postDelayed(this::hideJustSeenCardAuto, 3000);
        } else {
            justSeenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The server assigns a serial number that is stored on the product before explain runs, so the
     * chat line can name the product by that number.
     */
    private void requestExplain(final ShelvesProductBean productBean) {
        if (productBean == null) {
            return;
        }
        HttpClient.api().addExplainActivity(liveRoomId, productBean.getPid())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<LiveAddActivityBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<LiveAddActivityBean> data) {
                        if (data != null && data.getData() != null && data.isSuccess()) {
                            productBean.setsNum(String.valueOf(data.getData().serial));
                            explain(productBean);
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Converts each product's relative seconds into absolute deadlines. Example: remaindTime 30 at
     * time T stores T + 30000 ms. With refresh set the dialog is shown with the new list.
     */
    private void loadShelvesProducts(final boolean refresh) {
        HttpClient.api().getShelvesList(liveRoomId, trackParams)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ShelvesProductListBean>() {
                    @Override
                    public void onSuccess(HttpResult<ShelvesProductListBean> data) {
                        shelvesLoadFailed = false;
                        shelvesList = data.getData();
                        for (ShelvesProductBean productBean : shelvesList.getList()) {
                            if (productBean.getRemaindTime() > 0) {
                                productBean.setRemaindDeadLine(System.currentTimeMillis() + productBean.getRemaindTime() * 1000L);
                            }
                            if (productBean.getSeckillTime() > 0) {
                                productBean.setSeckillTimeLine(System.currentTimeMillis() + productBean.getSeckillTime() * 1000L);
                            }
                        }
                        if (refresh) {
                            refreshShelves();
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        shelvesLoadFailed = true;
                    }
                });
    }

    /**
     * The only path into initImGroup, used both for the first join and after login. A failed
     * request leaves chat unjoined with no retry.
     */
    private void loadUserSig(String roomId) {
        HttpClient.api().getUserSig(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<UserSigBean>() {
                    @Override
                    public void onSuccess(HttpResult<UserSigBean> data) {
                        nickName = data.getData().getNickName();
                        userSig = data.getData().getSig();
                        userId = data.getData().getUserId();
                        chopHandsLevel = data.getData().getChopHandsLevel();
                        fansLevel = data.getData().getFansLevel();
                        liveInfoView.setFansLevel(fansLevel);
                        initImGroup();
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Fills the fans-level dialog only if one exists; the header click creates it just before
     * calling this.
     */
    private void loadFansLevel() {
        HttpClient.api().getFansLevel(liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<LiveFansLevelBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<LiveFansLevelBean> data) {
                        if (data.isSuccess() && fansLevelDialog != null) {
                            if (data.getData().getFollow_info() != null) {
                                SensorsTracker.instance.trackElement("亲密度弹窗", data.getData().getFollow_info().isFollowed() ? "已关注" : "关注主播并领取", "PopupView", liveRoomId);
                            }
                            fansLevelDialog.setData(data.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Creates the dialog once, with the live status known at that moment. Only after the list has
     * loaded does it update both count labels, pass the list and pending status, and clear
     * shelvesStatus.
     */
    private void refreshShelves() {
        if (shelvesDialog == null) {
            if (roomBean != null) {
                shelvesDialog = new ShelvesDialog(this, this, roomBean.getLiveStatus(), liveRoomId);
            } else {
                shelvesDialog = new ShelvesDialog(this, this, false, liveRoomId);
            }

        }
        if (shelvesList != null) {
            if (shelvesList.getCount() != null && !TextUtils.isEmpty(shelvesList.getCount())) {
                productNum.setText(shelvesList.getCount());
                videoProductNum.setText(shelvesList.getCount());
            }
            shelvesDialog.setData(shelvesList, shelvesStatus);
            shelvesStatus = null;
        }
    }

    /**
     * Orders the vouchers for the popup: the getAvailable entries first, with the first marked
     * position 1, or a placeholder with position 3 when there are none. Then the getMy entries,
     * the first marked position 2 and all marked list type 1.
     */
    private void showVoucherList(VoucherModelBean data) {
        List<VoucherListBean> productList = new ArrayList<>();
        List<VoucherListBean> used = data.getAvailable();
        List<VoucherListBean> unUsed = data.getMy();
        if (used == null) {
            used = new ArrayList<>();
        }

        if (unUsed == null) {
            unUsed = new ArrayList<>();
        }

        for (int i = 0; i < used.size(); i++) {
            if (i == 0) {
                used.get(i).setPosition(1);
            }
            productList.add(used.get(i));
        }

        if (used.size() == 0) {
            VoucherListBean voucherListBean = new VoucherListBean();
            voucherListBean.setPosition(3);
            productList.add(voucherListBean);
        }
        // Example: two available and one own voucher give [A1 (position 1), A2, M1 (position 2,
        // type 1)].
        for (int i = 0; i < unUsed.size(); i++) {
            if (i == 0) {
                unUsed.get(i).setPosition(2);
            }
            unUsed.get(i).setListType(1);
            productList.add(unUsed.get(i));
        }

        // Created once; a login completed from inside the popup reloads the vouchers through
        // showVoucherDialog.
        if (voucherPopup == null) {
            voucherPopup = new VoucherPopup(this, new LoginCallback() {
                @Override
                public void onSuccess() {
                    showVoucherDialog();
                }
            });
        }

        voucherPopup.setData(productList, view -> {
            onReceiveVoucher(data, view);
        });
    }

    /**
     * Claims the voucher only when the response includes a code. A successful claim reloads the
     * list so the popup shows the new state, and a failed one shows the server message.
     */
    @SensorsDataInstrumented
    private void onReceiveVoucher(VoucherModelBean data, View view) {
        if (data.getParam() != null && !TextUtils.isEmpty(data.getParam().getCode())) {
            HttpClient.api().receiveVoucher(data.getParam().getCode(), data.getParam().getScene())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSub<String>() {
                        @Override
                        public void onSuccess(HttpResult<String> data1) {
                            if (data1.isSuccess()) {
                                showVoucherDialog();
                            } else {
                                ToastUtils.show(data1.getMessage());
                            }
                        }

                        @Override
                        public void onFiled(NetException e) {

                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logs the voucher view to analytics, then fetches and shows the room's vouchers; a failed
     * request shows nothing.
     */
    private void showVoucherDialog() {
        SensorsTracker.instance.trackVoucherView("直播间优惠券", liveRoomId);
        HttpClient.api().getVoucherList(liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<VoucherModelBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<VoucherModelBean> data) {
                        showVoucherList(data.getData());
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    private void hideJoinTip() {
        joinTip.setVisibility(View.GONE);
    }

    /**
     * Fades the top of the chat list. onDraw opens an off-screen layer before the rows are drawn,
     * and onDrawOver masks it with a gradient using DST_IN, which keeps each pixel's alpha scaled
     * by the gradient.
     */
    public void doTopGradualEffect() {
        if (chatListView == null) {
            return;
        }
        final Paint paint = new Paint();
        Xfermode xModeIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // The shared paint carries DST_IN both into the saveLayer call and for the mask rectangle;
        // onDrawOver clears it before restoring.
        paint.setXfermode(xModeIn);
        //渐变
        LinearGradient backGradient = new LinearGradient(
                0, 0, 0, 100, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        chatListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                layerSaveCount = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                paint.setXfermode(xModeIn);
                paint.setShader(backGradient);
                c.drawRect(0, 0, parent.getRight(), 200, paint);
                // The xfermode is cleared before restoreToCount, so the masked layer is composited
                // back with the paint's default mode.
                paint.setXfermode(null);
                c.restoreToCount(layerSaveCount);
            }
        });
    }

    /**
     * Runs on the Timer thread and does its work on the UI thread. Example with taskSeconds 3:
     * shows 3S, 2S, 1S, then the done text and a report at 0, then hides the panel at -1 and
     * cancels itself; the Timer is cancelled in onDestroy.
     */
    class CountdownTask extends TimerTask {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (appContext == null) return;
            runOnUiThread(() -> {
                if (taskSeconds == 0) {
                    liveTimeText.setText("已完成");
                    liveTimeContent.setVisibility(View.GONE);
                    taskSeconds--;
                    reportTypeStatus(taskType);
                } else if (taskSeconds == -1) {
                    liveTimeLayout.setVisibility(View.GONE);
                    cancel();
                } else {
                    liveTimeText.setText(taskSeconds + "S");
                    taskSeconds--;
                }
            });
        }
    }

    /**
     * Reports completion of the intent's task type once the countdown reaches zero; the result is
     * ignored.
     */
    private void reportTypeStatus(String type) {
        HttpClient.api().reportTypeStatus(type)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {

                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> data) {

                    }
                });
    }

    /**
     * Loads the room and sets up the screen from it. A live room gets chat, vertical paging and
     * clear mode; a replay gets the bottom bar. Both then start playback, scenarios, the anchor
     * badge and the follow countdown.
     */
    private void loadRoomInfo() {
        HttpClient.api().getRoomInfo(liveRoomId, trackParams, liveProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<LiveRoomBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(HttpResult<LiveRoomBean> data) {
                        if (data.isSuccess()) {
                            // Requested first so the explain view fills in while the rest of the
                            // screen is built.
                            viewModel.fetchExplainTileInfo(liveRoomId);
                            roomBean = data.getData();
                            ROOM_ID = roomBean.getRoomId();
                            shelvesButton.setVisibility(roomBean == null ? View.GONE : View.VISIBLE);
                            liveInfoView.setData(roomBean);

                            showSafeguardImage(roomBean.getSafeguardImage(), safeguardImage);
                            loadActivityImage(roomBean.getActivityImage(), activityImage);
                            updateFollowStatus(roomBean.getIsFollowed());
                            likeCount = roomBean.getThumbsUpCount();
                            if (likeCount > 0) {
                                likeCountText.setVisibility(View.VISIBLE);
                                likeCountText.setText(String.valueOf(likeCount));
                            } else {
                                likeCountText.setVisibility(View.GONE);
                            }
                            // Only a live room gets the first-visit guide, vertical paging, chat
                            // and clear mode.
                            if (roomBean.getLiveStatus()) {

                                if (!UserSession.isLiveGuideShown()) {
                                    liveGuide.setVisibility(View.VISIBLE);
                                    UserSession.markLiveGuideShown();
                                }
                                // A non-empty previous or next room id enables the swipe in that
                                // direction; a swipe calls switchRoom with that id.
                                LiveRoomBean.PageInfo pageInfo = roomBean.getPageInfo();
                                if (pageInfo != null) {
                                    verticalPagerLayout.setRefreshAble(!TextUtils.isEmpty(pageInfo.getPre()));
                                    verticalPagerLayout.setLoadmoreAble(!TextUtils.isEmpty(pageInfo.getNext()));
                                    verticalPagerLayout.setRefreshListenner(() -> prevRoom(pageInfo));
                                    verticalPagerLayout.setLoadMoreListenner(() -> nextRoom(pageInfo));
                                }

                                bottomLayout.setVisibility(View.GONE);
                                loadUserSig(roomBean.getRoomId());
                                PrefsHelper liveSlideCache = new PrefsHelper(
                                        "com.plum.default.live.slide");
                                // Restores the slide mode stored for this room, "0" by default.
                                // All overlay views are registered with the helper, and the
                                // cleared mode is applied only when the stored value is "1".
                                slideStatus = liveSlideCache.getString(liveRoomId, "0");
                                clearScreenHelper.hideViews(joinHandlerList.toArray(new View[0]));
                                if (slideStatus.equals("1")) {
                                    clearScreenHelper.enable(LiveActivity.this);
                                }
                            } else {
                                // A replay shows no chat, shows the bottom bar and turns
                                // clear-screen swiping off.
                                imLayout.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.VISIBLE);
                                clearScreenHelper.disable();
                            }

                            productNum.setText("" + roomBean.getShelvesProductCount());
                            videoProductNum.setText("" + roomBean.getShelvesProductCount());
                            // Maps the product's showType onto the guide card: "1" and "4" show it
                            // as explaining (type 1) and remember it as explainProduct, "2" hides
                            // the explain card, "3" shows the new-shelf card, and "5" shows it as
                            // just seen (type 0). No product gives the welcome card (type 2).
                            if (roomBean.getLiveProduct() != null) {
                                if (TextUtils.equals(roomBean.getLiveProduct().getShowType(), "1")) {
                                    explainProduct = roomBean.getLiveProduct();
                                    updateExplainCard(explainProduct, 1);
                                } else if (TextUtils.equals(roomBean.getLiveProduct().getShowType(), "2")) {
                                    explainLayout.setVisibility(View.GONE);
                                } else if (TextUtils.equals(roomBean.getLiveProduct().getShowType(), "3")) {
                                    showNewShelfCard(roomBean.getLiveProduct());
                                } else if (TextUtils.equals(roomBean.getLiveProduct().getShowType(), "4")) {
                                    explainProduct = roomBean.getLiveProduct();
                                    updateExplainCard(explainProduct, 1);
                                } else if (TextUtils.equals(roomBean.getLiveProduct().getShowType(), "5")) {
                                    updateExplainCard(roomBean.getLiveProduct(), 0);
                                }
                            } else {
                                updateExplainCard(null, 2);
                            }
                            streamList = data.getData().getPlayUrls();
                            startPlayback();
                            showScenarioList(data.getData().getScenarioConfig());
                            showAnchorConfig(roomBean.anchorConfig);
                            startFollowCountdown();
                            // One minute later, if the user has neither chatted nor opened the
                            // shelves, the expounding status decides which nudge card appears.
                            new Handler().postDelayed(() -> {
                                if (!isFinishing() && !hasInteracted) {
                                    checkExpounding(liveRoomId);
                                }
                            }, 1000 * 60);
                        } else {
                            // A failed response shows the server message, then finishes after 1.5
                            // seconds and posts a refresh event for the listing screens.
                            ToastUtils.show(data.getMessage());
                            playEndTips.postDelayed(() -> {
                                finish();
                                EventBusUtil.post(new EventLiveRefresh());
                            }, 1500);
                            if (roomBean != null) {
                                roomBean.setLiveStatus(false);
                            }
                        }

                        // Runs after both success and failure; any task id passed in shows the
                        // browsing-task panel.
                        if (!TextUtils.isEmpty(taskId)) {
                            LinearLayout layout = findViewById(R.id.task_layout);
                            ProgressBar progress = findViewById(R.id.task_progress);
                            TextView text = findViewById(R.id.task_time);
                            layout.setVisibility(View.VISIBLE);
                            // Counts 11000 ms in 1000 ms ticks. Example: a tick with 7400 ms left
                            // gives time 7, showing the seven-second label with progress 3 of 10;
                            // a tick under one second shows the done text with full progress.
                            taskCountdown = new TimeCount(11000, 1000, new TickListener() {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    int time = (int) (millisUntilFinished / 1000);
                                    if (time >= 1) {
                                        text.setText("浏览" + time + "s完成");
                                        progress.setProgress(10 - time);

                                    } else {

                                        text.setText("已完成");
                                        progress.setProgress(10);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    layout.setVisibility(View.GONE);

                                    // The task is reported finished only when the timer ends.
                                    // onDestroy only cancels it, so leaving early reports nothing.
                                    HttpClient.api().finishTask(taskId)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new ResultSub<String>() {
                                                @Override
                                                public void onSuccess(HttpResult<String> data) {
                                                }

                                                @Override
                                                public void onFiled(NetException e) {

                                                }
                                            });
                                }
                            });
                            taskCountdown.start();
                        }
                    }

                    // Swiping down opens the previous room and swiping up the next, both through
                    // switchRoom.
                    private void prevRoom(LiveRoomBean.PageInfo pageInfo) {
                        switchRoom(pageInfo.getPre());
                    }

                    private void nextRoom(LiveRoomBean.PageInfo pageInfo) {
                        switchRoom(pageInfo.getNext());
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    /**
     * Sends the like total with the tracking query; leaveChatRoom calls it each time it tears down
     * an IM session.
     */
    private void reportWatchTime() {
        HttpClient.api().reportWatchTime(liveRoomId, String.valueOf(likeCount), trackParams)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccess(HttpResult<String> data) {

                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Leaves the room with the given action and no target URL, so only actions 0, 1, 2 and 5 open
     * a destination.
     */
    private void openProductAction(String pid, String vid, String sid, int i) {
        handleProductAction(pid, vid, sid, i, "");
    }

    /**
     * Shows the input with the room's quick words, or with an empty list before room info loads.
     */
    private void sendQuickWords() {
        sendMessageView.showInput();
        List<String> wordList = Optional.ofNullable(roomBean)
                .map(LiveRoomBean::getMessageList)
                .orElse(new ArrayList<>());
        sendMessageView.setQuickWords(wordList);
    }

    /**
     * Opens the product page, passing the live room id so the product page knows which room it
     * came from.
     */
    private void openProductInfo(final String pid, final String vid, final String sid) {
        ProductInfoRouterData productInfoRouterData = new ProductInfoRouterData();
        productInfoRouterData.setProductId(pid);
        productInfoRouterData.setVfm(vid);
        productInfoRouterData.setSid(sid);
        productInfoRouterData.setFromLiveRoomId(liveRoomId);
        IntentRouter.openProductInfo(this, productInfoRouterData, 0);
    }

    /**
     * Needs login. It adds the product to the cart, then requests an order id for it, with the id
     * wrapped in brackets (for example "[123]"), and opens the order-creation route. An empty pid
     * stops after the cart add.
     */
    private void addToCartAndOrder(final String pid, final String addFrom, final String sid, final String sourceSubPath) {
        if (!UserSession.isLoggedIn()) {
            requireLogin();
            return;
        }
        com.welmenex.retrofit.RetrofitClientManager.getApiService().cartAdd(pid, "2", addFrom, sid, liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<CartAddBean>() {
                    @Override
                    public void onSuccess(HttpResult<CartAddBean> data) {
                        if (data.isSuccess()) {
                            if (TextUtils.isEmpty(pid)) return;
                            EventBusUtil.post(EventAddCart.create(pid));
                            com.welmenex.retrofit.RetrofitClientManager.getApiService().productinfoOrderId("[" + pid + "]",
                                            "2", "", "", "",
                                            "", sourceSubPath, sid)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new ResultSub<ProductinfoOrderIdBean>() {
                                        @Override
                                        public void onSuccess(HttpResult<ProductinfoOrderIdBean> data) {
                                            String route;
                                            route = "/order/create?id=" + data.getData().getOrderid() + "&from=cart&showtitle=0";
                                            IntentRouter.openRoute(LiveActivity.this, route);
                                        }

                                        @Override
                                        public void onFiled(NetException e) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Calls AppOpsManager.checkOp through reflection with the calling uid and package name. Below
     * API 19, or when the reflective call throws, it reports the operation as allowed.
     */
    private boolean checkAppOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int result = (int) method.invoke(opsManager, op, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                Log.getStackTraceString(e);
                return true;
            }
        }
        return true;
    }

    /**
     * The shelves dialog reports its current position here, so the float window or the next
     * refreshShelves can reopen it there.
     */
    @Override
    public void scrollData(ShelvesStatusBean data) {
        shelvesStatus = data;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A notice that was on screen is replayed on return, but only while its text is still set;
        // the out-animation clears it.
        if (noticeShown && noticeLayout != null && !TextUtils.isEmpty(noticeText)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeLayout.setBackgroundResource(R.drawable.live_notice_layout_bg);
            noticeLayout.startAnimation(noticeInAnim);
        }
        // Resumes playback only when getPlayState() is 1.
        if (player.getPlayState() == 1) {
            player.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shelves dialog does not survive a pause; scrollData has already saved its position.
        if (shelvesDialog != null && shelvesDialog.isShowing()) {
            shelvesDialog.dismiss();
        }
    }

    @Override
    public void showLiveRecallDialog(@org.jetbrains.annotations.NotNull EventSocketLiveNotice eventSocketLiveNotice) {
        // The isShowed flag stops one notice from appearing twice. A notice for this room goes to
        // the LiveDataBus channel; one for another room is shown as a recall view.
        if (eventSocketLiveNotice.isShowed()) {
            return;
        }
        if (TextUtils.equals(eventSocketLiveNotice.getLive_room_id(), liveRoomId)) {
            eventSocketLiveNotice.setShowed(true);
            LiveDataBus.getInstance().with("live_kubo_recall_dialog").setValue(eventSocketLiveNotice);
        } else {
            addLiveRecallView(eventSocketLiveNotice);
        }
    }

    @Override
    public void showNoticeDialog(@NonNull EventSocketLiveNotice roomTip) {
        if (roomTip.isShowed()) {
            return;
        }
        // A notice for this room is posted to the live_explain_notice channel; one for another
        // room opens an ExplainDialog here.
        if (TextUtils.equals(roomTip.getLive_room_id(), liveRoomId)) {
            roomTip.setShowed(true);
            LiveDataBus.getInstance().with("live_explain_notice").setValue(roomTip);
        } else {
            expalinDialog = new ExplainDialog(this, roomTip);
            expalinDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // leaveChatRoom runs first, so watch time is reported before the timers and player are
        // torn down.
        super.onDestroy();
        leaveChatRoom();
        ROOM_ID = "";

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        // Timers are cancelled and then finished by hand, so each end state, such as hiding views,
        // is still applied. The browsing task's timer is only cancelled: leaving early reports
        // nothing.
        if (followCountdown != null) {
            followCountdown.cancel();
            followCountdown.onFinish();
            followCountdown = null;
        }

        if (taskCountdown != null) {
            taskCountdown.cancel();
            taskCountdown = null;
        }

        if (voucherCountdown != null) {
            voucherCountdown.cancel();
            voucherCountdown.onFinish();
            voucherCountdown = null;
        }
        if (scenarioCountdown1 != null) {
            scenarioCountdown1.cancel();
            scenarioCountdown1.onFinish();
            scenarioCountdown1 = null;
        }
        if (scenarioCountdown2 != null) {
            scenarioCountdown2.cancel();
            scenarioCountdown2.onFinish();
            scenarioCountdown2 = null;
        }
        if (scenarioCountdown3 != null) {
            scenarioCountdown3.cancel();
            scenarioCountdown3.onFinish();
            scenarioCountdown3 = null;
        }

        if (scenarioTimer != null) {
            scenarioTimer.cancel();
            scenarioTimer = null;
        }

        // The player is released, then stopped unless getPlayMode() returns 3.
        player.release();
        if (player.getPlayMode() != 3) {
            player.stop();
        }
        LiveStateManager.getInstance().setListener(null);
        audioManager.abandonAudioFocus(afChangeListener);
        // While the float window is showing, the join time is kept for it; otherwise the watch
        // duration is reported once and cleared.
        if (!FloatWindowManager.getInstance().isShowing && 0 != joinTime) {
            SensorsTracker.instance.trackWatchDuration(joinTime, liveRoomId);
            joinTime = 0;
        }
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    @Override
    public void onDebugLog(String log) {
    }

    /**
     * Handles server pushes by command type. Viewer counts, product cards, shelves badge, notice
     * bar, popups, VIP join view and scenario entrances each have their own branch; unknown types
     * are ignored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPusherChanged(LiveMessageBean liveMessageBean) {
        // Each join adds one viewer; the label shows the count followed by the room's count-text
        // suffix.
        if (liveMessageBean.getCmdType().equals("UserJoin")) {
            roomBean.setViewCount(roomBean.getViewCount() + 1);
            liveInfoView.setViewCount(roomBean.getViewCount() + roomBean.getViewCountText());
            if (liveMessageBean.getShouldShow() == 1) {
                // A tip already on screen only gets new text and no new hide timer. A hidden tip
                // is shown, slides in unless clear mode is on, and hides after three seconds.
                if (joinTip.getVisibility() == View.VISIBLE) {
                    if (liveMessageBean.getContentData() != null) {
                        bindUserBadgeText(joinTip,
                                liveMessageBean.getContentData().getChopHandsLevel(),
                                liveMessageBean.getContentData().getFansLevel(),
                                liveMessageBean.getContentData().getTxtName(),
                                liveMessageBean.getContentData().getTxtRight(),
                                "#FFFFFF");
                        joinTip.setBackgroundResource(R.drawable.shape_live_jointv_bg);

                    }
                } else {
                    joinTip.setVisibility(View.VISIBLE);
                    if (liveMessageBean.getContentData() != null) {
                        bindUserBadgeText(joinTip,
                                liveMessageBean.getContentData().getChopHandsLevel(),
                                liveMessageBean.getContentData().getFansLevel(),
                                liveMessageBean.getContentData().getTxtName(),
                                liveMessageBean.getContentData().getTxtRight(),
                                "#FFFFFF");
                        joinTip.setBackgroundResource(R.drawable.shape_live_jointv_bg);
                    }
                    if (!isSlideMode()) {
                        Animation animation = AnimationUtils.loadAnimation(LiveActivity.this,
                                R.anim.slide_left_in);
                        joinTip.setAnimation(animation);

                    }
                    joinTip.postDelayed(this::hideJoinTip, 3000);
                }
            }

        } else if (liveMessageBean.getCmdType().equals("UserLeft")) {
            // Leaves never take the count below 1. Example: a count of 1 stays 1 and a count of 5
            // becomes 4.
            if (roomBean.getViewCount() - 1 < 1) {
                roomBean.setViewCount(1);
            } else {
                roomBean.setViewCount(roomBean.getViewCount() - 1);
            }
            liveInfoView.setViewCount(roomBean.getViewCount() + roomBean.getViewCountText());
        } else if (liveMessageBean.getCmdType().equals("ProductChange")) {
            if (liveMessageBean.getProduct() == null) {
                return;
            }
            // Relative seconds become absolute deadlines, and zero or less resets the deadline to
            // 0, so the dialog never keeps a timer from an older push.
            if (liveMessageBean.getProduct().getRemaindTime() > 0) {
                liveMessageBean.getProduct().setRemaindDeadLine(System.currentTimeMillis() + liveMessageBean.getProduct().getRemaindTime() * 1000L);
            } else {
                liveMessageBean.getProduct().setRemaindDeadLine(0L);
            }
            if (liveMessageBean.getProduct().getSeckillTime() > 0) {
                liveMessageBean.getProduct().setSeckillTimeLine(System.currentTimeMillis() + liveMessageBean.getProduct().getSeckillTime() * 1000L);
            } else {
                liveMessageBean.getProduct().setSeckillTimeLine(0L);
            }

            if (shelvesDialog != null) {
                shelvesDialog.updateProduct(liveMessageBean.getProduct());
            }
            // Same showType mapping as at room load, except that these branches show the explain
            // card, new-shelf card or just-seen card directly instead of the guide card.
            if (TextUtils.equals(liveMessageBean.getProduct().getShowType(), "1")) {
                explainProduct = liveMessageBean.getProduct();
                showExplainCard(explainProduct);
            } else if (TextUtils.equals(liveMessageBean.getProduct().getShowType(), "2")) {
                explainLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(liveMessageBean.getProduct().getShowType(), "3")) {
                showNewShelfCard(liveMessageBean.getProduct());
            } else if (TextUtils.equals(liveMessageBean.getProduct().getShowType(), "4")) {
                explainProduct = liveMessageBean.getProduct();
                showExplainCard(explainProduct);
            } else if (TextUtils.equals(liveMessageBean.getProduct().getShowType(), "5")) {
                showJustSeenCard(liveMessageBean.getProduct());
            }
        } else if (liveMessageBean.getCmdType().equals("ResetList")) {
            // Updates only the shelves badge, and marks the list stale so the next shelves click
            // reloads it.
            if (!TextUtils.isEmpty(liveMessageBean.getBadge())) {
                productNum.setText("" + liveMessageBean.getBadge());
            }
            shelvesLoadFailed = true;
        } else if (liveMessageBean.getCmdType().equals("NoticeTips")) {
            // Tag "1" builds three segments (first text, user name, last text) on the newer
            // background; any other tag uses plain text. The text itself is set when the
            // in-animation ends.
            noticeText = "";
            noticeLines.clear();
            if (TextUtils.equals("1", liveMessageBean.getContentData().getTag())) {
                noticeLines.add(liveMessageBean.getContentData().getMdata().getFirstTxt() + " ");
                noticeLines.add(liveMessageBean.getContentData().getMdata().getUserName() + " ");
                noticeLines.add(liveMessageBean.getContentData().getMdata().getLastTxt());
                noticeLayout.setVisibility(View.VISIBLE);
                noticeLayout.setBackgroundResource(R.drawable.live_notice_layout_bg_new);
                noticeLayout.startAnimation(noticeInAnim);
            } else {
                noticeText = liveMessageBean.getContentData().getTxt();
                noticeLayout.setVisibility(View.VISIBLE);
                noticeLayout.setBackgroundResource(R.drawable.live_notice_layout_bg);
                noticeLayout.startAnimation(noticeInAnim);
            }
        } else if (liveMessageBean.getCmdType().equals("FollowMsg")) {
            showFollowPopup(liveMessageBean.getContentData());
        } else if (liveMessageBean.getCmdType().equals("Banner")) {
            // Banner and voucher popups are skipped while a first-visit guide overlay is visible;
            // the voucher kinds are also skipped in clear mode.
            if (isGuideShowing()) return;
            new BannerDialog(this, liveMessageBean.getContentData());
        } else if (liveMessageBean.getCmdType().equals("Voucher")) {
            if (isGuideShowing()) return;
            if (!TextUtils.equals("1", slideStatus)) {
                new VoucherDialog(this, liveMessageBean.getContentData());
            }
        } else if (liveMessageBean.getCmdType().equals("GroupVoucher")) {
            if (isGuideShowing()) return;
            if (!TextUtils.equals("1", slideStatus)) {
                new GroupVoucherDialog(this, liveMessageBean.getContentData());
            }
        } else if (liveMessageBean.getCmdType().equals("UserJoinVip")) {
            if (liveMessageBean.getShouldShow() == 1) {
                vipJoinView.setData(liveMessageBean);
            }
        } else if (liveMessageBean.getCmdType().equals("Scenario")) {
            showScenarioList(liveMessageBean.getContentData().getScenarioConfig());
        }
    }

    /**
     * Shows the follow popup only in the default screen mode, while no guide overlay is visible
     * and the viewer does not yet follow the anchor.
     */
    private void showFollowPopup(LiveMessageContentData liveMessageContentData) {
        if (isGuideShowing()) {
            return;
        }
        if (!TextUtils.equals("1", slideStatus) && liveInfoView.getFollowStatus().equals("0")) {
            SensorsTracker.instance.trackElement("关注主播和优惠券弹窗", "关注主播", "PopupView", liveRoomId);
            new FollowPopupDialog(this, liveMessageContentData, this::onFollowFromPopup);
        }

    }

    /**
     * The popup reports the new follow value, which is then applied to the room, dialog and
     * header.
     */
    private void onFollowFromPopup(String isFollowed) {
        SensorsTracker.instance.trackElement("关注主播和优惠券弹窗", "关注主播", "ElementClick", liveRoomId);
        updateFollowStatus(isFollowed);
    }

    /**
     * A follow button in a chat line only follows; when already following it just shows a toast.
     */
    @SensorsDataInstrumented
    private void onFollowClick(View v) {
        if (liveInfoView.getFollowStatus().equals("0")) {
            if (UserSession.isLoggedIn()) {
                followOrUnfollow("1", "chat");
            } else {
                requireLogin();
            }
        } else {
            ToastUtils.show("已关注");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Adds the room's rule text as a centred chat line stamped with the current time; rooms with
     * empty rules add nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRules() {
        if (!TextUtils.isEmpty(roomBean.getRule())) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            chatMessages.add(new TextChatMsg("平台规则", dateFormat.format(new Date()), roomBean.getRule(), TextChatMsg.Aligment.CENTER, "", ""));
            chatAdapter.setData(chatMessages);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGroupTextMessage(String server_imgroup_id, String sendUserID, String name, String avatar, String text_content, String chopHandsLevel, String fansLevel) {
        appendChatMessage(name, text_content, TextChatMsg.Aligment.LEFT, chopHandsLevel, fansLevel);
    }

    @Override
    public void onHistoryMessage(String groupID, String senderID, String userName, String headPic, String textContent, String userLevel, String fansLevel) {
        appendHistoryMessage(userName, textContent, TextChatMsg.Aligment.LEFT, chopHandsLevel, fansLevel);
    }

    /**
     * Inserts at index min(1, size), so the first line stays on top. Example: [R] plus h1 gives
     * [R, h1], then plus h2 gives [R, h2, h1]. The pending automatic message is sent after the
     * first insert only, because sending empties it.
     */
    private void appendHistoryMessage(final String sender, final String message, final TextChatMsg.Aligment aligment, String chopHandsLevel, String fansLevel) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                //更新数据
                chatMessages.add(Math.min(1, chatMessages.size()), new TextChatMsg(sender, dateFormat.format(new Date()), message, aligment, chopHandsLevel, fansLevel));
                chatAdapter.notifyDataSetChanged();
                //滚动到最下方
                chatListView.post(new Runnable() {
                    @Override
                    public void run() {
                        chatListView.smoothScrollToPosition(chatMessages.size() - 1);
                    }
                });
                sendPendingAutoMessage("加载历史信息记录完毕");
            }
        });
    }

    /**
     * Parses the custom JSON and dispatches on cmd: "4" adds likes, "6" shows a purchase tip, "7"
     * adds a follow line, "9" adds a text line and "10" updates the explain view.
     */
    @Override
    public void onGroupCustomMessage(String server_imgroup_id, String identifier, String text_content) {
        CustomMessage customMessage = new Gson().fromJson(text_content, CustomMessage.class);
        if (customMessage.cmd.equals("4")) {
            AddLikeViewAnim();
            // Adds the like amount carried in msg, parsed as an integer. A sender flagged as a
            // first-time liker also gets a chat line saying they liked the room.
            likeCount += Integer.parseInt(customMessage.msg);
            if (likeCount > 0) {
                likeCountText.setVisibility(View.VISIBLE);
                likeCountText.setText(String.valueOf(likeCount));
                if (customMessage.isPraiseFirst != null && customMessage.isPraiseFirst.equals("1")) {
                    appendChatMessage(customMessage.userName, "给直播间点赞", TextChatMsg.Aligment.LEFT, customMessage.chopHandsLevel, customMessage.fansLevel);
                }
            } else {
                likeCountText.setVisibility(View.GONE);
            }
        } else if (customMessage.cmd.equals("6")) {
            setUserBuy(customMessage);
        } else if (customMessage.cmd.equals("7")) {
            // The follow line's button state depends on whether this viewer already follows the
            // anchor.
            if (liveInfoView.getFollowStatus().equals("0")) {
                appendFollowMessage(customMessage.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, false, customMessage.chopHandsLevel, customMessage.fansLevel);
            } else {
                appendFollowMessage(customMessage.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, true, customMessage.chopHandsLevel, customMessage.fansLevel);
            }
        } else if (TextUtils.equals(customMessage.cmd, "9")) {
            appendChatMessage(customMessage.userName, customMessage.msg,
                    TextChatMsg.Aligment.LEFT, customMessage.chopHandsLevel, customMessage.fansLevel);
        } else if (TextUtils.equals(customMessage.cmd, "10")) {
            ImLiveUserExplainMessage data = GsonUtils.fromJson(text_content, ImLiveUserExplainMessage.class);
            userExplainView.onReceivedImMessage(data);
        }
    }

    /**
     * Posts to the UI thread because IM callbacks call it. The scroll to the last row is posted
     * again so it runs after the adapter has laid out the new row.
     */
    private void appendChatMessage(final String sender, final String msg, final TextChatMsg.Aligment aligment, String chopHandsLevel, String fansLevel) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                //更新数据
                chatMessages.add(new TextChatMsg(sender, dateFormat.format(new Date()), msg, aligment, chopHandsLevel, fansLevel));
                chatAdapter.notifyDataSetChanged();
                //滚动到最下方
                chatListView.post(new Runnable() {
                    @Override
                    public void run() {
                        chatListView.smoothScrollToPosition(chatMessages.size() - 1);
                    }
                });
            }
        });
    }

    private void appendFollowMessage(final String sender, final String msg, final TextChatMsg.Aligment aligment, final boolean isFollow, String chopHandsLevel, String fansLevel) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                //更新数据
                chatMessages.add(new TextChatMsg(sender, dateFormat.format(new Date()), msg, aligment, isFollow, chopHandsLevel, fansLevel));
                chatAdapter.notifyDataSetChanged();
                //滚动到最下方
                chatListView.post(new Runnable() {
                    @Override
                    public void run() {
                        chatListView.smoothScrollToPosition(chatMessages.size() - 1);
                    }
                });
            }
        });
    }

    /**
     * Skipped after a login reload. Otherwise it asks the IM manager to add the rules line, then
     * loads history two seconds later so the rules line is first in the list.
     */
    public void getMessageHistory() {
        if (reloadedAfterLogin) {
            return;
        }
        if (roomBean != null && imMessageMgr != null) {
            imMessageMgr.setOnRules();
            new Handler().postDelayed(this::loadMessageHistory, 2000);
        }

    }

    /**
     * Posts five like views at 0, 300, 600, 900 and 1200 ms, giving a short burst.
     */
    public void AddLikeViewAnim() {
        Handler handler = new Handler();
        for (int i = 0; i < 5; i++) {
            int delayMills = i * 300;
            handler.postDelayed(this::startLikeAnimation, delayMills);
        }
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
    public void onGroupDestroyed(String groupID) {
    }

    /**
     * Wires the notice bar: the in-animation starts scrolling the text when it ends, the
     * scroll-stop listener starts the out-animation, and the out-animation clears the text and
     * hides the bar.
     */
    public void setUpNotice() {
        noticeShown = false;
        noticeContent.setSpeed(1);
        noticeContent.setStopListener(this::onNoticeScrollStop);
        noticeInAnim = AnimationUtils.loadAnimation(this, R.anim.live_notice_in);
        noticeOutAnim = AnimationUtils.loadAnimation(this, R.anim.live_notice_out);
        noticeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                noticeShown = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Tagged notices use the segment list; plain notices use noticeText.
                if (noticeLines.size() != 0) {
                    noticeContent.setText(noticeLines);
                    noticeContent.setStart();
                } else {
                    noticeContent.setText(noticeText);
                    noticeContent.setStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        noticeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noticeShown = true;
                noticeText = "";
                noticeLines.clear();
                // INVISIBLE keeps the bar's space in the layout, unlike the close button, which
                // uses GONE.
                noticeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Posts the hide so it runs on the UI thread after the scroll view's callback returns.
     */
    private void onNoticeScrollStop() {
        noticeContent.post(this::hideNoticeBar);

    }

    private void hideNoticeBar() {
        noticeLayout.startAnimation(noticeOutAnim);

    }

    /**
     * Same show-or-update rule as the join tip, but always slides in regardless of clear mode; the
     * buy background replaces the join one.
     */
    public void setUserBuy(CustomMessage customMessage) {
        if (joinTip.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(customMessage.userName)) {
                bindUserBadgeText(joinTip, customMessage.chopHandsLevel, customMessage.fansLevel, customMessage.userName, "正在购买", "#FFFFFF");
                joinTip.setBackground(appContext.getResources().getDrawable(R.drawable.shape_live_buytv_bg));

            }
        } else {
            joinTip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(customMessage.userName)) {
                bindUserBadgeText(joinTip, customMessage.chopHandsLevel, customMessage.fansLevel, customMessage.userName, "正在购买", "#FFFFFF");
                joinTip.setBackground(appContext.getResources().getDrawable(R.drawable.shape_live_buytv_bg));
            }
            Animation animation = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.slide_left_in);
            joinTip.setAnimation(animation);
            joinTip.postDelayed(this::hideJoinBubble, 3000);
        }
    }

    private void hideJoinBubble() {
        joinTip.setVisibility(View.GONE);
    }

    // Builds "[level icon][fans icon]name  content" with the name coloured by level
    private void bindUserBadgeText(TextView textView, String chopHandsLevel, String fansLevel, String name, String content,
            String color) {
        String nameColor;
        int levelIcon;
        String prefix;
        // Every icon adds three spaces to the prefix. Those spaces are placeholders that the image
        // spans below draw over.
        if (!TextUtils.isEmpty(chopHandsLevel)) {
            switch (chopHandsLevel) {
                case "1":
                    levelIcon = R.mipmap.ic_live_user_buylive1;
                    nameColor = TextUtils.isEmpty(color) ? "#25C5FF" : color;
                    prefix = "   ";
                    break;
                case "2":
                    levelIcon = R.mipmap.ic_live_user_buylive2;
                    nameColor = TextUtils.isEmpty(color) ? "#C46FFF" : color;
                    prefix = "   ";
                    break;
                case "3":
                    levelIcon = R.mipmap.ic_live_user_buylive3;
                    nameColor = TextUtils.isEmpty(color) ? "#FFED3B" : color;
                    prefix = "   ";
                    break;
                default:
                    levelIcon = 0;
                    nameColor = TextUtils.isEmpty(color) ? "#FFFFFF" : color;
                    prefix = "";
                    break;
            }
        } else {
            levelIcon = 0;
            nameColor = color;
            prefix = "";
        }
        int fansIcon;
        if (!TextUtils.isEmpty(fansLevel)) {
            switch (fansLevel) {
                case "1":
                    fansIcon = R.mipmap.ic_live_user_fanslevel1;
                    prefix = prefix + "   ";
                    break;
                case "2":
                    fansIcon = R.mipmap.ic_live_user_fanslevel2;
                    prefix = prefix + "   ";
                    break;
                case "3":
                    fansIcon = R.mipmap.ic_live_user_fanslevel3;
                    prefix = prefix + "   ";
                    break;
                case "4":
                    fansIcon = R.mipmap.ic_live_user_fanslevel4;
                    prefix = prefix + "   ";
                    break;
                default:
                    fansIcon = 0;
                    break;
            }
        } else {
            fansIcon = 0;
        }
        // With any icon, names over 7 characters become the first 6 plus "..."; without icons the
        // limit is 10, cut to 9. Example: "abcdefghij" with two icons becomes "abcdef...".
        int length = prefix.length();
        String displayName = name;
        if (!TextUtils.isEmpty(name)) {
            if (length > 0) {
                if (name.length() > 7) {
                    displayName = name.substring(0, 6) + "...";
                }
            } else if (name.length() > 10) {
                displayName = name.substring(0, 9) + "...";
            }
        } else {
            displayName = "";
        }
        // Two spaces separate the name from the content. Example with both icons: six spaces, then
        // the name, then the content, and the name colour covers indices 6 to 6 plus the name
        // length.
        String text = prefix + displayName + "  " + content;
        SpannableString string = new SpannableString(text);
        // In the shown callers the colour is always "#FFFFFF", so the per-level colours are only
        // used when an empty colour is passed.
        string.setSpan(new ForegroundColorSpan(Color.parseColor(nameColor)), length, displayName.length() + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (levelIcon != 0) {
            string.setSpan(new ImageSpan(appContext, levelIcon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (fansIcon != 0) {
            ImageSpan span = new ImageSpan(appContext, fansIcon, ImageSpan.ALIGN_BOTTOM);
            // The fans icon goes on the fourth character when a level icon takes the first, and on
            // the first character otherwise.
            if (levelIcon != 0) {
                string.setSpan(span, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                string.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(string);
    }

    /**
     * Empty text is ignored. On success the line is appended locally, the user is marked as having
     * interacted, and the comment is posted to the server.
     */
    public void sendMessage(final String content, String pid) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendRoomTextMsg(content, pid, new SendMessageCallback() {
            @Override
            public void onSuccess() {
                appendChatMessage(selfAccountInfo.userName, content, TextChatMsg.Aligment.LEFT, selfAccountInfo.chopHandsLevel, selfAccountInfo.fansLevel);
                hasInteracted = true;
                sendRoomComment(liveRoomId, content);
            }

            @Override
            public void onError(int code, String desc) {
                switch (code) {
                    // Code 80001 shows a toast asking the user to edit the text and appends
                    // nothing.
                    case 80001: {
                        ToastUtils.show("包含无法发布的文字,请修改后重试");
                    }
                    break;
                    // Codes 10017 and 20012 still show the line locally and report the failed send
                    // to the server with its code; any other code shows a generic error toast.
                    case 10017:
                    case 20012:
                        appendChatMessage(selfAccountInfo.userName, content, TextChatMsg.Aligment.LEFT, selfAccountInfo.chopHandsLevel, selfAccountInfo.fansLevel);
                        HttpClient.api().reportSendFailure(liveRoomId, selfAccountInfo.userID, content, selfAccountInfo.userName, String.valueOf(code))
                                .subscribeOn(Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ResultSub<String>() {
                                    @Override
                                    public void onSuccess(HttpResult<String> data) {

                                    }

                                    @Override
                                    public void onFiled(NetException e) {

                                    }
                                });
                        break;
                    default:
                        ToastUtils.show("系统出错了，请稍后再试");
                }
            }
        });


    }

    /**
     * Fire-and-forget copy of each sent chat line to the server; the result is ignored.
     */
    private void sendRoomComment(String roomId, String content) {
        HttpClient.api().sendRoomComment(roomId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onSuccess(HttpResultV2<String> data) {

                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * sendRoomTextMsg calls these on the UI thread.
     */
    public interface SendMessageCallback {
        void onError(int code, String desc);

        void onSuccess();
    }

    /**
     * joinChatGroup forwards the IM callback to these without switching threads.
     */
    protected interface JoinGroupCallback {
        void onError(int code, String desc);

        void onSuccess();
    }

    /**
     * Before the IM session exists nothing is sent and the callback is never called, so the caller
     * gets no error either.
     */
    public void sendRoomTextMsg(@NonNull String message, String ProductId, final SendMessageCallback callback) {
        if (selfAccountInfo != null && imMessageMgr != null) {
            imMessageMgr.sendGroupTextMessage(selfAccountInfo.userName, selfAccountInfo.userAvatar, message, chopHandsLevel, fansLevel, ProductId,
                    new IMMessageMgr.Callback() {
                        @Override
                        public void onError(final int code, final String desc) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onError(code, desc);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Object... args) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Builds a cmd "9" message asking the anchor to explain, naming the product's serial number,
     * brand and name. It appends the same line locally even when it cannot send.
     */
    public void sendRoomCustomExplain(ShelvesProductBean shelvesProductBean) {
        if (selfAccountInfo == null || shelvesProductBean == null) {
            return;
        }
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = "CustomCmdMsg";
        commonJson.data = new CustomMessage();
        commonJson.data.userName = selfAccountInfo.userName;
        commonJson.data.userAvatar = selfAccountInfo.userAvatar;
        commonJson.data.cmd = "9";
        String msg = "请主播讲解" + shelvesProductBean.getsNum() + "号商品-" + shelvesProductBean.getBname() + " " + shelvesProductBean.getPname();
        commonJson.data.msg = msg;
        commonJson.data.productImgUrl = shelvesProductBean.getImg();
        String gson = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());
        if (null != imMessageMgr && !TextUtils.isEmpty(gson)) {
            imMessageMgr.sendGroupCustomMessage(gson, null);
        }
        appendChatMessage(commonJson.data.userName, commonJson.data.msg,
                TextChatMsg.Aligment.LEFT, commonJson.data.chopHandsLevel, commonJson.data.fansLevel);
    }

    /**
     * Sends whatever praiseFirst holds, then sets it to "0". Only the first like of this activity
     * adds the local chat line, and other viewers see it flagged as first.
     */
    public void sendRoomCustomMsg(@NonNull String customCmd, @NonNull String customMsg) {
        if (selfAccountInfo == null) {
            return;
        }
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = "CustomCmdMsg";
        commonJson.data = new CustomMessage();
        commonJson.data.userName = selfAccountInfo.userName;
        commonJson.data.userAvatar = selfAccountInfo.userAvatar;
        commonJson.data.isPraiseFirst = praiseFirst;
        commonJson.data.fansLevel = selfAccountInfo.fansLevel;
        commonJson.data.chopHandsLevel = selfAccountInfo.chopHandsLevel;
        commonJson.data.cmd = customCmd;
        commonJson.data.msg = customMsg;
        String gson = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());
        praiseFirst = "0";
        if (null != imMessageMgr) {
            imMessageMgr.sendGroupCustomMessage(gson, null);
        }
        if (commonJson.data.isPraiseFirst.equals("1")) {
            appendChatMessage(selfAccountInfo.userName, "给直播间点赞", TextChatMsg.Aligment.LEFT, selfAccountInfo.chopHandsLevel, selfAccountInfo.fansLevel);
        }
    }

    /**
     * Broadcasts a cmd "6" purchase message and shows the same purchase tip locally.
     */
    public void sendRoomCustomMsgBuy() {
        if (selfAccountInfo == null) {
            return;
        }
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = "CustomCmdMsg";
        commonJson.data = new CustomMessage();
        commonJson.data.userName = selfAccountInfo.userName;
        commonJson.data.userAvatar = selfAccountInfo.userAvatar;
        commonJson.data.cmd = "6";
        commonJson.data.msg = selfAccountInfo.userName + " 正在购买";
        String gson = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());
        if (null != imMessageMgr && !TextUtils.isEmpty(gson)) {
            imMessageMgr.sendGroupCustomMessage(gson, null);
        }
        setUserBuy(commonJson.data);
    }

    /**
     * Status "1" shows the shopping-bag nudge (type 4) and "2" the quick-words card (type 3);
     * other or missing statuses change nothing.
     */
    private void checkExpounding(String roomId) {
        HttpClient.api().getExpoundingStatus(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<ISExpoundingBean>() {
                    @Override
                    public void onFiled(NetException e) {

                    }

                    @Override
                    public void onSuccess(HttpResultV2<ISExpoundingBean> data) {
                        if (data.isSuccess()) {
                            ISExpoundingBean dbean = data.getData();
                            if (dbean != null && !TextUtils.isEmpty(dbean.getStatus())) {
                                if (TextUtils.equals("1", dbean.getStatus())) {
                                    updateExplainCard(null, 4);
                                } else if (TextUtils.equals("2", dbean.getStatus())) {
                                    updateExplainCard(null, 3);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Creates a new IM manager and identity from the fetched signature, initialises it, and on
     * success joins the room's group. On every join outcome it loads history and shows the chat
     * area, hiding the list on errors.
     */
    private void initImGroup() {
        imMessageMgr = new IMMessageMgr(this);
        imMessageMgr.setIMMessageListener(this);
        selfAccountInfo = new SelfAccountInfo(userId, nickName, roomBean.getRoomAvatar(), userSig, roomBean.getRoomAvatar(), AppEnvManager.getInstance().getImSdkId(), chopHandsLevel, fansLevel);
        IMMessageMgr.Callback callback = new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String desc) {
                imLayout.setVisibility(View.VISIBLE);
                chatListView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object... args) {
                joinChatGroup(roomBean.getChatRoomId(), new JoinGroupCallback() {

                    @Override
                    public void onSuccess() {
                        imLayout.setVisibility(View.VISIBLE);
                        chatListView.setVisibility(View.VISIBLE);
                        getMessageHistory();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        imLayout.setVisibility(View.VISIBLE);
                        chatListView.setVisibility(View.GONE);
                        // On error 10013 it quits the group and joins once more through
                        // rejoinChatGroup, which does not retry again.
                        if (code == 10013) {
                            if (roomBean != null && roomBean.getRoomId() != null) {
                                if (imMessageMgr != null) {
                                    imMessageMgr.quitGroup(roomBean.getChatRoomId(), new IMMessageMgr.Callback() {

                                        @Override
                                        public void onSuccess(Object... args) {
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                        }
                                    });
                                }
                            }
                            rejoinChatGroup();
                        }
                        getMessageHistory();

                    }
                });
            }
        };
        if (null != imMessageMgr) {
            imMessageMgr.initialize(selfAccountInfo.userID, selfAccountInfo.userSig, (int) selfAccountInfo.sdkAppID, callback);
        }

    }

    /**
     * Second and last join attempt; shows the chat list only on success.
     */
    private void rejoinChatGroup() {
        joinChatGroup(roomBean.getChatRoomId(), new JoinGroupCallback() {

            @Override
            public void onSuccess() {
                imLayout.setVisibility(View.VISIBLE);
                chatListView.setVisibility(View.VISIBLE);
                getMessageHistory();
            }

            @Override
            public void onError(int code, String desc) {
                imLayout.setVisibility(View.VISIBLE);
                chatListView.setVisibility(View.GONE);
                getMessageHistory();
            }
        });
    }

    /**
     * Returns without calling the callback if the manager is already gone.
     */
    protected void joinChatGroup(final String roomID, final JoinGroupCallback callback) {
        if (imMessageMgr == null) {
            return;
        }
        imMessageMgr.jionGroup(roomID, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Starts the voucher icon's frame animation once; a background that is not an
     * AnimationDrawable would fail the cast.
     */
    private void startQuanAnimation() {
        AnimationDrawable frameAnim = (AnimationDrawable) quanImage.getBackground();
        if (!frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    /**
     * Shows the guide card in one of five forms chosen by type, with the anchor's first avatar
     * when one is set. Types 2, 3 and 4 always hide again after three seconds.
     */
    private void updateExplainCard(ShelvesProductBean shelvesProductBean, int type) {
        guideRoot.setVisibility(View.VISIBLE);
        guideClose.setVisibility(View.GONE);
        if (roomBean != null && roomBean.getUserLists() != null && roomBean.getUserLists().size() > 0
                && !TextUtils.isEmpty(roomBean.getUserLists().get(0).getHeadImg())) {
            GlideImageLoader.loadImageWithPlaceholder(LiveActivity.this, roomBean.getUserLists().get(0).getHeadImg(), guidePhoto, R.mipmap.live_icon_userlogo);
        }
        Handler handler = new Handler();
        switch (type) {
            // Type 0 is the just-seen form: the button asks for an explanation and a close button
            // is the only way to dismiss it. A null product hides the card.
            case 0:
                guideTips.setText("商品在示例商城智能仓，点击“求讲解”马上为您取货讲解");
                if (shelvesProductBean != null) {
                    guideTitle.setText("刚看过");
                    guideButton.setText("求讲解");
                    showGuideProductCard(shelvesProductBean);
                } else {
                    guideRoot.setVisibility(View.GONE);
                }
                guideTipsLayout.setOnClickListener(null);
                guideClose.setVisibility(View.VISIBLE);
                guideClose.setOnClickListener(view -> onGuideClick(handler, view));
                break;
            // Type 1 is the explaining form with a buy button; it hides after three seconds only
            // for showType "4".
            case 1:
                guideTips.setText("欢迎宝宝，主播正在讲解这件商品，您也可以点击购物袋看看其他商品");
                if (shelvesProductBean != null) {
                    guideTitle.setText("讲解中");
                    guideButton.setText("购买");
                    showGuideProductCard(shelvesProductBean);
                    if (TextUtils.equals(shelvesProductBean.getShowType(), "4")) {
                        hideCardDelayed(handler, 3000);
                    }
                } else {
                    guideRoot.setVisibility(View.GONE);
                }
                guideTipsLayout.setOnClickListener(null);
                break;
            // Type 2 is the welcome tip only; tapping the tip opens the shelves, as handled in
            // onClick.
            case 2:
                guideTips.setText("欢迎宝宝进入直播间，关注主播，点击购物袋“求讲解”，我将为您讲解");
                guideLayout.setVisibility(View.GONE);
                shortcutLayout.setVisibility(View.GONE);
                setGuideVisible(true);
                guideTipsLayout.setOnClickListener(this);
                hideCardDelayed(handler, 3000);
                break;
            // Type 3 offers the room's first two quick words as tappable texts. They are filled
            // only when the list has more than two entries.
            case 3:
                guideTips.setText("宝宝还想看看细节吗，快来告诉我");
                guideLayout.setVisibility(View.GONE);
                shortcutLayout.setVisibility(View.VISIBLE);
                setGuideVisible(false);
                if (roomBean != null) {
                    List<String> messageList = roomBean.getMessageList();
                    if (messageList != null && messageList.size() > 2) {
                        shortcutText1.setText(messageList.get(0));
                        shortcutText2.setText(messageList.get(1));
                        shortcutArrow.setOnClickListener(this);
                        shortcutText1.setTag(messageList.get(0));
                        shortcutText2.setTag(messageList.get(1));
                        shortcutText1.setOnClickListener(this);
                        shortcutText2.setOnClickListener(this);
                    }
                }
                guideTipsLayout.setOnClickListener(null);
                hideCardDelayed(handler, 3000);
                break;
            // Type 4 nudges the user to open the shopping bag, and its tip is tappable like type
            // 2.
            case 4:
                guideTips.setText("宝宝点点购物袋，说不定会刷到超值的商品");
                guideLayout.setVisibility(View.GONE);
                shortcutLayout.setVisibility(View.GONE);
                setGuideVisible(true);
                guideTipsLayout.setOnClickListener(this);
                hideCardDelayed(handler, 3000);
                break;
            default:
                break;
        }
    }

    /**
     * The handler passed in decides the thread; every caller passes one made on the main thread.
     */
    private void hideCardDelayed(Handler handler, int delayTime) {
        handler.postDelayed(this::hideGuideCard, delayTime);
    }

    // After three minutes offers a voucher popup, or a follow popup when no voucher is available
    private void startFollowCountdown() {
        // Skipped in clear mode. A room already flagged in the livefollow preferences never starts
        // it again.
        if (TextUtils.equals("1", slideStatus)) {
            return;
        }
        PrefsHelper liveFollowCache = new PrefsHelper("com.plum.livefollow");

        String hasFollow = liveFollowCache.getString(liveRoomId, "");
        if (!TextUtils.isEmpty(hasFollow)) {
            return;
        }
        followCountdown = new TimeCount(180000, 1000, new TickListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                // Acts only on a tick with under 1000 ms left, that is the last second of the
                // three minutes; onFinish is empty.
                if (millisUntilFinished / 1000 != 0) {
                    return;
                }
                HttpClient.api().getVoucherList(liveRoomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubV2<VoucherModelBean>() {
                            @Override
                            public void onSuccess(HttpResultV2<VoucherModelBean> data) {
                                // With available vouchers, up to three are shown in the panel. The
                                // button claims directly when the viewer follows, and follows then
                                // claims when not.
                                if (data != null && data.getData() != null && data.getData().getAvailable() != null && data.getData().getAvailable().size() > 0) {
                                    List<VoucherListBean> getVoucherList = data.getData().getAvailable();
                                    voucherRecycler.setLayoutManager(new LinearLayoutManager(LiveActivity.this));
                                    AdvancedAdapter advancedAdapter = new VoucherAdapter();
                                    voucherRecycler.setAdapter(advancedAdapter);
                                    advancedAdapter.setData(getVoucherList.size() > 3 ? getVoucherList.subList(0, 3) : getVoucherList);
                                    voucherRoot.setVisibility(View.VISIBLE);
                                    if (TextUtils.equals(roomBean.getIsFollowed(), "1")) {
                                        SensorsTracker.instance.trackElement("关注主播和优惠券弹窗", "立即领取", "PopupView", liveRoomId);
                                        voucherButton.setText("立即领取");
                                        voucherButton.setOnClickListener(view -> {
                                            claimVoucher(data, view);
                                        });
                                    } else {
                                        SensorsTracker.instance.trackElement("关注主播和优惠券弹窗", "关注主播并领取", "PopupView", liveRoomId);
                                        voucherButton.setText("关注主播并领取");
                                        voucherButton.setOnClickListener(view -> {
                                            followAndClaim(data, view);
                                        });
                                    }

                                    // The panel closes itself after six seconds and shows the
                                    // seconds left. Example: a tick at 4200 ms shows 4, and a tick
                                    // under 1000 ms hides the panel.
                                    voucherCountdown = new TimeCount(6000, 1000, new TickListener() {

                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            long time = millisUntilFinished / 1000;
                                            if (time == 0) {
                                                voucherRoot.setVisibility(View.GONE);
                                            } else {
                                                voucherTime.setText(time + "s后自动关闭");
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            voucherRoot.setVisibility(View.GONE);
                                        }
                                    });
                                    voucherCountdown.start();

                                } else {
                                    LiveMessageContentData liveMessageContentData = new LiveMessageContentData();
                                    liveMessageContentData.setRoomId(liveRoomId);
                                    List<LiveMessageContentData.UserListBean> userLists = new ArrayList<>();
                                    for (LiveUserBean userBean : roomBean.getUserLists()) {
                                        LiveMessageContentData.UserListBean userListBean = new LiveMessageContentData.UserListBean();
                                        userListBean.setHeadImg(userBean.getHeadImg());
                                        userListBean.setUsername(userBean.getUsername());
                                        userLists.add(userListBean);
                                    }
                                    liveMessageContentData.setUserLists(userLists);
                                    showFollowPopup(liveMessageContentData);
                                    PrefsHelper liveFollowCache = new PrefsHelper("com.plum.livefollow");
                                    liveFollowCache.putString(liveRoomId, "1");
                                }
                            }

                            // Claims only when the response includes a code; the claim result is
                            // ignored and the panel stays until its timer ends.
                            @SensorsDataInstrumented
                            private void claimVoucher(HttpResultV2 data, View view) {
                                SensorsTracker.instance.trackElement("关注主播和优惠券弹窗", "立即领取", "ElementClick", liveRoomId);
                                if (((VoucherModelBean) (data.getData())).getParam() != null && !TextUtils.isEmpty(((VoucherModelBean) (data.getData())).getParam().getCode())) {
                                    HttpClient.api().receiveVoucher(((VoucherModelBean) (data.getData())).getParam().getCode(), ((VoucherModelBean) (data.getData())).getParam().getScene())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new ResultSub<String>() {
                                                @Override
                                                public void onSuccess(HttpResult<String> data1) {
                                                }

                                                @Override
                                                public void onFiled(NetException e) {
                                                }
                                            });
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }

                            // Sends the follow request and the claim at the same time; neither
                            // waits for the other.
                            @SensorsDataInstrumented
                            private void followAndClaim(HttpResultV2 data, View view) {
                                SensorsTracker.instance.trackElement("关注主播和优惠券弹窗", "关注主播并领取", "ElementClick", liveRoomId);
                                followOrUnfollow("1", "popup_voucher");
                                if (((VoucherModelBean) (data.getData())).getParam() != null && !TextUtils.isEmpty(((VoucherModelBean) (data.getData())).getParam().getCode())) {
                                    HttpClient.api().receiveVoucher(((VoucherModelBean) (data.getData())).getParam().getCode(), ((VoucherModelBean) (data.getData())).getParam().getScene())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new ResultSub<String>() {
                                                @Override
                                                public void onSuccess(HttpResult<String> data1) {
                                                }

                                                @Override
                                                public void onFiled(NetException e) {
                                                }
                                            });
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }

                            // A failed voucher request falls back to the same follow popup and
                            // flags the room.
                            @Override
                            public void onFiled(NetException e) {
                                LiveMessageContentData liveMessageContentData = new LiveMessageContentData();
                                liveMessageContentData.setRoomId(liveRoomId);
                                List<LiveMessageContentData.UserListBean> userLists = new ArrayList<>();
                                for (LiveUserBean userBean : roomBean.getUserLists()) {
                                    LiveMessageContentData.UserListBean userListBean = new LiveMessageContentData.UserListBean();
                                    userListBean.setHeadImg(userBean.getHeadImg());
                                    userListBean.setUsername(userBean.getUsername());
                                    userLists.add(userListBean);
                                }
                                liveMessageContentData.setUserLists(userLists);
                                showFollowPopup(liveMessageContentData);
                                PrefsHelper liveFollowCache = new PrefsHelper("com.plum.livefollow");
                                liveFollowCache.putString(liveRoomId, "1");
                            }
                        });

            }

            @Override
            public void onFinish() {

            }
        });
        followCountdown.start();
    }

    /**
     * Shows the anchor badge only when an image URL is set; tapping it routes to the configured
     * target URL.
     */
    private void showAnchorConfig(final LiveRoomBean.AnchorConfigBean anchorConfig) {
        if (anchorConfig == null || TextUtils.isEmpty(anchorConfig.img_url)) {
            anchorWechatImage.setVisibility(View.GONE);
            anchorWechatImage.setOnClickListener(null);
        } else {
            anchorWechatImage.setVisibility(View.VISIBLE);
            ImageLoader.getEngine().loadUrlImage(anchorWechatImage, anchorConfig.img_url);
            anchorWechatImage.setOnClickListener(new DebouncedClickListener(view -> {
                WeChatRouter.getInstance().route(anchorConfig.target_url, true, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }));
        }
    }

    /**
     * Width and height arrive as dp strings parsed as integers, and a non-numeric value throws.
     * Example: "80" by "60" gives an 80dp by 60dp image pinned 5dp from the end and 75dp from the
     * bottom.
     */
    private void loadActivityImage(LiveRoomBean.SafeguardImage bean, ImageView imageView) {
        if (bean == null || TextUtils.isEmpty(bean.getImageUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            int wide = Integer.parseInt(bean.getWidth());
            int height = Integer.parseInt(bean.getHeight());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(appContext, wide), DensityUtils.dp2px(appContext, height));
            params.setMargins(0, 0, DensityUtils.dp2px(appContext, 5.0F), DensityUtils.dp2px(appContext, 75.0F));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            imageView.setLayoutParams(params);
            GlideImageLoader.loadImage(appContext, imageView, bean.getImageUrl());
        }
    }

    /**
     * Updates the room, the open follow dialog and the header together, so all three show the same
     * follow state.
     */
    private void updateFollowStatus(String por) {
        roomBean.setIsFollowed(por);
        if (followDialog != null && followDialog.isShowing()) {
            followDialog.setFollowStatus(por);
        }
        liveInfoView.setFollow(por);
    }

    /**
     * Shows the second guide overlay once per user, and only when no guide is already on screen.
     */
    private void showGuideIfNeeded() {
        if (!UserSession.isGuideShown() && !isGuideShowing()) {
            liveGuide2.setVisibility(View.VISIBLE);
            UserSession.markGuideShown();
        }
    }

    /**
     * Tapping the overlay removes the embedded H5 fragment before hiding the overlay.
     */
    @SensorsDataInstrumented
    private void onScenarioClick(View view) {
        if (scenarioFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(scenarioFragment).commit();
        }
        scenarioLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Empties the field before sending, so the message goes out once even if history and failure
     * callbacks both arrive.
     */
    private void sendPendingAutoMessage(final String scene) {
        String msg = autoSendMsg;
        autoSendMsg = "";
        if (!TextUtils.isEmpty(msg)) {
            AppLogger.error("", "[{0}]自动发送信息: {1}", scene, msg);
            sendMessage(msg, "");
        }
    }

    /**
     * Reports playback start. A live room plays the first stream whose isdefault is 1 and keeps
     * its URL for the float window; a replay plays the recorded video and records joinTime once.
     */
    private void startPlayback() {
        reportRoomStatus("1");
        PlayParams playParams = new PlayParams();
        if (roomBean.getLiveStatus()) {
            for (LiveStreamBean bean : streamList) {
                if (bean.getIsdefault() == 1) {
                    playParams.url = bean.getPlayUrl();
                    playUrl = playParams.url;
                    break;
                }
            }
        } else {
            playParams.url = roomBean.getRecordVideo().getVideoUrl();

            if (joinTime == 0) {
                joinTime = SystemClock.uptimeMillis();
            }
        }
        playParams.coverUrl = roomBean.getRoomImage();
        player.play(playParams);
        // Online reports start ten seconds after playback and repeat every ten seconds until
        // onDestroy.
        pollTimer.schedule(new PollTask(), 10000, 10000);
    }

    /**
     * An unfollow ("0") first asks for confirmation, naming up to two anchors. A follow is sent at
     * once and is also broadcast to chat; a confirmed unfollow is not.
     */
    private void followOrUnfollow(String unfollow, String fromPopup) {
        if (TextUtils.equals("0", unfollow)) {
            String text = "";
            if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 1) {
                text = "取消关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"和\"" + roomBean.getUserLists().get(1).getUsername() + "\"后将不再收到该主播的直播通知哦";
            } else if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 0) {
                text = "取消关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"后将不再收到该主播的直播通知哦";
            }

            CommonDialog commonDialog = new CommonDialog(this, new CommonDialogBean("2", "取消关注", text, "确认取消", "我再想想"), new CommonDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    HttpClient.api().followRoom(liveRoomId, unfollow, fromPopup)
                            .subscribeOn(Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ResultSub<LiveFollowBean>() {
                                @Override
                                public void onSuccess(HttpResult<LiveFollowBean> data) {
                                    if (data.isSuccess()) {
                                        if (data.getData().getIsFollowed().equals("0")) {
                                            ToastUtils.show("取消关注成功");
                                        } else if (data.getData().getIsFollowed().equals("1")) {
                                            PrefsHelper messageRefreshCache = new PrefsHelper(
                                                    "com.plum.message.follow");
                                            // After a successful follow, notification settings are
                                            // offered at most three times per day, counted under
                                            // today's date. Example: a stored count of 2 shows the
                                            // prompt and stores 3, and the next follow that day
                                            // only shows a toast.
                                            int num = messageRefreshCache.getInt(TimeFormatUtils.formatDate(new Date()), 0);
                                            if (NotifyUtil.isNotificationEnabled(appContext) || num >= 3) {
                                                if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 1) {
                                                    ToastUtils.show("关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"和\"" + roomBean.getUserLists().get(1).getUsername() + "\"成功");
                                                } else if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 0) {
                                                    ToastUtils.show("关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"成功");
                                                }
                                            } else {
                                                TipDialog tipDialog = new TipDialog(appContext, "关注成功", "快开启消息通知吧，可以第一时间获得主播开播信息");
                                                tipDialog.setListener(new TipDialog.TipDialogListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        SensorsTracker.instance.trackPopupClick("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                                        NotifyUtil.openNotificationSettings(appContext);
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }
                                                });
                                                tipDialog.show();
                                                SensorsTracker.instance.trackPopupShow("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                                messageRefreshCache.putInt(TimeFormatUtils.formatDate(new Date()), num + 1);
                                            }

                                        }
                                        updateFollowStatus(data.getData().getIsFollowed());
                                    }
                                }

                                @Override
                                public void onFiled(NetException e) {
                                    ToastUtils.show("网络异常，请稍后再试");
                                }
                            });
                }

                @Override
                public void cancel() {

                }
            });
            commonDialog.show();
        } else {
            HttpClient.api().followRoom(liveRoomId, unfollow, fromPopup)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultSub<LiveFollowBean>() {
                        @Override
                        public void onSuccess(HttpResult<LiveFollowBean> data) {
                            if (data.isSuccess()) {
                                if (data.getData().getIsFollowed().equals("0")) {
                                    ToastUtils.show("取消关注成功");
                                } else if (data.getData().getIsFollowed().equals("1")) {
                                    PrefsHelper messageRefreshCache = new PrefsHelper(
                                            "com.plum.message.follow");
                                    int num = messageRefreshCache.getInt(TimeFormatUtils.formatDate(new Date()), 0);
                                    if (NotifyUtil.isNotificationEnabled(appContext) || num >= 3) {
                                        if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 1) {
                                            ToastUtils.show("关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"和\"" + roomBean.getUserLists().get(1).getUsername() + "\"成功");
                                        } else if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 0) {
                                            ToastUtils.show("关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"成功");
                                        }
                                    } else {
                                        TipDialog tipDialog = new TipDialog(appContext, "关注成功", "快开启消息通知吧，可以第一时间获得主播开播信息");
                                        tipDialog.setListener(new TipDialog.TipDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                SensorsTracker.instance.trackPopupClick("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                                NotifyUtil.openNotificationSettings(appContext);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                        tipDialog.show();
                                        SensorsTracker.instance.trackPopupShow("直播_弹窗_关注成功_开启消息通知", "直播间", "直播间");
                                        messageRefreshCache.putInt(TimeFormatUtils.formatDate(new Date()), num + 1);
                                    }

                                }
                                updateFollowStatus(data.getData().getIsFollowed());
                                sendRoomFollow("7", "关注了主播");
                            }
                        }

                        @Override
                        public void onFiled(NetException e) {
                            ToastUtils.show("网络异常，请稍后再试");
                        }
                    });
        }
    }

    /**
     * ShelvesDialog callbacks, routed to the same paths that the room's own buttons use.
     */
    @Override
    public void userBuy() {
        sendRoomCustomMsgBuy();
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }

    @Override
    public void toCart() {
        openProductAction("", "", "", 2);
    }

    /**
     * Leaves for the order page without a float window, through onQuit.
     */
    @Override
    public void toOrder() {
        reportRoomStatus("2");
        onQuit();
    }

    @Override
    public void toProductInfo(final String pid, final String vid, final String sid) {
        openProductAction(pid, vid, sid, 1);
    }

    /**
     * Sends follow value "1" with source popup_intimacy. When the result shows a follow it
     * refreshes the fans-level dialog, and any result updates the follow state.
     */
    @Override
    public void unFollowClick() {
        HttpClient.api().followRoom(liveRoomId, "1", "popup_intimacy")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<LiveFollowBean>() {
                    @Override
                    public void onSuccess(HttpResult<LiveFollowBean> data) {
                        if (data.isSuccess()) {
                            if (data.getData().getIsFollowed().equals("0")) {
                                ToastUtils.show("取消关注成功");
                            } else if (data.getData().getIsFollowed().equals("1")) {
                                if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 1) {
                                    ToastUtils.show("关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"和\"" + roomBean.getUserLists().get(1).getUsername() + "\"成功");
                                } else if (roomBean.getUserLists() != null && roomBean.getUserLists().size() > 0) {
                                    ToastUtils.show("关注\"" + roomBean.getUserLists().get(0).getUsername() + "\"成功");
                                }
                                loadFansLevel();
                            }
                            updateFollowStatus(data.getData().getIsFollowed());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        ToastUtils.show("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Each fans-level action first closes the dialog, then runs the same step as the matching room
     * button.
     */
    @Override
    public void fansLevelOpenShelves() {
        if (fansLevelDialog != null && fansLevelDialog.isShowing()) {
            fansLevelDialog.dismiss();
        }
        refreshShelves();
    }

    @Override
    public void fansLevelSendMsg() {
        if (fansLevelDialog != null && fansLevelDialog.isShowing()) {
            fansLevelDialog.dismiss();
        }
        sendQuickWords();
    }

    @Override
    public void fansLevelZan() {
        if (fansLevelDialog != null && fansLevelDialog.isShowing()) {
            fansLevelDialog.dismiss();
        }
        AddLikeViewAnim();
        likeCount += 1;
        likeCountText.setVisibility(View.VISIBLE);
        likeCountText.setText(String.valueOf(likeCount));
        sendRoomCustomMsg("4", "1");
    }

    /**
     * Broadcasts a follow message and appends the local follow line with its button already in the
     * followed state.
     */
    public void sendRoomFollow(@NonNull String customCmd, @NonNull String customMsg) {
        if (selfAccountInfo == null) {
            return;
        }
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = "CustomCmdMsg";
        commonJson.data = new CustomMessage();
        commonJson.data.userName = selfAccountInfo.userName;
        commonJson.data.userAvatar = selfAccountInfo.userAvatar;
        commonJson.data.chopHandsLevel = selfAccountInfo.chopHandsLevel;
        commonJson.data.cmd = customCmd;
        commonJson.data.msg = customMsg;
        String gson = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());

        if (null != imMessageMgr) {
            imMessageMgr.sendGroupCustomMessage(gson, null);
        }
        appendFollowMessage(selfAccountInfo.userName, "关注了主播", TextChatMsg.Aligment.RIGHT, true, chopHandsLevel, fansLevel);
    }

    /**
     * Rebuilds the IM session under the logged-in identity; the reloadedAfterLogin flag is left
     * unchanged here.
     */
    @Override
    public void loginResult() {
        leaveChatRoom();
        loadUserSig(liveRoomId);
    }

    /**
     * Clears every stored slide mode, then stores the current mode under the target room, so only
     * that room opens in the same mode. It saves the reward time, starts a new instance without
     * animation and finishes this one.
     */
    private void switchRoom(String targeRoomId) {
        clearSlideStatus();
        leaveChatRoom();
        // When getPlayState() is 1 the player is not stopped here; onDestroy releases it.
        if (player.getPlayState() != 1) {
            player.stop();
            audioManager.abandonAudioFocus(afChangeListener);
        }
        if (discountCodeTimeView.getTime() > 0) {
            LiveCacheStore.getInstance().save(liveRoomId, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
        }
        reportRoomStatus("2");
        PrefsHelper liveSlideCache = new PrefsHelper(
                "com.plum.default.live.slide");
        liveSlideCache.putString(targeRoomId, slideStatus);
        Intent intent = new Intent(this, LiveActivity.class);
        intent.putExtra(LIVE_ROOM_ID, targeRoomId);
        intent.putExtra(LIVE_ROOM_TRACK_ID, "RoomInfo");
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Both web entries ignore the product arguments and leave the room to open the URL with action
     * 4.
     */
    @Override
    public void intoH5(String url) {
        handleProductAction("", "", "", 4, url);
    }

    @Override
    public void intoPager(String pid, String vid, String sid, String url) {
        handleProductAction("", "", "", 4, url);
    }

}
