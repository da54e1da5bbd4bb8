/*
 * Fills a RecyclerView with products from the same brand, one data-bound item_productinfo_same_rl
 * row for each ProductListBean in the list given to the constructor. onCreateViewHolder inflates
 * the binding and wraps it in a BrandViewHolder. onBindViewHolder then shows either a single
 * "more" image, when the bean's view type is "1", or the product's name, photo, discount price and
 * struck-through original price. A tap on a row goes through a DebouncedClickListener to
 * onItemViewClicked, which passes the position to the OnItemClickListener and then records the
 * click with Sensors Data.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.databinding.ItemProductinfoSameRlBinding;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 同品牌商品
 */
public class SameBrandAdapter extends RecyclerView.Adapter<SameBrandAdapter.BrandViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's current
     * list, and each bound position must be a valid index into it.
     */
    private ArrayList<ProductListBean> products;
    private Context context;
    /**
     * Called in onItemViewClicked without a null check, so it must be set whenever a row can be
     * tapped.
     */
    private OnItemClickListener listener;


    public SameBrandAdapter(Context context, ArrayList<ProductListBean> products, OnItemClickListener listener) {
        this.products = products;
        this.context = context;
        this.listener = listener;
    }

    /**
     * item点击
     *
     * @param position
     * @param v
     */
    @SensorsDataInstrumented
    private void onItemViewClicked(int position, View v) {
        // The caller's callback runs first, then trackViewOnClick records the tapped root view.
        listener.onItemClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);;
    }

    @NonNull
    @Override
    public SameBrandAdapter.BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemProductinfoSameRlBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_productinfo_same_rl, parent, false);

        return new SameBrandAdapter.BrandViewHolder(binding);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {

        if (holder.binding.productInfoLl != null) {

            // Only the exact string "1" selects the image-only layout; a null view type or any
            // other value is bound as a normal product row.
            if (products.get(position).getViewType() != null && products.get(position).getViewType().equals("1")) {
                holder.binding.productInfoLl.setVisibility(View.GONE);
                holder.binding.moreImage.setVisibility(View.VISIBLE);
                GlideImageLoader.loadResource(context, holder.binding.moreImage, R.mipmap.productinfo_same_item_more1);
            } else {
                holder.binding.productInfoLl.setVisibility(View.VISIBLE);
                holder.binding.moreImage.setVisibility(View.GONE);

                // The brand name view is hidden on every product row of this list.
                holder.binding.brandNameText.setVisibility(View.GONE);

                if (holder.binding.productNameText != null) {
                    holder.binding.productNameText.setText(products.get(position).getName());
                }

                if (holder.binding.picImage != null) {
                    GlideImageLoader.loadUrl(context, holder.binding.picImage, products.get(position).getPhoto_url());
                }

                if (holder.binding.discountPriceText != null) {
                    // The price text is the currency sign from Html.fromHtml followed by the raw
                    // value, e.g. a discount price of 199 shows the sign then 199.
                    holder.binding.discountPriceText.setText(Html.fromHtml("&yen") + products.get(position).getDiscount_price());
                }
                if (holder.binding.originalPriceText != null) {
                    holder.binding.originalPriceText.setText(Html.fromHtml("&yen") + products.get(position).getOriginal_price());
                    // The strike-through is set on every bind because the holder's TextView is
                    // reused across positions.
                    holder.binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

        }

        // A new listener replaces the old one on each bind and captures the position being bound,
        // which is what the click callback receives.
        holder.binding.rootLayout.setOnClickListener(new DebouncedClickListener(v -> onItemViewClicked(position, v)));
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Keeps the generated binding so binds reach the row's views directly.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {

        ItemProductinfoSameRlBinding binding;

        BrandViewHolder(ItemProductinfoSameRlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
