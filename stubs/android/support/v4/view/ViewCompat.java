// Stand-in for the Android support library class of the same name, which SmartRefreshLayout's AARs
// (built against it) name; the support library is not served, so this maps it onto its AndroidX twin.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
