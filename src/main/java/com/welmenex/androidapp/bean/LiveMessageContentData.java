/*
 * Carries the content of a live message: text, image URLs, level strings, a room id, a voucher
 * code and an integer winner value. It also holds a list of scenario configs, a list of users and
 * one nested NoticeMData. Each getter returns the stored reference, so the lists can be changed
 * through the getters. NoticeMData is an inner class, so its instances belong to an enclosing
 * LiveMessageContentData. UserListBean and ScenarioConfig are static and can be created on their
 * own.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class LiveMessageContentData {

    private String lotteryImgUrl;
    private String benefitValue;
    private String chopHandsLevel;
    /**
     * The only int among the top-level scalar fields; it reads 0 until set, while the String
     * fields read null.
     */
    private int winner;
    private String conditionValue;
    private String rewardName;
    private String fansLevel;
    private String ruleTxt;
    private String txtName;
    private String txtRight;
    private String timeTxt;
    private String tag;
    private String title;
    private String userLevel;
    private String txt;
    private String txtLeft;
    private String pointerImgUrl;
    private String roomId;
    private String voucherCode;
    private String bannerUrl;

    /**
     * Null until set; an empty list and a missing one are distinct states for callers to check.
     */
    private List<ScenarioConfig> scenarioConfig;

    private List<UserListBean> userLists;

    /**
     * Null until set; holds the first text, last text and user name of the notice.
     */
    private NoticeMData mdata;

    public String getLotteryImgUrl() {
        return lotteryImgUrl;
    }

    public void setLotteryImgUrl(String lotteryImgUrl) {
        this.lotteryImgUrl = lotteryImgUrl;
    }

    public String getBenefitValue() {
        return benefitValue;
    }

    public void setBenefitValue(String benefitValue) {
        this.benefitValue = benefitValue;
    }

    public String getChopHandsLevel() {
        return chopHandsLevel;
    }

    public void setChopHandsLevel(String chopHandsLevel) {
        this.chopHandsLevel = chopHandsLevel;
    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }


    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public void setRuleTxt(String ruleTxt) {
        this.ruleTxt = ruleTxt;
    }

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public String getTxtRight() {
        return txtRight;
    }

    public void setTxtRight(String txtRight) {
        this.txtRight = txtRight;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public void setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getTxtLeft() {
        return txtLeft;
    }

    public void setTxtLeft(String txtLeft) {
        this.txtLeft = txtLeft;
    }

    public String getPointerImgUrl() {
        return pointerImgUrl;
    }

    public void setPointerImgUrl(String pointerImgUrl) {
        this.pointerImgUrl = pointerImgUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ScenarioConfig> getScenarioConfig() {
        return scenarioConfig;
    }

    public void setScenarioConfig(List<ScenarioConfig> scenarioConfig) {
        this.scenarioConfig = scenarioConfig;
    }

    public List<UserListBean> getUserLists() {
        return userLists;
    }

    public void setUserLists(List<UserListBean> userLists) {
        this.userLists = userLists;
    }

    public NoticeMData getMdata() {
        return mdata;
    }

    public void setMdata(NoticeMData mdata) {
        this.mdata = mdata;
    }

    /**
     * Not static, so creating one needs an existing LiveMessageContentData instance.
     */
    public class NoticeMData {

        private String firstTxt;
        private String lastTxt;
        private String userName;


        public String getFirstTxt() {
            return firstTxt;
        }

        public void setFirstTxt(String firstTxt) {
            this.firstTxt = firstTxt;
        }

        public String getLastTxt() {
            return lastTxt;
        }

        public void setLastTxt(String lastTxt) {
            this.lastTxt = lastTxt;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Static, so a user entry can be built without an enclosing message.
     */
    public static class UserListBean {

        private String headImg;
        private String username;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Static holder for one scenario entry: an integer type, image URLs, a countdown, a target URL
     * and a jump mode.
     */
    public static class ScenarioConfig {
        private int config_type;
        private String img_url;
        private String countDownEndImgUrl;
        /**
         * Stored as a String, so any numeric use needs parsing by the caller.
         */
        private String count_down;
        private String target_url;
        private String jump_mode;

        /**
         * The explicit no-argument constructor leaves every field at its default: 0 for
         * config_type, null for the strings.
         */
        public ScenarioConfig() {
        }

        public int getConfig_type() {
            return config_type;
        }

        public void setConfig_type(int config_type) {
            this.config_type = config_type;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getCountDownEndImgUrl() {
            return countDownEndImgUrl;
        }

        public void setCountDownEndImgUrl(String countDownEndImgUrl) {
            this.countDownEndImgUrl = countDownEndImgUrl;
        }

        public String getCount_down() {
            return count_down;
        }

        public void setCount_down(String count_down) {
            this.count_down = count_down;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public String getJump_mode() {
            return jump_mode;
        }

        public void setJump_mode(String jump_mode) {
            this.jump_mode = jump_mode;
        }
    }
}
