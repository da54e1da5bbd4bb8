/*
 * Declares typed, non-null view fields for the view_cart_cheap_detail layout, plus the static
 * entry points that produce a binding for it. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.view_cart_cheap_detail to ViewDataBinding, which inflates or binds the layout and
 * returns the concrete subclass. The protected constructor only stores views that a subclass has
 * already found and cast.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;

public abstract class ViewCartCheapDetailBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView price;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a MaxHeightLinearLayout inside the layout, not the binding's top-level view; in the
     * implementation class that top-level view is a separate RelativeLayout.
     */
    @NonNull
    public final MaxHeightLinearLayout root;
    @NonNull
    public final TextView totalCheap;

    /**
     * The view parameters come in a fixed order that differs from the field declarations. Callers
     * pass them by position, so swapping two views of the same type would compile but put each
     * view in the wrong field.
     */
    protected ViewCartCheapDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View background
            , ImageView close
            , LinearLayout contentLayout
            , TextView price
            , RecyclerView recyclerView
            , MaxHeightLinearLayout root
            , TextView totalCheap
    ) {
        // The base class uses _localFieldCount to size its table of observed fields. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.close = close;
        this.contentLayout = contentLayout;
        this.price = price;
        this.recyclerView = recyclerView;
        this.root = root;
        this.totalCheap = totalCheap;
    }

    @NonNull
    public static ViewCartCheapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout parameters and may be null.
        return ViewCartCheapDetailBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartCheapDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the returned root carries no container
        // layout parameters.
        return ViewCartCheapDetailBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCartCheapDetailBinding bind(@NonNull View view) {
        // The view must be the top of an inflated view_cart_cheap_detail layout, because bind
        // checks it against that layout id.
        return ViewCartCheapDetailBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCartCheapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes an explicit binding component; the non-deprecated overloads above fill this
        // argument with the default component.
        return androidx.databinding.ViewDataBinding.<ViewCartCheapDetailBinding>inflateInternal(inflater, R.layout.view_cart_cheap_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCartCheapDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewCartCheapDetailBinding>inflateInternal(inflater, R.layout.view_cart_cheap_detail, null, false, component);
    }

    @Deprecated
    public static ViewCartCheapDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because bind returns the general ViewDataBinding type.
        return (ViewCartCheapDetailBinding) bind(component, view, R.layout.view_cart_cheap_detail);
    }
}
