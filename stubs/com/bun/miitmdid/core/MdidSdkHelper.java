// Stand-in for MSA's MdidSdkHelper (the OAID SDK, native in the original). InitCert accepts a PEM
// certificate; this device has no vendor OAID service, so InitSdk answers 1008612 (device not
// supported: the SDK calls no listener) - or 1008616 when no certificate was accepted.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    private static boolean certOk;

    public static boolean InitCert(Context context, String cert) {
        certOk = cert != null && cert.contains("-----BEGIN CERTIFICATE-----") && cert.contains("-----END CERTIFICATE-----");
        return certOk;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return certOk ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
