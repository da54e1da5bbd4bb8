/*
 * Carries the state of one live room as a plain data holder: identity and names, playback
 * addresses, counts, the host user, product and tip data, toast prompts and paging markers. Each
 * getter and setter stores or returns its field unchanged, with no checks, copying or derived
 * values. SafeguardImage, PageInfo and ToastInfo group related strings, and AnchorConfigBean holds
 * two public addresses. Every field except isNoData starts at the Java default: null for
 * references, 0 for counts and false for liveStatus.
 */
package com.welmenex.androidapp.bean;

import com.ralsavex.welmenex.module.live.bean.LiveUserBean;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomBean {
    /**
     * Held by reference: the setter stores the caller's list and the getter returns that same
     * list, so a change made through either side is seen by both.
     */
    private List<String> messageList;
    /**
     * Public with no accessor, so code reads and assigns it directly; it stays null until
     * assigned.
     */
    public AnchorConfigBean anchorConfig;
    /**
     * Static nested, so it can be created without an enclosing LiveRoomBean, unlike the three
     * inner classes below.
     */
    public static class AnchorConfigBean{
        public String target_url;
        public String img_url;
    }

    /**
     * Inner (non-static) class, so Java needs an enclosing instance to create one, as in room.new
     * SafeguardImage(). Height and width are strings, so callers parse them before any arithmetic.
     */
    public class SafeguardImage {
        private String imageUrl;
        private String height;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Keeps a previous and a next marker as plain strings, with no checks; also an inner class
     * bound to an enclosing instance.
     */
    public class PageInfo {
        private String pre;
        private String next;

        public String getNext() {
            return next;
        }

        public String getPre() {
            return pre;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setPre(String pre) {
            this.pre = pre;
        }
    }

    /**
     * The strings of one toast prompt, used both singly through toastInfo and in the toastInfos
     * list; inner class, so it needs an enclosing instance.
     */
    public class ToastInfo {
        private String img;
        private String buyTipUrl;
        private String txt;
        private String type;
        private String title;
        private String jumpUrl;

        public String getBuyTipUrl() {
            return buyTipUrl;
        }

        public String getImg() {
            return img;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }

        public void setBuyTipUrl(String buyTipUrl) {
            this.buyTipUrl = buyTipUrl;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    public LiveBuyTipInfoBean getBuyTipInfo() {
        return buyTipInfo;
    }

    public void setBuyTipInfo(LiveBuyTipInfoBean buyTipInfo) {
        this.buyTipInfo = buyTipInfo;
    }

    private LiveBuyTipInfoBean buyTipInfo;

    public SafeguardImage getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(SafeguardImage activityImage) {
        this.activityImage = activityImage;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public ShelvesProductBean getLiveProduct() {
        return liveProduct;
    }

    public void setLiveProduct(ShelvesProductBean liveProduct) {
        this.liveProduct = liveProduct;
    }

    private ShelvesProductBean liveProduct;

    public List<LiveMessageContentData.ScenarioConfig> getScenarioConfig() {
        return scenarioConfig;
    }

    public void setScenarioConfig(List<LiveMessageContentData.ScenarioConfig> scenarioConfig) {
        this.scenarioConfig = scenarioConfig;
    }

    private List<LiveMessageContentData.ScenarioConfig> scenarioConfig;

    public ArrayList<LiveUserBean> getUserLists() {
        return userLists;
    }

    public void setUserLists(ArrayList<LiveUserBean> userLists) {
        this.userLists = userLists;
    }

    private ArrayList<LiveUserBean> userLists;

    /**
     * A single prompt kept apart from the toastInfos list; setting one leaves the other unchanged.
     */
    private ToastInfo toastInfo;

    public ToastInfo getToastInfo() {
        return toastInfo;
    }

    public void setToastInfo(ToastInfo toastInfo) {
        this.toastInfo = toastInfo;
    }

    /**
     * A long, so counts beyond the int range still fit; unlike viewCount, no text form is kept for
     * it.
     */
    public long getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(long thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    private long thumbsUpCount;

    public LiveUserBean getUser() {
        return user;
    }

    public void setUser(LiveUserBean user) {
        this.user = user;
    }

    private LiveUserBean user;
    private String rule;
    private String roomImage;

    /**
     * A string, not a boolean, so callers compare its text; this class gives no meaning to any
     * value.
     */
    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    private String isFollowed;
    private String roomNameFormat;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * A single address kept apart from playUrls; neither setter updates the other, so the two can
     * disagree.
     */
    private String playUrl;
    private String roomRule;

    public ArrayList<ToastInfo> getToastInfos() {
        return toastInfos;
    }

    public void setToastInfos(ArrayList<ToastInfo> toastInfos) {
        this.toastInfos = toastInfos;
    }

    private ArrayList<ToastInfo> toastInfos;
    /**
     * roomId and chatRoomId are independent strings; neither is derived from the other.
     */
    private String roomId;
    private String roomAvatar;
    private RecordVideoBean recordVideo;
    /**
     * viewCount and viewCountText are set separately, and the text is not computed from the
     * number, so updating only one leaves them out of step.
     */
    private long viewCount;

    public VerifyInfo getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(VerifyInfo verify_info) {
        this.verify_info = verify_info;
    }

    private VerifyInfo verify_info;
    /**
     * activityImage and safeguardImage share the SafeguardImage type but are separate fields with
     * their own accessors.
     */
    private SafeguardImage activityImage;
    private String targetUrl;
    private String roomName;
    private String position;
    private String shelvesProductCount;
    private boolean liveStatus;
    private String chatRoomId;

    public SafeguardImage getSafeguardImage() {
        return safeguardImage;
    }

    public void setSafeguardImage(SafeguardImage safeguardImage) {
        this.safeguardImage = safeguardImage;
    }

    private SafeguardImage safeguardImage;
    private PageInfo pageInfo;
    private String viewCountText;

    /**
     * The accessors use the name noData while the field is isNoData.
     */
    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    /**
     * The only field with an explicit initial value; it reads false until setNoData(true) is
     * called.
     */
    private boolean isNoData = false;

    public String getIsMerLive() {
        return isMerLive;
    }

    public void setIsMerLive(String isMerLive) {
        this.isMerLive = isMerLive;
    }

    private String isMerLive;

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public void setRoomAvatar(String roomAvatar) {
        this.roomAvatar = roomAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RecordVideoBean getRecordVideo() {
        return recordVideo;
    }

    public void setRecordVideo(RecordVideoBean recordVideo) {
        this.recordVideo = recordVideo;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * getLiveStatus and isLiveStatus both return the same liveStatus field, so they always agree.
     */
    public boolean getLiveStatus() {
        return liveStatus;
    }

    public String getRoomNameFormat() {
        return roomNameFormat;
    }

    public void setRoomNameFormat(String roomNameFormat) {
        this.roomNameFormat = roomNameFormat;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public String getViewCountText() {
        return viewCountText;
    }

    public void setViewCountText(String viewCountText) {
        this.viewCountText = viewCountText;
    }

    /**
     * The product count is a string, so a numeric comparison needs parsing by the caller.
     */
    public void setShelvesProductCount(String shelvesProductCount) {
        this.shelvesProductCount = shelvesProductCount;
    }

    public boolean isLiveStatus() {
        return liveStatus;
    }

    public String getShelvesProductCount() {
        return shelvesProductCount;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getRoomRule() {
        return roomRule;
    }

    public void setRoomRule(String roomRule) {
        this.roomRule = roomRule;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setLiveStatus(boolean liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Stores the caller's list as is; a null list stays null, and getPlayUrls returns the same
     * reference.
     */
    public void setPlayUrls(ArrayList<LiveStreamBean> playUrls) {
        this.playUrls = playUrls;
    }

    public ArrayList<LiveStreamBean> getPlayUrls() {
        return playUrls;
    }

    private ArrayList<LiveStreamBean> playUrls;
}
