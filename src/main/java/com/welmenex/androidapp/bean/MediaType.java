package com.welmenex.androidapp.bean;

/**
 * Kind of an item in the product media viewer.
 */
public enum MediaType {
    VIDEO, MAIN_PHOTO, FLAW_PHOTO
}
