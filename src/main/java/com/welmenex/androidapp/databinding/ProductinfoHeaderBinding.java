/*
 * Defines the binding type for the productinfo_header layout: one final reference for each view
 * the layout exposes, plus four bindable variables, a ProductinfoViewModel and three nullable
 * Boolean flags. Their setters are left abstract for a subclass, and their getters just return the
 * stored fields. Callers get instances through the static inflate and bind methods, which pass
 * R.layout.productinfo_header to DataBindingUtil. DataBindingUtil then creates the concrete
 * subclass, which calls the protected constructor with the views it pulled from the inflated tree.
 * The view fields are filled only through that constructor, so they are set once and never
 * reassigned.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.ProductinfoViewModel;
import com.welmenex.androidapp.view.ClickLinearlayout;
import com.welmenex.androidapp.view.PriceTextView2;
import com.welmenex.androidapp.view.carousel.BannerView;

public abstract class ProductinfoHeaderBinding extends ViewDataBinding {
  @Bindable
  protected ProductinfoViewModel mViewModel;

  /**
   * A boxed Boolean has three states: null until a setter supplies a value, then true or false.
   * Unboxing the null state throws NullPointerException.
   */
  @Bindable
  protected Boolean mFlag1;

  @Bindable
  protected Boolean mFlag2;

  /**
   * Follows the same three-state rule as mFlag1 and mFlag2.
   */
  @Bindable
  protected Boolean mFlag3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed as the carousel BannerView, so the matching layout element must be that class or a
   * subclass, or the subclass's cast fails when the binding is built.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it. Those are
   * set outside this class, after the binding is obtained.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Shares its type with the other RecyclerView fields, so only position in the constructor keeps
   * each list wired to the right view.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView textView16;

  /**
   * A PriceTextView2 field accepts only that class, so replacing it in the layout with a plain
   * TextView breaks the cast.
   */
  @NonNull
  public final PriceTextView2 priceTextView1;

  @NonNull
  public final PriceTextView2 priceTextView2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  /**
   * Three RecyclerViews in a row: swapping any two of them in the constructor call would compile
   * and still wire the wrong list.
   */
  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final RecyclerView recyclerView6;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout26;

  /**
   * Typed as plain View, so any view class fits here, but only View methods are available without
   * a further cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final PriceTextView2 priceTextView3;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final LinearLayout linearLayout27;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final PriceTextView2 priceTextView4;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LinearLayout linearLayout28;

  @NonNull
  public final LinearLayout linearLayout29;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final RecyclerView recyclerView7;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final ImageView imageView14;

  /**
   * Typed as the app's ClickLinearlayout, so the layout element must be that class for the cast to
   * succeed.
   */
  @NonNull
  public final ClickLinearlayout clickLinearlayout1;

  @NonNull
  public final RecyclerView recyclerView8;

  @NonNull
  public final RecyclerView recyclerView9;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final RecyclerView recyclerView10;

  /**
   * The last field is also the last constructor parameter and the last assignment, and these three
   * orders must stay aligned when views are added.
   */
  @NonNull
  public final TextView textView44;

  /**
   * The subclass supplies arguments in exactly this order. Because many parameters share a type, a
   * swapped pair compiles yet binds the wrong views. _localFieldCount tells ViewDataBinding how
   * many observable local fields the subclass tracks.
   */
  protected ProductinfoHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, LinearLayout linearLayout2, BannerView bannerView,
      LinearLayout linearLayout3, ImageView imageView1, LinearLayout linearLayout4,
      TextView textView1, RelativeLayout relativeLayout1, TextView textView2, TextView textView3,
      TextView textView4, RecyclerView recyclerView1, LinearLayout linearLayout5, TextView textView5,
      LinearLayout linearLayout6, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, LinearLayout linearLayout7, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, LinearLayout linearLayout8, TextView textView10, TextView textView11,
      RelativeLayout relativeLayout2, ImageView imageView5, TextView textView12, TextView textView13,
      LinearLayout linearLayout9, LinearLayout linearLayout10, RecyclerView recyclerView2,
      TextView textView14, TextView textView15, ImageView imageView6, LinearLayout linearLayout11,
      TextView textView16, PriceTextView2 priceTextView1, PriceTextView2 priceTextView2,
      ImageView imageView7, RecyclerView recyclerView3, LinearLayout linearLayout12,
      TextView textView17, LinearLayout linearLayout13, ImageView imageView8,
      LinearLayout linearLayout14, TextView textView18, ImageView imageView9,
      RelativeLayout relativeLayout3, LinearLayout linearLayout15, TextView textView19,
      TextView textView20, ImageView imageView10, LinearLayout linearLayout16, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24, RecyclerView recyclerView4,
      RecyclerView recyclerView5, RecyclerView recyclerView6, LinearLayout linearLayout17,
      LinearLayout linearLayout18, LinearLayout linearLayout19, TextView textView25,
      LinearLayout linearLayout20, LinearLayout linearLayout21, TextView textView26,
      LinearLayout linearLayout22, LinearLayout linearLayout23, ImageView imageView11,
      LinearLayout linearLayout24, TextView textView27, TextView textView28,
      LinearLayout linearLayout25, LinearLayout linearLayout26, View view1, TextView textView29,
      ImageView imageView12, RelativeLayout relativeLayout4, PriceTextView2 priceTextView3,
      TextView textView30, TextView textView31, TextView textView32, LinearLayout linearLayout27,
      TextView textView33, PriceTextView2 priceTextView4, TextView textView34, TextView textView35,
      TextView textView36, LinearLayout linearLayout28, LinearLayout linearLayout29,
      TextView textView37, LinearLayout linearLayout30, RecyclerView recyclerView7,
      LinearLayout linearLayout31, LinearLayout linearLayout32, ImageView imageView13,
      TextView textView38, TextView textView39, TextView textView40, TextView textView41,
      ImageView imageView14, ClickLinearlayout clickLinearlayout1, RecyclerView recyclerView8,
      RecyclerView recyclerView9, LinearLayout linearLayout33, TextView textView42,
      TextView textView43, RecyclerView recyclerView10, TextView textView44) {
    // Java requires the super call to come first, so the component, root and local field count are
    // set before any view field.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter shadows the field of the same name, so the this. prefix is needed to reach
    // the field.
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.bannerView = bannerView;
    this.linearLayout3 = linearLayout3;
    this.imageView1 = imageView1;
    this.linearLayout4 = linearLayout4;
    this.textView1 = textView1;
    this.relativeLayout1 = relativeLayout1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.recyclerView1 = recyclerView1;
    this.linearLayout5 = linearLayout5;
    this.textView5 = textView5;
    this.linearLayout6 = linearLayout6;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.linearLayout7 = linearLayout7;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout8 = linearLayout8;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.relativeLayout2 = relativeLayout2;
    this.imageView5 = imageView5;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.recyclerView2 = recyclerView2;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.imageView6 = imageView6;
    this.linearLayout11 = linearLayout11;
    this.textView16 = textView16;
    this.priceTextView1 = priceTextView1;
    this.priceTextView2 = priceTextView2;
    this.imageView7 = imageView7;
    this.recyclerView3 = recyclerView3;
    this.linearLayout12 = linearLayout12;
    this.textView17 = textView17;
    this.linearLayout13 = linearLayout13;
    this.imageView8 = imageView8;
    this.linearLayout14 = linearLayout14;
    this.textView18 = textView18;
    this.imageView9 = imageView9;
    this.relativeLayout3 = relativeLayout3;
    this.linearLayout15 = linearLayout15;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.imageView10 = imageView10;
    this.linearLayout16 = linearLayout16;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    // Assignments follow the parameter order. A new view belongs at the same position in the field
    // list, the parameter list and here.
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.textView25 = textView25;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.textView26 = textView26;
    this.linearLayout22 = linearLayout22;
    this.linearLayout23 = linearLayout23;
    this.imageView11 = imageView11;
    this.linearLayout24 = linearLayout24;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.linearLayout25 = linearLayout25;
    this.linearLayout26 = linearLayout26;
    this.view1 = view1;
    this.textView29 = textView29;
    this.imageView12 = imageView12;
    this.relativeLayout4 = relativeLayout4;
    this.priceTextView3 = priceTextView3;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.linearLayout27 = linearLayout27;
    this.textView33 = textView33;
    this.priceTextView4 = priceTextView4;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.linearLayout28 = linearLayout28;
    this.linearLayout29 = linearLayout29;
    this.textView37 = textView37;
    this.linearLayout30 = linearLayout30;
    this.recyclerView7 = recyclerView7;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.imageView13 = imageView13;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.imageView14 = imageView14;
    this.clickLinearlayout1 = clickLinearlayout1;
    this.recyclerView8 = recyclerView8;
    this.recyclerView9 = recyclerView9;
    this.linearLayout33 = linearLayout33;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.recyclerView10 = recyclerView10;
    // After this line, every view field holds the reference it will keep for the binding's
    // lifetime.
    this.textView44 = textView44;
  }

  /**
   * The subclass must store the model in mViewModel for getViewModel to see it, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ProductinfoViewModel viewModel);

  @Nullable
  public ProductinfoViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; the implementation must write mFlag1, and null is a legal
   * argument.
   */
  public abstract void setFlag1(@Nullable Boolean flag1);

  @Nullable
  public Boolean getFlag1() {
    // May return null, so compare with Boolean.TRUE.equals rather than unboxing.
    return mFlag1;
  }

  public abstract void setFlag2(@Nullable Boolean flag2);

  @Nullable
  public Boolean getFlag2() {
    // Returns null until setFlag2 has run.
    return mFlag2;
  }

  public abstract void setFlag3(@Nullable Boolean flag3);

  @Nullable
  public Boolean getFlag3() {
    // Returns null until setFlag3 has run.
    return mFlag3;
  }

  @NonNull
  public static ProductinfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered with DataBindingUtil.setDefaultComponent, which is
    // null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductinfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root supplies layout params for the inflated view, and with attachToRoot true the view is
    // also added to root. Either way, the returned binding is for the newly inflated layout.
    return DataBindingUtil.<ProductinfoHeaderBinding>inflate(inflater, R.layout.productinfo_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProductinfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductinfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null root and attachToRoot false, so the new view stays detached.
    return DataBindingUtil.<ProductinfoHeaderBinding>inflate(inflater, R.layout.productinfo_header, null, false, component);
  }

  public static ProductinfoHeaderBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductinfoHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind looks up a binding for this layout id. The cast assumes view was
    // inflated from productinfo_header.
    return (ProductinfoHeaderBinding)bind(component, view, R.layout.productinfo_header);
  }
}
