/*
 * Sets a camera's preview rotation so the picture stays upright. It combines the sensor's mounting
 * angle from Camera.CameraInfo with the display's current rotation.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * 相机工具：让预览方向跟随屏幕方向
 */
public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /**
     * 按相机的安装角度与当前屏幕旋转设置预览方向；前置相机的画面是镜像的，要反向补偿
     */
    @SuppressWarnings("deprecation")
    public void setDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        // Each Surface rotation constant maps to degrees; any other value counts as 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the angles are added and then negated to undo the mirroring. E.g.
            // orientation 270 with screen 90 gives (360 - 360 % 360) % 360 = 0.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back camera: the screen angle is subtracted, and +360 keeps it non-negative. E.g.
            // orientation 90 with screen 270 gives (90 - 270 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
