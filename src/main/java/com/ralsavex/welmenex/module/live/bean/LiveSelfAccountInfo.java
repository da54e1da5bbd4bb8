package com.ralsavex.welmenex.module.live.bean;

/**
 * The viewer's own IM account in a live room: identity, user sig and the levels shown with their
 * chat lines.
 */
public class LiveSelfAccountInfo {
    public final String userID;
    public final String userName;
    public final String userAvatar;
    public final String userSig;
    public final String headPic;
    public final long sdkAppID;
    public final String chopHandsLevel;
    public final String fansLevel;

    public LiveSelfAccountInfo(String userID, String userName, String userAvatar, String userSig, String headPic,
                               long sdkAppID, String chopHandsLevel, String fansLevel) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userSig = userSig;
        this.headPic = headPic;
        this.sdkAppID = sdkAppID;
        this.chopHandsLevel = chopHandsLevel;
        this.fansLevel = fansLevel;
    }
}
