// Stand-in for PictureSelector v3's BottomNavBarStyle: settings of the picker screen (obfuscated setter names as
// callers use them). The stand-in shows no picker screen of its own, so the values are only kept.
package com.luck.picture.lib.style;

import java.util.HashMap;
import java.util.Map;

public class BottomNavBarStyle {
    final Map<String, Object> values = new HashMap<>();

    public void a0(int v) {
        values.put("a0", v);
    }

    public void b0(String v) {
        values.put("b0", v);
    }

    public void c0(int v) {
        values.put("c0", v);
    }

    public void d0(int v) {
        values.put("d0", v);
    }

    public void U(int v) {
        values.put("U", v);
    }

    public void j0(boolean v) {
        values.put("j0", v);
    }

    public void e0(String v) {
        values.put("e0", v);
    }

    public void V(int v) {
        values.put("V", v);
    }

    public void k0(boolean v) {
        values.put("k0", v);
    }

    public void f0(int v) {
        values.put("f0", v);
    }
}
