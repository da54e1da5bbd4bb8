package com.welmenex.androidapp.bean;

/**
 * A sub photo of a flaw photo: the same fields as its parent, one level down.
 */
public class FlawPhotosSubBean extends FlawPhotosBean {
}
