/*
 * Connects an inflated brand-item row, whose root is a TableRow, to the abstract
 * FragmentVpItemContentBrandbBinding by finding its 27 id-bearing child views and handing them to
 * the superclass constructor. The public constructor calls mapBindings, which walks the view tree
 * once and fills a 28-slot array using the sViewsWithIds table. Slot 0 holds the root and slots 1
 * to 27 hold the ids registered below. The binding declares no variables and observes no fields,
 * so its dirty flag only records that a rebind was requested and is cleared when executeBindings
 * runs.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentVpItemContentBrandbBindingImpl extends FragmentVpItemContentBrandbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included in this row, so mapBindings receives null for includes.
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array, and these slot numbers must
        // stay in step with the casts in the private constructor: R.id.item_content_iv1 goes to
        // slot 2, which is read as the first ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content_ll1, 1);
        sViewsWithIds.put(R.id.item_content_iv1, 2);
        sViewsWithIds.put(R.id.item_content_tv1, 3);
        sViewsWithIds.put(R.id.item_content_ll2, 4);
        sViewsWithIds.put(R.id.item_content_iv2, 5);
        sViewsWithIds.put(R.id.item_content_tv2, 6);
        sViewsWithIds.put(R.id.item_content_ll3, 7);
        sViewsWithIds.put(R.id.item_content_iv3, 8);
        sViewsWithIds.put(R.id.item_content_tv3, 9);
        // The fully qualified R references resolve to the same class as the imported R.
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBrand1, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBrand2, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBrand3, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivItemContent1, 13);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivItemContent2, 14);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivItemContent3, 15);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llBrand1, 16);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llBrand2, 17);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llBrand3, 18);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llContent1, 19);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llContent2, 20);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llContent3, 21);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrand1, 22);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrand2, 23);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrand3, 24);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvItemContent1, 25);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvItemContent2, 26);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvItemContent3, 27);
    }
    /**
     * Starts at -1 so every bit is set and the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TableRow mboundView0;

    public FragmentVpItemContentBrandbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the bindings array length, the root plus the 27 mapped ids, so adding an id to
        // sViewsWithIds needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentVpItemContentBrandbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the local field count because nothing is observed; each cast
        // fixes a view's type, so a layout change that alters a view's class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 is the root TableRow; its tag is cleared, and setRootTag then stores this binding
        // on the root so it can be found from the view later.
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit is set under the lock so a concurrent executeBindings
                // cannot lose it, and a rebind is then scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any variableId even though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to evaluate, so a rebind changes no
            // view.
            mDirtyFlags = 0;
        }
    }
}
