/*
 * Holds one public upload token field, which toString prints inside a labelled brace wrapper.
 */
package com.welmenex.androidapp.bean;

public class UploadTokenResult {
    public String uptoken;

    @Override
    public String toString() {
        return "UploadTokenData{" +
                "uptoken='" + uptoken + '\'' +
                '}';
    }
}
