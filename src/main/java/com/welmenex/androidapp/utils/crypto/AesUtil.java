/*
 * Encrypts a string with AES, using a key and IV built from the UTF-8 bytes of class constants,
 * and returns the ciphertext as Base64 text. Any failure is printed and yields null.
 */
package com.welmenex.androidapp.utils.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String aesKey = "";
    private static final String aesIv = "";

    public static String encrypt(String encryptStr) {

        try {
            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(encryptStr.getBytes());
            // Base64.DEFAULT inserts line breaks, so the returned text can end with a newline.
            encrypted = Base64.encode(encrypted, Base64.DEFAULT);

            return new String(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
