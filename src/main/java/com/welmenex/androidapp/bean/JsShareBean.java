/*
 * Mutable share request holding text, image and link fields, a mini-program path and id, platform
 * switches, nested tracking and setting objects, and flags that hide specific WeChat targets.
 * Every field is private with a plain getter and setter, and none of the setters validates or
 * transforms its input.
 */
package com.welmenex.androidapp.bean;

/**
 * js分享对象.
 */
public class JsShareBean {
    private String call_back_func;// call_back_func
    private String title;//title:\'分享标题\',
    private String path;//用于微信小程序的页面路径
    private String content;//\'分享文案\',
    private String imageUrl;//分享图片地址
    private String userName;// 小程序原始ID（分享到微信小程序）
    private String jumpToUrl;//点击后跳转的url
    /**
     * Kept as text, such as 'off', rather than as a boolean; nothing here parses it.
     */
    private String weiboSwitch;//\'off\',
    private String type;//type: \'webpage\',
    /**
     * The field shares the name of its type; Java tells them apart by context, so getSAInfo and
     * setSAInfo still compile.
     */
    private SAInfo SAInfo;
    private ShareSettingBean shareSetting;
    /**
     * Separate from type and circle_share_type; the three strings are set independently, and
     * nothing keeps them consistent.
     */
    private String shareType;
    /**
     * Both hide flags default to false until their setters are called.
     */
    private boolean hideWeChatFriendShare;
    private boolean hideWeChatCycleShare;
    /**
     * Free-form string; no constant set restricts which values it may hold.
     */
    private String shareBy;
    private String circle_share_type;//用于微信单图纯图片分享和图文分享,用来声明使用
    /**
     * Defaults to 0 when never set; any int is stored as given.
     */
    private int miniprogramType = 0;
    /**
     * Stored as a plain string; nothing here decodes or checks its format.
     */
    private String hdImageData;

    public String getCall_back_func() {
        return call_back_func;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJumpToUrl() {
        return jumpToUrl;
    }

    public void setJumpToUrl(String jumpToUrl) {
        this.jumpToUrl = jumpToUrl;
    }

    public String getWeiboSwitch() {
        return weiboSwitch;
    }

    public void setWeiboSwitch(String weiboSwitch) {
        this.weiboSwitch = weiboSwitch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SAInfo getSAInfo() {
        return SAInfo;
    }

    /**
     * Stores the reference passed in, so later changes to that object, or to a ShareSettingBean
     * passed to setShareSetting, show through the getters.
     */
    public void setSAInfo(SAInfo SAInfo) {
        this.SAInfo = SAInfo;
    }

    public ShareSettingBean getShareSetting() {
        return shareSetting;
    }

    public void setShareSetting(ShareSettingBean shareSetting) {
        this.shareSetting = shareSetting;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public boolean isHideWeChatFriendShare() {
        return hideWeChatFriendShare;
    }

    public void setHideWeChatFriendShare(boolean hideWeChatFriendShare) {
        this.hideWeChatFriendShare = hideWeChatFriendShare;
    }

    public boolean isHideWeChatCycleShare() {
        return hideWeChatCycleShare;
    }

    public void setHideWeChatCycleShare(boolean hideWeChatCycleShare) {
        this.hideWeChatCycleShare = hideWeChatCycleShare;
    }

    public String getShareBy() {
        return shareBy;
    }

    public void setShareBy(String shareBy) {
        this.shareBy = shareBy;
    }

    public String getCircle_share_type() {
        return circle_share_type;
    }

    public void setCircle_share_type(String circle_share_type) {
        this.circle_share_type = circle_share_type;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public String getHdImageData() {
        return hdImageData;
    }

    public void setHdImageData(String hdImageData) {
        this.hdImageData = hdImageData;
    }
}
