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
 * Same shape as FragmentVpItemContentBrandBinding, but tied to
 * R.layout.fragment_vp_item_content_brandb. The two classes are not interchangeable, because each
 * cast checks against its own layout.
 */
public abstract class FragmentVpItemContentBrandbBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemContentImage1;

    @NonNull
    public final ImageView itemContentImage2;

    @NonNull
    public final ImageView itemContentImage3;

    @NonNull
    public final LinearLayout itemContentLayout1;

    @NonNull
    public final LinearLayout itemContentLayout2;

    @NonNull
    public final LinearLayout itemContentLayout3;

    @NonNull
    public final TextView itemContentText1;

    @NonNull
    public final TextView itemContentText2;

    @NonNull
    public final TextView itemContentText3;

  /**
   * The argument order images, layouts, texts must match the order the generated subclass passes
   * them in.
   */
  protected FragmentVpItemContentBrandbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemContentIv1, ImageView itemContentIv2,
      ImageView itemContentIv3, LinearLayout itemContentLl1, LinearLayout itemContentLl2,
      LinearLayout itemContentLl3, TextView itemContentTv1, TextView itemContentTv2,
      TextView itemContentTv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContentImage1 = itemContentIv1;
    this.itemContentImage2 = itemContentIv2;
    this.itemContentImage3 = itemContentIv3;
    this.itemContentLayout1 = itemContentLl1;
    this.itemContentLayout2 = itemContentLl2;
    this.itemContentLayout3 = itemContentLl3;
    this.itemContentText1 = itemContentTv1;
    this.itemContentText2 = itemContentTv2;
    this.itemContentText3 = itemContentTv3;
  }

  /**
   * Fails if view was inflated from some other layout, including fragment_vp_item_content_brand.
   */
  @Deprecated
  public static FragmentVpItemContentBrandbBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVpItemContentBrandbBinding)bind(component, view, R.layout.fragment_vp_item_content_brandb);
  }

  /**
   * Binds an existing view using the default DataBindingComponent.
   */
  public static FragmentVpItemContentBrandbBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the component overload with the default DataBindingComponent.
   */
  @NonNull
  public static FragmentVpItemContentBrandbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVpItemContentBrandbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVpItemContentBrandbBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brandb, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent for layout params.
   */
  @NonNull
  public static FragmentVpItemContentBrandbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVpItemContentBrandbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVpItemContentBrandbBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brandb, null, false, component);
  }
}
