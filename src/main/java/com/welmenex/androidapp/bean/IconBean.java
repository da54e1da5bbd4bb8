/*
 * Serializable pair of icon URLs, normal and selected, each of which can be mapped to a path under
 * the external cache directory.
 */
package com.welmenex.androidapp.bean;

import android.content.Context;

import java.io.Serializable;
import java.net.URL;

public class IconBean implements Serializable {

    private String normal;
    private String select;

    public String getNormal() {
        return normal;
    }

    public String getNormalPath(Context context) {
        try {
            URL url = new URL(normal);

            // Joins the cache dir with the URL path minus its leading slash: path /a/b.png under
            // /cache gives /cache/a/b.png. Any failure, such as a null or malformed URL or no
            // external cache, returns an empty string.
            return context.getExternalCacheDir().getPath() + "/" + url.getPath().substring(1, url.getPath().length());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSelect() {
        return select;
    }

    /**
     * Same mapping as getNormalPath, applied to the selected URL.
     */
    public String getSelectPath(Context context) {
        try {
            URL url = new URL(select);

            return context.getExternalCacheDir().getPath() + "/" + url.getPath().substring(1, url.getPath().length());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
