package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * A brand or category filter of the shelves; status 1 = selected, 0 = not.
 */
public class LiveSelectHeaderBean implements Serializable {
    private String id;
    private String name;
    private int status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
