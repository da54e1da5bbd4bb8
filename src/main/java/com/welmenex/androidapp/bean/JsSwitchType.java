/*
 * Describes a tab switch: a tab key, an optional router URL and a sub-tab index defaulting to -1,
 * with a lookup from the key to a tab position.
 */
package com.welmenex.androidapp.bean;

import java.util.HashMap;
import java.util.Map;

public class JsSwitchType {
    //h5端 配置的底部tab标识值
    public static final String TAB_HOME = "index";
    public static final String TAB_LIVE = "tablive";
    public static final String TAB_SELL = "sell";
    public static final String TAB_CART = "cart";
    public static final String TAB_MINE = "my";
    /**
     * Fixed key-to-position table for the five tab constants, built once in an anonymous HashMap
     * subclass.
     */
    private static final Map<String, Integer> TAB_MAP = new HashMap<String, Integer>() {{
        put(TAB_HOME, 0);
        put(TAB_LIVE, 1);
        put(TAB_SELL, 2);
        put(TAB_CART, 3);
        put(TAB_MINE, 4);
    }};
    private String tab;
    /**
     * 传递给客户端的额外路由（用于切换Tab之后执行额外操作 ex：push到某个具体的页面 如保价建档）
     * 定义：业务提供接口文档，由H5的协同提供
     */
    private String routerUrl;
    /**
     * 对客户端 H5界面中 作用与tab原来类似
     * 二级界面（tab下分出的按钮，ex: 个人中心下的：邀请赚钱）
     */
    private int subTab = -1;

    /**
     * Returns this so calls can chain, e.g. new JsSwitchType().setTab(TAB_CART).
     */
    public JsSwitchType setTab(String tab) {
        this.tab = tab;
        return this;
    }

    public String getTab() {
        return tab;
    }

    public int getTabIndex() {
        // Unknown or null keys fall back to position 0; for example "cart" gives 3 and "foo" gives
        // 0.
        Integer tabIndex = TAB_MAP.get(tab);
        return tabIndex == null ? 0 : tabIndex;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public int getSubTab() {
        return subTab;
    }

    public void setSubTab(int subTab) {
        this.subTab = subTab;
    }
}
