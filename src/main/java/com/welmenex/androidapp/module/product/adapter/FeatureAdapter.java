/*
 * Binds product feature entries into rows of feature_item. Each row shows the content text, then
 * either an icon loaded through Glide or the left and right label views. A divider appears only on
 * the final row. The holder's adapter position is offset by the header count to give a data index.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoFeature;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

public class FeatureAdapter extends AdvancedAdapter<FeatureAdapter.FeatureViewHolder, ProductInfoFeature> {
    /**
     * Used as the Glide context when loading icons.
     */
    private Activity activity;

    public FeatureAdapter(Activity mContext) {
        activity = mContext;
    }

    class FeatureViewHolder extends AdvancedAdapter.ViewHolder {

        TextView contentView;
        ImageView iconView;
        TextView leftView;
        TextView rightView;
        View divider;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.feature_content);
            iconView = itemView.findViewById(R.id.feature_icon);
            leftView = itemView.findViewById(R.id.feature_left);
            rightView = itemView.findViewById(R.id.feature_right);
            divider = itemView.findViewById(R.id.feature_view);
        }

        @Override
        public int getAdpPosition() {
            // Converts to a data index by removing headers; e.g. with one header, adapter position
            // 3 maps to data index 2.
            return getAdapterPosition() - getHeaderCount();
        }
    }

    @Override
    public void onBindAdvanceViewHolder(FeatureViewHolder holder, int position) {
        // position is used directly as an index into getData().
        ProductInfoFeature feature = getData().get(position);
//        设置文字内容
        holder.contentView.setText(feature.getContent());
//        设置是设置icon还是左右的标签
        if (!TextUtils.isEmpty(feature.getIcon())) {
            // A non-empty icon value replaces both side labels with the image.
            holder.iconView.setVisibility(View.VISIBLE);
            holder.leftView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
            GlideImageLoader.loadImage(activity, holder.iconView, feature.getIcon());
        } else {
            // The labels are made visible, but their text is not set in this method.
            holder.iconView.setVisibility(View.GONE);
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        }
//       底部视图只在最后一个显示
        if (position == this.getData().size() - 1) {
            // E.g. with four features, only position 3 shows the divider.
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public FeatureViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the layout_ attributes of the item's root view.
        return new FeatureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feature_item, null));
    }
}
