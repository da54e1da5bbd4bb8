/*
 * Holds one sourcePath string in a public field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsCategoryBean implements Serializable {
    public String sourcePath;
}
