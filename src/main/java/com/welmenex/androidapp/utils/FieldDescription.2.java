package com.welmenex.androidapp.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  字段描述
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldDescription {
    /**
     * Kept only in source; not present at runtime for reflection.
     */
    String desc() default "";
}
