/*
 * Abstract binding for the searchview_hint_side_bar layout. It exposes a TextView tvHint and an
 * AbcIndexView vAbcIndex as final fields. Instances are created by the inflate overloads or
 * attached to an existing view with bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which pass
 * R.layout.searchview_hint_side_bar to ViewDataBinding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.sidebar.AbcIndexView;

/**
 * Binding for searchview_hint_side_bar.
 */
public abstract class SearchviewHintSideBarBinding extends ViewDataBinding {
  /**
   * View with id tvHint, taken from the inflated tree, never created here.
   */
  @NonNull
  public final TextView tvHint;

  /**
   * View with id vAbcIndex, typed as AbcIndexView.
   */
  @NonNull
  public final AbcIndexView vAbcIndex;

  /**
   * The argument order tvHint, vAbcIndex must match the slot order the subclass reads from its
   * bindings array.
   */
  protected SearchviewHintSideBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHint,
      AbcIndexView vAbcIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHint = tvHint;
    this.vAbcIndex = vAbcIndex;
  }

  @NonNull
  public static SearchviewHintSideBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchviewHintSideBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<SearchviewHintSideBarBinding>inflateInternal(inflater, R.layout.searchview_hint_side_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchviewHintSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchviewHintSideBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent and leaves it detached.
    return ViewDataBinding.<SearchviewHintSideBarBinding>inflateInternal(inflater, R.layout.searchview_hint_side_bar, null, false, component);
  }

  public static SearchviewHintSideBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchviewHintSideBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from R.layout.searchview_hint_side_bar; a view from another
    // layout makes the cast fail.
    return (SearchviewHintSideBarBinding)bind(component, view, R.layout.searchview_hint_side_bar);
  }
}
