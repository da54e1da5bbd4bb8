// Stand-in for PictureSelector v3's TitleBarStyle: settings of the picker screen (obfuscated setter names as
// callers use them). The stand-in shows no picker screen of its own, so the values are only kept.
package com.luck.picture.lib.style;

import java.util.HashMap;
import java.util.Map;

public class TitleBarStyle {
    final Map<String, Object> values = new HashMap<>();

    public void T(boolean v) {
        values.put("T", v);
    }

    public void R(boolean v) {
        values.put("R", v);
    }

    public void Y(int v) {
        values.put("Y", v);
    }

    public void h0(int v) {
        values.put("h0", v);
    }

    public void k0(int v) {
        values.put("k0", v);
    }

    public void a0(int v) {
        values.put("a0", v);
    }

    public void Z(int v) {
        values.put("Z", v);
    }

    public void W(int v) {
        values.put("W", v);
    }
}
