/*
 * Holds one int index, which reads 0 until assigned.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsClientGroupBean implements Serializable {
    public int index;
}
