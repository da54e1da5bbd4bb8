/*
 * Carries a single public pid string with no accessors or checks.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsVideoPreViewBean implements Serializable {
    public String pid;
}
