package com.welmenex.androidapp.utils;

import android.text.TextUtils;

import java.util.Objects;

/**
 * Static convenience methods that help a method or constructor check whether it was invoked correctly.
 */
public final class Preconditions {

    /**
     * Determines whether two possibly-null objects are equal. Returns:
     * true if a and b are both null. true if a and b are both non-null and a.equals(b) returns true. false otherwise.
     * @param a an object
     * @param b another object
     * @return true if  a and b are equal
     */
    public static boolean isEqual(final Object a, final Object b) {
        // The reference check covers both being null, and the same instance, before equals is
        // called.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * @see Objects#requireNonNull(Object)
     */
    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * 检查字符串非空，为空时抛出IllegalArgumentException。
     */
    public static String checkNotEmpty(String obj) {
        // Both null and "" are rejected.
        if (TextUtils.isEmpty(obj)) {
            throw new IllegalArgumentException("value is empty");
        }
        return obj;
    }

    /**
     * Rejects only 0; negative values pass.
     */
    public static long checkNonZero(long value) {
        if (value == 0) {
            throw new IllegalArgumentException("value == 0");
        }
        return value;
    }

    private Preconditions() {

    }

    /**
     * 判断obj是否不为null。
     * @return 为true时，obj为非null。
     */
    public static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    /**
     * 判断obj是否为null。
     * @return 为true时，obj为null。
     */
    public static boolean isNull(final Object obj) {
        return obj == null;
    }
}
