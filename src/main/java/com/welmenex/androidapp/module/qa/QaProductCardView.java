/*
 * Product summary card on the QA detail screen. All constructors chain to the three-argument one,
 * which inflates the card layout into this view and looks up its parts. setData fills the id,
 * title, price and a rounded image from a QaDetailBean and makes the whole card open that
 * product's page on tap. A null bean hides the card instead.
 */
package com.welmenex.androidapp.module.qa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.QaDetailBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.PriceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QaProductCardView extends LinearLayout {
    ImageView image;
    TextView idView;
    TextView nameView;
    PriceTextView priceView;

    public QaProductCardView(Context context) {
        this(context, null);
    }

    public QaProductCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QaProductCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_qa_product_card, this);
        image = findViewById(R.id.image);
        idView = findViewById(R.id.productId);
        nameView = findViewById(R.id.productName);
        priceView = findViewById(R.id.price);
    }

    @SensorsDataInstrumented
    private void onProductClick(QaDetailBean detail, View view) {
        // Only the product id is set in the routing data before the product page is opened.
        ProductInfoRouterData productInfoRouterData = new ProductInfoRouterData();
        productInfoRouterData.setProductId(detail.getProductId());
        IntentRouter.openProductInfo(getContext(), productInfoRouterData,
                null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("SetTextI18n")
    public void setData(QaDetailBean data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The id is shown after a fixed label prefix.
        idView.setText("商品ID: " + data.getProductId());
        nameView.setText(data.getProductTitle());
        priceView.setText(data.getProductPrice());
        // Image corners are rounded by 4 on all sides.
        ImageLoader.getEngine().loadRadiusImage(image, data.getProductImageUrl(), 4f, CornerType.ALL);

        // Each call replaces the listener, so a tap always uses the bean from the latest call.
        setOnClickListener(new DebouncedClickListener(view -> onProductClick(data, view)));
    }
}
