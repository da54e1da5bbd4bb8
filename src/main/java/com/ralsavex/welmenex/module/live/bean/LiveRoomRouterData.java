/*
 * Carries every field as nullable text except floatMode and the nested shelves bean, so an absent
 * value stays null rather than a default. Being Serializable, the whole object can travel as one
 * intent extra and is rebuilt as a copy on the receiving side. Callers fill it through setters
 * before launching the room; the room reads it back through the getters.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * What opens a live room (the intent extra "router_data" of LiveRoomActivity): the room, where
 * the viewer came from, and what to show first.
 */
public class LiveRoomRouterData implements Serializable {

    /**
     * Identifies which room to open; the other fields only describe how the viewer got there or
     * what to show first.
     */
    private String roomId;
    private String sid;
    private String taskId;
    private String productId;
    private String productType;
    private String autoSendMsg;
    /**
     * Kept as a String like every other value here, so any number it holds must be parsed by the
     * reader, and a missing value is null, not zero.
     */
    private String time;
    private String from;
    private String pushId;
    private String recallProductId;
    private String roomTrackId;
    /**
     * sourcePath, sourceSubPath and trackId below have the same names as the arguments of
     * ILiveAbility.jumpCart, which lets them be handed on unchanged.
     */
    private String sourcePageName;
    private String sourcePath;
    private String sourceSubPath;
    private String trackId;
    private boolean floatMode;
    /**
     * Serialized together with this object whenever it is set, so LiveShelvesStatusBean must be
     * Serializable too, or writing the extra fails with NotSerializableException.
     */
    private LiveShelvesStatusBean shelvesStatusBean;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }
    public String getAutoSendMsg() { return autoSendMsg; }
    public void setAutoSendMsg(String autoSendMsg) { this.autoSendMsg = autoSendMsg; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getPushId() { return pushId; }
    public void setPushId(String pushId) { this.pushId = pushId; }
    public String getRecallProductId() { return recallProductId; }
    public void setRecallProductId(String recallProductId) { this.recallProductId = recallProductId; }
    public String getRoomTrackId() { return roomTrackId; }
    public void setRoomTrackId(String roomTrackId) { this.roomTrackId = roomTrackId; }
    public String getSourcePageName() { return sourcePageName; }
    public void setSourcePageName(String sourcePageName) { this.sourcePageName = sourcePageName; }
    public String getSourcePath() { return sourcePath; }
    public void setSourcePath(String sourcePath) { this.sourcePath = sourcePath; }
    public String getSourceSubPath() { return sourceSubPath; }
    public void setSourceSubPath(String sourceSubPath) { this.sourceSubPath = sourceSubPath; }
    public String getTrackId() { return trackId; }
    public void setTrackId(String trackId) { this.trackId = trackId; }
    public void setFloatMode(boolean floatMode) { this.floatMode = floatMode; }
    public LiveShelvesStatusBean getShelvesStatusBean() { return shelvesStatusBean; }
    public void setShelvesStatusBean(LiveShelvesStatusBean shelvesStatusBean) { this.shelvesStatusBean = shelvesStatusBean; }
}
