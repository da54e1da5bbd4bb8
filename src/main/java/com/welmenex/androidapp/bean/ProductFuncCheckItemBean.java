/*
 * Holds one name and value string pair as public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFuncCheckItemBean implements Serializable {
    public String name;
    public String value;
}
