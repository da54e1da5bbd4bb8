// Stand-in for the ixlelor pay SDK's FqlCustomImageView: an ImageView whose icon is tinted with the
// colour set for its normal state.
package com.ixlelor.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FqlCustomImageView extends ImageView {
    public FqlCustomImageView(Context context) {
        super(context);
    }

    public FqlCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalStateColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
