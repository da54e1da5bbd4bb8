/*
 * Finds the views of a layout whose root is a LinearLayout and passes them to the superclass
 * constructor. sViewsWithIds gives each view id a slot from 1 to 16. mapBindings walks the root
 * and fills a 17-slot array in which slot 0 is the root, and the private constructor casts each
 * slot to its view type in the order the superclass expects. The layout has no variables and no
 * observed fields, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings just clears that request.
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
public class ActivityImageCameraBindingImpl extends ActivityImageCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the bindings array and must match the cast indexes in the
        // private constructor. For example, ivAlbum is slot 2 and becomes the second view
        // argument, cast to ImageView.
        sViewsWithIds.put(R.id.btnConfirm, 1);
        sViewsWithIds.put(R.id.ivAlbum, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivExample, 4);
        sViewsWithIds.put(R.id.ivFlash, 5);
        sViewsWithIds.put(R.id.ivPreview, 6);
        sViewsWithIds.put(R.id.ivTakePic, 7);
        sViewsWithIds.put(R.id.tvCameraTips, 8);
        sViewsWithIds.put(R.id.tvPermissionMask, 9);
        sViewsWithIds.put(R.id.tvReTake, 10);
        sViewsWithIds.put(R.id.vBottomAnchor, 11);
        sViewsWithIds.put(R.id.vBottomPanel, 12);
        sViewsWithIds.put(R.id.vCamera, 13);
        sViewsWithIds.put(R.id.vPreview, 14);
        sViewsWithIds.put(R.id.vStatusBar, 15);
        sViewsWithIds.put(R.id.vTitle, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImageCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot 0 plus the 16 id slots. The count has to cover the highest slot
        // number used, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityImageCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // answers false.
        super(bindingComponent, root, 0
            , (com.ralsavex.welmenex.module.widget.button.HblButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.welmenex.androidapp.view.picview.PhotoView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.otaliastudios.cameraview.CameraView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.ralsavex.welmenex.module.widget.navbar.HblStatusBarView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the root's tag by this point, so it is cleared here.
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single invalidation bit this layout needs; any non-zero value counts as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings next runs. The field starts
            // with all bits set, and invalidateAll sets it to 1.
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
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use. No
        // view is updated because there is nothing bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
