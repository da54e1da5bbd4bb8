/*
 * Abstract binding for the dialog_product_service layout, exposing its header view, a
 * height-limited scroll view and a linear container. The component-free bind and inflate overloads
 * forward DataBindingUtil.getDefaultComponent() to their deprecated siblings. Those siblings name
 * the layout id and cast the result of the inherited bind or inflateInternal to this type. The
 * dialog's root view has no field here.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.DialogHeaderView;
import com.welmenex.androidapp.view.MaxHeightScrollView;

public abstract class DialogProductServiceBinding extends ViewDataBinding {
  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final DialogHeaderView vHeaderView;

  /**
   * Stores the three views in the order given. An implementing class must pass the scroll view,
   * then the container, then the header view.
   */
  protected DialogProductServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        MaxHeightScrollView scrollView, LinearLayout vContainer,
                                        DialogHeaderView vHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.vContainer = vContainer;
    this.vHeaderView = vHeaderView;
  }

  public static DialogProductServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout. The cast assumes the view came from that
   * layout.
   */
  @Deprecated
  public static DialogProductServiceBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
    return (DialogProductServiceBinding)bind(component, view, R.layout.dialog_product_service);
  }

  @NonNull
  public static DialogProductServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A true attachToRoot adds the inflated dialog content to root, which may also be null.
   */
  @Deprecated
  @NonNull
  public static DialogProductServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
    return (DialogProductServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and unattached, so the caller must add the returned root view to a
   * container itself.
   */
  @Deprecated
  @NonNull
  public static DialogProductServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
    return (DialogProductServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_service, null, false, component);
  }
}
