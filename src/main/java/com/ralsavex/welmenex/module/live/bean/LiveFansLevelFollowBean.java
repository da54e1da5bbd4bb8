/*
 * Holds a user's follow state and fan-level scores: level names, the current score, the band start
 * and next-level scores, a to-get score and a jump URL. Every accessor stores or returns a field
 * unchanged, and no score is computed here or checked against another.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveFansLevelFollowBean {
    //startScore 该等级的开始分数，下次等级的开始分数与nextScore一致；我的关注数是score；nextScore进入下次等级要达到的分数
    private String fansLevel;
    /**
     * Kept as given rather than derived from score and nextScore, so it can disagree with them if
     * they are set separately.
     */
    private int toget_score;
    /**
     * Defaults to false until setFollowed is called.
     */
    private boolean followed;
    private String next;
    private int nextScore;
    private int score;
    private int startScore;
    private String jumpUrl;

    public String getFansLevel() {
        return fansLevel;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNext() {
        return next;
    }

    public int getNextScore() {
        return nextScore;
    }

    public int getScore() {
        return score;
    }

    public int getStartScore() {
        return startScore;
    }

    public int getToget_score() {
        return toget_score;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setNextScore(int nextScore) {
        this.nextScore = nextScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStartScore(int startScore) {
        this.startScore = startScore;
    }

    public void setToget_score(int toget_score) {
        this.toget_score = toget_score;
    }
}
