package com.welmenex.androidapp.bean;

/**
 * <pre>
 *     desc   : 搜索结果页页面销毁事件
 * </pre>
 *
 */
public class SearchResultFinishEvent {
}
