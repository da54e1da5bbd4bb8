/*
 * Search constants: a request code, two extra keys and a source tag.
 */
package com.welmenex.androidapp.utils.params;

/**
 * desc   : 搜索常量
 */
public class SearchKeys {


    public static final int SEARCH_REQUEST_CODE = 101;

    public static final String BACK_EDIT_KEY = "serach_back_edit";


    public static final String SEARCH_SOURCE = "search";

    public static final String BANG_PIDS_KEY = "serach_bang_pids";
}
