/*
 * Shows a number counting up in a TextView by driving its text from a ValueAnimator. Callers set a
 * duration and a target with setNumber, which resets the start to 0 and picks the float path, then
 * call start(). Only the first start() animates; later calls just show the formatted target. Each
 * frame writes formatted text, and the final frame returns the state to idle and calls the
 * optional OnEndCallback. Typefaces are routed through TypefaceManager.c with a bundled font path.
 */
package com.welmenex.androidapp.view.textview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welmenex.androidapp.utils.TypefaceManager;

/**
 * 数字累加效果的TextView
 */
@SuppressLint("AppCompatCustomView")
public class RiseNumberTextView extends TextView implements RiseNumberConfig {
	private float startNumber;// 起始数字
	private float targetNumber;// 目标数字
	/**
	 * setNumber always sets this back to 2.
	 */
	private int animationType = 2;// 1 为整数动画，其余为浮点动画
	private static final int STATE_IDLE = 0;
	private static final int STATE_RUNNING = 1;// 动画状态
	private int state = STATE_IDLE;
	private long duration = 1000;// 动画时长
	private boolean useFormat = true;
	/**
	 * Cleared by the first start(); afterwards start() only writes the target text.
	 */
	private boolean firstStart = true;
	private OnEndCallback endCallback = null;

	public RiseNumberTextView(Context context) {
		super(context);
	}

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 开始浮点数字滚动
	 */
	private void startFloatAnimation() {
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(startNumber, targetNumber);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (useFormat) {
					// The shared formatter floors, so an animated 12.9 shows as 12 and 1234.5
					// shows as 1,234.
					setText(NumberFormatter.getFormat("#,###").format(Double.parseDouble(animation.getAnimatedValue().toString())));
					// The string test matches only when the animated Float prints like the target,
					// e.g. both 1500.0, and then writes the target itself.
					if (animation.getAnimatedValue().toString().equalsIgnoreCase(String.valueOf(targetNumber))) {
						setText(NumberFormatter.getFormat("#,###").format(targetNumber));
					}
				} else {
					setText(NumberFormatter.getFormat("#,###").format(Double.parseDouble(animation.getAnimatedValue().toString())));
					if (animation.getAnimatedValue().toString().equalsIgnoreCase(String.valueOf(targetNumber))) {
						setText(NumberFormatter.getFormat("#,###").format(targetNumber));
					}
				}
				// The fraction reaches 1 on the last frame, so isRunning turns false before the
				// callback runs.
				if (animation.getAnimatedFraction() >= 1) {
					state = STATE_IDLE;
					if (endCallback != null) {
						endCallback.onEnd();
					}
				}
			}
		});
		valueAnimator.start();
	}

	/**
	 * 开始int数字滚动
	 */
	private void startIntAnimation() {
		// The casts truncate toward zero, so a target of 99.7 ends at 99.
		ValueAnimator valueAnimator = ValueAnimator.ofInt((int) startNumber, (int) targetNumber);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (useFormat) {
					setText(NumberFormatter.getFormat("#,###")
							.format(Integer.parseInt(animation.getAnimatedValue().toString())));
				} else {
					setText(animation.getAnimatedValue().toString());
				}
				if (animation.getAnimatedFraction() >= 1) {
					state = STATE_IDLE;
					if (endCallback != null) {
						endCallback.onEnd();
					}
				}
			}
		});
		valueAnimator.start();
	}

	@Override
	public RiseNumberTextView setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public boolean isRunning() {
		return this.state == STATE_RUNNING;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public RiseNumberTextView setNumber(float nextNumber, boolean useFormat) {
		this.targetNumber = nextNumber;
		this.useFormat = useFormat;
		this.animationType = 2; // 设置最终值，从0开始执行动画
		this.startNumber = 0;
		return this;
	}

	@Override
	public void setOnEnd(OnEndCallback endCallback) {
		this.endCallback = endCallback;
	}

	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(TypefaceManager.c("fonts/fonteditor.ttf", tf));
	}

	/**
	 * 开始执行数字滚动
	 */
	@Override
	public void start() {
		if (firstStart) {
			// A call while an animation runs starts nothing, yet still clears firstStart below.
			if (!isRunning()) {
				state = STATE_RUNNING;
				if (animationType == 1) {
					startIntAnimation();
				} else {
					startFloatAnimation();
				}
			}
			firstStart = false;
		} else {
			// No animation or end callback here; e.g. a target of 2500.9 shows 2,500 at once.
			setText(NumberFormatter.getFormat("#,###").format(this.targetNumber));
		}
	}

	public interface OnEndCallback {
		void onEnd();
	}

}
