package com.welmenex.androidapp.bean;

/**
 * 搜索结果 页面入参.
 *
 */
public final class SearchResultRouterData {
    
    /**
     * 关键词来自于，未定义
     */
    public static final int FROM_UNSPECIFIED = 0;
    /**
     * 关键词来自于，推荐搜索词
     */
    public static final int FROM_RECOMMEND_WORD = 1;
    /**
     * 关键词来自于，h5的秒杀落地页
     */
    public static final int FROM_H5_SEC_KILL = 2;
    
    /** 搜索关键字. */
    public String keyword;
    
    /** 搜索 图片 URL. */
    public String search_pic_url;

    /** <pre>
     * 关键词来源.
     {@link SearchResultRouterData#FROM_UNSPECIFIED};
     {@link SearchResultRouterData#FROM_RECOMMEND_WORD};
     {@link SearchResultRouterData#FROM_H5_SEC_KILL}.
     * </pre>
     */
    public int keywordFrom = FROM_UNSPECIFIED;

    /** 品牌搜索关键字. */
    public String search_word;
    
    /** 搜索框提示关键字. */
    public String hint;
    
    /** 更多推荐热词请找我. */
    public String recommendChangeKeyword;
    
    /**  商品id */
    public String pids;

    /** <pre> 神策定义的进入搜索页的来源，最简单的来源路径.
     * <i>本质上是个组件的id.代表了本次搜索动作的触发是由哪个组件所触发的.</i>
     * </pre> */
    public String sourcePath;

    /** 神策定义的进入搜索页的来源，页面点击的位置，曝光的顺序.
     * @see #sourcePath
     */
    public int positional_order;

    /** 神策定义的进入搜索页的来源，页面点击的位置子类序列值.
     * 该字段位于 positional_order 同一个层级.
     * @see #sourcePath
     */

    public String sourceSubPath;

    /**
     * This field has no description; keywordFrom defaults to FROM_UNSPECIFIED unless the caller
     * sets it.
     */
    public String searchUrl;

    /** 自采点id. 埋点需要 */
    public String trackId;

}
