/*
 * Typed handle for the view_product_cooperation layout. It exposes a right-hand text, a type icon,
 * three LinearLayout groups and a divider view. The static inflate methods create a new tree from
 * R.layout.view_product_cooperation and the bind methods wrap an existing one, and the library
 * builds the concrete subclass from that layout id. All six fields are set once by the constructor
 * and never reassigned.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_cooperation.
 */
public abstract class ViewProductCooperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout vExpressContainer;

  /**
   * Typed as plain View, so any view class at this id satisfies the cast made by the subclass.
   */
  @NonNull
  public final View vExpressDivider;

  @NonNull
  public final LinearLayout vExpressLayout;

  @NonNull
  public final LinearLayout vIdentifyLayout;

  /**
   * The six views come in alphabetical order of their ids, matching the order in which the
   * subclass casts array slots 1 to 6. Both lists must change together.
   */
  protected ViewProductCooperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRightText,
      ImageView typeIcon,
      LinearLayout vExpressContainer,
      View vExpressDivider,
      LinearLayout vExpressLayout,
      LinearLayout vIdentifyLayout) {
    // Lets the parent record the root and the number of observable slots before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRightText = tvRightText;
    this.typeIcon = typeIcon;
    this.vExpressContainer = vExpressContainer;
    this.vExpressDivider = vExpressDivider;
    this.vExpressLayout = vExpressLayout;
    this.vIdentifyLayout = vIdentifyLayout;
  }

  @NonNull
  public static ViewProductCooperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCooperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. false with a non-null root uses root only for
    // layout parameters.
    return ViewDataBinding.<ViewProductCooperationBinding>inflateInternal(inflater, R.layout.view_product_cooperation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCooperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The top view comes back unattached, so its layout size attributes take effect only once a
    // caller adds it somewhere.
    return ViewDataBinding.<ViewProductCooperationBinding>inflateInternal(inflater, R.layout.view_product_cooperation, null, false, component);
  }

  public static ViewProductCooperationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCooperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library creates.
    return (ViewProductCooperationBinding)bind(component, view, R.layout.view_product_cooperation);
  }
}
