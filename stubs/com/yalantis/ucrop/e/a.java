// Stand-in for uCrop's BitmapCropCallback under its obfuscated name (e.a): told where the cropped
// image was saved, or why it failed. callback.BitmapCropCallback is the same interface.
package com.yalantis.ucrop.e;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface a {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
