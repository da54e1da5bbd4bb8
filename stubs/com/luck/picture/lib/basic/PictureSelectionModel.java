// Stand-in for PictureSelector v3's PictureSelectionModel: the picker's settings, set under the
// obfuscated names its callers use (two builds of the library, so two sets of names). The stand-in
// has no gallery screen: forResult (d) asks the system for content of the chosen kind
// (ACTION_GET_CONTENT, several when the selection mode is multiple); PictureSelector
// .obtainSelectorList reads the answer with this model's filter and limits. The kind, selection mode,
// limits and filter are used; the other settings (screen, engines, crop, camera) are only kept.
package com.luck.picture.lib.basic;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.config.i;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectionModel {
    final Map<String, Object> options = new HashMap<>();
    int mimeType = i.ALL;
    int selectionMode = 2;
    int maxSelect = 9;
    int maxVideoSelect;
    OnQueryFilterListener filter;

    public PictureSelectionModel j(int v) {
        mimeType = v;
        return this;
    }

    public PictureSelectionModel b1(com.luck.picture.lib.style.PictureSelectorStyle v) {
        options.put("b1", v);
        return this;
    }

    public PictureSelectionModel Z0(com.luck.picture.lib.style.PictureSelectorStyle v) {
        options.put("Z0", v);
        return this;
    }

    public PictureSelectionModel m0(Object v) {
        options.put("m0", v);
        return this;
    }

    public PictureSelectionModel U0(Object v) {
        options.put("U0", v);
        return this;
    }

    public PictureSelectionModel l0(Object v) {
        options.put("l0", v);
        return this;
    }

    public PictureSelectionModel S0(Object v) {
        options.put("S0", v);
        return this;
    }

    public PictureSelectionModel k0(Object v) {
        options.put("k0", v);
        return this;
    }

    public PictureSelectionModel Q0(Object v) {
        options.put("Q0", v);
        return this;
    }

    public PictureSelectionModel N(boolean v) {
        options.put("N", v);
        return this;
    }

    public PictureSelectionModel f(boolean v) {
        options.put("f", v);
        return this;
    }

    public PictureSelectionModel g(boolean v) {
        options.put("g", v);
        return this;
    }

    public PictureSelectionModel u(boolean v) {
        options.put("u", v);
        return this;
    }

    public PictureSelectionModel E(boolean v) {
        options.put("E", v);
        return this;
    }

    public PictureSelectionModel D(boolean v) {
        options.put("D", v);
        return this;
    }

    public PictureSelectionModel o(boolean v) {
        options.put("o", v);
        return this;
    }

    public PictureSelectionModel w(boolean v) {
        options.put("w", v);
        return this;
    }

    public PictureSelectionModel A(boolean v) {
        options.put("A", v);
        return this;
    }

    public PictureSelectionModel y(boolean v) {
        options.put("y", v);
        return this;
    }

    public PictureSelectionModel n(boolean v) {
        options.put("n", v);
        return this;
    }

    public PictureSelectionModel x(boolean v) {
        options.put("x", v);
        return this;
    }

    public PictureSelectionModel r(boolean v) {
        options.put("r", v);
        return this;
    }

    public PictureSelectionModel R(boolean v) {
        options.put("R", v);
        return this;
    }

    public PictureSelectionModel H(boolean v) {
        options.put("H", v);
        return this;
    }

    public PictureSelectionModel P(boolean v) {
        options.put("P", v);
        return this;
    }

    public PictureSelectionModel K(boolean v) {
        options.put("K", v);
        return this;
    }

    public PictureSelectionModel I(boolean v) {
        options.put("I", v);
        return this;
    }

    public PictureSelectionModel J(boolean v) {
        options.put("J", v);
        return this;
    }

    public PictureSelectionModel G(boolean v) {
        options.put("G", v);
        return this;
    }

    public PictureSelectionModel v(boolean v) {
        options.put("v", v);
        return this;
    }

    public PictureSelectionModel m(boolean v) {
        options.put("m", v);
        return this;
    }

    public PictureSelectionModel t(boolean v) {
        options.put("t", v);
        return this;
    }

    public PictureSelectionModel z(boolean v) {
        options.put("z", v);
        return this;
    }

    public PictureSelectionModel q(boolean v) {
        options.put("q", v);
        return this;
    }

    public PictureSelectionModel Q(boolean v) {
        options.put("Q", v);
        return this;
    }

    public PictureSelectionModel O(boolean v) {
        options.put("O", v);
        return this;
    }

    public PictureSelectionModel F(boolean v) {
        options.put("F", v);
        return this;
    }

    public PictureSelectionModel l(boolean v) {
        options.put("l", v);
        return this;
    }

    public PictureSelectionModel s(boolean v) {
        options.put("s", v);
        return this;
    }

    public PictureSelectionModel a1(int v) {
        selectionMode = v;
        return this;
    }

    public PictureSelectionModel Y0(int v) {
        selectionMode = v;
        return this;
    }

    public PictureSelectionModel s0(int v) {
        maxSelect = v;
        return this;
    }

    public PictureSelectionModel t0(int v) {
        maxVideoSelect = v;
        return this;
    }

    public PictureSelectionModel q0(int v) {
        maxSelect = v;
        return this;
    }

    public PictureSelectionModel r0(int v) {
        maxVideoSelect = v;
        return this;
    }

    public PictureSelectionModel O0(int v) {
        options.put("O0", v);
        return this;
    }

    public PictureSelectionModel M0(int v) {
        options.put("M0", v);
        return this;
    }

    public PictureSelectionModel K0(String v) {
        options.put("K0", v);
        return this;
    }

    public PictureSelectionModel A0(String v) {
        options.put("A0", v);
        return this;
    }

    public PictureSelectionModel y0(String v) {
        options.put("y0", v);
        return this;
    }

    public PictureSelectionModel J0(String v) {
        options.put("J0", v);
        return this;
    }

    public PictureSelectionModel I0(String v) {
        options.put("I0", v);
        return this;
    }

    public PictureSelectionModel w0(String v) {
        options.put("w0", v);
        return this;
    }

    public PictureSelectionModel H0(String v) {
        options.put("H0", v);
        return this;
    }

    public PictureSelectionModel c1(String... v) {
        options.put("c1", v);
        return this;
    }

    public PictureSelectionModel a1(String... v) {
        options.put("a1", v);
        return this;
    }

    public PictureSelectionModel H0(OnQueryFilterListener v) {
        filter = v;
        return this;
    }

    public PictureSelectionModel F0(OnQueryFilterListener v) {
        filter = v;
        return this;
    }

    public PictureSelectionModel Z0(List<?> v) {
        options.put("Z0", v);
        return this;
    }

    public PictureSelectionModel X0(List<?> v) {
        options.put("X0", v);
        return this;
    }

    public void forResult(ActivityResultLauncher<Intent> launcher) {
        PictureSelector.current = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        // Only IMAGE narrows the request; any other value asks for images and videos together,
        // whereas the library's SelectMimeType also has video-only and audio-only values that
        // would limit what is offered.
        if (mimeType == i.IMAGE) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The chooser gets no count limit, so the user can pick more than maxSelect;
        // obtainSelectorList cuts the extras off afterwards. The library's own gallery stops the
        // user at the limit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2);
        launcher.launch(intent);
    }

    public void d(ActivityResultLauncher<Intent> launcher) {
        forResult(launcher);
    }
}
