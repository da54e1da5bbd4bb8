/*
 * Carries the payload of a live message: display texts, level values, reward and voucher fields,
 * image URLs, a room id and a winner number, plus three nested shapes. NoticeMData holds a user
 * name with a first and a last text, ScenarioConfig describes a button that may count down and
 * then jump to a target, and UserListBean pairs a head image with a user name. Every accessor only
 * stores or returns a field; the list getters hand back the stored list itself, so edits made
 * through them change this object. Benefit and condition values are Strings here, unlike the int
 * fields of LiveReceiveVoucherRst.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.util.List;

public class LiveMessageContentData {
    private String userLevel;
    private String fansLevel;
    private String chopHandsLevel;
    private String title;
    private String rewardName;
    private String bannerUrl;
    /**
     * Stored as given; no URL format is checked anywhere in this class.
     */
    private String lotteryImgUrl;
    private String roomId;
    private String ruleTxt;
    /**
     * Held as text, so any arithmetic on it needs a parse step first.
     */
    private String benefitValue;
    private String conditionValue;
    private String tag;
    private String txt;
    /**
     * An int, so a message that carries no winner value reads as 0.
     */
    private int winner;
    /**
     * A String kept beside benefitValue and conditionValue; nothing here ties the three together.
     */
    private String voucherCode;
    private String pointerImgUrl;
    private String txtName;
    private String txtRight;
    private String txtLeft;
    private String timeTxt;
    /**
     * Null until set; no empty list is created by default.
     */
    private List<UserListBean> userLists;
    /**
     * NoticeMData is an inner, non-static class, so creating one needs an enclosing
     * LiveMessageContentData instance, as in outer.new NoticeMData().
     */
    private NoticeMData mdata;
    /**
     * Null until set; getScenarioConfig returns this list itself rather than a copy.
     */
    private List<ScenarioConfig> scenarioConfig;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBenefitValue() {
        return benefitValue;
    }

    public String getChopHandsLevel() {
        return chopHandsLevel;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public String getLotteryImgUrl() {
        return lotteryImgUrl;
    }

    public NoticeMData getMdata() {
        return mdata;
    }

    public String getPointerImgUrl() {
        return pointerImgUrl;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public List<ScenarioConfig> getScenarioConfig() {
        return scenarioConfig;
    }

    public String getTag() {
        return tag;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getTxtLeft() {
        return txtLeft;
    }

    public String getTxtName() {
        return txtName;
    }

    public String getTxtRight() {
        return txtRight;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public List<UserListBean> getUserLists() {
        return userLists;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public int getWinner() {
        return winner;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBenefitValue(String benefitValue) {
        this.benefitValue = benefitValue;
    }

    public void setChopHandsLevel(String chopHandsLevel) {
        this.chopHandsLevel = chopHandsLevel;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setLotteryImgUrl(String lotteryImgUrl) {
        this.lotteryImgUrl = lotteryImgUrl;
    }

    public void setMdata(NoticeMData mdata) {
        this.mdata = mdata;
    }

    public void setPointerImgUrl(String pointerImgUrl) {
        this.pointerImgUrl = pointerImgUrl;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRuleTxt(String ruleTxt) {
        this.ruleTxt = ruleTxt;
    }

    public void setScenarioConfig(List<ScenarioConfig> scenarioConfig) {
        this.scenarioConfig = scenarioConfig;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setTxtLeft(String txtLeft) {
        this.txtLeft = txtLeft;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public void setTxtRight(String txtRight) {
        this.txtRight = txtRight;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLists(List<UserListBean> userLists) {
        this.userLists = userLists;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    /**
     * Non-static, so each instance keeps a hidden reference to the LiveMessageContentData that
     * created it; its three texts are stored as given, with no joining or formatting.
     */
    public class NoticeMData {
        private String userName;
        private String firstTxt;
        private String lastTxt;

        public String getFirstTxt() {
            return firstTxt;
        }

        public String getLastTxt() {
            return lastTxt;
        }

        public String getUserName() {
            return userName;
        }

        public void setFirstTxt(String firstTxt) {
            this.firstTxt = firstTxt;
        }

        public void setLastTxt(String lastTxt) {
            this.lastTxt = lastTxt;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    /**
     * Static, so it can be created without an outer instance, unlike NoticeMData.
     */
    public static class ScenarioConfig {
        /**
         * An unset value stays 0, which differs from the countdown type 1 noted beside it.
         */
        private int config_type;//1-倒计时
        /**
         * Stored as a String, so using it as a number of seconds needs a parse step; a missing
         * value stays null here.
         */
        private String count_down;//倒计时，s为单位
        private String countDownEndImgUrl;//倒计时结束图片
        private String img_url;//按钮连接
        /**
         * Kept as free text; nothing here checks it against the modes listed beside it.
         */
        private String jump_mode;//opop-web webview h5;
        /**
         * Stored as given; whether it opens in a web view or elsewhere is not decided in this
         * class.
         */
        private String target_url;//跳转地址

        public int getConfig_type() {
            return config_type;
        }

        public String getCountDownEndImgUrl() {
            return countDownEndImgUrl;
        }

        public String getCount_down() {
            return count_down;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getJump_mode() {
            return jump_mode;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setConfig_type(int config_type) {
            this.config_type = config_type;
        }

        public void setCountDownEndImgUrl(String countDownEndImgUrl) {
            this.countDownEndImgUrl = countDownEndImgUrl;
        }

        public void setCount_down(String count_down) {
            this.count_down = count_down;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setJump_mode(String jump_mode) {
            this.jump_mode = jump_mode;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }
    }

    /**
     * Static, holding only a head image URL and a user name, one entry per user in userLists.
     */
    public static class UserListBean {
        private String headImg;
        private String username;

        public String getHeadImg() {
            return headImg;
        }

        public String getUsername() {
            return username;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
