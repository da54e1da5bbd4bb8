/*
 * Declares two canvas callbacks, one for background drawing and one for foreground drawing.
 */
package com.ralsavex.module.coreutils.interf;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void drawBackground(Canvas canvas);

    void drawForeground(Canvas canvas);
}
