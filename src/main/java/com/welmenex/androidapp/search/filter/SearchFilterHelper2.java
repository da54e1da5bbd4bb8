/*
 * Keeps the checked flags and note lists of a three-level filter tree in step with the current
 * search: SearchFilterItemBean groups hold SearchFilterItemChildBean1 items, which may hold
 * SearchFilterItemChildBean2 items. Most methods change the beans in place, by clearing flags and
 * notes, counting checked items, re-reading selection from a SearchFilterHelper or applying one
 * FilterItemInfo event. sendBroadSideList is the exception: it builds one-level copies of
 * broad-side groups, caps long ones with an extra "all" entry, and posts them to a FilterHandler.
 * Callers reach the one shared object through getInstance.
 */
package com.welmenex.androidapp.search.filter;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.bean.SearchIndexBean;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.handler.activity.FilterHandler;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterHelper2 {

    /**
     * Set by getInstance on its first call; it is public, so code that assigns it directly
     * bypasses that lazy creation.
     */
    public static SearchFilterHelper2 instance;
    /**
     * Value given to the synthetic "all" entry that copyFilterItem appends to long groups, so a
     * receiver can tell that entry from a real option by its value.
     */
    public String otherValue = "other";

    /**
     * The outer null check avoids taking the class lock once the object exists. The inner check
     * stops a thread that waited on the lock from replacing an object another thread has just
     * created.
     */
    public static SearchFilterHelper2 getInstance() {
        if (instance == null) {
            synchronized (SearchFilterHelper2.class) {
                if (instance == null) {
                    instance = new SearchFilterHelper2();
                }
            }
        }
        return instance;
    }

    /**
     * 清空所有item选中的标识
     *
     * @param data 数据
     */
    public void clearChecked(List<SearchFilterItemChildBean1> data) {
        // A null or empty list returns without change; only the two child levels are cleared, not
        // notes.
        if (CollectionUtils.isListEmpty(data)) {
            return;
        }
        for (SearchFilterItemChildBean1 item1 : data) {
            item1.setChecked(false);
            if (!CollectionUtils.isListEmpty(item1.getChild())) {
                for (SearchFilterItemChildBean2 item2 : item1.getChild()) {
                    item2.setChecked(false);
                }
            }
        }
    }

    /**
     * 清空所有item选中的提示语
     *
     * @param data 数据
     */
    public void clearItemNotes(List<SearchFilterItemChildBean1> data) {
        // Only each first-level item's note list is emptied; checked flags are left as they are.
        // The note list must not be null.
        if (data == null || data.size() <= 0) {
            return;
        }
        for (SearchFilterItemChildBean1 list : data) {
            list.getListItemNote().clear();
        }
    }

    /**
     * 清空list提示的item选中的提示语
     *
     * @param data 数据
     */
    public void clearListItemNotes(List<SearchFilterItemChildBean1> data) {
        // Does the same work as clearItemNotes on the same kind of list.
        if (data == null || data.size() <= 0) {
            return;
        }
        for (SearchFilterItemChildBean1 list : data) {
            list.getListItemNote().clear();
        }
    }

    /**
     * 清空list提示的提示语
     */
    public void clearListNotes(List<SearchFilterItemBean> listData) {
        // Empties each group's own note list and leaves the notes of its child items alone.
        if (listData == null || listData.size() <= 0) {
            return;
        }
        for (SearchFilterItemBean list : listData) {
            list.getListNote().clear();
        }
    }

    /**
     * 重置所有选中状态
     *
     * @param filter 所有数据
     */
    public void resetSelection(List<SearchFilterItemBean> filter) {
        // Clears the group's select flag and both child levels' checked flags. Note lists are
        // kept, so callers that also show notes must clear them separately.
        if (filter == null || filter.size() <= 0) {
            return;
        }
        for (SearchFilterItemBean data : filter) {
            data.setSelect(false);
            if (!CollectionUtils.isListEmpty(data.getChild())) {
                for (SearchFilterItemChildBean1 item1 : data.getChild()) {
                    item1.setChecked(false);
                    if (!CollectionUtils.isListEmpty(item1.getChild())) {
                        for (SearchFilterItemChildBean2 item2 : item1.getChild()) {
                            item2.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取选中项的个数
     *
     * @param filterBeans 所有数据
     */
    public int countChecked(List<SearchFilterItemBean> filterBeans) {
        // Only first-level items are counted, and second-level flags are ignored. For example, a
        // group whose first item is checked and has three checked children, plus an unchecked
        // second item, adds 1, not 4.
        int countSelected = 0;
        if (filterBeans == null || filterBeans.size() == 0) {
            return countSelected;
        }
        for (SearchFilterItemBean itemBean : filterBeans) {
            if (!CollectionUtils.isListEmpty(itemBean.getChild())) {
                for (SearchFilterItemChildBean1 one : itemBean.getChild()) {
                    if (one.isChecked()) {
                        countSelected++;
                    }
                }
            }
        }
        return countSelected;
    }

    /**
     * 刷新选中状态
     *
     * @param filter      所有数据
     * @param classType   class_type
     * @param mParamUtils 工具类
     */
    public List<SearchFilterItemChildBean1> refreshCheckedState(List<SearchFilterItemBean> filter, String classType, SearchFilterHelper mParamUtils) {
        // Stays empty, and is returned empty, when no broad-side group has the given class type.
        List<SearchFilterItemChildBean1> listDraw = new ArrayList<>();
        if (!CollectionUtils.isListEmpty(filter)) {
            for (SearchFilterItemBean data : filter) {
                if (data.isIs_broad_side() &&
                        TextUtils.equals(data.getClass_type(), classType)) {
                    // Only the first matching broad-side group is used; the flags below are set on
                    // the objects this child list holds.
                    listDraw = data.getChild();
                    break;
                }
            }
        }
        if (!CollectionUtils.isListEmpty(listDraw)) {
            for (SearchFilterItemChildBean1 one : listDraw) {
                if (!CollectionUtils.isListEmpty(one.getChild())) {
                    for (SearchFilterItemChildBean2 two : one.getChild()) {
                        boolean exist = mParamUtils.isSelected(two.getF_searchkey(), two.getValue());
                        two.setChecked(exist);
                        // Removing the name before the conditional add keeps at most the copies
                        // already there from growing. A selected name is re-added once and an
                        // unselected one dropped, so repeated refreshes do not pile up duplicates.
                        one.getListItemNote().remove(two.getName());
                        if (exist) {
                            one.getListItemNote().add(two.getName());
                        }
                    }
                } else {
                    // A first-level item is checked from its own key and value only when it has no
                    // children; an item with children keeps its own flag untouched.
                    boolean exist = mParamUtils.isSelected(one.getF_searchkey(), one.getValue());
                    one.setChecked(exist);
                }
            }
        }
        return listDraw;
    }

    /**
     * 获取详情的indexes
     *
     * @param filter    数据
     * @param classType class_type
     * @return string[]
     */
    public String[] getIndexNames(List<SearchFilterItemBean> filter, String classType) {
        // filter must not be null. Index names are collected in order from the first group that
        // matches the class type and has non-empty indexes.
        List<String> index = new ArrayList<>();
        for (SearchFilterItemBean data : filter) {
            if (TextUtils.equals(data.getClass_type(), classType)
                    && !CollectionUtils.isListEmpty(data.getIndexes())) {
                for (SearchIndexBean dt : data.getIndexes()) {
                    index.add(dt.getName());
                }
                // A matching group with empty indexes does not stop the search; only a group that
                // supplied names does.
                break;
            }
        }
        return CollectionUtils.toStringArray(index);
    }

    /**
     * 查询详情是否有被选中项
     *
     * @param list 详情数据
     */
    public boolean hasCheckedItem(List<SearchFilterItemChildBean1> list) {
        // Null items and null child lists are skipped; the first checked item at either level
        // returns true.
        if (CollectionUtils.isListEmpty(list)) {
            return false;
        }
        for (SearchFilterItemChildBean1 item : list) {
            if (item == null) {
                continue;
            }
            if (item.isChecked()) {
                return true;
            }
            List<SearchFilterItemChildBean2> child = item.getChild();
            if (child == null) {
                continue;
            }
            for (SearchFilterItemChildBean2 item2 : child) {
                if (item2 == null) {
                    continue;
                }
                if (item2.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 详情数据是否有a-z
     */
    public boolean hasIndexes(List<SearchFilterItemBean> list, String classType) {
        // Unlike getIndexNames, the first class-type match decides the result even when its
        // indexes are empty, in which case this returns false.
        for (SearchFilterItemBean item : list) {
            if (TextUtils.equals(item.getClass_type(), classType)) {
                return !CollectionUtils.isListEmpty(item.getIndexes());
            }
        }
        return false;
    }

    /**
     * 发送宽幅数据
     */
    public void sendBroadSideList(List<SearchFilterItemBean> filter, FilterHandler mHandler) {
        // Only broad-side groups are sent. The serial_no_year group goes as the original object,
        // and every other group goes as a flattened copy from copyFilterItem.
        List<SearchFilterItemBean> listBroadSide = new ArrayList<>();
        for (SearchFilterItemBean item : filter) {
            if (item.isIs_broad_side()) {
                if (TextUtils.equals("serial_no_year", item.getClass_type())) {
                    listBroadSide.add(item);
                } else {
                    listBroadSide.add(copyFilterItem(item));
                }
            }
        }
        Message msg = Message.obtain();
        // The what code 1 is what FilterHandler must check to recognise this list.
        msg.what = 1;
        msg.obj = listBroadSide;
        mHandler.sendMessage(msg);
    }

    /**
     * 拷贝bean
     */
    private SearchFilterItemBean copyFilterItem(SearchFilterItemBean addItem) {
        // Top-level fields, indexes and the note list are passed through as the getters return
        // them. Only the child tree is rebuilt.
        SearchFilterItemBean item = new SearchFilterItemBean();
        item.setName(addItem.getName());
        item.setClass_type(addItem.getClass_type());
        item.setIs_pull_down(addItem.isIs_pull_down());
        item.setPull_down_slide(addItem.isPull_down_slide());
        item.setIs_broad_side(addItem.isIs_broad_side());
        item.setIs_show_all(addItem.isIs_show_all());
        item.setDetail_show_type(addItem.getDetail_show_type());
        item.setClassImg(addItem.getClassImg());
        item.setClassSelectedImg(addItem.getClassSelectedImg());
        item.setClassImgWidth(addItem.getClassImgWidth());
        item.setIndexes(addItem.getIndexes());
        item.setListNote(addItem.getListNote());
        if (!CollectionUtils.isListEmpty(addItem.getChild())) {
            List<SearchFilterItemChildBean1> item1S = new ArrayList<>();
            // For show type 1, only first-level fields are copied and second-level children are
            // dropped, so each item becomes exactly one entry after flattening.
            if (addItem.getDetail_show_type() == 1) {
                for (SearchFilterItemChildBean1 childBean : addItem.getChild()) {
                    SearchFilterItemChildBean1 newBean = new SearchFilterItemChildBean1();
                    newBean.setValue(childBean.getValue());
                    newBean.setName(childBean.getName());
                    newBean.setF_searchkey(childBean.getF_searchkey());
                    newBean.setFilterUniqueKey(childBean.getFilterUniqueKey());
                    newBean.setChecked(childBean.isChecked());
                    newBean.setListItemNote(childBean.getListItemNote());
                    item1S.add(newBean);
                }
            } else {
                for (SearchFilterItemChildBean1 childBean1 : addItem.getChild()) {
                    SearchFilterItemChildBean1 newBean = new SearchFilterItemChildBean1();
                    newBean.setName(childBean1.getName());
                    newBean.setValue(childBean1.getValue());
                    newBean.setF_searchkey(childBean1.getF_searchkey());
                    newBean.setFilterUniqueKey(childBean1.getFilterUniqueKey());
                    newBean.setChecked(childBean1.isChecked());
                    newBean.setListItemNote(childBean1.getListItemNote());
                    // For any other show type both levels are copied; an item without children
                    // gets an empty list, which the flattening step treats the same as no
                    // children.
                    List<SearchFilterItemChildBean2> item2S = new ArrayList<>();
                    if (!CollectionUtils.isListEmpty(childBean1.getChild())) {
                        for (SearchFilterItemChildBean2 childBean2 : childBean1.getChild()) {
                            SearchFilterItemChildBean2 newBean2 = new SearchFilterItemChildBean2();
                            newBean2.setValue(childBean2.getValue());
                            newBean2.setName(childBean2.getName());
                            newBean2.setName_zh(childBean2.getName_zh());
                            newBean2.setF_searchkey(childBean2.getF_searchkey());
                            newBean2.setFilterUniqueKey(childBean2.getFilterUniqueKey());
                            newBean2.setChecked(childBean2.isChecked());
                            newBean2.setImg_url(childBean2.getImg_url());
                            item2S.add(newBean2);
                        }
                    }
                    newBean.setChild(item2S);
                    item1S.add(newBean);
                }
            }

            // 将所有数据 展开为1层
            List<SearchFilterItemChildBean1> finalChild = new ArrayList<>();
            // An item without children is kept as one entry, while an item with children is
            // replaced by its children and its own name is lost. For example, A (no children) and
            // B (children B1, B2) become [A, B1, B2]. The new entries carry no item notes, images
            // or name_zh.
            for (SearchFilterItemChildBean1 mBean : item1S) {
                if (CollectionUtils.isListEmpty(mBean.getChild())) {
                    SearchFilterItemChildBean1 childBean = new SearchFilterItemChildBean1();
                    childBean.setName(mBean.getName());
                    childBean.setValue(mBean.getValue());
                    childBean.setF_searchkey(mBean.getF_searchkey());
                    childBean.setFilterUniqueKey(mBean.getFilterUniqueKey());
                    childBean.setChecked(mBean.isChecked());
                    finalChild.add(childBean);
                } else {
                    for (SearchFilterItemChildBean2 oneChild : mBean.getChild()) {
                        SearchFilterItemChildBean1 childBean = new SearchFilterItemChildBean1();
                        childBean.setName(oneChild.getName());
                        childBean.setValue(oneChild.getValue());
                        childBean.setF_searchkey(oneChild.getF_searchkey());
                        childBean.setFilterUniqueKey(oneChild.getFilterUniqueKey());
                        childBean.setChecked(oneChild.isChecked());
                        finalChild.add(childBean);
                    }
                }
            }
            // With 9 or fewer entries everything shows and there is no expand icon. From 10 to 26
            // entries the expand icon is shown and all entries are kept. From 27 entries up the
            // list is cut to the first 17 plus the "all" entry, so 30 entries become 18.
            int itemSize = finalChild.size();
            if (itemSize <= 9) {
                item.setShowExpandIcon(false);
                item.setShowAllItemsState(true);
            } else {
                item.setShowExpandIcon(true);
                item.setShowAllItemsState(false);
                if (itemSize >= 27) {
                    // subList returns a view of the full list, and adding moreBean to it inserts
                    // at position 17 of that backing list. The view itself is what the copy keeps
                    // as its children.
                    finalChild = finalChild.subList(0, 17);
                    SearchFilterItemChildBean1 moreBean = new SearchFilterItemChildBean1();
                    moreBean.setMore(true);
                    moreBean.setValue(otherValue);
                    // The name is the group's name after a prefix meaning "all". The keys below
                    // are borrowed from the first kept entry, so the extra entry is routed under
                    // the same search key.
                    moreBean.setName("全部" + addItem.getName());
                    moreBean.setF_searchkey(finalChild.get(0).getF_searchkey());
                    moreBean.setFilterUniqueKey(finalChild.get(0).getFilterUniqueKey());
                    finalChild.add(moreBean);
                }
            }
            item.setChild(finalChild);
        }
        return item;
    }

    /**
     * 列表根据classType清空data
     */
    public void clearCheckedAndNotes(List<SearchFilterItemBean> listData, String classType) {
        // listData must not be null. Every group with the class type is cleared, not only the
        // first, and both flags and item notes are reset.
        for (SearchFilterItemBean data : listData) {
            if (TextUtils.equals(data.getClass_type(), classType)) {
                clearChecked(data.getChild());
                clearItemNotes(data.getChild());
            }
        }
    }

    /**
     * 列表根据classType清空提示语和选中状态
     */
    public void clearClassSelection(List<SearchFilterItemBean> listData, String classType) {
        for (SearchFilterItemBean data : listData) {
            // Only the group note and the first-level checked flags are cleared. Second-level
            // flags and each item's notes stay as they were.
            if (TextUtils.equals(data.getClass_type(), classType)) {
                //清空data显示的提示语
                data.getListNote().clear();
                //清空child item的是否选中
                if (!CollectionUtils.isListEmpty(data.getChild())) {
                    for (SearchFilterItemChildBean1 item1 : data.getChild()) {
                        item1.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 列表里面的item 根据选中item 改变选中状态
     */
    public void syncSelection(List<SearchFilterItemBean> listData, SearchFilterItemBean nextBean) {
        // A first-level item in any group is updated when either its name or its search key
        // matches. Items in other groups that share one of these also take nextBean's select flag.
        if (nextBean == null) {
            return;
        }
        for (SearchFilterItemBean data : listData) {
            if (data != null) {
                if (!CollectionUtils.isListEmpty(data.getChild())) {
                    for (SearchFilterItemChildBean1 item1 : data.getChild()) {
                        if (item1 == null) {
                            continue;
                        }
                        boolean nameMatches = TextUtils.equals(item1.getName(), nextBean.getName());
                        boolean searchKeyMatches = TextUtils.equals(item1.getF_searchkey(), nextBean.getF_searchkey());
                        if (nameMatches || searchKeyMatches) {
                            item1.setChecked(nextBean.isSelect());
                        }
                    }
                }
            }
        }

    }

    /**
     * adapter刷新
     *
     * @param adapter 适配器
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is ignored; otherwise the whole list is rebound, which is why the lint
        // warning is suppressed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据事件修改选中状态
     */
    public void updateCheckedFromEvent(List<SearchFilterItemBean> listDraw, FilterItemInfo filterItemInfo) {
        // Only the first group whose class type matches the event is changed, because the loop
        // breaks after it. Groups before it are skipped by the continue.
        for (SearchFilterItemBean data : listDraw) {
            if (!TextUtils.equals(data.getClass_type(), filterItemInfo.getClassType())) {
                continue;
            }
            // 修改选中状态
            if (!CollectionUtils.isListEmpty(data.getChild())) {
                for (SearchFilterItemChildBean1 item1 : data.getChild()) {
                    if (item1 == null) {
                        continue;
                    }
                    // Under f_serial_no_year the match is done on second-level children by unique
                    // key. An item without a child list is skipped.
                    if (TextUtils.equals("f_serial_no_year", item1.getF_searchkey())) {
                        if (CollectionUtils.isListEmpty(item1.getChild())) {
                            continue;
                        }
                        for (SearchFilterItemChildBean2 item2 : item1.getChild()) {
                            if (item2 == null) {
                                continue;
                            }
                            // filterKey is read as a field while the other event values come from
                            // getters; it must equal the unique key set on the beans.
                            if (TextUtils.equals(item2.getFilterUniqueKey(), filterItemInfo.filterKey)) {
                                item2.setChecked(filterItemInfo.isChecked());
                            }
                        }
                    } else {
                        // For any other search key the match is made on first-level items by
                        // unique key, and their children are not visited.
                        if (TextUtils.equals(item1.getFilterUniqueKey(), filterItemInfo.filterKey)) {
                            item1.setChecked(filterItemInfo.isChecked());
                        }
                    }
                }
            }

            // 改变提示语
            data.getListNote().remove(filterItemInfo.getName());
            // Both the event's name and value are removed, so a note stored under either form is
            // cleared before the name alone is re-added for a checked event.
            data.getListNote().remove(filterItemInfo.getValue());
            if (filterItemInfo.isChecked()) {
                data.getListNote().add(filterItemInfo.getName());
            }
            break;
        }
    }

}
