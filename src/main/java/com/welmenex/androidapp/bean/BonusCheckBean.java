/*
 * Holds one integer count, read and written through a single getter and setter pair with no
 * checks.
 */
package com.welmenex.androidapp.bean;

public class BonusCheckBean {
    /**
     * bonus_count 红包奖励数量
     */

    private int bonus_count;

    public int getBonus_count() {
        return bonus_count;
    }

    public void setBonus_count(int bonus_count) {
        this.bonus_count = bonus_count;
    }
}
