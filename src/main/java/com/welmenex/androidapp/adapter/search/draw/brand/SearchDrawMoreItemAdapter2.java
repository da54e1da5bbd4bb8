/*
 * Binds one checkbox row per child option, labelled with the name and, when present, a slash and
 * the name_zh value. A tap anywhere on the row flips the checkbox, so row taps and direct checkbox
 * taps both end in onCheckChanged. Each toggle stores the state on the item and redraws the row.
 * It then posts a FilterItemInfo on the event bus and sends a SearchCheckEventBean, carrying the
 * group title, to the listener.
 */
package com.welmenex.androidapp.adapter.search.draw.brand;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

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

public class SearchDrawMoreItemAdapter2 extends BaseQuickAdapter<SearchFilterItemChildBean2, BaseViewHolder> {

    private final SearchVAdapter.CheckChangedListener checkChangedListener;
    private final String classType;
    private final String title;

    public SearchDrawMoreItemAdapter2(List<SearchFilterItemChildBean2> data,
                                      String classType,
                                      String title,
                                      SearchVAdapter.CheckChangedListener searchItemCheckChangedListener) {
        super(R.layout.item_search_state_draw_other_brand_item, data);
        this.classType = classType;
        this.title = title;
        this.checkChangedListener = searchItemCheckChangedListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean2 item) {

        // Label examples: name "A" with name_zh "B" gives "A/B"; an empty name with "B" gives
        // "/B"; both empty gives an empty label.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getName())) {
            sb.append(item.getName());
        }
        if (!TextUtils.isEmpty(item.getName_zh())) {
            sb.append("/").append(item.getName_zh());
        }
        View vRoot = helper.getView(R.id.vRoot);
        CheckBox rbType = helper.getView(R.id.tv_search_other_brand);
        ImageView checkedIcon = helper.getView(R.id.checkedIcon);
        rbType.setText(sb.toString());
        // Removing the listener before restoring the saved state means setChecked on a recycled
        // row does not report a toggle for it.
        rbType.setOnCheckedChangeListener(null);
        rbType.setChecked(item.isChecked());
        // The icon follows the item's flag only at bind time. After a toggle it is refreshed by
        // the notifyItemChanged rebind.
        checkedIcon.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        rbType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(item, helper, buttonView, isChecked);

        });
        vRoot.setOnClickListener(v -> {
            // Flipping the checkbox fires its change listener, so a row tap follows the same path
            // as a direct checkbox tap.
            rbType.setChecked(!rbType.isChecked());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @SensorsDataInstrumented
    private void onCheckChanged(SearchFilterItemChildBean2 item, BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        // The item is updated first, so the rebind and both events read the new state.
        item.setChecked(isChecked);
        // Rebinding runs convert again, which updates the icon. The change listener is detached
        // during that rebind, so no second event is sent.
        notifyItemChanged(helper.getLayoutPosition());
        EventBusUtils.postSafely(new FilterItemInfo(
                item.getName(),
                item.isChecked(),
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
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
