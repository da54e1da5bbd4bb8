// Stand-in for the ixlelor pay SDK's TextEncoder: bytes as one line of Base64.
package com.ixlelor.tools;

import android.util.Base64;

public class TextEncoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
