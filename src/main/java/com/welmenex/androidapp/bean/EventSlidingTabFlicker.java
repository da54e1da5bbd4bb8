/*
 * Immutable event with a color, a duration and a target context class name, plus a check for stale
 * or mismatched events.
 */
package com.welmenex.androidapp.bean;

import android.content.Context;
import android.text.TextUtils;

public final class EventSlidingTabFlicker {
    public final int mColor;
    public final long mDuration;
    public final String mContextName;

    public EventSlidingTabFlicker(int color, long duration, String contextName) {
        mColor = color;
        mDuration = duration;
        mContextName = contextName;

    }

    /**
     * 是否是过期事件
     *
     * @param context 上下文
     * @return true 如果是过期事件
     */
    public boolean isInValid(final Context context) {
        // Stale when the duration is 0 or less, the context is null, or its class name differs
        // from mContextName.
        return mDuration <= 0 || context == null || !TextUtils.equals(mContextName, context.getClass().getName());
    }
}
