package com.ralsavex.welmenex.module.live;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.ralsavex.welmenex.module.live.LiveAbility;
import com.ralsavex.welmenex.module.live.adapter.LiveFansLevelAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.LiveSelfAccountInfo;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.bean.LiveStreamBean;
import com.ralsavex.welmenex.module.live.bean.LiveUserBean;
import com.ralsavex.welmenex.module.live.im.IMMessageManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.PrefsStore;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;
import com.ralsavex.welmenex.module.live.view.LiveChatRecyclerView;
import com.ralsavex.welmenex.module.live.view.LiveDiscountCodeTimeView;
import com.ralsavex.welmenex.module.live.view.LiveInfoView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.p.c_2;

public class LiveRoomActivity extends FragmentActivity implements ILiveRecallController, IMMessageManager.ImListener,
        LiveRoomPlayer.PlayerListener, ShelvesDialog.ShelvesListener, View.OnClickListener,
        LiveFansLevelAdapter.FansLevelListener {

    public static long joinTime;

    private LiveInfoView liveInfoView;

    private RelativeLayout imLayout;

    private LiveChatRecyclerView mChatListView;

    /**
     * IM长连接管理
     */
    protected IMMessageManager mIMMessageMgr;

    /**
     * 视频播放控制数据类
     */

    private LiveRoomPlayer mLiveRoomPlayer;

    private LiveDiscountCodeTimeView discountCodeTimeView;

    /**
     * 当前的AudioManager
     */
    private AudioManager mAm;

    /**
     * 直播流列表
     */
    private ArrayList<LiveStreamBean> streamList = new ArrayList<>();

    AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {

    };

    protected LiveSelfAccountInfo mSelfAccountInfo;

    private LiveViewModel mViewModel;

    LiveFollowDialog followDialog;

    String userID = "";
    String userName = "";
    String chopHandsLevel = "";
    String fansLevel = "";
    String userSig = "";
    String roomID = "";
    String playUrl = "";

    private boolean isToLogin = false;

    Timer addTimeTimer = new Timer();

    private LiveRoomBean liveRoomBean;

    private ImageView cardGuideArrow;
    private TextView cardGuideBtn;
    private ImageView cardGuideClose;
    private ImageView cardGuideImg;
    private RelativeLayout cardGuideLayout;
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

    private void play() {
        setUserAtLiveStatus("1");
        LivePlayItem playItem = new LivePlayItem();
        //视频流
        if (liveRoomBean.getLiveStatus()) {
            // Only the stream marked isdefault == 1 is played. If none is marked, playItem.url
            // stays unset and playUrl keeps its earlier value.
            for (LiveStreamBean nativeBean : streamList) {
                if (nativeBean.getIsdefault() == 1) {
                    playItem.url = nativeBean.getPlayUrl();
                    playUrl = playItem.url;
                    break;
                }
            }
        } else {
            playItem.url = liveRoomBean.getRecordVideo().getVideoUrl();
            // joinTime is static, so it is set only on the first replay started in this process.
            // Later rooms keep the earlier value until something resets it to 0.
            if (joinTime == 0)
                joinTime = SystemClock.uptimeMillis();
        }
        playItem.image = liveRoomBean.getRoomImage();
        mLiveRoomPlayer.setPlayItem(playItem);
        // Every 10 s after a 10 s delay, the timer reports 10 more seconds watched. Calling play()
        // again on the same Timer adds another repeating task, and each one reports its own 10 s.
        addTimeTimer.schedule(new AddLiveTimeTask(), 1000 * 10, 1000 * 10);
    }

    private void registerDataObservers() {
        mViewModel.getUserExplainData().observe(this, this::setUserExplainData);
    }

    private boolean requestFocus() {
        //请求焦点更改结果
        return mAm.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void safeguard_activity(LiveRoomBean.SafeguardImage data, ImageView iv) {
        if (data != null && !TextUtils.isEmpty(data.getImageUrl())) {
            iv.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadImage(iv, data.getImageUrl(), false, false);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    private String leftSlide = "";

    private void scrollToFinish(String roomId) {
        clearSaveSlide();
        quitGroup();

        // The player is stopped and audio focus released only when the play state is not 1.
        if (mLiveRoomPlayer.getPlayState() != 1) {
            mLiveRoomPlayer.stop();
            mAm.abandonAudioFocus(focusListener);
        }
        // A running discount-code countdown is cached under the current roomID, not the target
        // roomId, so this room can resume it later.
        if (discountCodeTimeView.getTime() > 0) {
            LivePopTimeCache.getInstance().setPopTime(roomID, discountCodeTimeView.getTime(), discountCodeTimeView.getContent());
        }

        setUserAtLiveStatus("2");

        // The left-slide value is stored under the target room id before that room is started, so
        // the new screen can read it.
        PrefsStore store = new PrefsStore(getApplication(), "com.plum.default.live.slide");
        store.putString3(roomId, leftSlide);
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(roomId);
        data.setRoomTrackId("RoomInfo");
        // Opens the next room as a fresh activity with no transition animation, then finishes this
        // one. The swipe reads as an in-place room change.
        start(LiveRoomActivity.this, data, null);
        overridePendingTransition(0, 0);
        finish();
    }

    private void sendMsgRecord(String roomID, String msg) {
        // The chat message record is sent without waiting for a reply; success and failure are
        // both ignored.
        LiveApiMgr.INSTANCE.getApiService().sendMsgRecord(roomID, msg)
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

    private void setFollow(String isFollow) {
        liveRoomBean.setIsFollowed(isFollow);
        if (followDialog != null && followDialog.isShowing()) {
            followDialog.updateFollowState(isFollow);
        }
        liveInfoView.setFollow(isFollow);
    }

    private RelativeLayout guide2;

    private void setGuide2() {
        // Guide 2 is shown at most once, across sessions, through LiveGuideUtils. It is also
        // skipped while another guide is visible, and then not marked, so it can appear later.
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

        cardGuideLayoutRoot.setVisibility(View.VISIBLE);
        cardGuideClose.setVisibility(View.GONE);

        if (liveRoomBean != null) {
            // The first user in the room list gives the avatar. A missing entry or an empty URL
            // leaves the photo as it was.
            LiveUserBean data = CollectionUtils.safeGetList(liveRoomBean.getUserLists(), 0, null);
            if (data != null && !TextUtils.isEmpty(data.getHeadImg())) {
                ImageLoader2.INSTANCE.loadHeadImage(cardGuidePhoto, data.getHeadImg());
            }
        }
        // Each call makes its own Handler. The auto-hide and close actions clear only this call's
        // callbacks, not delays posted by earlier calls.
        Handler mHandler = new Handler();
        switch (type) {
            case 0:
                cardGuideTips.setText("商品在星河智能仓，点击“求讲解”马上为您取货讲解");
                if (productBean != null) {
                    cardGuideTitle.setText("刚看过");
                    cardGuideBtn.setText("求讲解");
                    setCardGuideLayout(productBean);
                } else {
                    cardGuideLayoutRoot.setVisibility(View.GONE);
                }
                // In case 0 the tips strip is not clickable and only the close button hides the
                // card. There is no auto-hide.
                cardGuideTipsLayout.setOnClickListener(null);
                cardGuideClose.setVisibility(View.VISIBLE);
                cardGuideClose.setOnClickListener(view -> {
                    cardGuideLayoutRoot.setVisibility(View.GONE);
                    mHandler.removeCallbacksAndMessages(null);
                });
                break;
            case 1:
                cardGuideTips.setText("欢迎宝宝，主播正在讲解这件商品，您也可以点击购物袋看看其他商品");
                if (productBean != null) {
                    cardGuideTitle.setText("讲解中");
                    cardGuideBtn.setText("购买");
                    setCardGuideLayout(productBean);
                    // Only products with showType "4" make the "explaining" card hide itself after
                    // 3 s. Others stay until hidden elsewhere.
                    if (TextUtils.equals(productBean.getShowType(), "4")) {
                        setGuideRootGone(mHandler, 3000);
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
                updateCardGuideLayoutArrowVisibility(true);
                cardGuideTipsLayout.setOnClickListener(this);
                setGuideRootGone(mHandler, 3000);
                break;
            case 3:
                cardGuideTips.setText("宝宝还想看看细节吗，快来告诉我");
                cardGuideLayout.setVisibility(View.GONE);
                cardGuideShortcutLayout.setVisibility(View.VISIBLE);
                updateCardGuideLayoutArrowVisibility(false);
                if (liveRoomBean != null) {
                    List<String> messageList = liveRoomBean.getMessageList();
                    // The list must have more than two entries even though only the first two are
                    // shown. With two or fewer, the shortcut texts and listeners are left as they
                    // were.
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
                setGuideRootGone(mHandler, 3000);
                break;
            case 4:
                cardGuideTips.setText("宝宝点点购物袋，说不定会刷到超值的商品");
                cardGuideLayout.setVisibility(View.GONE);
                cardGuideShortcutLayout.setVisibility(View.GONE);
                updateCardGuideLayoutArrowVisibility(true);
                cardGuideTipsLayout.setOnClickListener(this);
                setGuideRootGone(mHandler, 3000);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the whole guide card after timer milliseconds and then drops every callback still
     * pending on the same Handler.
     */
    private void setGuideRootGone(Handler mHandler, int timer) {

        mHandler.postDelayed(() -> {
            cardGuideLayoutRoot.setVisibility(View.GONE);
            mHandler.removeCallbacksAndMessages(null);
        }, timer);
    }

    private void setImConfig() {
        mIMMessageMgr = new IMMessageManager(LiveRoomActivity.this);
        mIMMessageMgr.setListener(this);
        long accountSdkappId = LiveAbility.INSTANCE.getConfig().getSdkAppId();
        // The room avatar is passed in two argument positions, and the sdkAppId is narrowed to int
        // at login below.
        mSelfAccountInfo = new LiveSelfAccountInfo(userID, userName, liveRoomBean.getRoomAvatar(), userSig,
                liveRoomBean.getRoomAvatar(), accountSdkappId, chopHandsLevel, fansLevel);
        IMMessageManager.ImCallback callback = new IMMessageManager.ImCallback() {


            @Override
            public void onEvent(Object... data) {


                // Joining the chat group starts only after IM login succeeds. History is loaded
                // whether the join works or not.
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
                        // On error 10013 the group is left and joined again. SecondJoinGroup runs
                        // right away, without waiting for the leave callback.
                        if (code == 10013) {
                            if (liveRoomBean != null && liveRoomBean.getRoomId() != null && mIMMessageMgr != null) {
                                mIMMessageMgr.leaveGroup(liveRoomBean.getChatRoomId(), new IMMessageManager.ImCallback() {
                                    @Override
                                    public void onEvent(Object... data) {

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
                // If login fails, the IM area stays visible with the message list hidden.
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
     * Builds one chat line as [level icons][name]  [message]. The icons are ImageSpans laid over
     * placeholder spaces, and the name gets a color span. Level strings other than "1"–"3" (chop
     * hands) or "1"–"4" (fans) add no icon.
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
                    // The three spaces reserve a slot that an ImageSpan later draws the level icon
                    // over. The default case adds no slot, so unknown levels show no icon and take
                    // no space.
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
        // Each level icon adds three spaces, so the length is 0, 3 or 6. Any non-zero length
        // shortens the name limit below.
        int length = spacer.length();
        if (!TextUtils.isEmpty(maxName)) {
            // When icons take room, names longer than 7 characters keep 6 and get "..." (9
            // characters in all). Without icons, names longer than 10 keep 9 (12 characters in
            // all).
            if (length > 0) {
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
        // The name color span covers exactly the truncated name: it starts after the spacer (one
        // icon slot is three spaces) and runs maxName.length() characters. Example: two icons give
        // spacer length 6, so a 10-character name "abcdefghij" becomes "abcdef..." and the span
        // covers indices 6 to 15. If chopHandsLevel is empty, userNameColor is never defaulted, so
        // an empty color reaches Color.parseColor here.
        spNativeString.setSpan(new ForegroundColorSpan(Color.parseColor(userNameColor)), length, length + maxName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (resourceID != 0) {
            ImageSpan image = new ImageSpan(this, resourceID, ImageSpan.ALIGN_BOTTOM);
            spNativeString.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        if (fansResourceID != 0) {
            ImageSpan image = new ImageSpan(this, fansResourceID, ImageSpan.ALIGN_BOTTOM);
            if (resourceID != 0) {
                // With a chop-hands icon in slot 0, the fans icon goes on the first character of
                // the second three-space slot, index 3. Without one, the fans spacer is the only
                // slot, so the icon takes index 0.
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
        // Leaves the current group before fetching a new user signature. isToLogin marks that the
        // signature request comes after a login.
        quitGroup();
        isToLogin = true;
        getUserSig(roomID);
    }

    private void setMute(final boolean isMute) {
        if (mLiveRoomPlayer != null) {
            mLiveRoomPlayer.setMute(isMute);
        }

    }

    private void setPriceText(TextView tv, String text) {
        // Html.fromHtml returns a Spanned, and the concatenation turns it into plain text, so only
        // the decoded sign is kept.
        text = Html.fromHtml("&yen") + text;
        Spannable spannable = new SpannableStringBuilder(text);
        // Only the first character, the yen sign from the "&yen" entity, is set to 8dp. The price
        // digits keep the TextView's own size.
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 8.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannable);
    }

    private void setUserAtLiveStatus(String status) {

        // Reports the user's presence in the room: "1" when playback starts, "2" when swiping
        // away. The result is ignored.
        LiveApiMgr.INSTANCE.getApiService().setLiveStatus(roomID, status)
                .G4(c_2.e())
                .U2(c_2.e())
                .B4(new LiveHttpSubscriberV2<String>() {


                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV2<String> data) {

                    }

                    @Override
                    public void onFailure(@NonNull LiveApiException e) {
                    }
                });
    }

    private class AddLiveTimeTask extends TimerTask {


        @Override
        public void run() {
            // Each run reports 10 more seconds of watch time, which matches the timer period in
            // play(). Failures are dropped, so missed intervals are not retried.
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

    protected interface JoinGroupCallback {
        /**
         * 加入群组成功
         */
        void onSuccess();

        /**
         * 加入群组失败
         *
         * @param code    错误码
         * @param message 错误描述信息
         */
        void onError(int code, String message);
    }
}
