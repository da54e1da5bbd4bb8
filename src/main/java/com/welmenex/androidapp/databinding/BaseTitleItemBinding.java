/*
 * Abstract binding for the base_title_item layout that exposes its twenty views as final fields
 * and offers static factories to obtain an instance. The inflate variants all end in
 * DataBindingUtil.inflate with that fixed layout id, either attached to a given parent or
 * standalone, and the bind variants wrap an already inflated view. The views form a navigation bar
 * with left and right areas and icons, plus four numbered title slots, each made of a layout, a
 * text and a divider.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class BaseTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView h5Title;

  @NonNull
  public final LinearLayout navLeft;

  @NonNull
  public final LinearLayout navRight;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout titleLayout1;

  @NonNull
  public final RelativeLayout titleLayout2;

  @NonNull
  public final RelativeLayout titleLayout3;

  @NonNull
  public final RelativeLayout titleLayout4;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;

  @NonNull
  public final View titleDivider1;

  @NonNull
  public final View titleDivider2;

  @NonNull
  public final View titleDivider3;

  @NonNull
  public final View titleDivider4;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout navBackground;

  /**
   * Each view argument is stored in the field of the same name; several share a type, so passing
   * them in a different order still compiles but wires the wrong view to a field.
   */
  protected BaseTitleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView moreIcon, TextView h5Title, LinearLayout navLeft,
      LinearLayout navRight, ImageView shareIcon, RelativeLayout titleLayout1,
      RelativeLayout titleLayout2, RelativeLayout titleLayout3, RelativeLayout titleLayout4,
      TextView titleText1, TextView titleText2, TextView titleText3, TextView titleText4,
      View titleDivider1, View titleDivider2, View titleDivider3, View titleDivider4,
      LinearLayout topLayout, RelativeLayout navBackground) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.moreIcon = moreIcon;
    this.h5Title = h5Title;
    this.navLeft = navLeft;
    this.navRight = navRight;
    this.shareIcon = shareIcon;
    this.titleLayout1 = titleLayout1;
    this.titleLayout2 = titleLayout2;
    this.titleLayout3 = titleLayout3;
    this.titleLayout4 = titleLayout4;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleDivider4 = titleDivider4;
    this.topLayout = topLayout;
    this.navBackground = navBackground;
  }

  @NonNull
  public static BaseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set for the
    // process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a root with attachToRoot true adds the inflated view to that root.
    return (BaseTitleItemBinding)DataBindingUtil.<BaseTitleItemBinding>inflate(inflater, R.layout.base_title_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a view tree itself.
    return (BaseTitleItemBinding)DataBindingUtil.<BaseTitleItemBinding>inflate(inflater, R.layout.base_title_item, null, false, bindingComponent);
  }

  public static BaseTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseTitleItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a base_title_item layout, since the fixed layout id is passed
    // along with it.
    return (BaseTitleItemBinding)bind(bindingComponent, view, R.layout.base_title_item);
  }
}
