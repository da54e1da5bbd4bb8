/*
 * Typed handle for the view_product_fallen_gift_float layout, exposing a close image, a
 * description text and an app-specific counter view. The static inflate methods build a new tree
 * from R.layout.view_product_fallen_gift_float and the bind methods wrap an existing one. The
 * library picks the concrete subclass from that layout id. The three fields are set once by the
 * constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FallenGiftCounterView;

/**
 * Binding for view_product_fallen_gift_float.
 */
public abstract class ViewProductFallenGiftFloatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as the app's own counter class, so the view at this id must be that class or a
   * subclass, or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final FallenGiftCounterView vCounter;

  /**
   * The three views arrive in alphabetical order of their ids, matching the slots 1 to 3 that the
   * subclass casts. Both lists must be kept in step.
   */
  protected ViewProductFallenGiftFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvDesc,
      FallenGiftCounterView vCounter) {
    // Lets the parent record the root view and the observable slot count before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.vCounter = vCounter;
  }

  @NonNull
  public static ViewProductFallenGiftFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFallenGiftFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. false with a non-null root only borrows its
    // layout parameters.
    return ViewDataBinding.<ViewProductFallenGiftFloatBinding>inflateInternal(inflater, R.layout.view_product_fallen_gift_float, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductFallenGiftFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFallenGiftFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The top view is returned detached, and its layout size attributes take effect when it is
    // added to a parent.
    return ViewDataBinding.<ViewProductFallenGiftFloatBinding>inflateInternal(inflater, R.layout.view_product_fallen_gift_float, null, false, component);
  }

  public static ViewProductFallenGiftFloatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductFallenGiftFloatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build.
    return (ViewProductFallenGiftFloatBinding)bind(component, view, R.layout.view_product_fallen_gift_float);
  }
}
