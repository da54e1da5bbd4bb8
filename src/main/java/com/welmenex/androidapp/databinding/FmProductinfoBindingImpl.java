/*
 * Binds the product-info layout's views into one 51-slot array and tracks two included layouts,
 * base_title_item and layout_nonetwork. The static tables give each view a slot, the public
 * constructor has mapBindings walk the view tree into that array, and the private constructor
 * hands each slot, cast to its view type, to the superclass fields. The includes are observable
 * local fields 0 and 1. When either reports a whole-binding change, a bit is ORed into mDirtyFlags
 * and a rebind is requested. executeBindings touches no view of its own: it clears the flags and
 * runs whatever the two includes have pending.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FmProductinfoBindingImpl extends FmProductinfoBinding  {

    /**
     * Describes which layouts are included and where their bindings land in the shared array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 51 covers slots 0 to 50: the root at 0, the two includes at 1 and 2, and the
        // id-mapped views at 3 to 50.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // Under the view in slot 0, the two include names, their slot numbers and their layout ids
        // are matched by position. The private constructor depends on that order when it casts
        // bindings[1] to BaseTitleItemBinding and bindings[2] to LayoutNonetworkBinding.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_item", "layout_nonetwork"},
            new int[] {1, 2},
            new int[] {com.welmenex.androidapp.R.layout.base_title_item,
                com.welmenex.androidapp.R.layout.layout_nonetwork});
        // Views are found by id through this table, so each slot number must be unique and below
        // 51. A duplicate would make two views overwrite one slot, and 51 or more would fall
        // outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmenex.androidapp.R.id.plumstyle, 3);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_bottom, 4);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.product_help_ll, 5);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_help, 6);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.my_kefu_unread_num, 7);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_collect_tv, 8);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_collect_txt, 9);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_cat_rlbg, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.product_cart_txt_ll, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_opencart, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_cart_txt, 13);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_opencart_num, 14);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_cat_right_rlbg, 15);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_addcart_ll, 16);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_addcart_time, 17);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_addcart, 18);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_addbuy, 19);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_ll_addvoucher, 20);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_addbuyvoucher, 21);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_addbuyvoucher_price, 22);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_buttom_status, 23);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_recycle, 24);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_buttonFixedTxt, 25);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_notice, 26);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.header_productinfo_live_ll, 27);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.header_productinfo_live_icon, 28);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.header_productinfo_live_text, 29);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.header_productinfo_live_btn, 30);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_top, 31);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_title_tran_bg, 32);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_float, 33);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.float_container, 34);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.float_playview, 35);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.float_close, 36);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_more_dialog, 37);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_more_dialog_rl, 38);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_more_dialog_title, 39);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_more_dialog_close, 40);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.more_dialog_rv, 41);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_more_dialog_v, 42);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.trust_dialog, 43);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.sdfsdf, 44);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.trust_dialog_btn, 45);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.h5dialog_root, 46);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.h5dialog_layout, 47);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.h5dialog_close, 48);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.h5dialog_webview, 49);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.h5dialog_know, 50);
    }

    /**
     * mapBindings walks root once, placing each tagged or id-listed view into an Object[51] by the
     * slot numbers above, then hands the array to the private constructor.
     */
    public FmProductinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the count of observable local fields, one per include, and it matches the ids
     * handled in onFieldChange. The casts follow the superclass parameter order, and a slot
     * holding a view of another type throws ClassCastException here.
     */
    private FmProductinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[35]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[42]
            , (com.welmenex.androidapp.module.product.VerticalTextBanner) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.welmenex.androidapp.databinding.BaseTitleItemBinding) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.view.View) bindings[45]
            );
        // Clears the tag the inflated root carried for lookup. setRootTag then stores this binding
        // on the root view so the binding can be fetched from that view later.
        this.productinfoRoot.setTag(null);
        setRootTag(root);
        // Called last, once every field and tag is in place, so the first rebind finds a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the change handlers and executeBindings also read and
        // write.
        synchronized(this) {
                // Plain assignment replaces any earlier bits. 0x8 is its own bit, separate from
                // 0x1 and 0x2 set by the change handlers, and being nonzero is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty state, and executeBindingsOn runs only what it has
        // pending, so the includes must be invalidated as well.
        baseTitleItem.invalidateAll();
        layoutNonetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first under the lock, then each include in turn, and returns
        // true at the first that has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitleItem.hasPendingBindings()) {
            return true;
        }
        if (layoutNonetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((com.welmenex.androidapp.module.product.ProductinfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmenex.androidapp.module.product.ProductinfoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleItem.setLifecycleOwner(lifecycleOwner);
        layoutNonetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two includes, matching the count of 2 given to the superclass.
        // Returning true tells the superclass the binding is dirty, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleItem((com.welmenex.androidapp.databinding.BaseTitleItemBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNonetwork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeBaseTitleItem(com.welmenex.androidapp.databinding.BaseTitleItemBinding BaseTitleItem, int fieldId) {
        // Only fieldId 0 dirties this binding. A change to a single property inside the include
        // returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits set by earlier changes; flags of 0x8 become 0x9.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNonetwork(com.welmenex.androidapp.databinding.LayoutNonetworkBinding LayoutNonetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses bit 0x2 for layoutNonetwork, so if both includes change, the flags read
                    // 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving while the
        // includes execute sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes run in a fixed order, baseTitleItem first, on the same thread as this call.
        executeBindingsOn(baseTitleItem);
        executeBindingsOn(layoutNonetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
