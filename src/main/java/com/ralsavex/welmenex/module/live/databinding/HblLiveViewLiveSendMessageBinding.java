/*
 * Holds typed references to the six views with ids in hbl_live_view_live_send_message: a text
 * input, two images, a RecyclerView, a TextView and a LinearLayout. Instances come from the
 * inflate overloads, which create the layout, or from bind, which wraps a root that already
 * exists. The overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated versions, where the layout id goes to ViewDataBinding.
 */
package com.ralsavex.welmenex.module.live.databinding;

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
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_send_message.
 */
public abstract class HblLiveViewLiveSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceInput;

  /**
   * Only the view reference is held here; an adapter and layout manager for this list must be set
   * elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView rvQuickWord;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final LinearLayout vVoiceArea;

  /**
   * The subclass passes the views it found by id; the order of the arguments must match the field
   * order the subclass casts into.
   */
  protected HblLiveViewLiveSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtInput,
      ImageView ivVoice,
      ImageView ivVoiceInput,
      RecyclerView rvQuickWord,
      TextView tvSend,
      LinearLayout vVoiceArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInput = edtInput;
    this.ivVoice = ivVoice;
    this.ivVoiceInput = ivVoiceInput;
    this.rvQuickWord = rvQuickWord;
    this.tvSend = tvSend;
    this.vVoiceArea = vVoiceArea;
  }

  @NonNull
  public static HblLiveViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root, when given, only for
    // layout parameters.
    return ViewDataBinding.<HblLiveViewLiveSendMessageBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static HblLiveViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is inflated standalone without parent layout parameters.
    return ViewDataBinding.<HblLiveViewLiveSendMessageBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_send_message, null, false, component);
  }

  public static HblLiveViewLiveSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding from the layout id, so view must be this layout's root for
    // the cast to succeed.
    return (HblLiveViewLiveSendMessageBinding)bind(component, view, R.layout.hbl_live_view_live_send_message);
  }
}
