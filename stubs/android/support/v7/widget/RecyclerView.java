// Stand-in for the Android support library class of the same name, which SmartRefreshLayout's AARs
// (built against it) name; the support library is not served, so this maps it onto its AndroidX twin.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
