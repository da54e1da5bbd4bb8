// Stand-in for the Android support library class of the same name, which SmartRefreshLayout's AARs
// (built against it) name; the support library is not served, so this maps it onto its AndroidX twin.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
