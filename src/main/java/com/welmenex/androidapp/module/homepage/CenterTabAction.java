/*
 * Adapts a Kotlin no-argument function to a tab choice: invoking it asks the stored fragment to
 * select the stored tab index, then returns null.
 */
package com.welmenex.androidapp.module.homepage;

import kotlin.jvm.functions.Function0;

public final class CenterTabAction implements Function0 {

    public final CenterFragment fragment;

    public final int tabIndex;

    public CenterTabAction(CenterFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke() {
        fragment.selectTabFromAction(tabIndex);
        return null;
    }
}
