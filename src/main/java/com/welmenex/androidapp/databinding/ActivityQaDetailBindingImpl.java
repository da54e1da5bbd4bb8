/*
 * Concrete ActivityQaDetailBinding for a layout that has no variables or binding expressions. The
 * constructor maps the inflated tree into a 20-slot array using the static id-to-slot table. It
 * passes slots 1 to 19 to the parent in parameter order, keeps slot 0 as the root LinearLayout,
 * and schedules a first rebind. The remaining methods only track whether a rebind is pending.
 * invalidateAll sets the flag, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is nonzero, all under the instance lock.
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
public class ActivityQaDetailBindingImpl extends ActivityQaDetailBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Indices run 1 to 19, because slot 0
     * belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A new id entry here only reaches a field if the array size in the public constructor
        // covers its slot and the parent constructor receives it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answerIngIcon, 1);
        sViewsWithIds.put(R.id.answerIngLayout, 2);
        sViewsWithIds.put(R.id.answerIngStatusTxt, 3);
        sViewsWithIds.put(R.id.answerIngWhen, 4);
        sViewsWithIds.put(R.id.answerLayout, 5);
        sViewsWithIds.put(R.id.answerTitle, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.contentBg, 8);
        sViewsWithIds.put(R.id.likeIcon, 9);
        sViewsWithIds.put(R.id.likeLayout, 10);
        sViewsWithIds.put(R.id.likeText, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.productCard, 13);
        sViewsWithIds.put(R.id.qaList, 14);
        sViewsWithIds.put(R.id.questionTitle, 15);
        sViewsWithIds.put(R.id.questionTitleLayout, 16);
        sViewsWithIds.put(R.id.serviceLayout, 17);
        sViewsWithIds.put(R.id.serviceLikeLayout, 18);
        sViewsWithIds.put(R.id.titleBg, 19);
    }

    /**
     * The root LinearLayout taken from slot 0; it has no entry in sViewsWithIds, so it is kept
     * privately rather than as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 20 is the array size: one slot for the root plus the 19 entries of sViewsWithIds, so it
     * covers the highest index, 19.
     */
    public ActivityQaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must agree with the view class in the layout, or construction fails with
     * ClassCastException. The 0 says no observable fields are tracked, which matches
     * onFieldChange.
     */
    private ActivityQaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.welmenex.androidapp.module.qa.QaProductCardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step read from the root. setRootTag then attaches this
        // binding to the root, so the binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, after every field is assigned, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit suffices because nothing else can be dirty; any nonzero value means a rebind
            // is pending.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings runs, since the initializer sets all ones and
            // invalidateAll sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
