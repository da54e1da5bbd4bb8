/*
 * Concrete binding for view_product_attrs that maps the root and four id'd views into one array,
 * then hands the four views to the parent in the order its constructor expects. mDirtyFlags
 * records pending work. Because the layout has no variables and no observable fields,
 * executeBindings only resets that flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductBrandView;
import com.welmenex.androidapp.module.product.view.ProductEditorNoteViewV2;
import com.welmenex.androidapp.module.product.view.ProductEncyclopediaView;

public class ViewProductAttrsBindingImpl extends ViewProductAttrsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4 and slot 0 is the root LinearLayout, giving the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBrandView, 1);
        sViewsWithIds.put(R.id.vEditorNoteV2, 2);
        sViewsWithIds.put(R.id.vAttrContainer, 3);
        sViewsWithIds.put(R.id.vEncyclopedia, 4);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;

    // Non-zero while bindings are pending; -1 marks everything dirty.
    private long mDirtyFlags = -1;

    public ViewProductAttrsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewProductAttrsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the container first, so slot 3 (vAttrContainer) leads, followed by
        // slot 1 (brand), slot 2 (editor note) and slot 4 (encyclopedia).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ProductBrandView) bindings[1]
            , (ProductEditorNoteViewV2) bindings[2]
            , (ProductEncyclopediaView) bindings[4]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then attaches this binding to the root
        // view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit; requestRebind defers executeBindings rather than
            // calling it here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor ends
            // with invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the arguments are ignored and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no fields are observed, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
