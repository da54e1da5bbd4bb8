/*
 * Holds a single path string in a public field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
