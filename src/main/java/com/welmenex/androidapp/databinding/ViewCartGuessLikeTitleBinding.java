/*
 * Exposes the single RecommendTitleView of the view_cart_guess_like_title layout, along with the
 * static methods that inflate that layout or bind an existing view of it.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCartGuessLikeTitleBinding extends ViewDataBinding {

    @NonNull
    public final com.welmenex.androidapp.view.RecommendTitleView titleView;

    /**
     * Takes one view, which the subclass supplies from slot 0, the layout's root, and keeps it as
     * titleView.
     */
    protected ViewCartGuessLikeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welmenex.androidapp.view.RecommendTitleView vTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = vTitle;
    }

    /**
     * Delegates with DataBindingUtil's default component. When attachToRoot is false, the parent
     * only lends layout parameters.
     */
    @NonNull
    public static ViewCartGuessLikeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartGuessLikeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_cart_guess_like_title and returns the binding made for it,
        // cast to this type.
        return (ViewCartGuessLikeTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_guess_like_title, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCartGuessLikeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartGuessLikeTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root has no layout parameters until a
        // container adds it.
        return (ViewCartGuessLikeTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_guess_like_title, null, false, component);
    }
    /**
     * Works on a view tree already inflated from this layout, so nothing new is inflated.
     */
    public static ViewCartGuessLikeTitleBinding bind(@NonNull android.view.View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartGuessLikeTitleBinding bindWithComponent(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class pick which binding to create for the view.
        return (ViewCartGuessLikeTitleBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_cart_guess_like_title);
    }
}
