/*
 * Holds one chat line for ChatMessageAdapter: sender name, time, text, a follow flag, level
 * strings, and an alignment that decides which row layout is used.
 */
package com.ralsavex.welmenex.module.live.im;

public class TextChatMsg {

    private String name;

    private String time;

    private String msg;

    private Aligment aligment;

    private boolean follow;

    /**
     * ChatMessageAdapter draws a badge only for "1" to "3"; fansLevel is drawn only for "1" to
     * "4".
     */
    private String chopHandsLevel;

    private String fansLevel;

    public TextChatMsg() {

    }

    public Aligment getAligment() {
        return aligment;
    }

    /**
     * Returns the same field as getAligment.
     */
    public Aligment getAligmentAlias() {
        return aligment;
    }

    public String getChopHandsLevel() {
        return chopHandsLevel;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setAligment(Aligment aligment) {
        this.aligment = aligment;
    }

    public void setChopHandsLevel(String chopHandsLevel) {
        this.chopHandsLevel = chopHandsLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Leaves follow at its default of false, so right-aligned rows show the follow button.
     */
    public TextChatMsg(String name, String time, String msg, Aligment aligment, String chopHandsLevel, String fansLevel) {
        this.name = name;
        this.time = time;
        this.msg = msg;
        this.aligment = aligment;
        this.chopHandsLevel = chopHandsLevel;
        this.fansLevel = fansLevel;
    }

    public TextChatMsg(String name, String time, String msg, Aligment aligment, boolean isFollow, String chopHandsLevel, String fansLevel) {
        this.name = name;
        this.time = time;
        this.msg = msg;
        this.aligment = aligment;
        this.follow = isFollow;
        this.chopHandsLevel = chopHandsLevel;
        this.fansLevel = fansLevel;
    }

    /**
     * Each constant carries an int code from 0 to 2 in declaration order, kept in a
     * package-private field.
     */
    public enum Aligment{
        LEFT(0),
        RIGHT(1),
        CENTER(2);

        final int aligment;

        Aligment(int aligment) {
            this.aligment = aligment;
        }
    }

}
