/*
 * Declares small numeric helpers: rounding a float, widening an int to float, and clamping an
 * index against a maximum.
 */
package com.ralsavex.module.coreutils.interf;

public interface NumberUtils {
    int roundToInt(float value);

    float intToFloat(int value);

    int clampInt(int index, int max);
}
