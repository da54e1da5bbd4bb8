/*
 * Gathers eight product detail parts into one object: an appraisal report, async info, FAQ, flaw
 * info, the main product info, a promo code, promotion data and seller info. Each is a plain field
 * with no initializer, so any part is null until its setter runs. Readers must therefore check
 * each part on its own before use. It extends Base_Bean and inherits whatever that supplies.
 */
package com.welmenex.androidapp.bean;

public final class ProductSubInfoBean extends Base_Bean {

    private AppraisalReport       appraisalReport;
    private ProductInfoAsyncBean  asyncBean;


    private ProductFaqBean        faqBean;
    private ProductFlawBean       productFlawBean;
    private ProductInfoBean       productInfoBean;
    private PromoCodeBean         promoCodeBean;
    /**
     * Holds a ProductPromotionBean whose own four parts may also be null, so reaching a promotion
     * bar needs two null checks.
     */
    private ProductPromotionBean  promotionBean;

    private ProductSellerInfoBean sellerInfo;

    public AppraisalReport getAppraisalReport() {
        return appraisalReport;
    }

    public ProductInfoAsyncBean getAsyncBean() {
        return asyncBean;
    }

    public ProductFaqBean getFaqBean() {
        return faqBean;
    }

    public ProductFlawBean getProductFlawBean() {
        return productFlawBean;
    }

    public ProductInfoBean getProductInfoBean() {
        return productInfoBean;
    }

    public PromoCodeBean getPromoCodeBean() {
        return promoCodeBean;
    }

    public ProductPromotionBean getPromotionBean() {
        return promotionBean;
    }

    public ProductSellerInfoBean getSellerInfo() {
        return sellerInfo;
    }

    public void setAppraisalReport(AppraisalReport appraisalReport) {
        this.appraisalReport = appraisalReport;
    }

    public void setAsyncBean(ProductInfoAsyncBean asyncBean) {
        this.asyncBean = asyncBean;
    }

    public void setFaqBean(ProductFaqBean faqBean) {
        this.faqBean = faqBean;
    }

    public void setProductFlawBean(ProductFlawBean productFlawBean) {
        this.productFlawBean = productFlawBean;
    }

    public void setProductInfoBean(ProductInfoBean productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    public void setPromoCodeBean(PromoCodeBean promoCodeBean) {
        this.promoCodeBean = promoCodeBean;
    }

    public void setPromotionBean(ProductPromotionBean promotionBean) {
        this.promotionBean = promotionBean;
    }

    public void setSellerInfo(ProductSellerInfoBean sellerInfo) {
        this.sellerInfo = sellerInfo;
    }
}
