/*
 * Bundles a title with cards, tasks, a resell group and a list of tools. Cards and tasks share the
 * item type MineServicesItemsBean, and the resell group holds a list of that same type.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class MineServicesBean {
    /**
     * cards and tasks have the same type, so a single piece of code can render either one.
     */
    private MineServicesItemsBean cards;
    private MineServicesResellItemBean resell;
    private MineServicesItemsBean tasks;
    private String title;
    private ArrayList<MineServicesToolBean> tools;

    public MineServicesItemsBean getCards() {
        return cards;
    }

    public MineServicesResellItemBean getResell() {
        return resell;
    }

    public MineServicesItemsBean getTasks() {
        return tasks;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<MineServicesToolBean> getTools() {
        return tools;
    }

    public void setCards(MineServicesItemsBean cards) {
        this.cards = cards;
    }

    public void setResell(MineServicesResellItemBean resell) {
        this.resell = resell;
    }

    public void setTasks(MineServicesItemsBean tasks) {
        this.tasks = tasks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTools(ArrayList<MineServicesToolBean> tools) {
        this.tools = tools;
    }
}
