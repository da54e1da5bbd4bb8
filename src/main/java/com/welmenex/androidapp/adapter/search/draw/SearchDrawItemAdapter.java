/*
 * Binds one filter group's options as checkboxes in the drawer grid. Toggling an option writes the
 * new state to its model, posts a FilterItemInfo on the event bus, and calls the shared check
 * listener. An option whose value equals SearchFilterHelper2's otherValue is shown in a separate
 * view instead of the checkbox. Clicking that view posts a FilterItemEvent with the group's title,
 * class type, position, display type and search key, and does not toggle anything.
 */
package com.welmenex.androidapp.adapter.search.draw;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.filter.FilterItemEvent;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.search.filter.SearchFilterHelper2;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchDrawItemAdapter
        extends BaseQuickAdapter<SearchFilterItemChildBean1, BaseViewHolder> {

    private final SearchVAdapter.CheckChangedListener itemCheckListener;
    /**
     * Comes from the parent adapter and is only forwarded in the FilterItemEvent.
     */
    private final int titlePosition;
    private final String classType;
    private final int detailShowType;
    String title;

    public SearchDrawItemAdapter(List<SearchFilterItemChildBean1> data, int position, String title,
                                 String classType, int detailShowType, SearchVAdapter.CheckChangedListener listener) {
        super(R.layout.item_search_state_draw_item, data);
        this.title = title;
        this.titlePosition = position;
        this.classType = classType;
        this.itemCheckListener = listener;
        this.detailShowType = detailShowType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchFilterItemChildBean1 item) {
        // "condition" groups label options by value and all others by name. The same label is also
        // sent in FilterItemInfo.
        String name = TextUtils.equals("condition", classType) ?
                item.getValue() :
                item.getName();

        holder.N(R.id.tv_draw_item_name, name);
        CheckBox tvName = holder.j(R.id.tv_draw_item_name);
        // The old listener is cleared before the state is set, so restoring a recycled row's state
        // does not fire it.
        tvName.setOnCheckedChangeListener(null);
        tvName.setChecked(item.isChecked());
        tvName.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCheckChanged(item, name, buttonView, isChecked));

        // Runs after the checkbox is set up and decides which of the two views is visible for this
        // option.
        bindCheckState(holder, item);
    }

    @SensorsDataInstrumented
    private void onCheckChanged(SearchFilterItemChildBean1 item, String name,
                                CompoundButton buttonView, boolean isChecked) {
        // The model is updated first, so both notifications below carry the new state from
        // item.isChecked().
        item.setChecked(isChecked);
        EventBusUtils.postSafely(
                new FilterItemInfo(name, isChecked, this.classType, item.getValue(), item.getName(),item.getFilterUniqueKey()));
        // Called without a null check, so the listener passed to the constructor must be non-null.
        itemCheckListener.checkChanged(
                new SearchCheckEventBean(item.getF_searchkey(), item.getValue(), item.isChecked(),
                        this.classType,item.getName(),"",item.getFilterUniqueKey()));
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public void bindCheckState(BaseViewHolder holder, SearchFilterItemChildBean1 item) {
        // equals is called on otherValue, so an item with a null value simply compares as false.
        boolean showOtherItem = SearchFilterHelper2.getInstance().otherValue.equals(item.getValue());
        holder.R(R.id.tv_draw_item_name_other, showOtherItem);
        holder.R(R.id.tv_draw_item_name, !showOtherItem);  // 是否显示checkbox

        if (showOtherItem) {
            holder.N(R.id.tv_draw_item_name_other, item.getName());

            // Only "other" options get this click listener; regular options react through the
            // checkbox listener set in convert.
            holder.j(R.id.tv_draw_item_name_other).setOnClickListener(v ->
                    onOtherItemClick(item, v));
        }
    }

    /**
     * 属性-其它使用独立的布局，点击时发送事件，而非选中
     */
    @SensorsDataInstrumented
    private void onOtherItemClick(SearchFilterItemChildBean1 item, View v) {
        EventBusUtils.postSafely(new FilterItemEvent(
                title,
                classType,
                titlePosition,
                detailShowType,
                item.getF_searchkey())
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
