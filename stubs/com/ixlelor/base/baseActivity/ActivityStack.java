// Stand-in for the ixlelor pay SDK's ActivityStack: the SDK's open pages, oldest first, so a close
// button can finish them all.
package com.ixlelor.base.baseActivity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final List<Activity> STACK = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        STACK.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        STACK.remove(activity);
    }

    public static synchronized int getActivityCount() {
        return STACK.size();
    }

    /** Finishes every page of the SDK. */
    public static void finishAll() {
        for (Activity a : snapshot()) a.finish();
    }

    /** Finishes every page of the SDK but the current one. */
    public static void clearHistory(Activity current) {
        for (Activity a : snapshot()) if (a != current) a.finish();
    }

    private static synchronized List<Activity> snapshot() {
        return new ArrayList<>(STACK);
    }
}
