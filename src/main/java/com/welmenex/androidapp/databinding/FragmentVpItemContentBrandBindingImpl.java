/*
 * Concrete binding for the brand item layout, whose root is a TableRow. mapBindings fills 19
 * slots: slot 0 for the root and slots 1 to 18 from sViewsWithIds. The constructor hands slots to
 * the parent grouped by view type rather than by slot number. There are no variables, includes or
 * observed fields, so a binding pass only resets dirtyFlags.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentVpItemContentBrandBindingImpl extends FragmentVpItemContentBrandBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The itemContent ids are numbered per position in container, image, text order, so
        // position n uses slots 3n-2, 3n-1 and 3n. For position 2, that gives 4, 5 and 6.
        sViewsWithIds.put(R.id.item_content_ll1, 1);
        sViewsWithIds.put(R.id.item_content_iv1, 2);
        sViewsWithIds.put(R.id.item_content_tv1, 3);
        sViewsWithIds.put(R.id.item_content_ll2, 4);
        sViewsWithIds.put(R.id.item_content_iv2, 5);
        sViewsWithIds.put(R.id.item_content_tv2, 6);
        sViewsWithIds.put(R.id.item_content_ll3, 7);
        sViewsWithIds.put(R.id.item_content_iv3, 8);
        sViewsWithIds.put(R.id.item_content_tv3, 9);
        // The brand ids follow at slots 10 to 18, grouped by type: images, then layouts, then
        // texts.
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBrand1, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBrand2, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBrand3, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llBrand1, 13);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llBrand2, 14);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llBrand3, 15);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrand1, 16);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrand2, 17);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrand3, 18);
    }
    @NonNull
    private final android.widget.TableRow rootRow;

    public FragmentVpItemContentBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the TableRow plus eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVpItemContentBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Images are read from slots 2, 5 and 8, layouts from 1, 4 and 7, and texts from 3, 6 and
        // 9, matching the numbering above. For example, item_content_iv2 is slot 5 and becomes
        // itemContentImage2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootRow = (android.widget.TableRow) bindings[0];
        // The root's tag is reset after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.rootRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It is set under the same lock that executeBindings
                // takes to clear it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and ignored, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are written to the views, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
