/*
 * Typed, non-null references to the thirteen id-bearing views of buttom_tab_b, plus static inflate
 * and bind methods. These route to the data binding library with R.layout.buttom_tab_b and the
 * default component unless one is given. ButtomTabBBindingImpl passes the root view itself as
 * bottomBar, so that field and getRoot refer to the same LinearLayout. The other twelve views are
 * stored once each in final fields, in constructor parameter order.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for buttom_tab_b.
 */
public abstract class ButtomTabBBinding extends ViewDataBinding {
  /**
   * The layout's root LinearLayout, also available through getRoot.
   */
  @NonNull
  public final android.widget.LinearLayout bottomBar;

  @NonNull
  public final android.widget.ImageView cartIcon;

  /**
   * The one TextView in this binding; the other id-bearing views are ImageViews, layouts or a
   * plain View.
   */
  @NonNull
  public final android.widget.TextView cartNum;

  @NonNull
  public final android.widget.ImageView homeIcon;

  @NonNull
  public final android.widget.ImageView liveIcon;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View messagePoint;

  @NonNull
  public final android.widget.ImageView mineIcon;

  @NonNull
  public final android.widget.ImageView sellerIcon;

  /**
   * Five RelativeLayouts close the parameter list, each passed from its own slot, 8 to 12.
   */
  @NonNull
  public final android.widget.RelativeLayout tablayoutCartFmB;

  @NonNull
  public final android.widget.RelativeLayout tablayoutCategoryFmB;

  @NonNull
  public final android.widget.RelativeLayout tablayoutFirstFmB;

  @NonNull
  public final android.widget.RelativeLayout tablayoutMineFmB;

  @NonNull
  public final android.widget.RelativeLayout tablayoutSellerFmB;

  /**
   * Parameters follow slot order 0 to 12 in ButtomTabBBindingImpl. Five ImageViews and five
   * RelativeLayouts share types, so a reordering would compile yet bind the wrong views.
   */
  protected ButtomTabBBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomBar, android.widget.ImageView cartIcon, android.widget.TextView cartNum, android.widget.ImageView homeIcon, android.widget.ImageView liveIcon, android.view.View messagePoint, android.widget.ImageView mineIcon, android.widget.ImageView sellerIcon, android.widget.RelativeLayout tablayoutCartFmB, android.widget.RelativeLayout tablayoutCategoryFmB, android.widget.RelativeLayout tablayoutFirstFmB, android.widget.RelativeLayout tablayoutMineFmB, android.widget.RelativeLayout tablayoutSellerFmB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.cartIcon = cartIcon;
    this.cartNum = cartNum;
    this.homeIcon = homeIcon;
    this.liveIcon = liveIcon;
    this.messagePoint = messagePoint;
    this.mineIcon = mineIcon;
    this.sellerIcon = sellerIcon;
    this.tablayoutCartFmB = tablayoutCartFmB;
    this.tablayoutCategoryFmB = tablayoutCategoryFmB;
    this.tablayoutFirstFmB = tablayoutFirstFmB;
    this.tablayoutMineFmB = tablayoutMineFmB;
    this.tablayoutSellerFmB = tablayoutSellerFmB;
  }

  @NonNull
  public static ButtomTabBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot decides between adding the tree to root and using root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtomTabBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates buttom_tab_b and returns the binding built for its root.
    return ViewDataBinding.<ButtomTabBBinding>inflateInternal(inflater, R.layout.buttom_tab_b, root, attachToRoot, component);
  }

  @NonNull
  public static ButtomTabBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so bottomBar is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtomTabBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Explicit-component variant with a null parent and attachToRoot false.
    return ViewDataBinding.<ButtomTabBBinding>inflateInternal(inflater, R.layout.buttom_tab_b, null, false, component);
  }

  public static ButtomTabBBinding bind(@NonNull View view) {
    // Wraps a view already inflated from buttom_tab_b, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtomTabBBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the untyped binding returned for buttom_tab_b to this class.
    return (ButtomTabBBinding)bind(component, view, R.layout.buttom_tab_b);
  }
}
