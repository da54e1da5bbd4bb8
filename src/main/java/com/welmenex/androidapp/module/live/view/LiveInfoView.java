/*
 * Fills the live-room header from a LiveRoomBean and turns taps on it into InfoCallback events.
 * Follow state lives in the follow button's tag as "0" or "1". A tap asks the callback to switch
 * it, while only setFollow writes the tag and changes the button's look. Taps on follow and on the
 * fans-level area go to onLoginRequired instead when UserSession reports no login. setData shows
 * up to two anchors, the seller badge, the buy tip, the title or rule line and the location, then
 * hides the tag row when none of its three texts is visible.
 */
package com.welmenex.androidapp.module.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.live.bean.LiveBuyTipInfoBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.welmenex.androidapp.databinding.ViewLiveInfoBinding;
import com.ralsavex.welmenex.module.live.dialog.BuyTipDialog;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 直播间的头部信息
 */
public class LiveInfoView extends FrameLayout {
    private final ViewLiveInfoBinding binding;
    private final Context context;
    /**
     * Receiver of all header events; while it is null, taps do nothing beyond tracking.
     */
    InfoCallback callback;

    public LiveInfoView(@NonNull Context context) {
        this(context, null);
    }

    public LiveInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_live_info, this, true);

        initViews();
    }

    private void initViews() {
        // 直播间是否关注的状态  0 不是已关注 1 已关注
        binding.followButton.setTag("0");
        binding.followButton.setOnClickListener(new DebouncedClickListener(v -> {
            if (UserSession.isLogin()) {
                if (callback != null) {
                    // Sends the opposite of the current tag, e.g. "0" gives "1". The tag itself is
                    // not changed here, so the button only updates when the caller answers with
                    // setFollow.
                    callback.onFollowClick((getFollowStatus().equals("0") ? "1" : "0"), "anchor_head");
                }
            } else {
                if (callback != null) callback.onLoginRequired();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));
        // One listener serves both anchor photos, so either avatar gives the same onAnchorClick.
        DebouncedClickListener clickAnchorListiner =
                new DebouncedClickListener(v -> {
                    if (callback != null) callback.onAnchorClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        binding.firstAnchorPhoto.setOnClickListener(clickAnchorListiner);
        binding.secondAnchorPhoto.setOnClickListener(clickAnchorListiner);
    }

    @SensorsDataInstrumented
    private void onHeaderClicked(View v) {
        if (UserSession.isLogin()) {
            if (callback != null) callback.onFansLevelClick();
        } else {
            if (callback != null) callback.onLoginRequired();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handed to BuyTipDialog as its callback; the 5 is passed through unchanged as the refresh
     * source.
     */
    private void requestRefresh() {
        if (callback != null) callback.onRefreshRequested(5);
    }

    @SensorsDataInstrumented
    private void onBuyTipClicked(LiveBuyTipInfoBean data, View v) {
        // Passing requestRefresh lets the dialog ask the host to refresh the room through the
        // callback.
        new BuyTipDialog(context, data, this::requestRefresh);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showBuyTip(final LiveBuyTipInfoBean data) {
        binding.tipsText.setVisibility(VISIBLE);
        // A new listener replaces the old one on each setData, so the click opens the dialog with
        // the latest tip data.
        binding.tipsText.setOnClickListener(
                new DebouncedClickListener(v -> onBuyTipClicked(data, v)));
    }

    /**
     * Holds "0" or "1" as long as only initViews and setFollow set the tag.
     */
    public String getFollowStatus() {
        return binding.followButton.getTag().toString();
    }

    public void setViewCount(String formatViewCount) {
        binding.watcherNumberText.setText(formatViewCount);
    }

    public void setCallback(InfoCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("SetTextI18n")
    public void setData(LiveRoomBean liveRoomBean) {
        binding.anchorLayout.setVisibility(VISIBLE);
        binding.fansLevelLayout.setVisibility(VISIBLE);
        binding.tagLayout.setVisibility(VISIBLE);
        binding.watcherNumberText.setVisibility(VISIBLE);
        // The first user supplies the main avatar and the nickname; a null or empty list leaves
        // both as they were.
        if (liveRoomBean.getUserLists() != null && liveRoomBean.getUserLists().size() > 0) {
            GlideImageLoader.loadWithPlaceholder(context, binding.firstAnchorPhoto,
                    liveRoomBean.getUserLists().get(0).getHeadImg(), R.mipmap.live_icon_userlogo);
            binding.nicknameText.setText(liveRoomBean.getUserLists().get(0).getUsername());
        }
        if (liveRoomBean.getUserLists() != null && liveRoomBean.getUserLists().size() > 1) {
            binding.secondAnchorPhoto.setVisibility(VISIBLE);
            GlideImageLoader.loadWithPlaceholder(context, binding.secondAnchorPhoto,
                    liveRoomBean.getUserLists().get(1).getHeadImg(), R.mipmap.live_icon_userlogo);
            // With two users the nickname is rebuilt as both names joined by "&", e.g. "A&B";
            // users beyond the second are not shown.
            binding.nicknameText.setText(liveRoomBean.getUserLists().get(0)
                    .getUsername() + "&" + liveRoomBean.getUserLists().get(1).getUsername());
        }
        // The badge is hidden when verify info or its large image URL is missing, so a badge from
        // earlier data does not linger.
        if (liveRoomBean.getVerify_info() != null && !TextUtils.isEmpty(
                liveRoomBean.getVerify_info().getVerifyImgBig())) {
            GlideImageLoader.load(context, binding.sellerTagIcon,
                    liveRoomBean.getVerify_info().getVerifyImgBig());
            binding.sellerTagIcon.setVisibility(VISIBLE);
        } else {
            binding.sellerTagIcon.setVisibility(GONE);
        }
        if (liveRoomBean.getBuyTipInfo() != null) {
            showBuyTip(liveRoomBean.getBuyTipInfo());
        }

        // Set here rather than in initViews, so the fans-level area only reacts once room data has
        // arrived.
        binding.fansLevelLayout.setOnClickListener(
                new DebouncedClickListener(this::onHeaderClicked));
        // An empty room name leaves both the title and rule views in their previous state. With a
        // rule, name and rule share one line separated by four spaces. Without one, the title is
        // capped at screen width minus 140 dp, e.g. 1080 − 420 = 660 px when dp2px scales by a
        // density of 3.
        if (!TextUtils.isEmpty(liveRoomBean.getRoomNameFormat())) {
            if (!TextUtils.isEmpty(liveRoomBean.getRoomRule())) {
                binding.titleText.setVisibility(GONE);
                binding.ruleText.setVisibility(VISIBLE);

                binding.ruleText.setText(liveRoomBean.getRoomNameFormat() +
                        "    " + liveRoomBean.getRoomRule());
            } else {
                binding.titleText.setVisibility(VISIBLE);
                binding.ruleText.setVisibility(GONE);
                binding.titleText.setMaxWidth(
                        ScreenUtils.getScreenWidth() - DensityUtils.dp2px(140.0F));
                binding.titleText.setText(liveRoomBean.getRoomNameFormat());
            }
        }
        // An empty position leaves the location text as it was rather than hiding it.
        if (!TextUtils.isEmpty(liveRoomBean.getPosition())) {
            binding.locationText.setVisibility(VISIBLE);
            binding.locationText.setText(liveRoomBean.getPosition());
        }
        // Must run after the blocks above, because it reads the visibility they just set.
        if (binding.titleText.getVisibility() == GONE && binding.ruleText.getVisibility() == GONE
                && binding.locationText.getVisibility() == GONE) {
            binding.tagLayout.setVisibility(GONE);
        } else {
            binding.tagLayout.setVisibility(VISIBLE);
        }

        // View count and its suffix are placed side by side as given, e.g. 1200 and " watching"
        // give "1200 watching".
        binding.watcherNumberText
                .setText(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());
    }

    /**
     * Levels "1" to "4" get their own labels and any other non-empty value falls back to the
     * intimacy label; null or empty leaves the text unchanged.
     */
    public void setFansLevel(String fansLevel) {
        if (!TextUtils.isEmpty(fansLevel)) {
            switch (fansLevel) {
                case "1":
                    binding.fansLevelText.setText("新粉");
                    break;
                case "2":
                    binding.fansLevelText.setText("铁粉");
                    break;
                case "3":
                    binding.fansLevelText.setText("钻粉");
                    break;
                case "4":
                    binding.fansLevelText.setText("挚爱");
                    break;
                default:
                    binding.fansLevelText.setText("亲密度");
                    break;
            }
        }
    }

    /**
     * Only "0" and "1" update text, tag and background together; any other value leaves the button
     * as it is.
     */
    public void setFollow(String isFollow) {
        if (isFollow.equals("0")) {
            binding.followButton.setText("关注");
            binding.followButton.setTag(isFollow);
            binding.followButton.setBackgroundResource(R.drawable.shape_live_follow_bg);
        } else if (isFollow.equals("1")) {
            binding.followButton.setText("已关注");
            binding.followButton.setTag(isFollow);
            binding.followButton.setBackgroundResource(R.drawable.shape_live_follow_select_bg);
        }
    }

    public interface InfoCallback {
        /**
         * 已登录时亲密度区域被点击
         */
        void onFansLevelClick();

        /**
         * 请求登录
         */
        void onLoginRequired();

        /**
         * 关注、取消关注
         *
         * @param follow  关注状态
         * @param from_id 点击位置类型
         */
        void onFollowClick(String follow, String from_id);

        /**
         * 主播头像被点击
         */
        void onAnchorClick();

        /**
         * 请求刷新直播间
         *
         * @param source 刷新来源
         */
        void onRefreshRequested(int source);
    }
}
