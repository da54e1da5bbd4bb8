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
import com.ralsavex.welmenex.module.live.config.LiveAbility;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.dialog.LiveOptionDialog;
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
import com.ralsavex.welmenex.module.live.utils.TimeFormatUtils;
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

import rx.p.c_2;

public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, LiveRoomPlayer.PlayerListener,
        IMMessageManager.ImListener, View.OnClickListener, ShelvesDialog.ShelvesListener, LiveFansLevelAdapter.FansLevelListener {

    /**
     * The intent extra key under which the router data for this screen is passed.
     */
    public static final String ROUTER_DATA = "router_data";

    private LiveViewModel mViewModel;

    /**
     * Static, so it is shared by every instance of this activity and survives after one closes.
     * ROOM_ID is shared the same way.
     */
    public static long joinTime = 0;

    private LiveShelvesProductBean liveProduct;

    public static String ROOM_ID = "";
    private LiveRoomPlayer mLiveRoomPlayer;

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

    private boolean needRefreshShelves = false;
    private ArrayList<TextChatMsg> mChatMsgList;
    private AudioManager mAm;
    private ArrayList<LiveStreamBean> streamList = new ArrayList<>();
    String userID = "";
    String userName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    String userSig = "";
    String roomID = "";
    String playUrl = "";
    String pro_id = "";
    private String sid = "";
    long zanNumber = 0;
    private String praiseFirst;
    private boolean isLiveEnd = false;

    private String leftSlide = "";
    private String mAutoSendImMsg = "";

    private final List<String> noticeList = new ArrayList<>();
    Animation noticeStartAnim;
    Animation noticeStopAnim;
    private String noticeTxt;
    private boolean isNoticeAnim;
    private String taskId;
    private boolean isToLogin = false;
    private boolean done;
    private String paramsStr;
    private String product_type;
    private int product_s;
    private int layerId;
    /**
     * Bound to the main looper, so posted work touches views on the UI thread whichever thread
     * posts it.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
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

    private LiveRoomDialog dialog;
    private LiveFansLevelDialog fansLevelDialog;
    LiveOperationHelper fo;

    private TimeCountTimer followTime;
    private TimeCountTimer taskTime;
    private TimeCountTimer timeCount0;
    private TimeCountTimer timeCount1;
    private TimeCountTimer timeCount2;
    private TimeCountTimer voucherTimeCount;

    /**
     * 监听音频焦点
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    private CountdownDialog livePopCountdownDialog;

    private class AddLiveTimeTask extends TimerTask {
        @Override
        public void run() {
            // Each run reports 10 more units of watch time for the current roomID. The request
            // runs on a background scheduler and results on the main thread, and its outcome is
            // ignored. How often it runs depends on how the Timer schedules it.
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10)
                    .G4(c_2.e())
                    .U2(rx.k.d.a_2.c())
                    .B4(new LiveHttpSubscriberV2<String>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                        }

                        @Override
                        public void onFailure(@NonNull LiveApiException e) {

                        }
                    });
        }
    }


    Timer addTimeTimer = new Timer();
    Timer TaskTimer = new Timer();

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

    private void SecondJoinGroup() {
        // The chat layout is shown whether joining the group succeeds or fails, and history is
        // fetched in both cases. Only the message list is hidden on failure. This reads
        // liveRoomBean, so it must be set before this method is called.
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

    @SuppressLint("NotifyDataSetChanged")
    private void addMessageItem(final String userName, final String message, final TextChatMsg.Aligment aligment, final String chopHandsLevel, final String fansLevel) {
        // Posts the add to the UI thread, so this may be called from IM callback threads.
        // addHistoryMessageItem works the same way for history entries.
        runOnUiThread(() -> addMessageItemOnUiThread(userName, message, aligment, chopHandsLevel, fansLevel));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void addHistoryMessageItem(final String userName, final String message, final TextChatMsg.Aligment aligment, final String chopHandsLevel, final String fansLevel) {
        runOnUiThread(() -> addHistoryMessageItemOnUiThread(userName, message, aligment, chopHandsLevel, fansLevel));
    }

    /**
     * 发送一次待自动发送的消息，发送前先清空
     */
    private void autoSendMessage(final String scene) {
        // Copies the pending text into a local and clears the field before sending, so the same
        // auto message is sent at most once even if this runs again while the send is in progress.
        // An empty pending text sends nothing. The scene argument is not used here.
        String mAutoSendImMsg = this.mAutoSendImMsg;
        this.mAutoSendImMsg = "";
        if (!TextUtils.isEmpty(mAutoSendImMsg)) {
            sendMessage(mAutoSendImMsg, "");
        }
    }

    private void buy(String productId, String addFrom, String extraParam, String detailParam) {
        LiveAbility ability = SdkManager.instance.getAbility();
        // When the user is not logged in, the login flow starts and nothing is added to the cart.
        // After a successful add, the product page opens with the same ids and params. A failed
        // result or an error stays silent.
        if (!ability.isLogin()) {
            intoLogin();
            return;
        }
        ability.addCart(productId, roomID, addFrom, extraParam, new IApiResult<LiveAddCartResult>() {
            @Override
            public void onResult(LiveAddCartResult result) {
                if (!result.getSucceed()) {
                    return;
                }
                getAbility().jumpToProduct(LiveRoomActivity.this, productId, "", detailParam, extraParam, null);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    private LiveAbility getAbility() {
        return SdkManager.instance.getAbility();
    }

    private void getExpoundStatus(String roomID) {
        LiveApiMgr.INSTANCE.getApiService().getExpoundStatus(roomID)
                .G4(c_2.e())
                .U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV2<LiveExpoundingBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveExpoundingBean> data) {
                        if (data.isSuccess()) {
                            LiveExpoundingBean bean = data.getData();
                            if (bean != null && !TextUtils.isEmpty(bean.getStatus())) {
                                // Status "1" shows guide card type 4 and status "2" shows type 3.
                                // Any other status, an empty status or a missing body leaves the
                                // card unchanged.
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

    private void getFansLevelData() {
        LiveApiMgr.INSTANCE.getApiService().getFansLevel(roomID)
                .G4(c_2.e())
                .U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV2<LiveFansLevelBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveFansLevelBean> result) {
                        LiveFansLevelBean data = result.getData();
                        // The data is dropped if the fans-level dialog is no longer present, so a
                        // late response cannot fill a dialog that was never created. The exposure
                        // event is sent only when follow info is present, labelled by whether the
                        // user already follows.
                        if (result.isSuccess() && data != null && fansLevelDialog != null) {
                            if (data.getFollow_info() != null) {
                                LiveReportUtilsKt.trackPopupView("亲密度弹窗",
                                        data.getFollow_info().isFollowed() ? "已关注" : "关注主播并领取",
                                        "PopupView", roomID);
                            }
                            fansLevelDialog.setData(data);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
    }

    private void getQuiteGroup() {
        // Sends the current like count and paramsStr when leaving the room. The result is ignored
        // either way, so leaving never waits on this call.
        LiveApiMgr.INSTANCE.getApiService().liveLogoutRoom(roomID, String.valueOf(zanNumber), paramsStr)
                .G4(c_2.e())
                .U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV1<String>() {

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }
                });
    }

    private void clearSaveSlide() {
        // Removes every stored value in the slide prefs file, not a single key.
        new PrefsStore(getApplication(), "com.plum.default.live.slide").clear();
    }

    private void addActivity(final LiveShelvesProductBean product) {
        // A null product makes no request at all.
        if (product == null) {
            return;
        }
        LiveApiMgr.INSTANCE.getApiService().addActivity(roomID, product.getPid())
                .G4(c_2.e())
                .U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV2<LiveAddActivityBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveAddActivityBean> data) {
                        // The product is only changed after both the body and the success flag are
                        // present. Its serial number from the server becomes the product's sNum
                        // before explain runs, so explain sees the new number.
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

        // Unfollow ("0") never calls the server directly: it first asks for confirmation, and only
        // the right button hands off to confirmUnfollow. Every other tag value goes straight to
        // the follow request below.
        if (TextUtils.equals("0", tag)) {
            // 取消关注
            int followCount = CollectionUtils.listSize(liveRoomBean.getUserLists());
            // With two or more anchors only the first two names go into the prompt, with exactly
            // one only the first, and with none the prompt is the empty string. Indexes 0 and 1
            // are read only after the size check, so a short list cannot throw here.
            String content = followCount > 1 ? "取消关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"和\"" + liveRoomBean.getUserLists().get(1).getUsername() + "\"后将不再收到该主播的直播通知哦" : followCount > 0 ? "取消关注\"" + liveRoomBean.getUserLists().get(0).getUsername() + "\"后将不再收到该主播的直播通知哦" : "";
            new LiveOptionDialog(this).setContent("取消关注").setTitle(content)
                    .setLeftButton("我再想想", it -> Unit.INSTANCE)
                    .setRightButton("确认取消", it -> confirmUnfollow(tag, source, it)).show();
        } else {
            LiveApiMgr.INSTANCE.getApiService().getLiveFollow(roomID, tag, source)
                    .G4(c_2.e())
                    .U2(rx.k.d.a_2.c())
                    .B4(new LiveHttpSubscriberV1<LiveFollowBean>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV1<LiveFollowBean> data) {
                            LiveFollowBean rs = data.getData();
                            // Nothing changes unless the server reports success and returns a
                            // body. A network failure only shows a toast and leaves the follow
                            // state as it was.
                            if (data.getSuccess() && rs != null) {
                                if (TextUtils.equals("0", rs.getIsFollowed())) {
                                    // 取消关注
                                    ToastUtils.showShortToast("取消关注成功");
                                } else if (TextUtils.equals("1", rs.getIsFollowed())) {
                                    PrefsStore mPrefsStore = new PrefsStore(getApplication(), "com.plum.message.follow");
                                    // Counts how often the enable-notifications prompt was shown
                                    // today. The key is the formatted current day, so the count
                                    // starts at 0 again on a new day. The prompt appears only
                                    // while the count is below 3, so at most three times per day.
                                    // For example, a stored 2 shows it once more and writes 3,
                                    // which stops it until the next day.
                                    int followCount = mPrefsStore.getInt(TimeFormatUtils.formatDay(new Date()), 0);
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
                                        // The count is written after the dialog is shown and
                                        // regardless of which button is pressed, so a cancelled
                                        // prompt also uses up one of the three daily showings.
                                        mPrefsStore.putInt(TimeFormatUtils.formatDay(new Date()), followCount + 1);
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
                                // The follow state is applied and the room message is sent for
                                // every successful response with data, including results that are
                                // neither "0" nor "1". The message text always says the user
                                // followed the anchor, even when the result is "0".
                                setFollow(rs.getIsFollowed());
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

    private void getProductType(String roomId) {
        // The result is ignored, so this only sends the request and changes no state.
        LiveApiMgr.INSTANCE.getApiService().getProductType(roomId)
                .G4(c_2.e())
                .U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV2<String>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {

                    }

                });
    }
}
