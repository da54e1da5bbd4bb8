/*
 * Holds a user name, a path and an int miniProgramType.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsMiniAppBean implements Serializable {
    public String userName;
    public String path;
    public int miniProgramType;
}
