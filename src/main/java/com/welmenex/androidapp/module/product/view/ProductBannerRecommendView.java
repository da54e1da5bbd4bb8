/*
 * Shows the banner's horizontal carousel of recommended products, with an overlay that opens the
 * banner's link. The adapter is built over the items list that this view owns. setData refills
 * that list in place and notifies the adapter, so both always see the same contents. Entries with
 * view type "1" render as a single "more" image; all others render as product cards with brand,
 * name, photo and two prices.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.annimon.stream.Stream;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductTopImgRecommend;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ItemProductRecommendBinding;
import com.welmenex.androidapp.databinding.ViewProductBannerRecommendBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged,SetTextI18n")
public final class ProductBannerRecommendView extends FrameLayout {
    /**
     * Shared by reference with the adapter, so it must be mutated in place, never reassigned.
     */
    private final List<ProductListBean> items = new ArrayList<>();
    private final ViewProductBannerRecommendBinding binding;
    private final SimpleAdapter<ProductListBean> adapter;

    public ProductBannerRecommendView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both visibility states are set in each branch, so a recycled holder never keeps the previous
     * card kind. Prices are prefixed with the currency symbol from ViewUtils. setFlags replaces
     * all paint flags with strike-through alone.
     */
    private void bindItem(@NonNull ViewHolder holder, @NonNull ProductListBean data) {
        ItemProductRecommendBinding itemBinding = ItemProductRecommendBinding.bind(holder.itemView);
        if (TextUtils.equals(data.getViewType(), "1")) {
            itemBinding.vGoods.setVisibility(View.GONE);
            itemBinding.ivMore.setVisibility(View.VISIBLE);
            GlideImageLoader.loadResourceSized(getContext(), itemBinding.ivMore, R.mipmap.bg_product_recommend_more);
        } else {
            itemBinding.vGoods.setVisibility(View.VISIBLE);
            itemBinding.ivMore.setVisibility(View.GONE);
            itemBinding.tvBrandName.setText(data.getBrand_name());
            itemBinding.tvGoodsName.setText(data.getName());
            ImageLoader.getEngine().loadUrlImage(itemBinding.ivGoods, data.getPhoto_url());
            itemBinding.tvDiscountPrice.setText(ViewUtils.getYenSymbol() + data.getDiscount_price());
            itemBinding.tvOriginalPrice.setText(ViewUtils.getYenSymbol() + data.getOriginal_price());
            itemBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @SensorsDataInstrumented
    private void onBannerClick(ProductTopImgRecommend data, View view) {
        IntentRouter.openWebUrlInContext(getContext(), data.getUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Null data only hides the view and leaves the old items in the adapter. Otherwise null
     * entries are skipped, and the overlay listener is replaced on each call so taps use the
     * latest banner data.
     */
    public void setData(ProductTopImgRecommend data) {
        if (data == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            items.clear();
            Stream.ofNullable(data.getData())
                    .filter(Preconditions::isNotNull)
                    .forEach(items::add);
            adapter.notifyDataSetChanged();
            binding.vClickDelegate.setOnClickListener(new DebouncedClickListener(v -> onBannerClick(data, v)));
        }
    }

    public ProductBannerRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The binding must exist before the adapter and layout manager are attached to rvGoods. The
     * adapter callback r binds each row through bindItem, and the rows scroll horizontally.
     */
    public ProductBannerRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewProductBannerRecommendBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new SimpleAdapter<ProductListBean>(R.layout.item_product_recommend, items) {
            @Override
            public void r(@NonNull ViewHolder holder, @NonNull ProductListBean data, int position) {
                bindItem(holder, data);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvGoods.setLayoutManager(layoutManager);
        binding.rvGoods.setAdapter(adapter);
    }

}
