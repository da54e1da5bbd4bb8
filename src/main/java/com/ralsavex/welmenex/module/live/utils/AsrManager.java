package com.ralsavex.welmenex.module.live.utils;

import com.welmenex.androidapp.utils.TimeFormatUtils;
import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.ralsavex.welmenex.module.live.config.SdkManager;

import com.annimon.stream.Optional;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action2;

/**
 * 实时语音识别管理，封装NativeNui的初始化、启动、停止与释放。
 * 初始化在后台线程进行，初始化结果回调到主线程。
 */

public final class AsrManager implements INativeNuiCallback {
    /**
     * 16 kHz mono 16-bit PCM, matching the AudioRecord built in initEngine.
     */
    private static final int SAMPLE_RATE = 16000;
    private final boolean enabled;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler handler;
    private HandlerThread handlerThread;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final NativeNui nativeNui;
    private AudioRecord audioRecord;
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Buffer size in bytes passed to AudioRecord.
     */
    private static final int BUFFER_SIZE = 2560;
    private Action2<Boolean, String> recognitionCallback;

    @Nullable
    private File getCacheWorkspaceFile() {
        // Path is timestamped per call, so debug_path is set only if that directory already
        // exists.
        return FileHelper.toFile(SdkManager.INSTANCE.getApplication().getCacheDir().getAbsolutePath()
                + "/asr"
                + "/" + TimeFormatUtils.formatNow());
    }

    private String buildInitParams() {
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("enable_intermediate_result", true);
        paramsObject.put("enable_punctuation_prediction", true);
        paramsObject.put("enable_inverse_text_normalization", true);
        JSONObject configObj = new JSONObject();
        configObj.put("nls_config", paramsObject);
        configObj.put("service_type", 4);
        // Any serialisation failure yields an empty string handed to the engine.
        try {
            return configObj.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private String buildConfigJson(final String token, final String workspace) {
        JSONObject object = new JSONObject();
        object.put("app_key", APP_KEY);
        object.put("token", token);
        object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com/ws/v1");
        object.put("device_id", SdkManager.INSTANCE.getConfig().getDeviceId());
        object.put("workspace", workspace);
        object.put("service_mode", "1");
        File cacheDir = getCacheWorkspaceFile();
        if (cacheDir != null && cacheDir.isDirectory()) {
            object.put("debug_path", cacheDir.getAbsolutePath());
        }
        try {
            return object.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Holder idiom: the instance is created lazily and thread-safely on first getInstance.
     */
    private static class AsrManagerHolder {
        private static final AsrManager INSTANCE = new AsrManager();
    }

    public static AsrManager getInstance() {
        return AsrManagerHolder.INSTANCE;
    }

    private AsrManager() {
        enabled = true;
        nativeNui = new NativeNui();
    }

    private void initEngine(Action2<Boolean, String> callback, String token) {
        // 拷贝assets数据到本地，并获取模型路径
        int ret = -1;
        // Model assets must be on local storage before the engine can load them.
        if (!CommonUtils.copyAssetsData(SdkManager.INSTANCE.getApplication())) {
            notifyCallback(callback, false, "初始化失败，拷贝AssetsData失败");
            return;
        }
        String rootPath = CommonUtils.getModelPath(SdkManager.INSTANCE.getApplication());
        // A new AudioRecord is made on every init; the engine drives it through
        // onNuiAudioStateChanged.
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = new AudioRecord(AudioSource.DEFAULT, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        String config = this.buildConfigJson(token, rootPath);
        // Zero means success; any other code marks the engine uninitialized.
        ret = nativeNui.initialize(this, config, Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // Parameters are applied even when initialize failed.
        nativeNui.setParams(buildInitParams());
        initialized.set(ret == 0);
        if (initialized.get()) {
            notifyCallback(callback, true, "初始化成功");
        } else {
            notifyCallback(callback, false, "初始化失败，状态码: " + ret);
        }
    }

    private void notifyCallback(final Action2<Boolean, String> callback, final boolean state, final String msg) {
        // Results are always delivered on the main thread; a null callback is skipped.
        if (callback != null) mainHandler.post(() -> callback.call(state, msg));
    }


    @SuppressLint("MissingPermission")
    public synchronized void initialize(final String token, final Action2<Boolean, String> callback) {
        // A repeated call reports success without re-initializing.
        if (initialized.get()) {
            notifyCallback(callback, true, "已初始化，请勿重复初始化");
            return;
        }
        if (TextUtils.isEmpty(token)) {
            notifyCallback(callback, false, "初始化失败，Token 为空");
            return;
        }
        if (!PermissionChecker.INSTANCE.hasRecordPermission()) {
            notifyCallback(callback, false, "初始化失败，未获取录音权限");
            return;
        }
        // The worker thread is recreated after release has quit it.
        if (handlerThread == null || !handlerThread.isAlive()) {
            handlerThread = new HandlerThread("AsrManager");
            handlerThread.start();
        }
        // After release sets handler to null, a fresh handler is bound to the current thread.
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        // Initialization runs on the worker thread, so initialized stays false until it finishes.
        handler.post(() -> initEngine(callback, token));
    }

    public synchronized void release() {
        if (handler != null) {
            // Drops any pending initEngine that has not run yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        // Runs before nativeNui.release while initialized is still true, so the dialog is really
        // stopped.
        stopRecognition();
        try {
            int ret = nativeNui.release();
            LiveLogger.INSTANCE.d("", "SDK-释放语音识别结束，状态码: " + ret);
        } catch (Throwable throwable) {
            LiveLogger.INSTANCE.e("", "SDK-释放语音识别失败，" + throwable.getLocalizedMessage());
        } finally {
            // Reset even if release throws, so initialize can run again.
            initialized.set(false);
        }
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        // Audio events before initEngine created the recorder are ignored.
        if (audioRecord == null) return;
        if (state == Constants.AudioState.STATE_OPEN) {
            audioRecord.startRecording();
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            audioRecord.release();
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            audioRecord.stop();
        }
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, final int arg2,
                                   KwsResult kwsResult, AsrResult asrResult) {
        if (event == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE) {
            LiveLogger.INSTANCE.d("", "SDK-语音识别引擎终止");
        } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT || event == Constants.NuiEvent.EVENT_SENTENCE_END) {
            // Partial results pass false, sentence ends pass true.
            boolean end = event == Constants.NuiEvent.EVENT_SENTENCE_END;
            // Yields null when any level of payload.result is missing.
            String result = Optional.ofNullable(asrResult)
                    .map(r -> AsrResultParser.parse(r.asrResult))
                    .filter(obj -> obj.containsKey("payload"))
                    .map(obj -> obj.getJSONObject("payload"))
                    .filter(payload -> payload.containsKey("result"))
                    .map(payload -> payload.getString("result"))
                    .orElse(null);
            // Runs on the engine's callback thread, not the main thread.
            if (recognitionCallback != null) recognitionCallback.call(end, result);
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            int code = -1;
            if (asrResult != null) {
                code = asrResult.resultCode;
            }
            ToastUtils.showShortToast("语音识别异常: " + (asrResult == null ? "未知状态码" : code));
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        if (audioRecord == null) return -1;
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            LiveLogger.INSTANCE.e("", "SDK-语音识别引擎未初始化");
            return -1;
        }
        // Returns bytes read or a negative AudioRecord error code.
        return audioRecord.read(buffer, 0, len);
    }

    public synchronized void startRecognition(final Action2<Boolean, String> recordCallback) {
        // The callback is stored even when the engine is not ready.
        this.recognitionCallback = recordCallback;
        if (!initialized.get()) {
            LiveLogger.INSTANCE.e("", "SDK-语音识别启动失败，引擎未初始化");
            return;
        }
        //调用开始实时转写
        try {
            // TYPE_P2T with empty dialog params.
            int ret = nativeNui.startDialog(Constants.VadMode.TYPE_P2T, new JSONObject().toString());
            LiveLogger.INSTANCE.d("", "SDK-启动语音识别结束，状态码: " + ret);
        } catch (Throwable e) {
            LiveLogger.INSTANCE.e("", "SDK-语音识别启动失败，运行时异常");
        }
    }

    public synchronized void stopRecognition() {
        if (!initialized.get()) {
            LiveLogger.INSTANCE.d("", "SDK-停止语音识别成功，未初始化");
            return;
        }
        //调用停止实时转写
        try {
            int ret = nativeNui.stopDialog();
            LiveLogger.INSTANCE.d("", "SDK-停止语音识别结束，状态码: " + ret);
        } catch (Throwable throwable) {
            LiveLogger.INSTANCE.e("", throwable);
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float val) {

    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {

    }
}
