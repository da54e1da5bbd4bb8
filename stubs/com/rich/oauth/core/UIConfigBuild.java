// Stand-in for RichAuth's UIConfigBuild: the look and listeners of the carrier sign-in page. The
// stand-in never shows that page (see RichAuth), so the settings are only kept.
package com.rich.oauth.core;

import java.util.HashMap;
import java.util.Map;

public class UIConfigBuild {
    final Map<String, Object> values;

    private UIConfigBuild(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAuthContentView(android.view.View v0) {
            values.put("setAuthContentView", v0);
            return this;
        }

        public Builder setStatusBar(int v0, boolean v1) {
            values.put("setStatusBar", new Object[]{v0, v1});
            return this;
        }

        public Builder setFitsSystemWindows(boolean v0) {
            values.put("setFitsSystemWindows", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            values.put("setNumberColor", v0);
            return this;
        }

        public Builder setNumberSize(int v0, boolean v1) {
            values.put("setNumberSize", new Object[]{v0, v1});
            return this;
        }

        public Builder setNumberOffsetX(int v0) {
            values.put("setNumberOffsetX", v0);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int v0) {
            values.put("setNumFieldOffsetY_B", v0);
            return this;
        }

        public Builder setLoginBtnBg(int v0) {
            values.put("setLoginBtnBg", v0);
            return this;
        }

        public Builder setLoginBtnText(String v0) {
            values.put("setLoginBtnText", v0);
            return this;
        }

        public Builder setLoginBtnTextSize(int v0) {
            values.put("setLoginBtnTextSize", v0);
            return this;
        }

        public Builder setLoginBtnTextBold(boolean v0) {
            values.put("setLoginBtnTextBold", v0);
            return this;
        }

        public Builder setLoginBtnTextColor(int v0) {
            values.put("setLoginBtnTextColor", v0);
            return this;
        }

        public Builder setLoginBtnHight(int v0) {
            values.put("setLoginBtnHight", v0);
            return this;
        }

        public Builder setLoginBtnWidth(int v0) {
            values.put("setLoginBtnWidth", v0);
            return this;
        }

        public Builder setLogBtnOffsetY_B(int v0) {
            values.put("setLogBtnOffsetY_B", v0);
            return this;
        }

        public Builder setLogBtnMarginLeft(int v0) {
            values.put("setLogBtnMarginLeft", v0);
            return this;
        }

        public Builder setLogBtnMarginRight(int v0) {
            values.put("setLogBtnMarginRight", v0);
            return this;
        }

        public Builder setProtocolSelected(boolean v0) {
            values.put("setProtocolSelected", v0);
            return this;
        }

        public Builder setUnCheckWay(String v0) {
            values.put("setUnCheckWay", v0);
            return this;
        }

        public Builder setCheckTipText(String v0) {
            values.put("setCheckTipText", v0);
            return this;
        }

        public Builder setProtocol(String v0, String v1) {
            values.put("setProtocol", new Object[]{v0, v1});
            return this;
        }

        public Builder setSecondProtocol(String v0, String v1) {
            values.put("setSecondProtocol", new Object[]{v0, v1});
            return this;
        }

        public Builder setPrivacyContentText(String v0) {
            values.put("setPrivacyContentText", v0);
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean v0) {
            values.put("setPrivacyBookSymbol", v0);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int v0) {
            values.put("setPrivacyOffsetY_B", v0);
            return this;
        }

        public Builder setPrivacyMarginLeft(int v0) {
            values.put("setPrivacyMarginLeft", v0);
            return this;
        }

        public Builder setPrivacyMarginRight(int v0) {
            values.put("setPrivacyMarginRight", v0);
            return this;
        }

        public Builder setPrivacyTextSize(int v0) {
            values.put("setPrivacyTextSize", v0);
            return this;
        }

        public Builder setClauseBaseColor(int v0) {
            values.put("setClauseBaseColor", v0);
            return this;
        }

        public Builder setClauseColor(int v0) {
            values.put("setClauseColor", v0);
            return this;
        }

        public Builder setIsGravityCenter(boolean v0) {
            values.put("setIsGravityCenter", v0);
            return this;
        }

        public Builder setCheckBoxLocation(int v0) {
            values.put("setCheckBoxLocation", v0);
            return this;
        }

        public Builder setCheckBoxImageWidth(int v0) {
            values.put("setCheckBoxImageWidth", v0);
            return this;
        }

        public Builder setCheckBoxImageheight(int v0) {
            values.put("setCheckBoxImageheight", v0);
            return this;
        }

        public Builder setPrivacyNavBgColor(int v0) {
            values.put("setPrivacyNavBgColor", v0);
            return this;
        }

        public Builder setPrivacyNavTextColor(int v0) {
            values.put("setPrivacyNavTextColor", v0);
            return this;
        }

        public Builder setPrivacyNavTextSize(int v0) {
            values.put("setPrivacyNavTextSize", v0);
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int v0) {
            values.put("setPrivacyNavReturnBackClauseLayoutResID", v0);
            return this;
        }

        public Builder setClauseStatusColor(int v0) {
            values.put("setClauseStatusColor", v0);
            return this;
        }

        public Builder setAuthPageWindowMode(boolean v0) {
            values.put("setAuthPageWindowMode", v0);
            return this;
        }

        public Builder setAuthPageWindowWith(int v0) {
            values.put("setAuthPageWindowWith", v0);
            return this;
        }

        public Builder setAuthPageWindowOffsetX(int v0) {
            values.put("setAuthPageWindowOffsetX", v0);
            return this;
        }

        public Builder setAuthPageWindowOffsetY(int v0) {
            values.put("setAuthPageWindowOffsetY", v0);
            return this;
        }

        public Builder setAuthPageWindowThemeId(int v0) {
            values.put("setAuthPageWindowThemeId", v0);
            return this;
        }

        public Builder setAuthPageWindowBottom(int v0) {
            values.put("setAuthPageWindowBottom", v0);
            return this;
        }

        public Builder setBackButton(boolean v0) {
            values.put("setBackButton", v0);
            return this;
        }

        public Builder setAuthPageWindowHight(int v0) {
            values.put("setAuthPageWindowHight", v0);
            return this;
        }

        public Builder setAutoClosAuthPage(boolean v0) {
            values.put("setAutoClosAuthPage", v0);
            return this;
        }

        public Builder setAppLanguageType(int v0) {
            values.put("setAppLanguageType", v0);
            return this;
        }

        public Builder setBottomNavigationHidden(boolean v0) {
            values.put("setBottomNavigationHidden", v0);
            return this;
        }

        public Builder setAuthLoginClickListener(com.rich.oauth.callback.AuthLoginClickListener v0) {
            values.put("setAuthLoginClickListener", v0);
            return this;
        }

        public Builder setAuthLoginPageInListener(com.rich.oauth.callback.AuthPageInListener v0) {
            values.put("setAuthLoginPageInListener", v0);
            return this;
        }

        public Builder setOnCheckboxCheckedChange(com.cmic.gen.sdk.view.GenCheckedChangeListener v0) {
            values.put("setOnCheckboxCheckedChange", v0);
            return this;
        }

        public Builder setUncheckDialogAuthLoginListener(com.cmic.gen.sdk.view.GenAuthLoginListener v0) {
            values.put("setUncheckDialogAuthLoginListener", v0);
            return this;
        }

        public Builder setOnPressBackListener(com.cmic.gen.sdk.view.GenBackPressedListener v0) {
            values.put("setOnPressBackListener", v0);
            return this;
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(new HashMap<>(values));
        }
    }
}
