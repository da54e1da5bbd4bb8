/*
 * Serializable holder of two strings and a list of strings, with no methods.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ZzPpuBean implements Serializable {
    public String ppu;
    public String zzuid;
    public java.util.List<String> ppuCookieUrl;
}
