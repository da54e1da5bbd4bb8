/*
 * Obtains the device OAID through MdidSdkHelper and keeps the last valid value in preferences,
 * where getSavedOaid reads it back. The startup framework calls isEnabled and initSdk. initSdk
 * first installs a certificate, taken from cloud config or else from a bundled asset, and then
 * starts the SDK with this object as its listener. Depending on the result code, either the SDK
 * calls onSupport later or initSdk calls it directly, and onSupport validates and stores the OAID.
 */
package com.welmenex.androidapp.utils.init;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.bean.StartupBean;
import com.welmenex.androidapp.utils.ChannelUtils;
import com.welmenex.androidapp.utils.IoUtils;
import com.welmenex.androidapp.utils.PreferenceStore;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public final class OaidInitializer extends BaseStartupTask implements IIdentifierListener {

    private static final String CERT_ASSET_PATH = "com.welmenex.androidapp.cert.pem";

    /**
     * A single shared instance, so certInstalled and the preference store are common to every
     * caller.
     */
    private static final OaidInitializer INSTANCE = new OaidInitializer();

    // 这些渠道不初始化OAID SDK
    private static final Set<String> DISABLED_CHANNELS = new HashSet<String>() {{
        // isEnabled returns false for this channel, so initSdk is skipped.
        add("channeltoutiaozhimeifx3");
    }};

    /**
     * Set once InitCert succeeds; a failed install leaves it false so the next initSdk call
     * retries.
     */
    private boolean certInstalled = false;

    private final PreferenceStore preferences = new PreferenceStore("com.welmenex.androidapp.oaid");

    private OaidInitializer() {

    }

    public static OaidInitializer getInstance() {
        return INSTANCE;
    }

    @Override
    @NonNull
    protected String getName() {
        return "OaidInitializer";
    }

    @Override
    protected boolean isEnabled() {
        return !DISABLED_CHANNELS.contains(ChannelUtils.getChannel());
    }

    @Override
    protected boolean initSdk() {
        Application application = getApplication();
        // The assignment inside the condition records the result; once certInstalled is true,
        // short-circuiting skips both InitCert and loadCertPem.
        if (!certInstalled && !(certInstalled = MdidSdkHelper.InitCert(application, loadCertPem()))) {
            AppLogger.error("", "初始化证书失败");
        }
        // If InitSdk throws, err stays 0 and reaches the final else branch, which logs unknown
        // code 0 and returns true.
        int err = 0;
        try {
            err = MdidSdkHelper.InitSdk(application, false, this);
        } catch (Throwable t) {
            AppLogger.errorFormat("", "初始化SDK失败: {0}", t);
        }
        // An empty supplier is handed to onSupport for codes where the SDK will not call back, so
        // every path goes through the same validation and logging.
        IdSupplierImpl idSupplier = new IdSupplierImpl();
        // True only when the SDK will deliver onSupport itself or the code is unrecognised; false
        // when onSupport was already invoked here.
        boolean complete = false;
        //证书未初始化或证书无效，调用sdk前需要初始化证书
        if (err == 1008616) {
            AppLogger.error("", "证书未初始化或证书无效 (SDK内部不会回调 onSupport，需APP自行调用)");
            onSupport(idSupplier);
        }
        //不支持的设备
        else if (err == 1008612) {
            AppLogger.error("", "不支持的设备 (SDK内部不会回调 onSupport，需APP自行调用)");
            onSupport(idSupplier);
        }
        //加载配置文件出错
        else if (err == 1008613) {
            AppLogger.error("", "加载配置文件出错 (SDK内部不会回调 onSupport，需APP自行调用)");
            onSupport(idSupplier);
        }
        //不支持的设备厂商
        else if (err == 1008611) {
            AppLogger.error("", "不支持的设备厂商 (SDK内部不会回调 onSupport，需APP自行调用)");
            onSupport(idSupplier);
        }
        //SDK调用出错
        else if (err == 1008615) {
            AppLogger.error("", "SDK调用出错 (SDK内部不会回调 onSupport，需APP自行调用)");
            onSupport(idSupplier);
        }
        //SDK内部会回调 onSupport
        else if (err == 1008614 || err == 1008610) {
            complete = true;
        }
        //未知错误
        else {
            complete = true;
            AppLogger.infoFormat("", "未知响应码: {0}", err);
        }
        return complete;
    }

    private String loadCertPem() {
        // An empty cloud result, whether from missing config or a failed decode, falls back to the
        // asset.
        String pem = readCloudCert();
        return TextUtils.isEmpty(pem) ? readLocalCert() : pem;
    }

    /**
     * 尝试解析一个本地资源作为证书
     *
     * @return 解析成功返回证书内容，解析失败返回空字符串
     */
    private String readLocalCert() {
        BufferedReader reader = null;
        InputStream inputStream = null;
        String rst = "";
        try {
            inputStream = getApplication().getAssets().open(CERT_ASSET_PATH);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends, so the newline is re-added to keep the PEM line
                // layout.
                builder.append(line).append('\n');
            }
            AppLogger.info("", "本地OAID证书解析成功");
            // Assigned only after the whole file is read, so a failure midway returns "" rather
            // than partial content.
            rst = builder.toString();
        } catch (Throwable t) {
            AppLogger.errorFormat("", "本地OAID证书解析失败: {0}", t);
        } finally {
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(inputStream);
        }
        return rst;
    }

    /**
     * 从云端配置获取证书
     *
     * @return 解析成功返回证书内容，解析失败返回空字符串
     */
    private String readCloudCert() {
        StartupBean startupBean = AbTestConfig.getDefaultConfig();
        String encodeId = startupBean != null ? startupBean.getEncodeOaidCert() : "";
        if (TextUtils.isEmpty(encodeId)) {
            return "";
        }

        String text;
        try {
            // URL-safe Base64 without wrapping; malformed input throws and yields "".
            text = new String(Base64.decode(encodeId, Base64.URL_SAFE | Base64.NO_WRAP));
            AppLogger.info("", "云端OAID证书解析成功");
        } catch (Throwable t) {
            text = "";
            AppLogger.errorFormat("", "云端OAID证书解析失败: {0}", t);
        }
        return text;
    }

    public String getSavedOaid() {
        // Returns "" until saveOaid stores a valid value under the same key.
        return preferences.getString("com.welmenex.oaid", "");
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            AppLogger.error("", "获取OAID失败, idSupplier == null");
        } else {
            String oaid = idSupplier.getOAID();
            // Invalid values are not stored, so any previously saved OAID is kept.
            if (isValidOaid(oaid)) {
                AppLogger.infoFormat("", "有效OAID: {0}", oaid);
                saveOaid(oaid);
            } else {
                AppLogger.errorFormat("", "无效OAID: {0}", oaid);
            }
        }
    }

    /**
     * 判断指定的OAID是否有效
     */
    private boolean isValidOaid(final String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        for (char c : oaid.toCharArray()) {
            // Accepts as soon as one letter or a digit 1–9 appears; '0' does not count, so
            // "0000-0000" is rejected while "0000-0001" is accepted.
            if (('0' < c && c <= '9') || ('A' <= c && c <= 'Z') || ('a' <= c && c <= 'z')) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存OAID的值
     *
     * @param oaid OAID
     */
    private void saveOaid(final String oaid) {
        preferences.putString("com.welmenex.oaid", oaid);
    }

}
