/*
 * Binds DiscountNewBarData entries to voucher_newbar_item rows with an optional image, a title,
 * and an optional right-hand text plus icon. Tapping a row wraps the entry's target URL and type
 * in a new DiscountBar and hands it to the VoucherDiscountClickListener supplied at construction,
 * then reports the click to the Sensors Data auto-track helper.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.DiscountBar;
import com.welmenex.androidapp.bean.DiscountNewBarData;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * newbardata adapter
 */
public class VoucherNewbarAdapter extends AdvancedAdapter<VoucherNewbarAdapter.NewbarViewHolder, DiscountNewBarData> {

    private Context context;
    /**
     * May be null; clicks are then only tracked and no callback runs.
     */
    private VoucherDiscountClickListener clickListener;

    public VoucherNewbarAdapter(Context context, VoucherDiscountClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindAdvanceViewHolder(NewbarViewHolder viewHolder, int position) {
        final DiscountNewBarData item = getData().get(position);

        if (!TextUtils.isEmpty(item.getUrl())) {
            viewHolder.picImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedImage(context, viewHolder.picImage, item.getUrl());
        } else {
            viewHolder.picImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getTxt())) {
            viewHolder.titleText.setText(item.getTxt());
        } else {
            // Unlike the other fields, an empty txt clears the title, so a reused row cannot keep
            // the previous entry's text.
            viewHolder.titleText.setText("");
        }

        // The right text and its icon are shown or hidden together, both driven by right_txt
        // alone.
        if (!TextUtils.isEmpty(item.getRight_txt())) {
            viewHolder.rightText.setVisibility(View.VISIBLE);
            viewHolder.rightText.setText(item.getRight_txt());
            viewHolder.rightIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rightText.setVisibility(View.GONE);
            viewHolder.rightIcon.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that it captures this row's item; it
        // replaces the one a recycled row had.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Only target_url and type are copied into the DiscountBar; its other fields
                    // keep whatever a new DiscountBar holds.
                    DiscountBar discountBar = new DiscountBar();
                    discountBar.setTarget_url(item.getTarget_url());
                    discountBar.setType(item.getType());
                    clickListener.onDiscountBarClick(discountBar);
                }
                // Tracking runs after the callback, whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public NewbarViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching, then overriding the params, makes each
        // row match the parent's width and wrap its content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_newbar_item, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NewbarViewHolder(view);
    }


    class NewbarViewHolder extends ViewHolder {
        LinearLayout rootLayout;
        ImageView picImage;
        TextView titleText;
        TextView rightText;
        ImageView rightIcon;

        public NewbarViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rootview);
            picImage = itemView.findViewById(R.id.discountbar_item_img);
            titleText = itemView.findViewById(R.id.discountbar_item_txt);
            rightText = itemView.findViewById(R.id.discountbar_item_txtright);
            rightIcon = itemView.findViewById(R.id.discountbar_item_icright);

        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
