// Stand-in for Fresco's ForwardingDrawable: a drawable that draws through another one, which can be
// swapped (setDrawable) while this one keeps its bounds and callback.
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ForwardingDrawable extends Drawable implements Drawable.Callback {
    private Drawable current;

    public ForwardingDrawable(Drawable drawable) {
        setCurrent(drawable);
    }

    private void setCurrent(Drawable drawable) {
        if (current != null) current.setCallback(null);
        current = drawable;
        if (current != null) {
            current.setCallback(this);
            current.setBounds(getBounds());
        }
    }

    /** Swaps the inner drawable and returns the old one. */
    public Drawable setDrawable(Drawable drawable) {
        Drawable old = current;
        setCurrent(drawable);
        invalidateSelf();
        return old;
    }

    @NonNull
    @Override
    public Drawable getCurrent() {
        return current == null ? this : current;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) current.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (current != null) current.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return current == null ? -1 : current.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return current == null ? -1 : current.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes only to the drawable held now and is not kept for one given later to
        // setDrawable, unlike Fresco's ForwardingDrawable, which keeps its alpha and colour filter
        // and applies them to each new inner drawable.
        if (current != null) current.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (current != null) current.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return current == null ? PixelFormat.TRANSPARENT : current.getOpacity();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }
}
