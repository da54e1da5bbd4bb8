/*
 * Binds a product-info header layout to a ProductinfoViewModel, whose LiveData holds a
 * ProductInfoBean, and to three Boolean flags that show or hide parts of the header. Each setter
 * and each change notification only ORs a bit into mDirtyFlags and then asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock. It then walks from
 * the view model to the LiveData, the bean, the brand and the express info, checking for null at
 * each step. Finally it writes text and visibility only to the views whose bits were set. Text
 * work and the three visibility groups are keyed by separate masks, so a flag change never
 * re-reads the bean.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;

/**
 * Holds the binding logic; apart from rootLayout and titleText, the view fields it writes are
 * handed to the parent through the super call.
 */
public class ProductinfoHeaderBindingImpl extends ProductinfoHeaderBinding {

    /**
     * No included sub-layouts exist here, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots below 11, which
     * this map never uses, are filled from the binding tags of views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with a unique slot from 11 to 113. The highest slot plus
        // one gives the size of 114 passed to mapBindings, so adding a view means adding an entry
        // here, raising that size and passing the new slot to the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_banner, 11);
        sViewsWithIds.put(R.id.header_playvideo_ll, 12);
        sViewsWithIds.put(R.id.header_playvideo_time, 13);
        sViewsWithIds.put(R.id.header_seller_tv, 14);
        sViewsWithIds.put(R.id.header_infoline_rlbg, 15);
        sViewsWithIds.put(R.id.header_infoline_leftiv, 16);
        sViewsWithIds.put(R.id.header_info_line_text, 17);
        sViewsWithIds.put(R.id.header_infoline_title_time, 18);
        sViewsWithIds.put(R.id.header_infoline_time, 19);
        sViewsWithIds.put(R.id.header_time_hour, 20);
        sViewsWithIds.put(R.id.header_time_min, 21);
        sViewsWithIds.put(R.id.header_time_second, 22);
        sViewsWithIds.put(R.id.header_seckill_layout, 23);
        sViewsWithIds.put(R.id.header_seckill_bg, 24);
        sViewsWithIds.put(R.id.header_seckill_payprice_title, 25);
        sViewsWithIds.put(R.id.header_seckill_payprice, 26);
        sViewsWithIds.put(R.id.header_seckill_payprice2, 27);
        sViewsWithIds.put(R.id.header_seckill_tips, 28);
        sViewsWithIds.put(R.id.header_seckill_title_time, 29);
        sViewsWithIds.put(R.id.header_seckill_time_price, 30);
        sViewsWithIds.put(R.id.header_seckill_time_layout, 31);
        sViewsWithIds.put(R.id.header_seckill_time_hour, 32);
        sViewsWithIds.put(R.id.header_seckill_time_min, 33);
        sViewsWithIds.put(R.id.header_seckill_time_second, 34);
        sViewsWithIds.put(R.id.header_brandnew_ll, 35);
        sViewsWithIds.put(R.id.header_brandnew_imgs_rv, 36);
        sViewsWithIds.put(R.id.header_brandnew_txt, 37);
        sViewsWithIds.put(R.id.header_price_all, 38);
        sViewsWithIds.put(R.id.header_discount_price_4, 39);
        sViewsWithIds.put(R.id.header_discount_price, 40);
        sViewsWithIds.put(R.id.header_dis_price_ll, 41);
        sViewsWithIds.put(R.id.header_dis_price_iv, 42);
        sViewsWithIds.put(R.id.header_dis_price_tv, 43);
        sViewsWithIds.put(R.id.header_original_price_title2, 44);
        sViewsWithIds.put(R.id.header_original_price2, 45);
        sViewsWithIds.put(R.id.header_sale_ll, 46);
        sViewsWithIds.put(R.id.header_sale_price_name, 47);
        sViewsWithIds.put(R.id.header_sale_price, 48);
        sViewsWithIds.put(R.id.header_original_price_title, 49);
        sViewsWithIds.put(R.id.header_original_price, 50);
        sViewsWithIds.put(R.id.header_presaletxt, 51);
        sViewsWithIds.put(R.id.header_voucher_all, 52);
        sViewsWithIds.put(R.id.header_discountbar_rv, 53);
        sViewsWithIds.put(R.id.header_discountbar_btn, 54);
        sViewsWithIds.put(R.id.header_brand_name, 55);
        sViewsWithIds.put(R.id.header_chengse_ll, 56);
        sViewsWithIds.put(R.id.header_cart_num, 57);
        sViewsWithIds.put(R.id.header_service_img, 58);
        sViewsWithIds.put(R.id.header_expressinfo_layout, 59);
        sViewsWithIds.put(R.id.header_productinfo_banner, 60);
        sViewsWithIds.put(R.id.header_sellerinfo_all, 61);
        sViewsWithIds.put(R.id.header_seller_info_ll, 62);
        sViewsWithIds.put(R.id.wear_layout, 63);
        sViewsWithIds.put(R.id.wewe, 64);
        sViewsWithIds.put(R.id.wear_num, 65);
        sViewsWithIds.put(R.id.wear_more, 66);
        sViewsWithIds.put(R.id.wear_recyclerview, 67);
        sViewsWithIds.put(R.id.header_seller_all, 68);
        sViewsWithIds.put(R.id.header_attr_ll, 69);
        sViewsWithIds.put(R.id.header_scroll_info, 70);
        sViewsWithIds.put(R.id.header_attr_values_ll, 71);
        sViewsWithIds.put(R.id.header_chengse_layout, 72);
        sViewsWithIds.put(R.id.header_chengse, 73);
        sViewsWithIds.put(R.id.header_chengse_recyclervire, 74);
        sViewsWithIds.put(R.id.header_changes_desc, 75);
        sViewsWithIds.put(R.id.header_changes_live_layout, 76);
        sViewsWithIds.put(R.id.header_changes_live, 77);
        sViewsWithIds.put(R.id.header_changes_live_btn, 78);
        sViewsWithIds.put(R.id.header_sellerinfo_recyclervire, 79);
        sViewsWithIds.put(R.id.header_checkreport_root_layout, 80);
        sViewsWithIds.put(R.id.header_checkreport_back_img, 81);
        sViewsWithIds.put(R.id.header_checkreport_layout, 82);
        sViewsWithIds.put(R.id.header_checkreport_img, 83);
        sViewsWithIds.put(R.id.header_checkreport_num, 84);
        sViewsWithIds.put(R.id.header_checkreport_result, 85);
        sViewsWithIds.put(R.id.header_checkreport_jiandingshi, 86);
        sViewsWithIds.put(R.id.header_pictures_ll, 87);
        sViewsWithIds.put(R.id.header_pictures, 88);
        sViewsWithIds.put(R.id.header_pictures_ll1, 89);
        sViewsWithIds.put(R.id.header_pictures1, 90);
        sViewsWithIds.put(R.id.header_pictures2, 91);
        sViewsWithIds.put(R.id.header_morelike_ll, 92);
        sViewsWithIds.put(R.id.header_morelike, 93);
        sViewsWithIds.put(R.id.header_vp_grid_view, 94);
        sViewsWithIds.put(R.id.header_pointlayout_2, 95);
        sViewsWithIds.put(R.id.header_morelike_btniv, 96);
        sViewsWithIds.put(R.id.header_same_all, 97);
        sViewsWithIds.put(R.id.header_brand_rl, 98);
        sViewsWithIds.put(R.id.header_brand_logo_bg, 99);
        sViewsWithIds.put(R.id.header_brand_logo, 100);
        sViewsWithIds.put(R.id.header_vp_grid_view3, 101);
        sViewsWithIds.put(R.id.header_pointlayout_1, 102);
        sViewsWithIds.put(R.id.header_buy_info_ll, 103);
        sViewsWithIds.put(R.id.header_service_guarantee_ll, 104);
        sViewsWithIds.put(R.id.header_guarantee_ll, 105);
        sViewsWithIds.put(R.id.header_guarantee_iv, 106);
        sViewsWithIds.put(R.id.header_guarantee, 107);
        sViewsWithIds.put(R.id.header_service_guarantee, 108);
        sViewsWithIds.put(R.id.header_video_iv, 109);
        sViewsWithIds.put(R.id.header_baoyang_ll, 110);
        sViewsWithIds.put(R.id.header_sale_service_ll, 111);
        sViewsWithIds.put(R.id.header_price_desc, 112);
        sViewsWithIds.put(R.id.header_scroll_sugges, 113);
    }
    /**
     * Bitmask of pending work: 0x1 the LiveData emitted, 0x2 the bean notified a change, 0x4
     * sellerVisible, 0x8 brandVisible, 0x10 viewModel, 0x20 saleVisible, 0x40 full rebind.
     * Starting at -1 makes hasPendingBindings true before the first pass; every access is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view of the layout in slot 0; it is kept in this class because the super call receives
     * neither slot 0 nor slot 3.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * View in slot 3; only its visibility is bound, following sellerVisible.
     */
    @NonNull
    private final android.widget.TextView titleText;

    /**
     * mapBindings walks the inflated tree once and returns 114 slots of views for the private
     * constructor to cast.
     */
    public ProductinfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them to the parent in a fixed order that must
     * match the parent's parameter list; a slot whose view is not of the cast type throws
     * ClassCastException here.
     */
    private ProductinfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the LiveData and slot 1 for the bean,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[71]
            , (com.welmenex.androidapp.view.carousel.BannerView) bindings[11]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[73]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (com.welmenex.androidapp.view.PriceTextView2) bindings[40]
            , (com.welmenex.androidapp.view.PriceTextView2) bindings[39]
            , (android.widget.ImageView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[93]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[90]
            , (androidx.recyclerview.widget.RecyclerView) bindings[91]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[97]
            , (android.view.View) bindings[70]
            , (android.widget.TextView) bindings[113]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.welmenex.androidapp.view.PriceTextView2) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (com.welmenex.androidapp.view.PriceTextView2) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[109]
            , (com.welmenex.androidapp.view.ClickLinearlayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[94]
            , (androidx.recyclerview.widget.RecyclerView) bindings[101]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.widget.TextView) bindings[64]
            );
        // Clearing the tags on views that carry expressions removes the markers mapBindings used
        // to find them, so they don't stay behind as the views' tags.
        this.followNumText.setTag(null);
        this.brandNameText.setTag(null);
        this.onsaleNumText.setTag(null);
        this.saleLayout.setTag(null);
        this.sellerWriteText.setTag(null);
        this.brandExtraLayout.setTag(null);
        this.conditionLevelText.setTag(null);
        this.expressText.setTag(null);
        this.attrSizeText.setTag(null);
        // Slots 0 and 3 are read here; the other views arrive through the parent.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        // Links this binding to its root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every bound view.
        invalidateAll();
    }

    /**
     * Marks everything stale: 0x40 is part of every mask used in executeBindings, so each group
     * runs on the next pass. It assigns rather than ORs because a full pass already covers every
     * other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules a pass instead of binding now, so several changes in a row share one pass.
        requestRebind();
    }

    /**
     * True while any bit is set, including the time between construction and the first pass.
     */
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
     * Dispatches by variable id: 3 sellerVisible, 5 brandVisible, 4 viewModel, 1 saleVisible. Any
     * other id returns false, so callers can tell the variable is not in this layout. A value of
     * the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setSellerVisible((java.lang.Boolean) variable);
            }
            else if (5 == variableId) {
                setBrandVisible((java.lang.Boolean) variable);
            }
            else if (4 == variableId) {
                setViewModel((com.welmenex.androidapp.module.product.ProductinfoViewModel) variable);
            }
            else if (1 == variableId) {
                setSaleVisible((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit, notifies listeners of the property id and
     * requests a rebind. Here bit 0x4 later makes only the seller group (mask 0x44) run, which
     * touches attrSizeText and titleText.
     */
    @Override
    public void setSellerVisible(@Nullable java.lang.Boolean SellerVisible) {
        this.sellerVisible = SellerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects only the brand group (mask 0x48): visibility of brandExtraLayout and
     * conditionLevelText.
     */
    @Override
    public void setBrandVisible(@Nullable java.lang.Boolean BrandVisible) {
        this.brandVisible = BrandVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls in mask 0x53, so a new view model re-reads its LiveData, moves the observer
     * to it and refreshes all seven texts. The visibility groups are left alone.
     */
    @Override
    public void setViewModel(@Nullable com.welmenex.androidapp.module.product.ProductinfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 selects mask 0x60, which sets only the visibility of saleLayout.
     */
    @Override
    public void setSaleVisible(@Nullable java.lang.Boolean SaleVisible) {
        this.saleVisible = SaleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed slot reports a change; slot 0 is the LiveData and slot 1 the current
     * bean. Returning true means a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataLiveData((androidx.lifecycle.MutableLiveData<com.welmenex.androidapp.bean.ProductInfoBean>) object, fieldId);
            case 1 :
                return onChangeDataLiveDataValue((com.welmenex.androidapp.bean.ProductInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Any emission from the LiveData (fieldId 0) sets 0x1, which falls in mask 0x53 and re-reads
     * the whole text chain.
     */
    private boolean onChangeDataLiveData(androidx.lifecycle.MutableLiveData<com.welmenex.androidapp.bean.ProductInfoBean> DataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) from the bean counts. A change reported for a
     * single property id returns false and leaves the views as they are, since this class keeps no
     * per-property bits.
     */
    private boolean onChangeDataLiveDataValue(com.welmenex.androidapp.bean.ProductInfoBean DataLiveDataValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in order: snapshot the bits, compute values per group, then write to the
     * views. The groups are keyed by masks: 0x53 texts, 0x60 sale visibility, 0x48 brand, 0x44
     * seller, and 0x40 is in each.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter called during this pass sets
        // fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the values read and the values written stay
        // consistent even if a setter runs meanwhile.
        java.lang.Boolean sellerVisible = this.sellerVisible;
        java.lang.Boolean brandVisible = this.brandVisible;
        com.welmenex.androidapp.module.product.ProductinfoViewModel viewModel = this.viewModel;
        java.lang.Boolean saleVisible = this.saleVisible;

        // Locals start as null, false or 0, so a skipped group or a broken chain leaves known
        // values.
        int viewModelDataLiveDataGetValueBrandNewTxtVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSellerVisible = false;
        com.welmenex.androidapp.bean.ProductInfoBean dataLiveDataValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBrandVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSaleVisible = false;
        java.lang.String viewModelDataLiveDataValueAttrSizeTxt = null;
        java.lang.String viewModelDataLiveDataValueSellerWriteStr = null;
        java.lang.String viewModelDataLiveDataValueBrandFollowNum = null;
        java.lang.String viewModelDataLiveDataValueBrandName = null;
        java.lang.String viewModelDataLiveDataValueConditionLevel = null;
        com.welmenex.androidapp.bean.ProductBrandBean viewModelDataLiveDataValueBrand = null;
        java.lang.String viewModelDataLiveDataValueExpressInfoTxt = null;
        int viewModelDataLiveDataGetValueSizeVisibleViewVISIBLEViewGONE = 0;
        int viewModelDataLiveDataGetValueOtherNewVisibleViewVISIBLEViewGONE = 0;
        com.welmenex.androidapp.bean.ExpressInfoBean viewModelDataLiveDataValueExpressInfo = null;
        java.lang.String viewModelDataLiveDataValueBrandOnsaleNum = null;
        androidx.lifecycle.MutableLiveData<com.welmenex.androidapp.bean.ProductInfoBean> viewModelDataLiveData = null;

        // The text group runs on a full rebind, a new view model, or a change from the LiveData or
        // the bean.
        if ((dirtyFlags & 0x53L) != 0) {



                // A null view model leaves the LiveData null, which leaves every text null, so the
                // seven text views are cleared.
                if (viewModel != null) {
                    // read viewModel.dataLiveData
                    viewModelDataLiveData = viewModel.getDataLiveData();
                }
                // Moves the slot-0 observer to the current LiveData and drops the old one; with
                // null it only unregisters. LiveData emissions reach this binding only once a
                // lifecycle owner has been set on it.
                updateLiveDataRegistration(0, viewModelDataLiveData);


                if (viewModelDataLiveData != null) {
                    // read viewModel.dataLiveData.value
                    dataLiveDataValue = viewModelDataLiveData.getValue();
                }
                // Observes the current bean in slot 1 so its whole-object notifications set bit
                // 0x2; passing null drops the old bean's listener.
                updateRegistration(1, dataLiveDataValue);


                // A null bean, as when the LiveData has no value yet, leaves brand, express info
                // and the three direct strings null.
                if (dataLiveDataValue != null) {
                    // read viewModel.dataLiveData.value.attrSizeTxt
                    viewModelDataLiveDataValueAttrSizeTxt = dataLiveDataValue.getAttrSizeTxt();
                    // read viewModel.dataLiveData.value.brand
                    viewModelDataLiveDataValueBrand = dataLiveDataValue.getBrand();
                    // read viewModel.dataLiveData.value.expressInfo
                    viewModelDataLiveDataValueExpressInfo = dataLiveDataValue.getExpressInfo();
                    // read viewModel.dataLiveData.value.sellerWriteStr
                    viewModelDataLiveDataValueSellerWriteStr = dataLiveDataValue.getSellerWriteStr();
                    // read viewModel.dataLiveData.value.conditionLevel
                    viewModelDataLiveDataValueConditionLevel = dataLiveDataValue.getConditionLevel();
                }


                // Brand fields are read only when brand is non-null. For example, a bean with no
                // brand gives empty follow count, name and on-sale count while the other texts
                // still show.
                if (viewModelDataLiveDataValueBrand != null) {
                    // read viewModel.dataLiveData.value.brand.followNum
                    viewModelDataLiveDataValueBrandFollowNum = viewModelDataLiveDataValueBrand.getFollowNum();
                    // read viewModel.dataLiveData.value.brand.name
                    viewModelDataLiveDataValueBrandName = viewModelDataLiveDataValueBrand.getName();
                    // read viewModel.dataLiveData.value.brand.onsaleNum
                    viewModelDataLiveDataValueBrandOnsaleNum = viewModelDataLiveDataValueBrand.getOnsaleNum();
                }


                // expressInfo.txt is read the same way, so a missing express info blanks only
                // expressText.
                if (viewModelDataLiveDataValueExpressInfo != null) {
                    // read viewModel.dataLiveData.value.expressInfo.txt
                    viewModelDataLiveDataValueExpressInfoTxt = viewModelDataLiveDataValueExpressInfo.getTxt();
                }
        }
        // Sale group: safeUnbox turns a null Boolean into false, so an unset saleVisible hides
        // saleLayout. Example: setSaleVisible(true) sets 0x20; 0x20 & 0x60 is nonzero, so the
        // value unboxes to true and maps to View.VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(saleVisible)
                androidxDatabindingViewDataBindingSafeUnboxSaleVisible = androidx.databinding.ViewDataBinding.safeUnbox(saleVisible);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSaleVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(saleVisible) ? View.VISIBLE : View.GONE
                viewModelDataLiveDataGetValueSizeVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSaleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Brand group: same rule with brandVisible, where null or false gives View.GONE for both
        // brandExtraLayout and conditionLevelText.
        if ((dirtyFlags & 0x48L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(brandVisible)
                androidxDatabindingViewDataBindingSafeUnboxBrandVisible = androidx.databinding.ViewDataBinding.safeUnbox(brandVisible);
            if((dirtyFlags & 0x48L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBrandVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(brandVisible) ? View.VISIBLE : View.GONE
                viewModelDataLiveDataGetValueBrandNewTxtVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBrandVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Seller group: same rule with sellerVisible, driving attrSizeText and titleText.
        if ((dirtyFlags & 0x44L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(sellerVisible)
                androidxDatabindingViewDataBindingSafeUnboxSellerVisible = androidx.databinding.ViewDataBinding.safeUnbox(sellerVisible);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSellerVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(sellerVisible) ? View.VISIBLE : View.GONE
                viewModelDataLiveDataGetValueOtherNewVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSellerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes every text together whenever the text group ran; the adapter skips a view whose
        // current text already equals the new value.
        if ((dirtyFlags & 0x53L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followNumText, viewModelDataLiveDataValueBrandFollowNum);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, viewModelDataLiveDataValueBrandName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onsaleNumText, viewModelDataLiveDataValueBrandOnsaleNum);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerWriteText, viewModelDataLiveDataValueSellerWriteStr);
            // conditionLevelText takes its text from this group but its visibility from the brand
            // group, so it can hold text while hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionLevelText, viewModelDataLiveDataValueConditionLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressText, viewModelDataLiveDataValueExpressInfoTxt);
                // attrSizeText likewise takes its text here and its visibility from sellerVisible.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attrSizeText, viewModelDataLiveDataValueAttrSizeTxt);




        }
        // Visibility writes use the same masks as the computations above, so a value is applied
        // only when it was computed in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

                this.saleLayout.setVisibility(viewModelDataLiveDataGetValueSizeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // One value drives both views, so the brand extras and the condition level always
                // show or hide together.
                this.brandExtraLayout.setVisibility(viewModelDataLiveDataGetValueBrandNewTxtVisibleViewVISIBLEViewGONE);
                this.conditionLevelText.setVisibility(viewModelDataLiveDataGetValueBrandNewTxtVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // titleText has no text binding here; only its visibility follows sellerVisible.
                this.attrSizeText.setVisibility(viewModelDataLiveDataGetValueOtherNewVisibleViewVISIBLEViewGONE);
                this.titleText.setVisibility(viewModelDataLiveDataGetValueOtherNewVisibleViewVISIBLEViewGONE);
        }
    }
}
