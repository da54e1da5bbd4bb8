/*
 * Int modes for the search box: 0 for text input and 1 for gesture control.
 */
package com.welmenex.androidapp.utils.params;

public class StateValues {

    /**
     * 搜素框搜索输入模式
     */
    public static final int MODE_OFF = 0;

    /**
     * 搜素框控制手势模式
     */
    public static final int MODE_ON = 1;
}
