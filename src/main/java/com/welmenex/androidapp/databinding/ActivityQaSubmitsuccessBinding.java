/*
 * Gives typed access to the seven views of the activity_qa_submitsuccess layout, among them an
 * OtherQuestionView and a QaProductCardView, so callers read fields instead of searching by id.
 * Each static bind or inflate method passes R.layout.activity_qa_submitsuccess to the
 * ViewDataBinding base, which creates the concrete subclass. That subclass resolves the views and
 * fills the final fields through the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.qa.OtherQuestionView;
import com.welmenex.androidapp.module.qa.QaProductCardView;

public abstract class ActivityQaSubmitsuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final OtherQuestionView otherQuestionView;

  @NonNull
  public final QaProductCardView productCard;

  @NonNull
  public final TextView submitWhen;

  @NonNull
  public final ImageView titleBg;

  /**
   * Parameters arrive in alphabetical field order and are stored unchanged. A subclass that swaps
   * two of the same type, such as close and contentBg, still compiles but wires the wrong view.
   */
  protected ActivityQaSubmitsuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText, ImageView close, ImageView contentBg, OtherQuestionView otherQuestionView,
      QaProductCardView productCard, TextView submitWhen, ImageView titleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.close = close;
    this.contentBg = contentBg;
    this.otherQuestionView = otherQuestionView;
    this.productCard = productCard;
    this.submitWhen = submitWhen;
    this.titleBg = titleBg;
  }

  @Deprecated
  public static ActivityQaSubmitsuccessBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout; the base finds or creates its
    // binding with the given component.
    return (ActivityQaSubmitsuccessBinding)bind(component, view, R.layout.activity_qa_submitsuccess);
  }

  public static ActivityQaSubmitsuccessBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQaSubmitsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root supplies layout parameters, and when
    // attachToRoot is true it also becomes the parent of the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQaSubmitsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQaSubmitsuccessBinding)inflateInternal(inflater, R.layout.activity_qa_submitsuccess, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQaSubmitsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the new tree is detached, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQaSubmitsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQaSubmitsuccessBinding)inflateInternal(inflater, R.layout.activity_qa_submitsuccess, null, false, component);
  }
}
