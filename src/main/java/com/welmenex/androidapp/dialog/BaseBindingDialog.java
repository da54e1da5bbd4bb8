/*
 * A base dialog that inflates a data-binding layout in its constructor, then sets up its window in
 * onCreate from subclass hooks for the layout, gravity, animation, size and cancelability.
 * onCreate runs a fixed sequence: status bar mode, content view, screen metrics, gravity,
 * animation, size, and finally initViews. The dialog registers itself as the platform show, cancel
 * and dismiss listener. It reports each event to DialogMgr when the owner context is an Activity,
 * then forwards the event to any listener a caller has set. show and dismiss skip redundant calls
 * and log platform exceptions rather than throwing them.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.ralsavex.welmenex.module.core.utils.DialogMgr;
import com.ralsavex.welmenex.module.logger.AppLogger;

import kotlin.Deprecated;

/**
 * @deprecated 使用 com.ralsavex.welmenex.module.widget.base.HblBaseDialog 替代
 */
@Deprecated(message = "使用 com.ralsavex.welmenex.module.widget.base.HblBaseDialog 替代")
public abstract class BaseBindingDialog<T extends ViewBinding> extends Dialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Set in the constructor, so subclasses can use it from their own constructors and from
     * initViews. The unchecked cast assumes the layout from getLayoutId produces a binding of type
     * T.
     */
    protected T binding;

    /**
     * Both screen fields are filled in onCreate and stay 0 before that. A MATCH_PARENT size
     * applied earlier therefore resolves to 0.
     */
    private int screenWidth;

    private int screenHeight;

    /**
     * The context passed in is kept so the instanceof Activity checks test it rather than the
     * context the Dialog itself holds.
     */
    private final Context ownerContext;

    public BaseBindingDialog(Context context) {
        this(context, R.style.BaseDialog);
    }

    /**
     * Starts from the shouldCancel defaults, then overrides both cancel flags with the argument.
     * The listener goes into the forwarding field, not to the platform.
     */
    public BaseBindingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        this(context, R.style.BaseDialog);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setOnCancelListener(cancelListener);
    }

    /**
     * getLayoutId and shouldCancel are called here, before any subclass constructor body runs, so
     * their overrides must not read subclass fields. Passing this to the three setters hands the
     * dialog itself to the platform; any other listener lands in the forwarding fields.
     */
    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ownerContext = context;
        setOnShowListener(this);
        setOnCancelListener(this);
        setOnDismissListener(this);
        setCancelable(shouldCancel());
        setCanceledOnTouchOutside(shouldCancel());
        binding = (T) DataBindingUtil.<ViewDataBinding>inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
    }

    /**
     * Maps a requested size to pixels or WRAP_CONTENT. Values of 0 or more pass through unchanged,
     * WRAP_CONTENT stays as it is, MATCH_PARENT becomes the screen width or height, and any other
     * negative becomes WRAP_CONTENT. With screenWidth 1080, a MATCH_PARENT width gives 1080 and -5
     * gives WRAP_CONTENT.
     */
    private int resolveSize(int baseX, boolean isWidth) {
        if (baseX < 0 && baseX != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (baseX == ViewGroup.LayoutParams.MATCH_PARENT) {
                return isWidth ? screenWidth : screenHeight;
            }
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return baseX;
    }

    @Nullable
    private android.view.WindowManager.LayoutParams getWindowParams() {
        if (getWindow() == null) {
            return null;
        }
        return getWindow().getAttributes();
    }

    /**
     * -1 means no window animation; a subclass can return it from getAnimStyle to opt out.
     */
    private void setWindowAnim(@StyleRes int animaStyleId) {
        if (animaStyleId == -1) {
            return;
        }
        if (getWindow() != null) {
            getWindow().setWindowAnimations(animaStyleId);
        }
    }

    protected int getAnimStyle() {
        return R.style.anima_dialog;
    }

    protected abstract int getDefaultGravity();

    protected int getDefaultHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected abstract int getLayoutId();

    /**
     * Falls back to CENTER when the window has no attributes.
     */
    public final int getWindowGravity() {
        if (getWindowParams() == null) {
            return Gravity.CENTER;
        }
        return getWindowParams().gravity;
    }

    /**
     * After applySize the stored height is a resolved pixel size or WRAP_CONTENT rather than
     * MATCH_PARENT.
     */
    public final int getWindowHeight() {
        android.view.WindowManager.LayoutParams params = getWindowParams();
        return params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
    }

    protected final int getScreenHeight() {
        return this.screenHeight;
    }

    protected final int getScreenWidth() {
        return this.screenWidth;
    }

    public final int getWindowWidth() {
        android.view.WindowManager.LayoutParams params = getWindowParams();
        return params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width;
    }

    /**
     * Sets only the hide-navigation layout flag, replacing any system UI visibility flags set on
     * the decor view before.
     */
    protected final void hideSystemUi() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    protected abstract void initViews();

    /**
     * 设置窗口宽高
     */
    protected void applySize(int width, int height) {
        // The resolved values are written into the window's current attributes and set back, which
        // is what applies the new size to the window.
        width = resolveSize(width, true);
        height = resolveSize(height, false);
        android.view.WindowManager.LayoutParams attr = getWindowParams();
        if (attr == null) {
            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(width, height);
            attr = lp;
        } else {
            attr.width = width;
            attr.height = height;
        }
        if (getWindow() != null) {
            getWindow().setAttributes(attr);
        }
    }

    @Override
    public void dismiss() {
        // Returns early when the dialog is not showing. Exceptions from the platform dismiss are
        // logged and swallowed.
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLogger.logException("", e);
        }
    }

    @CallSuper
    @Override
    public void onCancel(DialogInterface dialog) {
        // The platform Dialog dismisses after a cancel, so DialogMgr can receive markClosed from
        // both onCancel and onDismiss.
        if (ownerContext instanceof Activity) {
            DialogMgr.markClosed((Activity) ownerContext, this);
        }
        // Forwards with this as the source, while onShow and onDismiss pass on the dialog argument
        // they received.
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Screen metrics must be read before applySize, because resolveSize and subclass size
        // hooks such as getScreenWidth depend on them. initViews runs last, after the window is
        // configured. The method is final, so subclasses customize the dialog only through the
        // hooks.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(getWindow(), false);
        setContentView(binding.getRoot());
        this.screenWidth = ScreenUtils.getScreenWidth();
        this.screenHeight = ScreenUtils.getScreenHeight();
        setWindowGravity(getDefaultGravity());
        setWindowAnim(getAnimStyle());
        applySize(getDefaultWidth(), getDefaultHeight());
        initViews();
    }

    @CallSuper
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (ownerContext instanceof Activity) {
            DialogMgr.markClosed((Activity) ownerContext, this);
        }
        DialogInterface.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @CallSuper
    @Override
    public void onShow(DialogInterface dialog) {
        if (ownerContext instanceof Activity) {
            DialogMgr.markShowing((Activity) ownerContext, this);
        }
        DialogInterface.OnShowListener showListener = this.showListener;
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    public final void setWindowGravity(int gravity) {
        if (getWindow() != null) {
            getWindow().setGravity(gravity);
        }
    }

    /**
     * Compares the requested value with the stored one. A MATCH_PARENT request usually differs
     * from the resolved height and is applied again. The current width is re-sent unchanged.
     */
    public final void setHeight(int height) {
        if (getWindowHeight() == height) {
            return;
        }
        applySize(getWindowWidth(), height);
    }

    protected boolean shouldCancel() {
        return true;
    }

    private OnCancelListener cancelListener;

    /**
     * Only the dialog itself reaches the platform. Any other listener, including null, replaces
     * the forwarded one, so callers cannot remove the DialogMgr bookkeeping.
     */
    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        if (listener == this) {
            super.setOnCancelListener(listener);
        } else {
            this.cancelListener = listener;
        }
    }

    private OnDismissListener dismissListener;

    @Override
    public final void setOnDismissListener(OnDismissListener listener) {
        if (listener == this) {
            super.setOnDismissListener(this);
        } else {
            this.dismissListener = listener;
        }
    }

    private OnShowListener showListener;

    @Override
    public final void setOnShowListener(@Nullable final OnShowListener listener) {
        if (listener == this) {
            super.setOnShowListener(listener);
        } else {
            this.showListener = listener;
        }
    }

    @Override
    public void show() {
        // Ignores the call while the dialog is already showing, so onShow does not fire again.
        // Exceptions from the platform show are logged and swallowed.
        if (isShowing()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            AppLogger.logException("", e);
        }
    }

    public final void setWidth(int width) {
        if (getWindowWidth() == width) {
            return;
        }
        applySize(width, getWindowHeight());
    }
}
