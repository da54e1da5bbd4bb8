/*
 * A FrameLayout with no behavior of its own; its two constructors allow creation from code and
 * inflation from XML, where the attributes are passed through.
 */
package com.welmenex.androidapp.module.sellerpictrue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Product area of the seller camera screen (activity_seller_camera, productView).
 */
public class SellerCameraProductView extends FrameLayout {

    public SellerCameraProductView(Context context) {
        super(context);
    }

    public SellerCameraProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
