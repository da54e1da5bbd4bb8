/*
 * Holds a related question for the Q&A detail view: its id, its display text and a link URL, all
 * kept as strings.
 */
package com.welmenex.androidapp.bean;

public class QaOtherQuestionBean {
    /**
     * Kept as a string here, while QaDetailLikeRequestBean takes the question id as an int.
     */
    private String QAQuestionId;
    private String linkUrl;
    private String questionTxt;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getQAQuestionId() {
        return QAQuestionId;
    }

    public String getQuestionTxt() {
        return questionTxt;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setQAQuestionId(String QAQuestionId) {
        this.QAQuestionId = QAQuestionId;
    }

    public void setQuestionTxt(String questionTxt) {
        this.questionTxt = questionTxt;
    }
}
