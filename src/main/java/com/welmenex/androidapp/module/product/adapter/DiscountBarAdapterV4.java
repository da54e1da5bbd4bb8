/*
 * Shows promotion labels from ProMotionBarDataBean items and styles each row from the item's type
 * and fill colour. A tap runs through a debounced listener into trackClick, which passes the
 * tapped item to the Action1 given at construction and then records the click with the Sensors
 * Data tracker.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProMotionBarDataBean;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.functions.Action1;

public class DiscountBarAdapterV4 extends AdvancedAdapter<DiscountBarAdapterV4.DiscountBarHolder, ProMotionBarDataBean> {

    /**
     * May be null, in which case taps are only recorded.
     */
    private final Action1<ProMotionBarDataBean> action;

    public DiscountBarAdapterV4(Action1<ProMotionBarDataBean> action) {
        this.action = action;
    }

    @SensorsDataInstrumented
    private void trackClick(ProMotionBarDataBean data, View v) {
        if (action != null) {
            action.call(data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindAdvanceViewHolder(DiscountBarHolder viewHolder, int position) {

        ProMotionBarDataBean item = getItem(position);
        // The position is a data index; getItem returns null only when the adapter has no rows at
        // all.
        if (item == null) return;
        viewHolder.textView.setText(item.getTxt());


        // Type "1" (compared with TextUtils.equals, so a null type does not match) shows the icon
        // and spacer and always uses the plain label background, whatever fill_color holds.
        if (TextUtils.equals("1", item.getType())) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setVisibility(View.VISIBLE);

            viewHolder.textView.setBackgroundResource(R.drawable.shape_product_coupon_other_label);
        } else {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.GONE);

            // Other types hide the icon and spacer; fill_color 1 picks the coloured background and
            // any other value picks the plain one.
            if (item.getFill_color() == 1) {
                viewHolder.textView.setBackgroundResource(R.drawable.shape_product_coupon_color_label);
            } else {
                viewHolder.textView.setBackgroundResource(R.drawable.shape_product_coupon_other_label);
            }
        }


        // A new listener is set on every bind, so the lambda holds the row's current item rather
        // than one from an earlier binding of a recycled holder.
        viewHolder.itemView.setOnClickListener(new DebouncedClickListener(v -> trackClick(item, v)));
    }


    @Override
    public DiscountBarHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new DiscountBarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.productinfo_discountbar_item_v4, null));
    }

    class DiscountBarHolder extends ViewHolder {
        TextView textView;
        ImageView imageView;
        View emptyView;

        public DiscountBarHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.productinfo_discountbar_item_text);
            imageView = itemView.findViewById(R.id.productinfo_discountbar_item_img);
            emptyView = itemView.findViewById(R.id.productinfo_discountbar_item_empty_view);
        }

        @Override
        public int getAdpPosition() {
            // Adapter position minus the header count gives the data index.
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
