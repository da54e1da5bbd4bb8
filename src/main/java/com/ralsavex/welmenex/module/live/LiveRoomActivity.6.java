package com.ralsavex.welmenex.module.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.adapter.VoucherAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveUserBean;
import com.ralsavex.welmenex.module.live.bean.LiveUserExplainBean;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherModelBean;
import com.ralsavex.welmenex.module.live.bean.VoucherListBean;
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
import com.ralsavex.welmenex.module.live.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.view.LiveSendMessageView;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description：直播间
 */
public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, LiveRoomPlayer.PlayerListener, IMMessageManager.ImListener
        , View.OnClickListener, ShelvesDialog.ProductActionListener, LiveFansLevelAdapter.FansLevelListener {
    /**
     * 优惠券
     */
    private RelativeLayout voucherRoot;
    /**
     * 优惠券列表
     */
    private RecyclerView voucherRecyclerview;
    /**
     * 领取按钮
     */
    private TextView voucherBtn;
    /**
     * 倒计时
     */
    private TextView voucherTime;
    /**
     * 6秒后关闭视图
     */
    private TimeCountTimer voucherTimeCount;
    /**
     * 场景入口布局
     */
    private LinearLayout entranceLayout;
    /**
     * 优惠券弹窗
     */
    private LiveVoucherDialog dialog;
    /**
     * 讲解卡片布局
     */
    private RelativeLayout cardExplainLayout;
    /**
     * 讲解卡片图片
     */
    private ImageView cardExplainImg;
    /**
     * 讲解卡片标题
     */
    private TextView cardExplainName;
    /**
     * 讲解卡片价格
     */
    private TextView cardExplainPrice;
    /**
     * 讲解卡片按钮
     */
    private TextView cardExplainBtn;
    /**
     * 刚看过卡片布局
     */
    private RelativeLayout cardJustSeenLayout;
    /**
     * 刚看过卡片图片
     */
    private ImageView cardJustSeenImg;
    /**
     * 刚看过卡片标题
     */
    private TextView cardJustSeenName;
    /**
     * 刚看过卡片价格
     */
    private TextView cardJustSeenPrice;
    /**
     * 刚看过卡片标签
     */
    private TextView cardJustSeenTitle;
    /**
     * 刚看过卡片按钮
     */
    private TextView cardJustSeenBtn;
    /**
     * 场景入口
     */
    private TimeCountTimer timeCount0;
    private TimeCountTimer timeCount1;
    private TimeCountTimer timeCount2;

    /**
     * 关注弹窗
     */
    private TimeCountTimer followTime;
    String roomID = "";
    /**
     * 主播微信配置
     */
    private ImageView mIvAnchorWeChat;
    private LiveRoomBean liveRoomBean;
    private LiveUserExplainView mUserExplainView;

    private String leftSlide = "";

    private LiveSendMessageView sendMessageView;

    private class AddLiveTimeTask extends TimerTask {
        @Override
        public void run() {
            // Each run reports 10 for the current roomID. The result is ignored either way, so a
            // failed report is dropped and not retried. The scheduling interval is set by whoever
            // schedules this task.
            LiveApiMgr.INSTANCE.getApiService().addLiveTime(roomID, 10)
                    .G4(Schedulers.e())
                    .U2(AndroidSchedulers.mainThread())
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

    protected interface JoinGroupCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    private void setUserExplainData(LiveUserExplainBean data) {
        // The lookup resolves to null when data or its explain goods are missing. The view then
        // gets null, not an empty list.
        List goodsList = d.a.a.j.s(data).m(LiveUserExplainBean::getExplainGoodsPop).u(null);
        mUserExplainView.setData(goodsList);
        mUserExplainView.setOnOpenShelvesCallback(entranceType -> onUserExplainOpenShelves(entranceType));
    }

    private void showAnchorWechatConfig(LiveRoomBean.AnchorConfigBean anchorConfig) {
        // With no config or an empty image url, the icon is hidden and its old click listener is
        // removed, so a stale config cannot be clicked.
        if (anchorConfig == null || TextUtils.isEmpty(anchorConfig.img_url)) {
            mIvAnchorWeChat.setVisibility(View.GONE);
            mIvAnchorWeChat.setOnClickListener(null);
            return;
        }
        mIvAnchorWeChat.setVisibility(View.VISIBLE);
        ImageLoader2.Companion.loadUrlImage(mIvAnchorWeChat, anchorConfig.img_url);
        mIvAnchorWeChat.setOnClickListener(new ThrottledClickListener(v -> onAnchorWechatClick(anchorConfig, v)));
    }

    private void showExplainCard(LiveShelvesProductBean bean) {
        if (bean != null) {

            setGuide2();
            cardExplainLayout.setVisibility(View.VISIBLE);
            ImageLoader2.Companion.loadRoundedImage(cardExplainImg, bean.getImg(), 3.0F);
            cardExplainName.setText(bean.getPname());
            setPriceText(cardExplainPrice, bean.getSprice());
            cardExplainLayout.setOnClickListener(this);
            cardExplainBtn.setOnClickListener(this);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
            cardExplainLayout.startAnimation(animation);
            // Only showType "4" schedules the 3-second delayed callback. Other explain cards stay
            // until something else hides them.
            if (TextUtils.equals(bean.getShowType(), "4")) {
                // The delayed callback is not removed from the Handler, so it can still run after
                // the card has been replaced or the screen has closed.
                new Handler().postDelayed(() -> onExplainCardDelayed(), 3000);
            }

        } else {
            cardExplainLayout.setVisibility(View.GONE);
        }
    }

    private void showFloatWindow(String pid, String vfm, String goodsId, int sy) {
        // Passes an empty string for the last argument.
        showFloatWindow(pid, vfm, goodsId, sy, "");
    }


    /**
     * 展示输入消息弹窗
     */
    private void showInputMsgDialog() {
        sendMessageView.showInputView();
        // Falls back to an empty list when liveRoomBean or its message list is missing, so the
        // quick words are always set.
        List<String> messageList = d.a.a.j.s(liveRoomBean).m(LiveRoomBean::getMessageList).u(new ArrayList<>());
        sendMessageView.setQuickWords(messageList);
    }

    private void showJustSeenCard(LiveShelvesProductBean liveShelvesProductBean) {
        if (liveShelvesProductBean != null) {
            setGuide2();
            cardJustSeenLayout.setVisibility(View.VISIBLE);
            ImageLoader2.Companion.loadRoundedImage(cardJustSeenImg, liveShelvesProductBean.getImg(), 3.0F);
            cardJustSeenName.setText(liveShelvesProductBean.getPname());
            setPriceText(cardJustSeenPrice, liveShelvesProductBean.getSprice());
            // The product is stored as a tag on both the card and its button, so the shared
            // onClick can read it back.
            cardJustSeenLayout.setTag(liveShelvesProductBean);
            cardJustSeenBtn.setTag(liveShelvesProductBean);
            cardJustSeenLayout.setOnClickListener(this);
            cardJustSeenBtn.setOnClickListener(this);
            Handler taskHandler = new Handler();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
            cardJustSeenLayout.startAnimation(animation);
            cardJustSeenTitle.setText("刚看过");
            cardJustSeenBtn.setText("求讲解");
            // The just-seen card and the seckill card share one layout. A pending 10-second
            // callback from here can still fire after showSecKillCard has reused the layout.
            taskHandler.postDelayed(() -> onJustSeenCardDelayed(), 10000);

        } else {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 场景入口，倒计时逻辑
     */
    private void showScenario(List<LiveMessageContentData.ScenarioConfig> scenarioList) {

        if (CollectionUtils.isNotEmpty(scenarioList)) {
            entranceLayout.setVisibility(View.VISIBLE);
            // Old entrance views are removed before each rebuild so repeated pushes do not stack
            // items. The timers from the previous build are not cancelled here.
            entranceLayout.removeAllViews();
            for (int i = 0; i < scenarioList.size(); i++) {
                LiveMessageContentData.ScenarioConfig scenarioConfig = scenarioList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.hbl_live_scenario_item, null);
                ImageView scenarioImg = view.findViewById(R.id.scenario_img);
                TextView scenarioTime = view.findViewById(R.id.scenario_time);

                // Each entrance item is a fixed 60x60 dp square with a 10 dp gap below it.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this, 60), DensityUtils.dipToPx(this, 60));
                layoutParams.bottomMargin = DensityUtils.dipToPx(this, 10);
                entranceLayout.addView(view, layoutParams);
                view.setOnClickListener(new ThrottledClickListener(v -> onScenarioClick(scenarioConfig, v)));

                // count_down must be a decimal integer string. A null or non-numeric value makes
                // parseInt throw. Zero or a negative value skips the countdown and shows the end
                // image straight away.
                int seconds = Integer.parseInt(scenarioConfig.getCount_down());
                if (seconds > 0) {
                    ImageLoader2.Companion.loadUrlImage(scenarioImg, scenarioConfig.getImg_url());
                    scenarioTime.setVisibility(View.VISIBLE);
                    // Only the first three scenario entries get a countdown timer, one field each.
                    // Entries from index 3 onward still show the icon and countdown text, but
                    // nothing ticks or finishes them.
                    if (i == 0) {
                        // Seconds are widened to long milliseconds before multiplying. For
                        // example, a count_down of 90 gives 90000 ms, ticking every 1000 ms.
                        timeCount0 = new TimeCountTimer(seconds * 1000L,
                                1000L, new TimeCountListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                scenarioTime.setText(TimeFormatUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                scenarioTime.setVisibility(View.GONE);
                                ImageLoader2.Companion.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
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
                                ImageLoader2.Companion.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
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
                                ImageLoader2.Companion.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
                            }
                        });
                        timeCount2.start();
                    }
                } else {
                    scenarioTime.setVisibility(View.GONE);
                    ImageLoader2.Companion.loadUrlImage(scenarioImg, scenarioConfig.getCountDownEndImgUrl());
                }

            }

        } else {
            entranceLayout.setVisibility(View.GONE);
        }
    }

    private void showSecKillCard(LiveShelvesProductBean bean) {
        if (bean != null) {
            setGuide2();
            cardJustSeenLayout.setVisibility(View.VISIBLE);
            ImageLoader2.Companion.loadRoundedImage(cardJustSeenImg, bean.getImg(), 3.0F);
            cardJustSeenName.setText(bean.getPname());
            setPriceText(cardJustSeenPrice, bean.getSprice());
            cardJustSeenLayout.setTag(bean);
            cardJustSeenLayout.setOnClickListener(this);
            // The button's listener is cleared, but its tag is kept from any earlier just-seen
            // card. Only the layout is clickable for a seckill card.
            cardJustSeenBtn.setOnClickListener(null);
            Handler taskHandler = new Handler();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hbl_live_product_anim);
            cardJustSeenLayout.startAnimation(animation);
            // Seckill type "2" is labelled as a started seckill. Every other value, null included,
            // is labelled as newly listed.
            if (TextUtils.equals(bean.getSeckillType(), "2")) {
                cardJustSeenTitle.setText("秒杀开始");

            } else {
                cardJustSeenTitle.setText("新上架");
            }
            taskHandler.postDelayed(() -> onSecKillCardDelayed(), 3000);
        } else {
            cardJustSeenLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 优惠券信息
     */
    private void showVoucherDialog(LiveVoucherModelBean data) {

        if (data == null) {
            return;
        }

        List<VoucherListBean> voucherList = new ArrayList<>();
        List<VoucherListBean> availableList = data.getAvailable();
        List<VoucherListBean> myList = data.getMy();
        // Null lists from the response are replaced with empty ones, so the code below never
        // checks for null again.
        if (availableList == null) availableList = new ArrayList<>();
        if (myList == null) myList = new ArrayList<>();

        // Only the first available voucher gets position 1 and the first owned voucher gets
        // position 2. These tags sit on those list items so the dialog can tell where each section
        // starts.
        for (int i = 0; i < availableList.size(); i++) {
            if (i == 0) {
                availableList.get(i).setPosition(1);
            }
            voucherList.add(availableList.get(i));
        }

        // With no available vouchers, one placeholder with position 3 stands in for that section,
        // so the owned section still comes second.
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
            // Every owned voucher is tagged listType 1, so the dialog can tell owned entries from
            // available ones.
            myList.get(j).setListType(1);
            voucherList.add(myList.get(j));
        }


        // The dialog is created once and reused. Later calls only replace its content and click
        // handler.
        if (dialog == null) {
            dialog = new LiveVoucherDialog(LiveRoomActivity.this, () -> onVoucherDialogCallback());
        }
        dialog.showVouchers(voucherList, v -> onVoucherDialogClick(data, v));
    }


    /**
     * 启动【LiveRoomActivity】
     */
    public static void start(Context context, LiveRoomRouterData routerData, Integer requestCode) {
        // A null context or routerData makes this a silent no-op.
        if (context == null || routerData == null) {
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("router_data", routerData);
        // Only an Activity can receive a result. A null requestCode means a plain start. Any other
        // context needs FLAG_ACTIVITY_NEW_TASK to start an activity from outside an activity task.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 关注逻辑
     */
    private void startFollow() {
        // A leftSlide of "1" turns the follow flow off entirely, before the stored flag is even
        // read.
        if (TextUtils.equals("1", leftSlide)) {
            return;
        }
        // The "com.plum.livefollow" store keeps one entry per room id; any non-empty value means
        // the follow or voucher popup has already run for this room, so it runs at most once per
        // room across launches.
        if (!TextUtils.isEmpty(new PrefsStore(getApplication(), "com.plum.livefollow").getString(roomID, ""))) {
            // 如果有值，表示弹窗出现过
            return;
        }
        // 3分钟开始倒计时
        followTime = new TimeCountTimer(180 * 1000L, 1000L, new TimeCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The popup work is done on the tick whose remaining whole seconds truncate to 0,
                // not in onFinish, which is left empty. With a 180000 ms timer and 1000 ms ticks,
                // that is the last tick before the end. Whether that tick fires, and fires only
                // once, depends on how TimeCountTimer schedules ticks.
                if ((millisUntilFinished / 1000) == 0) {
                    // 倒计时结束，接口获取优惠券
                    LiveApiMgr.INSTANCE.getApiService().getLiveVoucher(roomID).G4(Schedulers.e())
                            .U2(AndroidSchedulers.mainThread())
                            .B4(new LiveHttpSubscriberV2<LiveVoucherModelBean>() {

                                @Override
                                public void onSucceed(@NonNull LiveHttpResultV2<LiveVoucherModelBean> data) {
                                    if (data.getData() != null && data.getData().getAvailable() != null && !data.getData().getAvailable().isEmpty()) {
                                        List<VoucherListBean> voucherList = data.getData().getAvailable();
                                        voucherRecyclerview.setLayoutManager(new LinearLayoutManager(LiveRoomActivity.this));
                                        VoucherAdapter voucherAdapter = new VoucherAdapter();
                                        voucherRecyclerview.setAdapter(voucherAdapter);
                                        List<VoucherListBean> dataList;
                                        // Only the first three available vouchers are shown.
                                        // subList returns a view backed by the response list, not
                                        // a copy.
                                        if (voucherList.size() > 3) {
                                            dataList = voucherList.subList(0, 3);
                                        } else {
                                            dataList = voucherList;
                                        }
                                        voucherAdapter.setData(dataList);
                                        voucherRoot.setVisibility(View.VISIBLE);
                                        // The button text, the tracking labels and the click
                                        // action all depend on getIsFollowed being exactly "1".
                                        // Any other value, null included, takes the not-followed
                                        // path.
                                        if (TextUtils.equals(liveRoomBean.getIsFollowed(), "1")) {
                                            //已关注
                                            LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "立即领取", "PopupView", roomID);
                                            voucherBtn.setText("立即领取");
                                            voucherBtn.setOnClickListener(v -> {
                                                LiveReportUtilsKt.trackLiveActivity("关注主播和优惠券弹窗", "立即领取", "ElementClick", roomID);
                                                // The claim only runs when the response carries a
                                                // param with a non-empty code. Otherwise the click
                                                // is tracked and nothing else happens.
                                                if (data.getData().getParam() != null && !TextUtils.isEmpty(data.getData().getParam().getCode())) {
                                                    LiveApiMgr.INSTANCE.getApiService().getVoucherByCode(data.getData().getParam().getCode(), data.getData().getParam().getScene())
                                                            .G4(Schedulers.e())
                                                            .U2(AndroidSchedulers.mainThread())
                                                            .B4(new LiveHttpSubscriberV1<String>() {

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
                                                // Follow is requested first, then the voucher claim
                                                // is sent in the same click. The claim does not wait
                                                // for the follow result.
                                                getLiveFollow("1", "popup_voucher");
                                                if (data.getData().getParam() != null && !TextUtils.isEmpty(data.getData().getParam().getCode())) {
                                                    LiveApiMgr.INSTANCE.getApiService().getVoucherByCode(data.getData().getParam().getCode(), data.getData().getParam().getScene())
                                                            .G4(Schedulers.e())
                                                            .U2(AndroidSchedulers.mainThread())
                                                            .B4(new LiveHttpSubscriberV1<String>() {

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
                                                // Remaining time is truncated to whole seconds. For
                                                // example, 5400 ms left shows "5s后自动关闭". The popup
                                                // is hidden on the tick where this reaches 0, and
                                                // onFinish hides it again in case that tick never
                                                // comes.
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
                                        pushData.setRoomId(roomID);
                                        List<LiveMessageContentData.UserListBean> userLists = new ArrayList<>();
                                        // getUserLists is iterated directly, so it must be
                                        // non-null here. Only the head image and username are
                                        // copied into the push payload.
                                        for (LiveUserBean userBean : liveRoomBean.getUserLists()) {
                                            LiveMessageContentData.UserListBean user =
                                                    new LiveMessageContentData.UserListBean();
                                            user.setHeadImg(userBean.getHeadImg());
                                            user.setUsername(userBean.getUsername());
                                            userLists.add(user);
                                        }

                                        pushData.setUserLists(userLists);
                                        openFollowDialog(pushData);
                                        // The room is marked only after the follow dialog opens.
                                        // When the voucher popup is shown instead, nothing is
                                        // written to the store.
                                        new PrefsStore(getApplication(), "com.plum.livefollow").putString3(roomID, "1");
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
                                    new PrefsStore(getApplication(), "com.plum.livefollow").putString3(roomID, "1");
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


}
