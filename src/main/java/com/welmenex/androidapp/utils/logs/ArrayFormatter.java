/*
 * Turns primitive and object arrays into log-ready text. formatArray1D renders one array as
 * "[a,\tb]" together with its length, and formatArray2D joins those renderings one row per line
 * with a row and column count. A separate path, toArrayString, identifies arrays by their runtime
 * class name: countArrayDepth counts its leading '[' characters, and getArrayComponentCode reads
 * the type letter after them. With these, appendArrayString either picks the matching
 * Arrays.toString overload or recurses into rows. Both paths find the element type at runtime
 * because callers pass the array as a plain Object.
 */
package com.welmenex.androidapp.utils.logs;

import android.util.Pair;

import java.util.Arrays;

/**
 * The utility for array log format.
 */
public final class ArrayFormatter {

    /**
     * Formats a 2-D array to simple form.
     */
    public static Pair<Pair<Integer, Integer>, String> formatArray2D(Object wrappedArray2D) {
        StringBuilder stringBuilder = new StringBuilder();
        int rows = 0;
        int columns = 0;
        if (wrappedArray2D instanceof int[][]) {
            int[][] arr = (int[][]) wrappedArray2D;
            rows = arr.length;
            // Columns are read from the first row only. An empty outer array reports 0 by 0 with
            // an empty string, and jagged rows still print in full while the count reflects row 0.
            columns = (rows == 0) ? 0 : arr[0].length;
            for (int[] nums : arr) {
                // Each row reuses the 1-D formatter and keeps only its string. A newline follows
                // every row including the last, so {{1,2},{3}} gives "[1,\t2]\n[3]\n" with counts
                // (2, 2).
                stringBuilder.append(formatArray1D(nums).second + "\n");
            }
        } else if (wrappedArray2D instanceof byte[][]) {
            byte[][] arr = (byte[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (byte[] bytes : arr) {
                stringBuilder.append(formatArray1D(bytes).second + "\n");
            }
        } else if (wrappedArray2D instanceof short[][]) {
            short[][] arr = (short[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (short[] shorts : arr) {
                stringBuilder.append(formatArray1D(shorts).second + "\n");
            }
        } else if (wrappedArray2D instanceof long[][]) {
            long[][] arr = (long[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (long[] longs : arr) {
                stringBuilder.append(formatArray1D(longs).second + "\n");
            }
        } else if (wrappedArray2D instanceof float[][]) {
            float[][] arr = (float[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (float[] floats : arr) {
                stringBuilder.append(formatArray1D(floats).second + "\n");
            }
        } else if (wrappedArray2D instanceof double[][]) {
            double[][] arr = (double[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (double[] doubles : arr) {
                stringBuilder.append(formatArray1D(doubles).second + "\n");
            }
        } else if (wrappedArray2D instanceof boolean[][]) {
            boolean[][] arr = (boolean[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (boolean[] booleans : arr) {
                stringBuilder.append(formatArray1D(booleans).second + "\n");
            }
        } else if (wrappedArray2D instanceof char[][]) {
            char[][] arr = (char[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (char[] chars : arr) {
                stringBuilder.append(formatArray1D(chars).second + "\n");
            }
        } else { // for an object-array
            // Anything not matched above must be an Object[][], since it is cast without a check;
            // its rows then go through the object branch of formatArray1D.
            Object[][] arr = (Object[][]) wrappedArray2D;
            rows = arr.length;
            columns = (rows == 0) ? 0 : arr[0].length;
            for (Object[] objs : arr) {
                stringBuilder.append(formatArray1D(objs).second + "\n");
            }
        }
        // The outer pair holds (rows, columns), and the second value is the joined text.
        return Pair.create(Pair.create(rows, columns), stringBuilder.toString());
    }

    /**
     * Formats a 1-D array to simple form.
     *
     * @return a pair, first is array length, second is formatted string.
     */
    public static Pair formatArray1D(Object wrappedArray1D) {
        int length = 0;
        // Every element appended below is followed by ",\t", and the closing step afterwards turns
        // the last separator into the bracket.
        StringBuilder stringBuilder = new StringBuilder("[");
        if (wrappedArray1D instanceof int[]) {
            int[] arr = (int[]) wrappedArray1D;
            length = arr.length;
            for (int i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof byte[]) {
            byte[] arr = (byte[]) wrappedArray1D;
            length = arr.length;
            // Bytes and shorts widen to int, so they print as signed decimal numbers such as -1,
            // not as characters.
            for (int i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof short[]) {
            short[] arr = (short[]) wrappedArray1D;
            length = arr.length;
            for (int i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof long[]) {
            long[] arr = (long[]) wrappedArray1D;
            length = arr.length;
            for (long i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof float[]) {
            float[] arr = (float[]) wrappedArray1D;
            length = arr.length;
            for (float i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof double[]) {
            double[] arr = (double[]) wrappedArray1D;
            length = arr.length;
            for (double i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof boolean[]) {
            boolean[] arr = (boolean[]) wrappedArray1D;
            length = arr.length;
            for (boolean i : arr) {
                stringBuilder.append(i + ",\t");
            }
        } else if (wrappedArray1D instanceof char[]) {
            char[] arr = (char[]) wrappedArray1D;
            length = arr.length;
            for (char i : arr) {
                // A char concatenated with a String appends the character itself, so {'a','b'}
                // yields "[a,\tb]".
                stringBuilder.append(i + ",\t");
            }
        } else { // for an object-array
            Object[] arr = (Object[]) wrappedArray1D;
            length = arr.length;
            for (Object i : arr) {
                // Object elements are rendered through LogTrace.objectToString instead of their
                // own toString.
                stringBuilder.append(LogTrace.objectToString(i) + ",\t");
            }
        }
        // an empty array has no trailing separator to replace
        if (stringBuilder.length() > 1) {
            // Overwrites the final two-character ",\t" with the bracket, so "[1,\t2,\t" becomes
            // "[1,\t2]".
            stringBuilder.replace(stringBuilder.length() - 2, stringBuilder.length(), "]");
        } else {
            stringBuilder.append("]");
        }
        return Pair.create(length, stringBuilder.toString());// array length, and array string.
    }

    /**
     * Counting array depth, eg: int[] -> 1, int[][] -> 2, int[][][] -> 3
     */
    public static int countArrayDepth(Object array) {
        int arrayDepth = 0;
        // An array's default toString begins with its JVM class name followed by '@' and a hash,
        // such as "[[I" for int[][], so the count of leading '[' is the nesting depth. A non-array
        // gives 0 unless its own toString starts with '['.
        for (int i = 0; i < array.toString().length(); ++i) {
            if (array.toString().charAt(i) == '[') {
                ++arrayDepth;
            } else {
                break;
            }
        }
        return arrayDepth;
    }

    /**
     * Using char representing the class type of nested arrays.
     */
    public static char getArrayComponentCode(Object array) {
        if (isArray(array)) {
            String str = array.toString();
            // The type letter sits right after the last '[': "[[I" gives 'I',
            // "[Ljava.lang.String;" gives 'L', and "[Z" gives 'Z'.
            int nestedTypeIndex = str.lastIndexOf("[") + 1;
            str = str.substring(nestedTypeIndex, nestedTypeIndex + 1);
            return str.charAt(0);
        }
        // Non-arrays return the zero char, which matches none of the cases in appendArrayString.
        return 0;
    }

    public static boolean isArray(Object o) {
        // Throws NullPointerException for null, because getClass is called on the argument.
        return o.getClass().isArray();
    }

    /**
     * Produces one line per innermost 1-D array, each ending in a newline; new int[][]{{1},{2,3}}
     * gives "[1]\n[2, 3]\n".
     */
    public static String toArrayString(Object array) {
        StringBuilder result = new StringBuilder();
        appendArrayString(result, array);
        return result.toString();
    }

    private static void appendArrayString(StringBuilder result, Object array) {
        if (!isArray(array)) {
            // A non-array argument is appended through its toString with no trailing newline.
            result.append(array.toString());
            return;
        }

        int depth = countArrayDepth(array);
        if (depth == 1) {
            // The letters are JVM descriptor codes: 'L' stands for any reference element type, 'J'
            // for long and 'Z' for boolean, and each cast matches its letter.
            switch (getArrayComponentCode(array)) {
                case 'L': // e.g. object array
                    result.append(Arrays.toString((Object[]) array));
                    result.append("\n");
                    return;
                case 'B':
                    result.append(Arrays.toString((byte[]) array));
                    result.append("\n");
                    return;
                case 'S':
                    result.append(Arrays.toString((short[]) array));
                    result.append("\n");
                    return;
                case 'I':
                    result.append(Arrays.toString((int[]) array));
                    result.append("\n");
                    return;
                case 'J':
                    result.append(Arrays.toString((long[]) array));
                    result.append("\n");
                    return;
                case 'F':
                    result.append(Arrays.toString((float[]) array));
                    result.append("\n");
                    return;
                case 'D':
                    result.append(Arrays.toString((double[]) array));
                    result.append("\n");
                    return;
                case 'Z':
                    result.append(Arrays.toString((boolean[]) array));
                    result.append("\n");
                    return;
                case 'C':
                    result.append(Arrays.toString((char[]) array));
                    result.append("\n");
                    return;
                default:
            }
        } else {
            // Depth two or more means the elements are themselves arrays, so the outer array can
            // be viewed as Object[] even when the innermost type is primitive. Each element is
            // then handled recursively.
            Object[] objArray = (Object[]) array;
            for (int i = 0; i < objArray.length; ++i) {
                appendArrayString(result, objArray[i]);
            }
        }
    }
}
