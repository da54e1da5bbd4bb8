// Stand-in for PictureSelector v3's SelectMainStyle: settings of the picker screen (obfuscated setter names as
// callers use them). The stand-in shows no picker screen of its own, so the values are only kept.
package com.luck.picture.lib.style;

import java.util.HashMap;
import java.util.Map;

public class SelectMainStyle {
    final Map<String, Object> values = new HashMap<>();

    public void m1(boolean v) {
        values.put("m1", v);
    }

    public void b1(boolean v) {
        values.put("b1", v);
    }

    public void g1(int v) {
        values.put("g1", v);
    }

    public void j1(String v) {
        values.put("j1", v);
    }

    public void l1(int v) {
        values.put("l1", v);
    }

    public void k1(int v) {
        values.put("k1", v);
    }

    public void i1(int v) {
        values.put("i1", v);
    }

    public void n1(String v) {
        values.put("n1", v);
    }

    public void p1(int v) {
        values.put("p1", v);
    }

    public void o1(int v) {
        values.put("o1", v);
    }

    public void h1(int v) {
        values.put("h1", v);
    }

    public void T0(boolean v) {
        values.put("T0", v);
    }

    public void V0(int v) {
        values.put("V0", v);
    }

    public void G0(boolean v) {
        values.put("G0", v);
    }

    public void H0(int v) {
        values.put("H0", v);
    }

    public void Y0(boolean v) {
        values.put("Y0", v);
    }

    public void Z0(int v) {
        values.put("Z0", v);
    }

    public void I0(int v) {
        values.put("I0", v);
    }

    public void K0(int v) {
        values.put("K0", v);
    }

    public void d1(String v) {
        values.put("d1", v);
    }

    public void f1(int v) {
        values.put("f1", v);
    }

    public void e1(int v) {
        values.put("e1", v);
    }

    public void c1(boolean v) {
        values.put("c1", v);
    }

    public void W0(int v) {
        values.put("W0", v);
    }
}
