/*
 * Builds the live room's header bar: anchor avatars and names, follow button, seller badge,
 * buy-tip entry, title, rule and location tags, viewer count and fans level. `setData` fills it
 * from a `LiveRoomBean`, while `setFollow`, `setFansLevel` and `setViewCount` update single parts.
 * Clicks go through `ThrottledClickListener` and are passed on to the `LiveInfoListener` given to
 * `setCallback`; the follow and room clicks first check `SdkManager` for a logged-in user. The
 * follow state lives as the string tag "0" or "1" on `followBtn`: `setFollow` writes it and the
 * follow click reads it to request the opposite state.
 */
package com.ralsavex.welmenex.module.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveBuyTipInfoBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveInfoBinding;
import com.ralsavex.welmenex.module.live.dialog.BuyTipDialog;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;

public class LiveInfoView extends FrameLayout {
    private final Context context;
    private final HblLiveViewLiveInfoBinding binding;
    /**
     * Stays null until `setCallback` is called; every handler checks for null, so clicks before
     * that are only tracked.
     */
    LiveInfoListener listener;



    public interface LiveInfoListener {
        void onFollowRequested(String newStatus, String source);
        void onAnchorInfoClick();
        void onShareClick();
        void onLoginRequired();
        void onTipRequested(int scene);
    }



    public LiveInfoView(@NonNull Context context) {
        this(context, null);
    }


    public LiveInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = HblLiveViewLiveInfoBinding.inflate(LayoutInflater.from(context), this, true);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Starts the tag at "0" so that `getFollowStatus` has a value before `setFollow` is first
        // called.
        binding.followBtn.setTag("0");
        binding.followBtn.setOnClickListener(new ThrottledClickListener(LiveInfoView.this::onFollowClick));
        // One throttled listener is shared by both avatars, so taps on either one count toward the
        // same throttle.
        ThrottledClickListener listener = new ThrottledClickListener(LiveInfoView.this::onAvatarClick);
        binding.anchorPhoto1.setOnClickListener(listener);
        binding.anchorPhoto2.setOnClickListener(listener);
    }


    /**
     * Requests the opposite of the stored state. For example, tag "1" sends "0" with source
     * "anchor_head". The button itself changes only when `setFollow` is called.
     */
    @SensorsDataInstrumented
    private void onFollowClick(final View view) {
        if (SdkManager.getInstance().isLogin()) {
            if (listener != null) {
                listener.onFollowRequested(getFollowStatus().equals("0") ? "1" : "0", "anchor_head");
            }
        } else {
            if (listener != null) {
                listener.onLoginRequired();
            }
        }
        // Click tracking runs on both the logged-in and the logged-out paths.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAvatarClick(final View view) {
        if (listener != null) {
            listener.onAnchorInfoClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bound to `fansLevelLayout` in `setData`. Logged-out users get a login request; logged-in
     * users trigger `onShareClick`.
     */
    @SensorsDataInstrumented
    private void onRoomClick(final View view) {
        if (!SdkManager.getInstance().isLogin()) {
            if (listener != null) {
                listener.onLoginRequired();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (listener != null) {
            listener.onShareClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBuyTipDismissed(){
        if (listener != null) {
            // After the buy-tip dialog is dismissed, a tip is requested for scene 5.
            listener.onTipRequested(5);
        }
    }
    @SensorsDataInstrumented
    private void onBuyTipClick(LiveBuyTipInfoBean tip_info, final View view) {
        // The dialog receives `onBuyTipDismissed` as its callback, and no reference to it is kept
        // here.
        new BuyTipDialog(context, tip_info, this::onBuyTipDismissed);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindBuyTip(final LiveBuyTipInfoBean tip_info) {
        // Each call replaces the earlier click listener, so the most recent tip info is the one
        // shown.
        binding.tips.setOnClickListener(new ThrottledClickListener(v -> onBuyTipClick(tip_info, v)));
    }

    /**
     * `setData` calls this before it sets the visibility of the title, rule and location views.
     * The check on `tagLayout` therefore sees the visibilities left by the previous `setData` call
     * or by the layout's initial state.
     */
    private void updateStatusViews(@Nullable LiveRoomBean roomDetail) {
        if (roomDetail == null) {
            return;
        }
        final boolean live_status = roomDetail.getLiveStatus();
        binding.anchorLayout.setVisibility(VISIBLE);
        binding.tips.setVisibility(live_status ? VISIBLE : GONE);
        binding.watcherNumber.setVisibility(live_status ? VISIBLE : GONE);
        binding.fansLevelLayout.setVisibility(live_status ? VISIBLE : GONE);
        // When the title, rule and location are all hidden, `tagLayout` stays hidden whatever the
        // live status. Otherwise it follows the live status.
        if (binding.title.getVisibility() == GONE && binding.rule.getVisibility() == GONE && binding.local.getVisibility() == GONE) {
            binding.tagLayout.setVisibility(GONE);
        } else {
            binding.tagLayout.setVisibility(live_status ? VISIBLE : GONE);
        }
    }

    public String getFollowStatus() {
        return binding.followBtn.getTag().toString();
    }

    public void setViewCount(String viewCount) {
        binding.watcherNumber.setText(viewCount);
    }

    public void setCallback(LiveInfoListener callback) {
        this.listener = callback;
    }

    @SuppressLint("SetTextI18n")
    public void setData(LiveRoomBean liveRoomBean) {
        updateStatusViews(liveRoomBean);
        if (liveRoomBean.getUserLists() != null && !liveRoomBean.getUserLists().isEmpty()) {
            ImageLoader2.INSTANCE.loadHead(binding.anchorPhoto1, liveRoomBean.getUserLists().get(0).getHeadImg());
            binding.name.setText(liveRoomBean.getUserLists().get(0).getUsername());
        }

        // With two or more users, the second avatar is shown and the name becomes both usernames
        // joined by "&", for example "A&B". Users beyond the second are not shown.
        if (liveRoomBean.getUserLists() != null && liveRoomBean.getUserLists().size() > 1) {
            binding.anchorPhoto2.setVisibility(VISIBLE);
            ImageLoader2.INSTANCE.loadHead(binding.anchorPhoto2, liveRoomBean.getUserLists().get(1).getHeadImg());
            binding.name.setText(liveRoomBean.getUserLists().get(0).getUsername() + "&" + liveRoomBean.getUserLists().get(1).getUsername());
        }

        //头像旁边的商家标识
        if (liveRoomBean.getVerify_info() != null && !TextUtils.isEmpty(liveRoomBean.getVerify_info().getVerifyImgBig())) {
            ImageLoader2.INSTANCE.load(binding.sellerTag, liveRoomBean.getVerify_info().getVerifyImgBig(), false, true);
            binding.sellerTag.setVisibility(VISIBLE);
        } else {
            binding.sellerTag.setVisibility(GONE);
        }

        // Without tip info, any listener bound by an earlier call stays on `tips`.
        if (liveRoomBean.getBuyTipInfo() != null) {
            bindBuyTip(liveRoomBean.getBuyTipInfo());
        }

        binding.fansLevelLayout.setOnClickListener(new ThrottledClickListener(LiveInfoView.this::onRoomClick));
        // With a rule, the room name and rule share the `rule` view, separated by four spaces.
        // Without one, only the title shows, capped at the screen width minus 140 dp; for example,
        // a 1080 px screen at density 3 gives 660 px. An empty room name leaves both views as they
        // were.
        if (!TextUtils.isEmpty(liveRoomBean.getRoomNameFormat())) {
            if (!TextUtils.isEmpty(liveRoomBean.getRoomRule())) {
                binding.title.setVisibility(GONE);
                binding.rule.setVisibility(VISIBLE);
                binding.rule.setText(liveRoomBean.getRoomNameFormat() + "    " + liveRoomBean.getRoomRule());
            } else {
                binding.title.setVisibility(VISIBLE);
                binding.rule.setVisibility(GONE);
                binding.title.setMaxWidth(LiveDeviceUtils.getAppScreenWidth() - DensityUtils.dp2px(140.0F));
                binding.title.setText(liveRoomBean.getRoomNameFormat());
            }
        }
        if (!TextUtils.isEmpty(liveRoomBean.getPosition())) {
            binding.local.setVisibility(VISIBLE);
            binding.local.setText(liveRoomBean.getPosition());
        }
        // The count and its text are joined with no separator.
        binding.watcherNumber.setText(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());
    }


    /**
     * Maps level codes "1" to "4" to labels and any other non-empty value to the default label. A
     * null or empty value leaves the current text unchanged.
     */
    public void setFansLevel(String fansLevel) {
        if (!TextUtils.isEmpty(fansLevel)) {
            switch (fansLevel) {
                case "1":
                    binding.fansLevel.setText("新粉");
                    break;

                case "2":
                    binding.fansLevel.setText("铁粉");
                    break;
                case "3":
                    binding.fansLevel.setText("钻粉");
                    break;
                case "4":
                    binding.fansLevel.setText("挚爱");
                    break;
                default:
                    binding.fansLevel.setText("亲密度");
                    break;
            }
        }

    }

    /**
     * Only "0" and "1" change the button, its tag and its background; other values are ignored.
     * The value must not be null, because `equals` is called on it.
     */
    public void setFollow(String isFollow) {
        if (isFollow.equals("0")) {
            binding.followBtn.setText("关注");
            binding.followBtn.setTag(isFollow);
            binding.followBtn.setBackgroundResource(R.drawable.hbl_live_shape_live_follow_bg);
        } else if (isFollow.equals("1")) {
            binding.followBtn.setText("已关注");
            binding.followBtn.setTag(isFollow);
            binding.followBtn.setBackgroundResource(R.drawable.hbl_live_shape_live_follow_select_bg);
        }
    }
}
