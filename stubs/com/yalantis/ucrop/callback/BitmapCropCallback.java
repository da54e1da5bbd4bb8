// Stand-in for uCrop's BitmapCropCallback (see e.a, its obfuscated name).
package com.yalantis.ucrop.callback;

public interface BitmapCropCallback extends com.yalantis.ucrop.e.a {
}
