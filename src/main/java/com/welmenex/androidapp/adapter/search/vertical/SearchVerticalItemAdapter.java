/*
 * Lists the options of one filter group as checkboxes, showing at most four unless told to show
 * all. A tap on the row or the checkbox updates the bean's checked flag and refreshes the row. It
 * then posts a VerticalItemClickEvent and reports a SearchCheckEventBean carrying that same event
 * to the listener. The horizontal and group positions, the class type and the group title identify
 * where the change came from.
 */
package com.welmenex.androidapp.adapter.search.vertical;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchVerticalItemAdapter extends BaseQuickAdapter<SearchFilterItemChildBean2,
        BaseViewHolder> {
    /**
     * The same list as the adapter data; it is read for the capped count.
     */
    private final List<SearchFilterItemChildBean2> items;
    /**
     * Fixed at construction, so changing how many options show means building a new adapter, as
     * SearchVAdapter does.
     */
    private final boolean openAll;

    private final int hPosition;
    private final int vPosition;
    private final String classType;

    private final SearchVAdapter.CheckChangedListener listener;
    private final String title;

    public SearchVerticalItemAdapter(List<SearchFilterItemChildBean2> data,
                                     boolean openAll, int hPosition, int vPosition,
                                     SearchVAdapter.CheckChangedListener checkChangedListener, String classType, String title) {
        super(R.layout.item_search_state_vertical_item, data);
        this.items = data;
        this.openAll = openAll;
        this.hPosition = hPosition;
        this.vPosition = vPosition;
        this.classType = classType;
        this.title = title;
        listener = checkChangedListener;
    }

    @SensorsDataInstrumented
    private void onItemChecked(SearchFilterItemChildBean2 itemBean2, BaseViewHolder helper,
                               CompoundButton buttonView, boolean isChecked) {
        // The bean is updated before notifying, so the rebind draws the check mark from the new
        // state. The event is posted before the listener runs, and both carry the same values.
        itemBean2.setChecked(isChecked);

        notifyItemChanged(helper.getLayoutPosition());
        //利用util发送 item点击事件
        VerticalItemClickEvent itemClickEvent = new VerticalItemClickEvent(hPosition, vPosition,
                isChecked, classType, itemBean2.getValue(), itemBean2.getName(),
                itemBean2.getFilterUniqueKey());
        EventBusUtils.postSafely(itemClickEvent);
        listener.checkChanged(new SearchCheckEventBean(itemBean2.getF_searchkey(),
                itemBean2.getValue(), itemBean2.isChecked(), classType, true, itemBean2.getName(),
                title, itemClickEvent, itemBean2.getFilterUniqueKey()));

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFilterItemChildBean2 item) {
        helper.setText(R.id.tv_search_state_vertical_item, item.getName());
        bindItem(helper, item);
    }

    @Override
    public int getItemCount() {
        // With openAll false the count is capped at 4, e.g. 7 options show the first 4; lists
        // shorter than 4 show every option.
        return openAll ? items.size() : Math.min(items.size(), 4);
    }

    public void bindItem(BaseViewHolder helper, SearchFilterItemChildBean2 vVAdapterBean) {
        ImageView imageView = helper.getView(R.id.checkedIcon);
        // The check mark is drawn from the bean's flag, which onItemChecked sets before asking for
        // this rebind.
        imageView.setVisibility(vVAdapterBean.isChecked() ? View.VISIBLE : View.GONE);

        CheckBox tv = helper.getView(R.id.tv_search_state_vertical_item);
        // The old listener is removed and the state is set before the new listener is attached, so
        // a recycled listener cannot be fired by the bind itself.
        tv.setOnCheckedChangeListener(null);
        tv.setChecked(vVAdapterBean.isChecked());

        tv.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(vVAdapterBean, helper, buttonView, isChecked));

        LinearLayout linearLayout = helper.getView(R.id.root);
        // Tapping anywhere on the row toggles the checkbox, which fires the listener above and so
        // goes through onItemChecked.
        linearLayout.setOnClickListener(v -> {
            tv.setChecked(!tv.isChecked());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
