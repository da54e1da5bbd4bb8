/*
 * Holds a quality-goods block and a list of service entries; the getters return the stored
 * references as they are, so both are null until their setters run.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ExpressInfoArrV2 {

    private GuaranteeQualityGoodsBean qualityGoods;
    private List<ProductServiceDialogBean> serviceInfo;

    public GuaranteeQualityGoodsBean getQualityGoods() {
        return qualityGoods;
    }

    public List<ProductServiceDialogBean> getServiceInfo() {
        return serviceInfo;
    }

    public void setQualityGoods(GuaranteeQualityGoodsBean qualityGoods) {
        this.qualityGoods = qualityGoods;
    }

    public void setServiceInfo(List<ProductServiceDialogBean> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
