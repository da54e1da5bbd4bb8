/*
 * Callbacks for when the search tip text changes and when a tip is picked.
 */
package com.welmenex.androidapp.module.h5.search;

/**
 * 搜索提示监听器
 */

public interface SearchTipListener {

    void onTipChanged(String newText);

    void onTipSelected(String text);

}
