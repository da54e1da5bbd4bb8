/*
 * A chat input panel for a live room that takes text, either typed or produced by speech
 * recognition, and hands the trimmed result to a TextSendListener. show() fades in the voice
 * area's children and fetches a voice token on an io thread. On the next pass of the input's
 * message queue it makes the panel visible and raises the soft keyboard. Keyboard events from
 * GlobalLayoutWatcher then size the voice area to the keyboard and close the panel when the
 * keyboard hides outside voice mode. Holding the microphone icon runs recognition once a token and
 * the microphone permission are present, muting through the optional controller while it runs;
 * finished phrases and quick-word taps are appended to the input.
 */
package com.welmenex.androidapp.module.live.view;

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

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.live.bean.LiveVoiceTokenResult;
import com.welmenex.androidapp.databinding.ViewLiveSendMessageBinding;
import com.welmenex.androidapp.module.live.im.TextMsgInputDialogAdapter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.ralsavex.welmenex.module.live.utils.CollectionUtils;
import com.ralsavex.welmenex.module.live.utils.GlobalLayoutWatcher;
import com.ralsavex.welmenex.module.live.utils.PermissionChecker;
import com.welmenex.androidapp.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.utils.AsrManager;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import pl.droidsonroids.gif.GifDrawable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final public class LiveSendMessageView extends FrameLayout implements GlobalLayoutWatcher.KeyboardListener{
    /**
     * Enforced in afterTextChanged: pasting 60 characters keeps only the first 50. The toast shown
     * on truncation writes the same number as a literal, so both must change together.
     */
    private static final int MAX_INPUT_LENGTH = 50;
    private final ViewLiveSendMessageBinding binding;
    private final TextMsgInputDialogAdapter quickWordsAdapter;
    private GlobalLayoutWatcher keyboardHelper;
    /**
     * True while the user has switched to voice input; while it is true, a hidden keyboard does
     * not close the panel.
     */
    private boolean voiceMode;
    @Nullable
    private rx.functions.Action1<Boolean> muteController;
    /**
     * Filled asynchronously by requestVoiceToken; until it arrives, startVoiceInput refuses with a
     * toast.
     */
    private String voiceToken;
    private TextSendListener textSendListener;

    public LiveSendMessageView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSendMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSendMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Inflates the layout attached to this view and wires a horizontal quick-word list whose taps
     * append the word to the input.
     */
    public LiveSendMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = ViewLiveSendMessageBinding.inflate(LayoutInflater.from(context),this, true);
        quickWordsAdapter = new TextMsgInputDialogAdapter(this::onQuickWordClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.quickWordList.setLayoutManager(layoutManager);
        binding.quickWordList.setAdapter(quickWordsAdapter);
        bindListeners();
    }

    public void show() {
        // Returning early when already visible also skips a second token request.
        if(getVisibility() == VISIBLE) return;
        setChildrenAlpha(0);
        // 延迟恢复子控件透明度
        binding.voiceArea.postDelayed(this::restoreChildrenAlpha, 300);
        requestVoiceToken();
        // Visibility is set inside showAndFocusInput, posted here, so the panel appears only after
        // the input view has run its queued work.
        binding.inputEdit.post(this::showAndFocusInput);
    }

    @Override
    public void onKeyboardShown(int height) {
        // A keyboard appearing means typing, so voice mode is dropped and the voice area takes the
        // keyboard height, 0.5 dp less; a height of zero or less leaves the layout unchanged.
        setVoiceMode(false);
        ViewGroup.LayoutParams layoutParams = binding.voiceArea.getLayoutParams();
        if(layoutParams != null && height > 0) {
            layoutParams.height = height - DensityUtils.dpToPx(0.5F);
            binding.voiceArea.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onKeyboardHidden(int height) {
        // In voice mode the keyboard was hidden on purpose by the toggle, so the panel stays open.
        if(!voiceMode) {
            hide();
        }
    }

    public void hide() {
        // Voice mode is reset as well, so the next show() starts with the typing icon.
        setVisibility(GONE);
        setVoiceMode(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // GlobalLayoutWatcher needs an Activity. With any other context no keyboard events
        // arrive, and the panel never closes itself when the keyboard hides.
        if(getContext() instanceof Activity) {
            keyboardHelper = new GlobalLayoutWatcher((Activity) getContext());
            keyboardHelper.setListener(this);
        } else {
            keyboardHelper = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null when the context was not an Activity, so there is nothing to release.
        if(keyboardHelper != null) {
            keyboardHelper.release();
        }
        // Stops recognition and unmutes, so detaching in the middle of a press does not leave the
        // microphone running or the room muted.
        stopVoiceInput();
        KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.inputEdit);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // A tap on the root that no child consumes counts as tapping outside: keyboard and panel
        // both close.
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.voiceIcon.setOnClickListener(this::onVoiceToggleClick);
        binding.inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside the watcher calls it again with exactly 50 characters, which
                // fails this check, so there is no loop; setText resets the cursor, hence the move
                // to the end.
                if(s != null && s.length() > MAX_INPUT_LENGTH){
                    binding.inputEdit.setText(s.subSequence(0,MAX_INPUT_LENGTH));
                    binding.inputEdit.setSelection(binding.inputEdit.length());
                    ToastUtils.show("最多输入50个字");
                }
            }
        });
        binding.sendButton.setOnClickListener(new DebouncedClickListener(this::onSendClick));
        // The listener returns true, so this icon receives the whole gesture: press starts
        // recognition, release or cancel stops it.
        binding.voiceInputIcon.setOnTouchListener(this::onVoiceTouch);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setQuickWords(List<String> words) {
        // An empty list only hides the view; the adapter keeps its previous words.
        if(CollectionUtils.isEmpty(words)) {
            binding.quickWordList.setVisibility(GONE);
        } else {
            binding.quickWordList.setVisibility(VISIBLE);
            quickWordsAdapter.setData(words);
            quickWordsAdapter.notifyDataSetChanged();
        }
    }

    public void setMuteControl(rx.functions.Action1<Boolean> muteController) {
        this.muteController = muteController;
    }

    public void setOnTextSendListener(TextSendListener onTextSendListener) {
        this.textSendListener = onTextSendListener;
    }

    private void onQuickWordClick(String word) {
        AppLogger.debug("", "点击便捷提示词: {0}", word);
        postAppendText(word);
    }

    private void onRootClick(View v) {
        KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.inputEdit);
        hide();
    }

    private void onVoiceToggleClick(View v) {
        boolean newMode = !voiceMode;
        setVoiceMode(newMode);
        if(newMode) {
            // 语音
            KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.inputEdit);
        } else {
            // 打字
            KeyboardUtils.getInstance().showSoftInputDelayed(getContext(), binding.inputEdit, 0L);
        }
    }

    /**
     * Send reads the input, trims it, forwards it and closes the panel.
     */
    private void onSendClick(View v) {
        Editable editable = binding.inputEdit.getText();
        if(editable == null) return;
        String text = editable.toString().trim();
        // The input is cleared before the empty check, so text of only spaces is wiped and the
        // toast is shown; the panel closes only after a non-empty send.
        binding.inputEdit.setText(null);

        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("不能发空内容！");
            return;
        }
        if(textSendListener != null) {
            textSendListener.onTextSend(text);
        }
        hide();
        KeyboardUtils.getInstance().hideSoftInput(getContext(), binding.inputEdit);
    }

    private boolean onVoiceTouch(View v, MotionEvent event) {
        // Other actions, such as ACTION_MOVE, fall through and are ignored.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startVoiceInput();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopVoiceInput();
                break;
        }
        return true;
    }

    /**
     * Touches only the direct children of the voice area, not the area itself.
     */
    private void setChildrenAlpha(final float alpha) {
        final int childCount = binding.voiceArea.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.voiceArea.getChildAt(i).setAlpha(alpha);
        }
    }
    private void restoreChildrenAlpha() {
        setChildrenAlpha(1);
    }
    /**
     * Asks for the keyboard, shows the panel and focuses the input.
     */
    private void showAndFocusInput() {
        KeyboardUtils.getInstance().showSoftInputDelayed(getContext(), binding.inputEdit, 0L);
        setVisibility(VISIBLE);
        binding.inputEdit.requestFocus();
    }

    private void setVoiceMode(final boolean newMode) {
        voiceMode = newMode;
        if(newMode) {
            binding.voiceIcon.setImageResource(R.mipmap.ic_live_small_voice_on);
        } else {
            binding.voiceIcon.setImageResource(R.mipmap.ic_live_small_voice_off);
        }
    }

    private void requestVoiceToken() {
        // Network errors are only logged, and voiceToken keeps whatever value it had.
        LiveApiMgr.INSTANCE.getApiService().fetchVoiceToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVoiceTokenResult, e -> AppLogger.error("", "获取语音Token异常: {0}", e));
    }

    private void onVoiceTokenResult(LiveHttpResultV2<LiveVoiceTokenResult> result) {
        // A null result, null data or a non-success flag is logged and the earlier token stays in
        // place.
        if(result == null || result.getData() == null || !result.isSuccess()) {
            AppLogger.error("", "获取语音Token失败: {0}", result);
            return;
        }
        voiceToken = result.getData().token;
        AppLogger.info("", "获取语音Token成功: {0}", voiceToken);
    }


    /**
     * Three gates, in order: a token, the microphone permission, then the recognizer's own
     * initialization.
     */
    private void startVoiceInput() {
        if(TextUtils.isEmpty(voiceToken)) {
            ToastUtils.show("初始化语音失败，凭证无效");
            return;
        }
        if(!PermissionChecker.instance.hasPermission()) {
            // select yields the context only when it is an Activity; otherwise the request cannot
            // be made.
            Activity activity = Optional.ofNullable(getContext()).select(Activity.class).orElse(null);
            if(activity == null) {
                ToastUtils.show("初始化语音失败，权限状态未知");
                return;
            }
            // Even when the permission is granted here, recognition does not start on this press;
            // the user has to press again.
            PermissionChecker.instance.requestPermission(activity, "麦克风权限使用说明", "用于语音输入聊天信息", android.Manifest.permission.RECORD_AUDIO, granted -> {
                if(!granted) {
                    ToastUtils.show("请开启麦克风权限");
                }
                return Unit.INSTANCE;
            });
            return;
        }
        // Failure to load the animated icon is only logged and recognition still proceeds.
        try{
            final GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.ic_live_voice_on);
            gifDrawable.F(0);
            binding.voiceInputIcon.setImageDrawable(gifDrawable);
        }catch (IOException e) {
            AppLogger.debug("", "设置语音动图失败: {0}", e);
        }
        // The outcome arrives in onVoiceInitResult, which starts recognition on success.
        AsrManager.getInstance().initialize(voiceToken,this::onVoiceInitResult);
    }

    private void onVoiceInitResult(Boolean isSuccess, String msg) {
        AppLogger.debug("", "初始化语音: {0} {1}", isSuccess ? "成功" : "失败", msg);
        // On failure the recognizer's message is shown as given.
        if(!isSuccess) {
            ToastUtils.show(msg);
        } else {
            // 开始识别前通知静音
            Optional.ofNullable(muteController).ifPresent(cb -> cb.call(true));
            AsrManager.getInstance().startRecognition(this::onRecognitionResult);
        }
    }

    /**
     * Partial results are only logged; only a finished phrase is appended.
     */
    private void onRecognitionResult(Boolean isFinish, String content) {
        AppLogger.debug("", "语音识别[{0}]: {1}", isFinish ? "完成" : "未完成", content);
        if (isFinish) {
            postAppendText(content);
        }
    }

    private void stopVoiceInput() {
        // Runs on every release or cancel, even when start was refused, so the mute controller can
        // get false without a preceding true.
        binding.voiceInputIcon.setImageResource(R.mipmap.ic_live_voice_off);
        AsrManager.getInstance().stopRecognition();
        // 取消静音
        Optional.ofNullable(muteController).ifPresent(cb-> cb.call(false));
    }

    private void postAppendText(final String text) {
        // Empty results are dropped. The append is posted to the input, so it runs on the main
        // thread. Text always goes at the end regardless of the cursor, and the 50-character cap
        // still applies.
        if(TextUtils.isEmpty(text)) return;
        binding.inputEdit.post(() -> appendText(text));
    }
    private void appendText(String text) {
        binding.inputEdit.append(text);
    }

    /**
     * Receives the trimmed, non-empty text from a send tap.
     */
    public interface TextSendListener {
        void onTextSend(@NonNull String text);
    }
}
