/*
 * Keeps the search page's three-level filter tree (top entries, second-level groups, third-level
 * options) in step with user clicks by changing the beans in place. The lazily created shared
 * instance holds no state of its own, so every method works only on the lists the caller passes
 * in. Click events are matched to beans by class type, name, value or unique key, and they set
 * checked or select flags and rewrite the note lists. toggleFilterBean and hideAllVerticalShow
 * decide which top entry has its vertical panel shown, and buildChildList prepares the rows for
 * that panel.
 */
package com.welmenex.androidapp.search.filter;

import android.text.TextUtils;

import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;
import com.welmenex.androidapp.utils.CollectionUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterManager {
    private static SearchFilterManager instance;

    /**
     * Creates the instance on the first call. The null check is repeated inside the lock, so two
     * threads that both saw null still create only one instance.
     */
    public static SearchFilterManager getInstance() {
        if (instance == null) {
            synchronized (SearchFilterManager.class) {
                if (instance == null) {
                    instance = new SearchFilterManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null list is ignored, and every entry in a non-null list is closed.
     */
    public void hideAllVerticalShow(List<SearchFilterItemBean> listHorizontalData) {
        if (listHorizontalData == null) {
            return;
        }
        for (SearchFilterItemBean bean : listHorizontalData) {
            bean.setVerticalShow(false);
        }
    }

    /**
     * For detail_show_type 1, all children are folded into one synthetic group whose rows are new
     * third-level copies of name, value, keys and checked state. Later checks on those copies do
     * not reach the originals. For any other type the bean's own child list is returned, with the
     * open icon enabled only for type 3. Example: a type 1 bean with three children gives a list
     * of size one, whose single group holds three copies. A type 2 bean with three children gives
     * back those same three objects, with their icons hidden.
     */
    public List<SearchFilterItemChildBean1> buildChildList(SearchFilterItemBean bean) {
        List<SearchFilterItemChildBean1> listVertical = new ArrayList<>();
        if (bean.getDetail_show_type() == 1) {
            SearchFilterItemChildBean1 childBean1 = new SearchFilterItemChildBean1();
            List<SearchFilterItemChildBean2> child = new ArrayList<>();
            if (!CollectionUtils.isListEmpty(bean.getChild())) {
                for (SearchFilterItemChildBean1 bean1 : bean.getChild()) {
                    SearchFilterItemChildBean2 bean2 = new SearchFilterItemChildBean2();
                    bean2.setF_searchkey(bean1.getF_searchkey());
                    bean2.setFilterUniqueKey(bean1.getFilterUniqueKey());
                    bean2.setName(bean1.getName());
                    bean2.setValue(bean1.getValue());
                    bean2.setChecked(bean1.isChecked());
                    child.add(bean2);
                }
            }
            childBean1.setChild(child);
            listVertical.add(childBean1);
        } else {
            if(!CollectionUtils.isListEmpty(bean.getChild())) {
                for (SearchFilterItemChildBean1 childBean1 : bean.getChild()) {
                    childBean1.setOpenIconCanShow(bean.getDetail_show_type() == 3);
                }
            }
            // This is the bean's own list, not a copy, so changes the caller makes show up in the
            // bean; it is null if the bean has none.
            listVertical = bean.getChild();
        }
        return listVertical;
    }

    /**
     * Keeps only the pull-down entries and enables the open icon on the children of type 3
     * entries. It then returns them as a new list sorted in ascending sort_index order, so entries
     * with indexes 5 and 2 come back as 2 then 5.
     */
    public List<SearchFilterItemBean> getPullDownFilters(List<SearchFilterItemBean> lstFilteres) {
        List<SearchFilterItemBean> list = new ArrayList<>();
        for (SearchFilterItemBean filteredBean : lstFilteres) {
            if (filteredBean.isIs_pull_down()) {
                list.add(filteredBean);
                if (filteredBean.getDetail_show_type() == 3 && !CollectionUtils.isListEmpty(filteredBean.getChild())) {
                    for (SearchFilterItemChildBean1 bean1 : filteredBean.getChild()) {
                        bean1.setOpenIconCanShow(true);
                    }
                }
            }
        }
        list = Stream.ofNullable(list)
                .sorted((o1, o2) -> o1.getSort_index() - o2.getSort_index())
                .collect(Collectors.toList());

        return list;
    }

    /**
     * Resets one top entry's selection: its note list, each group's note list and checked flag,
     * and every third-level checked flag. The select and vertical-show flags are left as they are.
     * Nothing happens when getListItem yields its null default for the position.
     */
    public void clearFilterSelection(List<SearchFilterItemBean> listHorizontalData, int position) {
        SearchFilterItemBean clickBean = CollectionUtils.getListItem(listHorizontalData,
                position, null);
        if(clickBean==null){
            return;
        }
        clickBean.getListNote().clear();
        if (!CollectionUtils.isListEmpty(clickBean.getChild())) {
            for (SearchFilterItemChildBean1 bean1 : clickBean.getChild()) {
                bean1.getListItemNote().clear();
                bean1.setChecked(false);
                if (!CollectionUtils.isListEmpty(bean1.getChild())) {
                    for (SearchFilterItemChildBean2 bean2 : bean1.getChild()) {
                        bean2.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Sets the flag on every entry with a matching name, not only the first; TextUtils.equals also
     * lets a null name match entries whose name is null.
     */
    public void setSelectedByName(List<SearchFilterItemBean> listHorizontalData, String name, boolean redGroud) {
        for (SearchFilterItemBean bean : listHorizontalData) {
            if (TextUtils.equals(bean.getName(), name)) {
                bean.setSelect(redGroud);
            }
        }
    }

    /**
     * Only top entries whose class type equals the event's are touched.
     */
    public void applyVerticalCheckEvent(List<SearchFilterItemBean> listRemoveBean, VerticalItemClickEvent event) {
        for (SearchFilterItemBean bean : listRemoveBean) {
            if (!TextUtils.equals(bean.getClass_type(), event.getClassType())) {
                continue;
            }
            // Removing both the name and the value drops a note stored under either form before
            // the name is added back for a check, so repeated checks do not stack duplicates.
            bean.getListNote().remove(event.getName());
            bean.getListNote().remove(event.getValue());
            if (event.isChecked()) {
                bean.getListNote().add(event.getName());
            }
            if (!CollectionUtils.isListEmpty(bean.getChild())) {
                for (SearchFilterItemChildBean1 bean1 : bean.getChild()) {
                    if (bean1 == null) {
                        continue;
                    }
                    //处理serial_no_year的情况
                    if (TextUtils.equals(event.getClassType(), "serial_no_year")) {
                        // For this class type the choices sit at the third level and are matched
                        // by the event's filterKey against each option's unique key. Every other
                        // type matches second-level groups by value.
                        if (!CollectionUtils.isListEmpty(bean1.getChild())) {
                            for (SearchFilterItemChildBean2 child : bean1.getChild()) {
                                if (child != null && TextUtils.equals(child.getFilterUniqueKey(), event.filterKey)) {
                                    child.setChecked(event.isChecked());
                                }
                            }
                        }
                    } else {
                        if (TextUtils.equals(bean1.getValue(), event.getValue())) {
                            bean1.setChecked(event.isChecked());
                        }
                    }
                }
            }
        }
    }

    /**
     * The event's name is first removed from every group's note list, and it is added back only to
     * the group whose index equals the title position, and only when checked. Example: with three
     * groups and title position 1, the name leaves all three and returns only to group 1.
     * Third-level options whose name matches are set in every group, not only in that one.
     */
    public void applyDrawMoreEvent(VerticalItemClickEvent event, List<SearchFilterItemChildBean1> beans) {
        for (SearchFilterItemChildBean1 bean1 : beans) {
            bean1.getListItemNote().remove(event.getName());
            // indexOf returns the first equal group, so the position is compared with that index.
            if (event.getTitlePosition() == beans.indexOf(bean1)) {
                if (event.isChecked()) {
                    bean1.getListItemNote().add(event.getName());
                }
            }
            if (!CollectionUtils.isListEmpty(bean1.getChild())) {
                for (SearchFilterItemChildBean2 child : bean1.getChild()) {
                    if (TextUtils.equals(child.getName(), event.getName())) {
                        child.setChecked(event.isChecked());
                    }
                }
            }

        }
    }

    /**
     * Events for another class type are ignored. A group whose value matches ends the whole scan.
     * Otherwise its options are searched, and a match there breaks only the inner loop, so later
     * groups are still checked. Example: with groups A (options a1, a2) and B, an event for a2
     * sets a2 and then still compares B's value.
     */
    public void applyChildCheckEvent(List<SearchFilterItemChildBean1> listRemoveBean, FilterItemInfo event, String classTYpe) {
        if (!TextUtils.equals(event.getClassType(), classTYpe)) {
            return;
        }
        for (SearchFilterItemChildBean1 bean1 : listRemoveBean) {
            if (TextUtils.equals(bean1.getValue(), event.getValue())) {
                bean1.setChecked(event.isChecked());
                break;
            } else {
                if (!CollectionUtils.isListEmpty(bean1.getChild())) {
                    for (SearchFilterItemChildBean2 bean2 : bean1.getChild()) {
                        if (TextUtils.equals(bean2.getValue(), event.getValue())) {
                            bean2.setChecked(event.isChecked());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the note list of each entry with the event's class type, keyed by the event item.
     * Type 1 entries then match second-level groups by value, which are the originals and not
     * buildChildList's copies. Other types match third-level options by value across all groups.
     */
    public void applyClassCheckEvent(List<SearchFilterItemBean> listHorizontalData, FilterItemInfo event) {
        for (SearchFilterItemBean bean : listHorizontalData) {
            if (TextUtils.equals(event.getClassType(), bean.getClass_type())) {
                bean.getListNote().remove(event.getItem());
                if (event.isChecked()) {
                    bean.getListNote().add(event.getItem());
                }
                if (bean.getDetail_show_type() == 1) {
                    if (!CollectionUtils.isListEmpty(bean.getChild())) {
                        for (SearchFilterItemChildBean1 bean1 : bean.getChild()) {
                            if (TextUtils.equals(bean1.getValue(), event.getValue())) {
                                bean1.setChecked(event.isChecked());
                            }
                        }
                    }
                } else {
                    if (!CollectionUtils.isListEmpty(bean.getChild())) {
                        for (SearchFilterItemChildBean1 bean1 : bean.getChild()) {
                            if (!CollectionUtils.isListEmpty(bean1.getChild())) {
                                for (SearchFilterItemChildBean2 bean2 : bean1.getChild()) {
                                    if (TextUtils.equals(bean2.getValue(), event.getValue())) {
                                        bean2.setChecked(event.isChecked());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A single-select entry flips its select flag and closes every panel. Any other entry opens
     * the panel of each entry that shares its class type and closes the rest. Clicking it again
     * leaves its panel open rather than closing it.
     */
    public void toggleFilterBean(List<SearchFilterItemBean> listHorizontalData, SearchFilterItemBean bean) {
        if (bean.isIs_single()) {
            bean.setSelect(!bean.isSelect());
            for (SearchFilterItemBean item : listHorizontalData) {
                item.setVerticalShow(false);
            }
        } else {
            for (SearchFilterItemBean item : listHorizontalData) {
                if (TextUtils.equals(item.getClass_type(), bean.getClass_type())) {
                    item.setVerticalShow(true);
                } else {
                    item.setVerticalShow(false);
                }
            }
        }
    }

    /**
     * Only the first single-select entry whose first child has the event's name is updated;
     * entries without children are skipped before get(0) is reached.
     */
    public void syncSingleSelect(List<SearchFilterItemBean> listHorizontalData, FilterItemInfo event) {
        for (SearchFilterItemBean itemBean : listHorizontalData) {
            if (itemBean.isIs_single() && !CollectionUtils.isListEmpty(itemBean.getChild()) && TextUtils.equals(event.getName(), itemBean.getChild().get(0).getName())) {
                itemBean.setSelect(event.isChecked());
                break;
            }
        }
    }

    /**
     * Stops at the first option whose value matches, so later options with the same value keep
     * their state.
     */
    public void setChildChecked(List<SearchFilterItemChildBean2> child, FilterItemInfo event) {
        for (SearchFilterItemChildBean2 child1 : child) {
            if (TextUtils.equals(child1.getValue(), event.getValue())) {
                child1.setChecked(event.isChecked());
                break;
            }
        }
    }

}
