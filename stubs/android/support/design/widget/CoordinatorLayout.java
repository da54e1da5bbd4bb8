// Stand-in for the Android support library class of the same name, which SmartRefreshLayout's AARs
// (built against it) name; the support library is not served, so this maps it onto its AndroidX twin.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
