/*
 * Holds one socket message as a string type code plus a SocketPopBean payload. The type and the
 * payload are set separately and never checked against each other, so a reader must compare
 * getDataType() with the constants using equals before trusting what getData() holds.
 */
package com.ralsavex.welmenex.module.live.bean;

/**
 * Description: socket客户端消息总体接收类
 *              {@link SocketPopBean}
 */
public class SocketDataBean {
    /** 直播讲解商品被致师回仓 */
    public static final String TYPE_GOODS_TAKEN_BACK = "6";
    /** 直播讲解中主播呼叫消费者 */
    public static final String TYPE_LIVE_EXPLAIN_CALLED = "5";
    /** 直播讲解日志上报信息 */
    public static final String TYPE_LOGAN_REPORT = "7";

    /**
     * 消息内容对象
     */
    private SocketPopBean data;

    /**
     * 消息类型，对应的值见类顶部常量
     * {@link SocketDataBean#TYPE_GOODS_TAKEN_BACK}
     * {@link SocketDataBean#TYPE_LIVE_EXPLAIN_CALLED}
     * {@link SocketDataBean#TYPE_LOGAN_REPORT},
     * ...
     */
    private String dataType;

    /**
     * Returns null unless setData has stored a payload; nothing here creates one by default.
     */
    public SocketPopBean getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setData(SocketPopBean data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
