/*
 * Binds a flat list of checkbox options for one filter group. Each click flips the option's
 * checked flag on its model and reports the new state through the event bus and the shared check
 * listener, in the same way as SearchDrawItemAdapter. Unlike that adapter, the label is always the
 * option's name.
 */
package com.welmenex.androidapp.adapter.search.draw;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchDrawMoreAdapter1
        extends BaseQuickAdapter<SearchFilterItemChildBean1, BaseViewHolder> {
    private final SearchVAdapter.CheckChangedListener itemCheckListener;
    private final String classType;

    public SearchDrawMoreAdapter1(List<SearchFilterItemChildBean1> data, String classType,
                                  SearchVAdapter.CheckChangedListener listener) {
        super(R.layout.item_searchdraw_more_1, data);
        this.itemCheckListener = listener;
        this.classType = classType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean1 item) {
        CheckBox itemCb = helper.j(R.id.tv_search_more_item_text);
        itemCb.setText(item.getName());
        // A click listener is used rather than a checked-change listener, so setting the state
        // during binding triggers nothing and no listener has to be cleared first.
        itemCb.setChecked(item.isChecked());
        itemCb.setOnClickListener(v -> onItemToggle(item, v));
    }

    @SensorsDataInstrumented
    private void onItemToggle(SearchFilterItemChildBean1 item, View v) {
        // The new state is flipped from the model rather than read from the checkbox. For example,
        // a model that is false becomes true and true is posted. This matches the checkbox's own
        // toggle as long as the bound state equals the model.
        item.setChecked(!item.isChecked());
        EventBusUtils.postSafely(
                new FilterItemInfo(item.getName(), item.isChecked(), this.classType,
                        item.getValue(), item.getName(),item.getFilterUniqueKey()));
        // Called without a null check, so the listener passed to the constructor must be non-null.
        itemCheckListener.checkChanged(
                new SearchCheckEventBean(item.getF_searchkey(),item.getValue(), item.isChecked(),
                        this.classType,item.getName(),"",item.getFilterUniqueKey()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
