/*
 * Gives typed access to the fourteen views of the live room info header: anchor layout and photos,
 * fans level views, follow button, location, name, rule, seller tag, tag layout, tips, title and
 * watcher count. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. HblLiveViewLiveInfoBindingImpl is the concrete class; it casts each slot to the field
 * type declared here.
 */
package com.ralsavex.welmenex.module.live.databinding;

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
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_info.
 */
public abstract class HblLiveViewLiveInfoBinding extends ViewDataBinding {
  /**
   * Bound to the view with id anchorLayout; like every field here it is set once in the
   * constructor and never replaced.
   */
  @NonNull
  public final LinearLayout anchorLayout;

  /**
   * Two separate ImageViews exist for anchor photos; each is looked up by its own id.
   */
  @NonNull
  public final ImageView anchorPhoto1;

  @NonNull
  public final ImageView anchorPhoto2;

  @NonNull
  public final TextView fansLevel;

  /**
   * The fans level text lives inside its own LinearLayout, so the row and the text can be changed
   * apart from each other.
   */
  @NonNull
  public final LinearLayout fansLevelLayout;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rule;

  @NonNull
  public final ImageView sellerTag;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Declared as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View tips;

  @NonNull
  public final TextView title;

  /**
   * A TextView, so the watcher count is shown as text the caller formats.
   */
  @NonNull
  public final TextView watcherNumber;

  /**
   * The parameter order must follow the slot order in HblLiveViewLiveInfoBindingImpl, because the
   * subclass passes slots 1 to 14 positionally.
   */
  protected HblLiveViewLiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout anchorLayout,
      ImageView anchorPhoto1,
      ImageView anchorPhoto2,
      TextView fansLevel,
      LinearLayout fansLevelLayout,
      TextView followBtn,
      TextView local,
      TextView name,
      TextView rule,
      ImageView sellerTag,
      LinearLayout tagLayout,
      View tips,
      TextView title,
      TextView watcherNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLayout = anchorLayout;
    this.anchorPhoto1 = anchorPhoto1;
    this.anchorPhoto2 = anchorPhoto2;
    this.fansLevel = fansLevel;
    this.fansLevelLayout = fansLevelLayout;
    this.followBtn = followBtn;
    this.local = local;
    this.name = name;
    this.rule = rule;
    this.sellerTag = sellerTag;
    this.tagLayout = tagLayout;
    this.tips = tips;
    this.title = title;
    this.watcherNumber = watcherNumber;
  }

  /**
   * With attachToRoot false, root supplies only layout params and the caller attaches the header.
   */
  @NonNull
  public static HblLiveViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two component-taking overloads are where the layout id is used.
   */
  @NonNull
  @Deprecated
  public static HblLiveViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HblLiveViewLiveInfoBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the header gets its layout params when it is added.
   */
  @NonNull
  public static HblLiveViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HblLiveViewLiveInfoBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_info, null, false, component);
  }

  /**
   * Wraps a header view that is already inflated rather than creating a new one.
   */
  public static HblLiveViewLiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id, and the result is cast to this type.
    return (HblLiveViewLiveInfoBinding)bind(component, view, R.layout.hbl_live_view_live_info);
  }
}
