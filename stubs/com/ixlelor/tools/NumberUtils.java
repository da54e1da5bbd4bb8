// Stand-in for the ixlelor pay SDK's NumberUtils: a number with a fixed count of decimals.
package com.ixlelor.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    public static String formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
