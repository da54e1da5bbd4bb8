/*
 * Holds one public serial value that any caller can read or overwrite.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveAddActivityBean {

    /**
     * 流水号
     */
    public long serial;
}
