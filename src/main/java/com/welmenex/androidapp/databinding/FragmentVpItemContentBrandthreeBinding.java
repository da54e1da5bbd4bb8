/*
 * Gives typed access to the views of the fragment_vp_item_content_brandthree layout: three images,
 * each with a LinearLayout field, plus a CateGoryBannerView. The static bind and inflate methods
 * call ViewDataBinding.bind or inflateInternal with this layout's id and cast the returned binding
 * to this type. The overloads without a component pass DataBindingUtil.getDefaultComponent() into
 * the overloads that take one, so both paths end in the same call. Fields are final and set once
 * by the protected constructor, so a binding keeps the views it was built with.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class FragmentVpItemContentBrandthreeBinding extends ViewDataBinding {
  @NonNull
  public final com.welmenex.androidapp.view.CateGoryBannerView bannerView;

    @NonNull
    public final ImageView itemContentIv1;
    @NonNull
    public final ImageView itemContentIv2;
    @NonNull
    public final ImageView itemContentIv3;
    @NonNull
    public final LinearLayout itemContentLl1;
    @NonNull
    public final LinearLayout itemContentLl2;
    @NonNull
    public final LinearLayout itemContentLl3;

    /**
     * The banner view is the last parameter, after the three images and the three layouts, and a
     * subclass must pass its views in exactly this order.
     */
    protected FragmentVpItemContentBrandthreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemContentIv1
        , ImageView itemContentIv2
        , ImageView itemContentIv3
        , LinearLayout itemContentLl1
        , LinearLayout itemContentLl2
        , LinearLayout itemContentLl3
    , com.welmenex.androidapp.view.CateGoryBannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
        this.itemContentIv1 = itemContentIv1;
        this.itemContentIv2 = itemContentIv2;
        this.itemContentIv3 = itemContentIv3;
        this.itemContentLl1 = itemContentLl1;
        this.itemContentLl2 = itemContentLl2;
        this.itemContentLl3 = itemContentLl3;
    }

    @Deprecated
    public static FragmentVpItemContentBrandthreeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view as this layout; the cast assumes the view came from
        // fragment_vp_item_content_brandthree.
        return (FragmentVpItemContentBrandthreeBinding)bind(component, view, R.layout.fragment_vp_item_content_brandthree);
    }
    public static FragmentVpItemContentBrandthreeBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVpItemContentBrandthreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVpItemContentBrandthreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; when false, root only supplies
        // layout params, and a null root supplies none.
        return (FragmentVpItemContentBrandthreeBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brandthree, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVpItemContentBrandthreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVpItemContentBrandthreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root has no layout params
        // from a container.
        return (FragmentVpItemContentBrandthreeBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brandthree, null, false, component);
    }
}
