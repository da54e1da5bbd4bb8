/*
 * Binds each child option as a checkbox cell in a grid. A toggle stores the new state on the item,
 * posts a FilterItemInfo on the event bus, and then passes a SearchCheckEventBean with the group
 * title to the listener. No notifyItemChanged is called, so the checkbox's own state is the only
 * visual change after a tap.
 */
package com.welmenex.androidapp.adapter.search.draw.type;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchDrawMoreItemAdapter3 extends BaseQuickAdapter<SearchFilterItemChildBean2, BaseViewHolder> {


    private final SearchVAdapter.CheckChangedListener checkChangedListener;
    private final String classType;
    private final String title;

    public SearchDrawMoreItemAdapter3(List<SearchFilterItemChildBean2> data,
                                      String classType,
                                      String title,
                                      SearchVAdapter.CheckChangedListener searchItemCheckChangedListener) {
        super(R.layout.item_search_state_draw_item, data);
        this.checkChangedListener = searchItemCheckChangedListener;
        this.classType = classType;
        this.title = title;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean2 item) {

        helper.setText(R.id.tv_draw_item_name, item.getName());
        // The same view id carries both the text and the CheckBox, so the checkbox itself is the
        // label.
        CheckBox rbType = helper.getView(R.id.tv_draw_item_name);
        // The old listener is cleared before the state is set, so binding a recycled cell does not
        // report a change for the previous item.
        rbType.setOnCheckedChangeListener(null);
        rbType.setChecked(item.isChecked());
        // The lambda captures this bind's item; when the cell is recycled, the next bind clears it
        // and replaces it.
        rbType.setOnCheckedChangeListener((buttonView, isChecked) -> {

            onCheckChanged(item, buttonView, isChecked);
        });
    }

    @SensorsDataInstrumented
    private void onCheckChanged(SearchFilterItemChildBean2 item, CompoundButton buttonView, boolean isChecked) {
        // Setting the flag first makes item.isChecked() in the listener event equal to isChecked.
        item.setChecked(isChecked);
        // The name is passed as both the first and the fifth constructor argument.
        EventBusUtils.postSafely(new FilterItemInfo(
                item.getName(),
                isChecked,
                classType,
                item.getValue(),
                item.getName(),
                item.getFilterUniqueKey()));
        // This call is not guarded, so the listener given to the constructor must be non-null.
        checkChangedListener.checkChanged(new SearchCheckEventBean(item.getF_searchkey(),
                item.getValue(),
                item.isChecked(),
                classType,
                item.getName(),
                title,
                item.getFilterUniqueKey()));
        // Records the tap as a view click for analytics tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
