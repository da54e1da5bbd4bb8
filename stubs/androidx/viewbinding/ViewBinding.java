// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served here):
// the one interface of a generated binding, its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
