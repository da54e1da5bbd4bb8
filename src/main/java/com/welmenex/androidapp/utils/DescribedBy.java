package com.welmenex.androidapp.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于描述
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DescribedBy {

	/**
	 * 描述变量用途
	 */
	String desc() default "";

}
