/*
 * Declares a parameterless, runtime-retained class annotation marked @Discoverable.
 */
package com.ralsavex.welmenex.module.core.annotation

import annotation.lookup.Discoverable

@Discoverable
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LogWrapper
