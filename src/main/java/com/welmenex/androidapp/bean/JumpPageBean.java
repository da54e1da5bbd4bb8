/*
 * Carries a single public pagePath string with no accessors or checks.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JumpPageBean implements Serializable {
    public String pagePath;
}
