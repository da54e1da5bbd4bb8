/*
 * Draws a row of text tabs built from nav items, followed by a category entry. setData copies the
 * non-null nav items, builds one TextView per item and selects the requested index with a
 * notification. Each selection restyles every tab, with bold colored text and a larger size for
 * the selected one, then layoutTabs measures the row and shares the spare screen width out as
 * right padding on each tab. setScaleRatio shrinks all text by a factor clamped between 14.5/18
 * and 1 and lays the row out again. The listener receives the index, the nav item, and whether the
 * change came from a tap.
 */
package com.welmenex.androidapp.module.hometab.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.databinding.ViewHomeTabTopTabBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class HomeTabTopTabView extends FrameLayout {

    // 未选中字体大小: 16sp
    private static final float UNSELECTED_TEXT_SIZE = 16;

    // 选中字体大小: 18sp
    private static final float SELECTED_TEXT_SIZE = 18;

    // 分类入口字体大小: 15sp
    private static final float ARROW_TEXT_SIZE = 15;

    // 选中tab缩放后的最小字体大小: 14.5sp
    private static final float SMALL_TEXT_SIZE = 14.5F;

    private final ViewHomeTabTopTabBinding binding;
    /**
     * Kept parallel to navs: tabViews[i] shows navs[i], and buildTabs rebuilds both together.
     */
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<TopNavBean.NavsBean> navs = new ArrayList<>();

    // 最小缩放率控制
    private static final float MIN_SCALE_RATIO = SMALL_TEXT_SIZE / SELECTED_TEXT_SIZE;

    /**
     * Always clamped to a valid tab index by selectTab.
     */
    private int currentIndex = 0;
    /**
     * The last padding computed by layoutTabs, given to new tabs in buildTabs until the next
     * layout replaces it.
     */
    private int tabPaddingRight = 0;

    private OnTabSelectListener listener;
    /**
     * The raw value from the last setScaleRatio call, used only to skip repeated calls; textScale
     * holds the clamped value used for sizing, e.g. 0.5 becomes 14.5 / 18 ≈ 0.806.
     */
    private float scaleRatio = 1F;
    private float textScale = 1F;

    public HomeTabTopTabView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabTopTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabTopTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewHomeTabTopTabBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvCategory.setText(Html.fromHtml("&#xe669;"));
        binding.tvCategory.setOnClickListener(new DebouncedClickListener(this::onCategoryClick));
    }

    public interface OnTabSelectListener {
        /**
         * tab切换通知
         * @param index        选中的index
         * @param navsBean     选中的tab
         * @param smoothScroll 是否平滑切换（点击切换时为true）
         */
        void onTabSelected(int index, @NonNull TopNavBean.NavsBean navsBean, boolean smoothScroll);
    }

    /**
     * 重新总布局，如果有必要可以适当减小tab间距
     */
    private void layoutTabs() {
        // 已占用的宽度
        final AtomicInteger usedWidth = new AtomicInteger();

        // 容器边距
        usedWidth.addAndGet(getPaddingLeft());
        usedWidth.addAndGet(getPaddingRight());

        // 容器外边距
        Optional.ofNullable(getLayoutParams()).select(MarginLayoutParams.class).ifPresent(params -> {
            // AtomicInteger serves as a mutable counter that the lambdas can add to, since locals
            // they capture must be effectively final.
            usedWidth.addAndGet(params.leftMargin);
            usedWidth.addAndGet(params.rightMargin);
        });

        // 右方分类入口
        binding.tvCategory.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the view's natural
        // width.
        usedWidth.addAndGet(binding.tvCategory.getMeasuredWidth());

        // 空余空间的等分数
        final float PADDING_FRACTION = textScale < 1 ? 7.5F : 6;

        // 前7个tab的宽度
        Stream.ofNullable(tabViews).filter(Preconditions::isNotNull).limit(7).forEach(tabView -> {
            // Padding is zeroed before measuring so that the previous padding is not counted as
            // used width. Only the first 7 tabs are counted.
            tabView.setPadding(0, 0, 0,0);
            tabView.measure(0, 0);
            usedWidth.addAndGet(tabView.getMeasuredWidth());

            // tab外边距
            Optional.ofNullable(tabView.getLayoutParams()).select(MarginLayoutParams.class)
                    .ifPresent(params -> usedWidth.addAndGet(params.leftMargin + params.rightMargin));
        });

        // 计算一下多余的空间，等分后作为tab右内边距，最大25dp
        int freeSpace = (int) ((ScreenUtils.getScreenWidthDefault() - usedWidth.get()) / PADDING_FRACTION);
        // E.g. screen 1080px, used 780px, fraction 6 gives 50px, under the 25dp cap of 75px at
        // density 3; with scaled text the fraction 7.5 gives 40px, and a negative result becomes
        // 0.
        final int tabPadding = Math.max(0, Math.min(DensityUtils.dpToPx(25), freeSpace));
        // The same padding goes on every tab, including those past the seventh.
        Stream.ofNullable(tabViews).filter(Preconditions::isNotNull).forEach(v -> applyTabPadding(tabPadding, v));
    }

    private void buildTabs() {
        tabViews.clear();
        // Old views are dropped from both the list and the container before rebuilding.
        binding.vTabContainer.removeAllViews();
        for (int i = 0; i < navs.size(); i++) {
            // Captured per iteration, so each click listener reports its own tab index.
            final int tabIndex =  i;
            final TopNavBean.NavsBean bean = navs.get(tabIndex);

            TextView tabView = new TextView(getContext());
            tabViews.add(tabView);

            // The unqualified LayoutParams here is FrameLayout.LayoutParams, a MarginLayoutParams,
            // so layoutTabs can read the tab margins.
            binding.vTabContainer.addView(tabView, new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tabView.setFocusable(true);
            tabView.setText(bean.getText());
            tabView.setIncludeFontPadding(false);
            // Temporary size; the selectTab that follows in setData replaces it through
            // updateTabStyle.
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tabView.setPadding(0, 0, tabPaddingRight, 0);
            tabView.setOnClickListener(v -> onTabClick(tabIndex, bean, v));
        }
    }

    private void selectTab(int position, boolean notifyChange, boolean smoothScroll) {
        if (tabViews.isEmpty()) {
            return;
        }

        // Clamps the position, e.g. 9 with 4 tabs becomes 3, and -2 becomes 0.
        currentIndex = Math.max(0, Math.min(position, tabViews.size() - 1));

        for (int i = 0; i < tabViews.size(); i++) {
            updateTabStyle(i, i == currentIndex);
        }

        // Layout runs after restyling because bold text and size changes alter the tab widths.
        layoutTabs();

        if (notifyChange) {
            TopNavBean.NavsBean selected = CollectionUtils.getListItem(navs, currentIndex, null);
            if (selected != null && listener != null) {
                listener.onTabSelected(currentIndex, selected, smoothScroll);
            }
        }
    }

    /**
     * 设置内边距
     * @param padding  内边距
     * @param tabView  tab视图
     */
    private void applyTabPadding(int padding, TextView tabView) {
        // The value is also stored so that tabs built later start with it.
        tabPaddingRight = padding;
        tabView.setPadding(0,0, tabPaddingRight,0);
    }

    @SensorsDataInstrumented
    private void onTabClick(int position, TopNavBean.NavsBean navsBean, View view) {
        // 统计
        // 上一个
        final TopNavBean.NavsBean preBean = CollectionUtils.getListItem(navs, currentIndex, null);
        // Page timers and stats change only when moving to a different tab; tapping the current
        // tab still reselects it and notifies the listener.
        if (position != currentIndex && preBean != null) {
            UmStatUtil.Companion statUtil = UmStatUtil.Companion;
            statUtil.endPageViewDurationWithUser(preBean.getText(), preBean.getEventName());
            statUtil.startPageViewTimerChecked(navsBean.getEventName());
            statUtil.reportIndexElementClick(navsBean.getText(), navsBean.getEventName());
            statUtil.reportIndexPageView(navsBean.getText(), navsBean.getEventName());
        }
        selectTab(position, true, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    // 跳转分类页
    private void onCategoryClick(View v) {
        IntentRouter.openNormalActivity(getContext(), "首页tab-分类");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateTabStyle(int index, boolean selected) {
        TextView view = CollectionUtils.getListItem(tabViews, index, null);
        TopNavBean.NavsBean navsBean = CollectionUtils.getListItem(navs, index, null);
        if (view == null || navsBean == null) {
            return;
        }

        if (selected) {
            view.setSelected(true);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setTextViewColor(view, navsBean.getText_color());
            // The category entry takes the selected nav's unselected color.
            ViewUtils.setTextViewColor(binding.tvCategory, navsBean.getUnselected_text_color());
        } else {
            view.setSelected(false);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ViewUtils.setTextViewColor(view, navsBean.getUnselected_text_color());
        }

        // E.g. at textScale 0.9 a selected tab is 18 * 0.9 = 16.2sp and the category entry is
        // 13.5sp.
        float textSize = selected ? SELECTED_TEXT_SIZE : UNSELECTED_TEXT_SIZE;
        textSize *= textScale;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, textScale * ARROW_TEXT_SIZE);
    }

    /**
     * 对外接口 - 设置切换到目标文案的缩放率
     * @param scaleRatio 缩放率
     */
    public void setScaleRatio(float scaleRatio) {
        // Exact float comparison; any different value restyles and lays the row out again.
        if (this.scaleRatio == scaleRatio) {
            return;
        }
        this.scaleRatio = scaleRatio;
        // The value is clamped into [14.5/18, 1], so values above 1 never enlarge the text.
        this.textScale = Math.min(Math.max(MIN_SCALE_RATIO, scaleRatio), 1);

        for (int i = 0; i < tabViews.size(); i++) {
            // Each tab keeps its selection state from updateTabStyle, so only sizes change here.
            updateTabStyle(i, tabViews.get(i).isSelected());
        }
        layoutTabs();
    }

    /**
     * 对外接口 - 设置选中位置
     * @param position 选中index
     */
    public void setSelectedTab(int position, boolean notifyChange) {
        // Selection from outside the view is never smooth.
        selectTab(position, notifyChange, false);
    }

    public void setData(@Nullable TopNavBean navBean, int selectNav) {
        if (navBean == null) {
            return;
        }

        navs.clear();
        // A null nav list gives no tabs, so selectTab returns early and no notification is sent.
        Stream.ofNullable(navBean.getNavs()).filter(Preconditions::isNotNull).forEach(navs::add);
        buildTabs();
        setSelectedTab(selectNav, true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
