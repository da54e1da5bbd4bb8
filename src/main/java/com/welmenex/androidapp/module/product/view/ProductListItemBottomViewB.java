/*
 * Fills the lower part of a product list card from one ProductListBean: an optional ranking label,
 * a name line that may start with inline icon tags, the price, a discount text, a price activity
 * icon and up to two price tags. setData does all of this in one pass, and the binding it writes
 * to is inflated once in the constructor and attached to this layout. Each call sets or hides
 * every part, except the tag views when more than two tags arrive.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductinfoPriceTag;
import com.welmenex.androidapp.bean.RankingSellingTagBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ProductListItemViewbBinding;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.SpanFactory;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * 商品列表条目底部视图（B 样式）
 */
public class ProductListItemBottomViewB extends LinearLayout {

    private final Context context;
    private final ProductListItemViewbBinding binding;

    public ProductListItemBottomViewB(Context context) {
        this(context, null);
    }

    public ProductListItemBottomViewB(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductListItemBottomViewB(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.product_list_item_viewb, this, true);
    }

    /**
     * Handles zero, one or two tags, and with one tag the second view gets null. A list of three
     * or more matches no branch, so the tag views keep whatever the previous product set.
     */
    private void setTagData(ProductListBean product) {
        List<ProductinfoPriceTag> tagV1 = product.getTag_list_new_v1();
        if (tagV1 == null || tagV1.size() == 0) {
            binding.tagLayout.setVisibility(GONE);
        } else if (tagV1.size() == 1) {
            binding.tagLayout.setVisibility(VISIBLE);
            binding.productTagView1.setData(tagV1.get(0));
            binding.productTagView2.setData(null);
        } else if (tagV1.size() == 2) {
            binding.tagLayout.setVisibility(VISIBLE);
            binding.productTagView1.setData(tagV1.get(0));
            binding.productTagView2.setData(tagV1.get(1));
        }
    }

    public void setData(ProductListBean product) {
        RankingSellingTagBean rankingSellingTag = product.getRanking_selling_tag();
        if (rankingSellingTag == null || TextUtils.isEmpty(rankingSellingTag.getText())) {
            binding.maiDian.setVisibility(GONE);
        } else {
            binding.maiDian.setVisibility(VISIBLE);
            binding.maiDian.setText(rankingSellingTag.getText());
            if (!TextUtils.isEmpty(rankingSellingTag.getColor())) {
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
                // server color must be a form it accepts, such as #RRGGBB.
                binding.maiDian.setTextColor(Color.parseColor(rankingSellingTag.getColor()));
            } else {
                binding.maiDian.setTextColor(context.getColor(R.color.N7F7F7F));
            }
        }

        String price = "";
        StringBuilder name = new StringBuilder("");
        // The name is the condition level plus a space, then the new title. Either part may be
        // missing, and the result is an empty string when both are.
        if (!TextUtils.isEmpty(product.getConditionLevel())) {
            name.append(product.getConditionLevel());
            name.append(" ");
        }
        if (!TextUtils.isEmpty(product.getTitle_new())) {
            name.append(product.getTitle_new());
        }
        // A null list becomes an empty stream, and null beans and beans without an icon are
        // dropped, so only tags with an icon reserve space.
        List<ProductListBean.BeforeNameTagBean> tagList =
                Stream.ofNullable(product.getBefore_name_tag())
                        .filterNot(Preconditions::isNull)
                        .filterNot(bean -> TextUtils.isEmpty(bean.icon))
                        .toList();
        if (CollectionUtils.isListEmpty(tagList)) {
            // 无前置标签，直接显示文本
            binding.name.setText(name.toString());

        } else {
            // 前置图标标签，每个标签占一个空格位置
            int length = tagList.size();
            // One placeholder space per tag goes before the name, and span i covers character i.
            // For example, two tags give two spaces plus the name, with icons over [0,1) and
            // [1,2).
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                nameBuilder.append(" ");
            }
            SpannableString spannableString = new SpannableString(nameBuilder.toString() + name);
            for (int i = 0; i < length; i++) {
                // Icon width is the tag width divided by three, in dp, so a width of 90 gives
                // 30dp. Height is 14dp, and the fixed -3.5dp and 5dp values are passed as the next
                // two arguments.
                SpanFactory imageSpan = SpanFactory.create(DensityUtils.dpToPx(tagList.get(i).width / 3f),
                        DensityUtils.dpToPx(14f), DensityUtils.dpToPx(-3.5f), DensityUtils.dpToPx(5f),
                        binding.name, tagList.get(i).icon);
                spannableString.setSpan(imageSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.name.setText(spannableString);
        }

        // 到手价格
        if (product.getOn_hand_price() != null && !TextUtils.isEmpty(product.getOn_hand_price().getPrice())) {
            // The on-hand price is used only when its text is non-empty. Otherwise the discount
            // price is used, and when that is empty too the price text is blank.
            price = product.getOn_hand_price().getPrice();
        } else if (!TextUtils.isEmpty(product.getDiscount_price())) {
            price = product.getDiscount_price();
        }
        binding.price.setText(price);

        // 折扣数
        if (!TextUtils.isEmpty(product.getDiscount_rate_text())) {
            binding.discountB.setVisibility(VISIBLE);
            binding.discountB.setText(product.getDiscount_rate_text());
        } else {
            binding.discountB.setVisibility(GONE);
        }
        // 价格活动图标
        if (product.getPrice_small_icon() != null && !TextUtils.isEmpty(product.getPrice_small_icon().getImage())) {
            binding.priceActIcon.setVisibility(VISIBLE);
            // Width and height come from the server icon size passed through pxToDpScaled and are
            // written into the existing layout params before the image loads.
            binding.priceActIcon.getLayoutParams().width = DensityUtils.pxToDpScaled(context, product.getPrice_small_icon().getWidth());
            binding.priceActIcon.getLayoutParams().height = DensityUtils.pxToDpScaled(context, product.getPrice_small_icon().getHeight());
            ImageLoader.getEngine().loadUrlImage(binding.priceActIcon, product.getPrice_small_icon().getImage());

        } else {
            binding.priceActIcon.setVisibility(GONE);
        }

        setTagData(product);
    }
}
