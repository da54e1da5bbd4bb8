// Stand-in for Tencent IM v4's TIMMessage: one group message, its sender, and its text or custom data.
package com.tencent.imsdk;

/**
 * Text and custom data are plain fields here; the SDK's message holds them as added elements.
 */
public class TIMMessage {
    private String groupId;
    private String sender;
    private String text;
    private String customData;
    private long timestamp;

    public String getGroupId() {
        return groupId;
    }

    void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSender() {
        return sender;
    }

    void setSender(String sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public long timestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
