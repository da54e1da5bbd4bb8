/*
 * Describes the detail view of one question: the question and answer text, a like flag, a status
 * with its display text, the related product's id, image, title and price, and two lists, one of
 * answers and one of other related questions. Every value is kept as a string or a list. getIsLike
 * is the one getter that turns a stored string into a boolean, so the like state goes in as a
 * string through setIsLike and comes back out as a boolean.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.util.List;

public class QaDetailBean {
    private String QAQuestionId;
    private String questionTxt;
    /**
     * Stored as a string flag; only the exact value "1" counts as liked when read through
     * getIsLike.
     */
    private String isLike;
    private String answerTxt;
    private String status;
    private String statusTxt;
    private String whenFinishTxt;
    private String productId;
    private String productImageUrl;
    private String productTitle;
    private String productPrice;
    /**
     * Both lists stay null until set, and their getters return the stored list itself, so changes
     * a caller makes to it are seen here.
     */
    private List<QaQuestionAnswerBean> questionAnswer;
    private List<QaOtherQuestionBean> otherQuestionList;

    public String getAnswerTxt() {
        return answerTxt;
    }

    /**
     * Uses TextUtils.equals, which accepts null, so a null flag or any value other than "1" (such
     * as "0" or "true") yields false.
     */
    public boolean getIsLike() {
        return TextUtils.equals(isLike, "1");
    }

    public List<QaOtherQuestionBean> getOtherQuestionList() {
        return otherQuestionList;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getQAQuestionId() {
        return QAQuestionId;
    }

    public List<QaQuestionAnswerBean> getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionTxt() {
        return questionTxt;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getWhenFinishTxt() {
        return whenFinishTxt;
    }

    public void setAnswerTxt(String answerTxt) {
        this.answerTxt = answerTxt;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setOtherQuestionList(List<QaOtherQuestionBean> otherQuestionList) {
        this.otherQuestionList = otherQuestionList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setQAQuestionId(String QAQuestionId) {
        this.QAQuestionId = QAQuestionId;
    }

    public void setQuestionAnswer(List<QaQuestionAnswerBean> questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setQuestionTxt(String questionTxt) {
        this.questionTxt = questionTxt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setWhenFinishTxt(String whenFinishTxt) {
        this.whenFinishTxt = whenFinishTxt;
    }
}
