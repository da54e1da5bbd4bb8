/*
 * Declares a click callback that receives a type string, a count and the clicked View.
 */
package com.ralsavex.module.coreutils.interf;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(String type, int count, View view);
}
