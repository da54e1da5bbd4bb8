/*
 * Shows product images as a row of 50dp square thumbnails and highlights one chosen thumbnail.
 * onBindAdvanceViewHolder loads each image and sets the item's size and margins.
 * setSelectedPosition stores the chosen index and rebinds every row, so the selected one gets the
 * red background. Taps are forwarded to the listener set through setOnItemClickListener.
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
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductInfoBrandNewImgAdapterb extends AdvancedAdapter<ProductInfoBrandNewImgAdapterb.ImageViewHolder, ProductinfoImagesBean> {
    private Context context;
    /**
     * -1 means nothing is selected yet; while it is -1, binding leaves the background as the
     * layout defines it.
     */
    private int selectedPosition = -1;

    public ProductInfoBrandNewImgAdapterb(Context context) {
        this.context = context;
    }

    @Override
    public void onBindAdvanceViewHolder(ImageViewHolder holder, int position) {
        GlideImageLoader.loadImage(context,holder.image, 2,getData().get(position).getImageUrl());


        // Only the first thumbnail gets a 13dp leading margin, so the row is inset at its start;
        // every thumbnail gets a 10dp trailing gap. New params are set on each bind, so a recycled
        // holder gets the margins for its new position.
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 50.0F), DimenUtils.dpToPx(context, 50.0F));
            params.setMargins(DimenUtils.dpToPx(context, 13.0F), 0, DimenUtils.dpToPx(context, 10.0F), 0);
            holder.container.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 50.0F), DimenUtils.dpToPx(context, 50.0F));
            params.setMargins(0, 0, DimenUtils.dpToPx(context, 10.0F), 0);
            holder.container.setLayoutParams(params);
        }

        if (selectedPosition != -1) {
            // The row at selectedPosition gets the red background and every other row the plain
            // one, which also resets recycled holders.
            if (selectedPosition == position) {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.shape_productinfo_brandnewimages_red_bgb));
            } else {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.shape_productinfo_brandnewimages_bgb));
            }
        }
    }

    @Override
    public ImageViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.productinfo_brandnew_images_itemb, null));
    }

    class ImageViewHolder extends AdvancedAdapter.ViewHolder {
        ImageView image;
        LinearLayout container;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_brandnew_img);
            container = view.findViewById(R.id.item_brandnew_ll);
            view.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports getLayoutPosition, the position as laid out in the RecyclerView,
                        // not the header-adjusted getAdpPosition. With no listener set, the tap is
                        // only tracked.
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }));
        }

        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding all rows both draws the new highlight and clears the old one.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private ProductInfoBrandNewImgAdapterb.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(ProductInfoBrandNewImgAdapterb.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
