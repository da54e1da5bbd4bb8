/*
 * Shows ProductWearItemBean images as square tiles, four across the screen less a fixed margin,
 * with a tag icon on items of type 1. A tap goes to the OnWearItemClickListener when one was
 * passed to the three-argument constructor; otherwise it opens the item's target URL through
 * IntentRouter. Either way, the click is then reported to the Sensors Data auto-track helper.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductWearItemBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Describe 穿着写实adapter
 */
public class WearInfoAdapterb extends AdvancedAdapter<WearInfoAdapterb.WearViewHolder, ProductWearItemBean> {
    private Context context;

    private int sourceType;
    /**
     * Set only by the three-argument constructor; the context-only constructor leaves it null,
     * which sends taps to the web URL instead.
     */
    private OnWearItemClickListener clickCallback;

    public WearInfoAdapterb(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new WearViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_wearinfo_itemb, null, false));
    }

    @Override
    public void onBindAdvanceViewHolder(final WearViewHolder holder, final int position) {
        final ProductWearItemBean item = getData().get(position);

        // The cast needs wear_image to sit inside a RelativeLayout; any other parent type would
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.wearImage.getLayoutParams();
        // Width and height get the same value: screen width minus dpToPxWithContext(context, 51f),
        // divided by 4 with integer division; with 1080 and 153 pixels that gives 927 / 4 = 231.
        layoutParams.height = layoutParams.width = (DensityUtils.getScreenWidth(context)
                - DensityUtils.dpToPxWithContext(context, 51f)) / 4;
        holder.wearImage.setLayoutParams(layoutParams);

        GlideImageLoader.loadSizedImage(context, holder.wearImage, item.getImageUrl());

        // Only type 1 shows the tag; every other value hides it, so reused tiles are reset.
        if (item.getType() == 1) {
            holder.tagImage.setVisibility(View.VISIBLE);
        } else {
            holder.tagImage.setVisibility(View.GONE);
        }

        holder.wearImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    // Passes the data index captured when this tile was bound, not a freshly read
                    // position.
                    clickCallback.onWearItemClick(position);
                } else {
                    IntentRouter.openWebUrlInContext(context, item.getTargetUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * @param context                 context
     * @param sourceType              来源
     * @param onWearItemClickListener item 被点击回调
     */
    public WearInfoAdapterb(Context context, int sourceType, OnWearItemClickListener onWearItemClickListener) {
        this.context = context;
        this.sourceType = sourceType;
        this.clickCallback = onWearItemClickListener;
    }

    public interface OnWearItemClickListener {
        void onWearItemClick(int position);
    }

    class WearViewHolder extends ViewHolder {
        private ImageView wearImage;
        private ImageView tagImage;

        public WearViewHolder(View view) {
            super(view);
            wearImage = view.findViewById(R.id.wear_image);
            tagImage = view.findViewById(R.id.wear_tag);
        }

        @Override
        public int getAdpPosition() {
            return 0;
        }
    }
}
