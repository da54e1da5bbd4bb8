/*
 * Plain mutable holder for one video's size, URL, title, cover URL and duration.
 */
package com.ralsavex.welmenex.module.live.videodata;

public class VideoInfo {
    public int width;
    public int height;
    public String url;
    public String title;
    public String coverUrl;
    public long duration;
}
