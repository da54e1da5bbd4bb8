/*
 * Gives typed access to the three id-bearing views of layout_search_draw_other: a title TextView,
 * a LinearLayout and a divider View. Callers get an instance from inflate, which creates the
 * views, or from bind, which wraps views that already exist. Both use the default binding
 * component, and the concrete Impl subclass fills the fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for layout_search_draw_other (the second-level category header of the search filter popup).
 */
public abstract class LayoutSearchDrawOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSecondCategoryTitle;

  @NonNull
  public final LinearLayout vSecondCategory;

  @NonNull
  public final View vSecondCategoryDivider;

  /**
   * Each view is assigned once here, in the order title, container, divider.
   */
  protected LayoutSearchDrawOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSecondCategoryTitle,
      LinearLayout vSecondCategory,
      View vSecondCategoryDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSecondCategoryTitle = tvSecondCategoryTitle;
    this.vSecondCategory = vSecondCategory;
    this.vSecondCategoryDivider = vSecondCategoryDivider;
  }

  @NonNull
  public static LayoutSearchDrawOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSearchDrawOtherBinding>inflateInternal(inflater, R.layout.layout_search_draw_other, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchDrawOtherBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view should be the root of a
    // layout_search_draw_other inflation.
    return (LayoutSearchDrawOtherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_search_draw_other);
  }
}
