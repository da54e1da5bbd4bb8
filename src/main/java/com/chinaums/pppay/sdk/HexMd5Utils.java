/*
 * Converts bytes to hex text and computes message digests. encodeHex writes two characters per
 * byte, high nibble first, by indexing a 16-entry digit table, and toHexLower, toHex and
 * toHexString all reach it. digest and digestHex get their MessageDigest through newDigest and
 * getDigest, which rethrows NoSuchAlgorithmException as IllegalArgumentException. digestToHex and
 * digestStringToHex build their own MessageDigest and hex text. On failure digestToHex returns
 * null and digestStringToHex returns an empty string.
 */
package com.chinaums.pppay.sdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexMd5Utils {
	  /**
	   * Used building output as Hex
	   */
	  private static final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
	      'e', 'f' };

	  private static final char[] EMPTY_CHAR_ARRAY = {};

	  // Constructor
	  // --------------------------------------------------------------------------------------------

	  private HexMd5Utils() {
	    // Helper class for Hex, the constructor should NOT have any arguments
	  }

	  // Hex code
	  // --------------------------------------------------------------------------------------------

	  public static char[] toHexLower(byte[] bytes) {
	    return toHex(bytes, true);
	  }

	  public static char[] toHex(byte[] bytes, boolean toLowerCase) {
	    return encodeHex(bytes, toLowerCase ? DIGITS_LOWER : EMPTY_CHAR_ARRAY);
	  }

	  protected static char[] encodeHex(byte[] data, char[] toDigits) {
	    final int l = data.length;
	    // The output is twice the input length; l << 1 doubles it, so 3 bytes give 6 characters.
	    final char[] out = new char[l << 1];
	    // two characters form the hex value.
	    for (int i = 0, j = 0; i < l; i++) {
	      // Masking before the unsigned shift keeps a negative byte's sign bits out. For 0xAB
	      // (-85), 0xF0 & b gives 0xA0, and >>> 4 gives 10, digit 'a'. Then 0x0F & b gives 11,
	      // digit 'b', so the pair is "ab".
	      out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
	      out[j++] = toDigits[0x0F & data[i]];
	    }
	    return out;
	  }

	  public static String toHexString(byte[] raw) {
	    // The characters come from the lower-case table only, so "AB" never appears in the result.
	    return new String(toHexLower(raw));
	  }
	  
	  /**
	   * Get a MessageDigest of the given algorithm.
	   */
	  public static MessageDigest getDigest(String algorithm) {
	    try {
	      return MessageDigest.getInstance(algorithm);
	    } catch (NoSuchAlgorithmException ex) {
	      // Callers get an unchecked exception in place of the checked one, so they need no throws
	      // clause.
	      throw new IllegalArgumentException(ex);
	    }
	  }

	  // Digests
	  // --------------------------------------------------------------------------------------------

	  /**
	   * Get a MessageDigester
	   */
	  public static MessageDigest newDigest() {
	    return getDigest("");
	  }

	  /**
	   * Digest as hex string
	   * 
	   * @param data
	   */
	  public static String digestToHex(byte[] data) {
	    char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	    char[] str;
	    try {
	      java.security.MessageDigest alg = java.security.MessageDigest.getInstance("");
	      alg.update(data);
	      byte[] digest = alg.digest();
	      int len = digest.length;
	      str = new char[len << 1];
	      int k = 0;
	      for (int i = 0; i < len; i++) {
	        byte b = digest[i];
	        // Here >>> binds tighter than &, so b is sign-extended, shifted and then masked to its
	        // high nibble. For -85 (0xFFFFFFAB) the shift gives 0x0FFFFFFA, and & 0xf leaves 10,
	        // digit 'a'.
	        str[k++] = DIGITS_LOWER[b >>> 4 & 0xf];
	        str[k++] = DIGITS_LOWER[b & 0xf];
	      }
	    } catch (Exception e) {
	      // Any exception, including one for an unknown algorithm name, makes this method return
	      // null instead of throwing.
	      return null;
	    }

	    return new String(str);
	  }

	  /**
	   * Calculate the digest of the given bytes.
	   */
	  public static byte[] digest(byte[] bytes) {
	    return newDigest().digest(bytes);
	  }

	  /**
	   * Digest as hex string
	   */
	  public static String digestHex(byte[] bytes) {
	    return toHexString(digest(bytes));
	  }

	    public static String digestStringToHex(String str) {  
	        String bystr = "";
	        String result = "";  
	        try {  
	            // getBytes() uses the platform default charset, so for non-ASCII text the digest
	            // depends on that charset.
	            byte[] btInput = (str+bystr).getBytes();  
	            // 获得摘要算法的 MessageDigest 对象  
	            MessageDigest mdInst = MessageDigest.getInstance("");  
	            // 使用指定的字节更新摘要  
	            mdInst.update(btInput);  
	            // 获得密文  
	            byte[] md = mdInst.digest();  
	            // 把密文转换成十六进制的字符串形式  
	            StringBuffer buf = new StringBuffer("");  
	            for (int i = 0; i < md.length; i++) {  
	                // & 0xff maps the signed byte to 0..255. Integer.toHexString gives no leading
	                // zero, so a value below 16 gets "0" prepended: 10 becomes "0a", not "a".
	                int val = ((int) md[i]) & 0xff;  
	                if (val < 16) {  
	                    buf.append("0");  
	                }  
	                buf.append(Integer.toHexString(val));  
	   
	            }  
	            return buf.toString();  
	        } catch (NoSuchAlgorithmException e) {  
	            e.printStackTrace();  
	            return result;  
	        }  
	    }  
	}
