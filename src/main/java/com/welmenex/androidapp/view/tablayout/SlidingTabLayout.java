/*
 * Shows a horizontally scrolling row of tabs linked to a ViewPager. setup binds the pager,
 * inflates one tab per item and selects the pager's current page. Tapping a tab sets the pager's
 * item, and the pager's onPageSelected call then reaches select, which marks that tab, gives it
 * the selected drawable and indicator, and scrolls it to the centre. Only select and setup change
 * the selection state, and both run on the tab list built by the last setup.
 */
package com.welmenex.androidapp.view.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.databinding.ViewSlidingTabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of tabs tied to a ViewPager: a tap on a tab turns the pager, a page change
 * selects its tab, and the selected tab gets the selected drawable and its indicator.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * One tab: its title and the number shown beside it (hidden when empty).
     */
    public static final class TabItem {
        public final String name;
        /**
         * Shown as given; an empty or null string hides the number view.
         */
        public final String num;

        public TabItem(String name, String num) {
            this.name = name;
            this.num = num;
        }
    }

    private final LinearLayout tabContainer;
    /**
     * Kept in item order, so a list index equals a page index.
     */
    private final List<ViewSlidingTabLayoutBinding> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private Drawable selectedTabDrawable;
    /**
     * Remembered so setSelectedTabDrawable can restyle the current tab; it may be out of range
     * when there are no tabs.
     */
    private int selectedIndex;

    public SlidingTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public SlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer);
    }

    public void setup(@NonNull final ViewPager pager, @NonNull final List<TabItem> items) {
        // Detaching from the previous pager stops its page changes from moving these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabContainer.removeAllViews();
        tabs.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TabItem item = items.get(i);
            ViewSlidingTabLayoutBinding tab = ViewSlidingTabLayoutBinding.inflate(inflater, tabContainer, false);
            tab.tvName.setText(item.name);
            tab.tvNum.setText(item.num);
            tab.tvNum.setVisibility(TextUtils.isEmpty(item.num) ? GONE : VISIBLE);
            tab.ivIcon.setVisibility(GONE);
            // The captured index makes each tab turn the pager to its own page; the styling then
            // follows through onPageSelected.
            tab.getRoot().setOnClickListener(v -> pager.setCurrentItem(index));
            tabContainer.addView(tab.getRoot());
            tabs.add(tab);
        }
        // Starts in step with the pager's current page.
        select(pager.getCurrentItem());
    }

    public void setSelectedTabDrawable(Drawable drawable) {
        selectedTabDrawable = drawable;
        // Reapplies the selection so the new drawable shows at once.
        select(selectedIndex);
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            ViewSlidingTabLayoutBinding tab = tabs.get(i);
            boolean selected = i == index;
            tab.getRoot().setSelected(selected);
            // Unselected tabs lose any background.
            tab.getRoot().setBackground(selected ? selectedTabDrawable : null);
            tab.tvIndicator.setVisibility(selected ? VISIBLE : GONE);
        }
        // An out-of-range index still clears every tab but skips the scroll.
        if (index >= 0 && index < tabs.size()) {
            View child = tabs.get(index).getRoot();
            // Centres the tab: a 200px tab at left 900 in a 1000px-wide view scrolls to 900 - 400
            // = 500; HorizontalScrollView clamps targets outside its scroll range.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
