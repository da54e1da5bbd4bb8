// Stand-in for the CMCC auth SDK's GenAuthThemeConfig: the look and listeners of its sign-in page. The
// stand-in never shows that page (see GenAuthnHelper), so the settings are only kept.
package com.cmic.gen.sdk.view;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter records its arguments under its own name: a single argument is stored alone and
 * several are stored as an array. A later call to the same setter replaces the earlier one, and
 * both setLogBtnText overloads share one key. build copies the map, so changing the builder
 * afterwards leaves built configs as they were.
 */
public class GenAuthThemeConfig {
    final Map<String, Object> values;

    private GenAuthThemeConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String setter, Object... args) {
            values.put(setter, args.length == 1 ? args[0] : args);
            return this;
        }

        public Builder setAuthContentView(View v) { return put("setAuthContentView", v); }
        public Builder setStatusBar(int color, boolean darkText) { return put("setStatusBar", color, darkText); }
        public Builder setFitsSystemWindows(boolean v) { return put("setFitsSystemWindows", v); }
        public Builder setNumberSize(int size, boolean bold) { return put("setNumberSize", size, bold); }
        public Builder setNumberColor(int v) { return put("setNumberColor", v); }
        public Builder setNumberOffsetX(int v) { return put("setNumberOffsetX", v); }
        public Builder setNumFieldOffsetY(int v) { return put("setNumFieldOffsetY", v); }
        public Builder setNumFieldOffsetY_B(int v) { return put("setNumFieldOffsetY_B", v); }
        public Builder setNavTextColor(int v) { return put("setNavTextColor", v); }
        public Builder setNavColor(int v) { return put("setNavColor", v); }
        public Builder setNavTextSize(int v) { return put("setNavTextSize", v); }
        public Builder setClauseLayoutResID(int layout, String returnId) { return put("setClauseLayoutResID", layout, returnId); }
        public Builder setClauseStatusColor(int v) { return put("setClauseStatusColor", v); }
        public Builder setClauseTheme(int v) { return put("setClauseTheme", v); }
        public Builder setLogBtnText(String v) { return put("setLogBtnText", v); }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return put("setLogBtnText", text, color, size, bold); }
        public Builder setLogBtnTextColor(int v) { return put("setLogBtnTextColor", v); }
        public Builder setLogBtnImgPath(String v) { return put("setLogBtnImgPath", v); }
        public Builder setLogBtnOffsetY(int v) { return put("setLogBtnOffsetY", v); }
        public Builder setLogBtnOffsetY_B(int v) { return put("setLogBtnOffsetY_B", v); }
        public Builder setLogBtn(int width, int height) { return put("setLogBtn", width, height); }
        public Builder setLogBtnMargin(int left, int right) { return put("setLogBtnMargin", left, right); }
        public Builder setLogBtnClickListener(GenLoginClickListener v) { return put("setLogBtnClickListener", v); }
        public Builder setWebDomStorage(boolean v) { return put("setWebDomStorage", v); }
        public Builder setGenBackPressedListener(GenBackPressedListener v) { return put("setGenBackPressedListener", v); }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return put("setCheckBoxImgPath", checked, unchecked, width, height); }
        public Builder setPrivacyState(boolean v) { return put("setPrivacyState", v); }
        public Builder setNavHidden(boolean v) { return put("setNavHidden", v); }
        public Builder setCheckBoxLocation(int v) { return put("setCheckBoxLocation", v); }
        public Builder setGenCheckedChangeListener(GenCheckedChangeListener v) { return put("setGenCheckedChangeListener", v); }
        public Builder setCheckTipText(String v) { return put("setCheckTipText", v); }
        public Builder setPrivacyAnimation(String v) { return put("setPrivacyAnimation", v); }
        public Builder setGenCheckBoxListener(GenCheckBoxListener v) { return put("setGenCheckBoxListener", v); }
        public Builder setGenAuthLoginListener(GenAuthLoginListener v) { return put("setGenAuthLoginListener", v); }
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                                           String name3, String url3, String name4, String url4) {
            return put("setPrivacyAlignment", text, name1, url1, name2, url2, name3, url3, name4, url4);
        }
        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean center, boolean bold) { return put("setPrivacyText", size, baseColor, clauseColor, center, bold); }
        public Builder setClauseColor(int baseColor, int clauseColor) { return put("setClauseColor", baseColor, clauseColor); }
        public Builder setPrivacyMargin(int left, int right) { return put("setPrivacyMargin", left, right); }
        public Builder setPrivacyBookSymbol(boolean v) { return put("setPrivacyBookSymbol", v); }
        public Builder setPrivacyOffsetY(int v) { return put("setPrivacyOffsetY", v); }
        public Builder setPrivacyOffsetY_B(int v) { return put("setPrivacyOffsetY_B", v); }
        public Builder setAuthPageActIn(String authPageIn, String lastPageOut) { return put("setAuthPageActIn", authPageIn, lastPageOut); }
        public Builder setAuthPageActOut(String nextPageIn, String authPageOut) { return put("setAuthPageActOut", nextPageIn, authPageOut); }
        public Builder setAuthPageWindowMode(int width, int height) { return put("setAuthPageWindowMode", width, height); }
        public Builder setAuthPageWindowOffset(int x, int y) { return put("setAuthPageWindowOffset", x, y); }
        public Builder setThemeId(int v) { return put("setThemeId", v); }
        public Builder setWindowBottom(int v) { return put("setWindowBottom", v); }
        public Builder setBackButton(boolean v) { return put("setBackButton", v); }
        public Builder setAppLanguageType(int v) { return put("setAppLanguageType", v); }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(new HashMap<>(values));
        }
    }
}
