/*
 * Two consent stages; PRIVACY_GRANTED is declared first, so its ordinal is 0.
 */
package com.ralsavex.module.core.boot

/**
 * 启动任务阶段：隐私协议同意前后各初始化一次
 */
enum class Stage {
    PRIVACY_GRANTED,
    PRIVACY_NOT_GRANTED
}
