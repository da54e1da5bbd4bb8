/*
 * Gives typed access to the views of the hbl_live_view_live_report layout that carry ids, and
 * builds instances by inflating that layout or by attaching to a root that is already inflated.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated twin, which hands the layout id to ViewDataBinding.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_report.
 */
public abstract class HblLiveViewLiveReportBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final View commit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the only text-entry view here; close, commit and layout1 are typed as plain View, so
   * anything beyond View methods on them needs a cast.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final View layout1;

  @NonNull
  public final LinearLayout root;

  /**
   * The concrete subclass looks up the views and passes them in; since the fields are final, each
   * is set once here for the binding's lifetime.
   */
  protected HblLiveViewLiveReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View close,
      View commit,
      LinearLayout contentLayout,
      EditText edit,
      View layout1,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.commit = commit;
    this.contentLayout = contentLayout;
    this.edit = edit;
    this.layout1 = layout1;
    this.root = root;
  }

  @NonNull
  public static HblLiveViewLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters for it.
    return ViewDataBinding.<HblLiveViewLiveReportBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_report, root, attachToRoot, component);
  }

  @NonNull
  public static HblLiveViewLiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<HblLiveViewLiveReportBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_report, null, false, component);
  }

  public static HblLiveViewLiveReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding builds, so the cast holds only when view
    // is the root of this layout.
    return (HblLiveViewLiveReportBinding)bind(component, view, R.layout.hbl_live_view_live_report);
  }
}
