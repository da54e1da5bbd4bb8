// Stand-in for PictureSelector v3's SelectMimeType (obfuscated name i): a = ofAll, c = ofImage.
package com.luck.picture.lib.config;

public final class i {
    public static final int ALL = 0;
    public static final int IMAGE = 1;

    public static int a() {
        return ALL;
    }

    public static int c() {
        return IMAGE;
    }
}
