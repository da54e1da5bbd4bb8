package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineHotAreaBean implements Serializable {
    private float height_a;
    private int height_b;
    private String target_url;
    private String track_id;
    private float width_a;
    private int width_b;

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
