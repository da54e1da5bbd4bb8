/*
 * Typed view holder for fragment_vp_item_content_brandtwo: two images with their LinearLayout
 * wrappers, a third ImageView with no wrapper field, and a CateGoryBannerView. The bind and
 * inflate helpers pass this layout id to ViewDataBinding.bind or inflateInternal and cast the
 * result. The overloads without a component first fetch DataBindingUtil.getDefaultComponent(). All
 * view fields are final and assigned only in the protected constructor.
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

public abstract class FragmentVpItemContentBrandtwoBinding extends ViewDataBinding {
  @NonNull
  public final com.welmenex.androidapp.view.CateGoryBannerView bannerView;

  @NonNull
  public final android.widget.ImageView itemContentIv3;

    @NonNull
    public final ImageView itemContentIv1;
    @NonNull
    public final ImageView itemContentIv2;
    @NonNull
    public final LinearLayout itemContentLl1;
    @NonNull
    public final LinearLayout itemContentLl2;

    /**
     * The trailing parameters are the banner and then itemContentIv3, so a subclass must pass them
     * in that order after the two images and two layouts.
     */
    protected FragmentVpItemContentBrandtwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemContentIv1
        , ImageView itemContentIv2
        , LinearLayout itemContentLl1
        , LinearLayout itemContentLl2
    , com.welmenex.androidapp.view.CateGoryBannerView bannerView, android.widget.ImageView itemContentIv3) {
        super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.itemContentIv3 = itemContentIv3;
        this.itemContentIv1 = itemContentIv1;
        this.itemContentIv2 = itemContentIv2;
        this.itemContentLl1 = itemContentLl1;
        this.itemContentLl2 = itemContentLl2;
    }

    @Deprecated
    public static FragmentVpItemContentBrandtwoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Treats the given view as an already inflated brandtwo layout and returns its binding.
        return (FragmentVpItemContentBrandtwoBinding)bind(component, view, R.layout.fragment_vp_item_content_brandtwo);
    }
    public static FragmentVpItemContentBrandtwoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVpItemContentBrandtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVpItemContentBrandtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the view is added to root; if false, root is used only for
        // layout params.
        return (FragmentVpItemContentBrandtwoBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brandtwo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVpItemContentBrandtwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVpItemContentBrandtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the inflated root is not attached and gets no container layout
        // params.
        return (FragmentVpItemContentBrandtwoBinding)inflateInternal(inflater, R.layout.fragment_vp_item_content_brandtwo, null, false, component);
    }
}
