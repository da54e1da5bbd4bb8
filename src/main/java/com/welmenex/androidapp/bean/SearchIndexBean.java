/*
 * Holds one name string, null when absent.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchIndexBean implements Serializable {
    public String name;

    public String getName() {
        return name;
    }
}
