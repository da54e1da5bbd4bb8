/*
 * Groups four promotion-related parts for a product as plain fields with getters and setters: a
 * best voucher, a best-voucher popup, a discount bar and a promotion bar. None has an initializer,
 * so each stays null until set, and any subset may be absent.
 */
package com.welmenex.androidapp.bean;

public final class ProductPromotionBean extends Base_Bean {

    private BestVoucher           bestVoucher;
    private BestVoucherPopupBean  bestVoucherPopup;
    /**
     * Typed as VoucherModelBean, not as a discount-specific bean.
     */
    private VoucherModelBean      discountBar;
    private ProMotionBar          promotionBar;

    public BestVoucher getBestVoucher() {
        return bestVoucher;
    }

    public BestVoucherPopupBean getBestVoucherPopup() {
        return bestVoucherPopup;
    }

    public VoucherModelBean getDiscountBar() {
        return discountBar;
    }

    public ProMotionBar getPromotionBar() {
        return promotionBar;
    }

    public void setBestVoucher(BestVoucher bestVoucher) {
        this.bestVoucher = bestVoucher;
    }

    public void setBestVoucherPopup(BestVoucherPopupBean bestVoucherPopup) {
        this.bestVoucherPopup = bestVoucherPopup;
    }

    public void setDiscountBar(VoucherModelBean discountBar) {
        this.discountBar = discountBar;
    }

    public void setPromotionBar(ProMotionBar promotionBar) {
        this.promotionBar = promotionBar;
    }
}
