/*
 * Public like flag for a note, an int starting at 0, plus its like count.
 */
package com.welmenex.androidapp.bean;

public class EditorNoteLikeBean {
    public int isLike = 0; // 是否喜欢
    public int likeCount; // 笔记点赞数
}
