/*
 * Holds an editor note as public fields: ids, image lists, a description, a like count and a like
 * state, a group tag and author details.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ProductEditorNoteBean {
    /**
     * isLike is expected to hold STATE_UNLIKE or STATE_LIKE, and it starts as STATE_UNLIKE.
     */
    public static final int STATE_UNLIKE = 0;//未点赞
    public static final int STATE_LIKE = 1;//已点赞
    public String trackId;
    public String productId;
    public List<String> images;
    public String titleImage;
    public String floatTitleImage;
    public List<String> floatImages;
    public String desc;
    public int likeNum;
    public int isLike = STATE_UNLIKE;
    public String abGroup;
    public String remindDesc;
    public String avatar;//头像地址
    public String author;//发布人
}
