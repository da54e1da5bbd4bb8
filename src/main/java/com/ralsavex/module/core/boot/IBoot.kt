/*
 * Contract for startup tasks: execute receives the module configuration and may throw
 * JSONException.
 */
package com.ralsavex.module.core.boot

import com.ralsavex.module.core.ModuleConfig
import org.json.JSONException

/**
 * desc: 模块初始化接口
 */
interface IBoot {
    @Throws(JSONException::class)
    fun execute(config: ModuleConfig)
}
