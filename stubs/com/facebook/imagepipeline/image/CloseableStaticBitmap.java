// Stand-in for Fresco's CloseableStaticBitmap: one still bitmap, dropped when closed.
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

public class CloseableStaticBitmap extends CloseableBitmap {
    private Bitmap bitmap;

    public CloseableStaticBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public synchronized Bitmap getUnderlyingBitmap() {
        return bitmap;
    }

    @Override
    public synchronized boolean isClosed() {
        return bitmap == null;
    }

    @Override
    public synchronized void close() {
        // Drops the reference only, without recycling the bitmap through a releaser as Fresco
        // does.
        bitmap = null;
    }

    @Override
    public int getWidth() {
        Bitmap b = bitmap;
        return b == null ? 0 : b.getWidth();
    }

    @Override
    public int getHeight() {
        Bitmap b = bitmap;
        return b == null ? 0 : b.getHeight();
    }
}
