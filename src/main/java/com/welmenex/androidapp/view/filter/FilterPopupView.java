/*
 * Drives a filter overlay whose left panel lists filter categories, optionally headed by a price
 * entry, and keeps it in step with an external right-panel RecyclerView. Tapping a left entry
 * smooth-scrolls the right panel to the entry with the same name, at the same index. Dragging the
 * right panel moves the left selection to its first visible item. bindFilterData supplies the list
 * and the right panel and must run before either direction works. show, hide and handleBack toggle
 * visibility, report changes through the optional callback, and close the second-category view
 * before the popup itself.
 */
package com.welmenex.androidapp.view.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.databinding.ViewFilterPopupBinding;
import com.welmenex.androidapp.utils.TopSmoothScroller;
import com.welmenex.androidapp.utils.animal.AnimationUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.annimon.stream.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public final class FilterPopupView extends FrameLayout {
    private final FilterItemAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it and then
     * notifying the adapter is enough to refresh the left panel.
     */
    private final List<SearchFilterItemBean> filterItems = new ArrayList<>();
    private final ViewFilterPopupBinding binding;
    /**
     * Attached to the right panel, not the left one. It updates the left selection only while a
     * scroll that began with a user drag is running.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Remembers the last synced position, so the left panel is restyled only when the first
        // visible item changes, not on every scrolled pixel.
        private int lastPosition = -1;
        private boolean isScrolling = false;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling leaves the flag as it is, so a fling after a drag still syncs. A smooth
            // scroll started by a left-panel tap never passes through dragging, so it does not
            // feed back into the selection.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolling = true;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling = false;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!isScrolling) {
                return;
            }
            // Reads the outer field set by bindFilterData rather than the callback parameter.
            // Anything other than a LinearLayoutManager turns syncing off.
            LinearLayoutManager layoutManager = Optional.ofNullable(FilterPopupView.this.recyclerView.getLayoutManager())
                    .select(LinearLayoutManager.class)
                    .orElse(null);
            if (layoutManager == null) {
                return;
            }
            final int position;
            position = ViewUtils.getFirstVisibleItemPosition(layoutManager);
            if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                lastPosition = position;
                // Passes true so the left panel also scrolls to keep the new selection on screen.
                adapter.setSelectedPosition(position, true);
            }
        }
    };
    private RecyclerView recyclerView;
    private Action1<Boolean> visibleChangedAction;
    private final TopSmoothScroller smoothScroller;

    public FilterPopupView(@NonNull Context context) {
        this(context, null);
    }

    @SensorsDataInstrumented
    private void onRootClick(View view) {
        hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void scrollToItem(final SearchFilterItemBean item) {
        // The second-category view covers the list, so it is closed before scrolling.
        if (isSecondCategoryVisible()) {
            setSecondCategory(false, "");
        }
        if (item == null
                || recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = Optional.ofNullable(recyclerView.getLayoutManager())
                .select(LinearLayoutManager.class)
                .orElse(null);
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < filterItems.size(); i++) {
            SearchFilterItemBean bean = filterItems.get(i);
            if (bean != null) {
                // Matches by name rather than identity, and TextUtils.equals treats two null names
                // as equal. Only the first match is used, and its index in filterItems becomes the
                // right-panel target position.
                if (TextUtils.equals(bean.getName(), item.getName())) {
                    smoothScroller.setTargetPosition(i);
                    layoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bindFilterData(final boolean isHasPrice, final RecyclerView rvRightPanel, final List<SearchFilterItemBean> data) {
        filterItems.clear();
        recyclerView = rvRightPanel;
        // The price entry is built from a string resource and takes index 0, so every supplied
        // item shifts down by one.
        if (isHasPrice) {
            SearchFilterItemBean priceItem = new SearchFilterItemBean();
            priceItem.setName(getResources().getString(R.string.search_draw_price));
            filterItems.add(priceItem);
        }
        // Null data adds nothing, and null elements are dropped, so the list can end up holding
        // only the price entry or nothing at all.
        Stream.ofNullable(data).filter(Preconditions::isNotNull).forEach(filterItems::add);
        adapter.notifyDataSetChanged();
        // Removing before adding keeps repeated binds to the same RecyclerView from registering
        // the listener twice.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public final void hide() {
        // The early return keeps the callback from reporting false twice for one hide.
        if (getVisibility() == GONE) return;
        Optional.ofNullable(visibleChangedAction).ifPresent(callback -> callback.call(false));
        setVisibility(GONE);
    }

    public final boolean isSecondCategoryVisible() {
        return binding.vSearchDrawOther.vSecondCategory.getVisibility() == View.VISIBLE;
    }

    public final boolean isPopupShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Returns true when the back press was consumed. The first press closes the second-category
     * view if it is open, and a later press hides the popup.
     */
    public final boolean handleBack() {
        if (!isPopupShowing()) return false;
        if (isSecondCategoryVisible()) {
            setSecondCategory(false, "");
        } else {
            hide();
        }
        return true;
    }

    public final void show(final View anchor) {
        // The early return keeps the callback and the animations from repeating while the popup is
        // already visible.
        if (getVisibility() == VISIBLE) return;
        Optional.ofNullable(visibleChangedAction).ifPresent(callback -> callback.call(true));
        int[] anchorLoc = ViewUtils.getViewLocationOnScreen(anchor);
        // The top margin puts the popup 7 dp below the anchor's bottom edge in screen coordinates.
        // A null anchor counts as zero height.
        ViewUtils.setMarginsPx(
                this,
                0,
                anchorLoc[1] + (anchor == null ? 0 : anchor.getHeight()) + DensityUtils.dpToPx(7.0F),
                0,
                0
        );
        setVisibility(VISIBLE);
        // The whole view fades in over 100 ms while the content slides in over 200 ms.
        AnimationUtils.animateAlpha(this, true, 100L, null);
        AnimationUtils.animateTranslationY(binding.vContent, true, 200L, null);
    }

    public final void setSecondCategory(final boolean isSecond, final String title) {
        // Switches between the filter list and the second-category view, and relabels the reset
        // button as 返回 (back) or 重置 (reset) to match.
        binding.rvSearchDraw.setVisibility(isSecond ? GONE : VISIBLE);
        binding.tvSearchDrawReset.setText(isSecond ? "返回" : "重置");
        binding.vSearchDrawOther.tvSecondCategoryTitle.setText(title);
        binding.vSearchDrawOther.vSecondCategory.setVisibility(isSecond ? VISIBLE : GONE);
        // The divider is hidden only when leaving the second-category view; showing that view
        // leaves the divider as it was.
        if (!isSecond) {
            binding.vSearchDrawOther.vSecondCategoryDivider.setVisibility(GONE);
        }
    }

    public final void updateConfirmCount(final boolean isFetchDataByDrawerFilter, final SearchResultBean bean) {
        // A null bean or pager gives 0, and negative totals are clamped. For example, a total of
        // -3 is shown as 确定 (0件商品).
        int total = Optional.ofNullable(bean)
                .map(SearchResultBean::getPager)
                .mapToInt(SearchResultBean.PagerBean::getTotal)
                .map(count -> Math.max(0, count))
                .orElse(0);
        String confirmText = String.format("确定 (%s件商品)", total);
        binding.tvSearchDrawConfirm.setText(confirmText);
        // The no-match toast appears only when the result came from a drawer-filter fetch, not
        // from every count update.
        if (isFetchDataByDrawerFilter && total == 0) {
            ToastUtils.showLongToast("暂无匹配商品，更换选项试试吧");
        }
    }

    public final void setTitleVisible(final boolean visible) {
        binding.vSearchDrawOther.tvSecondCategoryTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setExpanded(final boolean expand) {
        // The collapsed state adds 146 dp of bottom padding to the root; the expanded state
        // removes it.
        binding.getRoot().setPadding(0, 0, 0, expand ? 0 : DensityUtils.dpToPx(146.0F));
    }

    public final void setVisibleChangedAction(rx.functions.Action1<Boolean> action) {
        this.visibleChangedAction = action;
    }

    public FilterPopupView(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterPopupView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        smoothScroller = new TopSmoothScroller(context);
        binding = ViewFilterPopupBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.vLeftPanel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new FilterItemAdapter(binding.vLeftPanel, filterItems, this::scrollToItem);
        binding.vLeftPanel.setAdapter(adapter);
    }

    /**
     * Caches the bound TextView for each adapter position, so a selection change can restyle the
     * rows on screen without rebinding them.
     */
    private static class FilterItemAdapter extends BaseQuickAdapter<SearchFilterItemBean, BaseViewHolder> {
        private final RecyclerView recyclerView;
        private final Action1<SearchFilterItemBean> itemClickAction;
        private final SparseArray<TextView> textViews = new SparseArray<>();
        /**
         * Starts at 0, so the first entry is highlighted before any tap or scroll.
         */
        private int selectedPosition = 0;

        public FilterItemAdapter(@NonNull RecyclerView rv,
                                 @NonNull List<SearchFilterItemBean> data,
                                 @NonNull Action1<SearchFilterItemBean> itemClickAction) {
            super(R.layout.item_filter_left_panel, data);
            this.recyclerView = rv;
            this.itemClickAction = itemClickAction;
        }

        @SensorsDataInstrumented
        private void onItemClick(SearchFilterItemBean item, int position, View v) {
            itemClickAction.call(item);
            setSelectedPosition(position, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private void styleTextView(final TextView textView, final boolean isSelected) {
            if (textView == null) return;

            final int textSize = isSelected ? 14 : 12;
            final int textColor = isSelected ? R.color.F20A0A : R.color.color_666666;
            final int bgColor = isSelected ? R.color.white : R.color.color_F7F7F7;
            textView.getPaint().setFakeBoldText(isSelected);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColor));
            textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), bgColor));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final TextView textView = holder.j(R.id.tvName);
            // A recycled TextView may still be cached under its old position. Dropping that entry
            // keeps each view under one key only. For example, a view moved from position 2 to
            // position 9 loses key 2 and gains key 9, so a later selection of 2 cannot restyle it.
            final int staleIndex = textViews.indexOfValue(textView);
            if (staleIndex >= 0) {
                textViews.removeAt(staleIndex);
            }
            textViews.put(position, textView);
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected void J(@NonNull BaseViewHolder helper, SearchFilterItemBean item) {
            // The position is read at bind time and captured by the click lambda.
            final int position = helper.getPosition();
            final TextView textView = helper.j(R.id.tvName);
            textView.setText(item.getName());
            // Rows bound after a selection change pick up their style here from selectedPosition,
            // which covers rows that were not cached when the change happened.
            styleTextView(textView, selectedPosition == position);
            textView.setOnClickListener(v -> onItemClick(item, position, v));
        }

        public void setSelectedPosition(final int position, final boolean scrollable) {
            // Stored first, so rows bound later still get the right style.
            selectedPosition = position;
            if (scrollable) {
                recyclerView.scrollToPosition(position);
            }
            // Restyling walks every cached entry by its stored position key.
            for (int i = 0, size = textViews.size(); i < size; i++) {
                styleTextView(textViews.valueAt(i), textViews.keyAt(i) == position);
            }
        }
    }
}
