/*
 * Exposes the RecyclerView of view_guess_like_paging as a public final field and offers static
 * inflate and bind factories for that layout. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.view_guess_like_paging to ViewDataBinding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_guess_like_paging.
 */
public abstract class ViewGuessLikePagingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ViewGuessLikePagingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The base class keeps _root and the observed-field count; recyclerView is assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewGuessLikePagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuessLikePagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root when attachToRoot is true. Otherwise root, which may be null,
    // only supplies layout parameters.
    return ViewDataBinding.<ViewGuessLikePagingBinding>inflateInternal(inflater, R.layout.view_guess_like_paging, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGuessLikePagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuessLikePagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and detached, the same as passing null and false to the overload
    // above.
    return ViewDataBinding.<ViewGuessLikePagingBinding>inflateInternal(inflater, R.layout.view_guess_like_paging, null, false, component);
  }

  public static ViewGuessLikePagingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGuessLikePagingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return (ViewGuessLikePagingBinding)bind(component, view, R.layout.view_guess_like_paging);
  }
}
