/*
 * Constructs the activity_recycle_camera binding by walking the inflated tree once into a 21-slot
 * array and casting each slot to the type of the parent field it fills. No variables or observed
 * fields exist, so the bind cycle only toggles mDirtyFlags: invalidateAll marks it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it for nonzero.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.picview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

public class ActivityRecycleCameraBindingImpl extends ActivityRecycleCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 20, with slot 0 being the root. R.id.vCamera maps to 6,
     * so the constructor casts bindings[6] to CameraView for vCamera.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.vCamera, 6);
        sViewsWithIds.put(R.id.imgExample, 7);
        sViewsWithIds.put(R.id.tvDefectDesc, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.tvTips, 10);
        sViewsWithIds.put(R.id.rvThumbnail, 11);
        sViewsWithIds.put(R.id.imgAlbum, 12);
        sViewsWithIds.put(R.id.imgTakPic, 13);
        sViewsWithIds.put(R.id.imgComplete, 14);
        sViewsWithIds.put(R.id.confirmLayout, 15);
        sViewsWithIds.put(R.id.vCloseMask, 16);
        sViewsWithIds.put(R.id.imgCancel, 17);
        sViewsWithIds.put(R.id.imgConfirm, 18);
        sViewsWithIds.put(R.id.imgPreview, 19);
        sViewsWithIds.put(R.id.tvPermissionMask, 20);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityRecycleCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty mapped ids. sIncludes is null, so no included layouts are
        // merged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRecycleCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters; bindings[9]
        // comes first because bottomLayout sorts first. Changing a value in sViewsWithIds requires
        // changing the matching index here too.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (PhotoView) bindings[19]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[11]
            , (View) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (CameraView) bindings[6]
            , (View) bindings[16]
            );
        // The root RelativeLayout sits in slot 0. Its plain tag is cleared, and setRootTag then
        // links this binding to root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this call replaces it with 0x1
        // and schedules the first pass.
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
        // Stores nothing and returns true whatever the id.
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
