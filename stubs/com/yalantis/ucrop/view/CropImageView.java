// Stand-in for uCrop's CropImageView. u (cropAndSaveImage) cuts the part of the bitmap under the
// overlay's crop rect (the whole image when the views have no size yet), scales it down to the
// maximum result size, writes it to the output Uri on a background thread and reports the result on
// the main thread. t (cancelAllAnimations) has nothing to cancel: there are no gesture animations.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.yalantis.ucrop.e.a;

import java.io.FileOutputStream;

public class CropImageView extends TransformImageView {
    OverlayView overlay;
    private int maxX, maxY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxResultImageSizeX(int max) {
        maxX = max;
    }

    public void setMaxResultImageSizeY(int max) {
        maxY = max;
    }

    public void t() {
    }

    public void u(Bitmap.CompressFormat format, int quality, a callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap src = bitmap;
        if (src == null || outputUri == null) {
            callback.onCropFailure(new IllegalStateException("no image"));
            return;
        }
        RectF crop = new RectF(0, 0, src.getWidth(), src.getHeight());
        Matrix inverse = new Matrix();
        if (overlay != null && overlay.getWidth() > 0 && getImageMatrix().invert(inverse)) {
            RectF r = overlay.getCropViewRect();
            inverse.mapRect(r);
            if (r.intersect(crop)) crop = r;
        }
        RectF area = crop;
        new Thread(() -> {
            try {
                int x = Math.round(area.left), y = Math.round(area.top);
                int w = Math.max(1, Math.round(area.width())), h = Math.max(1, Math.round(area.height()));
                Bitmap out = Bitmap.createBitmap(src, x, y, Math.min(w, src.getWidth() - x), Math.min(h, src.getHeight() - y));
                float scale = Math.min(1f, Math.min(maxX > 0 ? (float) maxX / out.getWidth() : 1f, maxY > 0 ? (float) maxY / out.getHeight() : 1f));
                if (scale < 1f) out = Bitmap.createScaledBitmap(out, Math.round(out.getWidth() * scale), Math.round(out.getHeight() * scale), true);
                try (FileOutputStream fos = new FileOutputStream(outputUri.getPath())) {
                    out.compress(format, quality, fos);
                }
                int ow = out.getWidth(), oh = out.getHeight();
                main.post(() -> callback.onBitmapCropped(outputUri, x, y, ow, oh));
            } catch (Throwable e) {
                main.post(() -> callback.onCropFailure(e));
            }
        }).start();
    }
}
