/*
 * Holds one option in a horizontal row: an id, display text, display flags and the list of titles
 * shown for it. The constructor fills id, name, checked, state-checked, spinner and the title list
 * through the setters; the gray and red background flags are not constructor arguments and stay
 * false until set.
 */
package com.welmenex.androidapp.bean.search.horizontal;

import com.welmenex.androidapp.bean.search.SearchStateTitleBean;

import java.util.List;

/**
 * 横向Item 的bean类
 */
public class SearchHBean {

    private boolean isCheck;//是否选中
    private boolean isGrayGroud;//是否使用灰色背景
    private boolean isRedGroud;//是否使用红色背景
    private boolean isSpinner;//是否使用三角图标
    /**
     * Boxed, so it may be null; getId hands it back unchanged, and unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer id;//选项ID
    private String strName;//名称 显示
    private boolean isStateCheck;
    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    private List<SearchStateTitleBean> titleBeanList;//品类  Title 和 其他列表的 title 标题

    /**
     * The three boolean arguments come in the order isCheck, isStateCheck, isSpinner; swapping two
     * of them still compiles.
     */
    public SearchHBean(Integer id, String strName, boolean isCheck, boolean isStateCheck, boolean isSpinner, List<SearchStateTitleBean> titleBeanList) {
        setId(id);
        setStrName(strName);
        setCheck(isCheck);
        setStateCheck(isStateCheck);
        setSpinner(isSpinner);
        setTitleBeanList(titleBeanList);
    }

    public List<SearchStateTitleBean> getTitleBeanList() {
        return titleBeanList;
    }

    public void setTitleBeanList(List<SearchStateTitleBean> titleBeanList) {
        this.titleBeanList = titleBeanList;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public boolean isStateCheck() {
        return isStateCheck;
    }

    public void setStateCheck(boolean stateCheck) {
        isStateCheck = stateCheck;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isSpinner() {
        return isSpinner;
    }

    public void setSpinner(boolean spinner) {
        isSpinner = spinner;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isGrayGroud() {
        return isGrayGroud;
    }

    public void setGrayGroud(boolean grayGroud) {
        isGrayGroud = grayGroud;
    }

    public boolean isRedGroud() {
        return isRedGroud;
    }

    public void setRedGroud(boolean redGroud) {
        isRedGroud = redGroud;
    }
}
