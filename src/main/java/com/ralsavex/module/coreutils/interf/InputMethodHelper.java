/*
 * Declares showing and hiding the soft keyboard, either through a View or through a window IBinder
 * token.
 */
package com.ralsavex.module.coreutils.interf;

import android.os.IBinder;
import android.view.View;

public interface InputMethodHelper {
    void showSoftInput(View view);
    void hideSoftInputFromView(View view);
    void hideSoftInput(IBinder token);
}
