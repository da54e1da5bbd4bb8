// Stand-in for the Android support library class of the same name, which SmartRefreshLayout's AARs
// (built against it) name; the support library is not served, so this maps it onto its AndroidX twin.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
