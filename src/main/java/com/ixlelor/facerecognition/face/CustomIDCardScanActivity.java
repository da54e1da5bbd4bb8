/*
 * Scans both sides of an ID card with the camera and uploads the two images for recognition.
 * onResume runs an authorization check (FaceAuthChecker), then loads the quality model. The camera
 * opens only once the model is loaded and the preview surface is available. Preview frames pass
 * through a one-slot queue to FrameDecodeThread, which checks image quality inside the on-screen
 * indicator area. A valid front image is stored, and the user confirms before the back is scanned.
 * A valid back image triggers the upload of both sides. The decode thread reports to the UI only
 * through MessageHandler, which runs on the main looper.
 */
package com.ixlelor.facerecognition.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelor.report.ErrorReporter;
import com.ixlelor.base.LogUtil;
import com.ixlelor.base.baseActivity.ActivityRegistry;
import com.ixlelor.image.BitmapCompressor;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.net.JsonRequest;
import com.ixlelor.net.NetClient;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetworkException;
import com.ixlelor.tools.DialogUtils;
import com.ixlelor.tools.PermissionChecker;
import com.ixlelor.tools.SettingsOpener;
import com.ixlelor.tools.TextEncoder;
import com.ixlelor.view.dialog.DialogBuilder;
import com.ixlelor.web.js.JsResultSender;
import com.ixlelor.web.base.StatisticsReporter;
import com.megvii.idcard.util.RotateUtil;
import com.megvii.idcard.util.Util;
import com.megvii.idcard.view.IDCardIndicator;
import com.megvii.idcardquality.IDCardQualityAssessment;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Registers itself as the camera's preview callback in openCamera and as the TextureView listener
 * in onCreate, so frames and surface events both arrive here.
 */
public class CustomIDCardScanActivity extends Activity implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {
    private static final String LOG_TAG = CustomIDCardScanActivity.class.getSimpleName();
    /**
     * TYPE_BASIC and CODE_TYPE_ID go into the upload request only when identifyType is nonzero.
     */
    public static final String TYPE_BASIC = "Basic";
    public static final String CODE_TYPE_ID = "02";
    public static final String EXTRA_FROM_JS = "from_js";
    public static final String EXTRA_ORDER_ID = "order_id";

    private TextureView previewView;
    /**
     * Capacity is one, so while a frame is still waiting, offer rejects newer frames and the
     * decoder handles the pending one first.
     */
    private volatile LinkedBlockingDeque<byte[]> frameQueue;
    private Camera camera;
    private FaceAuthChecker authChecker;
    /**
     * Set in openCamera; the decode thread reads it to know the byte layout of each frame.
     */
    private Camera.Size previewSize = null;
    private IDCardQualityAssessment qualityAssessment;
    /**
     * Created by the first preview frame and set back to null by releaseDecoder, so each camera
     * session gets a fresh thread.
     */
    private volatile FrameDecodeThread decodeThread = null;
    /**
     * Switched to false only by the front-done dialog's confirm button, and back to true after an
     * upload failure, so a failed upload restarts from the front.
     */
    private volatile boolean isFrontSide = true;
    private IDCardIndicator cardIndicator;
    /**
     * When true, frames are rotated by displayOrientation and their width and height are swapped,
     * and the preview is sized with swapped dimensions.
     */
    private volatile boolean needsRotation = false;
    /**
     * surfaceReady, modelInitialized and cameraStarting are the three gates checked by
     * tryStartCamera.
     */
    private volatile boolean surfaceReady = false;
    private volatile boolean modelInitialized = false;
    private volatile boolean cameraStarting = false;
    private String orderId = null;
    private IDCardAttr.IDCardSide cardSide;
    /**
     * The *ImageData fields hold quality-70 encodings sent in the upload; the *JsImage fields hold
     * quality-25 encodings passed to JsResultSender.
     */
    private String frontImageData = null;
    private String backImageData = null;
    private String frontJsImage = null;
    private String backJsImage = null;
    private int displayOrientation;
    /**
     * Zero means the upload carries empty id-type, id-value and type strings.
     */
    private int identifyType = 0;
    private boolean fromJs = false;
    private Dialog dialog;
    private MessageHandler handler;
    private LinearLayout loadingLayout;
    private TextView loadingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only wires views and reads extras; the camera waits for the authorization in onResume
        // and for the surface callback.
        super.onCreate(savedInstanceState);
        ActivityRegistry.register(this);
        setContentView(R.layout.idcardscan_layout);
        fromJs = getIntent().getBooleanExtra(EXTRA_FROM_JS, false);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        loadingLayout = findViewById(R.id.mLlPbContainer);
        loadingText = findViewById(R.id.mTvPbDesc);
        cardIndicator = findViewById(R.id.idcardscan_layout_indicator);
        previewView = findViewById(R.id.idcardscan_layout_surface);
        previewView.setSurfaceTextureListener(this);
        handler = new MessageHandler();
        qualityAssessment = new IDCardQualityAssessment();
        identifyType = getIntExtraOrDefault("face_identification_type", 0);
        // Tapping the preview switches the camera to single-shot auto focus.
        previewView.setOnClickListener( v -> focusCamera());
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.dismiss(dialog);
        showLoading(true, "初始化中");
        // Posting defers initialization until after the current main-thread work, so the loading
        // view is shown first.
        handler.post(this::initAuthChecker);
    }

    private void initAuthChecker() {
        // After a pause the model is already loaded, so authorization is skipped and only the
        // camera restarts; a checker that is still running is not started a second time.
        if (modelInitialized) {
            updateCardSide();
        } else if (authChecker == null || !authChecker.isRunning()) {
            authChecker = new FaceAuthChecker(new FaceAuthChecker.AuthCheckCallback() {
                @Override
                public void onAuthSuccess() {
                    // Loads the model at most once; if loading fails, the flag stays false and the
                    // init-failure dialog ends the activity.
                    if (!modelInitialized) {
                        modelInitialized = qualityAssessment.init(CustomIDCardScanActivity.this, Util.readModel(CustomIDCardScanActivity.this));
                    }
                    if (!modelInitialized) {
                        showInitFailDialog();
                    } else {
                        updateCardSide();
                    }
                }

                @Override
                public void onAuthFail() {
                    modelInitialized = false;
                    // When PermissionChecker.check returns true, no retry dialog is shown and
                    // modelInitialized stays false.
                    if (PermissionChecker.check(CustomIDCardScanActivity.this)) {
                        return;
                    }
                    new DialogBuilder(CustomIDCardScanActivity.this)
                            .setMessage("授权失败，请核准手机系统时间，并确保网络畅通！")
                            .setPositiveButton("重试", (dialog, which) -> initAuthChecker())
                            .setNegativeButton("取消", (dialog, which) -> finish())
                            .create()
                            .show();
                    // The result code is set as soon as the dialog appears, so it stays in place
                    // if the user cancels.
                    setResult(90003504);
                    StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_SDK_AuthFail");
                }
            });
            authChecker.start();
        }

    }

    /**
     * Shown when opening the camera throws; it cannot be cancelled, and Back or Cancel close the
     * activity without a transition.
     */
    private void showCameraPermissionDialog() {
        dialog = new DialogBuilder(this)
                .setMessage("\"相机\"和\"存储\"权限申请失败，请在设置中开启应用对其的使用权限")
                .setPositiveButton("去开启", (dialog, which) -> {
                    try {
                        SettingsOpener.open(CustomIDCardScanActivity.this);
                    } catch (Exception e) {
                        showToast("未知异常，无法跳转设置页面！");
                    }
                }
                )
                .setNegativeButton("取消", (dialog, which) -> exitWithAnimation())
                .setOnKeyListener((dialog, keyCode, event) -> {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                exitWithAnimation();
                                return true;
                            }
                            return false;
                        }
                ).setCancelable(false).setCanceledOnTouchOutside(false)
                .create();
        dialog.show();
        setResult(90003502);
        StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_Camera_OpenFail");
    }

    /**
     * Hides the loading view and replaces any open dialog; confirming finishes the activity with
     * the init-failure result code set.
     */
    private void showInitFailDialog() {
        showLoading(false, "");
        DialogUtils.dismiss(dialog);
        dialog = new DialogBuilder(this)
                .setMessage("检测器初始化失败")
                .setPositiveButton("确定", (dialog, which) -> {
                    finish();
                })
                .setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        exitWithAnimation();
                        return true;
                    }
                    return false;
                })
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .create();
        dialog.show();
        setResult(90003505);
        StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_SDK_InitFail");
    }

    /**
     * Common restart point after authorization, after the front-done confirmation and after a
     * scan-failure confirmation: it refreshes the indicator for the current side and then tries to
     * open the camera.
     */
    private void updateCardSide() {
        cardSide = isFrontSide ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
        cardIndicator.setCardSideAndOrientation(needsRotation, cardSide);
        cardIndicator.invalidate();
        tryStartCamera();
    }

    /**
     * Synchronized so that the check and the setting of cameraStarting happen together when the
     * surface callback and the auth callback both call it. The loading view is hidden even if the
     * method returns early.
     */
    private synchronized void tryStartCamera() {
        showLoading(false, "");
        // Start only once, after both the surface and the model are ready
        if (cameraStarting || !surfaceReady || !modelInitialized) {
            return;
        }
        // Set before opening and left true if opening fails, so no retry happens until
        // releaseCamera resets it.
        cameraStarting = true;
        try {
            openCamera();
        } catch (Exception e) {
            // A camera that opened but then failed during setup is released before the permission
            // dialog is shown.
            if (camera != null) {
                camera.release();
            }
            camera = null;
            showCameraPermissionDialog();
        }
    }

    private void openCamera() throws Exception {
        camera = Camera.open(0);
        if (camera == null) {
            throw new IllegalStateException("the camera open failed !");
        }

        cardIndicator.setVisibility(View.VISIBLE);

        Camera.Parameters parameters;

        // Screen size in pixels, used to pick the preview size and to fit the view.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        parameters = camera.getParameters();

        previewSize = Util.getNearestRatioSize(parameters, screenWidth, screenHeight);

        parameters.setPreviewSize(previewSize.width, previewSize.height);

        // Continuous-video focus is used only when listed as supported; otherwise the camera's
        // default mode is kept.
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        camera.setParameters(parameters);

        int w = 0;
        int h = 0;

        // Scales the preview to fit inside the screen while keeping its aspect ratio. Example:
        // screen 1080x1920 with preview 1920x1080 gives wf=0.5625 and hf≈1.78, so f=0.5625 and the
        // view is 1080x607.
        float wf = screenWidth * 1.0f / previewSize.width;
        float hf = screenHeight * 1.0f / previewSize.height;
        float f = Math.min(wf, hf);
        w = (int) (previewSize.width * f);
        h = (int) (previewSize.height * f);

        // The rotated case fits the swapped preview instead. For the same numbers,
        // f2=min(1080/1080, 1920/1920)=1, so the view is 1080x1920.
        if (needsRotation) {  // 如果要旋转，则角度是反过来的
            float wf2 = screenWidth * 1.0f / previewSize.height;
            float hf2 = screenHeight * 1.0f / previewSize.width;
            float f2 = Math.min(wf2, hf2);
            w = (int) (previewSize.height * f2);
            h = (int) (previewSize.width * f2);

        }

        // The preview and the indicator get the same size and centering, so the indicator's
        // fractional position maps onto the same area of each frame.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        previewView.setLayoutParams(layoutParams);
        cardIndicator.setLayoutParams(layoutParams);

        // The surface texture exists here because tryStartCamera only proceeds when surfaceReady
        // is set.
        camera.setPreviewTexture(previewView.getSurfaceTexture());
        camera.setPreviewCallback(this);
        camera.startPreview();
        // The same displayOrientation value is later used by the decode thread to rotate frame
        // bytes to match the screen.
        if (needsRotation) {
            displayOrientation = getCameraDisplayOrientation();
            camera.setDisplayOrientation(displayOrientation);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Creates the queue and the decoder on the first frame. A frame offered while one is still
        // pending is dropped.
        if (frameQueue == null) {
            frameQueue = new LinkedBlockingDeque<>(1);
        }
        frameQueue.offer(data);
        if (decodeThread == null) {
            FrameDecodeThread t = new FrameDecodeThread();
            t.start();

            decodeThread = t;
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // One of the two start gates; the other is the model load in the auth callback.
        surfaceReady = true;
        tryStartCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Clears the gate so the camera cannot start again until a new surface becomes available.
        surfaceReady = false;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Switches to AUTO focus and triggers one focus pass. The continuous mode chosen in openCamera
     * is not restored afterwards. Errors are only reported.
     */
    private void focusCamera() {
        try {
            if (camera != null) {
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
                camera.autoFocus(null);
            }
        } catch (Exception e) {
            ErrorReporter.report(90000009, e, 0);
        }
    }

    private void showLoading(boolean needShow, String desc) {
        if (needShow) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingText.setText(desc);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs quality checks until a valid result appears, stopped is set, or the activity finishes.
     * releaseDecoder's interrupt ends a blocked take through the catch block.
     */
    private class FrameDecodeThread extends Thread {
        boolean stopped = false;
        /**
         * Starts at construction time, so the first hint can appear only after at least one
         * second.
         */
        private long lastHintTimeMillis = System.currentTimeMillis();
        private IDCardQualityResult.IDCardFailedType lastFailType;
        private String lastHint = "";

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until the preview callback offers a frame.
                    byte[] data = frameQueue.take();
                    if (data == null) {
                        break;
                    }
                    if (stopped) {
                        break;
                    }
                    if (isFinishing()) {
                        break;
                    }

                    int w = previewSize.width;
                    int h = previewSize.height;

                    if (needsRotation) {
                        data = RotateUtil.rotate(data, previewSize.width, previewSize.height, displayOrientation);
                        w = previewSize.height;
                        h = previewSize.width;
                    }

                    // The indicator gives its position as fractions of the view, which are scaled
                    // to frame pixels. Example: left 0.1 on a 1080-wide frame gives 108.
                    RectF r = cardIndicator.getPosition();

                    Rect rect = new Rect();
                    rect.left = (int) (r.left * w);
                    rect.top = (int) (r.top * h);
                    rect.right = (int) (r.right * w);
                    rect.bottom = (int) (r.bottom * h);

                    // 绿色外框顶点坐标值必须为偶数
                    if (!isEven(rect.left)) {
                        rect.left++;
                    }
                    if (!isEven(rect.top)) {
                        rect.top++;
                    }
                    if (!isEven(rect.right)) {
                        rect.right--;
                    }
                    if (!isEven(rect.bottom)) {
                        rect.bottom--;
                    }

                    IDCardQualityResult result = qualityAssessment.getQuality(data, w, h, cardSide, rect);
                    // A null result is skipped and the next frame is taken. A valid result ends
                    // the loop after handing off. An invalid one may produce a hint.
                    if (result != null) {
                        if (result.isValid()) {
                            stopped = true;
                            handleValidResult(result);
                            break; // 退出
                        } else {
                            reportQualityFailure(result);
                        }
                    }
                }
            } catch (Throwable t) {
            }
        }

        /**
         * Throttles hints from the first failure reason. A new reason is shown only if at least
         * 1000 ms have passed since the last hint; otherwise it is dropped and tried again on the
         * next frame. The same reason is repeated every 5000 ms.
         */
        private void reportQualityFailure(IDCardQualityResult result) {
            if (result.fails != null) {
                IDCardQualityResult.IDCardFailedType firstFail = result.fails.get(0);
                long currentTimeMillis = System.currentTimeMillis();
                if (firstFail != this.lastFailType) {
                    if (currentTimeMillis - lastHintTimeMillis >= 1000) {
                        this.lastFailType = firstFail;
                        this.lastHint = Util.errorType2HumanStr(result.fails.get(0), cardSide);
                        this.lastHintTimeMillis = currentTimeMillis;
                        sendToastMessage(this.lastHint);
                    }
                } else {
                    if (currentTimeMillis - lastHintTimeMillis >= 5000) {
                        this.lastHintTimeMillis = currentTimeMillis;
                        sendToastMessage(this.lastHint);
                    }
                }
            }
        }

        /**
         * Runs on the decode thread. It stops the camera and the decoder first so no further
         * frames arrive, then shows the main-thread loading view through a message.
         */
        private void handleValidResult(IDCardQualityResult result) {
            releaseCamera();
            releaseDecoder();
            handler.sendEmptyMessage(handler.MSG_LOADING);

            Bitmap croppedImage = result.croppedImageOfIDCard();
            if (croppedImage == null) {
                sendErrorMessage("图片截取失败，请重试");
                setResult(90003503);
                StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_IMG_EncodeFail");
                return;
            }
            String imgStr = null;
            try {
                // Encodes the same crop twice: quality 70 for the upload and 25 for the JavaScript
                // result. A failure in either is logged and leaves its string null, which the
                // emptiness check below catches.
                byte[] rawImgData = BitmapCompressor.compress(croppedImage, 70);
                imgStr = TextEncoder.encode(rawImgData);
            } catch (Exception e) {
                LogUtil.error(LOG_TAG, "process rawImg", e);
            }
            String _base64JsImg = null;
            try {
                byte[] jsImgData = BitmapCompressor.compress(croppedImage, 25);
                _base64JsImg = TextEncoder.encode(jsImgData);
            } catch (Exception e) {
                LogUtil.error(LOG_TAG, "process jsImage", e);
            }

            // The bitmap is recycled only after both encodings are done, since both read from it.
            if (!croppedImage.isRecycled()) {
                croppedImage.recycle();
            }

            if (TextUtils.isEmpty(imgStr) || TextUtils.isEmpty(_base64JsImg)) {
                sendErrorMessage("图片编码失败，请重试");
                setResult(90003503);
                StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_IMG_EncodeFail");
                return;
            }
            // The front image is stored and the main thread shows the continue dialog. The back
            // image triggers an upload of both stored front and back images.
            if (isFrontSide) {
                frontImageData = imgStr;
                frontJsImage = _base64JsImg;
                handler.sendEmptyMessage(handler.MSG_FRONT_DONE);
            } else {
                backImageData = imgStr;
                backJsImage = _base64JsImg;
                String idType = "";
                String idValue = "";
                String typeStr = "";
                if (identifyType != 0) {
                    idType = "" + identifyType;
                    idValue = CODE_TYPE_ID;
                    typeStr = TYPE_BASIC;
                }

                UploadIDCardBean requestBean = new UploadIDCardBean(frontImageData, backImageData, orderId, idType, idValue, typeStr);
                NetClient.send(new JsonRequest(new NetCallback<IDCardBean>() {
                    @Override
                    public void onFailure(NetworkException e) {
                        showLoading(false, "");
                        isFrontSide = true;
                        frontImageData = null;
                        backImageData = null;
                        frontJsImage = null;
                        backJsImage = null;
                        if (e.getErrorCode() == 16194218) {
                            sendErrorMessage(e.getMessage());
                        } else if (e.isResponseCodeOk()) {
                            sendErrorMessage("扫描失败，请重试["+ e.getErrorCode()+"]");
                        } else {
                            sendErrorMessage("网络异常，请重试["+ e.getErrorResponseCode()+"]");
                        }
                        setResult(90003506);
                        StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_Server_IdentifyFail");
                    }

                    @Override
                    public void onSuccess(IDCardBean requestBean) {
                        DialogUtils.dismissLoading();
                        showLoading(true, "识别成功");

                        if (fromJs) {
                            JsResultSender.send(frontJsImage, backJsImage);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("id_card_item", requestBean);
                        setResult(Activity.RESULT_OK, intent);
                        StatisticsReporter.onEvent("IDCardIdentify", "IDCardIdentify_Server_IdentifySuccess");
                        finish();
                    }
                }, requestBean, IDCardBean.class));
            }
        }

        /**
         * Passes hint text to the main thread, since the decode thread cannot show toasts itself.
         */
        private void sendToastMessage(String msg) {
            Message m = handler.obtainMessage();
            m.what = handler.MSG_TOAST;
            m.obj = msg;
            handler.sendMessage(m);
        }

        /**
         * The "content" key is read back in the MSG_SCAN_FAIL case, which falls back to a default
         * text when it is empty.
         */
        private void sendErrorMessage(String content) {
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            Message msg = handler.obtainMessage(); //使用发送的消息需要重新获取
            msg.what = handler.MSG_SCAN_FAIL;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Combines display rotation with camera 0's sensor orientation, the same camera id that
     * openCamera opens. Example: a back camera at 90° with ROTATION_0 gives (90-0+360)%360=90. A
     * front camera at 270° with ROTATION_90 gives (270+90)%360=0, then (360-0)%360=0.
     */
    public int getCameraDisplayOrientation() {
        int rotateAngle = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = 0;
        Camera.getCameraInfo(cameraId, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                rotateAngle = 0;
                break;
            case Surface.ROTATION_90:
                rotateAngle = 90;
                break;
            case Surface.ROTATION_180:
                rotateAngle = 180;
                break;
            case Surface.ROTATION_270:
                rotateAngle = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + rotateAngle) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - rotateAngle + 360) % 360;
        }
        return result;
    }

    public boolean isEven(int n) {
        return n % 2 == 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        DialogUtils.dismiss(dialog);
        releaseCamera();
        releaseDecoder();
        DialogUtils.dismissLoading();
    }

    /**
     * The preview callback is cleared before stopping, so no frame reaches a released camera. The
     * finally block resets state even when release throws.
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            }
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "releaseCameraCarefully----->", e);
        } finally {
            camera = null;
            cameraStarting = false;
        }
    }

    /**
     * Clears pending frames and interrupts the thread to wake it from take, then waits for it to
     * end.
     */
    private void releaseDecoder() {
        try {
            if (frameQueue != null) {
                frameQueue.clear();
            }
            if (decodeThread != null) {
                decodeThread.interrupt();
                decodeThread.join();
            }
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "releaseDecoderCarefully----->", e);
        } finally {
            decodeThread = null;
        }
    }

    @Override
    public void finish() {
        DialogUtils.dismiss(dialog);
        ActivityRegistry.unregister(this);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Removing handler callbacks drops any queued toast or dialog message before the camera,
        // decoder and model are released.
        super.onDestroy();
        ActivityRegistry.unregister(this);
        try {
            if (authChecker != null) {
                authChecker.release();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            releaseCamera();
            releaseDecoder();
            if (qualityAssessment != null) {
                qualityAssessment.release();
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("HandlerLeak")
    private class MessageHandler extends Handler {
        final int MSG_TOAST = 1;
        final int MSG_LOADING = 2;
        final int MSG_SCAN_FAIL = 3;
        final int MSG_FRONT_DONE = 4;

        MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_TOAST:
                    showToast((String) msg.obj);
                    break;
                case MSG_LOADING:
                    DialogUtils.dismissLoading();
                    showLoading(true, "正在识别");
                    break;
                // Confirming switches to the back side and reopens the camera. That works because
                // handleValidResult already released the camera and reset cameraStarting.
                case MSG_FRONT_DONE:
                    DialogUtils.dismissLoading();
                    DialogUtils.dismiss(dialog);
                    dialog = new DialogBuilder(CustomIDCardScanActivity.this)
                            .setMessage("正面扫描完成，请继续扫描身份证反面")
                            .setPositiveButton("确定", (dialog1, which) -> {
                                isFrontSide = false;
                                updateCardSide();
                            })
                            .setCancelable(false).setCanceledOnTouchOutside(false)
                            .create();
                    dialog.show();
                    break;
                // Confirming restarts the scan for whatever side isFrontSide now shows; after an
                // upload failure, that is the front.
                case MSG_SCAN_FAIL:
                    DialogUtils.dismissLoading();
                    DialogUtils.dismiss(dialog);
                    Bundle data = msg.getData();
                    String content = null;
                    if (data != null) {
                        content = data.getString("content");
                    }
                    if (TextUtils.isEmpty(content)) {
                        content = "扫描失败，请重试";
                    }
                    dialog = new DialogBuilder(CustomIDCardScanActivity.this)
                            .setMessage(content).setPositiveButton("确定", (dialog1, which) -> {
                                // 重新开始
                                updateCardSide();
                            })
                            .setOnKeyListener((dialog, keyCode, event) -> {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                    exitWithAnimation();
                                    return true;
                                }
                                return false;
                            }).setCanceledOnTouchOutside(false).setCancelable(false)
                            .create();
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passing zero animations removes the closing transition.
     */
    public void exitWithAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Returns the default when the intent has no extras bundle at all.
     */
    private int getIntExtraOrDefault(String key, int dft) {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getInt(key, dft);
        } else {
            return dft;
        }
    }

    private void showToast(final String msg) {
        // Shows the toast directly on the main thread; from any other thread it posts to the SDK's
        // main handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            DialogUtils.showToast(FqlPaySDK.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            FqlPaySDK.getMainHandler().post(() -> DialogUtils.showToast(FqlPaySDK.getContext(), msg, Toast.LENGTH_SHORT));
        }
    }

}
