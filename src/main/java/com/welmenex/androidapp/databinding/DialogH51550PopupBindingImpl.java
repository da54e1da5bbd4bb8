/*
 * Connects a popup layout to the fields of its parent binding class. The layout has fifteen slots:
 * the root LinearLayout and fourteen views with ids, among them a RecyclerView, a
 * JsPopupImageLayout, ImageViews and TextViews. The public constructor has
 * ViewDataBinding.mapBindings walk the root and fill an array by the slot numbers in
 * sViewsWithIds. The private constructor then casts each slot and hands it up. A dirty-flag field,
 * read and written under the instance lock, tracks whether a binding pass is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

/**
 * Layout with no variables: slot 0 is the root, the other slots are the views with ids.
 */
public class DialogH51550PopupBindingImpl extends DialogH51550PopupBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here and resolves plain views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id in the layout to its slot index; here the slots run from 1 to 14, and slot 0
     * is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must match the argument position in the private constructor. For example,
        // couponList lands in slot 1 and is cast to RecyclerView as the first view argument, so
        // renumbering only one side hands the wrong view to a field.
        sViewsWithIds.put(R.id.couponList, 1);
        sViewsWithIds.put(R.id.couponListCloseIcon, 2);
        sViewsWithIds.put(R.id.couponListContainer, 3);
        sViewsWithIds.put(R.id.flowerGif, 4);
        sViewsWithIds.put(R.id.giftBoxCloseIcon, 5);
        sViewsWithIds.put(R.id.giftBoxContainer, 6);
        sViewsWithIds.put(R.id.imageLayout, 7);
        sViewsWithIds.put(R.id.ivTag, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.textLayout, 10);
        sViewsWithIds.put(R.id.tvLimitSubTxt, 11);
        sViewsWithIds.put(R.id.tvLimitTxt, 12);
        sViewsWithIds.put(R.id.tvPrice, 13);
        sViewsWithIds.put(R.id.useNowButton, 14);
    }

    /**
     * Root LinearLayout taken from slot 0; it is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogH51550PopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 15 is one more than the highest index (14) in sViewsWithIds, so every
        // index fits the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogH51550PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast throws ClassCastException if the layout puts a view of another type
        // under that id.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welmenex.androidapp.view.JsPopupImageLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last so that all fields are set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; any non-zero value means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
        // Always false, because no observable fields were registered and so no change can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
