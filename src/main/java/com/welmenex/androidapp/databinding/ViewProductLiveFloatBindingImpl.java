/*
 * Concrete binding for the live float layout, whose root is an HblRelativeLayout. mapBindings
 * fills a three-slot array with the root and the two id-tagged views, and the private constructor
 * casts them into the parent's fields. Nothing is bound from data, so the dirty flag only marks a
 * pending rebind. invalidateAll sets it and executeBindings clears it.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.welmenex.module.widget.layout.HblRelativeLayout;

public class ViewProductLiveFloatBindingImpl extends ViewProductLiveFloatBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final HblRelativeLayout mboundView0;
    private long mDirtyFlags;

    public ViewProductLiveFloatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewProductLiveFloatBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // R.id.vCloudVideoView maps to 1 and R.id.ivClose maps to 2. So bindings[2] is passed
        // first as ivClose and bindings[1] second as the video view.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TXCloudVideoView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (HblRelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so this never handles a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vCloudVideoView, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }
}
