/*
 * Serializable list of nested items, each holding one video URL string in a public field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class VideoPreviewBean implements Serializable {
    public List<VideoItem> list;

    public static class VideoItem implements Serializable {
        public String videoUrl;
    }
}
