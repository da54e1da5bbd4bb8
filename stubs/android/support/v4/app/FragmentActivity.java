// Stand-in for the Android support library class of the same name, which SmartRefreshLayout's
// ClassicsHeader (built against the support library) checks with instanceof; the app's activities
// are AndroidX ones, so no activity is one of these and the header skips that branch.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
