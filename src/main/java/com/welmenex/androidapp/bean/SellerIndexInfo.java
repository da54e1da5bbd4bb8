/*
 * Serializable wrapper of one boxed Boolean, so its getter can return null as well as true or
 * false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerIndexInfo implements Serializable {
    public Boolean newUser;

    public Boolean isNewUser() {
        return newUser;
    }
}
