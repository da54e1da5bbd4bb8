package com.ralsavex.welmenex.module.core.annotation

/**
 * 标记服务接口，由 ServiceMgr 查找其 @ServiceProvider 实现类
 * @param optional 为 true 时允许没有实现类
 * @param singleton 为 true 时实现类只创建一次
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Service(val optional: Boolean = false, val singleton: Boolean = true)
