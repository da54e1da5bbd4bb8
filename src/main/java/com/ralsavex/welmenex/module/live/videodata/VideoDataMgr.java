/*
 * Keeps one lazily created manager that owns an OkHttp client and holds the list and URL callbacks
 * that callers register through the setters.
 */
package com.ralsavex.welmenex.module.live.videodata;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;

public class VideoDataMgr {
    private static VideoDataMgr instance;
    private OkHttpClient httpClient;
    private final String tag = "VideoDataMgr";
    // 数据回调
    private VideoInfoListListener videoInfoListListener;
    private VideoUrlListener videoUrlListener;
    // 简单操作回调
    private VideoActionListener actionListener;

    private ArrayList<LivePlayItem> items;

    /**
     * Private, so getInstance is the only way to obtain an instance; the connect, read and write
     * timeouts are each 5 seconds.
     */
    private VideoDataMgr(){
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        httpClient = builder.connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static VideoDataMgr getInstance() {
        if (instance == null) {
            instance = new VideoDataMgr();
        }
        return instance;
    }
    public void setVideoInfoListListener(VideoInfoListListener videoInfoListListener){
        this.videoInfoListListener = videoInfoListListener;
    }
    public void setVideoUrlListener(VideoUrlListener videoUrlListener){
        this.videoUrlListener = videoUrlListener;
    }

}
