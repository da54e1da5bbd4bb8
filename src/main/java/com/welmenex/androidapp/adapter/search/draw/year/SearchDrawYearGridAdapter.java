/*
 * Binds each year option as a checkbox in a grid. A toggle stores the state on the item and posts
 * a FilterItemInfo on the event bus. If a listener was given, it also sends a
 * SearchCheckEventBean. The class type comes from the parent SearchFilterItemBean, and the event
 * title is always an empty string.
 */
package com.welmenex.androidapp.adapter.search.draw.year;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

final public class SearchDrawYearGridAdapter extends BaseQuickAdapter<SearchFilterItemChildBean2, BaseViewHolder> {

    private final SearchVAdapter.CheckChangedListener checkChangedListener;
    private final SearchFilterItemBean bean;


    public SearchDrawYearGridAdapter(@NonNull SearchFilterItemBean bean,
                                     @NonNull List<SearchFilterItemChildBean2> data,
                                     @Nullable SearchVAdapter.CheckChangedListener checkChangedListener) {
        super(R.layout.item_search_state_draw_year_grid, data);
        this.bean = bean;
        this.checkChangedListener = checkChangedListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean2 item) {

        // These values are read at bind time and captured by the lambda, so a toggle reports them
        // as they were when the cell was last bound.
        final String name = item.getName();
        final String value = item.getValue();
        final String searchKey = item.getF_searchkey();
        final String classType = bean.getClass_type();

        CheckBox cbName = helper.getView(R.id.cbName);
        cbName.setText(name);
        // Detaching the listener first keeps the restored checked state of a recycled cell from
        // being sent as a user toggle.
        cbName.setOnCheckedChangeListener(null);
        cbName.setChecked(item.isChecked());
        cbName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(item, name, classType, value, searchKey, buttonView, isChecked);
        });
    }

    @SensorsDataInstrumented
    private void onCheckChanged(SearchFilterItemChildBean2 item, String name, String classType, String value, String searchKey, CompoundButton buttonView, boolean isChecked) {
        item.setChecked(isChecked);
        EventBusUtils.postSafely(new FilterItemInfo(
                name,
                isChecked,
                classType,
                value,
                name,
                item.getFilterUniqueKey()));

        // The listener is nullable; without one, only the bus post and the click tracking run.
        if (checkChangedListener != null) {
            checkChangedListener.checkChanged(new SearchCheckEventBean(
                    searchKey,
                    value,
                    isChecked,
                    classType,
                    name,
                    "",
                    item.getFilterUniqueKey()
            ));
        }
        // Records the tap as a view click for analytics tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
