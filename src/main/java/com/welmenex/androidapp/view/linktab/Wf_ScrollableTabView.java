/*
 * Draws a horizontally scrolling row of text tabs, one per page of an attached ViewPager. It also
 * recolors the home header around it (header image, header text and icon, search box, sub text,
 * sign image) to the nav of the current page. Callers hand over the header views through
 * setAdapter and the nav list through setDatas, then attach the pager with setViewPage. Both
 * setAdapter and setViewPage rebuild the tabs once a pager is present, and styling reads the
 * header views and navs, so those must be set first. A tap records tracking events and moves the
 * pager. highlightTab restyles the tabs, refreshes the sign image and scrolls the chosen tab
 * toward the center.
 */
package com.welmenex.androidapp.view.linktab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.bean.image.GifPlayType;
import com.welmenex.androidapp.bean.image.IImageEngine;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.product.SearchVerticalTextView;
import com.welmenex.androidapp.tracking.event.Tracker;
import com.welmenex.androidapp.utils.config.FeatureSwitches;
import com.welmenex.androidapp.utils.ObjectUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DisplayUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.view.IconfontTextView;
import com.welmenex.androidapp.view.list.ViewColorUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Wf_ScrollableTabView extends HorizontalScrollView {

    /**
     * The last compact flag passed to applyTabStyle. styleTab passes it back so restyling keeps
     * the current spacing mode.
     */
    boolean compact;
    private Context context;
    private final LinearLayout tabContainer;
    private IconfontTextView plumIconView;
    private TextView headerTextView;
    private ViewPager viewPager = null;
    private IconfontTextView headerIconView;
    private LinearLayout searchLayout;
    private TextView searchTextView;
    private SearchVerticalTextView searchVerticalTextView;
    private TextView subTextView;
    /**
     * The last sub text size applied, in dip. It is 0 until the first applyTabStyle and is used to
     * skip repeated setTextSize calls.
     */
    private float subTextSize = 0;
    /**
     * The title TextViews in page order, rebuilt together with tabContainer. updateTabPadding
     * measures and pads these.
     */
    private final ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Nav entries indexed by page position. populateTabs tolerates a short list, but onTabClicked
     * and styleTab index it directly.
     */
    private ArrayList<TopNavBean.NavsBean> navs;
    private IconfontTextView searchIconView;
    private ImageView headerImage;
    private ImageView signImage;

    /**
     * Passed to the image engine when the header background image loads. It may be null.
     */
    private IImageEngine.Callback headerImageCallback;

    public Wf_ScrollableTabView(Context context) {
        this(context, null);
        this.context = context;
    }

    public Wf_ScrollableTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Builds the single horizontal LinearLayout child that holds every tab, since
     * HorizontalScrollView takes one direct child.
     */
    public Wf_ScrollableTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer);
    }

    /**
     * Rebuilds the tab row from scratch. Old views are cleared first so repeated calls don't
     * duplicate tabs, then one tab is inflated per adapter page. With no pager or adapter, the row
     * is left empty.
     */
    private void populateTabs() {
        tabContainer.removeAllViews();
        tabViews.clear();

        if (viewPager == null) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            return;
        }

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.wf_subnav_rediobutton, tabContainer, false);

            // A missing nav entry gives null, which shows as an empty title. For example, 5 pages
            // with 3 navs leave tabs 3 and 4 blank.
            TopNavBean.NavsBean tajin = CollectionUtils.getOrDefault(navs, i, null);

            TextView textRead = (TextView) inflate.findViewById(R.id.bt);
            textRead.setText(tajin == null ? "" : tajin.getText());
            tabContainer.addView(inflate);

            final int finalI = i;


            textRead.setFocusable(true);


            tabViews.add(textRead);

            textRead.setOnClickListener(v -> onTabClicked(finalI, v));
        }
        // Padding depends on the measured widths of the new tabs, so it is posted to run after
        // this pass, once the views are attached.
        post(this::updateTabPadding);

        // Styles the new tabs for the pager's current page right away. onLayout repeats this when
        // the bounds change.
        highlightTab(viewPager.getCurrentItem());
    }

    /**
     * Tapping the current tab only restyles it. Tapping another tab records a leave event for the
     * nav being left, sets the new current nav event, records click and select, and then smoothly
     * moves the pager. The click is reported to the analytics helper on every path.
     */
    @SensorsDataInstrumented
    private void onTabClicked(int index, View v) {
        if (viewPager == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewPager.getCurrentItem() == index) {
            highlightTab(index);
        } else {
            Tracker.Companion tracker = Tracker.instance;
            // Events are recorded before setCurrentItem, so getCurrentItem still returns the page
            // being left.
            tracker.trackNavLeave(navs.get(viewPager.getCurrentItem()).getText(),
                    navs.get(viewPager.getCurrentItem()).getEventName());
            tracker.setCurrentNavEvent(navs.get(index).getEventName());
            tracker.trackNavClick(navs.get(index).getText(), navs.get(index).getEventName());
            tracker.trackNavSelect(navs.get(index).getText(), navs.get(index).getEventName());
            viewPager.setCurrentItem(index, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSignClicked(TopNavBean.NavsBean bean, View v) {
        // Opens the sign's target url through the app router, then reports the click.
        IntentRouter.open(context, bean.getSign_target_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the sign image when the nav at index is missing or has no sign url. Otherwise it shows
     * the image with a width taken from the nav and loads it.
     */
    private void updateSignIcon(int index) {
        TopNavBean.NavsBean bean = CollectionUtils.getOrDefault(navs, index, null);
        String url = Optional.ofNullable(bean).map(TopNavBean.NavsBean::getSign_url).orElse("");
        if (bean == null || TextUtils.isEmpty(url)) {
            signImage.setVisibility(GONE);
            return;
        }
        signImage.setVisibility(VISIBLE);

        ViewGroup.LayoutParams layoutParams = signImage.getLayoutParams();
        // The configured width is divided by 3 before dp conversion, e.g. a sign_width of 150
        // gives 50dp.
        layoutParams.width = DimenUtils.dp2px(bean.getSign_width() / 3f);
        signImage.setLayoutParams(layoutParams);

        signImage.setOnClickListener(new DebouncedClickListener(v -> onSignClicked(bean, v)));

        // The first load after the shared flag is cleared uses GifPlayType.SPECIFIED with 1 and
        // sets the flag. Later loads, such as those from relayouts and restyles, use
        // GifPlayType.IMAGE with 0. onPageSelected clears the flag on each page change.
        if (bean.isSignIconGif()) {
            FeatureSwitches.SwitchState switchState = FeatureSwitches.instance;
            if (!switchState.hasPlayedSignGif()) {
                switchState.setPlayedSignGif(true);
                ImageLoader.getEngine().loadGif(signImage, url, GifPlayType.SPECIFIED, 1);
            } else {
                ImageLoader.getEngine().loadGif(signImage, url, GifPlayType.IMAGE, 0);
            }
        } else {
            ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, signImage, url, 0, 0, null);
        }
    }

    private void refreshSign(int index) {
        updateSignIcon(index);
    }

    /**
     * Fallback palette used when color parsing in styleTab throws. It puts the tab, plum icon,
     * header and search box back to the app's resource colors. The search background must be a
     * GradientDrawable for the cast to succeed.
     */
    private void resetTabColors(TextView textRead, IconfontTextView plumIconView, TextView headerTextView, IconfontTextView headerIconView) {
        textRead.setTextColor(context.getColor(R.color.N7F7F7F));
        plumIconView.setTextColor(context.getColor(R.color.F20A0A));
        headerTextView.setTextColor(context.getColor(R.color.N212128));
        if (headerIconView != null) {
            headerIconView.setTextColor(context.getColor(R.color.N212128));
        }
        searchIconView.setTextColor(context.getColor(R.color.AAAAAA));
        searchTextView.setTextColor(context.getColor(R.color.AAAAAA));
        searchVerticalTextView.setTextColor(context.getColor(R.color.AAAAAA));
        ((GradientDrawable) searchLayout.getBackground()).setColor(context.getColor(R.color.N080D0E15));
    }

    private void setSubText(@Nullable String text) {
        // Hands the color string to ViewColorUtils together with subTextView. Callers pass the
        // unselected-tab color or a fixed fallback.
        ViewColorUtils.setTextColor(subTextView, text);
    }

    /**
     * Skips the work when the size is unchanged. If subTextView is null, only the cached size is
     * updated.
     */
    private void setSubTextSize(float textSize) {
        if (subTextSize == textSize) {
            return;
        }
        subTextSize = textSize;
        Optional.ofNullable(subTextView).ifPresent(textView -> textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize));
    }

    /**
     * Sets this view's padding to 18dp at the start and the sub text's width at the end. That
     * padding is then added to the unpadded widths and horizontal margins of the first seven tabs.
     * The screen width left over is split by seven, capped by maxPaddingLimit, floored at 0, and
     * given to every tab as end padding.
     */
    public void updateTabPadding() {
        // 计算 header 的 width，主要是从 width 里面控制 LinearLayout 的横向边距。

        int subTextWidth = 0;
        if (subTextView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, giving the view's natural width whatever its
            // parent allows.
            subTextView.measure(0, 0);
            subTextWidth = subTextView.getMeasuredWidth();
        }

        int startPadding = DimenUtils.dp2px(18);
        int endPadding = subTextWidth;

        setPadding(startPadding, getPaddingTop(), endPadding, getPaddingBottom());

        // 还要从宽度里面减去前 7 个 tab 本身的宽度和边距
        AtomicInteger widthToSub = new AtomicInteger(startPadding);
        // The AtomicInteger serves as a mutable sum that the forEach lambda can add to.
        widthToSub.addAndGet(endPadding);
        Stream.ofNullable(tabViews)
                .filter(ObjectUtils::nonNull)
                .limit(7)
                .forEach(view -> {
                    // Padding is cleared before measuring, so the width leaves out the end padding
                    // set by a previous call.
                    view.setPadding(0, 0, 0, 0);
                    view.measure(0, 0);
                    widthToSub.addAndGet(view.getMeasuredWidth());
                    Optional.ofNullable(view.getLayoutParams())
                            .select(MarginLayoutParams.class)
                            .ifPresent(it -> widthToSub.addAndGet(it.leftMargin + it.rightMargin));
                });

        float itemMaxPaddingDp = DisplayUtils.getScale();
        float maxDp = 141f;
        float density = DimenUtils.dp2pxFloat(itemMaxPaddingDp);
        // For example, if dp2pxFloat returns 3.0, the limit is 141 / 3 = 47 px. A zero or negative
        // result falls back to 51.
        int maxPaddingLimit = density <= 0 ? 51 : (int) (maxDp / density);

        // For example, a 1080 px screen with 780 px already used gives (int)(300 / 7f) = 42 px per
        // tab before capping. A negative remainder is floored to 0 on the next line.
        int width = (int) ((ScreenUtils.getScreenWidth() - widthToSub.get()) / 7f);
        int maxPadding = Math.max(0, Math.min(maxPaddingLimit, width));
        Stream.ofNullable(tabViews)
                .filter(ObjectUtils::nonNull)
                .forEach(view -> {
                    // Applied to every tab, not just the seven that were measured.
                    view.setPadding(0, 0, maxPadding, 0);
                });
    }

    public void onPageSelected(int position) {
        // Clears the played flag before the update, so updateSignIcon takes the first-load GIF
        // branch for the new page.
        FeatureSwitches.instance.setPlayedSignGif(false);

        updateSignIcon(position);
    }

    /**
     * 刷新方法
     */
    public void refresh() {
        populateTabs();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-highlights only when the bounds change, because centering relies on getWidth and tab
        // positions that exist only after layout.
        if (changed) {
            if (viewPager != null) {
                highlightTab(viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Styles each tab as selected or not and refreshes the sign for the selected index. It then
     * scrolls so the selected tab's center lines up with this view's center. If no tab has that
     * position, the scroll is skipped.
     */
    public void highlightTab(int position) {
        View selectedTabView = null;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabView = tabContainer.getChildAt(i);
            TextView textRead = (TextView) tabView.findViewById(R.id.bt);
            if (i == position) {
                selectedTabView = tabView;
                styleTab(textRead, true, position);
                refreshSign(position);
            } else {
                styleTab(textRead, false, position);
            }
        }

        if (selectedTabView != null) {
            // 滚动的时候要考虑每个 item 自己的宽度，使选中的 tab 居中。
            int tabWidth = selectedTabView.getMeasuredWidth();
            // For example, a tab at left 600 with width 120 in a 1000-wide view scrolls to 600 -
            // 500 + 60 = 160. HorizontalScrollView clamps targets that fall outside its scroll
            // range.
            smoothScrollTo(selectedTabView.getLeft() - (getWidth() / 2) + (tabWidth / 2), getScrollY());
        }
    }


    /**
     * @param position 选中的位置
     * @param compact  true 表示小间距模式。
     */
    public void applyTabStyle(int position, boolean compact) {
        // Stores the mode for later styleTab calls. The selected tab gets 15 or 18 dip with no top
        // margin; the others get 14 or 15 dip, pushed down 1 or 2 dp. In compact mode every tab
        // gets 0.5dp side margins, otherwise 0.
        this.compact = compact;

        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabView = tabContainer.getChildAt(i);
            TextView tab = tabView.findViewById(R.id.bt);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            int horizontalMargin;
            if (i == position) {
                if (compact) {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                } else {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                }
                layoutParams.topMargin = 0;
            } else {
                // 固定一个值，单位 DP
                if (compact) {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    layoutParams.topMargin = DimenUtils.dp2px(1);
                    // The sub text size is set only while looping over an unselected tab, so a
                    // single selected tab leaves it unchanged.
                    setSubTextSize(12.5f);
                } else {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    layoutParams.topMargin = DimenUtils.dp2px(2);

                    setSubTextSize(14);
                }
            }
            horizontalMargin = DimenUtils.dp2px(compact ? 0.5f : 0);
            // A final copy, so the lambda can capture the margin.
            int horizontalMargin2 = horizontalMargin;
            Optional.ofNullable(tab.getLayoutParams())
                    .select(MarginLayoutParams.class)
                    .ifPresent(it -> {
                        it.leftMargin = horizontalMargin2;
                        it.rightMargin = horizontalMargin2;
                    });
        }

    }

    /**
     * Colors the shared header views from the nav of currentItem, not of the tab being styled,
     * then colors the given tab as selected or unselected. A selected tab also loads or hides the
     * header background image and sets the sub text color. An empty color string falls back to a
     * resource color; an unparseable one throws inside the try, and the catch restores the
     * defaults. Weight and sizes are applied afterward on both paths.
     */
    public void styleTab(final TextView tabView, boolean isSelected, int currentItem) {


        // This lookup sits outside the try, so navs must hold an entry for currentItem.
        TopNavBean.NavsBean navsBean = navs.get(currentItem);

        try {
            if (!TextUtils.isEmpty(navsBean.getPlum_icon_color())) {
                plumIconView.setTextColor(Color.parseColor(navsBean.getPlum_icon_color()));
            } else {
                plumIconView.setTextColor(context.getColor(R.color.F20A0A));
            }
            if (!TextUtils.isEmpty(navsBean.getHeader_txt_color())) {
                if (headerIconView != null) {
                    headerIconView.setTextColor(Color.parseColor(navsBean.getHeader_txt_color()));
                }
                headerTextView.setTextColor(Color.parseColor(navsBean.getHeader_txt_color()));

            } else {
                headerTextView.setTextColor(context.getColor(R.color.N212128));
                if (headerIconView != null) {
                    headerIconView.setTextColor(context.getColor(R.color.N212128));
                }
            }

            if (!TextUtils.isEmpty(navsBean.getSearch_img_color())) {
                searchIconView.setTextColor(Color.parseColor(navsBean.getSearch_img_color()));

            } else {
                searchIconView.setTextColor(context.getColor(R.color.AAAAAA));
            }

            GradientDrawable background = (GradientDrawable) searchLayout.getBackground();


            if (!TextUtils.isEmpty(navsBean.getSearch_bg_color())) {
                background.setColor(Color.parseColor(navsBean.getSearch_bg_color()));
            } else {
                background.setColor(context.getColor(R.color.N080D0E15));
            }

            if (!TextUtils.isEmpty(navsBean.getSearch_txt_color())) {
                searchTextView.setTextColor(Color.parseColor(navsBean.getSearch_txt_color()));
                searchVerticalTextView.setTextColor(Color.parseColor(navsBean.getSearch_txt_color()));
            } else {
                searchTextView.setTextColor(context.getColor(R.color.AAAAAA));
                searchVerticalTextView.setTextColor(context.getColor(R.color.AAAAAA));
            }
            if (isSelected) {
                if (!TextUtils.isEmpty(navsBean.getText_color())) {
                    tabView.setTextColor(Color.parseColor(navsBean.getText_color()));
                } else {
                    tabView.setTextColor(context.getColor(R.color.N0D0E15));
                }
                if (!TextUtils.isEmpty(navsBean.getHead_bg_img())) {
                    headerImage.setVisibility(VISIBLE);
                    ImageLoader.getEngine().loadUrlImage(ImageScene.HOME_TOP_HEADER_IMAGE, headerImage,
                            navsBean.getHead_bg_img(), 0, 0, headerImageCallback);
                } else {
                    // The drawable is cleared as well as hidden, so no earlier page's image stays
                    // in the view.
                    headerImage.setImageDrawable(null);
                    headerImage.setVisibility(GONE);
                }

                // 未选中 tab 的文字颜色也用作副标题的颜色。
                setSubText(navsBean.getUnselected_text_color());
            } else {
                if (!TextUtils.isEmpty(navsBean.getUnselected_text_color())) {
                    tabView.setTextColor(Color.parseColor(navsBean.getUnselected_text_color()));
                } else {
                    tabView.setTextColor(context.getColor(R.color.N999999));
                }
            }




        } catch (Exception e) {
            // Color.parseColor throws IllegalArgumentException on a bad string. Recovery hides the
            // header image and restores the default palette, sub text included.
            headerImage.setVisibility(GONE);
            setSubText("#7F7F7F");
            resetTabColors(tabView, plumIconView, headerTextView, headerIconView);

        }


        if (isSelected) {
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Re-runs sizing for all tabs with the stored mode.
        applyTabStyle(currentItem, compact);
    }

    /**
     * Stores the header views that styleTab, updateTabPadding and updateSignIcon change. Styling
     * dereferences them directly, with only headIconView null-checked there, so they must be set
     * before any tab is styled.
     */
    public void setAdapter(ImageView headerImage, IconfontTextView plumIconView,
                           IconfontTextView search_icon, LinearLayout search_layout,
                           TextView search_txt, SearchVerticalTextView search_vertical_txt, TextView header_text,
                           IconfontTextView headIconView, TextView subTextView, ImageView signImage) {
        this.headerImage = headerImage;
        this.plumIconView = plumIconView;
        this.headerTextView = header_text;
        this.searchIconView = search_icon;
        this.searchLayout = search_layout;
        this.searchTextView = search_txt;
        this.searchVerticalTextView = search_vertical_txt;
        this.headerIconView = headIconView;
        this.subTextView = subTextView;
        this.signImage = signImage;

        // Rebuilds only when a pager is already attached; otherwise setViewPage does it.
        if (viewPager != null) {
            populateTabs();
        }
    }

    /**
     * Selects a page from code. It records the nav select event and smoothly moves the pager, but
     * does nothing when no pager is attached or the index has no nav entry. Unlike a tap, it
     * records no leave or click event.
     */
    public void setCurrentItem(int index) {
        TopNavBean.NavsBean bean = CollectionUtils.getOrDefault(navs, index, null);
        if (viewPager != null && bean != null) {
            Tracker.Companion tracker = Tracker.instance;
            tracker.setCurrentNavEvent(bean.getEventName());
            tracker.trackNavSelect(bean.getText(), bean.getEventName());
            viewPager.setCurrentItem(index, true);
        }
    }

    /**
     * Only stores the list. Tabs are not rebuilt here, so titles change on the next refresh,
     * setAdapter or setViewPage.
     */
    public void setDatas(ArrayList<TopNavBean.NavsBean> navs) {
        this.navs = navs;
    }

    public void setHeaderImageLoadCallback(IImageEngine.Callback callback) {
        headerImageCallback = callback;
    }

    public void setViewPage(ViewPager viewPage) {
        this.viewPager = viewPage;
        // Passing null keeps the existing tabs on screen, since populateTabs is not called.
        if (viewPage != null) {
            populateTabs();
        }
    }

}
