/*
 * Draws twelve rounded bars around the center and turns them in 30-degree steps. A repeating
 * ValueAnimator drives the turning, with this drawable as its update listener. start attaches the
 * listener only when the animator is idle. stop removes every listener and cancels. The bar path
 * depends only on the drawable's size and is rebuilt only when that size changes.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseSpinnerDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path path = new Path();

    public SpinnerDrawable() {
        // Runs linearly from 30 to 3600 over ten seconds, which is close to ten full turns. It
        // then starts again from 30.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null); // linear
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Draw 12 teeth
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Bar thickness scales with width, with a minimum of 1. For example, a width of 44 gives a
        // unit of 2. The bar then runs from x=34 to x=42, and circles of radius 2 round off both
        // ends.
        float unit = Math.max(1F, width / 22F);

        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - unit, height / 2F, unit, Path.Direction.CW);
            path.addRect(width - 5 * unit, height / 2F - unit, width - unit, height / 2F + unit, Path.Direction.CW);
            path.addCircle(width - 5 * unit, height / 2F, unit, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        // The whole set is turned by the current rotation first. Each bar then adds 30 degrees, so
        // the first bar sits at rotation + 30.
        canvas.rotate(rotation, width / 2F, height / 2F);
        for (int i = 0; i < 12; i++) {
            // Each bar is more opaque than the one before. It starts at 85 for i=0 and goes up by
            // 17 per bar.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2F, height / 2F);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int rawRotation = (int) animation.getAnimatedValue();
        // Integer division snaps the value down to a multiple of 30, so 47 becomes 30 and 65
        // becomes 60. The spinner therefore jumps one bar at a time.
        rotation = rawRotation / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is not running, which prevents a second
            // registration while it is running.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so no further update reaches this drawable
            // after stop.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
