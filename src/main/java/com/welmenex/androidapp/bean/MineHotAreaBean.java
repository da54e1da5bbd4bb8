/*
 * Holds float fields width_a and height_a, int fields width_b and height_b, a target url and a
 * track id. Each has a plain getter; nothing here relates the float values to the int ones.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineHotAreaBean implements Serializable {
    public float height_a;
    public int height_b;
    public String target_url;
    public String track_id;
    public float width_a;
    public int width_b;

    public float getHeight_a() {
        return height_a;
    }

    public int getHeight_b() {
        return height_b;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTrack_id() {
        return track_id;
    }

    public float getWidth_a() {
        return width_a;
    }

    public int getWidth_b() {
        return width_b;
    }
}
