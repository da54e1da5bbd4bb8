/*
 * Serializable holder for a list of hot search words, kept as the reference that was passed in and
 * returned as is.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索热词
 */
public class SearchWordHotBean implements Serializable {

    private List<String> words;

    public SearchWordHotBean(List<String> words) {
        this.words = words;
    }

    public List<String> getWords() {
        return words;
    }

}
