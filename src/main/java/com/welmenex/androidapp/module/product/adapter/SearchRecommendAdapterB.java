/*
 * Shows each recommended search key as a tappable text row inflated from
 * item_product_search_recommend_b. The bind and click behaviour match SearchRecommendAdapter: a
 * tap passes the row's bean to SearchHelper.search and reports the click through the Sensors Data
 * SDK. The holder looks up the same search_recommennd id, so that id must exist in this layout.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.utils.SearchHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Describe: Recommend Key adapter
 */
public class SearchRecommendAdapterB extends AdvancedAdapter<SearchRecommendAdapterB.RecommendViewHolderB, SearchResultBean.RecommendBean> {


    private Context context;

    public SearchRecommendAdapterB(Context context) {
        this.context = context;
    }

    @Override
    public void onBindAdvanceViewHolder(RecommendViewHolderB holder, int position) {
        // Final so the click listener captures this bind's bean. A new listener is set on every
        // rebind, so recycled rows search their current key.
        final SearchResultBean.RecommendBean bean = getData().get(position);
        holder.keyText.setText(bean.getKey());

        holder.keyText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SearchHelper.search(bean);
                // Called after SearchHelper.search, inside a method annotated
                // @SensorsDataInstrumented, to record the tap for analytics.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecommendViewHolderB onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolderB(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_search_recommend_b, null, false)
        );
    }

    class RecommendViewHolderB extends ViewHolder {
        TextView keyText;

        public RecommendViewHolderB(View v) {
            super(v);
            keyText = v.findViewById(R.id.search_recommennd);
        }

        @Override
        public int getAdpPosition() {
            // Subtracting the header rows makes the position index into getData.
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
