/*
 * Provides the chat input panel: a text field capped at 50 characters, a horizontal row of quick
 * words that append to the field, hold-to-talk voice input that appends recognized text, and a
 * throttled send button that passes the trimmed text to a listener. show() fades in the voice area
 * children after 300 ms, fetches a voice token and focuses the field after 100 ms, while hide()
 * makes the panel GONE and leaves voice mode. A keyboard watcher created on attach hides the panel
 * when the keyboard closes outside voice mode and sizes the voice area to the keyboard height.
 * Pressing the voice button checks the token and the microphone permission, then initializes
 * recognition; if the finger is still down when that finishes, muteControl gets true and
 * recognition starts, and on release recognition stops and muteControl gets false.
 */
package com.ralsavex.welmenex.module.live.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveVoiceTokenResult;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveSendMessageBinding;
import com.ralsavex.welmenex.module.live.im.TextMsgInputDialogAdapter;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.utils.LiveLogger;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.ralsavex.welmenex.module.live.utils.PermissionChecker;
import com.ralsavex.welmenex.module.live.utils.GlobalLayoutWatcher;
import com.ralsavex.welmenex.module.live.utils.AsrManager;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;

import com.annimon.stream.Optional;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import pl.droidsonroids.gif.GifDrawable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 聊天写消息的输入视图
 */
public final class LiveSendMessageView extends FrameLayout implements GlobalLayoutWatcher.KeyboardListener {
    /**
     * Enforced by truncation in afterTextChanged; the toast text there also says 50, so change
     * both together.
     */
    private final static int MAX_INPUT_LENGTH = 50;

    /**
     * 文字消息发送监听。
     */
    public interface OnTextSendListener {
        /**
         * 文字消息发送监听。
         *
         * @param content 输入的文字内容。
         */
        void onSend(@NonNull String content);
    }

    private final TextMsgInputDialogAdapter quickWordsAdapter;
    private final HblLiveViewLiveSendMessageBinding binding;
    private GlobalLayoutWatcher keyboardHelper;
    /**
     * Gets true when recognition starts and false whenever voice input stops; may be null, and
     * every call site checks for that.
     */
    private Action1<Boolean> muteControl;
    private OnTextSendListener textSendListener;
    /**
     * While true, a hidden keyboard does not close the panel, because the voice area stands in
     * place of the keyboard.
     */
    private boolean voiceMode;
    /**
     * Null until a token request succeeds; a failed request leaves the previous value in place,
     * and startVoiceInput refuses to run while it is empty.
     */
    private String token;
    /**
     * Tracks whether the voice button is still pressed, so an initialization result that arrives
     * after release does not start recognition.
     */
    private volatile boolean voiceHeld;

    public LiveSendMessageView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSendMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSendMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LiveSendMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = HblLiveViewLiveSendMessageBinding.inflate(LayoutInflater.from(context), this, true);
        // Quick-word taps go through postAppendText, so empty words are dropped and the append is
        // deferred like voice results.
        quickWordsAdapter = new TextMsgInputDialogAdapter(text -> postAppendText(text));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvQuickWord.setLayoutManager(layoutManager);
        binding.rvQuickWord.setAdapter(quickWordsAdapter);
        initListeners();
    }

    private void onVoiceRecognized(Boolean finished, String content) {
        LiveLogger.INSTANCE.d("", "语音识别[{0}]: {1}", finished ? "完成" : "未完成", content);
        // Only final results are appended; partial results are logged and discarded.
        if (finished) {
            postAppendText(content);
        }
    }

    private void onVoiceInitialized(Boolean ok, String msg) {
        LiveLogger.INSTANCE.d("", "初始化语音: {0} {1}", ok ? "成功" : "失败", msg);
        // On failure the message is shown and muteControl is not touched.
        if (!ok) {
            ToastUtils.showShortToast(msg);
            return;
        }
        // stopVoiceInput clears voiceHeld on release, so a slow initialization here does not start
        // recognition after the finger is lifted.
        if (!voiceHeld) {
            return;
        }
        Optional.ofNullable(muteControl).ifPresent(c -> c.call(true));
        AsrManager.getInstance().startRecognition((finished, content)
                -> onVoiceRecognized(finished, content));
    }

    private void startVoiceInput() {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast("初始化语音失败，凭证无效");
            return;
        }
        PermissionChecker permissionChecker = PermissionChecker.instance;
        // Without permission the request is made and the method returns; even when access is
        // granted, voice input starts only on the next press, because the callback only reacts to
        // a denial.
        if (!permissionChecker.hasPermission()) {
            // select(Activity.class) is empty when the context is not an Activity, and that case
            // ends with a toast.
            Activity activity = Optional.ofNullable(getContext())
                    .select(Activity.class).orElse(null);
            if (activity == null) {
                ToastUtils.showShortToast("初始化语音失败，权限状态未知");
                return;
            }
            permissionChecker.requestPermission(activity, "麦克风权限使用说明",
                    "用于语音输入聊天信息", "android.permission.RECORD_AUDIO",
                    status -> {
                        if (!status) {
                            ToastUtils.showShortToast("请开启麦克风权限");
                        }
                        return Unit.INSTANCE;
                    });
            return;
        }
        // A failure to load the animated icon is only logged, and initialization still proceeds.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.hbl_live_ic_live_voice_on);
            gifDrawable.F(0);
            binding.ivVoiceInput.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            LiveLogger.INSTANCE.d("", "设置语音动图失败: {0}", e);
        }
        // The result arrives through onVoiceInitialized, which decides whether recognition
        // actually starts.
        AsrManager.getInstance().initialize(token, (ok, msg)
                -> onVoiceInitialized(ok, msg));
    }

    private void stopVoiceInput() {
        // Cleared first so that a pending initialization callback sees the release.
        voiceHeld = false;
        binding.ivVoiceInput.setImageResource(R.mipmap.hbl_live_ic_live_voice_off);
        AsrManager.getInstance().stopRecognition();
        // Called even if recognition never started, for example on detach, so muteControl may get
        // false without an earlier true.
        Optional.ofNullable(muteControl).ifPresent(c -> c.call(false));
    }

    /**
     * 设置 children 的透明度。
     *
     * @param alpha 透明度。
     */
    private void setChildrenAlpha(final float alpha) {
        for (int i = 0, size = binding.vVoiceArea.getChildCount(); i < size; i++) {
            binding.vVoiceArea.getChildAt(i).setAlpha(alpha);
        }
    }

    private void setVoiceMode(final boolean voice) {
        voiceMode = voice;
        if (voice) {
            binding.ivVoice.setImageResource(R.mipmap.hbl_live_ic_small_voice_on);
        } else {
            binding.ivVoice.setImageResource(R.mipmap.hbl_live_ic_small_voice_off);
        }
    }

    /**
     * 在后续的消息循环中追加文字内容。
     *
     * @param text 文字内容。
     */
    private void postAppendText(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Appending can push the text past the cap; afterTextChanged then truncates it, for
        // example 48 existing characters plus 5 recognized ones give 53, which is cut back to 50.
        binding.edtInput.post(() -> appendText(text));
    }

    private void requestVoiceToken() {
        // The request runs on the io scheduler and is handled on the main thread; errors are only
        // logged, so token keeps its old value.
        LiveApiMgr.INSTANCE.getApiService()
                .fetchVoiceToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleVoiceTokenResult(result),
                        error -> LiveLogger.INSTANCE.e("",
                                "获取语音Token异常: {0}", error));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.ivVoice.setOnClickListener(this::onVoiceToggleClick);
        binding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText below triggers this method again, but the new length is at most 50,
                // so the truncation does not repeat.
                if (s != null && s.length() > MAX_INPUT_LENGTH) {
                    binding.edtInput.setText(s.subSequence(0, MAX_INPUT_LENGTH));
                    // setText moves the cursor, so it is placed back at the end of the cut text.
                    binding.edtInput.setSelection(binding.edtInput.length());
                    ToastUtils.showShortToast("最多输入50个字");
                }
            }
        });
        binding.tvSend.setOnClickListener(new ThrottledClickListener(this::onSendClick));
        binding.ivVoiceInput.setOnTouchListener(this::onVoiceTouch);
    }

    private void appendText(String text) {
        binding.edtInput.append(text);
    }

    private void handleVoiceTokenResult(LiveHttpResultV2 result) {
        // Any failure returns before the assignment, leaving token unchanged.
        if (result == null || result.getData() == null || !result.isSuccess()) {
            LiveLogger.INSTANCE.e("", "获取语音Token失败: {0}", result);
            return;
        }
        // The cast assumes the response data is a LiveVoiceTokenResult.
        token = ((LiveVoiceTokenResult) result.getData()).token;
        LiveLogger.INSTANCE.i("", "获取语音Token成功: {0}", token);
    }

    @SensorsDataInstrumented
    private void onRootClick(final View view) {
        KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.edtInput);
        hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVoiceToggleClick(final View view) {
        // Entering voice mode hides the keyboard, and leaving it shows the keyboard again;
        // onKeyboardShown also turns voice mode off.
        boolean toVoice = !voiceMode;
        setVoiceMode(toVoice);
        if (toVoice) {
            KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.edtInput);
        } else {
            KeyboardUtils.getInstance().showSoftInputDelayed(getContext(), binding.edtInput, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSendClick(final View view) {
        Editable text = binding.edtInput.getText();
        if (text == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        final String msg = text.toString().trim();
        // The field is cleared before the empty check, so whitespace-only input is wiped along
        // with the toast.
        binding.edtInput.setText(null);
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast("不能发空内容！");
        } else {
            if (null != textSendListener) {
                textSendListener.onSend(msg);
            }
            hide();
            KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.edtInput);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onVoiceTouch(final View ignored, final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // voiceHeld is set before startVoiceInput, so it is already true when
                // initialization reports back; if startVoiceInput returns early, it stays true
                // until release.
                voiceHeld = true;
                startVoiceInput();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopVoiceInput();
                break;
            default:
        }
        // Returning true consumes the DOWN event, which the view needs in order to receive the
        // matching UP or CANCEL.
        return true;
    }

    private void showChildren() {
        setChildrenAlpha(1f);
    }

    private void showAndFocusInput() {
        KeyboardUtils.getInstance().showSoftInputDelayed(getContext(), binding.edtInput, 0);
        setVisibility(View.VISIBLE);
        binding.edtInput.requestFocus();
    }

    public void show() {
        // A second call while visible is ignored, so no extra token request or focus change
        // happens.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        // The children start transparent and become opaque after 300 ms, while the field is
        // focused at 100 ms; a new token is requested on each show.
        setChildrenAlpha(0F);
        binding.vVoiceArea.postDelayed(this::showChildren, 300);
        requestVoiceToken();
        binding.edtInput.postDelayed(this::showAndFocusInput, 100);
    }

    @Override
    public void onKeyboardHidden(final int height) {
        // A keyboard closed on purpose by switching to voice mode must keep the panel open.
        if (!voiceMode) { // 非语音模式下隐藏输入框
            hide();
        }
    }

    @Override
    public void onKeyboardShown(final int height) {
        setVoiceMode(false);
        ViewGroup.LayoutParams lp = binding.vVoiceArea.getLayoutParams();
        // A non-positive height leaves the layout unchanged; otherwise the voice area takes the
        // keyboard height minus 0.5 dp in pixels, for example 800 px minus that amount.
        if (lp != null && height > 0) {
            lp.height = height - DensityUtils.dp2px(0.5F);
            binding.vVoiceArea.setLayoutParams(lp);
        }
    }

    public void hide() {
        // Hiding neither stops voice input nor closes the keyboard; callers such as onRootClick
        // and onSendClick close the keyboard themselves.
        setVisibility(View.GONE);
        setVoiceMode(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keyboard callbacks exist only for an Activity context; otherwise the panel never
        // auto-hides or resizes its voice area.
        if (getContext() instanceof Activity) {
            keyboardHelper = new GlobalLayoutWatcher((Activity) getContext());
            keyboardHelper.setListener(this);
        } else {
            keyboardHelper = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
        // Stopping on detach releases recognition and gives muteControl false even if no press is
        // in progress.
        stopVoiceInput();
        KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.edtInput);
    }

    public void setMuteControl(Action1<Boolean> muteControl) {
        this.muteControl = muteControl;
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.textSendListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setQuickWords(List<String> list) {
        // An empty or null list only hides the row and keeps the adapter's previous data.
        if (CollectionUtils.isListEmpty(list)) {
            binding.rvQuickWord.setVisibility(GONE);
        } else {
            binding.rvQuickWord.setVisibility(VISIBLE);
            quickWordsAdapter.setData(list);
            quickWordsAdapter.notifyDataSetChanged();
        }
    }
}
