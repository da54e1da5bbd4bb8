/*
 * Binds the toast layout by mapping four views: a FrameLayout root at slot 0 plus the content,
 * icon and message ids. The typed views are then handed to LayoutHblToastBinding. With no
 * variables or observed fields, the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.ralsavex.welmenex.module.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.R;

public class LayoutHblToastBindingImpl extends LayoutHblToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers index the bindings array, and 0 is reserved for the root FrameLayout.
        sViewsWithIds.put(R.id.vContent, 1);
        sViewsWithIds.put(R.id.vIcon, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * Holds the root view here, since the superclass declares fields only for the message, content
     * and icon.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutHblToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the array: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHblToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 are cast to match the superclass parameter order of tvMessage, vContent
        // and vIcon. Renumbering the ids above therefore means changing these indices too.
        super(bindingComponent, root, 0
            , (com.ralsavex.welmenex.module.widget.text.HblTextView) bindings[3]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[1]
            , (com.ralsavex.welmenex.module.widget.image.HblImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
