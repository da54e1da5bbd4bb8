/*
 * Serializable pair of jump and image URL strings, with a check for a usable jump URL.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SecondFloorBean implements Serializable {
    public String jump_url;
    public String img_url;

    public String getJump_url() {
        return jump_url;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * True only for a non-null URL with at least one non-blank character, so "  " gives false.
     */
    public boolean hasValidJumpUrl() {
        return jump_url != null && !jump_url.trim().isEmpty();
    }
}
