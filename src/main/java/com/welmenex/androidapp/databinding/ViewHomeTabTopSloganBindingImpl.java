/*
 * Holds the views of the home tab's top slogan layout and keeps a single dirty flag for the data
 * binding rebind cycle. The static id table tells mapBindings which array slot each child view
 * goes into, and the private constructor casts those slots into the superclass fields.
 * Construction ends by marking the binding dirty and requesting a rebind; executeBindings then
 * only clears the flag, since nothing here binds values to the views.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewHomeTabTopSloganBindingImpl extends ViewHomeTabTopSloganBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Slot 0 is reserved for the root, so the four child ids take slots 1 to 4, and the casts
        // in the constructor must use these same indices.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tvLogo, 1);
        sViewIds.put(R.id.tvSlogan, 2);
        sViewIds.put(R.id.tvSloganRight, 3);
        sViewIds.put(R.id.ivSignIn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewHomeTabTopSloganBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewIds));
    }
    private ViewHomeTabTopSloganBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (com.welmenex.androidapp.view.IconfontTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.welmenex.androidapp.view.IconfontTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer sets all 64 bits, but from this point only bit 0 is used, and
                // hasPendingBindings reports true until executeBindings zeroes it.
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

    /**
     * No variable id is handled, so the value is ignored and true is returned for any id.
     */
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
            // Zeroing the flag is the whole bind pass, because no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
