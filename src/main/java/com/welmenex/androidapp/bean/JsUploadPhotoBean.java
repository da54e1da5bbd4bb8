/*
 * Carries one public key string, readable directly or through getKey.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsUploadPhotoBean implements Serializable {
    public String key;

    public String getKey() {
        return key;
    }
}
