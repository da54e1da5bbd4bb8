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

        public Builder setOnCheckboxCheckedChange(com.rich.oauth.callback.CheckboxCheckedChangeListener v0) {
            values.put("setOnCheckboxCheckedChange", v0);
            return this;
        }

        public Builder setUncheckDialogAuthLoginListener(com.rich.oauth.callback.UnCheckDialogAuthLoginListener v0) {
            values.put("setUncheckDialogAuthLoginListener", v0);
            return this;
        }

        public Builder setOnPressBackListener(com.rich.oauth.callback.PressBackListener v0) {
            values.put("setOnPressBackListener", v0);
            return this;
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(new HashMap<>(values));
        }
    }

    // Getters: what the Builder's setters kept (a setter taking several values kept them in order);
    // settings nothing here sets read as unset (-1 for offsets, null for names and animations).
    @SuppressWarnings("unchecked")
    private <T> T value(String setter, T unset) {
        Object v = values.get(setter);
        return v == null ? unset : (T) v;
    }

    @SuppressWarnings("unchecked")
    private <T> T value(String setter, int arg, T unset) {
        Object[] v = (Object[]) values.get(setter);
        return v == null ? unset : (T) v[arg];
    }

    public android.view.View getContentView() { return value("setAuthContentView", null); }
    public int getStatusBarBgColor() { return value("setStatusBar", 0, 0); }
    public boolean getStatusBarTextColor() { return value("setStatusBar", 1, false); }
    public boolean getFitsSystemWindows() { return value("setFitsSystemWindows", false); }
    public int getNumberSize() { return value("setNumberSize", 0, 0); }
    public boolean getNumberBold() { return value("setNumberSize", 1, false); }
    public int getNumberColor() { return value("setNumberColor", 0); }
    public int getNumberOffsetX() { return value("setNumberOffsetX", 0); }
    /**
     * Always -1, as are the login button's and the terms' top offsets below, because this Builder
     * has no setter for them, whereas RichAuth's builder can set these top offsets
     * (setNumFieldOffsetY and its kin); here only the _B offsets place those views.
     */
    public int getNumFieldOffsetY() { return -1; }
    public int getNumFieldOffsetY_B() { return value("setNumFieldOffsetY_B", -1); }
    /** Unset: the platform's button background (the caller needs a real drawable id). */
    public int getLoginBtnBg() { return value("setLoginBtnBg", android.R.drawable.btn_default); }
    public String getLoginBtnText() { return value("setLoginBtnText", null); }
    public int getLoginBtnTextSize() { return value("setLoginBtnTextSize", 0); }
    public boolean isLoginbtnTextBold() { return value("setLoginBtnTextBold", false); }
    public int getLoginBtnTextColor() { return value("setLoginBtnTextColor", 0); }
    public int getLoginButtonHight() { return value("setLoginBtnHight", 0); }
    public int getLoginButtonWidth() { return value("setLoginBtnWidth", 0); }
    public int getLogBtnOffsetY() { return -1; }
    public int getLogBtnOffsetY_B() { return value("setLogBtnOffsetY_B", -1); }
    public int getLogBtnMarginLeft() { return value("setLogBtnMarginLeft", 0); }
    public int getLogBtnMarginRight() { return value("setLogBtnMarginRight", 0); }
    public boolean isProtocolSeleted() { return value("setProtocolSelected", false); }
    public String getUnCheckedWay() { return value("setUnCheckWay", ""); }
    public String getCheckTipText() { return value("setCheckTipText", null); }
    public String getProtocolName() { return value("setProtocol", 0, null); }
    public String getProtocolUrl() { return value("setProtocol", 1, null); }
    public String getSecondProtocolName() { return value("setSecondProtocol", 0, null); }
    public String getSecondProtocolUrl() { return value("setSecondProtocol", 1, null); }
    public String getThirdProtocolName() { return null; }
    public String getThirdProtocolUrl() { return null; }
    public String getFourthProtocolName() { return null; }
    public String getFourthProtocolUrl() { return null; }
    public String getPrivacyContentText() { return value("setPrivacyContentText", null); }
    public boolean getPrivacyBookSymbol() { return value("setPrivacyBookSymbol", false); }
    public int getPrivacyOffsetY() { return -1; }
    public int getPrivacyOffsetY_B() { return value("setPrivacyOffsetY_B", -1); }
    public int getPrivacyMarginLeft() { return value("setPrivacyMarginLeft", 0); }
    public int getPrivacyMarginRight() { return value("setPrivacyMarginRight", 0); }
    public int getPrivacyTextSize() { return value("setPrivacyTextSize", 0); }
    public int getClauseBaseColor() { return value("setClauseBaseColor", 0); }
    public int getClauseColor() { return value("setClauseColor", 0); }
    /** The terms' plain and link colours are the clause colours set above. */
    public int getPrivacyOtherTextColor() { return getClauseBaseColor(); }
    public int getPrivacyColor() { return getClauseColor(); }
    public boolean isGravityCenter() { return value("setIsGravityCenter", false); }
    public int getPrivacyTheme() { return 0; }
    public int getCheckBoxLocation() { return value("setCheckBoxLocation", 0); }
    public int getCheckBoxImageWidth() { return value("setCheckBoxImageWidth", 0); }
    public int getCheckBoxImageHeight() { return value("setCheckBoxImageheight", 0); }
    public int getPrivacyNavBgColor() { return value("setPrivacyNavBgColor", 0); }
    public int getPrivacyNavTextColor() { return value("setPrivacyNavTextColor", 0); }
    public int getPrivacyNavTextSize() { return value("setPrivacyNavTextSize", 0); }
    public int getPrivacyNavClauseLayoutResID() { return value("setPrivacyNavReturnBackClauseLayoutResID", 0); }
    public int getClauseStatusColor() { return value("setClauseStatusColor", 0); }
    public boolean getAuthPageWindowMode() { return value("setAuthPageWindowMode", false); }
    public int getAuthPageWindowWith() { return value("setAuthPageWindowWith", 0); }
    public int getAuthPageWindowHight() { return value("setAuthPageWindowHight", 0); }
    public int getAuthPageWindowOffsetX() { return value("setAuthPageWindowOffsetX", 0); }
    public int getAuthPageWindowOffsetY() { return value("setAuthPageWindowOffsetY", 0); }
    public int getAuthPageWindowThemeId() { return value("setAuthPageWindowThemeId", 0); }
    public int getAuthPageWindowBottom() { return value("setAuthPageWindowBottom", 0); }
    public boolean getBackButton() { return value("setBackButton", false); }
    /**
     * Always null, along with the three animation getters below, since this Builder has no
     * setAuthPageActIn or setAuthPageActOut; RichAuth returns the animation names set through
     * those.
     */
    public String getAuthPageActIn_authPagein() { return null; }
    public String getAuthPageActIn_lastPageOut() { return null; }
    public String getAuthPageActOut_authPageOut() { return null; }
    public String getAuthPageActOut_nextPagein() { return null; }
    public int getAppLanguageType() { return value("setAppLanguageType", 0); }
    public boolean getBottomNavigationHidden() { return value("setBottomNavigationHidden", false); }
    public com.rich.oauth.callback.AuthLoginClickListener getAuthLoginClickListener() { return value("setAuthLoginClickListener", null); }
    public com.rich.oauth.callback.AuthPageInListener getmAuthPageInListener() { return value("setAuthLoginPageInListener", null); }
    public com.rich.oauth.callback.CheckboxCheckedChangeListener getCheckboxCheckedChangeListener() { return value("setOnCheckboxCheckedChange", null); }
    public com.rich.oauth.callback.UnCheckDialogAuthLoginListener getUnCheckDialogAuthLoginListener() { return value("setUncheckDialogAuthLoginListener", null); }
    public com.rich.oauth.callback.PressBackListener getPressBackListener() { return value("setOnPressBackListener", null); }
    public com.rich.oauth.callback.CheckboxUnCheckedClickListener getCheckboxUnCheckedClickListener() { return null; }
}
