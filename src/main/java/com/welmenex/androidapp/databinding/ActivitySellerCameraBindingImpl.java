/*
 * Builds the activity_seller_camera binding by resolving the root and nine views with ids into a
 * ten-slot array in one pass, then casting each slot into the parent's fields. With no variables
 * or observed fields, binding work is only bookkeeping on mDirtyFlags: invalidateAll marks a pass
 * and requests it, executeBindings clears the flag, and hasPendingBindings tests it.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.sellerpictrue.SellerCameraProductView;

public class ActivitySellerCameraBindingImpl extends ActivitySellerCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so ids take 1 to 9. R.id.surfaceView maps to 2, which the constructor
     * casts to SurfaceView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.previewLayout, 1);
        sViewsWithIds.put(R.id.surfaceView, 2);
        sViewsWithIds.put(R.id.productTopSpace, 3);
        sViewsWithIds.put(R.id.productLayout, 4);
        sViewsWithIds.put(R.id.productView, 5);
        sViewsWithIds.put(R.id.takePicLayout, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.imgTakPic, 8);
        sViewsWithIds.put(R.id.tvPermissionMask, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySellerCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySellerCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered to fit the parent's alphabetical parameters, so imgTakPic, mapped
        // to 8, is passed first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (View) bindings[3]
            , (SellerCameraProductView) bindings[5]
            , (SurfaceView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initializer with 0x1 and schedules the first pass.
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
        // No view is updated; the cleared flags make hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
