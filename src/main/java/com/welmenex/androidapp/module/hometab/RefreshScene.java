/*
 * Names the trigger of a top navigation refresh, which is passed through to observers.
 */
package com.welmenex.androidapp.module.hometab;

public enum RefreshScene {
    ON_CREATE,
    DOUBLE_TAP,
    PULL_DOWN,
    LOGIN,
    LOGOUT,
    ERROR_RETRY,
    JSB,
    RECOMMEND_SWITCH
}
