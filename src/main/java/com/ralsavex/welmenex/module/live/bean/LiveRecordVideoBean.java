/*
 * Describes one recorded video: its id, URL, file format, room code and duration. Fields are set
 * and read only through plain accessors, with no checks.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveRecordVideoBean {

    private String videoId;
    private String videoUrl;
    /**
     * An int with no unit stated in this class; it reads as 0 until setDuration is called.
     */
    private int duration;
    private String fileFormat;
    private String roomCode;


    public int getDuration() {
        return duration;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
