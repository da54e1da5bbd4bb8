/*
 * Shows ProductinfoImagesBean images as 50 dp square tiles with rounded corners and can mark one
 * tile as selected with a red background. setSelectedPosition stores the chosen data position and
 * rebinds every row, so each tile picks its background again. Taps pass through a debounced
 * listener to OnImageClickListener with the holder's layout position and are then recorded by the
 * Sensors Data tracker.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductinfoImagesBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductInfoBrandNewImgAdapter extends AdvancedAdapter<ProductInfoBrandNewImgAdapter.BrandNewImageHolder, ProductinfoImagesBean> {

    private Context context;

    /**
     * -1 means no selection; while it stays -1, binding leaves each tile's background as the
     * layout or an earlier bind left it.
     */
    private int selectedPosition = -1;

    public ProductInfoBrandNewImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindAdvanceViewHolder(BrandNewImageHolder viewHolder, int position) {

        // Reads the data field directly, so the position must be a data index; the loader is given
        // a corner value of 2.
        GlideImageLoader.loadRoundedCorners(context, viewHolder.imageView, 2, data.get(position).getImageUrl());

        // The first tile gets 15 dp on both sides and every later tile only on its right, so n
        // tiles show 15 dp at each end and 15 dp between neighbours.
        if (position == 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtils.dpToPxWithContext(context, 50.0F), DensityUtils.dpToPxWithContext(context, 50.0F));
            linearParams.setMargins(DensityUtils.dpToPxWithContext(context, 15.0F), 0, DensityUtils.dpToPxWithContext(context, 15.0F), 0);
            viewHolder.layout.setLayoutParams(linearParams);

        } else {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtils.dpToPxWithContext(context, 50.0F), DensityUtils.dpToPxWithContext(context, 50.0F));
            linearParams.setMargins(0, 0, DensityUtils.dpToPxWithContext(context, 15.0F), 0);
            viewHolder.layout.setLayoutParams(linearParams);
        }

        // Once something is selected, every bound tile sets one of the two backgrounds, so a
        // recycled tile loses a red background it showed before.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                viewHolder.layout.setBackground(context.getResources().getDrawable(R.drawable.shape_productinfo_brandnewimages_red_bg));
            } else {
                viewHolder.layout.setBackground(context.getResources().getDrawable(R.drawable.shape_productinfo_brandnewimages_bg));
            }
        }

    }

    @Override
    public BrandNewImageHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new BrandNewImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.productinfo_brandnew_images_item, null));
    }


    public void setSelectedPosition(int position) {
        // Any int is stored; a value that matches no row leaves every tile on the plain background
        // after the full rebind.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class BrandNewImageHolder extends ViewHolder {
        ImageView imageView;
        LinearLayout layout;

        public BrandNewImageHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_brandnew_img);
            layout = itemView.findViewById(R.id.item_brandnew_ll);

            itemView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null) {
                        // getLayoutPosition counts header rows, so with headers present this is
                        // not the data index that getAdpPosition gives.
                        imageClickListener.onItemClick(v, getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }));
        }

        @Override
        public int getAdpPosition() {
            // Adapter position minus the header count gives the data index.
            return getAdapterPosition() - getHeaderCount();
        }
    }

    public interface OnImageClickListener {

        /**
         * item点击事件的回调方法
         */
        void onItemClick(View view, int position);
    }

    /**
     * Read at tap time, so it can be set before or after rows are created; while it is null, taps
     * are only recorded.
     */
    private OnImageClickListener imageClickListener;

    public void setOnImageClickListener(OnImageClickListener onItemListener) {
        imageClickListener = onItemListener;
    }
}
