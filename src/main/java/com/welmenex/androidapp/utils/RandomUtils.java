/*
 * Draws random alphanumeric strings and inclusive-range integers from one shared SecureRandom.
 */
package com.welmenex.androidapp.utils;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 随机数与随机字符串
 */
public final class RandomUtils {
    /**
     * 62 characters: lower case, upper case and digits.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /** length 位由字母和数字组成的随机字符串 */
    public static String randomString(int length) {
        // A negative length throws from the StringBuilder constructor, and zero gives an empty
        // string.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** [min, max] 之间的随机整数(含两端)，max 小于 min 时返回 min */
    public static int randomInt(int min, int max) {
        // Both ends are included: min 3, max 5 picks 3, 4 or 5. A max equal to or below min
        // returns min.
        return max <= min ? min : min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomBetween(int min, int max) {
        return randomInt(min, max);
    }
}
