/*
 * Holds one question under a service tip: its text, action type, target url and qa_id.
 * isToQaDetail decides from action_type which of the two targets applies.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

public class ServiceTipQuestion {

    private String content;
    private String action_type;//1：链接地址，2：问答Id
    private String target_url;
    private String qa_id;

    public String getAction_type() {
        return action_type;
    }

    public String getContent() {
        return content;
    }

    public String getQa_id() {
        return qa_id;
    }

    public String getTarget_url() {
        return target_url;
    }

    /**
     * True only when action_type is exactly "2", the question-answer id case in the field comment;
     * "1", null or any other value gives false, and the caller is then left with target_url.
     */
    public boolean isToQaDetail(){
        return TextUtils.equals(action_type,"2");
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQa_id(String qa_id) {
        this.qa_id = qa_id;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
