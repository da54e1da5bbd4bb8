/*
 * Fills a RecyclerView with same-style products and reports which rows' pictures are on screen.
 * onBindViewHolder loads each ProductListBean's photo, price, condition level and price tags into
 * a data-bound item_productinfo_sameproduct row. When an exposure listener was given, it also
 * registers one ScrollListener per holder in scrollListeners. Calling dispatchScrollChanged makes
 * the registered listeners check their picture's on-screen location, and each visible one calls
 * onItemExposed with its bound position. Price tags are split between bindPriceTags, which chooses
 * what fills the two tag slots, and bindPriceTag, which picks the images, text background, stroke
 * and divider placement for one tag. Row taps are debounced, passed to ProductClickListener and
 * then recorded with Sensors Data.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductinfoPriceTag;
import com.welmenex.androidapp.databinding.ItemProductinfoSameproductBinding;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 同款商品
 */
public class SameProductAdapter extends RecyclerView.Adapter<SameProductAdapter.ProductViewHolder> {

    private Context context;
    private ArrayList<ProductListBean> products;
    private ProductClickListener clickListener;
    /**
     * May be null; then onBindViewHolder registers no scroll listeners and no exposure is ever
     * reported.
     */
    private ProductExposureListener exposureListener;
    //用于曝光检测的滚动监听
    private ArrayList<ScrollListener> scrollListeners = new ArrayList<>();


    public SameProductAdapter(Context context, ArrayList<ProductListBean> products, ProductClickListener clickListener
            , ProductExposureListener exposureListener) {
        this.products = products;
        this.context = context;
        this.exposureListener = exposureListener;
        this.clickListener = clickListener;
    }

    /**
     * item点击
     *
     * @param position
     */
    @SensorsDataInstrumented
    private void onItemViewClicked(int position, View v) {
        // No null check here, so clickListener must be set whenever rows can be tapped.
        clickListener.onItemClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemProductinfoSameproductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_productinfo_sameproduct, parent, false);

        return new ProductViewHolder(binding);

    }


    private void bindPriceTags(ProductListBean model, ProductViewHolder holder) {
        List<ProductinfoPriceTag> tagBeanListNew = model.getTag_list_new();
        // A null or empty tag list hides the whole tag area and returns before either slot is
        // bound.
        if (tagBeanListNew == null || tagBeanListNew.size() == 0) {
            holder.binding.tagLayout.setVisibility(View.GONE);
            return;
        }

        holder.binding.tagLayout.setVisibility(View.VISIBLE);
        int size = tagBeanListNew.size();

        // Only the first tag in the list is shown; any later tags are never read.
        ProductinfoPriceTag tag = tagBeanListNew.get(0);
        bindPriceTag(tag, holder.binding.beforeImage1, holder.binding.afterImage1, holder.binding.tagText1, holder.binding.tagLine1);

        //第二个标签位始终绑定空标签
        tag = new ProductinfoPriceTag();
        bindPriceTag(tag, holder.binding.beforeImage2, holder.binding.afterImage2, holder.binding.tagText2, holder.binding.tagLine2);
    }

    private void bindPriceTag(ProductinfoPriceTag tag, ImageView beforeImageView, ImageView afterImageView, TextView tagText, View lineTag) {
        // A null tag returns at once, so the slot's views keep whatever state an earlier bind left
        // them in.
        if (tag == null) {
            return;
        }
        Drawable tagRid;

        // Each side image is shown only when its URL string is non-empty, and it is loaded through
        // Glide into the given view.
        if (TextUtils.isEmpty(tag.getBeforeImage())) {
            beforeImageView.setVisibility(View.GONE);
        } else {
            beforeImageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(context, beforeImageView, tag.getBeforeImage());
        }

        if (TextUtils.isEmpty(tag.getAfterImage())) {
            afterImageView.setVisibility(View.GONE);
        } else {
            afterImageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(context, afterImageView, tag.getAfterImage());
        }

        if (TextUtils.isEmpty(tag.getText())) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(tag.getText());

            //根据前后图片的有无选择文字背景及分割线位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineTag.getLayoutParams();
            // The image pair picks one of three layouts: with no images, the plain background and
            // no divider; with only an after image, background bg1 and the divider aligned to the
            // parent's right; with a before image, with or without an after image, background bg2
            // and the divider aligned left.
            if (TextUtils.isEmpty(tag.getBeforeImage()) && TextUtils.isEmpty(tag.getAfterImage())) {
                tagRid = context.getDrawable(R.drawable.productinfo_item_tag_txt_bg);
                lineTag.setVisibility(View.GONE);

            } else if (TextUtils.isEmpty(tag.getBeforeImage())) {
                tagRid = context.getDrawable(R.drawable.productinfo_item_tag_txt_bg1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lineTag.setVisibility(View.VISIBLE);
            } else {
                tagRid = context.getDrawable(R.drawable.productinfo_item_tag_txt_bg2);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lineTag.setVisibility(View.VISIBLE);
            }
            // Setting the params back makes the divider lay out again with the rule just added.
            lineTag.setLayoutParams(layoutParams);

            if (!TextUtils.isEmpty(tag.getBackGroundColor())) {
                // Color.parseColor accepts strings such as "#FF0000" and throws
                // IllegalArgumentException for an unknown format, so a non-empty background colour
                // must be a valid colour string.
                lineTag.setBackgroundColor(Color.parseColor(tag.getBackGroundColor()));
            }

            //type为4时使用固定背景和字体颜色
            if (TextUtils.equals(tag.getType(), "4")) {
                // Type "4" ignores the image-based background choice and the tag's colours, and
                // uses the plain background with a fixed text colour.
                tagText.setBackground(context.getDrawable(R.drawable.productinfo_item_tag_txt_bg));
                tagText.setTextColor(context.getColor(R.color.FFD3B6));
            } else {
                tagText.setBackground(tagRid.mutate());
                tagText.setTextColor(context.getColor(R.color.F20A0A));
                // The cast needs the background drawables to be shape drawables. The stroke and
                // colour are set on a mutated instance, so other uses of the resource keep theirs.
                GradientDrawable gradientDrawable = (GradientDrawable) tagText.getBackground();
                // The stroke is width 0 when there is no border colour or no image, so a text-only
                // tag with a border colour still gets no outline. Otherwise a 1-pixel stroke is
                // drawn in the border colour.
                if (TextUtils.isEmpty(tag.getBroadColor())
                        || (TextUtils.isEmpty(tag.getBeforeImage()) && TextUtils.isEmpty(tag.getAfterImage()))) {
                    gradientDrawable.setStroke(0, context.getColor(R.color.FFFFFF));
                } else {
                    gradientDrawable.setStroke(1, Color.parseColor(tag.getBroadColor()));
                }
                if (!TextUtils.isEmpty(tag.getBackGroundColor())) {
                    // Fills the text background with the same colour that was applied to the
                    // divider above.
                    gradientDrawable.setColor(Color.parseColor(tag.getBackGroundColor()));
                }
            }
        }


    }

    /**
     * Only listeners at index startIndex or later are notified. Each listener checks whether its
     * own picture is on screen.
     */
    public void dispatchScrollChanged(int startIndex) {
        // Returns at once when no holder has registered, e.g. when the adapter was built without
        // an exposure listener.
        if (scrollListeners == null || scrollListeners.size() == 0) {
            return;
        }
        for (int index = 0; index < scrollListeners.size(); index++) {
            // startIndex counts entries in scrollListeners, not adapter positions. With four
            // registered listeners and startIndex 2, only indexes 2 and 3 run; with a negative
            // startIndex, all of them run.
            if (index >= startIndex) {
                scrollListeners.get(index).onScrollChanged();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {

        // Each holder keeps one listener; rebinding replaces the holder's previous listener.
        scrollListeners.remove(holder.scrollListener);
        holder.scrollListener = null;
        if (exposureListener != null) {
            // The anonymous listener captures this holder and the position being bound, so an
            // exposure reports the position from bind time.
            holder.scrollListener = new ScrollListener() {
                @Override
                public void onScrollChanged() {
                    int[] locations = new int[2];
                    holder.binding.picImage.getLocationOnScreen(locations);
                    // The picture counts as exposed only when its top-left corner lies strictly
                    // inside the screen. For example, on a 1080×2340 screen (40, 1200) counts,
                    // while x 0 or y 2400 does not. onItemExposed fires on every dispatch for as
                    // long as the corner stays inside.
                    if (locations[1] > 0 && locations[1] < DimenUtils.getScreenHeight(context) && locations[0] > 0 && locations[0] < DimenUtils.getScreenWidth(context)) {
                        exposureListener.onItemExposed(position);
                    }
                }
            };
            scrollListeners.add(holder.scrollListener);
        }
        if (holder.binding.productInfoLl != null) {

            holder.binding.productInfoLl.setVisibility(View.VISIBLE);
            holder.binding.moreImage.setVisibility(View.GONE);


            GlideImageLoader.loadUrl(context, holder.binding.picImage, products.get(position).getPhoto_url());
            ProductInfoOnHandPriceBean onHandBean = products.get(position).getOn_hand_price();
            String priceStr;
            // A non-empty on-hand price takes precedence over the discount price, e.g. an on-hand
            // price of "89" with a discount price of "99" shows 89.
            if (onHandBean != null && !TextUtils.isEmpty(onHandBean.getPrice())) {
                priceStr = Html.fromHtml("&yen") + onHandBean.getPrice();
            } else {
                priceStr = Html.fromHtml("&yen") + products.get(position).getDiscount_price();
            }

            holder.binding.discountPriceText.setText(priceStr);
            holder.binding.conditionLevelText.setText(products.get(position).getConditionLevel());
            // Runs on every bind, so a recycled row's tag slots are rebound for the new product.
            bindPriceTags(products.get(position), holder);
        }

        // The listener is replaced on each bind and passes the position captured at bind time to
        // onItemViewClicked.
        holder.binding.rootLayout.setOnClickListener(new DebouncedClickListener(v -> onItemViewClicked(position, v)));
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        ItemProductinfoSameproductBinding binding;
        /**
         * Holds the one listener this holder currently has in scrollListeners, or null, so the
         * next bind can remove it before registering a new one.
         */
        ScrollListener scrollListener;

        ProductViewHolder(ItemProductinfoSameproductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ProductExposureListener {
        void onItemExposed(int position);
    }

    public interface ProductClickListener {
        void onItemClick(int position);
    }

    /**
     * Implemented per holder in onBindViewHolder and run by dispatchScrollChanged.
     */
    public interface ScrollListener {
        void onScrollChanged();
    }

}
