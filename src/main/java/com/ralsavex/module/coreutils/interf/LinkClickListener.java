/*
 * A callback for a tapped link, given its text, an int type and the view.
 */
package com.ralsavex.module.coreutils.interf;

import android.view.View;

public interface LinkClickListener {
    void onLinkClick(String link, int type, View view);
}
