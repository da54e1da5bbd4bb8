/*
 * Concrete binding for view_flaw_item that wires its eight included position rows as child
 * bindings and keeps their refresh in step with its own. The constructor maps 14 slots from the
 * view tree, passes them to the base class, registers each row with setContainedBinding and
 * schedules a first bind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all fan out to the eight children. A 64-bit dirty-flag word, guarded by this object's monitor,
 * records row changes in bits 0 to 7 and a full invalidation in bit 8.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewFlawItemBindingImpl extends ViewFlawItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots: 0 is the root, 1 and 2 are the left and right flaw layouts, 3 to
        // 10 are the eight included rows, and 11 to 13 are the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1, the left flaw layout, holds four includes of view_flaw_item_position whose
        // bindings land in slots 3 to 6. The right layout at slot 2 does the same for slots 7 to
        // 10.
        sIncludes.setIncludes(1, 
            new String[] {"view_flaw_item_position", "view_flaw_item_position", "view_flaw_item_position", "view_flaw_item_position"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.view_flaw_item_position, R.layout.view_flaw_item_position, R.layout.view_flaw_item_position, R.layout.view_flaw_item_position});
        sIncludes.setIncludes(2, 
            new String[] {"view_flaw_item_position", "view_flaw_item_position", "view_flaw_item_position", "view_flaw_item_position"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.view_flaw_item_position, R.layout.view_flaw_item_position, R.layout.view_flaw_item_position, R.layout.view_flaw_item_position});
        // Views found by id take the slots after the includes, so their indices start at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vContainer, 11);
        sViewsWithIds.put(R.id.ivPhoto, 12);
        sViewsWithIds.put(R.id.ivCover, 13);
    }

    public ViewFlawItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewFlawItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one per row binding, matching the eight cases in
        // onFieldChange. Each cast picks its slot by the layout above; for example, leftFlaw1 is
        // slot 3 and rightFlaw1 is slot 7.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[3]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[4]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[5]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[7]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[8]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[9]
            , (com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Marks each row as contained by this binding, so a rebind the row requests is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.leftFlaw1);
        setContainedBinding(this.leftFlaw2);
        setContainedBinding(this.leftFlaw3);
        setContainedBinding(this.leftFlaw4);
        // Clears the lookup tags on the two flaw layouts and the outer layout once their slots are
        // filled.
        this.leftFlawLayout.setTag(null);
        setContainedBinding(this.rightFlaw1);
        setContainedBinding(this.rightFlaw2);
        setContainedBinding(this.rightFlaw3);
        setContainedBinding(this.rightFlaw4);
        this.rightFlawLayout.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any row bits already recorded are dropped, since bit
                // 8 (0x100) alone forces a full pass. Each row is also invalidated so its own
                // flags are set before the single rebind request below.
                mDirtyFlags = 0x100L;
        }
        leftFlaw1.invalidateAll();
        leftFlaw2.invalidateAll();
        leftFlaw3.invalidateAll();
        leftFlaw4.invalidateAll();
        rightFlaw1.invalidateAll();
        rightFlaw2.invalidateAll();
        rightFlaw3.invalidateAll();
        rightFlaw4.invalidateAll();
        // Called after every child is marked dirty, so the scheduled pass finds all the work
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, and the children are queried outside it. The
            // first child with pending work ends the scan: if only rightFlaw3 is dirty, seven
            // false checks come before the true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftFlaw1.hasPendingBindings()) {
            return true;
        }
        if (leftFlaw2.hasPendingBindings()) {
            return true;
        }
        if (leftFlaw3.hasPendingBindings()) {
            return true;
        }
        if (leftFlaw4.hasPendingBindings()) {
            return true;
        }
        if (rightFlaw1.hasPendingBindings()) {
            return true;
        }
        if (rightFlaw2.hasPendingBindings()) {
            return true;
        }
        if (rightFlaw3.hasPendingBindings()) {
            return true;
        }
        if (rightFlaw4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner, null included, to every row, so the rows follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        leftFlaw1.setLifecycleOwner(lifecycleOwner);
        leftFlaw2.setLifecycleOwner(lifecycleOwner);
        leftFlaw3.setLifecycleOwner(lifecycleOwner);
        leftFlaw4.setLifecycleOwner(lifecycleOwner);
        rightFlaw1.setLifecycleOwner(lifecycleOwner);
        rightFlaw2.setLifecycleOwner(lifecycleOwner);
        rightFlaw3.setLifecycleOwner(lifecycleOwner);
        rightFlaw4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping below, not the field names: slot 0 is leftFlaw2
        // and slot 1 is leftFlaw1. For example, a change reported for slot 5 sets bit 0x20 for
        // rightFlaw4. Ids outside 0 to 7 fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onLeftFlaw2Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 1 :
                return onLeftFlaw1Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 2 :
                return onLeftFlaw4Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 3 :
                return onLeftFlaw3Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 4 :
                return onRightFlaw1Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 5 :
                return onRightFlaw4Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 6 :
                return onRightFlaw2Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
            case 7 :
                return onRightFlaw3Changed((com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLeftFlaw2Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding LeftFlaw2, int fieldId) {
        // Only field id 0 marks the row dirty and returns true to ask for a rebind. Any other
        // field id leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Like the other handlers, this ORs in its own bit so changes in several rows build up. For
     * example, changes at 0x1 and 0x10 leave the word at 0x11 until the next pass.
     */
    private boolean onLeftFlaw1Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding LeftFlaw1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLeftFlaw4Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding LeftFlaw4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLeftFlaw3Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding LeftFlaw3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRightFlaw1Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding RightFlaw1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRightFlaw4Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding RightFlaw4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRightFlaw2Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding RightFlaw2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRightFlaw3Changed(com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding RightFlaw3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets a bit again and is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a row's pending bindings now rather than waiting for a separate
        // pass. The order is left rows 1 to 4, then right rows 1 to 4.
        executeBindingsOn(leftFlaw1);
        executeBindingsOn(leftFlaw2);
        executeBindingsOn(leftFlaw3);
        executeBindingsOn(leftFlaw4);
        executeBindingsOn(rightFlaw1);
        executeBindingsOn(rightFlaw2);
        executeBindingsOn(rightFlaw3);
        executeBindingsOn(rightFlaw4);
    }
    /**
     * Starts with every bit set, so work counts as pending before the constructor's invalidateAll
     * narrows the word to 0x100. The block below maps each bit to its row.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftFlaw2
        flag 1 (0x2L): leftFlaw1
        flag 2 (0x4L): leftFlaw4
        flag 3 (0x8L): leftFlaw3
        flag 4 (0x10L): rightFlaw1
        flag 5 (0x20L): rightFlaw4
        flag 6 (0x40L): rightFlaw2
        flag 7 (0x80L): rightFlaw3
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
