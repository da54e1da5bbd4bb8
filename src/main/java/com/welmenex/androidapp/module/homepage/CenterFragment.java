/*
 * Hosts the app's bottom tab bar and swaps the content area between four lazily created child
 * fragments (home 0, live 1, cart 3, mine 4), which are hidden and shown but never replaced; tab 2
 * opens a seller dialog instead. Tab changes arrive from button clicks, EventBus events and a
 * local broadcast that applies tab requests parked in static UrlConstants fields, and every path
 * ends in switchToTab. switchToTab keeps currentTabIndex, the static pageTag and the tab icons in
 * step, then asks for a pending socket popup and the cart or mine float ad. The receiver is
 * registered in onCreate and EventBus in onStart, and initData assigns childFragmentManager before
 * its first switch.
 */
package com.welmenex.androidapp.module.homepage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.EventBusMsgBean;
import com.welmenex.androidapp.bean.EventHomeReadyAfterAd;
import com.welmenex.androidapp.bean.EventHomeTabChanged;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.EventSelectHomeTab;
import com.welmenex.androidapp.bean.EventUpdateCartNum;
import com.welmenex.androidapp.bean.IconBean;
import com.welmenex.androidapp.bean.JsSwitchType;
import com.welmenex.androidapp.bean.LogoutBean;
import com.welmenex.androidapp.bean.NewUserReturn;
import com.welmenex.androidapp.bean.SellerPopCenterTips;
import com.welmenex.androidapp.bean.SellerPopRightTips;
import com.welmenex.androidapp.bean.SellerRouterData;
import com.welmenex.androidapp.bean.TabIconBean;
import com.welmenex.androidapp.bean.TabIconListBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.databinding.FragmentNewslistBinding;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.module.cart.CartFragment;
import com.welmenex.androidapp.module.cart.ICartFragment;
import com.welmenex.androidapp.module.hometab.HomeTabFragmentV2;
import com.welmenex.androidapp.module.livetab.LiveTabFragment;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.statistics.StatisticsHelper;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.socket.SocketPopCache;
import com.welmenex.androidapp.utils.animal.AnimationUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.HomeNavCache;
import com.welmenex.androidapp.utils.FilePathUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.core.service.IPrivacyService;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CenterFragment extends BaseMVVMFragment<FragmentNewslistBinding, CenterViewModel>
        implements View.OnClickListener, HomeStateView{

    /**
     * True only when loadTabIcons found every downloaded normal and selected icon file and the
     * seller gif file on disk; it picks downloaded icons over bundled mipmaps in setTabIcon,
     * hideAllFragments and refreshHomeData.
     */
    private boolean useCustomIcons = false;
    /**
     * The message dot's remembered state, which switchToTab reapplies after each switch; written
     * by updateMessagePoint and setMessagePoint.
     */
    private boolean hasMessagePoint = false;
    /**
     * Set by a logout event and consumed by the next cart switch, which then refreshes with the
     * tab-switch label even on a repeat tap.
     */
    private boolean loggedOut = false;

    /**
     * Entries 0 to 3 of getImg belong to home, live, cart and mine; getGif is the seller icon URL
     * whose path maps to a file under the external cache dir.
     */
    private TabIconBean tabIconBean;
    /**
     * Action that the local receiver registered in onCreate listens for.
     */
    public static final String SWITCH_ACTION = "com.welmenex.android.swtich";
    /**
     * Static route of the last shown tab, compared with EventScoketPop page tags and used as the
     * SocketPopCache key; tab 2 leaves it unchanged.
     */
    public static String pageTag = "";
    /**
     * Created on first use in showSocektPopData and reused, so only one popup can be showing at a
     * time.
     */
    SocketPopDialog socketPopDialog;


    /**
     * Runs only for cart (3) or mine (4): it detaches this fragment as that tab's controller, asks
     * siteFloatAd for "cart" or "my" (any other index sends an empty type), and reattaches only if
     * newUserView.setData accepts the result. On failure nothing happens, so the controller stays
     * null.
     */
    private void fetchTabUserInfo(final int tabIndex) {
        showError();
        String type = "";
        if (tabIndex == 3){
            getCartTabFragment().setCenterController(null);
            type = "cart";
        }else if (tabIndex == 4){
            getMyFragment().setCenterController(null);
            type = "my";
        }
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because the callback touches binding views.
        RetrofitClientManager.getApiService().siteFloatAd(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<NewUserReturn>() {
                    @Override
                    public void onSuccess(HttpResultV2<NewUserReturn> data) {
                        // A null or failed response becomes null and is still passed to setData,
                        // whose return decides the reattachment.
                        NewUserReturn newUserReturn = Optional.ofNullable(data)
                                .filter(Preconditions::isNotNull)
                                .filter(HttpResultV2::isSuccess)
                                .map(HttpResultV2::getData)
                                .orElse(null);
                        if (binding.newUserView.setData(newUserReturn)){
                            // Uses the tab index captured when the request started, not
                            // currentTabIndex, so a reply that arrives after the user leaves still
                            // reattaches the original tab's fragment.
                            if (tabIndex ==3){
                                getCartTabFragment().setCenterController(CenterFragment.this);
                            }else if (tabIndex ==4){
                                getMyFragment().setCenterController(CenterFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    /**
     * Sends a global broadcast through the application context with a finish action, then parses
     * typeJson and posts it on EventBus, where switchTab receives it on the main thread. typeJson
     * must not be null, because equals is called on it, and an empty string only sends the
     * broadcast.
     */
    public static void handleJsSwitch(String typeJson) {
        Intent finishIntent = new Intent();
        finishIntent.setAction("finish_normalactivity");
        AppContextHolder.getApplication().sendBroadcast(finishIntent);
        if (!typeJson.equals("")){
            JsSwitchType jsSwitchType = JsonUtils.fromJson(typeJson, JsSwitchType.class);
            EventBusUtils.postSafely(jsSwitchType);
        }
    }

    /**
     * The HomeStateView callbacks forward to newUserView; showError is also called by
     * fetchTabUserInfo, onPause and switchToTab for tabs that show no float ad.
     */
    @Override
    public void showContent() {
        binding.newUserView.showContent();
    }

    @Override
    public void showEmpty() {
        binding.newUserView.showEmpty();
    }

    @Override
    public void showError() {
        binding.newUserView.showError();
    }

    /**
     * Picks the seller icon, triggers the view model when a user is logged in, requests the center
     * popup, and announces readiness to the home tab. The custom icon file is the cache dir plus
     * the URL path without its leading slash: a path of /a/b.gif maps to cacheDir/a/b.gif and,
     * since it ends in "gif", goes to the twice-looping gif loader. Any exception, such as a
     * malformed or null URL, falls back to the bundled gif.
     */
    public void refreshHomeData() {
        if (getHostActivity() != null){
            if (useCustomIcons){
                try {
                    URL url = new URL(tabIconBean.getGif());
                    if (tabIconBean.getGif().endsWith("gif")){
                        GlideImageLoader.loadGifLoopTwice(getHostActivity(), binding.tabLayout.sellerIcon, new File(getHostActivity().getExternalCacheDir() + "/" + url.getPath().substring(1)));
                    }else{
                        GlideImageLoader.loadImage(getHostActivity(), binding.tabLayout.sellerIcon, new File(getHostActivity().getExternalCacheDir() + "/" + url.getPath().substring(1)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDefaultSellerGif();
                }
            }else{
                showDefaultSellerGif();
            }
        }

        if (UserSession.isLoggedIn()) {
            viewModel.onUserLoggedIn();
        }

        // Only a successful reply shows the popup; failures are ignored.
        RetrofitClientManager.getApiService().sellerSellPop().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<SellerPopCenterTips>() {
                    @Override
                    public void onSuccess(HttpResultV2<SellerPopCenterTips> data) {
                        if (data.isSuccess()){
                            showPopCenterTips(data.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });

        // The event is posted only once the home tab fragment exists, meaning tab 0 has been shown
        // at least once.
        if (homeTabFragment != null) {
            EventBusUtils.postSafely(new EventHomeReadyAfterAd());
        }
    }

    /**
     * Type "img" loads info as an image URL and "txt" shows info as text; any other type shows
     * nothing. Both views are hidden again after 5000 ms unless the activity is gone or finishing.
     * new Handler() takes the current thread's looper, which is the main thread here because the
     * reply is observed on it.
     */
    private void showPopCenterTips(SellerPopCenterTips bean) {
        if (bean.getPop_info() == null)return;
        SellerPopCenterTips.PopInfo popInfo = bean.getPop_info();
        if (popInfo == null) {
            return;
        }
        if (TextUtils.equals("img", popInfo.getType())) {
            binding.popCenterImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(getHostActivity(), binding.popCenterImage, popInfo.getInfo());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getHostActivity() == null || getHostActivity().isFinishing() || binding.popCenterImage == null){
                        return;
                    }
                    binding.popCenterImage.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (TextUtils.equals("txt", popInfo.getType())) {
            binding.popCenterTextLayout.setVisibility(View.VISIBLE);
            binding.popCenterText.setText(popInfo.getInfo());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getHostActivity() == null || getHostActivity().isFinishing() || binding.popCenterTextLayout == null){
                        return;
                    }
                    binding.popCenterTextLayout.setVisibility(View.GONE);
                }
            }, 5000);

        }
    }

    /**
     * 当前为首页tab时，交给首页处理返回键
     */
    public boolean isHomeAtTop() {
        // Relies on homeTabFragment, which only switchToTab's tab 0 branch creates; every other
        // tab reports false and leaves back handling to the caller.
        if (currentTabIndex == 0) {
            return homeTabFragment.handleBackPressed();
        }
        return false;
    }


    @Override
    public void hideContent() {
        binding.newUserView.hideContent();
    }

    @Override
    public void onScrollStart() {
        binding.newUserView.onScrollStart();
    }

    @Override
    public void onScrollStop() {
        binding.newUserView.onScrollStop();
    }
    
    
    /**
     * Lazy getters build each child once and keep it in its field; switchToTab also calls them
     * when it first adds that child.
     */
    @NonNull
    private LiveTabFragment getLiveTabFragment() {
        if (liveTabFragment == null) {
            liveTabFragment = new LiveTabFragment();
        }
        return liveTabFragment;
    }
    
    @NonNull
    private ICartFragment getCartTabFragment() {
        if(cartTabFragment==null){
            cartTabFragment = new CartFragment();
            // Created once, with the home route, a label and "tab" passed to its injectParams.
            cartTabFragment.injectParams("/site/index","","首页购物袋","tab","");
        }
        return cartTabFragment;
    }
    
    @NonNull
    MyFragmentV2 getMyFragment() {
        if (myFragment == null) {
            myFragment = new MyFragmentV2();
        }
        return myFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart, so EventBus subscribers here stop once the view
        // is destroyed.
        EventBusUtils.unregister(this);
    }

    private void setBottomBarVisible(boolean visible) {
        // Hidden only by a two-level refresh in onRefreshStateChanged, and shown again in onResume
        // and initViews.
        if (visible) {
            binding.tabLayout.bottomBar.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayout.bottomBar.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onReceiveLogoutEvent(LogoutBean data) {
        loggedOut = true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Maps the five tab buttons to indices 0 to 4 with analytics names tab1 to tab5, then
        // switches as a non-initial selection, so the privacy gate applies. The analytics click
        // hook below runs for every id, including unknown ones.
        switch (view.getId()) {
            case R.id.tablayoutFirstFmB:
                // 首页
                StatisticsHelper.INSTANCE.trackTabClick("tab1");
                selectTabIndex(0, false);
                break;
            case R.id.tablayoutCategoryFmB:
                // 直播
                StatisticsHelper.INSTANCE.trackTabClick("tab2");
                selectTabIndex(1, false);
                break;
            case R.id.tablayoutSellerFmB:
                // 回收
                StatisticsHelper.INSTANCE.trackTabClick("tab3");
                selectTabIndex(2, false);
                break;
            case R.id.tablayoutCartFmB:
                // 购物车
                StatisticsHelper.INSTANCE.trackTabClick("tab4");
                selectTabIndex(3, false);
                break;
            case R.id.tablayoutMineFmB:
                // 我的
                StatisticsHelper.INSTANCE.trackTabClick("tab5");
                selectTabIndex(4, false);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 用户是否已经看见CenterFragment
     */
    private boolean isResumed;

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The bottom bar is shown again because a two-level refresh may have hidden it.
        viewModel.onPageResume();
        setBottomBarVisible(true);
        // Any socket popup queued for the current page while it was covered gets shown on return.
        EventScoketPop eventScoketPop = new EventScoketPop();
        eventScoketPop.setPageTag(pageTag);
        showSocektPopData(eventScoketPop);
        if (currentTabIndex == 3 || currentTabIndex == 4) {
            fetchTabUserInfo(currentTabIndex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // showError runs before isResumed is cleared, so the float ad view is reset on every
        // pause.
        showError();
        isResumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onDestroyView means events reach this fragment
        // from its start until its view is destroyed.
        EventBusUtils.register(this);
    }

    private void initViews() {
        binding.tabLayout.tablayoutFirstFmB.setOnClickListener(this);
        binding.tabLayout.tablayoutCategoryFmB.setOnClickListener(this);
        // Only the seller button is debounced, because tapping it opens a dialog instead of
        // switching fragments.
        binding.tabLayout.tablayoutSellerFmB.setOnClickListener(new DebouncedClickListener(this));
        binding.tabLayout.tablayoutCartFmB.setOnClickListener(this);
        binding.tabLayout.tablayoutMineFmB.setOnClickListener(this);
        setBottomBarVisible(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rightTipsAnchor.getLayoutParams();
        // The right margin is a tenth of the screen width minus 20 dp: on a 1080 px screen at 3 px
        // per dp that gives 108 - 60 = 48 px.
        layoutParams.setMargins(0, 0, DensityUtils.getScreenWidth(getContext()) / 10 - DensityUtils.dpToPxWithContext(getContext(), 20.0F), 0);
        binding.rightTipsAnchor.setLayoutParams(layoutParams);
        resetBottomMargin();
    }

    @Override
    public void initData() {
        initViews();
        childFragmentManager = getChildFragmentManager();
        loadTabIcons();
        selectTabIndex(DEFAULT_PAGE_INDEX, true);
        updateMessagePoint();
        // 启动时的深链/推送在本页注册广播前已发出，此处补切
        applyPendingTabSwitch();
    }

    /**
     * Applies and clears the tab switch that a link or push asked for (PushJump.broadcastTabSwitch);
     * false when none waits. The cart's switch also hands its route to the cart's refresh.
     */
    private boolean applyPendingTabSwitch() {
        // The cart-specific request wins over the generic one and is also copied to
        // UrlConstants.jsSwitchType. Both fields are cleared before switching, so each request is
        // applied at most once; if both were set, the generic one is dropped.
        JsSwitchType pending = UrlConstants.pendingTab3Switch != null ? UrlConstants.pendingTab3Switch : UrlConstants.pendingTabSwitch;
        if (UrlConstants.pendingTab3Switch != null) {
            UrlConstants.jsSwitchType = UrlConstants.pendingTab3Switch;
        }
        UrlConstants.pendingTabSwitch = null;
        UrlConstants.pendingTab3Switch = null;
        if (pending == null) {
            return false;
        }
        switchTab(pending);
        return true;
    }
    
    /**
     * The starting tab, and the only tab a non-initial switch can reach before privacy is agreed.
     */
    private static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Starts at 0, so the first switch to home in initData counts as the same tab; isInit keeps
     * that switch from scrolling and refreshing. It also becomes 2 for the seller tab, although
     * the visible fragment does not change.
     */
    private int currentTabIndex;
    private FragmentManager childFragmentManager;
    /**
     * Each child is created on first selection and kept for the fragment's lifetime; switches only
     * hide and show them.
     */
    private HomeTabFragmentV2 homeTabFragment;
    private ICartFragment cartTabFragment;
    private LiveTabFragment liveTabFragment;
    private MyFragmentV2 myFragment;

    /**
     * Reads the cached icon list and uses icon_v7. Custom icons stay enabled only if every getImg
     * entry has both files and the gif file exists; an empty list leaves the decision to the gif.
     * A malformed gif URL is only logged and leaves the flag as the images set it.
     */
    private void loadTabIcons() {
        TabIconListBean tabIconListBean = HomeNavCache.getHomeTabIcon();
        if(tabIconListBean ==null){
            return;
        }
        tabIconBean = tabIconListBean.getIcon_v7();
        if (tabIconBean == null) {
            return;
        }
        useCustomIcons = true;
        for (IconBean iconBean : tabIconBean.getImg()) {
            File normalFile = new File(iconBean.getNormalPath(getHostActivity()));
            File selectFile = new File(iconBean.getSelectPath(getHostActivity()));
            if (!normalFile.exists() || !selectFile.exists()) {
                useCustomIcons = false;
            }
        }
        try {
            URL url = new URL(tabIconBean.getGif());
            File gifFile = new File(getHostActivity().getExternalCacheDir() + "/" + url.getPath().substring(1, url.getPath().length()));
            if (!gifFile.exists()) {
                useCustomIcons = false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares against HomeTabHelper's recorded tab, which switchToTab never sets to 2, so a
     * request for tab 2 is never filtered out here, while a request for the recorded tab is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTab(EventSelectHomeTab event){
        int index = event.getTabIndex();
        AppLogger.log("", "selectTab: {0}", index);
        if(index != HomeTabHelper.HomeTabState.getCurrentTab()){
            selectTabIndex(index,false);
        }
    }

    /**
     * Returns null; the value exists only to satisfy a kotlin.Unit return type.
     */
    private kotlin.Unit  switchTabQuietly(int tabIndex) {
        selectTabIndex(tabIndex,false);
        return null;
    }

    /**
     * Public entry typed kotlin.Unit so it can serve where a Unit-returning function is expected.
     * It switches as non-initial, so the privacy gate is checked again.
     */
    public kotlin.Unit selectTabFromAction(int tabIndex) {
        switchTabQuietly(tabIndex);
        return null;
    }

    private void selectTabIndex(int tabIndex,boolean isInit) {
        // -1 is passed as the live sub tab for switches that do not name one.
        switchToTab(tabIndex,-1,isInit);
    }

    /**
     * pos indexes getImg and differs from the tab index: home 0, live 1, cart 2, mine 3 for tabs
     * 0, 1, 3, 4. A missing entry or file is only logged, leaving the normal icon set by
     * hideAllFragments.
     */
    private void setTabIcon(int pos, ImageView imageView, int iconId) {
        if (useCustomIcons) {
            try {
                GlideImageLoader.loadImage(getContext(), imageView, FilePathUtils.getFile(tabIconBean.getImg().get(pos).getSelectPath(getHostActivity())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageView.setImageResource(iconId);
        }
    }

    /**
     * 将内容区域的底部margin置为0
     */
    private void resetBottomMargin() {
        // Changes only MarginLayoutParams; any other params type, or null, is left alone.
        Optional.ofNullable(binding.contentLayout.getLayoutParams())
                .select(ViewGroup.MarginLayoutParams.class)
                .ifPresent(params -> params.bottomMargin = 0);
    }
    
    private void showDefaultSellerGif() {
        try {
            // Any IOException is only logged and leaves the current icon in place.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.icon_seller_gif);
            gifDrawable.F(2);
            binding.tabLayout.sellerIcon.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 切换到指定的tab
     *
     * @param tabIndex       要切到的tab下标
     * @param livePageIndex  直播页面tab下标
     * @param isInit         是否为初始化时的切换
     */
    private void switchToTab(int tabIndex, int livePageIndex ,boolean isInit) {
        // Attached dialogs are dismissed before the privacy gate, so this happens even when the
        // switch is deferred.
        JsPopupManager.dismissAttachedDialogs();
        IPrivacyService privacyService = Host.getPrivacyService();
        // A user-driven switch to any tab but home, before privacy agreement, is handed to the
        // privacy service as a CenterTabAction and leaves the state unchanged here.
        if (!isInit && tabIndex != DEFAULT_PAGE_INDEX && !privacyService.isPrivacyAgreed()) {
            privacyService.doActionAfterPrivacyAgreed(
                    requireActivity(),
                    new CenterTabAction(this, tabIndex)
            );
            return;
        }
        
        int lastTabIndex = currentTabIndex;
        currentTabIndex = tabIndex;
        boolean sameTabClick = lastTabIndex == tabIndex;
        // Tab 2 is never recorded in HomeTabHelper, so the recorded tab stays the last fragment
        // tab.
        if (tabIndex != 2){
            HomeTabHelper.HomeTabState.setCurrentTab(tabIndex);//回收不记录
        }
        FragmentTransaction fragmentTransaction;
        // An index outside 0 to 4 matches no case: currentTabIndex still changes, but no fragment
        // or icon does.
        switch (currentTabIndex) {
            case 0:
                // 首页
                fragmentTransaction = childFragmentManager.beginTransaction();
                // 先将已经显示的fragment隐藏
                hideAllFragments(fragmentTransaction);
                // 设置所用item的图片，并显示指定tabItem图片
                setTabIcon(0, binding.tabLayout.homeIcon, R.mipmap.icon_first_b_select);
                if (homeTabFragment != null) {
                    fragmentTransaction.show(homeTabFragment);
                } else {
                    homeTabFragment = new HomeTabFragmentV2();
                    fragmentTransaction.add(R.id.fl_content, homeTabFragment);
                    // The refresh listener is attached only when the home fragment is created.
                    homeTabFragment.setRefreshStateListener(state -> onRefreshStateChanged(state));
                }
                // commitAllowingStateLoss lets a switch that arrives after state was saved, such
                // as a delayed broadcast, go through without an exception.
                fragmentTransaction.commitAllowingStateLoss();
                pageTag = "/site/index";

                // 非初始化且重复点击首页时，回到顶部并刷新
                if (!isInit && lastTabIndex == currentTabIndex) {
                    this.homeTabFragment.scrollToTopAndRefresh();
                }

                break;
            case 2:
                // 回收
                SellerRouterData data = new SellerRouterData();
                data.setSourcePath("APP底栏-卖闲置");
                IntentRouter.openSellerDialog(getHostActivity(), data, null);
                break;
            case 3:
                // 购物车
                fragmentTransaction = childFragmentManager.beginTransaction();
                // 先将已经显示的fragment隐藏
                hideAllFragments(fragmentTransaction);
                // 设置所用item的图片，并显示指定tabItem图片
                setTabIcon(2, binding.tabLayout.cartIcon, R.mipmap.icon_cart_b_select);
                // On first creation the cart is only added; later switches show it and refresh it
                // with a reason label, taking the tab-switch label once after a logout.
                if (cartTabFragment == null) {
                    cartTabFragment = getCartTabFragment();
                    fragmentTransaction.add(R.id.fl_content, cartTabFragment.getRef());
                } else {
                    fragmentTransaction.show(cartTabFragment.getRef());
                    if (loggedOut){
                        this.loggedOut = false;
                        cartTabFragment.refreshCart("TAB切换");
                    }else{
                        // A tap on the already-shown cart tab sends the repeat-tap label instead.
                        cartTabFragment.refreshCart(sameTabClick ? "重复点击Tab" : "TAB切换");
                    }
                }
                fragmentTransaction.commitAllowingStateLoss();
                pageTag = "/cart/index";
                break;
            case 4:
                // 我的
                fragmentTransaction = childFragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                setTabIcon(3, binding.tabLayout.mineIcon, R.mipmap.icon_my_b_select);
                if (myFragment != null) {
                    fragmentTransaction.show(myFragment);
                } else {
                    myFragment = getMyFragment();
                    fragmentTransaction.add(R.id.fl_content, myFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                pageTag = "/my/buyer";
                if (binding.tabLayout.messagePoint.getVisibility() == View.VISIBLE) {
                    binding.tabLayout.messagePoint.setVisibility(View.GONE);
                }
                break;
            case 1:
                // 直播
                fragmentTransaction = childFragmentManager.beginTransaction();
                hideAllFragments(fragmentTransaction);
                setTabIcon(1, binding.tabLayout.liveIcon, R.mipmap.icon_live_b_select);
                
                if (liveTabFragment != null) {
                    fragmentTransaction.show(liveTabFragment);
                } else {
                    liveTabFragment = getLiveTabFragment();
                    fragmentTransaction.add(R.id.fl_content,liveTabFragment);
                }
                
                fragmentTransaction.commitAllowingStateLoss();
                pageTag = "/site/category";
                
                // Forwards the sub tab from JsSwitchType, or -1 from clicks.
                liveTabFragment.setSpecifiedTabIndex(livePageIndex);
                
                // 重复点击直播tab时刷新
                if (lastTabIndex == currentTabIndex) {
                    liveTabFragment.doRefresh();
                }

                break;
        }
        // Socket popups are checked for every tab except the seller one.
        if (currentTabIndex !=2){
            EventScoketPop eventScoketPop = new EventScoketPop();
            eventScoketPop.setPageTag(pageTag);
            showSocektPopData(eventScoketPop);
        }

        // Only cart and mine fetch a float ad; other tabs reset its view with showError.
        if (currentTabIndex==3 || currentTabIndex == 4){
            fetchTabUserInfo(currentTabIndex);
        }else{
            showError();
        }
        // 是否需要重置消息红点
        if (hasMessagePoint) {
            binding.tabLayout.messagePoint.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayout.messagePoint.setVisibility(View.GONE);
        }
        reportTabChange(lastTabIndex, tabIndex);
    }
    
    /**
     * Sends nothing for the same tab or a move to tab 2, while a move from 2 is sent: 2 to 0 posts
     * (2, 0).
     */
    private void reportTabChange(final int oldTabIndex, final int newTabIndex) {
        if (oldTabIndex == newTabIndex) {
            return;
        }
        
        // 回收tab不上报
        if (newTabIndex == 2) {
            return;
        }
        
        EventBusUtils.postSafely(new EventHomeTabChanged(oldTabIndex, newTabIndex));
    }
    
    /**
     * 先隐藏所有的fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Hides every child created so far and resets the four tab icons to their normal image. In
        // the custom branch the first failing load stops the rest, and the seller icon is reset to
        // the bundled gif only when custom icons are off.
        if (transaction == null) {
            return;
        }
        if (homeTabFragment != null) {
            transaction.hide(homeTabFragment);
        }
        if (cartTabFragment != null) {
            transaction.hide(cartTabFragment.getRef());
        }
        
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (liveTabFragment != null) {
            transaction.hide(liveTabFragment);
        }
        
        if (useCustomIcons) {
            try {
                GlideImageLoader.loadImage(getContext(), binding.tabLayout.homeIcon, FilePathUtils.getFile(tabIconBean.getImg().get(0).getNormalPath(getHostActivity())));
                GlideImageLoader.loadImage(getContext(), binding.tabLayout.liveIcon, FilePathUtils.getFile(tabIconBean.getImg().get(1).getNormalPath(getHostActivity())));
                GlideImageLoader.loadImage(getContext(), binding.tabLayout.cartIcon, FilePathUtils.getFile(tabIconBean.getImg().get(2).getNormalPath(getHostActivity())));
                GlideImageLoader.loadImage(getContext(), binding.tabLayout.mineIcon, FilePathUtils.getFile(tabIconBean.getImg().get(3).getNormalPath(getHostActivity())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.tabLayout.homeIcon.setImageResource(R.mipmap.icon_first_b);
            binding.tabLayout.liveIcon.setImageResource(R.mipmap.icon_live_b);
            showDefaultSellerGif();
            binding.tabLayout.cartIcon.setImageResource(R.mipmap.icon_cart_b);
            binding.tabLayout.mineIcon.setImageResource(R.mipmap.icon_my_b);
        }
    }

    /**
     * 首页二楼展开后隐藏底部导航栏
     * @param state 刷新状态
     */
    private void onRefreshStateChanged(RefreshState state) {
        // Only the two-level released state hides the bar; onResume is what shows it again.
        if (state == RefreshState.TwoLevelReleased) {
            setBottomBarVisible(false);
        }
    }

    @Override
    public void observeViewModel(){
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.getSellerRightTips().observe(this,tip -> {
            showSellerTips(tip);
        });
    }

    private void hideSellerTips() {
        // Guards against a finished activity, because it runs 4000 ms after showSellerTips.
        if (getHostActivity() == null || getHostActivity().isFinishing() || binding.rightTipsLayout == null) {
            return;
        }
        AnimationUtils.animateVisibility(binding.rightTipsLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 1000);
    }
    private void showSellerTips(SellerPopRightTips bean) {
        // Needs a non-null bean with isOk and non-empty text; the tip is shown with a 1000 ms
        // animation and hidden 4000 ms later.
        if (bean == null || !bean.isOk() || TextUtils.isEmpty(bean.getTip())) {
            return;
        }
        AnimationUtils.animateVisibility(binding.rightTipsLayout, AnimationUtils.AnimationState.STATE_SHOW, 1000);
        binding.rightTipsText.setText(bean.getTip());
        binding.rightTipsText.postDelayed(() -> {
        }, 4000);
        new Handler().postDelayed(() -> {
            hideSellerTips();
        }, 4000);
    }

    /**
     * 从其它页面转发的事件
     */
    public class NofityBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            // The intent's extras are not read: the target tab comes from the pending UrlConstants
            // fields.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // The switch runs 1 second after the broadcast arrives, once: in the shell the user sees
            // (a shell started by the link took it in initData; a covered one leaves it).
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isResumed is read when the runnable runs; if the page is covered, the
                    // request stays pending for a later broadcast or initData.
                    if (isResumed) {
                        applyPendingTabSwitch();
                    }
                }
            }, 1000);
        }
    };

    @Subscribe
    public void showSocektPopData(EventScoketPop eventScoketPop) {
        if (socketPopDialog == null) {
            socketPopDialog = new SocketPopDialog(getHostActivity());
        }
        // 所在父容器性显示，并且此页面是可见的
        if (isResumed && !socketPopDialog.isShowing() && TextUtils.equals(pageTag,eventScoketPop.getPageTag())) {
            final SocketPopBean popBean = SocketPopCache.takePopForPage(pageTag);
            if (popBean != null && getHostActivity() != null && !getHostActivity().isFinishing()) {
                getHostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        socketPopDialog.showPop(popBean);
                    }
                });
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(final JsSwitchType jsSwitchType) {
        if (jsSwitchType == null) {
            return;
        }
        // The sub tab is used only by the live tab.
        final int tabIndex = jsSwitchType.getTabIndex();
        final int tabIndexSub = jsSwitchType.getSubTab();
    
        AppLogger.log("", "switchTab: {0}/{1}", tabIndex, tabIndexSub);
        // A switch to the tab already shown is no repeat tap (initData's home tab has no view yet).
        switchToTab(tabIndex, tabIndexSub, tabIndex == currentTabIndex);
    }

    private void updateMessagePoint() {
        // A cached messagePoint of 1 shows the dot; any other value or a missing cache hides it.
        TopNavBean homeTopNav = HomeNavCache.getHomeTopNav();
        if (homeTopNav != null && homeTopNav.getMessagePoint() == 1) {
            hasMessagePoint = true;
            binding.tabLayout.messagePoint.setVisibility(View.VISIBLE);
        } else {
            hasMessagePoint = false;
            binding.tabLayout.messagePoint.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void setMessagePoint(EventBusMsgBean msgBean) {
        // The dot stays hidden while mine is shown, but the flag is stored anyway so later
        // switches can reapply it.
        if (msgBean.getMessagePoint() == 1 && currentTabIndex != 4) {
            binding.tabLayout.messagePoint.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayout.messagePoint.setVisibility(View.GONE);
        }
        hasMessagePoint = msgBean.getMessagePoint() == 1 ? true : false;
    }

    @Subscribe
    public void onCartNumUpdateEvent(EventUpdateCartNum event) {
        int num = event.getNum();

        // Counts above 99 show "99+" (150 gives "99+"); zero or negative hides the badge.
        if (num > 0) {
            binding.tabLayout.cartNum.setVisibility(View.VISIBLE);
            binding.tabLayout.cartNum.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            binding.tabLayout.cartNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // The receiver lives from onCreate to onDestroy, longer than the view, which is why its
        // runnable checks isResumed.
        super.onCreate(savedInstanceState);
        notifyReceiver = new NofityBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SWITCH_ACTION);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(notifyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notifyReceiver);
    }

    /**
     * Kept so onDestroy can unregister the same instance.
     */
    NofityBroadcastReceiver notifyReceiver;
}
