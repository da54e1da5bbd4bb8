/*
 * Wraps the live room info header, whose LinearLayout root holds fourteen views with ids. The
 * public constructor has ViewDataBinding.mapBindings collect them into a fifteen-slot array, and
 * the private constructor casts slots 1 to 14 in order to the base class fields. The layout
 * declares no variables, so a binding pass only clears the dirty flags.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.R;

/**
 * Layout with no variables: slot 0 is the root, the other slots are the views with ids.
 */
public class HblLiveViewLiveInfoBindingImpl extends HblLiveViewLiveInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids get slots 1 to 14 in the same order as the base constructor's parameters; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchorLayout, 1);
        sViewsWithIds.put(R.id.anchorPhoto1, 2);
        sViewsWithIds.put(R.id.anchorPhoto2, 3);
        sViewsWithIds.put(R.id.fansLevel, 4);
        sViewsWithIds.put(R.id.fansLevelLayout, 5);
        sViewsWithIds.put(R.id.followBtn, 6);
        sViewsWithIds.put(R.id.local, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.rule, 9);
        sViewsWithIds.put(R.id.sellerTag, 10);
        sViewsWithIds.put(R.id.tagLayout, 11);
        sViewsWithIds.put(R.id.tips, 12);
        sViewsWithIds.put(R.id.title, 13);
        // watcherNumber takes the last slot, 14, so the array needs fifteen entries.
        sViewsWithIds.put(R.id.watcherNumber, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HblLiveViewLiveInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus fourteen views; adding an id to the layout means a new
        // slot here and a count of 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HblLiveViewLiveInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot order above; for example slot 12 is cast to plain View
        // because tips is declared as View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root got at inflate time so it is not read as another layout's root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Starts dirty so one pass runs, although it only clears flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, as hasPendingBindings only tests for non-zero.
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
        // Any variable id is accepted and its value dropped, since the layout has none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags start as all ones and are cleared here; no view is written, so the caller sets all
        // text and images.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
