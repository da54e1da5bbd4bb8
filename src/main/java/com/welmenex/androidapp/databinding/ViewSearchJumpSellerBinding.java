/*
 * Wraps the root FrameLayout of R.layout.view_search_jump_seller, exposing only that root, and
 * builds it through a single inflate factory.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenex.androidapp.R;

/**
 * Binding for view_search_jump_seller (no views with ids).
 */
public final class ViewSearchJumpSellerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewSearchJumpSellerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchJumpSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view itself only when asked. attachToParent true
        // needs a non-null parent, and the layout's root must be a FrameLayout for the cast below.
        View root = inflater.inflate(R.layout.view_search_jump_seller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewSearchJumpSellerBinding((FrameLayout) root);
    }
}
