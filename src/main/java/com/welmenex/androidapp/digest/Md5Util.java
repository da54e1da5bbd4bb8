/*
 * Computes MD5 digests of strings and of files in the app's private storage and renders them as
 * lowercase hex, 32 characters for the 16 digest bytes. Strings are encoded with the platform
 * default charset before hashing, so the same text can hash differently where that default
 * differs. md5 and fileMd5Hex pass exceptions to the caller, while md5Lower returns null for null
 * input or any failure. Three separate loops do the hex conversion, and each pads a single-digit
 * byte with a leading zero.
 */
package com.welmenex.androidapp.digest;

import android.content.Context;

import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Util {


    public static String md5(String str) throws Exception {
        // 得到一个信息摘要器
        MessageDigest digest = MessageDigest.getInstance("md5");
        digest.update(str.getBytes());
        return bytesToHex(digest.digest());
    }

    /**
     * 把byte[]数组转换成十六进制字符串表示形式
     *
     * @param bt 要转换的byte[]
     * @return 十六进制字符串表示形式
     */
    private static String bytesToHex(byte[] bt) {
        String hex = "";
        for (int i = 0; i < bt.length; i++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff"; without the
            // mask, toHexString would sign-extend it to "ffffffff".
            String byteHex = Integer.toHexString(bt[i] & 0XFF);//使用位与
            // Values below 16 yield one digit, for example 0x0a gives "a", so a zero is prefixed
            // to keep two characters per byte.
            if (byteHex.length() == 1) {
                hex += ("0" + byteHex);
            } else {
                hex += byteHex;
            }

        }
        return hex;
    }

    /**
     * 生成文件的md5摘要
     *
     * @return
     */
    private static byte[] digestFile(Context mContext, String fileName) throws Exception {
        // Opens the named file from the app's private files directory; a missing file throws
        // FileNotFoundException out of this method.
        FileInputStream in = mContext.openFileInput(fileName);
        byte buffer[] = new byte[1024];
        int len;
        MessageDigest digester = MessageDigest.getInstance("MD5");
        // read returns -1 at end of stream, which ends the loop; a read that returns 0 bytes is
        // skipped and does not update the digest.
        do {
            if ((len = in.read(buffer)) > 0) {
                digester.update(buffer, 0, len);
            }
        } while (len != -1);
        in.close();
        return digester.digest();
    }

    /**
     * 计算文件的md5（十六进制字符串）
     *
     * @param mContext
     * @param path
     * @return
     */

    public static String fileMd5Hex(Context mContext, String path) throws Exception {
        byte[] digest = digestFile(mContext, path);
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1: byte
            // 0x0a becomes 266, then "10a", then "0a".
            buf.append(Integer.toString((digest[i] & 0xff) + 0x100, 16)
                    .substring(1));
        }
        return buf.toString();
    }

    /**
     * 把byte[]数组转换成十六进制字符串
     *
     * @param digest
     * @return
     */

    public static String bytesToHexString(byte[] digest) throws Exception {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            buf.append(Integer.toString((digest[i] & 0xff) + 0x100, 16)
                    .substring(1));
        }
        return buf.toString();

    }

    public static String md5Lower(final String input) {
        if (input == null) {
            return null;
        }
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(input.getBytes());
            // 获得MD5摘要算法的 byte[]
            byte[] md = mdInst.digest();
            // 转换为16进制字符串
            StringBuilder sb = new StringBuilder("");
            for (byte b : md) {
                // Adding 256 maps negative bytes into 128..255, so -1 becomes 255 and is printed
                // as "ff".
                int i = b;
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
