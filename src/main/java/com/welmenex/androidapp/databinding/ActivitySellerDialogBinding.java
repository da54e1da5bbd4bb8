/*
 * Gives typed access to the fifteen views of activity_seller_dialog: eight ImageViews, four
 * TextViews, a LinearLayout header and two HblLinearLayout containers. Callers obtain it through
 * the static bind and inflate methods, which pass R.layout.activity_seller_dialog to the
 * ViewDataBinding base. The base returns the concrete binding for that layout, with every field
 * set through the protected constructor.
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
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;

public abstract class ActivitySellerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConsignment;

  @NonNull
  public final ImageView ivConsignmentBubble;

  @NonNull
  public final ImageView ivRecycle;

  @NonNull
  public final ImageView ivRecycleBubble;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvConsignmentSubTitle;

  @NonNull
  public final TextView tvConsignmentTitle;

  @NonNull
  public final TextView tvRecycleSubTitle;

  @NonNull
  public final TextView tvRecycleTitle;

  /**
   * vConsignment and vRecycle share the HblLinearLayout type, so the compiler cannot tell them
   * apart; only argument position in the constructor keeps them separate.
   */
  @NonNull
  public final HblLinearLayout vConsignment;

  @NonNull
  public final LinearLayout vHeader;

  @NonNull
  public final HblLinearLayout vRecycle;

  /**
   * Parameters follow alphabetical field order. With eight ImageView arguments in a row, a
   * subclass that swaps two neighbours, such as ivConsignment and ivConsignmentBubble, still
   * compiles but aims both fields at the wrong views.
   */
  protected ActivitySellerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttention, ImageView ivCategory, ImageView ivClose, ImageView ivConsignment,
      ImageView ivConsignmentBubble, ImageView ivRecycle, ImageView ivRecycleBubble,
      ImageView ivTitle, TextView tvConsignmentSubTitle, TextView tvConsignmentTitle,
      TextView tvRecycleSubTitle, TextView tvRecycleTitle, HblLinearLayout vConsignment,
      LinearLayout vHeader, HblLinearLayout vRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttention = ivAttention;
    this.ivCategory = ivCategory;
    this.ivClose = ivClose;
    this.ivConsignment = ivConsignment;
    this.ivConsignmentBubble = ivConsignmentBubble;
    this.ivRecycle = ivRecycle;
    this.ivRecycleBubble = ivRecycleBubble;
    this.ivTitle = ivTitle;
    this.tvConsignmentSubTitle = tvConsignmentSubTitle;
    this.tvConsignmentTitle = tvConsignmentTitle;
    this.tvRecycleSubTitle = tvRecycleSubTitle;
    this.tvRecycleTitle = tvRecycleTitle;
    this.vConsignment = vConsignment;
    this.vHeader = vHeader;
    this.vRecycle = vRecycle;
  }

  @Deprecated
  public static ActivitySellerDialogBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which is valid only when view is the root of an
    // activity_seller_dialog inflation.
    return (ActivitySellerDialogBinding)bind(component, view, R.layout.activity_seller_dialog);
  }

  public static ActivitySellerDialogBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root gives layout parameters and, when
    // attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySellerDialogBinding)inflateInternal(inflater, R.layout.activity_seller_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySellerDialogBinding)inflateInternal(inflater, R.layout.activity_seller_dialog, null, false, component);
  }
}
