/*
 * Abstract binding for the view_auth_phone layout. It exposes seven child views: four ImageViews,
 * two LinearLayouts and one TextView, each stored in a final field. The inflate overloads create
 * the tree and bind wraps an existing one. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.view_auth_phone.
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
 * Binding for view_auth_phone.
 */
public abstract class ViewAuthPhoneBinding extends ViewDataBinding {
  /**
   * ImageView with id actImage.
   */
  @NonNull
  public final ImageView actImage;

  /**
   * ImageView with id closeImage.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * LinearLayout with id contentLayout; it is a child, not the layout root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * ImageView with id cyberIdentityLoginImage.
   */
  @NonNull
  public final ImageView cyberIdentityLoginImage;

  /**
   * LinearLayout with id headerLayout, also a child of the root.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * TextView with id otherLoginText.
   */
  @NonNull
  public final TextView otherLoginText;

  /**
   * ImageView with id wechatLoginImage.
   */
  @NonNull
  public final ImageView wechatLoginImage;

  /**
   * The seven view arguments arrive in alphabetical id order, matching slots 1 to 7 in
   * ViewAuthPhoneBindingImpl; reordering them would assign views to the wrong fields.
   */
  protected ViewAuthPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actImage,
      ImageView closeImage,
      LinearLayout contentLayout,
      ImageView cyberIdentityLoginImage,
      LinearLayout headerLayout,
      TextView otherLoginText,
      ImageView wechatLoginImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actImage = actImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.cyberIdentityLoginImage = cyberIdentityLoginImage;
    this.headerLayout = headerLayout;
    this.otherLoginText = otherLoginText;
    this.wechatLoginImage = wechatLoginImage;
  }

  @NonNull
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ViewAuthPhoneBinding>inflateInternal(inflater, R.layout.view_auth_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the tree detached.
    return ViewDataBinding.<ViewAuthPhoneBinding>inflateInternal(inflater, R.layout.view_auth_phone, null, false, component);
  }

  public static ViewAuthPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAuthPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of a view_auth_phone tree.
    return (ViewAuthPhoneBinding)bind(component, view, R.layout.view_auth_phone);
  }
}
