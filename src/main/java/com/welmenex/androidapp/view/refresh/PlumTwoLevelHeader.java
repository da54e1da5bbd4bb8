/*
 * Extends the library's TwoLevelHeader to expose two of its inherited fields: the two-level enable
 * flag and the floor duration.
 */
package com.welmenex.androidapp.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.header.TwoLevelHeader;

public final class PlumTwoLevelHeader extends TwoLevelHeader {
    public PlumTwoLevelHeader(Context context) {
        super(context);
    }

    public PlumTwoLevelHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the enable flag; PlumHomeRefreshHeader reads it to choose its release prompt.
     */
    public boolean isOpen() {
        return this.mEnableTwoLevel;
    }

    public long getFloorDuration() {
        return this.mFloorDuration;
    }
}
