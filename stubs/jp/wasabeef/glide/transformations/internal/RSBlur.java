// Stand-in for glide-transformations' RSBlur (jp.wasabeef:glide-transformations, not served):
// answers as a device without RenderScript, so BlurTransformation falls back to FastBlur.
package jp.wasabeef.glide.transformations.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

public final class RSBlur {
    private RSBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        throw new RSRuntimeException("RenderScript not available");
    }
}
