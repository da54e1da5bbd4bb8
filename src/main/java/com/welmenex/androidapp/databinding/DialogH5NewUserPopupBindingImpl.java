/*
 * Builds the binding for the new-user popup, with eleven slots: the root LinearLayout in slot 0
 * and ten views with ids in slots 1 to 10. mapBindings scans the root into an array indexed by
 * sViewsWithIds, and the private constructor casts each entry to the type its parent constructor
 * expects. The root's tag is then cleared and the binding is stored on the root. A single dirty
 * flag, guarded by the instance lock, links invalidateAll, executeBindings and hasPendingBindings.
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
public class DialogH5NewUserPopupBindingImpl extends DialogH5NewUserPopupBinding {

    /**
     * No included layouts, so nothing nested is resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; slot 0 is left out because it always holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers must stay in step with the casts below: containerLayout is slot 1 and
        // becomes the first view argument, while textLayout is slot 10 and becomes the last.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.counterLayout, 2);
        sViewsWithIds.put(R.id.hourText, 3);
        sViewsWithIds.put(R.id.ivContent, 4);
        sViewsWithIds.put(R.id.mainText, 5);
        sViewsWithIds.put(R.id.minuteText, 6);
        sViewsWithIds.put(R.id.postfixText, 7);
        sViewsWithIds.put(R.id.prefixText, 8);
        sViewsWithIds.put(R.id.secondsText, 9);
        sViewsWithIds.put(R.id.textLayout, 10);
    }

    /**
     * The root view, held only to reset its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogH5NewUserPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, so the top index 10 fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogH5NewUserPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. A view whose type differs from the cast, such as a
        // non-SegmentImageView under ivContent, throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.welmenex.androidapp.view.SegmentImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag after mapping has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // Runs only after every field is assigned, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value signals pending work; bit 0 is the only bit set.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it inline.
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
        // Never reports a change, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so a pass just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
