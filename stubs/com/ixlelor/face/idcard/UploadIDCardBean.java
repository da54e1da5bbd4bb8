// Stand-in for the pay SDK's UploadIDCardBean: the upload request with both sides' images, the
// order, the OCR scene, business type, source and the caller's extra parameters.
package com.ixlelor.face.idcard;

import com.google.gson.JsonObject;

public class UploadIDCardBean {
    public String frontImage, backImage, orderId, ocrScene, bizType, sourceId;
    public JsonObject ext_params;

    public UploadIDCardBean(String frontImage, String backImage, String orderId, String ocrScene, String bizType, String sourceId) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.orderId = orderId;
        this.ocrScene = ocrScene;
        this.bizType = bizType;
        this.sourceId = sourceId;
    }
}
