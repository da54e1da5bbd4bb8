/*
 * Converts strings and boxed values into primitives, with a fallback in place of an exception. The
 * string parsers return the default for null, empty or unparseable input and print the stack
 * trace. The unbox helpers substitute only for null, and parseColor logs through Logger. Most of
 * the OrMinusOne and OrZero variants delegate to the matching default-taking method with -1 or 0.
 */
package app.device;

import android.graphics.Color;

import com.ralsavex.module.coreutils.interf.ParseUtil;

import app.log.Logger;

final class ParseUtilImpl implements ParseUtil {

    ParseUtilImpl() {
    }

    @Override
    public int parseColor(String colorString, int defaultColor) {
        try {
            // Adds the leading # when it is missing, so FF0000 and #FF0000 parse alike. A color
            // name such as red becomes #red, which fails and yields defaultColor, and a null
            // string throws here and is caught the same way.
            if (colorString.startsWith("#")) {
                return Color.parseColor(colorString);
            } else {
                return Color.parseColor("#" + colorString);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ParseUtilImpl --> parseColorException:" + colorString, e);
            return defaultColor;
        }
    }

    @Override
    public long unboxLong(Long objLong, long defaultValue) {
        return null != objLong ? objLong : defaultValue;
    }

    @Override
    public int unboxIntOrMinusOne(Integer objInteger) {
        return unboxIntOrDefault(objInteger, -1);
    }

    @Override
    public boolean unboxBoolean(Boolean objBool, boolean defaultValue) {
        if (objBool != null) {
            return objBool;
        }
        return defaultValue;
    }

    @Override
    public long parseLongOrDefault(String strLong, long defaultValue) {
        // The length check stops empty text before parsing; blank text such as a single space
        // still reaches parseLong, fails and returns the default.
        if (strLong != null && strLong.length() != 0) {
            try {
                return Long.parseLong(strLong);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    @Override
    public long unboxLongOrMinusOne(Long objLong) {
        return unboxLong(objLong, -1L);
    }

    @Override
    public double parseDoubleOrDefault(String strDouble, double defaultValue) {
        if (strDouble != null && strDouble.length() != 0) {
            try {
                return Double.parseDouble(strDouble);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    @Override
    public double parseDoubleOrZero(String strDouble) {
        return parseDoubleOrDefault(strDouble, 0.0);
    }

    /**
     * Only a boxed Integer is read; a Long, a Short, a numeric String or null gives 0 even when
     * the number would fit in an int.
     */
    @Override
    public int asInt(Object value) {
        if (!(value instanceof Integer)) {
            return 0;
        }
        try {
            return (int) value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int unboxIntOrDefault(Integer objInteger, int defaultValue) {
        return objInteger != null ? objInteger : defaultValue;
    }

    /**
     * Integer.parseInt accepts an optional sign but no spaces or decimal point, so " 42" or "4.2"
     * fall back to defaultInt, as do values outside the int range.
     */
    @Override
    public int parseIntOrDefault(String strInt, int defaultInt) {
        if (strInt != null && strInt.length() != 0) {
            try {
                return Integer.parseInt(strInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultInt;
    }

    /**
     * Applies the same rule as parseIntOrDefault with 0 as the fallback, written inline: value
     * stays 0 when the text is null, empty or fails to parse.
     */
    @Override
    public int parseIntOrZero(String strInt) {
        int value = 0;
        if (strInt != null && strInt.length() != 0) {
            try {
                value = Integer.parseInt(strInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

}
