// Stand-in for Tencent LiteAV's TXCloudVideoView: the surface a player draws on. Here no video is
// decoded, so it is a plain black frame.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean showLog;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void showLog(boolean show) {
        showLog = show;
    }

    /** Drops whatever the player last drew. */
    public void removeVideoView() {
        removeAllViews();
    }
}
