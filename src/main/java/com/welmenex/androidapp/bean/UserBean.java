/*
 * Serializable set of user session strings and a list of strings. Getters exist only for data,
 * session_id, user_id and user_identity, so the other fields are read directly.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    public String encry_data;
    public String call_back_func;
    public String data;
    public String session_id;
    public String user_id;
    public String user_identity;
    public String ppu;
    /**
     * A List field that is null when unset, so callers iterating it must check first.
     */
    public java.util.List<String> ppuCookieUrl;
    public String zzuid;

    public String getData() {
        return data;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_identity() {
        return user_identity;
    }
}
