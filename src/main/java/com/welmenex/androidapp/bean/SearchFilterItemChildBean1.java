/*
 * Holds one option beneath a filter category: its value, search key, nested child options,
 * open-icon state and checked flag. It implements ISearchFilter, and filterSelected() returns the
 * checked flag directly. The tag list is created lazily, so getListItemNote() never returns null.
 * The tracking key can be set only once.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterItemChildBean1 implements ISearchFilter {
    private List<String>                     listItemNote;  //标签内容
    private List<SearchFilterItemChildBean2> child;  //内容
    private String                           name;   //子数据名称
    private String                           value;  //子数据 value
    private String                           f_searchkey;   //搜索key
    private boolean                          isMore;   //是否作为更多
    private boolean                          isOpenIconCanShow;   //打开图标是否显示
    private boolean                          isOpenIconChecked;   //打开图标是否展开状态
    /**
     * Shared by isChecked() and filterSelected(); unlike SearchFilterItemBean, no tag list
     * overrides it.
     */
    private boolean                        checked;   //选中跟未选中
    
    /** 埋点 */
    private String filterUniqueKey = "";
    
    @Override
    public boolean filterSelected() {
        return checked;
    }
    
    public List<SearchFilterItemChildBean2> getChild() {
        return child;
    }
    
    public String getF_searchkey() {
        return f_searchkey;
    }
    
    @Override
    public String getFilterName() {
        return name;
    }
    
    @Override
    public String getFilterUniqueKey() {
        return filterUniqueKey;
    }
    
    /**
     * Stores an empty list on the first call when none is set and returns the held list, so
     * callers can append tags to it directly.
     */
    public List<String> getListItemNote() {
        if (listItemNote == null) {
            listItemNote = new ArrayList<>();
        }
        return listItemNote;
    }
    
    public String getName() {
        return name;
    }
    
    public String getValue() {
        return value;
    }
    
    
    public boolean isChecked() {
        return checked;
    }
    
    public boolean isMore() {
        return isMore;
    }
    
    public boolean isOpenIconCanShow() {
        return isOpenIconCanShow;
    }
    
    public boolean isOpenIconChecked() {
        return isOpenIconChecked;
    }
    
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    
    public void setChild(List<SearchFilterItemChildBean2> child) {
        this.child = child;
    }
    
    public void setF_searchkey(String f_searchkey) {
        this.f_searchkey = f_searchkey;
    }
    
    /**
     * Takes effect only while the current key is null or empty; the field starts as "", so the
     * first non-empty key wins and later ones are dropped.
     */
    public void setFilterUniqueKey(String filterUniqueKey) {
        /** 只设置一次值 */
        if (TextUtils.isEmpty(this.filterUniqueKey)) {
            this.filterUniqueKey = filterUniqueKey;
        }
    }
    
    public void setListItemNote(List<String> listItemNote) {
        this.listItemNote = listItemNote;
    }
    
    public void setMore(boolean more) {
        isMore = more;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setOpenIconCanShow(boolean openIconCanShow) {
        isOpenIconCanShow = openIconCanShow;
    }
    
    public void setOpenIconChecked(boolean openIconChecked) {
        isOpenIconChecked = openIconChecked;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
}
