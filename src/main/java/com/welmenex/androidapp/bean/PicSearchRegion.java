/*
 * Marks one region of a picture with corner coordinates, flags and a cropping URL, all held in
 * public fields.
 */
package com.welmenex.androidapp.bean;

import android.graphics.RectF;

public class PicSearchRegion {
    /**
     * rectF is final and allocated once, so it can be changed in place but never replaced. This
     * class does not keep it in step with x1..y2.
     */
    public final RectF rectF = new RectF();
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public boolean is_user_defined;
    public boolean is_focus;
    public String cropping_url;
}
