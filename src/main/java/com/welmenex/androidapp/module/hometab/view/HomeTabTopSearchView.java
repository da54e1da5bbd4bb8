/*
 * Shows a search bar whose hint cycles through recommended keywords stored as JSON in shared
 * preferences, and sends taps to the search page or the picture-search page. On attach the view
 * registers with EventBus and loads the stored keywords. Each EventSearchKeyUpdated delivered on
 * the main thread reloads them and restarts at the first keyword. showKeyword displays one item,
 * and when there is more than one item and the interval is positive it posts a single delayed
 * message; the handler answers that message by showing the next index, so the rotation is a chain
 * of one-shot messages. Detaching unregisters and drops every pending message, and applyNavColors
 * recolors the icon, the hint and the background from one nav item.
 */
package com.welmenex.androidapp.module.hometab.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventSearchKeyUpdated;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.bean.SearchKeyBean;
import com.welmenex.androidapp.bean.SearchKeyItemBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewHomeTabTopSearchBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeTabTopSearchView extends FrameLayout {

    /**
     * Message code for the rotation step; removing messages with this code cancels only the
     * pending rotation.
     */
    private static final int SCROLL_INTERVAL_WHAT = 100;
    private final ViewHomeTabTopSearchBinding binding;
    /**
     * Replaced on every loadSearchKeyBean call; showKeyword treats null the same as an empty
     * keyword list.
     */
    private SearchKeyBean searchKeyBean;

    // 当前展示的热搜下标
    private int currentIndex = -1;

    /**
     * Bound to the main looper, so the delayed rotation step runs on the UI thread and may touch
     * the bound views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 轮播定时任务回调
            if (msg.what == SCROLL_INTERVAL_WHAT) {
                // The index may pass the end of the list; showKeyword wraps it, e.g. with 3
                // keywords currentIndex 2 becomes 3 % 3 = 0, and -1 becomes 0.
                showKeyword(currentIndex + 1);
            }
        }
    };

    public HomeTabTopSearchView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabTopSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabTopSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attach set to true, so its views become children of this
        // FrameLayout.
        binding = ViewHomeTabTopSearchBinding.inflate(LayoutInflater.from(context), this, true);

        bindListeners();
    }

    private void bindListeners() {
        binding.tvSearchIcon.setText(Html.fromHtml("&#xe682;"));
        binding.vContent.setOnClickListener(new DebouncedClickListener(this::onSearchClick));
        binding.ivCamera.setOnClickListener(new DebouncedClickListener(this::onCameraClick));
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // The keyword is whatever the hint view holds, even when it is hidden, because hiding it
        // does not clear its text.
        String keyword = String.valueOf(binding.tvSearchHint.getText());
        UmStatUtil.Companion.reportElementClickWithPosition(
                keyword, -1,
                "首页",
                "site-index",
                "首页", "点击首页-搜索框");
        // Opening the search page needs an Activity; in any other context the tap is only
        // reported.
        if (getContext() instanceof Activity) {
            String url =
                    AppEnvManager.getInstance().getWebHost() + UrlConstants.SEARCH_PATH + "&vfm=index_search";
            IntentRouter.openSearch((Activity) getContext(), url, keyword, "site-index", "", false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCameraClick(View v) {
        PicSearchRouterData data = new PicSearchRouterData();
        data.setSourcePath("/site/index");
        data.setSourceSubPath("tab1");
        data.setTrackId("拍照搜索");
        IntentRouter.openPicSearch((Activity) getContext(), data);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picks the keyword at index modulo the list size, shows it with its optional icon, and either
     * schedules the next step or cancels the rotation.
     */
    private void showKeyword(int index) {
        int scrollTime = searchKeyBean == null ? 0 : searchKeyBean.getScroll_interval_time();
        List<SearchKeyItemBean> searchHotList = searchKeyBean == null ? null : searchKeyBean.getRecommend_search_list();
        final SearchKeyItemBean searchHotKey;
        if (CollectionUtils.isListEmpty(searchHotList)) {
            currentIndex = -1;
            searchHotKey = null;
        } else {
            // Negative indexes are raised to 0 before the modulo, e.g. index 5 with 3 keywords
            // gives 2.
            currentIndex = Math.max(0, index) % searchHotList.size();
            searchHotKey = CollectionUtils.getListItem(searchHotList, currentIndex, null);
        }
        // A missing list or a null item hides the hint and icon and stops the rotation;
        // currentIndex keeps the computed value.
        if (searchHotKey == null) {
            binding.ivHotIcon.setVisibility(View.GONE);
            binding.tvSearchHint.setVisibility(View.GONE);
            handler.removeMessages(SCROLL_INTERVAL_WHAT);
            return;
        }
        String keyword = searchHotKey.getKeyword();
        binding.tvSearchHint.setVisibility(View.VISIBLE);
        binding.tvSearchHint.setText(keyword);
        // A show event is reported for every keyword displayed, including each rotation step.
        UmStatUtil.Companion.reportDefaultKeywordShow(keyword, "site-index", "首页_默认搜索词");

        int iconW = searchHotKey.getIcon_width();
        int iconH = searchHotKey.getIcon_height();
        String iconUrl = searchHotKey.getIcon_url();
        // A zero width or height would break the aspect-ratio division below, so such icons are
        // hidden instead.
        if (iconW == 0 || iconH == 0 || TextUtils.isEmpty(iconUrl)) {
            binding.ivHotIcon.setVisibility(View.GONE);
        } else {
            binding.ivHotIcon.setVisibility(View.VISIBLE);
            // 固定高度为14dp，宽度按图标比例计算
            Optional.ofNullable(binding.ivHotIcon.getLayoutParams()).ifPresent((params) -> {
                params.height = DensityUtils.dpToPx(14);
                // 1F forces float division; e.g. a 60x20 icon at 14dp = 42px gives 42 * 60 / 20 =
                // 126px wide.
                params.width = (int) (1F * params.height * iconW / iconH);
            });
            ImageLoader.getEngine().loadUrlImage(binding.ivHotIcon, iconUrl);
        }

        // 开始定时轮播热搜
        if (scrollTime > 0 && CollectionUtils.getListSize(searchHotList) > 1) {
            // 延时后轮播热搜
            handler.removeMessages(SCROLL_INTERVAL_WHAT);
            // Removing first keeps at most one pending step, so a reload during rotation does not
            // start a second timer; the delay is in milliseconds.
            handler.sendEmptyMessageDelayed(SCROLL_INTERVAL_WHAT, scrollTime);
        } else {
            // 无需轮播热搜
            handler.removeMessages(SCROLL_INTERVAL_WHAT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadSearchKeyBean(@Nullable EventSearchKeyUpdated event) {
        // The event carries no data; the stored JSON is what gets read, with an empty string as
        // the default.
        String searchKeysJson = new SharedPrefsHelper("com.plum.header").getString("com.plum.searchkeys", "");
        this.searchKeyBean = JsonUtils.fromJson(searchKeysJson, SearchKeyBean.class);
        // Every reload starts again from the first keyword.
        showKeyword(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; the direct call shows the current
        // keywords without waiting for an event.
        EventBusUtils.register(this);
        loadSearchKeyBean(new EventSearchKeyUpdated());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
        // A null token removes all callbacks and messages, so no rotation step runs against a
        // detached view.
        handler.removeCallbacksAndMessages(null);
    }

    public void setData(TopNavBean bean, int navIndex) {
        // The module-show report is sent on every call, even when bean is null.
        UmStatUtil.Companion.reportModularShowByTitle("PLUM", "/site/index", "tab1", "拍照搜索");
        if (bean == null) {
            return;
        }

        // An out-of-range navIndex gives null, which applyNavColors ignores.
        applyNavColors(navIndex, CollectionUtils.getArrayListItem(bean.getNavs(), navIndex, null));
    }

    /**
     * Each empty color string falls back to a fixed resource color instead of keeping the previous
     * one.
     */
    public void applyNavColors(int navIndex, TopNavBean.NavsBean navBean) {
        if (navBean == null) {
            return;
        }

        // 搜索框图标颜色
        String searchImgColor = navBean.getSearch_img_color();
        if (TextUtils.isEmpty(searchImgColor)) {
            binding.tvSearchIcon.setTextColor(getContext().getColor(R.color.N808080));
        } else {
            ViewUtils.setTextViewColor(binding.tvSearchIcon, searchImgColor);
        }

        // 搜索框字体色
        String searchTxtColor = navBean.getSearch_txt_color();
        if (TextUtils.isEmpty(searchTxtColor)) {
            binding.tvSearchHint.setTextColor(getContext().getColor(R.color.N333333));
        } else {
            ViewUtils.setTextViewColor(binding.tvSearchHint, searchTxtColor);
        }

        // 搜索框背景色
        Drawable searchBg = binding.vContent.getBackground();
        // Only a GradientDrawable background can be recolored in place; any other background type
        // is logged and left as it is.
        if (searchBg instanceof GradientDrawable) {
            String searchBgColor = navBean.getSearch_bg_color();
            // Color.parseColor throws IllegalArgumentException for text it cannot parse; the catch
            // logs it and the background keeps its old color.
            try {
                if (TextUtils.isEmpty(searchBgColor)) {
                    ((GradientDrawable) searchBg).setColor(getContext().getColor(R.color.FFFFFF));
                } else {
                    ((GradientDrawable) searchBg).setColor(Color.parseColor(searchBgColor));
                }
            } catch (Throwable t) {
                AppLogger.e("", "首页顶部搜索框设置背景异常: {0} {1}", searchBgColor, t);
            }
        } else {
            AppLogger.e("", "首页顶部搜索框设置背景失败，不支持的类型: {0}", searchBg);
        }
    }
}
