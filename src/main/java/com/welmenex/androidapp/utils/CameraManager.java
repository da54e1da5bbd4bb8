package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * 相机预览方向：按屏幕旋转和摄像头安装角度设置预览的显示方向
 */
public final class CameraManager {

    private static final CameraManager INSTANCE = new CameraManager();

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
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
                break;
        }
        int result = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(result);
    }
}
