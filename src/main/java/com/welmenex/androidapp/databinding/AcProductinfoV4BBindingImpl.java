/*
 * Concrete binding for ac_productinfo_v4_b. Two static tables, built once when the class loads,
 * tell ViewDataBinding.mapBindings which array slot each included layout and each id-bearing view
 * goes into. The public constructor walks the root with those tables, and the private one casts
 * the slots into the superclass fields. The layout declares no variables, so the only state is
 * mDirtyFlags: its bits record that a nested binding changed or that a full rebind is due, and
 * every access to it is under a lock on this. Lifecycle, invalidation and execution are all
 * forwarded to the title and no-network bindings.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.AutoSendVoucherView;
import com.welmenex.androidapp.module.product.view.ProductBottomPanelView;
import com.welmenex.androidapp.module.product.view.ProductCashBackView;
import com.welmenex.androidapp.module.product.view.ProductConsultantFloatView;
import com.welmenex.androidapp.module.product.view.ProductFallenGiftFloatView;
import com.welmenex.androidapp.module.product.view.ProductLiveFloatView;
import com.welmenex.androidapp.module.product.view.ProductNewUserPopView;
import com.welmenex.androidapp.module.product.view.ProductSoldOutPopView;
import com.welmenex.androidapp.module.product.view.ProductWantSellView;
import com.welmenex.androidapp.module.product.view.ServiceQaListView;
import com.welmenex.androidapp.view.FakeStatusBarView;
import com.welmenex.androidapp.view.ProductSkeletonView;

public class AcProductinfoV4BBindingImpl extends AcProductinfoV4BBinding {

    /**
     * Records that the element in slot 0 contains two includes: layout_product_title goes to slot
     * 1 and layout_nonetwork to slot 2. The three arrays passed to setIncludes are parallel by
     * position.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"layout_product_title", "layout_nonetwork"},
                new int[]{1, 2}, new int[]{R.layout.layout_product_title, R.layout.layout_nonetwork});
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // the same slot numbers. For example, R.id.vFakeStatusBar goes to slot 3, which is then
        // cast to FakeStatusBarView, so a slot changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFakeStatusBar, 3);
        sViewsWithIds.put(R.id.vBottomPanel, 4);
        sViewsWithIds.put(R.id.productinfo_recycle, 5);
        sViewsWithIds.put(R.id.vTopGradient, 6);
        sViewsWithIds.put(R.id.vWantSellView, 7);
        sViewsWithIds.put(R.id.vCashBackView, 8);
        sViewsWithIds.put(R.id.vFallenGift, 9);
        sViewsWithIds.put(R.id.productinfo_voucher_amin, 10);
        sViewsWithIds.put(R.id.productinfo_buttonFixedTxt, 11);
        sViewsWithIds.put(R.id.vConsultant, 12);
        sViewsWithIds.put(R.id.productinfo_time_rl, 13);
        sViewsWithIds.put(R.id.productinfo_time_iv, 14);
        sViewsWithIds.put(R.id.productinfo_time_tv, 15);
        sViewsWithIds.put(R.id.productinfo_time_tv_content, 16);
        sViewsWithIds.put(R.id.ivScrollToTop, 17);
        sViewsWithIds.put(R.id.new_task_tip_layout, 18);
        sViewsWithIds.put(R.id.new_task_tip_close, 19);
        sViewsWithIds.put(R.id.new_task_tip_text, 20);
        sViewsWithIds.put(R.id.new_task_tip_receive, 21);
        sViewsWithIds.put(R.id.productinfo_float, 22);
        sViewsWithIds.put(R.id.vLiveFloatView, 23);
        sViewsWithIds.put(R.id.newUserPopView, 24);
        sViewsWithIds.put(R.id.soldOutPopView, 25);
        sViewsWithIds.put(R.id.autoSendVoucherLayout, 26);
        sViewsWithIds.put(R.id.h5dialog_root, 27);
        sViewsWithIds.put(R.id.h5dialog_layout, 28);
        sViewsWithIds.put(R.id.h5dialog_close, 29);
        sViewsWithIds.put(R.id.h5dialog_webview, 30);
        sViewsWithIds.put(R.id.h5dialog_know, 31);
        sViewsWithIds.put(R.id.serviceQaListView, 32);
        sViewsWithIds.put(R.id.vSkeletonView, 33);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.bestVoucherPopupView, 34);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.bottomRecommendView, 35);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.promoLayerView, 36);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.rootLayout, 37);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.voucherFloatView, 38);
    }

    /**
     * Scans root once with the two tables into a 39-slot array, then delegates to the private
     * constructor.
     */
    public AcProductinfoV4BBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private AcProductinfoV4BBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the local field count, one per nested binding, and matches local ids 0 and 1 in
        // onFieldChange. Each slot is cast to its field's type, so a layout element of a different
        // type fails here with ClassCastException during construction.
        super(bindingComponent, root, 2, (AutoSendVoucherView) bindings[26]
                , (ImageView) bindings[29]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[28]
                , (RelativeLayout) bindings[27]
                , (FrameLayout) bindings[30]
                , (ImageView) bindings[17]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[18]
                , (ImageView) bindings[21]
                , (TextView) bindings[20]
                , (ProductNewUserPopView) bindings[24]
                , (LayoutNonetworkBinding) bindings[2]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[22]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (LayoutProductTitleBinding) bindings[1]
                , (ImageView) bindings[10]
                , (ServiceQaListView) bindings[32]
                , (ProductSoldOutPopView) bindings[25]
                , (ProductBottomPanelView) bindings[4]
                , (ProductCashBackView) bindings[8]
                , (ProductConsultantFloatView) bindings[12]
                , (FakeStatusBarView) bindings[3]
                , (ProductFallenGiftFloatView) bindings[9]
                , (ProductLiveFloatView) bindings[23]
                , (ProductSkeletonView) bindings[33]
                , (View) bindings[6]
                , (ProductWantSellView) bindings[7]
            , (com.welmenex.androidapp.module.product.view.AutoSendVoucherView) bindings[26]
            , (com.welmenex.androidapp.module.product.view.ProductSoldOutPopView) bindings[25]
            , (com.welmenex.androidapp.module.product.view.ProductFallenGiftFloatView) bindings[9]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[38]
            );
        // Marks the nested binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.nonetworkLayout);
        // Clears the tag data binding left on the root element; setRootTag then stores this
        // binding on root so it can later be found from the view.
        this.allLayout.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first binding pass through the same path as any later full refresh.
        invalidateAll();
    }

    /**
     * Replaces the flags with only bit 0x4, the full-rebind bit, dropping any pending 0x1 or 0x2
     * bits. It then invalidates both nested bindings and requests a rebind. The flags are set
     * first, so hasPendingBindings already reports true once the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        nonetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (nonetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        nonetworkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNonetworkLayout((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
            case 1:
                return onChangeTitleLayout((com.welmenex.androidapp.databinding.LayoutProductTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNonetworkLayout(LayoutNonetworkBinding NonetworkLayout, int fieldId) {
        // Only field id 0 of the nested binding marks this one dirty, by setting bit 0x1; other
        // field ids return false and leave the flags alone. For example, flags of 0x0 become 0x1,
        // and a later title change adds 0x2 to make 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(LayoutProductTitleBinding TitleLayout, int fieldId) {
        // Same pattern as the no-network handler, but sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(nonetworkLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nonetworkLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
