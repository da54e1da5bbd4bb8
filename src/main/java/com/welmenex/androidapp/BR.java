package com.welmenex.androidapp;

/**
 * Ids of the app's data binding variables. The bindings of fm_productinfo and productinfo_header
 * use their variable ids as literals; only "_all" is named in code.
 */
public class BR {
  public static final int _all = 0;
}
