/*
 * Renders a product's condition section: a horizontal strip of flaw images, a vertical list of
 * condition descriptions and an optional supplementary remark. setData reads a ProductInfoBean and
 * builds fresh layout managers and adapters for both RecyclerViews on each call. It shows or hides
 * each part from what the bean holds. The remark's top margin and the divider line depend on
 * whether any images are present.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.PopProductConditionBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.module.product.adapter.ProductinfoCheckImgAdapterB;
import com.welmenex.androidapp.module.product.adapter.ProductinfoChengseBAdaapter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductFlawLayoutOld extends LinearLayout {
    Context context;
    RecyclerView imgRecycler, textRecycler;
    TextView conditionLevelView;
    View line;

    public ProductFlawLayoutOld(Context context) {
        this(context, null);
    }

    public ProductFlawLayoutOld(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("MissingInflatedId")
    public ProductFlawLayoutOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_productinfo_flaw_old, this);
        textRecycler = contentView.findViewById(R.id.text);
        imgRecycler = contentView.findViewById(R.id.img);
        line = contentView.findViewById(R.id.line);
        conditionLevelView = contentView.findViewById(R.id.conditionlevel);
    }

    @SuppressLint("SetTextI18n")
    public void setData(ProductInfoBean productInfoBean) {
        // Wraps getBadImages() in a new ArrayList, so the adapter gets its own list. A null return
        // would throw here, because the ArrayList constructor reads the collection.
        List<String> badImages = new ArrayList<>(productInfoBean.getBadImages());
        //若无图片、无文字且非全新，则显示固定文案
        PopProductConditionBean popProductCondition = productInfoBean.getPopProductCondition();
        List<String> conditionDescs = new ArrayList<>();
        if (popProductCondition != null) {
            conditionDescs.addAll(popProductCondition.getConditionDescArr());
        }
        // Fallback applies when there are no images, no descriptions and the product is not brand
        // new. One fixed hint row is then added, asking the user to zoom into the product images,
        // so the description list is never empty in that case.
        if (badImages.size() == 0 && conditionDescs.size() == 0 && !productInfoBean.isBrandNew()) {
            conditionDescs.add("想了解更多商品细节，可放大商品图查看");
        }
        LinearLayoutManager imgLayoutManager = new LinearLayoutManager(context);
        imgLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        imgRecycler.setLayoutManager(imgLayoutManager);
        // The image adapter is created only when there are images. Otherwise the strip is just
        // hidden, and any adapter from an earlier call stays attached.
        if (badImages.size() > 0) {
            AdvancedAdapter imgAdapterB = new ProductinfoCheckImgAdapterB(context, 1, productInfoBean.getProductID());
            imgRecycler.setAdapter(imgAdapterB);
            imgRecycler.setVisibility(VISIBLE);
            imgAdapterB.setData(badImages);
        } else {
            imgRecycler.setVisibility(GONE);
        }


        LinearLayoutManager textLayoutManager = new LinearLayoutManager(context);
        textLayoutManager.setOrientation(RecyclerView.VERTICAL);
        textRecycler.setLayoutManager(textLayoutManager);

        // Description rows use ProductinfoChengseBAdaapter. The list holds either the bean's
        // descriptions or the single fallback hint.
        if (conditionDescs.size() > 0) {
            textRecycler.setVisibility(VISIBLE);
            AdvancedAdapter txtAdapterB = new ProductinfoChengseBAdaapter();
            textRecycler.setAdapter(txtAdapterB);
            txtAdapterB.setData(conditionDescs);
        } else {
            textRecycler.setVisibility(GONE);
        }

        // Without a remark, both the remark text and the divider line are hidden. With one, the
        // text is shown with a "supplementary note" label in front.
        if (TextUtils.isEmpty(productInfoBean.getConditionLevelDescRemark())) {
            conditionLevelView.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            conditionLevelView.setVisibility(VISIBLE);
            conditionLevelView.setText("补充说明：" + productInfoBean.getConditionLevelDescRemark());
            // Edits the remark's existing layout params in place. The cast requires them to be
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) conditionLevelView.getLayoutParams();
            // With no images, the divider shows and the top margin is 9dp. With images, the
            // divider hides and the top margin is 14dp. The side margins stay 12dp in both cases.
            if (CollectionUtils.isEmpty(badImages)) {
                line.setVisibility(VISIBLE);
                layoutParams.setMargins(DimenUtils.dpToPx(12), DimenUtils.dpToPx(9), DimenUtils.dpToPx(12), 0);
            } else {
                line.setVisibility(GONE);
                layoutParams.setMargins(DimenUtils.dpToPx(12), DimenUtils.dpToPx(14), DimenUtils.dpToPx(12), 0);
            }
        }
    }
}
