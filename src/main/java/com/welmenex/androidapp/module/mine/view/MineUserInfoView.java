/*
 * Shows the user's avatar, nickname and guide tip on the mine page, and routes taps on the avatar
 * and name area. setData stores the base info bean and its user, fills the name, avatar and guide
 * text according to UserSession's current login state, and passes the whole bean on to the top
 * right panel. Both click handlers read the user cached by the last setData call. When logged in,
 * they open the user's seller center link in a web page if that link is non-empty. When logged
 * out, they start the login flow, which can only happen if the view was built with an Activity
 * context.
 */
package com.welmenex.androidapp.module.mine.view;

import com.annimon.stream.Optional;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MineUserBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewMineUserInfoBinding;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

public final class MineUserInfoView extends LinearLayout {
    private final ViewMineUserInfoBinding binding;

    private final Activity activity;

    private MineBaseInfoBean baseInfo;

    private MineUserBean userBean;

    public MineUserInfoView(Context context) {
        this(context, null);
    }

    public MineUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Only an Activity context can start login. Any other context leaves this null, and
        // openLoginPage then does nothing.
        activity = context instanceof Activity ? (Activity)context : null;
        // 绑定布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot true, so its views become the content of this
        // horizontal LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_mine_user_info, this, true);

        // 初始化监听器
        initListeners();
    }

    // 初始化各种点击监听器
    private void initListeners() {
        // 长按头像展示版本信息
        binding.avatar.setOnLongClickListener(v -> {
            // Flushes buffered log output, then shows a long toast with build details and the
            // channel value from ScreenUtils.
            AppLogger.flush();
            ToastUtils.showLongToast(
                    "版本号: 5.9.5\n渠道值: " + ScreenUtils.getChannel()
                            + "\n构建日: 2026-08-14 14:35:27");
            // Returning true consumes the long press, so the debounced tap listener does not also
            // fire.
            return true;
        });

        // 头像点击事件
        binding.avatar.setOnClickListener(new DebouncedClickListener(this::onAvatarClick));

        // 用户名区域点击事件
        binding.userInfo.setOnClickListener(new DebouncedClickListener(this::onNicknameClick));
    }

    // 打开登录页面
    private void openLoginPage() {
        // Without an Activity the login request is dropped silently.
        if (activity != null) {
            LoginManager.startLogin(
                new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(),
                activity,
                null
            );
        }
    }

    // 处理卖家中心链接跳转
    private void openSellerCenterLink(String link) {
        IntentRouter.openWebUrlInContext(getContext(), link);
    }

    // 处理头像点击逻辑
    @SensorsDataInstrumented
    private void onAvatarClick(View widget) {
        // 统计埋点
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-头像");
        // Both reports are sent on every avatar tap, before the login state is checked.
        UmStatUtil.Companion.reportPersonalHomeAreaClick();

        // The login state is read at tap time, not taken from setData. If no user has been cached
        // yet, the Optional chain ends empty and a logged-in tap only reports and tracks.
        if (UserSession.isLoggedIn()) {
            // 已登录：跳转卖家中心
            Optional.ofNullable(userBean)
                    .map(MineUserBean::getSellerCenterLink)
                    .filterNot(TextUtils::isEmpty)
                    .ifPresent(this::openSellerCenterLink);
        } else {
            // 未登录：打开登录页面
            openLoginPage();
        }
        // Runs at the end of both branches, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    // 处理卖家中心链接跳转
    private void openNicknameLink(String link) {
        IntentRouter.openWebUrlInContext(getContext(), link);
    }

    // 处理用户名/昵称点击逻辑
    @SensorsDataInstrumented
    private void onNicknameClick(View widget) {
        // 统计埋点
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-昵称");

        // Follows the same rules as the avatar tap and opens the same seller center link, but
        // sends only the nickname report.
        if (UserSession.isLoggedIn()) {
            // 已登录：跳转卖家中心
            Optional.ofNullable(userBean)
                    .map(MineUserBean::getSellerCenterLink)
                    .filterNot(TextUtils::isEmpty)
                    .ifPresent(this::openNicknameLink);
        } else {
            // 未登录：打开登录页面
            openLoginPage();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    // 更新引导文案
    private void updateGuideDesc(MineUserBean user, boolean isLogin) {
        // A null user or a null guide text both turn into an empty string.
        String guideDesc = Optional.ofNullable(user)
                .map(MineUserBean::getGuideDesc)
                .orElse("");

        // The tip shows only for logged-out users with non-empty text. A logged-in user never sees
        // it, even when text is present.
        if (!isLogin && !TextUtils.isEmpty(guideDesc)) {
            binding.newUserGiftTips.setText(guideDesc);
            binding.newUserGiftTips.setVisibility(VISIBLE);
        } else {
            binding.newUserGiftTips.setVisibility(GONE);
        }
    }

    // 更新用户昵称和头像
    private void updateNameAndAvatar(MineUserBean user, boolean isLogin) {
        // 设置昵称文本
        String nickname = Optional.ofNullable(user)
                .map(MineUserBean::getName)
                .filterNot(TextUtils::isEmpty)
                .orElse("点击登录");
        // A missing or empty name falls back to the fixed login prompt label.
        binding.userName.setText(nickname);
        // The arrow next to the name is shown only while logged out.
        binding.userNameArrow.setVisibility(isLogin ? GONE : VISIBLE);

        // 加载头像
        String avatarUrl = Optional.ofNullable(user)
                .map(MineUserBean::getHead)
                .orElse("");

        // A missing or empty head URL uses the bundled default avatar. Otherwise the image loads
        // with a 25 radius on all corners.
        if (TextUtils.isEmpty(avatarUrl)) {
            binding.avatar.setImageResource(R.mipmap.ic_mine_avatar);
        } else {
            ImageLoader.getEngine().loadRadiusImage(binding.avatar, avatarUrl, 25.0F, CornerType.ALL);
        }
    }

    // 对外提供的数据设置方法
    public void setData(MineBaseInfoBean baseInfo) {
        // Null input is ignored, and the previous data and UI stay as they were.
        if (baseInfo == null) return;

        this.baseInfo = baseInfo;
        // Cached for the click handlers. It can be null when the bean has no user, in which case
        // the UI shows the fallbacks.
        userBean = baseInfo.getUser();

        // Read once so that both update methods use the same login state.
        boolean isLogin = UserSession.isLoggedIn();

        // 更新UI组件
        updateNameAndAvatar(userBean, isLogin);
        updateGuideDesc(userBean, isLogin);

        // 传递数据给顶部面板
        binding.topRightPanel.setData(baseInfo);
    }
}
