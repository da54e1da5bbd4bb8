package com.ralsavex.module.core.boot

/**
 * 启动任务配置或执行异常
 */
class BootException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
