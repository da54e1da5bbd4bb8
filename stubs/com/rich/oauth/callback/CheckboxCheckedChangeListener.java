// Stand-in for RichAuth's listener of the sign-in page's terms checkbox (UIConfigBuild.setOnCheckboxCheckedChange).
package com.rich.oauth.callback;

public interface CheckboxCheckedChangeListener {
    void onCheckboxCheckedChange(boolean checked);
}
