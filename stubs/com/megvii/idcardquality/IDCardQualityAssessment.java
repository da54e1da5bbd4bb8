// Stand-in for the Megvii ID-card quality SDK's detector (native code, not on this device): init
// fails, and a frame never shows a card (no card found).
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardQualityAssessment {
    public static class Builder {
        public Builder setIsIgnoreShadow(boolean ignore) {
            return this;
        }

        public Builder setIsIgnoreHighlight(boolean ignore) {
            return this;
        }

        public IDCardQualityAssessment build() {
            return new IDCardQualityAssessment();
        }
    }

    /** The SDK's native library is missing: the model can't be loaded. */
    public boolean init(Context context, byte[] model) {
        return false;
    }

    public IDCardQualityResult getQuality(byte[] data, int width, int height, IDCardAttr.IDCardSide side, Rect roi) {
        return new IDCardQualityResult(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_NOIDCARD,
                IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_NONE);
    }

    public void release() {
    }
}
