/*
 * Builds the concrete binding for the product header layout. A static table maps view ids to
 * slots, mapBindings fills a 62-slot array from the inflated root, and the private constructor
 * casts those slots into the base class fields. Many slots are passed twice, so a block-named
 * field and an id-named field hold the same view. There are no variables and no observed fields,
 * so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ProductHeaderV4BBindingImpl extends ProductHeaderV4BBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // left for the root LinearLayout; the slots here run from 1 to 59, and the fields named
        // after the page's blocks (promotionBarView, titleView, sellerView, ...) read the slots of
        // the layout's views for those blocks, so some slots stay unused.
        sViewsWithIds = new SparseIntArray();
        // Example: header_banner goes to slot 1, and the constructor casts bindings[1] to
        // BannerView for both headerBanner and mediaBanner.
        sViewsWithIds.put(R.id.header_banner, 1);
        sViewsWithIds.put(R.id.header_seller_tv, 2);
        sViewsWithIds.put(R.id.header_brandnew_ll, 3);
        sViewsWithIds.put(R.id.header_brandnew_imgs_rv, 4);
        sViewsWithIds.put(R.id.header_brandnew_txt, 5);
        sViewsWithIds.put(R.id.snapshotSkuChoiceLayout, 6);
        sViewsWithIds.put(R.id.snapshotSkuChoiceText, 7);
        sViewsWithIds.put(R.id.vActTips, 8);
        sViewsWithIds.put(R.id.vBeltView, 9);
        sViewsWithIds.put(R.id.vPriceInfoViewV2, 10);
        sViewsWithIds.put(R.id.vFullReturnTips, 11);
        sViewsWithIds.put(R.id.headerVoucherView, 12);
        sViewsWithIds.put(R.id.productInfoNameView, 13);
        sViewsWithIds.put(R.id.vGuaranteeView, 14);
        sViewsWithIds.put(R.id.header_sellerinfo_view, 15);
        sViewsWithIds.put(R.id.recommendView, 16);
        sViewsWithIds.put(R.id.vAttrView, 17);
        sViewsWithIds.put(R.id.header_seller_all, 18);
        sViewsWithIds.put(R.id.vCondition, 19);
        sViewsWithIds.put(R.id.vFlawCheckView, 20);
        sViewsWithIds.put(R.id.vFlawLayout, 21);
        sViewsWithIds.put(R.id.vPopFlawLayout, 22);
        sViewsWithIds.put(R.id.vPopFlawLayoutV2, 23);
        sViewsWithIds.put(R.id.vFuncCheck, 24);
        sViewsWithIds.put(R.id.conditionLevelBaseline, 25);
        sViewsWithIds.put(R.id.headerRaisalReportView, 26);
        sViewsWithIds.put(R.id.header_pictures_ll1, 27);
        sViewsWithIds.put(R.id.tvPictureModule, 28);
        sViewsWithIds.put(R.id.header_pictures1, 29);
        sViewsWithIds.put(R.id.header_pictures2, 30);
        sViewsWithIds.put(R.id.vQaView, 31);
        sViewsWithIds.put(R.id.header_scroll_sugges, 32);
        // Slots 33 and 34 are skipped here. Further down, 37 to 43, 45, 46, 48, 51, 52, 56, 60 and
        // 61 are skipped too.
        sViewsWithIds.put(com.welmenex.androidapp.R.id.brandNewLayout, 35);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.brandNewSpecText, 36);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.horizontalRecycler, 44);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.paramsLayout, 47);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.realShotLayout, 49);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.recommendLayout, 50);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.serviceTipAnchor, 53);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.shot1Recycler, 54);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.shot2Recycler, 55);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.snapshotSkuLayout, 57);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.snapshotSkuText, 58);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.statusLabel, 59);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x1.
     * Later reads and writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Held only so the constructor can clear the root's tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Entry point for a view inflated from the layout. mapBindings walks the tree under root once
     * and returns a 62-element array indexed by the slots in sViewsWithIds, and the private
     * constructor then does the casts.
     */
    public ProductHeaderV4BBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks its slot by the argument's position in the base constructor. For example,
     * bindings[8] is passed twice, as vActTips and as sellerActivityView, so both fields hold the
     * one ProductActTipsView. The third argument, 0, means no observed fields.
     */
    private ProductHeaderV4BBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[25]
            , (com.welmenex.androidapp.view.carousel.BannerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (com.welmenex.androidapp.module.product.view.ProductRaisalReportView) bindings[26]
            , (com.welmenex.androidapp.view.RecommendTitleView) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.welmenex.androidapp.module.product.view.ProductSellerView) bindings[15]
            , (com.welmenex.androidapp.module.product.view.ProductVoucherViewB) bindings[12]
            , (com.welmenex.androidapp.module.product.view.ProductInfoNameViewB) bindings[13]
            , (com.welmenex.androidapp.module.product.view.ProductInfoRecommendView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (com.welmenex.androidapp.module.product.view.ProductActTipsView) bindings[8]
            , (com.welmenex.androidapp.module.product.view.ProductAttrsView) bindings[17]
            , (com.welmenex.androidapp.module.product.view.ProductBeltView) bindings[9]
            , (com.welmenex.androidapp.module.product.view.ProductConditionView) bindings[19]
            , (com.welmenex.androidapp.module.product.view.ProductFlawCheckView) bindings[20]
            , (com.welmenex.androidapp.module.product.view.ProductFlawLayout) bindings[21]
            , (com.welmenex.androidapp.view.FullReturnTipsView) bindings[11]
            , (com.welmenex.androidapp.module.product.view.ProductFuncCheckView) bindings[24]
            , (com.welmenex.androidapp.module.product.view.ProductGuaranteeView) bindings[14]
            , (com.welmenex.androidapp.module.product.view.ProductPopFlawLayout) bindings[22]
            , (com.welmenex.androidapp.module.product.view.ProductPopFlawLayoutV2) bindings[23]
            , (com.welmenex.androidapp.module.product.view.ProductPriceInfoViewV2) bindings[10]
            , (com.welmenex.androidapp.module.product.view.ProductQaView) bindings[31]
            , (com.welmenex.androidapp.module.product.view.ProductRaisalReportView) bindings[26]
            , (com.welmenex.androidapp.module.product.view.ProductGuaranteeView) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.welmenex.androidapp.module.product.view.ProductAttrsView) bindings[17]
            , (com.welmenex.androidapp.module.product.view.ProductConditionView) bindings[19]
            , (com.welmenex.androidapp.module.product.view.ProductQaView) bindings[31]
            , (com.welmenex.androidapp.module.product.view.ProductFlawCheckView) bindings[20]
            , (com.welmenex.androidapp.module.product.view.ProductPopFlawLayoutV2) bindings[23]
            , (com.welmenex.androidapp.module.product.view.ProductFlawLayout) bindings[21]
            , (com.welmenex.androidapp.view.FullReturnTipsView) bindings[11]
            , (com.welmenex.androidapp.module.product.view.ProductFuncCheckView) bindings[24]
            , (com.welmenex.androidapp.module.product.view.ProductPriceInfoViewV2) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.welmenex.androidapp.view.carousel.BannerView) bindings[1]
            , (com.welmenex.androidapp.module.product.view.ProductBeltView) bindings[9]
            , (android.widget.LinearLayout) bindings[47]
            , (com.welmenex.androidapp.module.product.view.ProductVoucherViewB) bindings[12]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (com.welmenex.androidapp.module.product.view.ProductActTipsView) bindings[8]
            , (com.welmenex.androidapp.module.product.view.ProductSellerView) bindings[15]
            , (android.view.View) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (com.welmenex.androidapp.module.product.view.ProductPopFlawLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (com.welmenex.androidapp.module.product.view.ProductInfoRecommendView) bindings[16]
            , (com.welmenex.androidapp.module.product.view.ProductInfoNameViewB) bindings[13]
            );
        // The root comes from slot 0, which the id table never assigns; mapBindings places it
        // there from its layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate the root during mapBindings. Clearing it leaves
        // View.getTag free for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. Since executeBindings only clears the
        // flag, this sets nothing on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x1 is the only bit
                // this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules a pending-bindings pass, and that pass
        // checks hasPendingBindings before calling executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and true
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables. Every id is reported as set and nothing is kept, so this changes
        // no state and queues no rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags. No binding expressions exist to evaluate, so the views
            // keep whatever state code set on them directly.
            mDirtyFlags = 0;
        }
    }
}
