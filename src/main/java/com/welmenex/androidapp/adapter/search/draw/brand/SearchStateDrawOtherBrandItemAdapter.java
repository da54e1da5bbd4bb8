/*
 * Binds one check box per brand entry and turns a user's check into two notifications.
 * onItemChecked first updates the model's checked flag. It then gives the shared listener a filter
 * change of class "brand" with the entry's value and name. Last, it posts a CheckEvent on the
 * event bus with group 0, the row's layout position, the name and the new state.
 */
package com.welmenex.androidapp.adapter.search.draw.brand;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.search.SearchStateItemBean;
import com.welmenex.androidapp.event.search.CheckEvent;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchStateDrawOtherBrandItemAdapter extends BaseQuickAdapter<SearchStateItemBean, BaseViewHolder> {

    private Context context;
    private int groupPosition;
    private List<SearchStateItemBean> list;
    private SearchVAdapter.CheckChangedListener checkListener;

    public SearchStateDrawOtherBrandItemAdapter(Context context, List<SearchStateItemBean> data, int groupPosition,SearchVAdapter.CheckChangedListener checkListener) {
        super(R.layout.item_search_state_draw_other_brand_item, data);
        this.context = context;
        this.list = data;
        this.groupPosition = groupPosition;
        this.checkListener = checkListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchStateItemBean item) {
        helper.setText(R.id.tv_search_other_brand,item.getName());
        // The text set above lands on this same view, so the label is the check box's own text.
        CheckBox cb = helper.getView(R.id.tv_search_other_brand);
        // The old listener is cleared before the stored state is applied; otherwise restoring the
        // state of a recycled row would fire onItemChecked and report a change the user never
        // made.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isChecked());
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item,helper,buttonView,isChecked));
    }

    private void onItemChecked(SearchStateItemBean item, @NonNull BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        item.setChecked(isChecked);
        // The class type is fixed at "brand" for every brand row. The listener is called without a null
        // check, so it must not be null.
        checkListener.checkChanged(new SearchCheckEventBean(null, item.getValue(), isChecked, "brand", item.getName(), null, null));
        // For brand rows the group index is always 0 and the last flag always false.
        EventBusUtils.post(new CheckEvent(0,helper.getLayoutPosition(),item.getName(),isChecked,false));
    }
}
