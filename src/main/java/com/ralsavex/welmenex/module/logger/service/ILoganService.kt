package com.ralsavex.welmenex.module.logger.service

import com.ralsavex.welmenex.module.core.annotation.Service

/**
 * 日志服务，需实现这个接口
 */
@Service(optional = true, singleton = true)
interface ILoganService {
    /**
     * 日志最多可以保存多少天，最小是 1，默认 7 天
     */
    val maxDays: Long
        get() = 7L

    /**
     * 日志存储路径，无默认值
     */
    val path: String
    
    /**
     * 日志缓存路径，无默认值
     */
    val cachePath: String

    /**
     * 日志写入偏移向量，必须是 16 字符 + 字符集 UTF8，无默认值。
     */
    val encryptIV16: String

    /**
     * 日志写入密钥 Key，必须是 16 字符 + 字符集 UTF8，无默认值。
     */
    val encryptKey16: String

    /**
     * 日志上传 URL
     */
    val uploadUrl: String
        get() = "http://logan.example/logan/upload.json"

    /**
     * 用于标识日志归属，无默认值
     */
    val appId: String
}
