/*
 * Holds the fields of one push message: an id, a title, a content text, an int rom_type and a
 * nested MessageSchemeBean of extras. Each field has a plain getter and setter with no checks.
 */
package com.welmenex.androidapp.bean;

public class MessagePushBean {
    private String msg_id;
    private String n_content;
    private String n_title;
    /**
     * rom_type is a primitive int, so it reads 0 until setRom_type is called.
     */
    private int rom_type;
    private MessageSchemeBean n_extras;

    public String getMsg_id() {
        return msg_id;
    }

    public String getN_content() {
        return n_content;
    }
    public MessageSchemeBean getN_extras() {
        return n_extras;
    }
    public String getN_title() {
        return n_title;
    }
    public int getRom_type() {
        return rom_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setN_content(String n_content) {
        this.n_content = n_content;
    }

    public void setN_extras(MessageSchemeBean n_extras) {
        this.n_extras = n_extras;
    }

    public void setN_title(String n_title) {
        this.n_title = n_title;
    }

    public void setRom_type(int rom_type) {
        this.rom_type = rom_type;
    }
}
