/*
 * Holds two string parameters, sid and vfm, with no accessors.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecordParamsBean implements Serializable {
    public String sid;
    public String vfm;
}
