/*
 * Collects string constants for product sale states, so that code compares status values against
 * one shared spelling.
 */
package com.welmenex.androidapp.bean;

public final class ProductStatus {

    /**
     * onshelf|在售
     * offshelf|下架
     * sendback|系统寄拍中
     * preSale|预售
     * toonsale|待定状态
     * tosubscribe|定期购订阅
     * subscribed|定期购已订阅
     * sold|已售
     */
    public static final String ON_SHELF = "onshelf";

    public static final String OFF_SHELF = "offshelf";

    public static final String SEND_BACK = "sendback";

    /**
     * Mixed case, unlike the others. Comparisons with equals are case-sensitive, so "presale"
     * would not match.
     */
    public static final String PRE_SALE = "preSale";

    public static final String TOON_SALE = "toonsale";

    public static final String TO_SUBSCRIBE = "tosubscribe";

    public static final String SUBSCRIBED = "subscribed";
    /**
     * 限时秒杀提醒
     */
    public static final String SEC_KILL_REMIND = "sec_kill_remind";
    /**
     * 限时秒杀
     */
    public static final String ON_SEC_KILL = "on_sec_kill";
    /**
     * 秒杀已提醒
     */
    public static final String SEC_KILL_REMINDED = "sec_kill_reminded";

    public static final String SOLD = "sold";

}
