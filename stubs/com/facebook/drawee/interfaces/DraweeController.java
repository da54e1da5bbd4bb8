// Stand-in for Fresco's DraweeController: what a drawee view shows; getAnimatable gives the shown
// image when it is animated, else null.
package com.facebook.drawee.interfaces;

import android.graphics.drawable.Animatable;

public interface DraweeController {
    Animatable getAnimatable();
}
