/*
 * Holds one shared integer constant, DEFAULT_FLAG, set to zero.
 */
package com.welmenex.androidapp;

public class Constants2 {
    public static final int DEFAULT_FLAG = 0;
}
