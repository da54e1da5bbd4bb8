// Stand-in for the Megvii ID-card library's Util: reads the detector model from the raw resource,
// picks the preview size nearest the screen's shape, and words a failed check for the user.
package com.megvii.idcard.util;

import android.content.Context;
import android.hardware.Camera;

import com.ixlelor.fql_pay.R;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {
    public static byte[] readModel(Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(R.raw.meg_idcard)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    public static Camera.Size getNearestRatioSize(Camera.Parameters parameters, int screenWidth, int screenHeight) {
        float screenRatio = Math.max(screenWidth, screenHeight) / (float) Math.min(screenWidth, screenHeight);
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float diff = Math.abs(size.width / (float) size.height - screenRatio);
            float bestDiff = best == null ? Float.MAX_VALUE : Math.abs(best.width / (float) best.height - screenRatio);
            if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) best = size;
        }
        return best;
    }

    public static String errorType2HumanStr(IDCardQualityResult.IDCardFailedType type, IDCardAttr.IDCardSide side) {
        switch (type) {
            case QUALITY_FAILED_TYPE_NOIDCARD:
                return "请将身份证置于提示框内";
            default:
                return null;
        }
    }
}
