// Stand-in for the CMCC auth SDK's GenCheckedChangeListener (a callback of its sign-in page).
package com.cmic.gen.sdk.view;

public interface GenCheckedChangeListener {
    void onCheckedChanged(boolean checked);
}
