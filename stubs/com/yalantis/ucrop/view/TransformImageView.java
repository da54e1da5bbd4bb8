// Stand-in for uCrop's TransformImageView: an ImageView showing a bitmap loaded from a Uri, fitted
// into the view. Its listener b (obfuscated names): a = onLoadComplete, b = onLoadFailure,
// c = onRotate, d = onScale.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class TransformImageView extends ImageView {
    public interface b {
        void a();

        void b(@NonNull Exception e);

        void c(float currentAngle);

        void d(float currentScale);
    }

    protected b listener;
    protected Bitmap bitmap;
    protected Uri outputUri;

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(b listener) {
        this.listener = listener;
    }

    /** Loads the image (a file Uri) to crop, and remembers where the crop is to be saved. */
    public void setImageUri(@NonNull Uri imageUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        Bitmap b = BitmapFactory.decodeFile(imageUri.getPath());
        if (b == null) {
            Exception e = new IllegalArgumentException("cannot decode " + imageUri);
            if (listener != null) listener.b(e);
            throw e;
        }
        bitmap = b;
        setImageBitmap(b);
        if (listener != null) listener.a();
    }
}
