/*
 * Produces request signatures. sign passes the string and the caller's secret to hmacSha1, which
 * runs the platform HmacSHA1 Mac keyed with the secret's default-charset bytes over the string's
 * bytes. It returns the 20-byte result as standard Base64, which is 28 characters with padding.
 */
package com.welmenex.androidapp.utils.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    public static String sign(String str_sign, String access_secret) {


        // The key comes from the argument, not from the secret field declared below.
        return hmacSha1(str_sign, access_secret);
    }

    /**
     * The app's signing secret is not part of the source: it comes from the setting
     * welmenex.sign.secret; without it, sign() answers "" and the server refuses the token.
     */
    public static String secret = System.getProperty("welmenex.sign.secret", "");

    private static String customHmac(String str_sign, String access_secret) {
        byte[] kk = Hmac.hmac(str_sign, access_secret);
        return java.util.Base64.getEncoder().encodeToString(kk);
    }

    private static String hmacSha1(String str_sign, String access_secret) {
        // A null or empty secret is caught here before any Mac setup, since SecretKeySpec rejects
        // an empty key.
        if (access_secret == null || access_secret.isEmpty()) {
            return "";
        }
        byte[] bytes = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secret = new SecretKeySpec(access_secret.getBytes(), "HmacSHA1");
            mac.init(secret);
            bytes = mac.doFinal(str_sign.getBytes());

        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        }

        return java.util.Base64.getEncoder().encodeToString(bytes);

    }
}
