/*
 * Bundles the values one adapter needs: a Context, a list of SearchFilterItemChildBean1 filter
 * children, a classType string and the drawPosi int. The constructor assigns each through its
 * setter, so logic later added to a setter also runs at construction.
 */
package com.welmenex.androidapp.bean.search.adapter;

import android.content.Context;

import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;

import java.util.List;

public class SearchDrawAllTypeTitleAdapterBean {
    /**
     * Keeps a strong reference to the Context for as long as this bean lives.
     */
    private Context context;
    private List<SearchFilterItemChildBean1> data;
    private String classType;
    private int drawPosi;

    public SearchDrawAllTypeTitleAdapterBean(Context context, List<SearchFilterItemChildBean1> listDraw, String classType, int drawPosi) {
        this.setContext(context);
        this.setData(listDraw);
        this.setDrawPosi(drawPosi);
        this.setClassType(classType);
    }

    public String getClassType() {
        return classType;
    }

    public Context getContext() {
        return context;
    }

    public List<SearchFilterItemChildBean1> getData() {
        return data;
    }

    public int getDrawPosi() {
        return drawPosi;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(List<SearchFilterItemChildBean1> data) {
        this.data = data;
    }

    public void setDrawPosi(int drawPosi) {
        this.drawPosi = drawPosi;
    }
}
