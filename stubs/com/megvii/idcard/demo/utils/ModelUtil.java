// Stand-in for the Megvii ID-card demo's ModelUtil: reads the detector model from a raw resource
// and words a failed check for the user ("" = no hint for that result).
package com.megvii.idcard.demo.utils;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityResult.IDCardResultType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ModelUtil {
    public static byte[] readModel(Context context, int rawId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    public static String errorType2HumanStr(IDCardResultType type, Context context) {
        switch (type) {
            case IDCARD_QUALITY_FAILED_NONE:
                return "请将身份证置于提示框内";
            case IDCARD_QUALITY_FAILED_NOTINBOUND:
                return "请将身份证与提示框对齐";
            case IDCARD_QUALITY_FAILED_NOTCLEAR:
                return "请点击屏幕对焦";
            case IDCARD_QUALITY_FAILED_HAVEHIGHLIGHT:
                return "请调整拍摄位置，以去除光斑";
            case IDCARD_QUALITY_FAILED_HAVESHADOW:
                return "请调整拍摄位置，以去除阴影";
            case IDCARD_QUALITY_FAILED_NEEDFRONT:
                return "请翻到人像面";
            case IDCARD_QUALITY_FAILED_NEEDBACK:
                return "请翻到国徽面";
            default:
                return "";
        }
    }
}
