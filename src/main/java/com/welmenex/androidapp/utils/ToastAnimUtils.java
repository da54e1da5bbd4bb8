/*
 * Shows a toast-like message in a PopupWindow whose content is a custom view that reveals and then
 * hides itself with a diagonal wipe. A factory or the constructor sets the text, colours and
 * display time. A show method then places the popup at the top, at the bottom or at a given y, and
 * posts startShowAnimation. The inner view sizes itself in onMeasure from the display width and
 * the wrapped text, and derives the angle range the wipe sweeps. When the hide animation reaches
 * zero, the view dismisses the popup and clears the static isShowing flag, which every instance
 * shares.
 */
package com.welmenex.androidapp.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;

import com.welmenex.androidapp.R;

public class ToastAnimUtils {
    /**
     * Static, so one flag covers every toast: each show sets it, and it is cleared when a hide
     * animation finishes.
     */
    private static boolean isShowing = false;
    private Context context;
    private String text;
    private AnimateToastView toastView;
    /**
     * Milliseconds the message stays fully revealed before the hide animation starts.
     */
    private int duration;
    private PopupWindow popupWindow;

    public ToastAnimUtils(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        popupWindow = new PopupWindow(this.context);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The transparent window background leaves only the path drawn in onDraw visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        toastView = new AnimateToastView(context);
        popupWindow.setContentView(toastView);
    }

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    public static ToastAnimUtils createToast(Context context, String tips) {
        // Default display time of 1500 ms, with the view's default blue background and white text.
        return new ToastAnimUtils(context, tips, 1500);
    }

    public static ToastAnimUtils createColored(Context context, String tips, @ColorInt int background) {
        ToastAnimUtils utils = new ToastAnimUtils(context, tips, 1500);
        utils.getToastView().setBgColor(background);
        utils.getToastView().setTextColor(Color.WHITE);
        return utils;
    }

    public static ToastAnimUtils createWithTextColor(Context context, String tips, @ColorInt int background, @ColorInt int textColor) {
        ToastAnimUtils utils = new ToastAnimUtils(context, tips, 1500);
        utils.getToastView().setBgColor(background);
        utils.getToastView().setTextColor(textColor);
        return utils;
    }

    public static ToastAnimUtils createWithDuration(Context context, String tips, int duration, @ColorInt int background, @ColorInt int textColor) {
        ToastAnimUtils utils = new ToastAnimUtils(context, tips, duration);
        utils.getToastView().setBgColor(background);
        utils.getToastView().setTextColor(textColor);
        return utils;
    }

    public static ToastAnimUtils createWithTextSize(Context context, String tips, int duration, @ColorInt int background, @ColorInt int textColor, int textSize) {
        ToastAnimUtils utils = new ToastAnimUtils(context, tips, duration);
        utils.getToastView().setBgColor(background);
        utils.getToastView().setTextColor(textColor);
        utils.getToastView().setTextSize(textSize);
        return utils;
    }

    private static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding as dpToPx but uses scaledDensity, so the result follows the user's font
        // scale; the view's default of 17 sp is converted this way.
        return (int) (sp * scale + 0.5f);
    }

    public void dismiss() {
        if (toastView != null) {
            // Cancelling first keeps a delayed hide animator from running and redrawing after the
            // popup is gone.
            toastView.cancelAnimations();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public AnimateToastView getToastView() {
        return toastView;
    }

    public ToastAnimUtils setHeightAndTextSize(int height, float sp) {
        toastView.setFixedHeight(height);
        toastView.setTextSize(sp);
        return this;
    }

    public ToastAnimUtils setTextSize(float sp) {
        toastView.setTextSize(sp);
        return this;
    }

    public void show(View parentView, int y, boolean isTop) {
        if (parentView == null)
            return;
        isShowing = true;
        if (!isTop) {
            // An UNSPECIFIED measure runs onMeasure early so the height is known, and the popup is
            // raised by that height, putting its bottom edge at y. Example: y = 600 and height =
            // 120 place the popup's top at 480.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            toastView.measure(w, h);
            int height = toastView.getMeasuredHeight();
            popupWindow.showAtLocation(parentView, Gravity.TOP, 0, y -= height);
        } else {
            popupWindow.showAtLocation(parentView, Gravity.TOP, 0, y);
        }
        toastView.setSlideInTop(isTop);
        // Posted rather than started directly, so it runs from the view's queue after
        // showAtLocation has attached the view; startShowAnimation reads the angles that onMeasure
        // sets.
        toastView.post(new Runnable() {
            @Override
            public void run() {
                toastView.startShowAnimation(duration);
            }
        });
    }

    public void showAtBottom(View parentView) {
        if (parentView == null)
            return;
        isShowing = true;
        // The offset from the bottom edge is 100 passed through DensityUtils.scaleIntToPx.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, DensityUtils.scaleIntToPx(context, 100));
        toastView.setSlideInTop(false);
        toastView.post(new Runnable() {
            @Override
            public void run() {
                toastView.startShowAnimation(duration);
            }
        });
    }


    public void showAtTop(View parentView) {
        if (parentView == null)
            return;
        isShowing = true;
        popupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0);
        toastView.setSlideInTop(true);
        toastView.post(new Runnable() {
            @Override
            public void run() {
                toastView.startShowAnimation(duration);
            }
        });
    }

    /**
     * Full-width view that draws the toast: a background polygon cut by a line whose slope is
     * tan(currentAngle), plus the wrapped text. currentAngle runs from 0, where nothing is filled,
     * to targetAngle, where the whole rectangle is filled.
     */
    class AnimateToastView extends View {
        /**
         * angle unit : radian
         */
        float startAngle, targetAngle, currentAngle;
        ValueAnimator showAnimator;
        ValueAnimator hideAnimator;
        Paint bgPaint;
        TextPaint textPaint;
        private int backgroundColor = Color.BLUE;
        private float textSize = spToPx(getContext(), 17);
        private boolean slideInTop;
        StaticLayout textLayout;
        /**
         * Zero means onMeasure derives the height from the text; any other value, in pixels, is
         * used as it is.
         */
        private float fixedHeight;
        private int textColor = Color.WHITE;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        public AnimateToastView(Context context) {
            super(context);
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setTextAlign(Paint.Align.CENTER);
            textPaint = new TextPaint();
            textPaint.setColor(context.getColor(R.color.FFFFFF));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(bgPaint.getTextSize());
            textPaint.setAntiAlias(true);
        }

        private void startShowAnimation(final int hideAnimDelay) {

            // Timeline with the default 1500 ms: the reveal waits 400 ms and runs for 400 ms, the
            // toast holds for 1500 ms, then it hides over 400 ms, so the popup closes about 2.7 s
            // after the call.
            showAnimator = ValueAnimator.ofFloat(startAngle, targetAngle).setDuration(400);
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentAngle = (float) animation.getAnimatedValue();
                    invalidate();
                    // ValueAnimator's last frame delivers exactly the end value, so this equality
                    // detects the end of the reveal and chains the hide animator.
                    if (currentAngle == targetAngle) {
                        hideAnimator = ValueAnimator.ofFloat(targetAngle, startAngle).setDuration(400);
                        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                currentAngle = (float) animation.getAnimatedValue();
                                invalidate();
                                // Reaching zero depends on startAngle being 0, which onMeasure
                                // sets; the popup is dismissed on the last hide frame.
                                if (currentAngle == 0 && popupWindow != null) {
                                    popupWindow.dismiss();
                                    //推送结束,当前pup非显示状态
                                    isShowing = false;
                                }
                            }
                        });
                        hideAnimator.setStartDelay(hideAnimDelay);
                        hideAnimator.start();
                    }
                }
            });
            showAnimator.setStartDelay(400);
            showAnimator.start();
        }

        public void setFixedHeight(float fixedHeight) {
            this.fixedHeight = fixedHeight;
        }


        public void setBgColor(int mBackgroundColor) {
            this.backgroundColor = mBackgroundColor;
        }

        public void setSlideInTop(boolean slideInTop) {
            this.slideInTop = slideInTop;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public void cancelAnimations() {
            if (showAnimator != null)
                showAnimator.cancel();
            if (hideAnimator != null)
                hideAnimator.cancel();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float viewHeight = getHeight() * 1.0f;
            float viewWidth = getWidth() * 1.0f;
            //draw bg
            bgPaint.setAlpha(255);
            bgPaint.setColor(backgroundColor);
            Path path = new Path();
            if (slideInTop) {
                path.moveTo(0, 0);
                path.lineTo(viewWidth, 0);
                // While the right edge's drop of 2w·tan stays within the height, the polygon is a
                // trapezoid. For example, with tan = h/(4w) its corners are (0,0), (w,0), (w,h/2)
                // and (0,h/4). Past that point it gains a bottom edge that ends where the cut line
                // y = w·tan + x·tan meets y = h, at x = h/tan − w, which is 0 at targetAngle,
                // giving the full rectangle.
                if ((float) (2 * viewWidth * Math.tan(currentAngle)) <= viewHeight) {
                    path.lineTo(viewWidth, (float) (2 * viewWidth * Math.tan(currentAngle)));
                } else {
                    path.lineTo(viewWidth, viewHeight);
                    path.lineTo((float) (viewHeight / Math.tan(currentAngle) - viewWidth), viewHeight);
                }
                path.lineTo(0, (float) (viewWidth * Math.tan(currentAngle)));
                path.close();
            } else {
                // Mirror of the branch above: each y becomes viewHeight minus y, so the fill grows
                // upward from the bottom edge.
                path.moveTo(0, viewHeight);
                path.lineTo(viewWidth, viewHeight);
                if ((float) (2 * viewWidth * Math.tan(currentAngle)) <= viewHeight) {
                    path.lineTo(viewWidth, viewHeight - (float) (2 * viewWidth * Math.tan(currentAngle)));
                } else {
                    path.lineTo(viewWidth, 0);
                    path.lineTo((float) (viewHeight / Math.tan(currentAngle) - viewWidth), 0);
                }
                path.lineTo(0, viewHeight - (float) (viewWidth * Math.tan(currentAngle)));
                path.close();
            }
            canvas.drawPath(path, bgPaint);

            //draw text
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            RectF clipRect = new RectF(0, 0, viewWidth, viewHeight);
            canvas.save();
            float offsetY = 0;
            if (slideInTop) {
                // The text moves in proportion to currentAngle / targetAngle. At 0 its top sits at
                // −viewHeight, fully above the view; at the end it is at (viewHeight − textHeight)
                // / 2, vertically centred. Example: height 120 and text height 80 move the text
                // from −120 to 20.
                offsetY = viewHeight + (viewHeight - textLayout.getHeight()) / 2;
                offsetY = offsetY * currentAngle / targetAngle - viewHeight;
            } else {
                // Mirrored: the text starts at viewHeight, below the view, and rises to the same
                // centred position.
                offsetY = viewHeight - (viewHeight - textLayout.getHeight()) / 2;
                offsetY = offsetY * currentAngle / targetAngle - viewHeight;
                offsetY = -offsetY;
            }
            // textPaint uses CENTER alignment, so translating to the horizontal centre centres
            // each line on the view.
            canvas.translate(clipRect.centerX(), offsetY);
            textLayout.draw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            bgPaint.setTextSize(textSize);
            textPaint.setTextSize(textSize);
            // The measure specs are ignored: the width is always the default display width, and
            // the text wraps at that width minus 16 dp. onDraw depends on this layout having been
            // built.
            float width = windowManager.getDefaultDisplay().getWidth();
            textLayout = new StaticLayout(text, textPaint, (int) (width - ToastAnimUtils.dpToPx(getContext(), 16)), Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, true);
            // Example: two 50 px lines at density 2 give 100 + 32 = 132 px when no fixed height is
            // set.
            float height = fixedHeight == 0 ? (textLayout.getHeight() + ToastAnimUtils.dpToPx(getContext(), 16)) : fixedHeight;
            setMeasuredDimension((int) width, (int) height);
            // atan(height / width) is the angle of the view's diagonal, so tan(targetAngle) =
            // height / width, which makes the fill in onDraw end exactly at the rectangle; 132 by
            // 1080 px gives about 0.122 rad.
            targetAngle = (float) Math.atan(height / width);
            startAngle = (float) Math.atan(0);
        }
    }
}
