package com.ralsavex.welmenex.module.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LivePopCountdownBean;
import com.ralsavex.welmenex.module.live.bean.LivePopDownModuleReq;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesStatusBean;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.utils.ActivityMonitor;
import com.ralsavex.welmenex.module.live.utils.LiveWindowHelper;
import com.ralsavex.welmenex.module.live.utils.clearscreen.ClearScreenHelper;
import com.ralsavex.welmenex.module.live.view.LiveChatRecyclerView;
import com.ralsavex.welmenex.module.live.view.LiveDiscountCodeTimeView;
import com.ralsavex.welmenex.module.live.view.LiveReportView;
import com.ralsavex.welmenex.module.live.view.LiveSendMessageView;
import com.ralsavex.welmenex.module.live.view.CountdownDialog;
import java.util.TimerTask;

import mapping.ObjectOptional;

import rx.p.c_2;

public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, LiveRoomPlayer.PlayerListener,
        IMMessageManager.ImListener, View.OnClickListener, ShelvesDialog.ShelvesListener, LiveFansLevelAdapter.FansLevelListener {

    private View cardGuideLayoutRoot;
    private ImageView cardGuideLayoutArrow;
    private boolean needRefreshShelves = false;

    public static String ROOM_ID = "";
    protected IMMessageManager mIMMessageMgr;
    private LiveRoomBean liveRoomBean;
    String roomID = "";
    private ImageView guide;
    private RelativeLayout guide2;
    private String praiseFirst;


    private LiveChatRecyclerView mChatListView;
    long zanNumber = 0L;
    private TextView tv_zan;
    private LinearLayout playEndLayout;
    private TextView playEndTips;
    private boolean isLiveEnd = false;
    private boolean isToLogin = false;
    private AudioManager mAm;


    private RelativeLayout voucherRoot;
    private LiveSendMessageView sendMessageView;

    private LiveReportView liveReportView;
    private LinearLayout noticeLayout;
    private LiveDiscountCodeTimeView discountCodeTimeView;
    private CountdownDialog livePopCountdownDialog;
    private LiveFansLevelDialog fansLevelDialog;
    LiveKuboExplainDialog liveKuboExplainDialog;
    private LiveShelvesProductBean liveProduct;
    private ClearScreenHelper mClearScreenHelper;
    private LiveViewModel mViewModel;
    private int layerId;
    private boolean done;
    private LiveShelvesStatusBean shelvesStatusBean;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private void updateCardGuideLayoutArrowVisibility(final boolean update) {
        if (update) {
            cardGuideLayoutArrow.setVisibility(View.VISIBLE);
            // The arrow is bound to the clear-screen helper only while it is visible, so clear
            // mode slides it together with the other hideable views. Hiding it unbinds it again so
            // the helper stops moving a view that is gone.
            ObjectOptional.ofNullable(mClearScreenHelper).ifPresent(clearScreenHelper -> bindCardGuideClearScreen(clearScreenHelper));
            if (isClearMode()) {
                //当处于清场模式时，需要主动将该区域移到不可见区域
                cardGuideLayoutRoot.setTranslationX(LiveDeviceUtils.getAppScreenWidth());
                cardGuideLayoutArrow.setTranslationX(LiveDeviceUtils.getAppScreenWidth());
            }
        } else {
            cardGuideLayoutArrow.setVisibility(View.GONE);
            ObjectOptional.ofNullable(mClearScreenHelper).ifPresent(clearScreenHelper -> unbindCardGuideClearScreen(clearScreenHelper));
        }
    }

    // 点赞动画
    public void AddLikeViewAnim() {
        // Five hearts are posted at 0, 300, 600, 900 and 1200 ms, so one tap sends a short burst
        // of about 1.2 s. The Handler is tied to the calling thread's looper, so this must be
        // called from the main thread.
        Handler handler = new Handler();
        for (int i = 0; i < 5; i++) {
            handler.postDelayed(() -> addLikeView(), i * 300);
        }
    }

    //增加直播观看时长
    private class AddLiveTimeTask extends TimerTask {

        @Override
        public void run() {
            // Each run reports another 10 units of watch time for roomID. The outcome is ignored
            // both ways, so a failed report is simply lost and not retried.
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

    //加入群组结果回调
    protected interface JoinGroupCallback {
        void onError(int code, String message);

        void onSuccess();
    }

    /**
     * 渐灰透明度效果
     */
    public void doTopGradualEffect() {
        if (mChatListView == null) {
            return;
        }
        Paint paint = new Paint();
        // DST_IN keeps the existing pixels (the chat rows) and scales them by the alpha of the
        // gradient drawn over them. The colour channels of the gradient are ignored, so only the
        // alpha from 0x00 to 0xff matters.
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
                super.onDrawOver(c, parent, state);
                // The xfermode is set again on every frame because it is reset to null after the
                // mask is drawn. That reset keeps the same paint, which saveLayer also uses, from
                // carrying the mode into later drawing.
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
        if (!isLogin()) {
            intoLogin();
            return;
        }
        sendRoomCustomExplain(liveProduct, new IMMessageManager.ImCallback() {
            @Override
            public void onSuccess(Object... data) {
                // The explain notice to the server is sent only after the IM message has gone
                // through, so a muted or failed send never reaches the backend.
                LiveApiMgr.INSTANCE.getApiService().explainNotice(roomID, liveProduct.getPid()).G4(c_2.e()).U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV2<String>() {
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
                    LiveApiMgr.INSTANCE.getApiService().getLivePopCountdown(livePopDownModuleReq).G4(c_2.e()).U2(rx.k.d.a_2.c()).B4(new LiveHttpSubscriberV2<LivePopCountdownBean>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<LivePopCountdownBean> data) {
                            LivePopCountdownBean bean = data.getData();
                            if (data.isSuccess() && bean != null && bean.isHas_pop()) {
                                // The countdown is started at 180000 ms (3 minutes). Its callback
                                // only forwards to livePopCountdownDialog if that dialog already
                                // exists, and onBackPressed is where it gets created.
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
                // Both codes are treated as the user being muted, and both show the same toast.
                // Any other error code is ignored without telling the user.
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
        // This mirrors the like button in onClick: the count is local and grows by one per tap,
        // and the "4"/"1" custom message tells the room about the like.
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
        // Loading history is skipped while a login is in progress, since loginResult will rejoin
        // the group with a new signature.
        if (isToLogin) {
            return;
        }
        if (liveRoomBean != null && mIMMessageMgr != null) {
            mIMMessageMgr.loadHistory();
            // afterLoadMessageHistory runs on a fixed 2 s delay rather than from a completion
            // callback, so it may run before or after the history has actually arrived.
            new Handler().postDelayed(() -> afterLoadMessageHistory(), 2000);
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
        if (mIMMessageMgr == null) {
            return;
        }
        mIMMessageMgr.joinRoomGroup(groupId, new IMMessageManager.ImCallback() {
            @Override
            public void onSuccess(Object... data) {
                callback.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

    @Override
    public void loginResult() {
        // The old group membership is dropped first, then a new user signature is fetched for the
        // same room, so the logged-in identity can rejoin.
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
        // A launch from the personal jsb entry skips every overlay and float-window step below and
        // just closes as usual.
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
        // The checks here run in priority order: the input box, then the report view, then an
        // active discount countdown each use up the back press before leaving is considered. Note
        // that discountCodeTimeView is dereferenced here without a null check.
        if (discountCodeTimeView.getTime() > 0) {//优惠码存在并开始计时 弹窗提示
            if (livePopCountdownDialog == null)
                livePopCountdownDialog = new CountdownDialog(this, (time, message) -> onCountdownDialogAction(time, message));
            livePopCountdownDialog.show();
            return;
        }
        // Only after the live has ended does back really finish the activity and leave the group.
        // While the live is still running, the activity turns into a float window instead.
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
        int viewId = v.getId();
        if (viewId == R.id.live_close) {
            if (isFromPersonalJsb()) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (isLiveEnd) {
                clearSaveSlide();
                quitGroup();
                finish();
            } else {
                showFloatWindow("", "", "", 0);
            }
        } else if (viewId == R.id.card_guide_shortcut_arrow || viewId == R.id.rtmproom_chat_btn) {//聊天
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
                    // Asking for an explanation needs a logged-in user. Every early return here
                    // calls trackViewOnClick itself, because it would otherwise skip the call at
                    // the end of the method.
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
                    // A delay of 0 hides the guide card right away once the request has been sent.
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
            // When the shelves are stale, they are reloaded with true instead of being opened from
            // cached data.
            if (needRefreshShelves) {
                getShelvesProduct(true);
            } else {
                openShelves();
            }
            done = true;
        } else if (viewId == R.id.live_quan) {
            if (!isLogin()) {
                intoLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getVoucherList();
        } else if (viewId == R.id.video_share_btn) {
            liveShare();
        } else if (viewId == R.id.live_more_btn) {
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
        // LiveWindowHelper.init runs before super.onCreate, so its window setup is in place before
        // the window content is created.
        LiveWindowHelper.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hbl_live_activity_live);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mAm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        ActivityMonitor.ActivityTracker.register(this);
        // Routing data must parse correctly before observers and views are set up. Otherwise the
        // activity finishes right away and none of the later init steps run.
        if (!parseIntent()) {
            ToastUtils.showLongToast("直播间路由数据异常");
            finish();
            return;
        }
        registerDataObservers();
        initView();//初始化默认
        initClearAbleViews();//初始化可隐藏view
        praiseFirst = "1";
        initData();//初始化所有数据
        requestFocus();
        // The flag is true only when parseIntent produced a shelves status, meaning the shelves
        // should open once products have loaded.
        getShelvesProduct(shelvesStatusBean != null);

    }


}
