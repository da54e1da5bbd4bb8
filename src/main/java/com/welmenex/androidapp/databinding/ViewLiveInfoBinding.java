/*
 * Gives typed access to fourteen views of the view_live_info layout, including nickname, title,
 * location, watcher count, fan level, tags, a follow button, tips and a rule text. Instances come
 * from the inflate overloads, which build the tree from the layout resource, or from bind, which
 * wraps an existing tree. The data-binding library creates the concrete subclass and feeds the
 * views to the protected constructor.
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
import com.welmenex.androidapp.view.textview.MarqueeTextView;

public abstract class ViewLiveInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anchorLayout;

  @NonNull
  public final ImageView firstAnchorPhoto;

  @NonNull
  public final ImageView secondAnchorPhoto;

  @NonNull
  public final TextView fansLevelText;

  @NonNull
  public final LinearLayout fansLevelLayout;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final MarqueeTextView ruleText;

  @NonNull
  public final ImageView sellerTagIcon;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView watcherNumberText;

  /**
   * Several parameters share a type and sit side by side, such as the two anchor photos and the
   * runs of TextViews (local and name, and later tips, title and watcherNumber). A caller that
   * swaps two of them still compiles yet wires the wrong views, so the order here is the contract
   * for subclasses.
   */
  protected ViewLiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout anchorLayout, ImageView anchorPhoto1, ImageView anchorPhoto2, TextView fansLevel,
      LinearLayout fansLevelLayout, TextView followBtn, TextView local, TextView name,
      MarqueeTextView rule, ImageView sellerTag, LinearLayout tagLayout, TextView tips,
      TextView title, TextView watcherNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields that keep the parameter name are assigned through this, because the parameter shadows
    // the field. Without the prefix, the assignment would target the parameter and leave the final
    // field unset, which would not compile.
    this.anchorLayout = anchorLayout;
    this.firstAnchorPhoto = anchorPhoto1;
    this.secondAnchorPhoto = anchorPhoto2;
    this.fansLevelText = fansLevel;
    this.fansLevelLayout = fansLevelLayout;
    this.followButton = followBtn;
    this.locationText = local;
    this.nicknameText = name;
    this.ruleText = rule;
    this.sellerTagIcon = sellerTag;
    this.tagLayout = tagLayout;
    this.tipsText = tips;
    this.titleText = title;
    this.watcherNumberText = watcherNumber;
  }

  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveInfoBinding>inflateInternal(inflater, R.layout.view_live_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveInfoBinding>inflateInternal(inflater, R.layout.view_live_info, null, false, component);
  }

  public static ViewLiveInfoBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveInfoBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from view_live_info, because the library resolves the
    // binding class from the layout id.
    return (ViewLiveInfoBinding)bind(component, view, R.layout.view_live_info);
  }
}
