// Stand-in for the ixlelor pay SDK's Base64Util: bytes as one line of Base64.
package com.ixlelor.tools;

import android.util.Base64;

public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
