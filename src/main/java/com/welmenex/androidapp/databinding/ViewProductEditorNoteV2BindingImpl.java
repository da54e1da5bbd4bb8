/*
 * Concrete binding for view_product_editor_note_v2. The public constructor collects thirteen views
 * into an array by slot. The private constructor casts twelve slots into the parent's fields and
 * keeps slot 0 as the RelativeLayout root, then marks the binding dirty. With no variables or
 * observed fields, the rebind cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings, while hasPendingBindings reads it.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewProductEditorNoteV2BindingImpl extends ViewProductEditorNoteV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's view order from 1 to 12, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTopLayout, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.vLikeLayout, 3);
        sViewsWithIds.put(R.id.ivLikeState, 4);
        sViewsWithIds.put(R.id.tvLikeNum, 5);
        sViewsWithIds.put(R.id.vContent, 6);
        sViewsWithIds.put(R.id.vBannerLayout, 7);
        sViewsWithIds.put(R.id.vBanner, 8);
        sViewsWithIds.put(R.id.vIndicator, 9);
        sViewsWithIds.put(R.id.vShadowLayout, 10);
        sViewsWithIds.put(R.id.tvNote, 11);
        sViewsWithIds.put(R.id.tvRemindDesc, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewProductEditorNoteV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve id slots. For example, R.id.vTopLayout maps to 1, so
        // bindings[1] becomes the last constructor argument, vTopLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewProductEditorNoteV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, so indices jump, as in 4,
        // 2, 5, 11. A view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.welmenex.androidapp.module.product.view.SafeViewPager) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after every field is assigned so the first rebind finds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone replaces the initial all-ones value. Any nonzero value counts as
                // pending.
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
        // Any variable id is accepted and nothing is kept, as the class declares no variable
        // fields.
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
            // Only resets the flag, because there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
