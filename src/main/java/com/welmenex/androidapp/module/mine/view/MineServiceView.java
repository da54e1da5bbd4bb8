package com.welmenex.androidapp.module.mine.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventLoginCanceled;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.MineServicesToolBean;
import com.welmenex.androidapp.bean.PublicConfigBean;
import com.welmenex.androidapp.bean.SellerIndexInfo;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewMineServiceItemViewBinding;
import com.welmenex.androidapp.databinding.ViewMineServiceViewBinding;
import com.welmenex.androidapp.module.homepage.HomeStateView;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.module.zxing.CaptureActivity;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DailyRecordStore;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.DeviceIdManager;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.PermissionCallback;
import com.welmenex.androidapp.utils.PermissionRequester;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.utils.SafeLinearLayoutManager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MineServiceView extends FrameLayout {

    /**
     * Null when the context is not a `FragmentActivity`; the login and camera flows then do
     * nothing.
     */
    private final FragmentActivity activity;
    private final ViewMineServiceViewBinding binding;
    private AdvancedAdapter<ServiceItemHolder, MineServicesToolBean> adapter;
    /**
     * Holds keys of the page prefix plus the title that were already reported, so two items with
     * the same title share one key and are reported once.
     */
    private final Set<String> exposedTitles = new HashSet<>();
    /**
     * Filled by `setData` and passed to the adapter; positions in this list index both binding and
     * exposure tracking.
     */
    private final List<MineServicesToolBean> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    public MineServiceView(Context context) {
        this(context, null);
    }

    public MineServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        binding = ViewMineServiceViewBinding.inflate(LayoutInflater.from(context), this, true);
        setupRecycler();
    }

    private void setupRecycler() {
        // Each item is a fifth of the screen width after 18dp padding on both sides. For example,
        // at density 3 on a 1080px screen: (1080 - 2*54) / 5 = 194px, since integer division drops
        // the remainder.
        int itemPadding = DensityUtils.dpToPx(18.0F);
        int spanSize = 5;
        int itemWidth = ((ScreenUtils.getScreenWidth() - itemPadding * 2) / spanSize);
        // Status bar height plus 44dp; `updateCenterState` compares the list's top against this
        // value.
        centerTriggerY = ScreenUtils.getStatusBarHeight() + DensityUtils.dpToPx(44.0F);
        adapter = new AdvancedAdapter<ServiceItemHolder, MineServicesToolBean>() {
            @Override
            public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
                ViewMineServiceItemViewBinding itemBinding =
                        DataBindingUtil
                                .inflate(
                                        LayoutInflater.from(getContext()),
                                        R.layout.view_mine_service_item_view,
                                        parent,
                                        false
                                );
                // Fixes the item width so five entries fill one row.
                itemBinding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ServiceItemHolder(itemBinding);
            }

            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                if (holder instanceof ServiceItemHolder) {
                    // The position is read at attach time, and the check is posted so it runs
                    // after the current pass, when the layout manager can find the view and its
                    // screen location.
                    int position = holder.getAbsoluteAdapterPosition();
                    MineServiceView.this.post(() -> trackExposureAt(position));
                }
            }

            @Override
            public void onBindAdvanceViewHolder(ServiceItemHolder holder, int position) {
                // Binds with a null fallback, and `bind` ignores null.
                holder.bind(CollectionUtils.getListItem(items, position, null));
            }

            private void trackExposureAt(final int position) {
                MineServiceView.this.trackExposure(position);
            }
        };
        layoutManager = new SafeLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Lets the indicator follow the horizontal scroll of this list.
        binding.indicatorView.attachRecyclerView(binding.recyclerView);
    }

    // 登录上下文保存
    private String pendingUrl;

    private class ServiceItemHolder extends AdvancedAdapter.ViewHolder {
        private final ViewMineServiceItemViewBinding binding;

        public ServiceItemHolder(ViewMineServiceItemViewBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        @Override
        public int getAdpPosition() {
            return getAbsoluteAdapterPosition();
        }

        private void bind(final MineServicesToolBean item) {
            if (item == null) {
                return;
            }
            // The main icon is always loaded. The corner marker is hidden when `icon_img` is
            // empty, so a recycled holder does not keep a previous item's marker.
            ImageLoader.getEngine().loadUrlImage(binding.iconImage, item.getImg());
            if (TextUtils.isEmpty(item.getIcon_img())) {
                binding.markerImage.setVisibility(GONE);
            } else {
                binding.markerImage.setVisibility(VISIBLE);
                ImageLoader.getEngine().loadUrlImage(binding.markerImage, item.getIcon_img());
            }
            binding.nameText.setText(item.getTitle());
            // Each bind replaces the listener, so a tap always acts on the item currently bound to
            // the holder.
            binding.getRoot().setOnClickListener(new DebouncedClickListener(v -> {
                onItemClick(item, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }));
        }

        @SensorsDataInstrumented
        private void onItemClick(final MineServicesToolBean item, final View view) {
            handleItemClick(item);
        }
    }

    private void handleItemClick(@NonNull MineServicesToolBean item) {
        // The click is reported before the login check, so taps by logged-out users are counted
        // too.
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-我的服务-" + item.getTitle());
        if (item.isLoginRequired() && !UserSession.isLoggedIn()) {
            // Recycle items log in with an empty pending URL, so nothing opens after login. Other
            // items get their link reopened by `onLoginSuccess` through `openWebUrlInContext`, not
            // through the scheme branch below.
            launchLoginForUrl(item.isRecycleItem() ? "" : item.getLink());
            return;
        }
        String link = item.getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Links without the app scheme are handed to `openLink` as web pages.
        if (!link.startsWith("welmenex://")) {
            openLink(item);
            return;
        }
        Uri uri = UrlUtils.parseUri(link);
        // The `capture` host needs an activity plus camera and storage permissions; when they are
        // granted, `CaptureActivity` starts with `OpenType` set to true.
        if (activity != null && uri != null && TextUtils.equals(uri.getHost(), "capture")) {
            new PermissionRequester(activity).request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    intent.putExtra("OpenType", true);
                    activity.startActivity(intent);
                }

                @Override
                public void onPermissionsGranted(List<String> denied) {
                    ToastUtils.showShortToast("未获得相册读取权限，请于系统设置中打开。");
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtils.showShortToast("未获得相册读取权限");
                }
            });
        } else if (uri != null && !TextUtils.equals(uri.getHost(), "capture")) {
            IntentRouter.openUrl(getContext(), link);
        }
    }

    /**
     * Without an activity no login starts and `pendingUrl` keeps its old value.
     */
    private void launchLoginForUrl(final String serviceUrl) {
        if (activity == null) {
            return;
        }
        pendingUrl = serviceUrl;
        LoginRouterData loginData = new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build();
        LoginManager.startLogin(loginData, activity, null);
    }

    /**
     * Returns true only when the top Y is strictly inside the band. For example, at density 3 on a
     * 2340px-tall screen the lower bound is 2340 - 144 = 2196, so a view whose top is at 2200 is
     * not counted.
     */
    private boolean isViewVisibleOnScreen(final View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }

        int[] location = new int[2];
        // 获取 View 相对于屏幕的坐标
        view.getLocationOnScreen(location);

        int yTop = location[1];

        // 重点：设定触发阈值
        // 如果 Y 坐标小于这个值，说明 View 已经彻底离开了屏幕上方被遮挡/切断了
        int threshold = DeviceIdManager.dpToPx(AppContextHolder.getApplication())
                + DensityUtils.dpToPx(44.0F);//中间的距离
        // 底部减去底部导航栏的高度
        if (yTop > threshold && yTop < DensityUtils.getScreenHeightDefault() - DensityUtils.dpToPx(48.0F)) {
            return true;
        }
        return false;
    }

    private void openLink(final MineServicesToolBean item) {
        if (item == null || getContext() == null) {
            return;
        }
        // A recycle item opens extra content once per day for new sellers: if the seller is new
        // and nothing is recorded for today, it opens the link (when non-empty) and then
        // `linkBook`, and records today. Later taps that day open only the link. A missing config
        // or a null `isNew` counts as not new.
        if (item.isRecycleItem()) {
            boolean isNewSeller = Optional.ofNullable(AbTestConfig.INSTANCE.getPublicConfig())
                    .map(PublicConfigBean::getSellerIndexInfo)
                    .map(SellerIndexInfo::isNewUser)
                    .mapToBoolean(isNew -> isNew != null && isNew)
                    .orElse(false);
            boolean openedToday = DailyRecordStore.getInstance().isRecordedToday("newSellerH5OpenDate");
            if (isNewSeller
                    && !openedToday) {
                if (!TextUtils.isEmpty(item.getLink())) {
                    IntentRouter.openWebUrlInContext(getContext(), item.getLink());
                }
                IntentRouter.openWebUrlInContext(getContext(), item.getLinkBook());
                DailyRecordStore.getInstance().markToday("newSellerH5OpenDate");
            } else {
                IntentRouter.openWebUrlInContext(getContext(), item.getLink());
            }
        } else {
            IntentRouter.openWebUrlInContext(getContext(), item.getLink());
        }
    }

    /**
     * Skips positions with no item and keys already reported. When the view is not laid out
     * (`findViewByPosition` returns null) or sits outside the band, nothing is recorded, so a
     * later attach or `trackVisibleItems` call can still report it.
     */
    private void trackExposure(final int position) {
        MineServicesToolBean bean = CollectionUtils.getListItem(items, position, null);
        if (bean == null) {
            return;
        }
        String key = "我的页面-我的服务-" + bean.getTitle();
        if (exposedTitles.contains(key)) {
            return;
        }
        // 获取 Manager 中的 View
        View targetView = layoutManager.findViewByPosition(position);
        if (targetView != null) {
            // 检查 Y 轴
            if (isViewVisibleOnScreen(targetView)) {
                exposedTitles.add(key);
                UmStatUtil.Companion.reportMinePageExposure("", key);
            }
        }
    }

    /**
     * With no controller set this does nothing. Otherwise, a list top above `centerTriggerY` shows
     * content and anything at or below it shows the error state.
     */
    public void updateCenterState() {
        if (centerController == null) return;
        int[] location = new int[2];
        binding.recyclerView.getLocationOnScreen(location); // 获取 ServiceView 顶部 Y 坐标

        if (location[1] < centerTriggerY) {
            centerController.showContent();
        } else {
            centerController.showError();
        }
    }
    private HomeStateView centerController;

    /**
     * Returns early once the number of reported keys equals the number of items; otherwise it
     * tries every position and lets `trackExposure` filter them.
     */
    public void trackVisibleItems() {
        int current = exposedTitles.size();
        int total = items.size();
        if (current == total) {
            return;
        }
        for (int i = 0; i < total; i++) {
            trackExposure(i);
        }
    }

    private int centerTriggerY = 0;


    /**
     * Registration is tied to attach and detach, so login events reach this view only while it is
     * in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCanceled(EventLoginCanceled event) {
        // A cancelled login drops the stored target, so a later unrelated login does not open it.
        pendingUrl = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventLoginSuccess event) {
        // The target opens only when the session is logged in and a target is stored, and it is
        // then cleared so it opens once.
        if (UserSession.isLoggedIn() && !TextUtils.isEmpty(pendingUrl)) {
            IntentRouter.openWebUrlInContext(getContext(), pendingUrl);
            pendingUrl = "";
        }
    }


    public void setCenterController(HomeStateView controller) {
        this.centerController = controller;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(final List<MineServicesToolBean> data) {
        // Both lists are cleared first, so exposure is counted fresh for every new data set.
        items.clear();
        exposedTitles.clear();
        if (CollectionUtils.isListEmpty(data)) {
            // Null or empty data hides the whole strip.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Null entries are dropped before they reach the adapter.
        Stream.ofNullable(data).filterNot(Preconditions::isNull).forEach(items::add);
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        // The indicator shows only when there are more than five items, that is, more than fit in
        // one row.
        binding.indicatorView.setVisibility(items.size() > 5 ? VISIBLE : GONE);
        // Reports what is already on screen; items not yet laid out are picked up later through
        // the attach callback.
        trackVisibleItems();
    }


}
