package com.welmenex.androidapp.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describe the field.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface FieldDescription {
    // Text describing the annotated field. The annotation has SOURCE retention and is dropped at
    // compile time, so this value cannot be read at runtime.
    String desc() default "";
}
