/*
 * Shows toasts built from app layouts, using the application context. A single shared Toast and
 * its TextView are created lazily by initToast and reused by the short, long and resource methods,
 * which only swap text and duration, so a new message replaces the shared toast's text.
 * showImageToast and showCustomToast build a fresh Toast on each call. Every show goes through
 * showToast, which prints and swallows any throwable. The lower block only forwards to
 * showShortToast or showLongToast.
 */
package com.welmenex.androidapp.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenex.androidapp.R;

/**
 * Toast工具类。
 */
public class ToastUtils {
    /**
     * Shared toast and its text view. Both are set together in initToast, and nothing clears them.
     */
    private static Toast currentToast;
    private static TextView toastTextView;

    private static void showToast(final Toast toast) {
        if (toast == null) {
            return;
        }
        try {
            toast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initToast() {
        currentToast = new Toast(AppContextHolder.getApplication());
        // The layout is inflated with a null parent, so its root's layout params are not applied.
        View dialogView = LayoutInflater.from(AppContextHolder.getApplication()).inflate(R.layout.toastbg, null);
        toastTextView = dialogView.findViewById(R.id.toast_tv);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setView(dialogView);
    }

    public static void showImageToast(int costResid) {
        ImageView imageView = new ImageView(AppContextHolder.getApplication());
        imageView.setBackgroundResource(costResid);
        Toast toast = new Toast(AppContextHolder.getApplication());
        // The negative y offset lifts the image 60 px above the centre.
        toast.setGravity(Gravity.CENTER, 0, -60);
        toast.setView(imageView);
        showToast(toast);
    }

    public static void showLongToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (null == currentToast) {
                initToast();
            }
            if (null != toastTextView) {
                toastTextView.setText(str);
            }
            if (null != currentToast) {
                currentToast.setDuration(Toast.LENGTH_LONG);
                showToast(currentToast);
            }
        }
    }

    public static void showCustomToast(String str, boolean isLongToast) {
        Toast toast = new Toast(AppContextHolder.getApplication());
        View costShowView = View.inflate(AppContextHolder.getApplication(), R.layout.toast_text_bg, null);
        TextView content = costShowView.findViewById(R.id.tv_text_toast);
        ImageView bg = costShowView.findViewById(R.id.iv_toast_bg);
        toast.setDuration(Toast.LENGTH_SHORT);

        content.setText(str);
        // isLongToast only toggles the background image; the duration stays short either way.
        if (isLongToast) {
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(costShowView);
        showToast(toast);
    }

    public static void showToastResource(int resId) {
        if (null == currentToast) {
            initToast();
        }
        if (null != toastTextView) {
            toastTextView.setText(resId);
        }
        // No duration is set here, so the toast keeps whatever duration it was last shown with.
        showToast(currentToast);
    }

    public static void showShortToast(String str) {
        // Null or empty text shows nothing, and then the shared toast is not created either.
        if (!TextUtils.isEmpty(str)) {
            if (null == currentToast) {
                initToast();
            }
            if (null != toastTextView) {
                toastTextView.setText(str);
            }
            if (null != currentToast) {
                currentToast.setDuration(Toast.LENGTH_SHORT);
                showToast(currentToast);
            }
        }
    }

    // ---- 以下为调用方使用的同义形式 ----

    public static void show(String str) {
        showShortToast(str);
    }

    public static void show(android.content.Context context, String str, int duration) {
        // The context argument is ignored. Any duration other than LENGTH_LONG gives a short
        // toast.
        if (duration == Toast.LENGTH_LONG) {
            showLongToast(str);
        } else {
            showShortToast(str);
        }
    }

    public static void showLong(String str) {
        showLongToast(str);
    }

    public static void showError(String str) {
        showShortToast(str);
    }

    public static void showErrorToast(String str) {
        showShortToast(str);
    }
}
