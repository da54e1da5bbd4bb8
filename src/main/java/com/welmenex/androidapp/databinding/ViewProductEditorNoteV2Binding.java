/*
 * Holds final references to twelve views of the view_product_editor_note_v2 layout. These include
 * the top bar, the like icon and count, the banner pager inside its card, the indicator row, and
 * the note and remind texts. Static inflate overloads all reach ViewDataBinding.inflateInternal
 * with that layout id, varying parent, attach flag and component. The bind overloads wrap an
 * already inflated view. A subclass supplies the views through the protected constructor, and each
 * field is assigned once there.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.SafeViewPager;

public abstract class ViewProductEditorNoteV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRemindDesc;

  /**
   * The banner pager. Its sibling vIndicator is a separate LinearLayout, and nothing in this class
   * links the two.
   */
  @NonNull
  public final SafeViewPager vBanner;

  @NonNull
  public final CardView vBannerLayout;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final LinearLayout vIndicator;

  @NonNull
  public final LinearLayout vLikeLayout;

  @NonNull
  public final LinearLayout vShadowLayout;

  @NonNull
  public final RelativeLayout vTopLayout;

  /**
   * Parameters follow alphabetical field order, not their order in the layout. The subclass passes
   * array slots to match, for example slot 4 as ivLikeState and slot 1 as vTopLayout. Same-typed
   * parameters, such as the four LinearLayouts, would swap silently if reordered.
   */
  protected ViewProductEditorNoteV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLikeState, ImageView ivTitle, TextView tvLikeNum,
      TextView tvNote, TextView tvRemindDesc, SafeViewPager vBanner, CardView vBannerLayout,
      LinearLayout vContent, LinearLayout vIndicator, LinearLayout vLikeLayout,
      LinearLayout vShadowLayout, RelativeLayout vTopLayout) {
    // The base class receives the component, the root and the number of observed fields before any
    // view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLikeState = ivLikeState;
    this.ivTitle = ivTitle;
    this.tvLikeNum = tvLikeNum;
    this.tvNote = tvNote;
    this.tvRemindDesc = tvRemindDesc;
    this.vBanner = vBanner;
    this.vBannerLayout = vBannerLayout;
    this.vContent = vContent;
    this.vIndicator = vIndicator;
    this.vLikeLayout = vLikeLayout;
    this.vShadowLayout = vShadowLayout;
    this.vTopLayout = vTopLayout;
  }

  @NonNull
  public static ViewProductEditorNoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. That component is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductEditorNoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the new view. The view joins root
    // only when attachToRoot is true.
    return ViewDataBinding.<ViewProductEditorNoteV2Binding>inflateInternal(inflater, R.layout.view_product_editor_note_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductEditorNoteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductEditorNoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result has no parent layout params.
    return ViewDataBinding.<ViewProductEditorNoteV2Binding>inflateInternal(inflater, R.layout.view_product_editor_note_v2, null, false, component);
  }

  public static ViewProductEditorNoteV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductEditorNoteV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from view_product_editor_note_v2. The base bind is given that id,
    // and its result is cast to this type.
    return (ViewProductEditorNoteV2Binding)bind(component, view, R.layout.view_product_editor_note_v2);
  }
}
