/*
 * Request body for liking or unliking a question, holding the question id as an int and the like
 * flag as a string, both set together through the constructor.
 */
package com.welmenex.androidapp.bean;

public class QaDetailLikeRequestBean {
    public String isLike;
    public int QAQuestionId;

    public QaDetailLikeRequestBean(int QAQuestionId, String isLike) {
        this.isLike = isLike;
        this.QAQuestionId = QAQuestionId;
    }

    public String getIsLike() {
        return isLike;
    }

    public int getQAQuestionId() {
        return QAQuestionId;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setQAQuestionId(int QAQuestionId) {
        this.QAQuestionId = QAQuestionId;
    }
}
