/*
 * Three thread choices for a startup task; their ordinals follow the declared order.
 */
package com.ralsavex.module.core.boot

/**
 * 启动任务执行的线程：主线程、IO线程、计算线程
 */
enum class BootDispatcher {
    MAIN,
    IO,
    COMPUTATION
}
