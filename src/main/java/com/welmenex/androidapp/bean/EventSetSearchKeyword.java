/*
 * Carries a keyword string; the no-argument constructor leaves it null, so readers should allow
 * for that.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventSetSearchKeyword implements Serializable {
    public String keyword;

    public EventSetSearchKeyword() {
    }

    public EventSetSearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
