/*
 * Declares a method annotation, kept at runtime, whose isMainThread flag defaults to false.
 * RUNTIME retention means it can be read through reflection.
 */
package com.ralsavex.module.coreutils.interf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于方法上的注解。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RunOnThread {

    boolean isMainThread() default false;
}
