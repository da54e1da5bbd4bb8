/*
 * Models one title row of a search filter group: an id, a display name, a single-page versus
 * multi-item flag, its item list, a note list and an expanded flag. Setting the name also
 * recomputes headLetter through LoginHelper.getFirstLetter, so the letter follows the name until
 * setHeadLetter overrides it.
 */
package com.welmenex.androidapp.bean.search;

import com.welmenex.androidapp.utils.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类 批次 详情 Title 实体类
 */
public class SearchStateTitleBean {

    private int id;
    private String name;
    private boolean isPage;//true表示单页，否则为多项
    private List<SearchStateItemBean> itemBean;
    /**
     * Derived in setName; a later setName call replaces any value set through setHeadLetter.
     */
    private char headLetter;
    private boolean isOpenAll;//是否展开所有

    public boolean isOpenAll() {
        return isOpenAll;
    }

    public void setOpenAll(boolean openAll) {
        isOpenAll = openAll;
    }

    private List<String> listNote;

    public SearchStateTitleBean(int id, String name, boolean isPage, List<SearchStateItemBean> itemBean) {
        setId(id);
        setName(name);
        setPage(isPage);
        setItemBean(itemBean);

        // Starts with a real empty list so getListNote returns the stored list, and additions to
        // it are kept on this bean.
        setListNote(new ArrayList<String>());
        setOpenAll(false);
    }

    public List<String> getListNote() {
        // The fallback is used only after setListNote(null); it is a new list on each call, so
        // items added to it are lost.
        return listNote == null ? new ArrayList<String>() : listNote;
    }

    public void setListNote(List<String> listNote) {
        this.listNote = listNote;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

        headLetter = LoginHelper.getFirstLetter(name);

    }

    public boolean isPage() {
        return isPage;
    }

    public void setPage(boolean page) {
        isPage = page;
    }

    public List<SearchStateItemBean> getItemBean() {
        return itemBean;
    }

    public void setItemBean(List<SearchStateItemBean> itemBean) {
        this.itemBean = itemBean;
    }



    public char getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(char headLetter) {
        this.headLetter = headLetter;
    }
}
