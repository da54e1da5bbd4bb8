/*
 * Wires the device-info screen's root layout to six copies of one included row layout and four
 * directly identified views, then keeps them in step. The public constructor asks mapBindings to
 * walk the inflated tree into an 11-slot array, using sIncludes for slots 1 to 6 and sViewsWithIds
 * for slots 7 to 10. The private constructor hands those slots to the superclass. Invalidation,
 * pending-binding checks, lifecycle owner and execution all fan out to the six rows. mDirtyFlags,
 * guarded by synchronized(this), records which rows reported changes until executeBindings clears
 * it.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceinfoBindingImpl extends ActivityDeviceinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count passed to mapBindings: slot 0 is the root
        // LinearLayout, 1 to 6 the included rows, and 7 to 10 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 0 is the parent slot holding these includes. The three arrays run in parallel, so
        // the n-th tag, slot and layout id describe one include, and their lengths must stay
        // equal.
        sIncludes.setIncludes(0, 
            new String[] {"layout_deviceinfo", "layout_deviceinfo", "layout_deviceinfo", "layout_deviceinfo", "layout_deviceinfo", "layout_deviceinfo"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {com.welmenex.androidapp.R.layout.layout_deviceinfo,
                com.welmenex.androidapp.R.layout.layout_deviceinfo,
                com.welmenex.androidapp.R.layout.layout_deviceinfo,
                com.welmenex.androidapp.R.layout.layout_deviceinfo,
                com.welmenex.androidapp.R.layout.layout_deviceinfo,
                com.welmenex.androidapp.R.layout.layout_deviceinfo});
        // Maps view ids to slots 7 to 10, continuing after the six include slots. Each slot is
        // read back by a fixed index in the private constructor, so renumbering here needs the
        // same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmenex.androidapp.R.id.deviceinfoBack, 7);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.deviceinfoTitle, 8);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.deviceInfoline1, 9);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.deviceInfoline2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an 11-element array, and the private constructor casts each slot to its
     * view or binding type.
     */
    public ActivityDeviceinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 gives one observed field per included row, matching the six
        // cases in onFieldChange. Slots 9 and 10 come before 7 and 8 here because the superclass
        // parameter order differs from slot order.
        super(bindingComponent, root, 6
            , (com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) bindings[1]
            , (com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) bindings[2]
            , (com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) bindings[3]
            , (com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) bindings[4]
            , (com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) bindings[5]
            , (com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Registers each row as contained in this binding, so the rows' changes reach this binding
        // and their rebinding follows it.
        setContainedBinding(this.deviceInfoItem1);
        setContainedBinding(this.deviceInfoItem2);
        setContainedBinding(this.deviceInfoItem3);
        setContainedBinding(this.deviceInfoItem4);
        setContainedBinding(this.deviceInfoItem5);
        setContainedBinding(this.deviceInfoItem6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root layout before setRootTag attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every deviceInfoItem field is assigned, because invalidateAll calls
        // into each of them.
        invalidateAll();
    }

    /**
     * Sets only the 0x40 bit, which belongs to no row, and invalidates each row directly instead
     * of setting the six row bits. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        deviceInfoItem1.invalidateAll();
        deviceInfoItem2.invalidateAll();
        deviceInfoItem3.invalidateAll();
        deviceInfoItem4.invalidateAll();
        deviceInfoItem5.invalidateAll();
        deviceInfoItem6.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any row still has pending work,
     * checking rows 1 to 6 and stopping at the first hit. It returns false only when all seven
     * checks are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceInfoItem1.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoItem2.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoItem3.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoItem4.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoItem5.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner, possibly null, to the superclass and then to every row, so all seven
     * bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem1.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem2.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem3.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem4.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem5.setLifecycleOwner(lifecycleOwner);
        deviceInfoItem6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects the row: ids 0 to 5 reach rows 5, 6, 3, 4, 1 and 2, the same order as
     * the flag mapping below. For example, id 2 calls onChangeDeviceInfoItem3, which sets bit 0x4.
     * Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfoItem5((com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) object, fieldId);
            case 1 :
                return onChangeDeviceInfoItem6((com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) object, fieldId);
            case 2 :
                return onChangeDeviceInfoItem3((com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) object, fieldId);
            case 3 :
                return onChangeDeviceInfoItem4((com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) object, fieldId);
            case 4 :
                return onChangeDeviceInfoItem1((com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) object, fieldId);
            case 5 :
                return onChangeDeviceInfoItem2((com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and reports a change only for fieldId 0; any other field id returns false and
     * leaves the flags untouched. The five handlers below follow the same pattern with bits 0x2,
     * 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeDeviceInfoItem5(com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding DeviceInfoItem5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoItem6(com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding DeviceInfoItem6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoItem3(com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding DeviceInfoItem3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoItem4(com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding DeviceInfoItem4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoItem1(com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding DeviceInfoItem1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoItem2(com.welmenex.androidapp.databinding.LayoutDeviceinfoBinding DeviceInfoItem2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every dirty bit before the rows run, so a change reported during rebinding sets a
     * fresh bit that hasPendingBindings still sees. Each row then runs its own pending bindings,
     * in order 1 to 6.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceInfoItem1);
        executeBindingsOn(deviceInfoItem2);
        executeBindingsOn(deviceInfoItem3);
        executeBindingsOn(deviceInfoItem4);
        executeBindingsOn(deviceInfoItem5);
        executeBindingsOn(deviceInfoItem6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfoItem5
        flag 1 (0x2L): deviceInfoItem6
        flag 2 (0x4L): deviceInfoItem3
        flag 3 (0x8L): deviceInfoItem4
        flag 4 (0x10L): deviceInfoItem1
        flag 5 (0x20L): deviceInfoItem2
        flag 6 (0x40L): null
    flag mapping end*/
}
