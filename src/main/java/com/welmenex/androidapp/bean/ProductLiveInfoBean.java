/*
 * Describes a live-stream room tied to a product: whether the product is in a room, the room id, a
 * play URL, a link, a recommended room id, a start time and tips text. isOffline combines two of
 * these into a single check.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

public class ProductLiveInfoBean {

    private boolean inRoom;
    private String  link;

    private String  playUrl;
    private long    recomRoomId;
    private String  roomID;

    private long    startTimeUnix;
    private String  tips;

    public String getLink() {
        return link;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getRecomRoomId() {
        return recomRoomId;
    }

    public String getRoomID() {
        return roomID;
    }

    public long getStartTimeUnix() {
        return startTimeUnix;
    }

    public String getTips() {
        return tips;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    // 不在直播间或没有播放地址时返回true
    public boolean isOffline() {
        // For example, inRoom true with playUrl "" still counts as offline. Only inRoom true
        // together with a non-empty playUrl returns false.
        return !isInRoom() || TextUtils.isEmpty(playUrl);
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRecomRoomId(long recomRoomId) {
        this.recomRoomId = recomRoomId;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setStartTimeUnix(long startTimeUnix) {
        this.startTimeUnix = startTimeUnix;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
