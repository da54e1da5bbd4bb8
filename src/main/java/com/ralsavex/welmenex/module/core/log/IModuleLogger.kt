/*
 * Four log levels, each taking a sub-tag and a message that may be null.
 */
package com.ralsavex.welmenex.module.core.log

/**
 * 模块日志接口，由宿主通过 Host.Builder.setModuleLogger 注入
 */
interface IModuleLogger {
    fun d(subTag: String, msg: String?)

    fun i(subTag: String, msg: String?)

    fun w(subTag: String, msg: String?)

    fun e(subTag: String, msg: String?)
}
