/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package com.ralsavex.welmenex.module.live;

public class LiveConstants {
    public static final int DEFAULT_VALUE = 0;
}
