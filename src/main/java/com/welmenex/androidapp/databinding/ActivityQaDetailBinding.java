/*
 * Gives typed, non-null references to the nineteen id-bearing views of the activity_qa_detail
 * layout, plus static methods that either inflate that layout or wrap a view already inflated from
 * it. Every inflate and bind overload ends in the data binding library's inflateInternal or bind,
 * called with R.layout.activity_qa_detail. When the caller passes no binding component, the
 * default one from DataBindingUtil is used. A concrete subclass hands the views to the protected
 * constructor in one fixed order. Each is stored once in a final field and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.qa.QaProductCardView;

/**
 * Binding for activity_qa_detail.
 */
public abstract class ActivityQaDetailBinding extends ViewDataBinding {
  /**
   * Each field is typed as the view class the layout declares, so callers reach the view without
   * findViewById or a cast.
   */
  @NonNull
  public final ImageView answerIngIcon;

  @NonNull
  public final LinearLayout answerIngLayout;

  @NonNull
  public final TextView answerIngStatusTxt;

  @NonNull
  public final TextView answerIngWhen;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final View close;

  @NonNull
  public final View contentBg;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final View line;

  /**
   * Custom QaProductCardView from the qa module, so its own methods are callable directly on this
   * field.
   */
  @NonNull
  public final QaProductCardView productCard;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; the caller must supply
   * both before any items show.
   */
  @NonNull
  public final RecyclerView qaList;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout questionTitleLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout serviceLikeLayout;

  @NonNull
  public final View titleBg;

  /**
   * The parameter order must match the slot order the subclass reads from its bindings array.
   * Swapping two parameters of the same type would still compile but would store the wrong view.
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityQaDetailBindingImpl passes 0.
   */
  protected ActivityQaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerIngIcon,
      LinearLayout answerIngLayout,
      TextView answerIngStatusTxt,
      TextView answerIngWhen,
      LinearLayout answerLayout,
      TextView answerTitle,
      View close,
      View contentBg,
      ImageView likeIcon,
      LinearLayout likeLayout,
      TextView likeText,
      View line,
      QaProductCardView productCard,
      RecyclerView qaList,
      TextView questionTitle,
      LinearLayout questionTitleLayout,
      LinearLayout serviceLayout,
      LinearLayout serviceLikeLayout,
      View titleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerIngIcon = answerIngIcon;
    this.answerIngLayout = answerIngLayout;
    this.answerIngStatusTxt = answerIngStatusTxt;
    this.answerIngWhen = answerIngWhen;
    this.answerLayout = answerLayout;
    this.answerTitle = answerTitle;
    this.close = close;
    this.contentBg = contentBg;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.line = line;
    this.productCard = productCard;
    this.qaList = qaList;
    this.questionTitle = questionTitle;
    this.questionTitleLayout = questionTitleLayout;
    this.serviceLayout = serviceLayout;
    this.serviceLikeLayout = serviceLikeLayout;
    this.titleBg = titleBg;
  }

  /**
   * Uses the default component. With attachToRoot true, the new tree is added to root; with false,
   * root only supplies layout parameters for the layout's top view.
   */
  @NonNull
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_qa_detail under the given parent and returns the
   * binding created for the inflated root.
   */
  @NonNull
  @Deprecated
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQaDetailBinding>inflateInternal(inflater, R.layout.activity_qa_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view of the layout gets no layout parameters from the XML
   * until the caller adds it to a container.
   */
  @NonNull
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQaDetailBinding>inflateInternal(inflater, R.layout.activity_qa_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_qa_detail, using the default component.
   */
  public static ActivityQaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the untyped binding that ViewDataBinding.bind returns for this layout id to this class.
   */
  @Deprecated
  public static ActivityQaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQaDetailBinding)bind(component, view, R.layout.activity_qa_detail);
  }
}
