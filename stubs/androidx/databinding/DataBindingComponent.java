// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
// Generated code passes it through; the app declares no binding adapters that need one.
package androidx.databinding;

public interface DataBindingComponent {
}
