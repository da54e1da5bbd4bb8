/*
 * Holds no state; its only method, reset, does nothing.
 */
package com.welmenex.androidapp.module.login;

public class LoginPlaceholder {

    public void reset() {

    }

}
