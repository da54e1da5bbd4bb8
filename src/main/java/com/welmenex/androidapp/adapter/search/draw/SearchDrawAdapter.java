/*
 * Binds the drawer's list of filter groups, where each row has a title, an optional expand icon
 * and a nested grid of options. Groups whose class type is "serial_no_year" get a year grid with
 * null children removed. All other groups get a three-column SearchDrawItemAdapter grid that shows
 * at most nine options until the user expands it. The shared check listener is passed to every
 * nested adapter. The RecyclerView this adapter is attached to is kept so that the last row can be
 * padded to fill the visible height.
 */
package com.welmenex.androidapp.adapter.search.draw;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.draw.year.SearchDrawYearAdapter;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.module.search.view.AttrValueDialog;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.SpaceView;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

import java.util.List;

public class SearchDrawAdapter extends BaseQuickAdapter<SearchFilterItemBean, BaseViewHolder> {
    private final Activity activity;
    private final SearchVAdapter.CheckChangedListener itemCheckListener;
    /**
     * Set on attach and cleared on detach. While it is null, updateBottomSpace hides the spacer.
     */
    private RecyclerView recyclerView;

    public SearchDrawAdapter(Activity activity, List<SearchFilterItemBean> data,
                             SearchVAdapter.CheckChangedListener listener) {
        super(R.layout.item_search_state_draw_title, data);
        this.activity = activity;
        this.itemCheckListener = listener;
    }

    /**
     * Pads the last row so its content plus the spacer reaches the RecyclerView's height. For
     * example, a list 1200 px tall with a last row measuring 800 px gets a 400 px spacer. Rows
     * that are not last, rows taller than the list, and a detached adapter all get the spacer
     * hidden.
     */
    private void updateBottomSpace(@NonNull BaseViewHolder helper) {
        // 是否是最后一个条目
        LinearLayout root = helper.j(R.id.root);
        SpaceView space = helper.j(R.id.vBottomSpace);
        boolean isLast = helper.getLayoutPosition() + 1 == getItemCount();
        if (isLast && recyclerView != null) {
            // Both arguments are MeasureSpec.UNSPECIFIED, so the measured height is the row's
            // natural content height.
            root.measure(0, 0);
            int rootHeight = root.getMeasuredHeight();
            int recyclerViewHeight = recyclerView.getHeight();
            if (rootHeight < recyclerViewHeight) {
                space.setHeight(recyclerViewHeight - rootHeight);
                space.setVisibility(View.VISIBLE);
                return;
            }
        }
        space.setVisibility(View.GONE);
    }

    private void bindChildGrid(@NonNull BaseViewHolder helper, SearchFilterItemBean item) {
        RecyclerView rvGridView = helper.j(R.id.rv_search_draw_grid_view);
        if (CollectionUtils.isListEmpty(item.getChild())) {
            rvGridView.setVisibility(View.GONE);
            return;
        }
        rvGridView.setVisibility(View.VISIBLE);
        // Sets a three-column grid with 10 dp spacing, applied again on each bind.
        ViewUtils.setGridSpacing(rvGridView, 3, DensityUtils.dpToPx(10.0F), false);

        // 未展开时最多显示9项
        List<SearchFilterItemChildBean1> finalList = item.isShowAllItemsState()
                ?
                item.getChild()
                :
                Stream.of(item.getChild())
                        .limit(9L)
                        .toList();

        // The layout position minus one is passed on and only ends up inside the FilterItemEvent
        // posted for an "other" option.
        SearchDrawItemAdapter adapter =
                new SearchDrawItemAdapter(finalList, helper.getLayoutPosition() - 1, item.getName(),
                        item.getClass_type(), item.getDetail_show_type(), itemCheckListener);
        rvGridView.setAdapter(adapter);
        rvGridView.setNestedScrollingEnabled(false);
        // Runs after the grid's adapter is set, so the measurement includes the newly bound
        // options.
        updateBottomSpace(helper);
    }

    private void bindYearGrid(@NonNull BaseViewHolder helper, SearchFilterItemBean item) {
        RecyclerView rvGridView = helper.j(R.id.rv_search_draw_grid_view);
        // Null children are dropped here, so the year adapter never receives a null entry.
        List<SearchFilterItemChildBean1> data = Stream.of(item.getChild())
                .filter(Preconditions::isNotNull) // 过滤掉null的项
                .toList();

        // 没有非null的项
        if (CollectionUtils.isListEmpty(data)) {
            rvGridView.setVisibility(View.GONE);
            return;
        }
        rvGridView.setVisibility(View.VISIBLE);
        SearchDrawYearAdapter adapter = new SearchDrawYearAdapter(item, data, itemCheckListener);
        ViewUtils.setVerticalSpacing(rvGridView, DensityUtils.dpToPx(20.0F));
        rvGridView.setAdapter(adapter);
        rvGridView.setNestedScrollingEnabled(false);

        // 隐藏底部占位
        helper.j(R.id.vBottomSpace).setVisibility(View.GONE);
    }

    /**
     * 是否为年份(serial_no_year)类型的筛选项
     */
    private boolean isYearFilter(SearchFilterItemBean item) {
        return item != null && TextUtils.equals("serial_no_year", item.getClass_type());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchFilterItemBean item) {
        TextView titleTv = holder.j(R.id.tv_search_draw_title);
        ImageView ivExpand = holder.j(R.id.iv_search_expand);
        titleTv.setText(item.getName());
        // Year groups never show the expand icon, whatever the model's flag says.
        boolean showExpandIcon = isYearFilter(item) ? false : item.isShowExpandIcon();
        ivExpand.setVisibility(showExpandIcon ? View.VISIBLE : View.GONE);
        ivExpand.setOnClickListener(new DebouncedClickListener(v -> {
            onExpandClick(ivExpand, item, holder, v);
        }));
        // Only "condition" groups get the trailing title icon and the dialog click. Other groups
        // have both cleared, so a recycled view does not keep them.
        if (TextUtils.equals("condition", item.getClass_type())) {
            Drawable filterHiddenDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_search_filter_condition_attr);
            if (filterHiddenDrawable != null) {
                // 这一步必须要做,否则不会显示.
                filterHiddenDrawable.setBounds(0, 0, filterHiddenDrawable.getMinimumWidth(), filterHiddenDrawable.getMinimumHeight());
            }
            // 设置上去
            titleTv.setCompoundDrawables(null, null, filterHiddenDrawable, null);
            titleTv.setOnClickListener(this::onRatingStandardClick);
        } else {
            titleTv.setCompoundDrawables(null, null, null, null);
            titleTv.setOnClickListener(null);
        }

        if (isYearFilter(item)) {
            bindYearGrid(holder, item);
        } else {
            bindChildGrid(holder, item);
        }
    }

    @SensorsDataInstrumented
    private void onExpandClick(ImageView ivExpand, SearchFilterItemBean item, BaseViewHolder holder,
                               View v) {
        // The flags are stored on the model, so later rebinds stay expanded and hide the icon.
        // Only this row's grid is rebound, not the whole adapter.
        ivExpand.setVisibility(View.GONE);
        item.setShowExpandIcon(false);
        item.setShowAllItemsState(true); // 点击展开后所有属性都显示
        bindChildGrid(holder, item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRatingStandardClick(View v) {
        // Opens a dialog with a fixed title and a fixed image address.
        new AttrValueDialog(activity).onItemChanged("成色评级标准",
                "https://imgcdn.welmenex.com/o_1dl4i70nf1oasg1k1sb61jq91opgc.png", true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
