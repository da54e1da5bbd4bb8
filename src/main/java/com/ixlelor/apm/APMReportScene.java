/*
 * Builds the body of an upload request and checks its size. The JSON form of the public object and
 * the data array is gzipped, passed through JniUtils.encrypt, then Base64-encoded without line
 * wrapping or padding into data_content. The two setters return this so they can be chained, and
 * they must be called before customBeforeRequest, which does the encoding and then runs the size
 * check. The size check reads data_content, so it only makes sense after encoding.
 */
package com.ixlelor.apm;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.ixlelor.base.LogUtils;
import com.ixlelor.jni.JniUtils;
import com.ixlelor.monitor.ExceptionReporter;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("Java  Def")
public class APMReportScene extends com.ixlelor.net.bean.BaseScene {
    /**
     * Holds the encoded body; it stays "" when encoding fails, and the request then goes out with
     * an empty value.
     */
    public String data_content = "";

    /**
     * Marked transient, so serializers that honour the modifier skip these two; their content
     * reaches the request only through data_content.
     */
    private transient JSONObject mPublicObj;
    private transient JSONArray  mDataArr;

    public APMReportScene() {
        super("route0001", "other", "apmUploadData");
    }

    public APMReportScene setPublic(JSONObject obj) {
        mPublicObj = obj;
        return this;
    }

    public APMReportScene setDataList(JSONArray arr) {
        mDataArr = arr;
        return this;
    }

    /**
     * A key is left out when its source is null, so with neither set the result is "{}".
     */
    private String toJsonString() throws JSONException {
        JSONObject obj = new JSONObject();
        if (mPublicObj != null) {
            obj.put("public_data", mPublicObj);
        }
        if (mDataArr != null) {
            obj.put("data_list", mDataArr);
        }
        return obj.toString();
    }

    /**
     * Any Throwable from building, compressing or encrypting is reported and turned into an empty
     * string rather than thrown, so customBeforeRequest never fails here.
     */
    private String zipAndEncode() {
        String data = "";
        try {
            String dataStr = toJsonString();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(bos);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            gz.write(dataStr.getBytes());
            // close() must come before toByteArray(): it finishes the gzip stream and writes the
            // trailer, and without it the bytes are truncated.
            gz.close();
            data = Base64.encodeToString(JniUtils.encrypt(bos.toByteArray()), Base64.NO_WRAP | Base64.NO_PADDING);
        }catch (Throwable t){
            ExceptionReporter.report(90170003, t, 17);
        }
        return data;
    }

    @Override
    public void customBeforeRequest() {
        super.customBeforeRequest();
        // Encoding must run before checkRequestBody, which measures data_content.
        data_content = zipAndEncode();
        checkRequestBody();
    }

    /**
     * 数据压缩完成，检查数据大小，如果超过限制，则上报错误
     */
    private void checkRequestBody() {
        APMConfig.BodySizeConfig m = APMManager.getConfig().bodySizeConfig;
        // The length compared is the Base64 character count, not the raw byte count, and a length
        // equal to maxSize already counts as too large. For example, with maxSize 153600, a body
        // of exactly 153600 characters is reported.
        if (m.enable && m.maxSize <= data_content.length()) {
            ErrorBean bean = new ErrorBean();
            bean.errorCode = "apm_001";
            bean.errorType = "apm_request_body";
            bean.errorDesc = "Request body too large, size = " + data_content.length();
            bean.businessId = "1000";
            APMErrorReporter.report(bean, false);

            if (mDataArr != null) {
                LogUtils.d("BodyTooLarge", mDataArr.toString());
            }
        }
    }

    @Override
    public String getBaseUrl() {
        return "https://metrics.example/";
    }
}
