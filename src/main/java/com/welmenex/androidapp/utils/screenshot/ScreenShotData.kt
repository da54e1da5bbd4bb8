package com.welmenex.androidapp.utils.screenshot

/**
 * 截图数据: 截图文件路径与分享二维码的短链、原链接
 */
data class ScreenShotData(
    val filePath: String,
    val qrCodeShortUrl: String?,
    val qrCodeOriginUrl: String?
)
