/*
 * Displays category filter options, each with an image and a name, as tappable items that toggle a
 * checked state. Binding picks the background from the item's checked flag, shows the left divider
 * only on the first item and shows the right divider only on the last. A tap flips the flag on the
 * data object itself and restyles that row. It then posts a FilterItemInfo event, passes a
 * SearchCheckEventBean to the listener when one is set, and reports the tap to Sensors Data.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchHeaderAdapter extends AdvancedAdapter<SearchHeaderAdapter.HeaderViewHolder, SearchFilterItemChildBean2> {
    Context context;
    /**
     * May be null. A toggle then only posts the event-bus message.
     */
    private final SearchVAdapter.CheckChangedListener checkChangedListener;

    public SearchHeaderAdapter(Context context, SearchVAdapter.CheckChangedListener searchItemCheckChangedListener) {
        this.context = context;
        this.checkChangedListener=searchItemCheckChangedListener;
    }

    /**
     * 切换筛选项
     */
    @SensorsDataInstrumented
    private void toggleFilterItem(SearchFilterItemChildBean2 filterItemChildBean, HeaderViewHolder holder, View view) {
        // The flag is stored on the data bean, so the new state survives rebinding and
        // onBindAdvanceViewHolder draws the same background again.
        filterItemChildBean.setChecked(!filterItemChildBean.isChecked());
        if (filterItemChildBean.isChecked()) {
            holder.root.setBackground(context.getDrawable(R.drawable.item_search_header_check_bg));
        } else {
            holder.root.setBackground(context.getDrawable(R.drawable.item_search_header_bg));
        }
        // The event and the listener call carry the same new checked state, value and unique key,
        // with the type fixed to "category".
        EventBusUtils.postSafely(new FilterItemInfo(filterItemChildBean.getName(), filterItemChildBean.isChecked(), "category", filterItemChildBean.getValue(), filterItemChildBean.getName(),filterItemChildBean.getFilterUniqueKey()));
        if (checkChangedListener!=null) {
            checkChangedListener.checkChanged(new SearchCheckEventBean(filterItemChildBean.getF_searchkey(), filterItemChildBean.getValue(), filterItemChildBean.isChecked(), "category", filterItemChildBean.getName(), "",filterItemChildBean.getFilterUniqueKey()));
        }
        // The tap is reported to Sensors Data auto-tracking only after the state and notifications
        // are done.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint("InflateParams")
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout_width and layout_height on the item root are not
        // applied. The lint warning for this is suppressed above.
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_header, null, false));
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindAdvanceViewHolder(HeaderViewHolder holder, int position) {
        SearchFilterItemChildBean2 filterItemChildBean = getData().get(position);
        // With a single item, position 0 is also the last position, so both dividers show.
        if (position==0){
            holder.leftDivider.setVisibility(View.VISIBLE);
        }else {
            holder.leftDivider.setVisibility(View.GONE);
        }
        if (position==(getData().size()-1)){
            holder.rightDivider.setVisibility(View.VISIBLE);
        }else {
            holder.rightDivider.setVisibility(View.GONE);
        }
        GlideImageLoader.loadSizedImage(context, holder.image, filterItemChildBean.getImg_url());
        // An empty or null name leaves the title's existing text unchanged.
        if (!TextUtils.isEmpty(filterItemChildBean.getName())) {
            holder.title.setText(filterItemChildBean.getName());
        }
        if (filterItemChildBean.isChecked()) {
            holder.root.setBackground(context.getDrawable(R.drawable.item_search_header_check_bg));
        } else {
            holder.root.setBackground(context.getDrawable(R.drawable.item_search_header_bg));
        }
        // The lambda captures the bean from this bind. Rebinding the holder replaces the listener,
        // so a tap toggles the item currently shown.
        holder.root.setOnClickListener(view -> {
            toggleFilterItem(filterItemChildBean, holder, view);
        });
    }

    /**
     * Finds the row's views once when the row is inflated, and bind reuses them.
     */
    class HeaderViewHolder extends AdvancedAdapter.ViewHolder {
        View leftDivider;
        View rightDivider;
        ImageView image;
        TextView title;
        LinearLayout root;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            leftDivider=itemView.findViewById(R.id.search_header_left);
            rightDivider=itemView.findViewById(R.id.search_header_right);
            image = itemView.findViewById(R.id.search_header_img);
            title = itemView.findViewById(R.id.search_header_title);
            root = itemView.findViewById(R.id.root);
        }

        @Override
        public int getAdpPosition() {
            // Returns the adapter's current item count, not this holder's position.
            return getData().size();
        }

    }
}
