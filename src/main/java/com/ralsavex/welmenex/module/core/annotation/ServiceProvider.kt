package com.ralsavex.welmenex.module.core.annotation

import androidx.annotation.Keep
import annotation.lookup.Discoverable

/**
 * 标记服务接口的实现类，由 ServiceMgr 查找
 */
@Discoverable
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@Keep
annotation class ServiceProvider
