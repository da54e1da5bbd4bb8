package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductFlawCheckBean;

/**
 * Flaw check block of a pop (third-party) product: the flaw and passed counts of its check, under
 * the "外观&细节查验" title. Shows itself when given data.
 */
public final class ProductPopFlawLayoutV2 extends FrameLayout {

    private final ProductFlawCheckView checkView;

    public ProductPopFlawLayoutV2(@NonNull Context context) {
        this(context, null);
    }

    public ProductPopFlawLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPopFlawLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkView = new ProductFlawCheckView(context);
        checkView.setTitle("外观&细节查验");
        addView(checkView);
    }

    public void setData(final String productId, @NonNull final ProductFlawCheckBean data) {
        checkView.setData(productId, data.getUseCount(), data.getPassCount(), true);
        setVisibility(VISIBLE);
    }
}
