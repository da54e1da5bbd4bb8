// Stand-in for RichAuth's listener of Back on the sign-in page (UIConfigBuild.setOnPressBackListener).
package com.rich.oauth.callback;

public interface PressBackListener {
    void onPressBackListener();
}
