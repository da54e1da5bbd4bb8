/*
 * Holds the data for one live room as a mutable object: identity and display text, stream
 * addresses, the host and viewer lists, counters, product and toast payloads, and paging links.
 * Each accessor reads or writes one field with no checks, defaults or copying. A list returned by
 * a getter is therefore the same object the bean holds, and edits to it show up in the bean. The
 * nested PageInfo, ToastInfo and SafeguardImage types are built the same way. AnchorConfigBean is
 * reached only through a public field.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields keep Java defaults until set: object and string fields start null, thumbsUpCount and
 * viewCount start at 0, and liveStatus starts false. Readers must cope with a room whose setters
 * were never called.
 */
public class LiveRoomBean {
    private LiveBuyTipInfoBean buyTipInfo;
    private String chatRoomId;
    /**
     * isFollowed and isMerLive are stored as strings, not booleans, so any test of them compares
     * text; nothing in this class converts them.
     */
    private String isFollowed;
    private String isMerLive;
    private LiveShelvesProductBean liveProduct;
    private boolean liveStatus;
    private List<String> messageList;
    private PageInfo pageInfo;
    /**
     * playUrl and playUrls are stored apart: setting one leaves the other unchanged, and nothing
     * here picks an entry out of playUrls.
     */
    private String playUrl;
    private ArrayList<LiveStreamBean> playUrls;
    private String position;
    private LiveRecordVideoBean recordVideo;
    private String roomAvatar;
    private String roomId;
    private String roomImage;
    private String roomName;
    private String roomNameFormat;
    private String roomRule;
    private String rule;
    private List<LiveMessageContentData.ScenarioConfig> scenarioConfig;
    private String shelvesProductCount;
    private String targetUrl;
    /**
     * thumbsUpCount and viewCount are numbers while viewCountText is separate text; no method
     * keeps the count and its text in step.
     */
    private long thumbsUpCount;
    /**
     * The single toastInfo and the toastInfos list are likewise independent fields with no link
     * between them.
     */
    private ToastInfo toastInfo;
    private ArrayList<ToastInfo> toastInfos;
    private LiveUserBean user;
    private ArrayList<LiveUserBean> userLists;
    /**
     * The underscore carries into the accessor names getVerify_info and setVerify_info, so the
     * property seen through them is named verify_info.
     */
    private LiveVerifyInfo verify_info;
    private long viewCount;
    private String viewCountText;
    /**
     * activityImage and safeguardImage share the SafeguardImage type. It is a non-static inner
     * class, so an instance can only be created through an enclosing LiveRoomBean (outer.new
     * SafeguardImage()).
     */
    private SafeguardImage activityImage;
    private SafeguardImage safeguardImage;
    /**
     * This is the only public field here and has no getter or setter, so it is read and assigned
     * directly.
     */
    public AnchorConfigBean anchorConfig;

    /**
     * Starts false and changes only through setNoData. The isNoData()/setNoData pair makes the
     * bean property name noData, not isNoData.
     */
    private boolean isNoData = false;

    public SafeguardImage getActivityImage() {
        return activityImage;
    }

    public LiveBuyTipInfoBean getBuyTipInfo() {
        return buyTipInfo;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public String getIsMerLive() {
        return isMerLive;
    }

    public LiveShelvesProductBean getLiveProduct() {
        return liveProduct;
    }

    /**
     * getLiveStatus and isLiveStatus both return the same liveStatus field, so the two can never
     * disagree.
     */
    public boolean getLiveStatus() {
        return liveStatus;
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public ArrayList<LiveStreamBean> getPlayUrls() {
        return playUrls;
    }


    public String getPosition() {
        return position;
    }

    public LiveRecordVideoBean getRecordVideo() {
        return recordVideo;
    }

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNameFormat() {
        return roomNameFormat;
    }

    public String getRoomRule() {
        return roomRule;
    }

    public String getRule() {
        return rule;
    }

    public SafeguardImage getSafeguardImage() {
        return safeguardImage;
    }

    public List<LiveMessageContentData.ScenarioConfig> getScenarioConfig() {
        return scenarioConfig;
    }

    public String getShelvesProductCount() {
        return shelvesProductCount;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public long getThumbsUpCount() {
        return thumbsUpCount;
    }

    public ToastInfo getToastInfo() {
        return toastInfo;
    }

    public ArrayList<ToastInfo> getToastInfos() {
        return toastInfos;
    }

    public LiveUserBean getUser() {
        return user;
    }

    public ArrayList<LiveUserBean> getUserLists() {
        return userLists;
    }

    public LiveVerifyInfo getVerify_info() {
        return verify_info;
    }

    public long getViewCount() {
        return viewCount;
    }

    public String getViewCountText() {
        return viewCountText;
    }

    public boolean isLiveStatus() {
        return liveStatus;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setActivityImage(SafeguardImage activityImage) {
        this.activityImage = activityImage;
    }

    public void setBuyTipInfo(LiveBuyTipInfoBean buyTipInfo) {
        this.buyTipInfo = buyTipInfo;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setIsMerLive(String isMerLive) {
        this.isMerLive = isMerLive;
    }

    public void setLiveProduct(LiveShelvesProductBean liveProduct) {
        this.liveProduct = liveProduct;
    }

    public void setLiveStatus(boolean liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Stores the caller's list reference as is, so later edits the caller makes through that list
     * appear in getMessageList; the other collection setters behave the same way.
     */
    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPlayUrls(ArrayList<LiveStreamBean> playUrls) {
        this.playUrls = playUrls;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRecordVideo(LiveRecordVideoBean recordVideo) {
        this.recordVideo = recordVideo;
    }

    public void setRoomAvatar(String roomAvatar) {
        this.roomAvatar = roomAvatar;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNameFormat(String roomNameFormat) {
        this.roomNameFormat = roomNameFormat;
    }

    public void setRoomRule(String roomRule) {
        this.roomRule = roomRule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSafeguardImage(SafeguardImage safeguardImage) {
        this.safeguardImage = safeguardImage;
    }

    public void setScenarioConfig(List<LiveMessageContentData.ScenarioConfig> scenarioConfig) {
        this.scenarioConfig = scenarioConfig;
    }

    public void setShelvesProductCount(String shelvesProductCount) {
        this.shelvesProductCount = shelvesProductCount;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setThumbsUpCount(long thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    public void setToastInfo(ToastInfo toastInfo) {
        this.toastInfo = toastInfo;
    }

    public void setToastInfos(ArrayList<ToastInfo> toastInfos) {
        this.toastInfos = toastInfos;
    }

    public void setUser(LiveUserBean user) {
        this.user = user;
    }

    public void setUserLists(ArrayList<LiveUserBean> userLists) {
        this.userLists = userLists;
    }

    public void setVerify_info(LiveVerifyInfo verify_info) {
        this.verify_info = verify_info;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewCountText(String viewCountText) {
        this.viewCountText = viewCountText;
    }

    /**
     * PageInfo is a non-static inner class: each instance keeps an implicit reference to the
     * LiveRoomBean it was created from. next and pre are kept as opaque strings that nothing here
     * parses.
     */
    public class PageInfo {
        private String next;
        private String pre;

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
     * ToastInfo is also a non-static inner class. All six values, type included, are strings, so
     * any branching on type compares text.
     */
    public class ToastInfo {
        private String buyTipUrl;
        private String img;
        private String jumpUrl;
        private String title;
        private String txt;
        private String type;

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

    /**
     * Unlike the other nested types this one is static, so it needs no LiveRoomBean instance. Its
     * two fields are public, have no accessors and stay null until assigned.
     */
    static public class AnchorConfigBean {
        public String img_url; // 背景图
        public String target_url; // 按钮跳转
    }

    /**
     * height and width are strings, not numbers, so they must be parsed before any size
     * arithmetic. A missing dimension reads as null.
     */
    public class SafeguardImage {
        private String height;
        private String imageUrl;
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
}
