/*
 * Mutable search-entry parameters: a source path, a product id, a scene code and optional
 * quick-query info.
 */
package com.welmenex.androidapp.bean;

public class JsPreSearch {
    /**
     * Scene codes for fromScene; an instance that never calls setFromScene reports
     * SCENE_UNSPECIFIED (0).
     */
    public static final int SCENE_UNSPECIFIED = 0;
    public static final int SCENE_H5_SEC_KILL = 1;
    // 代表来源
    String sourcePath;
    // 进入上个页面的商品ID
    String bid;
    // 页面场景(防止单独页面特殊处理)
    private int fromScene = SCENE_UNSPECIFIED;
    // 快捷查询信息
    private JSQuickQueryInfo quickQueryInfo;

    public String getBid() {
        return bid;
    }

    public int getFromScene() {
        return fromScene;
    }

    public JSQuickQueryInfo getQuickQueryInfo() {
        return quickQueryInfo;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * Accepts any int; nothing restricts it to the two SCENE_ constants.
     */
    public void setFromScene(int fromScene) {
        this.fromScene = fromScene;
    }

    public void setQuickQueryInfo(JSQuickQueryInfo quickQueryInfo) {
        this.quickQueryInfo = quickQueryInfo;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
