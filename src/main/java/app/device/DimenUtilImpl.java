package app.device;

import android.content.Context;

import com.ralsavex.module.coreutils.interf.DimenUtil;

final class DimenUtilImpl implements DimenUtil {

    DimenUtilImpl() {
    }

    /**
     * Adding 0.5 before truncating rounds the result, so max is reachable but only half as likely
     * as inner values. Example: min 1, max 3 gives 1 at 25%, 2 at 50%, 3 at 25%.
     */
    @Override
    public int randomInt(int min, int max) {
        return (int) (Math.random() * (max - min) + min + 0.5);
    }

    @Override
    public int dpToPx(float dp) {
        Context context = CoreUtils.APP.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. Example: 10.3 dp at density 2.75 is 28.325,
        // which gives 28.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public float pxToDp(int px) {
        // The result is a float and is not rounded. So 28 px at density 2.75 returns
        // about 10.18.
        return px / (CoreUtils.APP.getContext().getResources().getDisplayMetrics().density * 1.0f);
    }

}
