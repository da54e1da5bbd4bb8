// Stand-in for the Megvii ID-card quality SDK's result of one frame. Only failed results exist
// here (see IDCardQualityAssessment): valid when nothing failed, no cropped card image.
package com.megvii.idcardquality;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

public class IDCardQualityResult {
    public enum IDCardFailedType {
        QUALITY_FAILED_TYPE_NOIDCARD
    }

    public enum IDCardResultType {
        IDCARD_QUALITY_FAILED_NONE, IDCARD_QUALITY_FAILED_NOTINBOUND, IDCARD_QUALITY_FAILED_NOTCLEAR,
        IDCARD_QUALITY_FAILED_HAVEHIGHLIGHT, IDCARD_QUALITY_FAILED_HAVESHADOW, IDCARD_QUALITY_FAILED_CONVERT,
        IDCARD_QUALITY_FAILED_NEEDFRONT, IDCARD_QUALITY_FAILED_NEEDBACK, IDCARD_QUALITY_FAILED_UNKNOWN
    }

    public final List<IDCardFailedType> fails;
    public final IDCardResultType idCardResultType;

    IDCardQualityResult(IDCardFailedType fail, IDCardResultType resultType) {
        this.fails = Collections.singletonList(fail);
        this.idCardResultType = resultType;
    }

    public boolean isValid() {
        return fails.isEmpty();
    }

    public Bitmap croppedImageOfIDCard() {
        return null;
    }
}
