// Stand-in for Fresco's SimpleDraweeView: an ImageView (src from XML or code); its controller gives
// the shown drawable as the Animatable when it is one.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private final DraweeController controller = () -> {
        Drawable d = getDrawable();
        return d instanceof Animatable ? (Animatable) d : null;
    };

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DraweeController getController() {
        return controller;
    }
}
