/*
 * Holds a day count, an integer flag for today, a bonus id string and a taken flag, each with a
 * plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class SignSignBean {

    private int days;
    /**
     * Kept as an int, not a boolean; no range is enforced here, so callers decide which values
     * count as yes.
     */
    private int isSignToday;
    private String bonus_id;
    private boolean taken;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getIsSignToday() {
        return isSignToday;
    }

    public void setIsSignToday(int isSignToday) {
        this.isSignToday = isSignToday;
    }

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public boolean isTaken() {
        return taken;
    }

    public void setTaken(boolean taken) {
        this.taken = taken;
    }
}
