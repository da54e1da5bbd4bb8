// Stand-in for the CMCC auth SDK's GenBackPressedListener (a callback of its sign-in page).
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
