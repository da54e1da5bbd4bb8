package com.ralsavex.welmenex.module.live.utils;

import android.text.TextUtils;

import java.util.Objects;

public final class ObjectChecks {
    /**
     * 相等判断
     *
     * <pre>
     *     ObjectChecks.isEqual(a,b))
     * </pre>
     *
     * @param a 待判断对象
     * @param b 待判断对象
     * @return 同一个&&同值
     */
    public static boolean isEqual(final Object a, final Object b) {
        // Covers both-null and same-reference cases; after this, a null a means unequal.
        if (a == b) {
            return true;
        }
        // Only a's equals is consulted, so an asymmetric equals on b's type is not considered.
        return a != null && a.equals(b);
    }

    /**
     * 判断对象不为空
     *
     * @param object obj
     * @return {@code true}: object != null
     * <p>{@code false}: object == null</p>
     */
    public static boolean isNotNull(final Object object) {
        return object != null;
    }

    /**
     * 判断对象为空
     *
     * @param object obj
     * @return {@code true}: object == null
     * <p>{@code false}: object != null</p>
     */
    public static boolean isNull(final Object object) {
        return object == null;
    }

    /**
     * 确保value非空
     * <pre>
     *      ObjT vObjT = ObjT.getObj();
     *      ObjT result = ObjectChecks.checkNotNull(vObjT);
     * </pre>
     * @param obj 目标对象
     * @return 如果目标对象非空，则返回目标对象，否则抛出异常
     */
    public static <T> T checkNotNull(T obj) {
        // Throws NullPointerException on null rather than IllegalArgumentException like the checks
        // below.
        return Objects.requireNonNull(obj);
    }

    public static String checkNotEmpty(String value) {
        // Null and "" are both rejected; whitespace-only strings pass.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("value is empty");
        }
        return value;
    }

    public static long checkNotZero(long value) {
        // Only zero is rejected; negative values pass through.
        if (value == 0) {
            throw new IllegalArgumentException("value == 0");
        }
        return value;
    }
}
