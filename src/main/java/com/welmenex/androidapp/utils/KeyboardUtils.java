/*
 * Soft keyboard utilities. The static pair detects visibility from the decor view's visible frame:
 * addSoftKeyboardListener returns the layout listener it registers, and that same object must be
 * handed to removeSoftKeyboardListener. The instance methods, reached through a lazily created
 * singleton, hide the keyboard through InputMethodManager or show it after a delay.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {
    static KeyboardUtils instance;

    public interface SoftKeyboardListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    private KeyboardUtils() {

    }

    /**
     * The instance is created on the first call, without any locking.
     */
    public static KeyboardUtils getInstance() {
        if (null == instance) {
            instance = new KeyboardUtils();
        }
        return instance;
    }

    /**
     * 添加键盘状态监听
     *
     * @param activity 上下文
     * @param listener 状态变化监听
     * @return 用于监听移除的监听实例
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addSoftKeyboardListener(final Activity activity, final SoftKeyboardListener listener) {
        // Example: decor height 2400 with a visible frame from 80 to 1500 gives viewHeight 1420,
        // decorHeight 2320, keyboard height 900 and a ratio of about 0.61. The state becomes
        // false, so the listener gets (900, true). Events are sent only when the state flips.
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Initial values make the first layout pass with the keyboard hidden report once with
            // visible false. lastHeight is -1, which differs from any computed height, and a state
            // of true differs from lastState false.
            boolean lastState = false;
            int lastHeight = -1;
            Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                r.setEmpty();
                decorView.getWindowVisibleDisplayFrame(r);
                int viewHeight = r.bottom - r.top;
                int decorHeight = decorView.getHeight() - r.top;
                int softKeyboardHeight = decorHeight - viewHeight;
                if (lastHeight != softKeyboardHeight) {
                    double visibleRatio = (double) viewHeight / decorHeight;
                    //当屏幕高度小于原来的百分比
                    boolean state = visibleRatio > 0.8;
                    if (state != lastState) {
                        listener.onSoftKeyBoardChange(softKeyboardHeight, !state);
                        lastState = state;
                    }
                }
                lastHeight = decorHeight;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    /**
     * 移除键盘状态变化监听
     *
     * @param activity ctx
     * @param listener 状态监听
     */
    public static void removeSoftKeyboardListener(final Activity activity, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (null != activity && null != listener) {
            View decorView = activity.getWindow().getDecorView();
            // removeOnGlobalLayoutListener exists from API 16. Older versions only have the
            // differently named removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param mContext Context
     * @param view     目标view
     */
    public void hideSoftInput(Context mContext, EditText view) {
        if (null != mContext && null != view) {
            InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            // Hides using the EditText's window token with flags 0. Null arguments do nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 从Activity隐藏键盘
     *
     * @param activity Activity
     */
    public void hideSoftInputFromActivity(Activity activity) {
        if (activity == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and the activity has a focused view with a
        // window token, using HIDE_NOT_ALWAYS.
        boolean activityActive = inputMethodManager.isActive();
        if (activityActive && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     *
     * @param mContext Context
     * @param view     EditText
     */
    public void showSoftInput(final Context mContext, final EditText view) {
        // Uses a fixed delay of 800 ms.
        showSoftInputDelayed(mContext, view, 800);
    }

    /**
     * 显示键盘
     *
     * @param context  Context
     * @param editText EditText
     * @param delay    延迟时间(ms)
     */
    public void showSoftInputDelayed(final Context context, final EditText editText, long delay) {
        if (null != context && null != editText) {
            // Focus and cursor placement at the end of the text happen right away on the calling
            // thread. The showSoftInput call runs later on the background thread of a new Timer
            // created for each call, and any throwable from it is printed.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            new Timer().schedule(new TimerTask() {
                public void run() {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                    try {
                        imm.showSoftInput(editText, 0);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }, delay);
        }
    }
}
