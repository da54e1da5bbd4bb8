/*
 * Obtains the device OAID through the miitmdid SDK and stores it in preferences. execute loads a
 * PEM certificate, preferring the remote-config copy over the bundled asset, initialises it, and
 * then initialises the SDK with this object as listener. For result codes where the SDK does not
 * call back, execute calls onSupport itself. onSupport validates the OAID and persists it through
 * writeLocalOaid, which also forwards it to LegoBoot.
 */
package com.welmenex.androidapp.boot

import android.util.Base64
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.SettingsHelper
import com.welmenex.androidapp.utils.SharedPrefsHelper
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * OAID 获取组件
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "OAID组件"
)
class OaidBoot : IBoot, IIdentifierListener {

    companion object {
        const val ASSET_FILE_NAME_CERT = "com.welmenex.androidapp.cert.pem"

        /**
         * Lazy, so the preferences are opened only on the first read or write.
         */
        private val preUtils by lazy {
            SharedPrefsHelper("com.welmenex.androidapp.oaid")
        }

        @JvmStatic
        fun readLocalOaid(): String {
            return preUtils.getString("com.welmenex.oaid", "")
        }

        @JvmStatic
        fun writeLocalOaid(oaid: String?) {
            // A null oaid is passed unchanged to both the store and LegoBoot; onSupport only calls
            // this with a validated, non-null value.
            preUtils.putString("com.welmenex.oaid", oaid)
            LegoBoot.updateOaid(oaid)
        }
    }

    /**
     * The native library, where the device has it, must be loaded before any MdidSdkHelper call in
     * execute; a device without it makes the load fail, which runCatching swallows.
     */
    init {
        // 初始化加载 So 库
        runCatching { System.loadLibrary("msaoaidsec") }
    }

    private fun isOaidValid(oaid: String?): Boolean {
        if (oaid.isNullOrBlank()) return false
        // 至少有一个字母或非0数字，全为0或符号的OAID视为无效
        return oaid.any { it in '1'..'9' || it in 'A'..'Z' || it in 'a'..'z' }
    }


    /**
     * 读取证书数据，优先使用云端证书，否则使用本地证书
     */
    private fun loadPemCert(): String {
        // A missing, undecodable or whitespace-only remote certificate falls back to the asset
        // file; both loaders return an empty string on failure instead of throwing.
        return loadPemFromServer().ifBlank { loadPemFromAssetFile() }
    }

    private fun loadPemFromAssetFile(): String {
        val appContext = AppContextHolder.getApplication()
        return try {
            BufferedReader(InputStreamReader(appContext.assets.open(ASSET_FILE_NAME_CERT), Charsets.UTF_8)).use { reader ->
                reader.readText()
            }.also {
                AppLogger.info("", "本地OAID证书解析成功")
            }
        } catch (e: Throwable) {
            AppLogger.warn("", "本地OAID证书解析失败: {0}", e)
            ""
        }
    }

    private fun loadPemFromServer(): String {
        // An absent or blank config value returns early without logging, so only real decode
        // failures reach the warning below.
        val base64Cert = SettingsHelper.AbTestConfig.getDefaultConfig()?.encodeOaidCert?.takeIf {
            it.isNotBlank()
        } ?: return ""
        return try {
            // Decoded as URL-safe Base64 without wrapping; any decode error is caught and yields
            // an empty string.
            String(Base64.decode(base64Cert, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8).also {
                AppLogger.info("", "云端OAID证书解析成功")
            }
        } catch (e: Throwable) {
            AppLogger.warn("", "云端OAID证书解析失败: {0}", e)
            ""
        }
    }

    override fun execute(config: ModuleConfig) {
        val application = config.application
        val certContent = loadPemCert()
        val initCertResult = MdidSdkHelper.InitCert(application, certContent)
        // Without an accepted certificate the SDK is never initialised and onSupport is not
        // reached, so no OAID is stored in this run.
        if (!initCertResult) {
            AppLogger.warn("", "证书未初始化失败")
            return
        }
        val initResultCode = MdidSdkHelper.InitSdk(application, false, this)
        // A fresh supplier is used only in the branches where onSupport is called manually.
        val supplier = IdSupplierImpl()
        when (initResultCode) {
            1008610 -> {
                // 获取接口是同步的
                AppLogger.info("", "获取接口是同步的 (SDK内部会回调 onSupport)")
            }

            1008611 -> {
                // 不支持的设备厂商
                AppLogger.warn("", "不支持的设备厂商 (SDK内部不会回调 onSupport，需APP自行调用)")
                onSupport(supplier)
            }

            1008612 -> {
                // 不支持的设备
                AppLogger.warn("", "不支持的设备 (SDK内部不会回调 onSupport，需APP自行调用)")
                onSupport(supplier)
            }

            1008613 -> {
                // 加载配置文件出错
                AppLogger.warn("", "加载配置文件出错 (SDK内部不会回调 onSupport，需APP自行调用)")
                onSupport(supplier)
            }

            1008614 -> {
                // 获取接口是异步的
                AppLogger.info("", "获取接口是异步的 (SDK内部会回调 onSupport)")
            }

            1008615 -> {
                // SDK调用出错
                AppLogger.warn("", "SDK调用出错 (SDK内部不会回调 onSupport，需APP自行调用)")
                onSupport(supplier)
            }

            1008616 -> {
                // 证书未初始化或证书无效
                AppLogger.warn("", "证书未初始化或证书无效 (SDK内部不会回调 onSupport，需APP自行调用)")
                onSupport(supplier)

            }

            else -> {
                // Unrecognised codes only log and never call onSupport.
                AppLogger.info("", "未知响应码: {0}", initResultCode)
            }
        }
    }

    override fun onSupport(idSupplier: IdSupplier?) {
        // A null supplier, a null OAID or an invalid OAID all leave the stored value untouched.
        idSupplier ?: return
        val oaid = idSupplier.getOAID()
        oaid ?: return
        if (isOaidValid(oaid)) {
            AppLogger.info("", "有效OAID: {0}", oaid)
            writeLocalOaid(oaid)
        } else {
            AppLogger.warn("", "无效OAID: {0}", oaid)
        }
    }

}
