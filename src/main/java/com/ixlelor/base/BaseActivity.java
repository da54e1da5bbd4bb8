/*
 * Base screen for the SDK's activities, which wraps every page's content in a shared container
 * with a title bar, close and return buttons, and a loading overlay. onCreate registers the
 * activity in ActivityStack and inflates the container. The setContentView variants place the page
 * layout below the title, then install the container as the real window content. Navigation is
 * funnelled through startActivity/startActivityForResult, so web links open in WebViewSDKActivity
 * and each launch is reported to FqlPaySDK. Most title-bar helpers do nothing once viewContain is
 * null, which happens in onDestroy.
 */
package com.ixlelor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlelor.base.baseActivity.ActivityStack;
import com.ixlelor.base.baseActivity.BaseViewContain;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.report.ErrorReporter;
import com.ixlelor.tools.AnimUtils;
import com.ixlelor.tools.AppUtils;
import com.ixlelor.tools.ScreenUtils;
import com.ixlelor.tools.ToastUtils;
import com.ixlelor.view.CircleProgressView;
import com.ixlelor.web.view.WebViewSDKActivity;

/**
 * Subclasses must call setContentView or setContentLayout after super.onCreate, since only
 * addContentView installs viewContain as the window content and wires the return button.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * 页面栈中的 Activity 数量达到此值时显示关闭按钮
     */
    protected final static int minActivitiesForClose = 2;
    /**
     * 类名
     */
    protected final String className = getClass().getSimpleName();
    /**
     * Decides whether the back key dismisses a visible loading overlay; showLoading overwrites it
     * with its consumeBackKey argument on every call.
     */
    public boolean backPressEnabled = true;
    /**
     * True when onCreate received saved state, i.e. the activity is being recreated rather than
     * opened fresh.
     */
    public boolean restored = false;
    /**
     * Timestamp in milliseconds of the previous isDoubleClick call, updated on every call.
     */
    private long lastClickTime = 0;
    private BaseViewContain viewContain;
    private RelativeLayout contentContainer;
    // 内容布局
    private View contentView;
    /**
     * Inflated lazily by the first showLoading and then reused; it is attached to viewContain only
     * while loading is shown.
     */
    private RelativeLayout progressContainer;
    private CircleProgressView progressView;

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the count check below, so the count already includes this activity: a
        // second page on the stack gives 2 and shows the close button.
        ActivityStack.addActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        restored = (savedInstanceState != null);

        // The wrapper is inflated without a parent; it only becomes visible when addContentView
        // passes it to super.setContentView.
        viewContain = (BaseViewContain) LayoutInflater.from(this).inflate(R.layout.ixlelor_base_activity_layout, null, false).findViewById(R.id.mBaseView);
        viewContain.setup();
        contentContainer = viewContain.findViewById(R.id.mViewContain);

        // 设置关闭按钮显示
        if (ActivityStack.getActivityCount() >= minActivitiesForClose) {
            setCloseButtonVisible(View.VISIBLE);
        }

        // A default title colour of -1 means none was configured, so only the status bar mode is
        // set; any other value is applied to the title bar.
        if (FqlPaySDK.getDefaultTitleColor() == -1) {
            ScreenUtils.setStatusBarMode(this, true);
        } else {
            setTitleColor(FqlPaySDK.getDefaultTitleColor(), false);
        }

        // The close button ends the whole flow by finishing every activity in ActivityStack, not
        // just this one.
        setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishAll();
            }
        });
        // A caller can pass "close_history" = true to have the activities opened before this one
        // cleared from the stack.
        if (this.getBooleanExtra("close_history", false)) {
            ActivityStack.clearHistory(this);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating against contentContainer without attaching gives the view RelativeLayout
        // parameters, which addContentView relies on when it casts them.
        contentView = LayoutInflater.from(this).inflate(layoutResID, contentContainer, false);
        addContentView(contentView, true);
    }

    /**
     * 调用布局接口
     */
    public void setContentLayout(@LayoutRes int layoutResID, boolean needDefaultBg) {
        contentView = LayoutInflater.from(this).inflate(layoutResID, contentContainer, false);
        addContentView(contentView, needDefaultBg);
    }

    /**
     * 获取内容 View
     */
    public RelativeLayout getContentContainer() {
        return contentContainer;
    }

    /**
     * 设置状态栏模式
     */
    public void setStatusBarDark(boolean isStatusBarDark) {
        if (viewContain != null) {
            viewContain.setStatusBarDark(isStatusBarDark);
        }
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        addContentView(view, true);
    }

    /**
     * 添加视图
     */
    public void addContentView(View view, boolean needDefaultBg) {
        // The cast assumes any existing parameters are RelativeLayout ones; a view without
        // parameters gets full-size ones instead.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Positions the page below the title bar so the two never overlap.
        params.addRule(RelativeLayout.BELOW, R.id.mRlBaseTitle);
        view.setLayoutParams(params);

        if (needDefaultBg) {
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.ixlelor_default_bg));
        }
        contentContainer.addView(view);
        // Installs the wrapper as the window content; the return button is then reset to plain
        // finish, so a custom return listener must be set after this call.
        super.setContentView(viewContain);
        setReturnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置内容背景色
     */
    public void setContentBackgroundColor(@ColorInt int color) {
        // Only valid after setContentView or setContentLayout; a view passed straight to
        // addContentView does not become contentView.
        contentView.setBackgroundColor(color);
    }

    /**
     * 设置内容背景资源
     */
    public void setContentBackgroundResource(@DrawableRes int resId) {
        // Like the colour setter, this works only when contentView was set by setContentView or
        // setContentLayout.
        contentView.setBackgroundResource(resId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // Removed from the stack before finishing, and FqlPaySDK is told only after super.finish
        // has run.
        ActivityStack.removeActivity(this);
        super.finish();
        FqlPaySDK.onActivityFinished(this);
    }

    public ViewGroup getViewContain() {
        return viewContain;
    }

    @Override
    public void onDestroy() {
        try {
            // Removal runs again here, so an activity destroyed without going through finish is
            // also dropped from the stack.
            ActivityStack.removeActivity(this);
            // viewContain is cleared only when it still has children; after that the null checks
            // in the title and loading helpers turn them into no-ops.
            if (viewContain != null && viewContain.getChildCount() != 0) {
                viewContain.removeAllViews();
                viewContain = null;
            }
        } catch (Exception e) {
            // A failure during teardown is reported with this error code and not rethrown, so
            // super.onDestroy still runs.
            ErrorReporter.report(90000002, e, 0);
        }
        super.onDestroy();
    }

    /**
     * 可禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the loading overlay is attached, the back key is always consumed. It only hides
        // the overlay when backPressEnabled is true; otherwise the overlay stays and the activity
        // is not left.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLoadingShowing()) {
            if (backPressEnabled) {
                hideLoading();
                backPressEnabled = true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Every launch, including those from startActivity and openUrl, passes through here, so
        // FqlPaySDK is notified once per start.
        FqlPaySDK.onActivityStarted(this);
    }

    /**
     * startActivityForResult
     */
    @Override
    public void startActivity(Intent intent) {
        if (null == intent) {
            return;
        }
        // 检测url
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Link filtering is on by default; only an explicit "is_filtrate" = false lets a VIEW
            // intent go to the system unchanged.
            if (!intent.hasExtra("is_filtrate")
                    || intent.getBooleanExtra("is_filtrate", false)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String scheme = uri.getScheme();
                    if (scheme != null && scheme.toLowerCase().startsWith("http")) {
                        this.openUrl(uri.toString());
                        return;
                    }
                }
            }
        }
        // A request code of -1 makes this a plain start with no result, while still going through
        // the overridden startActivityForResult.
        startActivityForResult(intent, -1);
    }

    /**
     * 无动画方式启动一个Activity
     */
    public void startActivityWithoutAnimation(Intent intent) {
        startActivity(intent);
        // Must follow the start call, because overridePendingTransition applies to the transition
        // just requested.
        overridePendingTransition(0, 0);
    }

    /**
     * 无动画方式启动一个还期待有回参的Activity
     */
    public void startActivityForResultWithoutAnimation(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    /**
     * 当前界面以无动画销毁实现
     */
    public void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 获取标题栏
     */
    public RelativeLayout getTitleView() {
        if (viewContain != null) {
            return viewContain.getTitleView();
        }
        return null;
    }

    /**
     * 前往指定 URL， 并根据 extras 进行参数传递
     *
     * @param url URL
     * @param extras 附加到 intent 的 Extras
     */
    public void openUrl(String url, int requestCode, Bundle extras) {
        // Null, empty or whitespace-only URLs are ignored silently, with no launch and no
        // tracking.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            url = url.trim().replaceAll("(\r\n|\r|\t|\n|\n\r)", "");
            Intent intent = new Intent(this, WebViewSDKActivity.class);
            intent.putExtra("url", url);
            if (extras != null) {
                // The extras are added after "url", so a "url" key in extras replaces the cleaned
                // URL.
                intent.putExtras(extras);
            }
            // This goes to the overridden startActivityForResult, not startActivity, so the URL is
            // not filtered a second time; UrlTracker records it only after the launch call.
            launchForResult(intent, requestCode);
            UrlTracker.getInstance().record(url);
        }
    }

    /**
     * 前往指定(requestCode)
     */
    private void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 前往指定 URL
     *
     * @param url URL
     */
    public void openUrl(String url, int requestCode) {
        openUrl(url, requestCode, null);
    }

    /**
     * 前往指定 URL
     *
     * @param url URL
     */
    public void openUrl(String url) {
        // With no request code, 255 is used, so the calling activity receives a result for the web
        // page under that code.
        openUrl(url, 255, null);
    }

    /**
     * 设置 title 支持下压 statusbar 功能
     */
    public void setTitleSupportStatusBar(View supportView) {
        if (viewContain != null) {
            viewContain.setTitleSupportStatusBar(supportView);
        }
    }

    /**
     * 设置左边按钮的显示与隐藏
     */
    public void setBaseActivityLeftButtonVisible(int visibility) {
        if (viewContain != null) {
            viewContain.setBaseActivityLeftButtonVisible(visibility);
        }
    }

    /**
     * 设置关闭按钮的显示与隐藏
     */
    public void setCloseButtonVisible(int visibility) {
        if (viewContain != null) {
            viewContain.setCloseButtonVisible(visibility);
        }
    }

    /**
     * 设置返回按钮点击监听器
     */
    public void setReturnClickListener(View.OnClickListener listener) {
        if (viewContain != null) {
            viewContain.setOnReturnClickListener(listener);
        }
    }

    /**
     * 设置关闭按钮点击监听器
     */
    public void setCloseClickListener(View.OnClickListener listener) {
        if (viewContain != null) {
            viewContain.setOnCloseClickListener(listener);
        }
    }

    /**
     * 设置标题点击监听器
     */
    public void setTitleClickListener(View.OnClickListener listener) {
        if (viewContain != null) {
            viewContain.setTitleClickListener(listener);
        }
    }

    /**
     * 设置标题文本
     */

    public void setTitleText(String text) {
        if (viewContain != null) {
            viewContain.setTitle(text);
        }
    }

    /**
     * 设置标题图片
     *
     * @return 是否成功
     */
    public boolean setTitleImage(String url) {
        // The returned flag only says whether the container existed; it says nothing about whether
        // the image loaded.
        if (viewContain != null) {
            viewContain.setTitleImage(url);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置标题文本
     */

    public void setTitleWithFlag(String text, boolean flag) {
        if (viewContain != null) {
            viewContain.setBaseTitleColorName(text, flag);
        }
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(@ColorInt int color, boolean backBreak) {
        if (viewContain != null) {
            viewContain.setBaseTitleColor(color, backBreak);
        }
    }

    /**
     * 设置标题栏最右边的按钮是否可见
     *
     * @param isVisible 是否可见
     * @param buttonUrl 当前按钮的图片地址
     */
    public void setTitleButton(boolean isVisible, String title, String buttonUrl, View.OnClickListener listener) {
        setTitleButton(isVisible, title, buttonUrl, false, listener);
    }

    /**
     * 设置标题栏最右边的按钮是否可见
     *
     * @param isVisible       是否可见
     * @param buttonUrl       当前按钮的图片地址
     * @param isHintVisible   提示图标是否可见
     */
    public void setTitleButton(boolean isVisible, String title, String buttonUrl, boolean isHintVisible, View.OnClickListener listener) {
        if (viewContain != null) {
            viewContain.setRightButtonWithHint(isVisible, title, buttonUrl, isHintVisible, listener);
        }
    }

    /**
     * Unlike the other overloads, this one uses the container's add-button form, which takes no
     * title or hint.
     */
    public void setTitleButton(boolean isVisible, String buttonUrl, View.OnClickListener listener) {
        if (viewContain != null) {
            viewContain.setRightAddButton(isVisible, buttonUrl, listener);
        }
    }

    /**
     * 展示加载动画
     *
     * @param consumeBackKey 为 true 时返回键会关闭加载动画
     * @param blockTouchEvent 为 true 时加载层不可点击
     */
    public void showLoading(final boolean consumeBackKey, final boolean blockTouchEvent) {
        // View changes must run on the UI thread, so the action runs directly there and is posted
        // to the SDK main handler otherwise.
        Runnable action = new Runnable() {
            @Override
            public void run() {
                if (viewContain == null) {
                    return;
                }
                // showDefaultLoading passes false here, so its overlay cannot be dismissed with
                // the back key.
                backPressEnabled = consumeBackKey;
                if (progressContainer == null) {
                    progressContainer = (RelativeLayout) LayoutInflater.from(BaseActivity.this).inflate(R.layout.ixlelor_progress_layout, viewContain, false);
                    progressView = progressContainer.findViewById(R.id.mCpvLoadingView);
                }
                progressView.setPaintColor(ContextCompat.getColor(getApplicationContext(), R.color.ixlelor_white));
                progressView.setVisibility(View.VISIBLE);
                // The layer's clickable flag is set to the inverse of blockTouchEvent.
                progressContainer.setClickable(!blockTouchEvent);
                // The overlay is attached only when it is not already shown, so repeated calls
                // just refresh the colour and flags without adding it twice.
                if (!isLoadingShowing() && viewContain != null) {
                    viewContain.addView(progressContainer);
                    AnimUtils.fadeIn(progressContainer, 300);
                }
            }
        };
        if (isMainThread()) {
            action.run();
        } else {
            FqlPaySDK.getMainHandler().post(action);
        }
    }

    /**
     * 展示默认的 loading
     */
    public void showDefaultLoading() {
        this.showLoading(false, true);
    }

    /**
     * 是否正在显示加载动画
     */
    public boolean isLoadingShowing() {
        // Whether loading is shown is read from the view tree: the overlay counts as shown exactly
        // while its parent is viewContain.
        return (viewContain != null && progressContainer != null) && (progressContainer.getParent() == viewContain);
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // 无论从哪个线程都支持 UI 回调
        Runnable action = new Runnable() {
            @Override
            public void run() {
                if (isLoadingShowing()) {
                    progressView.setVisibility(View.GONE);
                    AnimUtils.fadeOut(progressContainer, 300);
                    // The overlay is detached but kept in progressContainer, so the next
                    // showLoading reuses it without inflating again.
                    viewContain.removeView(progressContainer);
                }
            }
        };
        if (isMainThread()) {
            action.run();
        } else {
            FqlPaySDK.getMainHandler().post(action);
        }
    }

    /**
     * 获取 intent 中字符串类型的值
     *
     * @return value
     */
    protected String getStringExtra(String name) {
        // Returns "" rather than null when the extra is missing.
        return getStringExtra(name, "");
    }

    /**
     * 判断是否在 UI 线程中
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 获取 intent 中字符串类型的值
     *
     * @return value
     */
    protected String getStringExtra(String name, String defaultValue) {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // Bundle.getString returns the default both when the key is absent and when it maps to
            // null.
            return bundle.getString(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取 intent 中boolean类型的值
     *
     * @return boolean
     */
    protected boolean getBooleanExtra(String name) {
        return getBooleanExtra(name, false);
    }

    /**
     * 获取 intent 中boolean类型的值
     *
     * @return boolean
     */
    protected boolean getBooleanExtra(String name, boolean defaultValue) {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            return bundle.getBoolean(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取 intent 中序列化类型的值
     */
    protected Object getSerializableExtra(String name) {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            return bundle.getSerializable(name);
        }
        return null;
    }

    /**
     * 获取 intent 中int类型的值
     *
     * @return int
     */
    protected int getIntExtra(String name) {
        return getIntExtra(name, 0);
    }

    /**
     * 获取 intent 中int类型的值
     *
     * @return int
     */
    protected int getIntExtra(String name, int defaultValue) {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            return bundle.getInt(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取 intent 中 Parcelable类型的值
     */
    protected <T extends Parcelable> T getParcelableExtra(String name) {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            return bundle.getParcelable(name);
        }
        return null;
    }

    /**
     * 显示 toast
     */
    public void showToast(@NonNull String str) {
        ToastUtils.show(getApplicationContext(), str, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时间toast
     */
    public void showLongToast(String msg) {
        ToastUtils.show(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * 请求获取焦点，便于输入
     */
    protected void requestEditFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        showSoftInput();
    }

    /**
     * 显示键盘
     */
    protected void showSoftInput() {
        // The 300 ms delay gives the focus request time to take effect. toggleSoftInput flips the
        // current state, so a keyboard that is already open is closed instead.
        FqlPaySDK.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final InputMethodManager inputManager = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 默认获取焦点的时候，将光标移动到末尾
     */
    public final void moveCursorToEndOnFocus(final EditText editText) {
        // This replaces any focus listener already set on the field; the cursor moves to the end
        // on each focus gain.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Selection.setSelection(editText.getText(), editText.getText().length());
                }
            }
        });
    }

    /**
     * 判断是否重复点击，时间间隔设置为最大为 500 ms
     */
    public boolean isDoubleClick() {
        boolean ret;
        long time = System.currentTimeMillis();
        // Calls 500 ms apart or closer count as repeats: clicks at 1000 and 1400 give true.
        // Because lastClickTime updates on every call, a further click at 1800 is also true.
        if (time - lastClickTime <= 500L) {
            ret = true;
        } else {
            ret = false;
        }
        lastClickTime = time;
        return ret;
    }

    /**
     * 判断当前App是否在前台
     */
    public boolean isInForeground() {
        return AppUtils.isForeground(this);
    }

    /**
     * 判断 fragment 的VC是否是指定类型。
     *
     * @param activity extends Activity
     */
    public static boolean isActivityOfClass(Fragment fragment, Class<? extends Activity> activity) {
        boolean ret = false;
        if (fragment != null) {
            FragmentActivity fa = fragment.getActivity();
            if (fa != null) {
                Class<?> cls = fa.getClass();
                // isAssignableFrom makes subclasses match, so a fragment hosted by any subclass of
                // the given activity type returns true. A null fragment, or one with no activity,
                // gives false.
                ret = activity.isAssignableFrom(cls);
            }
        }
        return ret;
    }

    /**
     * 设置标题栏显示与否
     */
    public void setTitleVisible(boolean visible) {
        if (viewContain != null) {
            viewContain.setTitleVisibility(visible);
        }
    }

    public int getStatusBarHeight() {
        // Returns 0 once viewContain has been cleared in onDestroy.
        int ret = 0;
        if (viewContain != null) {
            ret = viewContain.getStatusBarHeight();
        }
        return ret;
    }

    /**
     * 设置标题栏不全透明，但是无标题栏的模式
     */
    public void setStatusBarDoNotHaveTitle(View statusBar) {
        if (viewContain != null) {
            viewContain.setStatusBarDoNotHaveTitle(statusBar);
        }
    }
}
