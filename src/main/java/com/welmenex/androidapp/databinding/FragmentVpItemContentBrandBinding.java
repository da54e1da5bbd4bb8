/*
 * Holds two groups of numbered views for the fragment_vp_item_content_brand layout. The first
 * group is the ivBrand, llBrand and tvBrand image, container and text views. The second is the
 * itemContent image, layout and text views. All fields are final and set once by the protected
 * constructor, which FragmentVpItemContentBrandBindingImpl calls with views taken from the mapped
 * tree. The bind and inflate overloads pass this layout's id to ViewDataBinding and cast the
 * result, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentVpItemContentBrandBinding extends ViewDataBinding {
  /**
   * The brand views are numbered 1 to 3, the same numbering the itemContent fields below use.
   */
  @NonNull
  public final android.widget.ImageView ivBrand1;

  @NonNull
  public final android.widget.ImageView ivBrand2;

  @NonNull
  public final android.widget.ImageView ivBrand3;

  @NonNull
  public final android.widget.LinearLayout llBrand1;

  @NonNull
  public final android.widget.LinearLayout llBrand2;

  @NonNull
  public final android.widget.LinearLayout llBrand3;

  @NonNull
  public final android.widget.TextView tvBrand1;

  @NonNull
  public final android.widget.TextView tvBrand2;

  @NonNull
  public final android.widget.TextView tvBrand3;


    /**
     * Filled from the first nine view parameters, whose names use Iv, Ll and Tv where the fields
     * say Image, Layout and Text.
     */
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
   * Parameters come in this order: three images, three layouts and three texts for the itemContent
   * group, then the same pattern for the brand group. FragmentVpItemContentBrandBindingImpl casts
   * binding slots in this order, so a change here must be matched there.
   */
  protected FragmentVpItemContentBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemContentIv1, ImageView itemContentIv2,
      ImageView itemContentIv3, LinearLayout itemContentLl1, LinearLayout itemContentLl2,
      LinearLayout itemContentLl3, TextView itemContentTv1, TextView itemContentTv2,
      TextView itemContentTv3, android.widget.ImageView ivBrand1, android.widget.ImageView ivBrand2, android.widget.ImageView ivBrand3, android.widget.LinearLayout llBrand1, android.widget.LinearLayout llBrand2, android.widget.LinearLayout llBrand3, android.widget.TextView tvBrand1, android.widget.TextView tvBrand2, android.widget.TextView tvBrand3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrand1 = ivBrand1;
    this.ivBrand2 = ivBrand2;
    this.ivBrand3 = ivBrand3;
    this.llBrand1 = llBrand1;
    this.llBrand2 = llBrand2;
    this.llBrand3 = llBrand3;
    this.tvBrand1 = tvBrand1;
    this.tvBrand2 = tvBrand2;
    this.tvBrand3 = tvBrand3;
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

  @Deprecated
  public static FragmentVpItemContentBrandBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from fragment_vp_item_content_brand. The cast depends on the library
    // creating this binding type for that layout id.
    return (FragmentVpItemContentBrandBinding)bind(component, view, R.layout.fragment_vp_item_content_brand);
  }

  public static FragmentVpItemContentBrandBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVpItemContentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params. When attachToRoot is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVpItemContentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVpItemContentBrandBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVpItemContentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVpItemContentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVpItemContentBrandBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brand, null, false, component);
  }
}
