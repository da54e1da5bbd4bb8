/*
 * Holds follow state, a fans level, a jump URL and several integer scores. The strings stay null
 * until set.
 */
package com.welmenex.androidapp.bean;

public class LiveFansLevelFollowBean {

    private boolean followed;
    private String fansLevel;
    private String jumpUrl;
    private String next;
    /**
     * The int fields default to zero, so a missing value reads as 0, not null.
     */
    private int nextScore;
    private int score;
    private int startScore;
    private int toget_score;

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public int getNextScore() {
        return nextScore;
    }

    public void setNextScore(int nextScore) {
        this.nextScore = nextScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStartScore() {
        return startScore;
    }

    public void setStartScore(int startScore) {
        this.startScore = startScore;
    }

    public int getToget_score() {
        return toget_score;
    }

    public void setToget_score(int toget_score) {
        this.toget_score = toget_score;
    }
}
