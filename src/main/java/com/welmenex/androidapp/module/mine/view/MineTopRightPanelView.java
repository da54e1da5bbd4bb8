/*
 * Shows the sign-in, message and account-settings entries at the top right of the mine page.
 * `setData` stores the user bean that supplies every target URL, so taps made before data arrives
 * use empty URLs or do nothing. Sign-in and message taps need login: while logged out, the URL is
 * kept in `pendingUrl` and opened by `onLoginSuccess`, or cleared by `onLoginCanceled`. Both
 * events are received only while the view is attached.
 */
package com.welmenex.androidapp.module.mine.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventLoginCanceled;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MineUserBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewMineTopRightPanelBinding;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.NetworkUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MineTopRightPanelView extends FrameLayout {

    private final ViewMineTopRightPanelBinding binding;
    private MineUserBean userBean;
    private final Activity activity;
    public MineTopRightPanelView(@NonNull Context context) {
        this(context, null);
    }

    public MineTopRightPanelView(
            @NonNull Context context,
            @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public MineTopRightPanelView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Null when the context is not an `Activity`; `launchLoginForUrl` then does nothing.
        activity = context instanceof Activity ? (Activity) context : null;
        binding = ViewMineTopRightPanelBinding.inflate(LayoutInflater.from(context), this, true);
        bindClicks();
    }

    private void bindClicks() {
        // Each entry uses `DebouncedClickListener`, so repeated fast taps do not open a page
        // twice.
        binding.signInGiftIcon.setOnClickListener(new DebouncedClickListener(v -> {
            onSignInClick(v);
        }));
        binding.messageLayout.setOnClickListener(new DebouncedClickListener(v -> {
            onMessageClick(v);
        }));
        binding.settingsIcon.setOnClickListener(new DebouncedClickListener(v -> {
            onAccountSettingsClick(v);
        }));
    }

    private String pendingUrl;

    private void launchLoginForUrl(final String url) {
        if (activity == null) {
            return;
        }
        pendingUrl = url;
        LoginRouterData loginData = new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build();
        LoginManager.startLogin(loginData, activity, null);
    }

    @SensorsDataInstrumented
    private void onSignInClick(final View view) {
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-签到有礼");
        // Falls back to an empty string with no user. A logged-in tap opens the target directly;
        // otherwise the target is stored for `onLoginSuccess`, which skips empty values.
        final String targetUrl = Optional.ofNullable(userBean).map(MineUserBean::getSiginTargetUrl).orElse("");
        if (UserSession.isLoggedIn()) {
            IntentRouter.openWebUrlInContext(getContext(), targetUrl);
        } else {
            launchLoginForUrl(targetUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMessageClick(final View view) {
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-顶部消息中心");
        final String messageUrl = Optional.ofNullable(userBean).map(MineUserBean::getMessageUrl).filterNot(TextUtils::isEmpty).orElse("");
        if (UserSession.isLoggedIn()) {
            // The red dot is hidden locally on tap, without waiting for new data.
            binding.messageDotIcon.setVisibility(GONE);
            IntentRouter.openWebUrlInContext(getContext(), messageUrl);
        } else {
            launchLoginForUrl(messageUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openUrl(final String url) {
        IntentRouter.openWebUrlInContext(getContext(), url);
    }

    @SensorsDataInstrumented
    private void onAccountSettingsClick(final View view) {
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-账户设置");
        // Opens only when the user link is non-empty, adding the push state with `?` or `&`
        // depending on whether a query already exists. For example, `/account` becomes
        // `/account?isOpenPush=true`, and `/account?a=1` becomes `/account?a=1&isOpenPush=false`.
        Optional.ofNullable(userBean)
                .map(MineUserBean::getLink)
                .filterNot(TextUtils::isEmpty)
                .map(url -> {
                    boolean isPush = NetworkUtils.isPushEnabled();
                    if (url.contains("?")) {
                        return url + "&isOpenPush=" + isPush;
                    } else {
                        return url + "?isOpenPush=" + isPush;
                    }
                })
                .ifPresent(url -> openUrl(url));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateMessageEntry(final MineUserBean userBean) {
        // The message entry is visible only when a message URL exists, and the dot only when
        // `messagePoint` equals 1.
        if (userBean != null && !TextUtils.isEmpty(userBean.getMessageUrl())) {
            binding.messageLayout.setVisibility(VISIBLE);
            int isShowPoint = userBean.getMessagePoint();
            if (isShowPoint == 1) {
                binding.messageDotIcon.setVisibility(VISIBLE);
            } else {
                binding.messageDotIcon.setVisibility(GONE);
            }
        } else {
            binding.messageLayout.setVisibility(GONE);
        }
    }

    private void updateSignIcon(final MineBaseInfoBean bean) {
        // A null bean leaves the current icon and size unchanged.
        if (bean == null) {
            return;
        }
        String signUrl = bean.getSignIconUrl();
        int width = bean.getSignIconWidth();
        int height = bean.getSignIconHeight();

        // The server size is divided by 3 and treated as dp; for example, a width of 63 becomes
        // 21dp. A missing URL or a non-positive size falls back to the bundled 21x21dp icon.
        if (!TextUtils.isEmpty(signUrl) && width > 0 && height > 0) {
            ImageLoader.getEngine().loadUrlImage(binding.signInGiftIcon, signUrl);
            Optional.ofNullable(binding.signInGiftIcon.getLayoutParams()).ifPresent(target -> {
                target.width = DensityUtils.dpToPx((float)width/3);
                target.height = DensityUtils.dpToPx((float)height/3);
            });
        } else {
            binding.signInGiftIcon.setImageResource(R.mipmap.ic_mine_signin_gift);
            Optional.ofNullable(binding.signInGiftIcon.getLayoutParams()).ifPresent(target -> {
                target.width = DensityUtils.dpToPx(21.0F);
                target.height = DensityUtils.dpToPx(21.0F);
            });
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and detach, matching the login event handlers below.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCanceled(EventLoginCanceled event) {
        pendingUrl = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventLoginSuccess event) {
        // The stored URL opens once, after a confirmed login, and is then cleared.
        if (UserSession.isLoggedIn() && !TextUtils.isEmpty(pendingUrl)) {
            IntentRouter.openWebUrlInContext(getContext(), pendingUrl);
            pendingUrl = "";
        }
    }

    public void setData(final MineBaseInfoBean bean) {
        // A null bean keeps the previous state. A null user hides the message entry, while the
        // sign-in icon still updates from the bean.
        if (bean == null) {
            return;
        }
        userBean = bean.getUser();
        updateMessageEntry(userBean);
        updateSignIcon(bean);
    }
}
