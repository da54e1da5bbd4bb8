package com.ralsavex.welmenex.module.live;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductListBean;
import com.ralsavex.welmenex.module.live.bean.LiveStreamBean;
import com.ralsavex.welmenex.module.live.bean.LiveUserSigBean;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherModelBean;
import com.ralsavex.welmenex.module.live.im.FlowLikeView;
import com.ralsavex.welmenex.module.live.im.LiveUserExplainView;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenHelper;
import com.ralsavex.welmenex.module.live.view.LiveChatRecyclerView;
import com.ralsavex.welmenex.module.live.view.LiveInfoView;
import com.ralsavex.welmenex.module.live.view.VipJoinView;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import rx.p.c_2;

public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, LiveRoomPlayer.PlayerListener, IMMessageManager.ImListener, View.OnClickListener, ShelvesDialog.ShelvesListener, LiveFansLevelAdapter.FansLevelListener {
    private String taskId;
    private ArrayList<LiveStreamBean> streamList = new ArrayList<>();
    String userID = "";
    String userName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    String userSig = "";
    String roomID = "";
    String pro_id = "";
    private LiveRoomBean liveRoomBean;
    private LiveShelvesProductBean liveProduct;
    private VerticalPagerLayout verticalPagerLayout;
    private ImageView guide;
    private boolean needRefreshShelves = false;
    private boolean done;
    private LiveViewModel mViewModel;
    private LinearLayout videoLayout;
    private LinearLayout entranceLayout;
    private RelativeLayout cardExplainLayout;
    private RelativeLayout cardJustSeenLayout;

    private LinearLayout noticeLayout;

    private TextView videoProductNum;
    private TextView product_num;

    private ImageView live_activity;
    private ImageView live_safeguard;
    private TextView tv_zan;
    private VipJoinView vipJoinView;

    private TextView tv_join;
    private RelativeLayout imLayout;
    private FlowLikeView likeViewLayout;
    private LiveInfoView liveInfoView;
    private TextView playEndTips;
    private ClearScreenHelper mClearScreenHelper;
    private ImageView mIvAnchorWeChat;
    private LiveUserExplainView mUserExplainView;
    private View mBottomPanel;
    private LiveChatRecyclerView mChatListView;
    private View mLiveShelves;

    public static String ROOM_ID = "";

    private LiveShelvesProductListBean shelvesProductListBean;
    private TimeCountTimer taskTime;

    long zanNumber = 0;
    private boolean isLiveEnd = false;
    private String leftSlide = "";
    private String paramsStr;

    /**
     * Reports 10 units of watch time for this room on each run. Both success and failure are
     * ignored.
     */
    private class AddLiveTimeTask extends TimerTask {

        @Override
        public void run() {
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10).G4(c_2.e()).U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV2<String>() {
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
     * Reports the outcome of a request: onError carries the code and message, onSuccess carries
     * nothing.
     */
    protected interface RequestCallback {
        void onError(int code, String message);

        void onSuccess();
    }

    /**
     * 加载直播间信息
     */
    private void getRoomInfo() {
        LiveApiMgr.INSTANCE.getApiService().liveRoom(roomID, paramsStr, pro_id).G4(c_2.e()).U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV1<LiveRoomBean>() {
                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                        // A failed room load is treated as the end of the live.
                        isLiveEnd = true;
                        ToastUtils.showLongToast("加载直播间失败");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveRoomBean> data) {
                        // Any other response, including a missing payload, shows the message and
                        // closes the room.
                        if (data.getSuccess() && data.getData() != null) {
                            mViewModel.fetchExplainTileInfo(roomID);
                            liveRoomBean = data.getData();
                            // Static, so the current room id can be read outside this instance. It
                            // is overwritten by each successful load.
                            ROOM_ID = liveRoomBean.getRoomId();
                            if (liveRoomBean == null) {
                                mLiveShelves.setVisibility(View.GONE);
                            } else {
                                mLiveShelves.setVisibility(View.VISIBLE);
                            }
                            liveInfoView.setData(liveRoomBean);
                            safeguard_activity(liveRoomBean.getSafeguardImage(), live_safeguard);
                            iv_activity(liveRoomBean.getActivityImage(), live_activity);
                            setFollow(liveRoomBean.getIsFollowed());
                            zanNumber = liveRoomBean.getThumbsUpCount();
                            if (zanNumber > 0) {
                                tv_zan.setVisibility(View.VISIBLE);
                                tv_zan.setText(String.valueOf(zanNumber));
                            } else {
                                tv_zan.setVisibility(View.GONE);
                            }
                            if (liveRoomBean.getLiveStatus()) {
                                // 引导只展示一次
                                if (!LiveGuideUtils.isGuideShown()) {
                                    guide.setVisibility(View.VISIBLE);
                                    LiveGuideUtils.markGuideShown();
                                }
                                LiveRoomBean.PageInfo pageInfo = liveRoomBean.getPageInfo();
                                if (pageInfo != null) {
                                    // Paging is allowed in a direction only when the page info has
                                    // a non-empty neighbour for it. Each listener scrolls to that
                                    // neighbour.
                                    verticalPagerLayout.setRefreshAble(!TextUtils.isEmpty(pageInfo.getPre()));
                                    verticalPagerLayout.setLoadmoreAble(!TextUtils.isEmpty(pageInfo.getNext()));

                                    verticalPagerLayout.setRefreshListenner(()-> scrollToFinish(pageInfo.getPre()));
                                    verticalPagerLayout.setLoadMoreListenner(()-> scrollToFinish(pageInfo.getNext()));
                                }
                                videoLayout.setVisibility(View.GONE);
                                // The IM setup depends on the user signature, so it starts only
                                // for a live room.
                                getUserSig(liveRoomBean.getRoomId());
                                PrefsStore prefsStore = new PrefsStore(getApplication(), "com.plum.default.live.slide");
                                // The clear-screen state is stored per room. "1" means the screen
                                // was cleared in this room before, and a missing entry reads as
                                // "0".
                                leftSlide = prefsStore.getString(roomID, "0");
                                // The views must be registered before clearScreen so that
                                // restoring the cleared state hides them.
                                mClearScreenHelper.addClearViews(mClearViewList.toArray(new View[0]));
                                if (leftSlide.equals("1")) {
                                    mClearScreenHelper.clearScreen(LiveRoomActivity.this);
                                }
                                showAnchorWechatConfig(liveRoomBean.anchorConfig);
                            } else {
                                imLayout.setVisibility(View.GONE);
                                mLiveShelves.setVisibility(View.GONE);
                                videoLayout.setVisibility(View.VISIBLE);
                                live_safeguard.setVisibility(View.GONE);
                                mIvAnchorWeChat.setVisibility(View.GONE);
                                // When the room is not live, clear-screen is turned off, because
                                // only the video layout is shown.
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
                                // Show types: 1 and 4 keep the product and show the guide card in
                                // mode 1. Type 2 hides the explain card, type 3 shows the seckill
                                // card, and type 5 shows mode 0 without storing the product. Any
                                // other value changes nothing.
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
                                // No live product means the guide card is shown in mode 2.
                                setGuideCard(null, 2);
                            }

                            // The stream list is replaced before play() so playback uses this
                            // room's URLs.
                            streamList = data.getData().getPlayUrls();
                            play();

                            showScenario(data.getData().getScenarioConfig());

                            startFollow();
                            Handler handler = new Handler();
                            // The explain status is polled once after 60 s. It is skipped if the
                            // activity is finishing or done is set, so no request starts after
                            // leaving.
                            handler.postDelayed(() -> {
                                if (!isFinishing() && !done) {
                                    getExpoundStatus(roomID);
                                }
                            }, 60 * 1000);
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
                            // The finish is delayed 1.5 s so the message toast can be seen before
                            // the room closes and the exit is reported.
                            playEndTips.postDelayed(() -> {
                                finish();
                                getAbility().onRoomExit(roomID);
                            }, 1500);
                            if (liveRoomBean != null) {
                                liveRoomBean.setLiveStatus(false);
                            }
                        }

                        // This runs for every successful response, including the branch that
                        // closes the room, whenever a task id is set. It does not run when the
                        // request itself fails.
                        if (!TextUtils.isEmpty(taskId)) {
                            LinearLayout task = findViewById(R.id.task_layout);
                            ProgressBar task_progress = findViewById(R.id.task_progress);
                            TextView task_time = findViewById(R.id.task_time);
                            task.setVisibility(View.VISIBLE);

                            // The timer runs 11 s with 1 s ticks, so the countdown shows 10 down
                            // to 1 and the bar fills to 10. For example, a tick with 7 s left sets
                            // progress to 10 - 7 = 3. The extra second gives the first tick a full
                            // 10.
                            taskTime = new TimeCountTimer(11 * 1000, 1000, new TimeCountListener() {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Integer division truncates, so 9500 ms becomes 9 s. A tick
                                    // under 1000 ms gives 0 and falls into the "已完成" branch.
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
                                    LiveApiMgr.INSTANCE.getApiService().reportTask(taskId).G4(c_2.e()).U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV1<String>() {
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

    private void getUserSig(String roomId) {
        LiveApiMgr.INSTANCE.getApiService().userSig(roomId).G4(c_2.e()).U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV1<LiveUserSigBean>() {
            @Override
            public void onSucceed(@NonNull LiveHttpResultV1<LiveUserSigBean> result) {
                LiveUserSigBean data = result.getData();
                // A null payload keeps the previous user fields and skips the IM setup.
                if (data == null)
                    return;
                userName = data.getNickName();
                userSig = data.getSig();
                userID = data.getUserId();
                chopHandsLevel = data.getChopHandsLevel();
                fansLevel = data.getFansLevel();

                liveInfoView.setFansLevel(fansLevel);
                // The IM is configured only after all user fields above are filled in.
                setImConfig();
            }

            @Override
            public void onFailure(@NonNull LiveApiException e) {

            }
        });
    }

    private final List<View> mClearViewList = new ArrayList<>();

    /**
     * 收集需要隐藏的View
     */
    private void initClearAbleViews() {
        // These views are hidden together by clear-screen. The list is handed to the helper once
        // the room is known to be live.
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
     * Loads the shelves product list and stamps countdown deadlines on each item; openAfterLoad
     * opens the shelves once loading succeeds.
     */
    private void getShelvesProduct(boolean openAfterLoad) {
        LiveApiMgr.INSTANCE.getApiService().getShelvesList(roomID, paramsStr).G4(c_2.e()).U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV1<LiveShelvesProductListBean>() {

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                        // A failed load marks the shelves as stale so they can be fetched again
                        // later.
                        needRefreshShelves = true;
                    }

                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveShelvesProductListBean> data) {
                        // The flag is cleared on any successful response, even when the list is
                        // null.
                        needRefreshShelves = false;
                        shelvesProductListBean = data.getData();
                        List<LiveShelvesProductBean> shelvesProductBeans = shelvesProductListBean == null ? null : shelvesProductListBean.getList();
                        if (shelvesProductBeans != null) {
                            for (LiveShelvesProductBean shelvesProductBean : shelvesProductBeans) {
                                long remaindTime = shelvesProductBean.getRemaindTime();
                                if (remaindTime > 0) {
                                    // remaindTime is in seconds and is turned into an absolute
                                    // wall-clock deadline in milliseconds. For example, 30 gives
                                    // now + 30000. A value of zero or less leaves the deadline
                                    // untouched.
                                    shelvesProductBean.setRemaindDeadLine(System.currentTimeMillis() + remaindTime * 1000);
                                }
                                long seckillTime = shelvesProductBean.getSeckillTime();
                                if (seckillTime > 0) {
                                    // Same conversion for the seckill countdown: seconds become an
                                    // absolute millisecond time, set only for positive values.
                                    shelvesProductBean.setSeckillTimeLine(System.currentTimeMillis() + seckillTime * 1000);
                                }
                            }
                        }
                        // The shelves open only after the data has arrived, so the dialog never
                        // opens on stale data from this call.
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
        // The event is tracked before the request, so it is recorded even when loading fails. A
        // failure shows nothing.
        LiveReportUtilsKt.trackEvent("直播间优惠券", roomID);
        LiveApiMgr.INSTANCE.getApiService().getLiveVoucher(roomID).G4(c_2.e()).U2(rx.k.d.a_2.c())
                .B4(new LiveHttpSubscriberV2<LiveVoucherModelBean>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<LiveVoucherModelBean> data) {
                        showVoucherDialog(data.getData());
                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException LiveApiException) {

                    }

                });
    }

}
