/*
 * Serializable holder for a cover URL, a video URL and a label description.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

/**
 * 瑕疵视频浮层
 */
public class FlawFloatVideoBean implements Serializable {

    public String coverUrl;

    public String videoUrl;

    public String labelDesc;

}
