/*
 * A RelativeLayout that holds a screen's title bar, a status-bar spacer view and the title's back,
 * close, text, image and right-side buttons. After its children exist, setup() must be called: it
 * looks the child views up by id and applies the recorded title visibility, and until then the
 * null-guarded setters do nothing. The status bar height is measured once and kept in a static
 * field shared by every instance. setBaseTitleColor recolours the bars and picks contrasting text,
 * icon and status-bar styles. setStatusBarDoNotHaveTitle and setTitleSupportStatusBar grow a view
 * by that height when immersive mode is supported.
 */
package com.ixlelor.base.baseActivity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ixlelor.report.ErrorReporter;
import com.ixlelor.c.ImageLoader;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.tools.AppUtils;
import com.ixlelor.tools.ColorUtils;
import com.ixlelor.tools.NetWorkInfo;
import com.ixlelor.tools.ScreenUtils;
import com.ixlelor.view.FqlCustomImageView;

public class BaseViewContain extends RelativeLayout {
    /**
     * Sentinel meaning "not measured yet" for the cached status bar height and "no override" for
     * the title height.
     */
    public static final int NO_VALUE = -1;

    /**
     * Static, so the first measurement is reused by all instances. It is filled lazily by
     * getStatusBarHeight, setStatusBarDoNotHaveTitle and setTitleSupportStatusBar.
     */
    public static int cachedStatusBarHeight = NO_VALUE;

    /**
     * Foreground colours for a light title background; the white pair below is used on a dark
     * background.
     */
    private static final int darkTextColor = -14339506;
    private static final int darkIconColor = -9143411;
    private static final int lightTextColor = Color.WHITE;
    private static final int lightIconColor = Color.WHITE;

    /**
     * Kept so that a setTitleVisibility call made before setup() is still applied when setup()
     * runs.
     */
    private boolean titleVisible = true;
    /**
     * One-shot height override: set by setTitleHeight, read once by setTitleSupportStatusBar, then
     * reset.
     */
    private int titleHeight = NO_VALUE;

    private FqlCustomImageView backButton;
    private FqlCustomImageView closeButton;
    private RelativeLayout titleBar;
    private TextView titleText;
    private ImageView titleImage;
    private FqlCustomImageView rightIcon;
    private FqlCustomImageView rightIconAdd;
    private TextView rightButton;
    private View statusBarView;
    private View rightHintView;
    private View titleLine;

    public BaseViewContain(Context context) {
        super(context);
        // Clickable, so touches on empty areas are consumed here and do not reach views
        // underneath. The layout draws nothing itself, so onDraw is skipped.
        setClickable(true);
        setWillNotDraw(true);
    }

    public BaseViewContain(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setWillNotDraw(true);
    }

    public BaseViewContain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        setWillNotDraw(true);
    }

    public int getStatusBarHeight() {
        // The context must be an Activity, because the measurement casts it.
        if (cachedStatusBarHeight == NO_VALUE) {
            cachedStatusBarHeight = ScreenUtils.getStatusBarHeight((Activity) getContext());
        }
        return cachedStatusBarHeight;
    }

    /**
     * 外部调用的初始化接口
     */
    public void setup() {
        // The views must be bound first, because applying visibility reads the bound fields.
        bindViews();
        applyInitialVisibility();
    }

    private void bindViews() {
        // A missing id leaves its field null, and the null-checked setters then do nothing.
        titleBar = findViewById(R.id.mRlBaseTitle);
        rightButton = findViewById(R.id.mBtTitleRightIcon);
        titleText = findViewById(R.id.mTvTitle);
        titleImage = findViewById(R.id.mIvTitle);
        backButton = findViewById(R.id.mIvTitleBack);
        closeButton = findViewById(R.id.mIvTitleClose);
        rightIcon = findViewById(R.id.mIvTitleRightIcon);
        rightIconAdd = findViewById(R.id.mIvTitleRightIconAdd);
        rightHintView = findViewById(R.id.mVBaseTitleRightHint);
        titleLine = findViewById(R.id.mVBaseTitleLine);
        statusBarView = findViewById(R.id.mVBaseTitleStateBar);
    }

    private void applyInitialVisibility() {
        // The spacer is only grown when the title is shown and the API level is at least KITKAT.
        if (titleVisible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarDoNotHaveTitle(statusBarView);
        }
        setTitleVisibility(titleVisible);
    }

    /**
     * 针对沉浸式状态栏的处理：在视图原有高度上加上状态栏高度
     */
    public void setStatusBarDoNotHaveTitle(View view) {
        // Adds the status bar height to the view's current layout height. For example, a height of
        // 0 with a 72 px status bar gives 72. Each call adds the height again. The replacement
        // params keep only the width (MATCH_PARENT) and the new height. Params of any other type
        // are left unchanged.
        if (!ScreenUtils.isImmersiveSupported()) {
            return;
        }
        if (cachedStatusBarHeight == NO_VALUE) {
            cachedStatusBarHeight = ScreenUtils.getStatusBarHeight((Activity) getContext());
        }
        int titleBarHeight = view.getLayoutParams().height;
        if (view.getLayoutParams() instanceof LayoutParams) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight + cachedStatusBarHeight));
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight + cachedStatusBarHeight));
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight + cachedStatusBarHeight));
        }
        view.requestLayout();
    }

    public void setBaseActivityLeftButtonVisible(int visible) {
        if (backButton != null) {
            backButton.setVisibility(visible);
        }
    }

    public void setCloseButtonVisible(int visible) {
        if (closeButton != null) {
            closeButton.setVisibility(visible);
        }
    }

    public void setTitleImage(String url) {
        // Only a string that NetWorkInfo.isUrl accepts swaps the text title for the loaded image.
        // Anything else leaves the title untouched.
        if (NetWorkInfo.isUrl(url)) {
            titleText.setVisibility(View.GONE);
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.load(url, titleImage);
        }
    }

    /**
     * 设置标题栏背景色
     */
    public void setBaseTitleColorName(String colorName, boolean animation) {
        // 0 is the parse fallback, so an unparseable name (and a parsed value of 0) is ignored.
        int color = ColorUtils.parseColor(colorName, 0);
        if (color != 0) {
            setBaseTitleColor(color, animation);
        }
    }


    /**
     * 设置标题栏背景色
     */
    public void setBaseTitleColor(final @ColorInt int color, boolean animation) {
        // Contrast rule: a dark background gets white text and icons plus light status-bar icons.
        // A light background gets the dark constants, and isDarkIcon is true.
        boolean darkBackground = !ColorUtils.isLightColor(color);
        int titleTextColor = darkBackground ? lightTextColor : darkTextColor;
        int iconColor = darkBackground ? lightIconColor : darkIconColor;
        boolean isDarkIcon = !darkBackground;

        try {
            Drawable background = titleBar.getBackground();
            // The animation starts from the title bar's current ColorDrawable colour, or from
            // white when the background is not a plain colour.
            int formBackgroundColor = Color.WHITE;
            if (background != null) {
                if (background instanceof ColorDrawable) {
                    formBackgroundColor = ((ColorDrawable) background).getColor();
                }
            }
            if (animation) {
                // The status bar and the title bar both animate over 300 ms from the title bar's
                // colour. ArgbEvaluator blends each channel separately; without it ofInt would
                // step through the packed integer and pass through unrelated colours. The line and
                // the text colours change at once.
                ValueAnimator statusBarColorAnimation = ObjectAnimator.ofInt(statusBarView, "backgroundColor", formBackgroundColor, color);
                statusBarColorAnimation.setDuration(300);
                statusBarColorAnimation.setEvaluator(new ArgbEvaluator());
                statusBarColorAnimation.start();
                ValueAnimator titleColorAnimation = ObjectAnimator.ofInt(titleBar, "backgroundColor", formBackgroundColor, color);
                titleColorAnimation.setDuration(300);
                titleColorAnimation.setEvaluator(new ArgbEvaluator());
                titleColorAnimation.start();

                titleLine.setBackgroundColor(color);
                titleText.setTextColor(titleTextColor);
                rightButton.setTextColor(titleTextColor);
            } else {
                statusBarView.setBackgroundColor(color);
                titleBar.setBackgroundColor(color);
                titleLine.setBackgroundColor(color);
                titleText.setTextColor(titleTextColor);
                rightButton.setTextColor(titleTextColor);
            }
            // The status-bar icon style and the button tints are applied in both the animated and
            // the instant branch.
            setStatusBarDark(isDarkIcon);
            backButton.setNormalStateColor(iconColor);
            closeButton.setNormalStateColor(iconColor);
            rightIconAdd.setNormalStateColor(iconColor);
            rightIcon.setNormalStateColor(iconColor);
        } catch (Exception e) {
            // Any exception, such as an unbound view, is reported, and the remaining steps are
            // skipped.
            ErrorReporter.report(90000002, e, 0);
        }
    }

    /**
     * 设置状态栏渲染
     *
     * @param dark true 深色状态栏, false 白色状态栏
     */
    public void setStatusBarDark(final boolean dark) {
        // The window change goes through ScreenUtils on the main thread. Calls from other threads
        // are posted to the main handler and run later.
        if (AppUtils.isMainThread()) {
            ScreenUtils.setStatusBarDark((Activity) getContext(), dark);
        } else {
            FqlPaySDK.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ScreenUtils.setStatusBarDark((Activity) getContext(), dark);
                }
            });
        }
    }

    public void setRightButton(boolean visible, String type, String value, OnClickListener onclick) {
        setRightButtonWithHint(visible, type, value, false, onclick);
    }

    /**
     * 设置右侧按钮
     *
     * @param visible  是否显示
     * @param type     字符类型 or 图标链接
     * @param value    类型对应内容
     * @param hintShow 是否显示提示点
     */
    public void setRightButtonWithHint(boolean visible, String type, String value, boolean hintShow, OnClickListener onclick) {
        // The hint view is not checked here, so it must also be bound.
        if (rightIcon == null || rightButton == null) {
            return;
        }
        // Everything is hidden first, so switching between types leaves at most one control
        // showing. The hint uses INVISIBLE so it keeps its space.
        rightIcon.setVisibility(GONE);
        rightButton.setVisibility(GONE);
        rightHintView.setVisibility(INVISIBLE);

        if (visible) {
            rightHintView.setVisibility(hintShow ? VISIBLE : INVISIBLE);
            // "url" loads value as the icon, and "text" shows value as the button label. Any other
            // type with visible true shows only the hint, if requested.
            if ("url".equals(type)) {
                rightIcon.setVisibility(VISIBLE);
                ImageLoader.load(value, rightIcon);
                rightIcon.setOnClickListener(onclick);
            } else if ("text".equals(type)) {
                rightButton.setVisibility(VISIBLE);
                rightButton.setText(value);
                rightButton.setOnClickListener(onclick);
            }
        }
    }

    /**
     * 设置右侧附加图标按钮，图片链接为空时隐藏
     */
    public void setRightAddButton(boolean visible, String imageUrl, OnClickListener onclick) {
        // When visible is false or the link is empty, the icon is hidden.
        if (rightIconAdd != null) {
            // A visible icon needs a non-empty link; otherwise it is hidden with GONE.
            if (visible && !TextUtils.isEmpty(imageUrl)){
                rightIconAdd.setVisibility(VISIBLE);
                ImageLoader.load(imageUrl, rightIconAdd);
                rightIconAdd.setOnClickListener(onclick);
            } else {
                rightIconAdd.setVisibility(GONE);
            }
        }
    }

    @ColorInt
    public Integer getBaseTitleBackgroundColor() {
        // Before setup() this returns 0. After setup() the title bar background must be a
        // ColorDrawable.
        if (titleBar != null) {
            return ((ColorDrawable) titleBar.getBackground()).getColor();
        }
        return 0;
    }

    public void setTitle(String title) {
        // A null title is shown as empty text. Showing text always hides the title image.
        if (title == null) {
            title = "";
        }
        if (titleText == null) {
            return;
        }
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
        titleText.setText(title);
    }

    public void setOnReturnClickListener(OnClickListener listener) {
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }


    public void setOnCloseClickListener(OnClickListener listener) {
        if (closeButton != null) {
            closeButton.setOnClickListener(listener);
        }
    }

    public void setTitleClickListener(OnClickListener listener) {
        if (titleText != null) {
            titleText.setOnClickListener(listener);
        }
    }

    public void setBaseTitleVisibility(boolean visibility) {
        // Unlike setTitleVisibility, this leaves the status-bar spacer and the recorded state
        // untouched.
        if (titleBar != null) {
            titleBar.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * 设置标题栏是否显示
     */
    public void setTitleVisibility(boolean visibility) {
        // Recorded even before setup(), so applyInitialVisibility can reuse it.
        this.titleVisible = visibility;
        if (titleBar != null) {
            titleBar.setVisibility(visibility ? VISIBLE : GONE);
        }
        if (statusBarView != null) {
            statusBarView.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * 设置高度
     */
    public void setTitleHeight(View view, int height) {
        // The height is consumed immediately by setTitleSupportStatusBar, which resets it
        // afterwards.
        titleHeight = height;
        setTitleSupportStatusBar(view);
    }


    /**
     * 设置在全屏状态下，实现沉浸式状态栏的处理
     * 动态设置标题栏的"修正高度"，使其与状态栏适配
     */
    public void setTitleSupportStatusBar(View view) {
        // Sets the view's height to title height plus status bar height. For example, if the
        // default dimension resolves to 144 px and the status bar is 72 px, the view becomes 216
        // px high.
        if (!ScreenUtils.isImmersiveSupported()) {
            return;
        }
        if (cachedStatusBarHeight == NO_VALUE) {
            cachedStatusBarHeight = ScreenUtils.getStatusBarHeight((Activity) getContext());
        }
        if (titleHeight == NO_VALUE) {
            titleHeight = getResources().getDimensionPixelSize(R.dimen.ixlelor_title_height);
        }
        if (view.getLayoutParams() instanceof LayoutParams) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight + cachedStatusBarHeight));
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight + cachedStatusBarHeight));
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight + cachedStatusBarHeight));
        }

        // Reset so the next call falls back to the resource dimension unless setTitleHeight is
        // called again.
        titleHeight = NO_VALUE;
    }

    /**
     * 系统窗口内边距只保留底部（如输入法），左、上、右强制为0
     */
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // The caller's Rect is changed in place before super applies it. Below KITKAT the insets
        // pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    /**
     * 得到标题栏引用
     */
    public RelativeLayout getTitleView() {
        // Null until setup() has bound the views.
        return titleBar;
    }
}
