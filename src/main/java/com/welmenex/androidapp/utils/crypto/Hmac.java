/*
 * Computes an HMAC-SHA1 tag with the Sha1 class. The key is fitted to the 64-byte block and XORed
 * into inner and outer pads. The message is then hashed twice, as H(opad || H(ipad || message)),
 * giving a 20-byte result.
 */
package com.welmenex.androidapp.utils.crypto;

public class Hmac {

    public static byte[] hmac(String str, String key) {
        byte[] bt_ipad = new byte[64];
        byte[] bt_opad = new byte[64];
        byte[] key_arr = new byte[64];
        int key_len = key.length();

        Sha1 sh = new Sha1();
        // A key over 64 characters is replaced by its 20-byte digest, so key_len becomes 20.
        if (key.length() > 64) {
            byte[] tmp = sh.digest(key.getBytes());
            key_len = tmp.length;
            for (int i = 0; i < key_len; i++) {
                key_arr[i] = tmp[i];
            }
        } else {
            byte[] tmp = key.getBytes();
            for (int i = 0; i < tmp.length; i++) {
                key_arr[i] = tmp[i];
            }
        }

        for (int i = key_len; i < 64; i++) {
            key_arr[i] = 0;
        }

        for (int i = 0; i < 64; i++) {
            bt_ipad[i] = (byte) (key_arr[i] ^ 0x36);
            bt_opad[i] = (byte) (key_arr[i] ^ 0x5c);
        }

        // One Sha1 instance can serve both passes because digest resets its state on each call.
        byte[] btopad_sha1 = sh.digest(concat(bt_ipad, str.getBytes()));

        return sh.digest(concat(bt_opad, btopad_sha1));
    }

    private static byte[] concat(byte[] bt1, byte[] bt2) {
        byte[] tmp = new byte[bt1.length + bt2.length];
        for (int i = 0; i < bt1.length; i++) {
            tmp[i] = bt1[i];
        }
        for (int i = 0; i < bt2.length; i++) {
            tmp[bt1.length + i] = bt2[i];
        }
        return tmp;
    }
}
