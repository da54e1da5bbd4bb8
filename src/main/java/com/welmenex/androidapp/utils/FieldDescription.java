/*
 * Marks fields with a free-text description; the annotation is kept in source only, so reflection
 * cannot read it at runtime.
 */
package com.welmenex.androidapp.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describe the field.
 *  字段描述
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface FieldDescription {
    String desc() default "";
}
