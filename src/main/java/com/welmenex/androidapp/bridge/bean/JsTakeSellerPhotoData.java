package com.welmenex.androidapp.bridge.bean;

import com.welmenex.androidapp.bean.TakePictureJsonBean;

import java.io.Serializable;

/** What the take-picture page reads (token, call_back_func, photos...), as the page sends it. */
public class JsTakeSellerPhotoData extends TakePictureJsonBean implements Serializable {
}
