/*
 * Holds one filter category of the search filter panel, with its child options, display flags,
 * images and tracking keys, and implements ISearchFilter so generic code can read its name, unique
 * key and selection. Selection is derived: isSelect() reports true whenever the top tag list has
 * any entry and falls back to the stored flag otherwise, while filterSelected() returns only the
 * stored flag. The tag list is created lazily, so getListNote() never returns null. The tracking
 * key is write-once and only changes while it is still null or empty.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterItemBean implements ISearchFilter {
    private String                        name;    //字段名
    private String                        f_searchkey;   //筛选搜索key
    private String                        f_searchkey_stat;   //埋点筛选搜索key(某些情况下需要将筛选的key转为另外一个字段)
    private String                        selectTitle;   //三级联动选中的一级的名称
    private String                        style;   //右侧的筛选数据 类型为1跟0显示的形式不一样
    /**
     * Created lazily by getListNote(); any non-empty list makes isSelect() return true whatever
     * the isSelect flag says.
     */
    private List<String>                  listNote;//顶部标签内容
    private List<SearchIndexBean>         indexes;   //右侧三级联动数据
    private List<SearchFilterItemChildBean1> child;   //右侧下拉的数据
    private boolean is_broad_side;   //是否为右侧抽屉
    private boolean is_pull_down;   //是否为顶上的下拉
    private boolean is_single;   //是否为单选
    private boolean pull_down_slide; //是否可以左右滑动
    private boolean is_show_all;   //右侧 是否可以收起来或者展开
    private int     sort_index;   //排序索引。从小到大
    /**
     * Raw selection flag; filterSelected() returns it unchanged, while isSelect() can override it
     * with the tag list.
     */
    private boolean isSelect; //是否选中
    private String  class_type;//右侧右侧筛选条件表示一级还是二级  1是二级 2是一级
    private int detail_show_type;//详情的点开后的场景
    private int     classImgWidth; //宽度(class 为 1时才有)
    private String  classImg; //图片(class 为 1时才有)
    private String  classSelectedImg; //选中时图片(class 为 1时才有)
    
    // 如果收起渲染成收起按钮，且默认状态： 0：展开 1：收起
    private boolean showExpandIcon    = false;
    private boolean showAllItemsState = false;
    
    /** 是否为价格筛选项 */
    private boolean priceItem = false;
    
    /** 埋点 */
    private String filterUniqueKey = "";
    /**
     * 当前频道的筛选方式  上下结构还是左右结构
     */
    private boolean isVerticalShow;
    
    /**
     * Reads only the stored flag and skips the tag-list rule of isSelect(), so the two can
     * disagree: with the flag false and listNote ["Gucci"], this returns false while isSelect()
     * returns true.
     */
    @Override
    public boolean filterSelected() {
        return isSelect;
    }
    
    public List<SearchFilterItemChildBean1> getChild() {
        return child;
    }
    
    public String getClassImg() {
        return classImg;
    }
    
    public int getClassImgWidth() {
        return classImgWidth;
    }
    
    public String getClassSelectedImg() {
        return classSelectedImg;
    }
    
    public String getClass_type() {
        return class_type;
    }
    
    public int getDetail_show_type() {
        return detail_show_type;
    }
    
    public String getF_searchkey() {
        return f_searchkey;
    }
    
    public String getF_searchkey_stat() {
        return f_searchkey_stat;
    }
    
    @Override
    public String getFilterName() {
        return name;
    }
    
    @Override
    public String getFilterUniqueKey() {
        return filterUniqueKey;
    }
    
    public List<SearchIndexBean> getIndexes() {
        return indexes;
    }
    
    /**
     * On the first call with no list set, stores a new empty list and returns it, so callers can
     * add tags to the returned list and they stay in this bean; setListNote(null) brings the lazy
     * path back.
     */
    public List<String> getListNote() {
        if (listNote == null) {
            listNote = new ArrayList<>();
        }
        return listNote;
    }
    
    public String getName() {
        return name;
    }
    
    public String getSelectTitle() {
        return selectTitle;
    }
    
    public int getSort_index() {
        return sort_index;
    }
    
    public String getStyle() {
        return style;
    }
    
    public boolean isIs_broad_side() {
        return is_broad_side;
    }
    
    public boolean isIs_pull_down() {
        return is_pull_down;
    }
    
    public boolean isIs_show_all() {
        return is_show_all;
    }
    
    public boolean isIs_single() {
        return is_single;
    }
    
    public boolean isPriceItem() {
        return priceItem;
    }
    
    public boolean isPull_down_slide() {
        return pull_down_slide;
    }
    
    /**
     * Goes through getListNote(), so a call may also allocate the empty tag list as a side effect.
     */
    public boolean isSelect() {
        if (getListNote().size() > 0) {
            return true;
        }
        return isSelect;
    }
    
    public boolean isShowAllItemsState() {
        return showAllItemsState;
    }
    
    public boolean isShowExpandIcon() {
        return showExpandIcon;
    }
    
    public boolean isVerticalShow() {
        return isVerticalShow;
    }
    
    /**
     * Null-safe string check, true only when style is exactly "1"; null, "0" or " 1" all give
     * false, and it does not read isVerticalShow.
     */
    public boolean isVerticalShowIndex() {
        return TextUtils.equals("1", style);
    }
    
    public void setChild(List<SearchFilterItemChildBean1> child) {
        this.child = child;
    }
    
    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }
    
    public void setClassImgWidth(int classImgWidth) {
        this.classImgWidth = classImgWidth;
    }
    
    public void setClassSelectedImg(String classSelectedImg) {
        this.classSelectedImg = classSelectedImg;
    }
    
    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    
    public void setDetail_show_type(int detail_show_type) {
        this.detail_show_type = detail_show_type;
    }
    
    public void setF_searchkey(String f_searchkey) {
        this.f_searchkey = f_searchkey;
    }
    
    public void setF_searchkey_stat(String f_searchkey_stat) {
        this.f_searchkey_stat = f_searchkey_stat;
    }
    
    /**
     * The field starts as "", so the first call with a non-empty key sticks and every later call
     * is ignored; a call with null or "" leaves the field empty, so the next call can still set
     * it.
     */
    public void setFilterUniqueKey(String filterUniqueKey) {
        /** 只设置一次值 */
        if (TextUtils.isEmpty(this.filterUniqueKey)) {
            this.filterUniqueKey = filterUniqueKey;
        }
    }
    
    public void setIndexes(List<SearchIndexBean> indexes) {
        this.indexes = indexes;
    }
    
    public void setIs_broad_side(boolean is_broad_side) {
        this.is_broad_side = is_broad_side;
    }
    
    public void setIs_pull_down(boolean is_pull_down) {
        this.is_pull_down = is_pull_down;
    }
    
    public void setIs_show_all(boolean is_show_all) {
        this.is_show_all = is_show_all;
    }
    
    public void setIs_single(boolean is_single) {
        this.is_single = is_single;
    }
    
    /**
     * Null is accepted here because getListNote() recreates an empty list on demand.
     */
    public void setListNote(List<String> listNote) {
        this.listNote = listNote;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPriceItem(boolean priceItem) {
        this.priceItem = priceItem;
    }
    
    public void setPull_down_slide(boolean pull_down_slide) {
        this.pull_down_slide = pull_down_slide;
    }
    
    /**
     * Changes only the stored flag; isSelect() still returns true while listNote has entries, so
     * clearing a selection also needs the tag list emptied.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
    
    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }
    
    public void setShowAllItemsState(boolean showAllItemsState) {
        this.showAllItemsState = showAllItemsState;
    }
    
    public void setShowExpandIcon(boolean showExpandIcon) {
        this.showExpandIcon = showExpandIcon;
    }
    
    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }
    
    public void setStyle(String style) {
        this.style = style;
    }
    
    public void setVerticalShow(boolean verticalShow) {
        isVerticalShow = verticalShow;
    }
}
