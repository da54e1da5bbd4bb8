/*
 * Floats "like" hearts up a RelativeLayout. addHeart adds an ImageView with one of five heart
 * drawables at the bottom centre. It first runs a 150 ms alpha-and-scale pop, then a 3000 ms cubic
 * Bézier flight to the top while fading out. When the whole sequence ends, the view is removed.
 * Two things must be known before hearts are launched: the layout size, stored in onSizeChanged,
 * and the height of the existing children, summed in onMeasure. These fix the start point above
 * those children, and every heart shares one LayoutParams instance.
 */
package com.ralsavex.welmenex.module.live.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ralsavex.welmenex.module.live.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowLikeView extends RelativeLayout {

    private int heartWidth, heartHeight;
    /**
     * Set in onSizeChanged; both stay zero until the view has been laid out, so earlier hearts
     * compute paths from zero sizes.
     */
    private int areaWidth, areaHeight;
    private Random random;
    private List<Drawable> drawables;
    private RelativeLayout.LayoutParams heartParams;
    /**
     * Summed height of the children present at first measure; hearts start this far above the
     * bottom edge.
     */
    private int bottomOffset;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHearts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured only while the offset is not positive. If there are no children it stays zero
        // and is recomputed on every pass. The margin goes onto the shared heartParams and so
        // applies to every heart added afterwards.
        if(bottomOffset <= 0) {
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                bottomOffset += child.getMeasuredHeight();
            }
            heartParams.bottomMargin = bottomOffset;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        areaWidth = getWidth();
        areaHeight = getHeight();
    }

    private void initHearts() {

        drawables = new ArrayList<>();
        drawables.add(loadDrawable(R.mipmap.hbl_live_heart0));
        drawables.add(loadDrawable(R.mipmap.hbl_live_heart1));
        drawables.add(loadDrawable(R.mipmap.hbl_live_heart2));
        drawables.add(loadDrawable(R.mipmap.hbl_live_heart3));
        drawables.add(loadDrawable(R.mipmap.hbl_live_heart4));

        //随机的策略，所以就随便选了一个drawable做初始化
        heartWidth = drawables.get(0).getIntrinsicWidth();
        heartHeight = drawables.get(0).getIntrinsicHeight();
        heartParams = new RelativeLayout.LayoutParams(heartWidth, heartHeight);
        heartParams.addRule(CENTER_HORIZONTAL);
        heartParams.addRule(ALIGN_PARENT_BOTTOM);

        //初始化一个random
        random = new Random();
    }

    //根据id获取对应的drawable
    private Drawable loadDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    //添加一个赞
    public void addHeart() {
        ImageView imageView = new ImageView(getContext());
        // Picks one of the five drawables uniformly at random.
        imageView.setImageDrawable(drawables.get(random.nextInt(drawables.size())));
        imageView.setLayoutParams(heartParams);//设置layoutParamsd的参数
        addView(imageView);//添加到layout中去
        startHeartAnimation(imageView);
    }

    //动画的开启
    private void startHeartAnimation(View heart) {

        //在进行点赞图标的 差值 动画之前，先进行个 缩放的bounce弹跳效果
        AnimatorSet btAnimator = createPopAnimator(heart);
        ValueAnimator flowAnimation = createFloatAnimator(heart);
        AnimatorSet set = new AnimatorSet();

        set.setTarget(heart);
        // The pop runs first; the float starts only after it ends, and the removal listener fires
        // once the whole set finishes.
        set.playSequentially(btAnimator, flowAnimation);
        set.addListener(new RemoveViewOnEndListener(heart));
        set.start();

    }


    //小图标出现时候的弹跳效果动画
    private AnimatorSet createPopAnimator(View heart) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(heart, "alpha", 0.2f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(heart, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(heart, "scaleY", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(150);
        animatorSet.setTarget(heart);
        return animatorSet;
    }

    private ValueAnimator createFloatAnimator(View heart) {
        //构造一个 差值 动画
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(1), randomPoint(2)), new PointF((areaWidth - heartWidth) / 2, areaHeight - heartHeight - bottomOffset), new PointF(areaWidth / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100), 0f));
        anim.setTarget(heart);
        anim.setDuration(3000);
        anim.addUpdateListener(new FlowUpdateListener(heart));
        return anim;
    }

    //random随机出一个点，从底部向上进行飞升
    private PointF randomPoint(int index) {
        PointF pointF = new PointF();
        // Control x lies up to 99 px left of centre. Index 1 allows any y in the height, index 2
        // only the upper half.
        pointF.x = areaWidth / 2 - random.nextInt(100);
        int coefficient = areaHeight / index;
        // Random.nextInt needs a positive bound, so a zero-height area falls back to 1 and yields
        // y = 0.
        pointF.y = random.nextInt(coefficient <= 0 ? 1 : coefficient);
        return pointF;
    }

    private class FlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public FlowUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(target, pointF.x);
            ViewCompat.setY(target, pointF.y);
            // Alpha falls linearly from 1 to 0 over the flight, overriding the 1 left by the pop.
            ViewCompat.setAlpha(target, 1f - animation.getAnimatedFraction());
        }
    }

    private class RemoveViewOnEndListener extends AnimatorListenerAdapter {
        private View target;

        public RemoveViewOnEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removing the finished heart keeps children from piling up; the shared LayoutParams
            // stay untouched.
            removeView(target);
        }
    }

    // 贝塞尔计算器
    // 三阶贝塞尔曲线，两个控制点由外部随机生成后传入
    private class BezierEvaluator implements TypeEvaluator<PointF> {

        //两个控制点
        private PointF control1;
        private PointF control2;

        public BezierEvaluator(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }


        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // Standard cubic Bézier weights u³, 3u²t, 3ut², t³. At t = 0.5 they are 0.125, 0.375,
            // 0.375 and 0.125, which sum to 1. A new PointF is created per frame.
            final float u = 1 - t;
            PointF point = new PointF();
            point.x = u * u * u * startValue.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * endValue.x;
            point.y = u * u * u * startValue.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * endValue.y;
            return point;
        }
    }
}
