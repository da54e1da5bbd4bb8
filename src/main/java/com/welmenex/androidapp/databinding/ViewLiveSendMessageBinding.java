/*
 * Holds the six views of view_live_send_message as public final fields: an EditText, a
 * RecyclerView, a TextView, a LinearLayout and two ImageViews. It also offers static factories
 * that inflate or bind that layout. Component-free overloads take DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.view_live_send_message to
 * ViewDataBinding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_live_send_message.
 */
public abstract class ViewLiveSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RecyclerView quickWordList;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final LinearLayout voiceArea;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final ImageView voiceInputIcon;

  /**
   * Views come in the order inputEdit, quickWordList, sendButton, voiceArea, voiceIcon,
   * voiceInputIcon. voiceIcon and voiceInputIcon share a type, so swapping them compiles but binds
   * each field to the other view.
   */
  protected ViewLiveSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit,
      RecyclerView quickWordList,
      TextView sendButton,
      LinearLayout voiceArea,
      ImageView voiceIcon,
      ImageView voiceInputIcon) {
    // Only _root and the field count go to the base class; the views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.quickWordList = quickWordList;
    this.sendButton = sendButton;
    this.voiceArea = voiceArea;
    this.voiceIcon = voiceIcon;
    this.voiceInputIcon = voiceInputIcon;
  }

  @NonNull
  public static ViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, a non-null root still supplies layout
    // parameters to the inflated root.
    return ViewDataBinding.<ViewLiveSendMessageBinding>inflateInternal(inflater, R.layout.view_live_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and not attached; the caller adds the returned root to a container.
    return ViewDataBinding.<ViewLiveSendMessageBinding>inflateInternal(inflater, R.layout.view_live_send_message, null, false, component);
  }

  public static ViewLiveSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view instead of inflating; the base result is cast to this type.
    return (ViewLiveSendMessageBinding)bind(component, view, R.layout.view_live_send_message);
  }
}
