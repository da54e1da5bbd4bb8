// Stand-in for the pay SDK's UploadIDCardBean (scan screen's package): the upload request with both
// sides' images, the order and the identification type.
package com.ixlelor.facerecognition.face;

public class UploadIDCardBean {
    public String frontImage, backImage, orderId, idType, idValue, type;

    public UploadIDCardBean(String frontImage, String backImage, String orderId, String idType, String idValue, String type) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.orderId = orderId;
        this.idType = idType;
        this.idValue = idValue;
        this.type = type;
    }
}
