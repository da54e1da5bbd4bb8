/*
 * Pairs a text to copy with the message to show once copying succeeds; both are plain strings with
 * getters and setters.
 */
package com.welmenex.androidapp.bean;

public class CopyTextBean {

    private String copyText;
    private String successText;

    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public String getSuccessText() {
        return successText;
    }

    public void setSuccessText(String successText) {
        this.successText = successText;
    }
}
