// Stand-in for the ixlelor pay SDK's ActivityRegistry: the SDK's screens that are open.
package com.ixlelor.base.baseActivity;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityRegistry {
    private static final List<Activity> ACTIVITIES = new CopyOnWriteArrayList<>();

    public static void register(Activity activity) {
        if (!ACTIVITIES.contains(activity)) ACTIVITIES.add(activity);
    }

    public static void unregister(Activity activity) {
        ACTIVITIES.remove(activity);
    }
}
