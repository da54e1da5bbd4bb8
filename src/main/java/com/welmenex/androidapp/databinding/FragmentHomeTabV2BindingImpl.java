/*
 * Wires the home tab binding. The static block maps twelve view ids to slots 1 to 12, and
 * mapBindings fills a 13-slot array from the root with those views. The private constructor casts
 * each slot and passes it in the parent's parameter order, which differs from the slot order. Slot
 * 0 is the RelativeLayout root. No variables are bound, so the rebind cycle only sets and clears
 * the dirty flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentHomeTabV2BindingImpl extends FragmentHomeTabV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vRefreshLayout, 1);
        sViewsWithIds.put(R.id.vTwoLevelHeader, 2);
        sViewsWithIds.put(R.id.vHomeRefreshHeaderDelegate, 3);
        sViewsWithIds.put(R.id.vPager, 4);
        sViewsWithIds.put(R.id.vTopImage, 5);
        sViewsWithIds.put(R.id.vHeaderLayout, 6);
        sViewsWithIds.put(R.id.vFakeStatusBar, 7);
        sViewsWithIds.put(R.id.vTopSlogan, 8);
        sViewsWithIds.put(R.id.vTopSearch, 9);
        sViewsWithIds.put(R.id.vTopTabView, 10);
        sViewsWithIds.put(R.id.vHomeRefreshHeader, 11);
        sViewsWithIds.put(R.id.vLiveTips, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeTabV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is one more than the highest slot, 12, which holds the live tips view; a view
        // with a new slot would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTabV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the reordering, the first argument, the status bar view, comes from
        // slot 7, while slot 1, the refresh layout, is the seventh argument. A cast throws
        // ClassCastException if the layout holds another type at that id.
        super(bindingComponent, root, 0
            , (com.welmenex.androidapp.view.FakeStatusBarView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welmenex.androidapp.view.refresh.PlumHomeRefreshHeader) bindings[11]
            , (com.welmenex.androidapp.view.refresh.PlumHomeRefreshHeaderDelegate) bindings[3]
            , (com.welmenex.androidapp.module.hometab.view.HomeTabLiveTipsView) bindings[12]
            , (com.welmenex.androidapp.view.ScrollableViewPager) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.welmenex.androidapp.module.hometab.view.HomeTabTopImageView) bindings[5]
            , (com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView) bindings[9]
            , (com.welmenex.androidapp.module.hometab.view.HomeTabTopSloganView) bindings[8]
            , (com.welmenex.androidapp.module.hometab.view.HomeTabTopTabView) bindings[10]
            , (com.welmenex.androidapp.view.refresh.PlumTwoLevelHeader) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is reset here; the views in slots 1 to 12 all come from the id
        // table.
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
            // Clears the flag under the same lock that invalidateAll and hasPendingBindings take,
            // so a concurrent check sees either the pending state or the cleared one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
