/*
 * Typed view references for activity_product_media_view: a back button, a picture-search button
 * and its animation view, three text views for photo titles and position, a flaw indicator, and a
 * media pager. A subclass passes each view into the protected constructor, which fixes them as
 * final fields. The static factories inflate the layout through ViewDataBinding.inflateInternal or
 * bind an existing view through ViewDataBinding.bind, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.search.view.PicSearchAnimView;

/**
 * Binding for activity_product_media_view.
 */
public abstract class ActivityProductMediaViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPicSearch;

  @NonNull
  public final TextView tvFlawPhotoTitle;

  @NonNull
  public final TextView tvMainPhotoTitle;

  @NonNull
  public final TextView tvPositionDesc;

  /**
   * The flaw indicator and the media pager are declared with fully qualified type names from the
   * product view package rather than through imports.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductMediaFlawIndicator vFlawIndicator;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductMediaPagerView vMediaPager;

  @NonNull
  public final PicSearchAnimView vPicSearchAnim;

  /**
   * Parameters follow the field order. tvFlawPhotoTitle, tvMainPhotoTitle and tvPositionDesc are
   * all TextView, so a subclass that swaps two of them still compiles but shows text in the wrong
   * place.
   */
  protected ActivityProductMediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivPicSearch,
      TextView tvFlawPhotoTitle,
      TextView tvMainPhotoTitle,
      TextView tvPositionDesc,
      com.welmenex.androidapp.module.product.view.ProductMediaFlawIndicator vFlawIndicator,
      com.welmenex.androidapp.module.product.view.ProductMediaPagerView vMediaPager,
      PicSearchAnimView vPicSearchAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPicSearch = ivPicSearch;
    this.tvFlawPhotoTitle = tvFlawPhotoTitle;
    this.tvMainPhotoTitle = tvMainPhotoTitle;
    this.tvPositionDesc = tvPositionDesc;
    this.vFlawIndicator = vFlawIndicator;
    this.vMediaPager = vMediaPager;
    this.vPicSearchAnim = vPicSearchAnim;
  }

  @NonNull
  public static ActivityProductMediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductMediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout resource as the bind overloads, so either path gives this binding type
    // for this layout.
    return ViewDataBinding.<ActivityProductMediaViewBinding>inflateInternal(inflater, R.layout.activity_product_media_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductMediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root has no container yet.
    return ViewDataBinding.<ActivityProductMediaViewBinding>inflateInternal(inflater, R.layout.activity_product_media_view, null, false, component);
  }

  public static ActivityProductMediaViewBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_product_media_view, such as the content view an
    // activity has already set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductMediaViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductMediaViewBinding)bind(component, view, R.layout.activity_product_media_view);
  }
}
