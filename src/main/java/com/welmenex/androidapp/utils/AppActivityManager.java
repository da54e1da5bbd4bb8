package com.welmenex.androidapp.utils;

import android.app.Activity;

public class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * The page was swiped fully off screen: it closes without another exit animation.
     */
    public void onActivitySwipedBack(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
