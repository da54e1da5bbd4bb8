// Stand-in for the Megvii ID-card demo's ICamera. The camera is a device this host doesn't have:
// openCamera reports none (null), so there is no preview, no frames and nothing to focus or close.
package com.megvii.idcard.demo.utils;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.widget.RelativeLayout;

public class ICamera {
    public int cameraWidth;
    public int cameraHeight;

    public ICamera(boolean isVertical) {
    }

    public Camera openCamera(Activity activity) {
        return null;
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
    }

    public void autoFocus() {
    }

    public void closeCamera() {
    }

    /** The preview's size: with no camera, the whole parent. */
    public RelativeLayout.LayoutParams getLayoutParam(Activity activity) {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /** No camera, so no sensor turn to undo. */
    public int getCameraAngle(Activity activity) {
        return 0;
    }
}
