/*
 * Gives typed access to the fragment_vp_item_content_brandb layout through 27 final fields. The
 * fields form brand, content and itemContent groups, each with a numbered image, container and
 * text view for positions 1 to 3. The protected constructor assigns every field once from its
 * parameters, so a subclass must pass views in parameter order. The bind and inflate overloads
 * hand the fragment_vp_item_content_brandb layout id to ViewDataBinding and cast the result to
 * this type. When no component is given, they use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentVpItemContentBrandbBinding extends ViewDataBinding {
  /**
   * Brand fields come in three numbered sets of image, container and text view, the same pattern
   * the content and itemContent fields follow.
   */
  @NonNull
  public final android.widget.ImageView ivBrand1;

  @NonNull
  public final android.widget.ImageView ivBrand2;

  @NonNull
  public final android.widget.ImageView ivBrand3;

  /**
   * ivItemContent1 to 3 and the itemContentImage fields are assigned from separate parameters, so
   * they can refer to different views.
   */
  @NonNull
  public final android.widget.ImageView ivItemContent1;

  @NonNull
  public final android.widget.ImageView ivItemContent2;

  @NonNull
  public final android.widget.ImageView ivItemContent3;

  @NonNull
  public final android.widget.LinearLayout llBrand1;

  @NonNull
  public final android.widget.LinearLayout llBrand2;

  @NonNull
  public final android.widget.LinearLayout llBrand3;

  /**
   * Container views numbered 1 to 3, like the other groups.
   */
  @NonNull
  public final android.widget.LinearLayout llContent1;

  @NonNull
  public final android.widget.LinearLayout llContent2;

  @NonNull
  public final android.widget.LinearLayout llContent3;

  @NonNull
  public final android.widget.TextView tvBrand1;

  @NonNull
  public final android.widget.TextView tvBrand2;

  @NonNull
  public final android.widget.TextView tvBrand3;

  @NonNull
  public final android.widget.TextView tvItemContent1;

  @NonNull
  public final android.widget.TextView tvItemContent2;

  @NonNull
  public final android.widget.TextView tvItemContent3;


    /**
     * Assigned from the first nine view parameters; names map Iv to Image, Ll to Layout and Tv to
     * Text.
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
   * The first nine view parameters fill the itemContent fields, and the remaining eighteen fill
   * the other fields in alphabetical field order. Many parameters share a type, so a swapped
   * argument would compile and bind the wrong view.
   */
  protected FragmentVpItemContentBrandbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemContentIv1, ImageView itemContentIv2,
      ImageView itemContentIv3, LinearLayout itemContentLl1, LinearLayout itemContentLl2,
      LinearLayout itemContentLl3, TextView itemContentTv1, TextView itemContentTv2,
      TextView itemContentTv3, android.widget.ImageView ivBrand1, android.widget.ImageView ivBrand2, android.widget.ImageView ivBrand3, android.widget.ImageView ivItemContent1, android.widget.ImageView ivItemContent2, android.widget.ImageView ivItemContent3, android.widget.LinearLayout llBrand1, android.widget.LinearLayout llBrand2, android.widget.LinearLayout llBrand3, android.widget.LinearLayout llContent1, android.widget.LinearLayout llContent2, android.widget.LinearLayout llContent3, android.widget.TextView tvBrand1, android.widget.TextView tvBrand2, android.widget.TextView tvBrand3, android.widget.TextView tvItemContent1, android.widget.TextView tvItemContent2, android.widget.TextView tvItemContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrand1 = ivBrand1;
    this.ivBrand2 = ivBrand2;
    this.ivBrand3 = ivBrand3;
    this.ivItemContent1 = ivItemContent1;
    this.ivItemContent2 = ivItemContent2;
    this.ivItemContent3 = ivItemContent3;
    this.llBrand1 = llBrand1;
    this.llBrand2 = llBrand2;
    this.llBrand3 = llBrand3;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.tvBrand1 = tvBrand1;
    this.tvBrand2 = tvBrand2;
    this.tvBrand3 = tvBrand3;
    this.tvItemContent1 = tvItemContent1;
    this.tvItemContent2 = tvItemContent2;
    this.tvItemContent3 = tvItemContent3;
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
  public static FragmentVpItemContentBrandbBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library creating this binding type for views inflated from
    // fragment_vp_item_content_brandb.
    return (FragmentVpItemContentBrandbBinding)bind(component, view, R.layout.fragment_vp_item_content_brandb);
  }

  public static FragmentVpItemContentBrandbBinding bind(@NonNull View view) {
    // A null default component is passed through when the app has set none.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVpItemContentBrandbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to
    // root.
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

  @NonNull
  public static FragmentVpItemContentBrandbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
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
