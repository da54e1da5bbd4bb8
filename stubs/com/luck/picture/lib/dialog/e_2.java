// Stand-in for PictureSelector v3's permission-explanation dialog (obfuscated name e_2): c is the text
// shown when the camera permission is asked for.
package com.luck.picture.lib.dialog;

public class e_2 {
    public static String c = "";
}
