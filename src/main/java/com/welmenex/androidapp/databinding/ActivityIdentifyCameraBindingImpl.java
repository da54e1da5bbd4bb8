/*
 * Concrete binding for the identify-camera screen, whose layout has 21 id-mapped views and no
 * includes or variables. mapBindings fills 22 slots: the root RelativeLayout at 0 and the ids in
 * sViewsWithIds at 1 to 21. The private constructor casts each slot into the position
 * ActivityIdentifyCameraBinding expects. One dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which updates no views.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIdentifyCameraBindingImpl extends ActivityIdentifyCameraBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run 1 to 21 in the order the ids are listed. Each number is hard-coded again as an
        // index in the private constructor, so adding or removing an id means renumbering both
        // places and changing the 22 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmenex.androidapp.R.id.fakeStatusBar, 1);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.vTitleBar, 2);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivBack, 3);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvTitle, 4);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.vCamera, 5);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivPreview, 6);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivExample, 7);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.vThumbLayout, 8);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivThumbnailBg, 9);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivThumbnail, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivMarker, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvGuideTips, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.vCaptureLayout, 13);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivFlashlight, 14);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivCapture, 15);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivAlbum, 16);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.vConfirmLayout, 17);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivReCapture, 18);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivComplete, 19);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivExamplePreview, 20);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvPermissionMask, 21);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityIdentifyCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the root slot plus the 21 entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityIdentifyCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical field order, not slot order. For example,
        // ivAlbum from slot 16 comes second and ivBack from slot 3 third, while vTitleBar in slot
        // 2 comes last as a FrameLayout. Each cast must match the view class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.welmenex.androidapp.view.FakeStatusBarView) bindings[1]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[7]
                , (com.welmenex.androidapp.view.picview.PhotoView) bindings[20]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (com.otaliastudios.cameraview.CameraView) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, leaving bit 0x1 set and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty bit; with no variables, there is nothing to write into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
