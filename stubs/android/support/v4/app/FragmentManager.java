// Stand-in for the Android support library class of the same name, named by SmartRefreshLayout's
// ClassicsHeader next to FragmentActivity (see there).
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Object> getFragments();
}
