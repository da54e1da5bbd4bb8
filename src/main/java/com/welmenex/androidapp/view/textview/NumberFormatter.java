/*
 * Hands out one lazily created, shared DecimalFormat, reset to floor rounding and the given
 * pattern on each call.
 */
package com.welmenex.androidapp.view.textview;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatter {

    private static DecimalFormat formatter;

    /**
     * 对数字进行格式化
     */
    public static DecimalFormat getFormat(String format) {
        if (formatter == null) {
            formatter = new DecimalFormat();
        }

        formatter.setRoundingMode(RoundingMode.FLOOR);
        // Earlier callers see this pattern too.
        formatter.applyPattern(format);
        return formatter;
    }
}
