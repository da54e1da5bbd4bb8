/*
 * Gives typed access to the views of dialog_fallen_gift: two ImageViews, a FallenGiftCounterView,
 * a SpannableTextView description and three TextViews (price, use button, use rule). Callers build
 * it with the static inflate overloads, which inflate the layout and bind it at once, or with
 * bind, for an inflated tree. All of them pass R.layout.dialog_fallen_gift to a ViewDataBinding
 * helper, which selects the subclass that fills the seven final fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.mpt.android.stv.SpannableTextView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FallenGiftCounterView;

/**
 * Binding for dialog_fallen_gift.
 */
public abstract class DialogFallenGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FallenGiftCounterView counter;

  @NonNull
  public final SpannableTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView useButton;

  @NonNull
  public final TextView useRule;

  /**
   * Stores the views found by the subclass; because the fields are final, they are fixed from
   * construction on.
   */
  protected DialogFallenGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon,
      FallenGiftCounterView counter,
      SpannableTextView description,
      ImageView image,
      TextView price,
      TextView useButton,
      TextView useRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.counter = counter;
    this.description = description;
    this.image = image;
    this.price = price;
    this.useButton = useButton;
    this.useRule = useRule;
  }

  /**
   * A non-null root with attachToRoot false supplies only layout parameters; the view is not added
   * to it.
   */
  @NonNull
  public static DialogFallenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given binding component; the shorter overloads pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static DialogFallenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFallenGiftBinding>inflateInternal(inflater, R.layout.dialog_fallen_gift, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so sizing from a container applies only once the view is added to
   * one.
   */
  @NonNull
  public static DialogFallenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFallenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFallenGiftBinding>inflateInternal(inflater, R.layout.dialog_fallen_gift, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_fallen_gift for the lookup by layout id to match
   * this class.
   */
  public static DialogFallenGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFallenGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFallenGiftBinding)bind(component, view, R.layout.dialog_fallen_gift);
  }
}
