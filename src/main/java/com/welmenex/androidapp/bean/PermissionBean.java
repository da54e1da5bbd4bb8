/*
 * Holds describe, name and value strings with getters and setters, and a public status flag that
 * has no accessor and defaults to false, so it is read and written only directly.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PermissionBean implements Serializable {
    public String describe;
    public String name;
    public String value;
    public boolean status;

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
