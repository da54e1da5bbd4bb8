package com.ralsavex.module.core.boot

import annotation.lookup.Discoverable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * desc: 注解，适用于class声明
 */
@Discoverable
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Boot(
    val name: String,
    val process: BootProcess = BootProcess.MAIN,
    val dispatcher: BootDispatcher = BootDispatcher.MAIN,
    val dependencies: Array<KClass<out IBoot>> = [],
    val override: KClass<out IBoot> = IBoot::class,
    val stage: Stage = Stage.PRIVACY_GRANTED
)
