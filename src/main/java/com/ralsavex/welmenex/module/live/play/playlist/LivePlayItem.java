package com.ralsavex.welmenex.module.live.play.playlist;

/**
 * What a live room plays: the stream (live) or recorded video (replay) url, and its cover image.
 */
public class LivePlayItem {
    public String url;
    public String image;
}
