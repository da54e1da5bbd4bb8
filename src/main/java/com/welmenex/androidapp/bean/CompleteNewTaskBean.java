/*
 * Holds three strings, content, status and target URL, each with a getter; status is text, not a
 * number or a flag.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CompleteNewTaskBean implements Serializable {
    public String content;
    public String status;
    public String targetUrl;

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
