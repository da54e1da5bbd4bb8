// Stand-in for PictureSelector v3's AlbumWindowStyle: settings of the picker screen (obfuscated setter names as
// callers use them). The stand-in shows no picker screen of its own, so the values are only kept.
package com.luck.picture.lib.style;

import java.util.HashMap;
import java.util.Map;

public class AlbumWindowStyle {
    final Map<String, Object> values = new HashMap<>();

    public void G(boolean v) {
        values.put("G", v);
    }

    public void L(boolean v) {
        values.put("L", v);
    }
}
