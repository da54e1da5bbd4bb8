/*
 * Builds the binding for the view_cart_cheap_detail layout. mapBindings fills an 8-slot array from
 * the view tree, using the id table so each view lands in a fixed slot. The private constructor
 * casts each slot into the matching superclass field. Because the layout has no variables, each
 * binding pass only clears dirtyFlags, which invalidateAll sets and executeBindings resets.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;

public class ViewCartCheapDetailBindingImpl extends ViewCartCheapDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.totalCheap, 7);
    }
    /**
     * Set to -1 so a pass is reported as pending before the first executeBindings. Later it only
     * holds 0 or 1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ViewCartCheapDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are bound, so the pass consists of clearing the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    private ViewCartCheapDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to constructor parameters, for example bg in slot 1 becomes background
        // and root in slot 2 becomes the MaxHeightLinearLayout field. A view of another class in
        // any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (MaxHeightLinearLayout) bindings[2]
                , (TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the top view's tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one pass is scheduled.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }
}
