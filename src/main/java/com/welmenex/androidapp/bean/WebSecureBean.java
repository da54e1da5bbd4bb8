/*
 * Serializable host and schema string lists plus an intercept flag. The flag has no getter and is
 * read from its public field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class WebSecureBean implements Serializable {
    public java.util.List<String> hostWhiteList;
    public boolean intercept;
    public java.util.List<String> schemaWhiteList;

    public java.util.List<String> getHostWhiteList() {
        return hostWhiteList;
    }

    public java.util.List<String> getSchemaWhiteList() {
        return schemaWhiteList;
    }
}
