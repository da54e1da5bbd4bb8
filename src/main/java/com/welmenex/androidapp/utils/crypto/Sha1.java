package com.welmenex.androidapp.utils.crypto;

public class Sha1 {

  private final int k1 = 0x5a827999;
  private final int k2 = 0x6ed9eba1;
  private final int k3 = 0x8f1bbcdc;
  private final int k4 = 0xca62c1d6;

  private final int sha1BlockSize = 64; // bytes
  private final int sha1_digestLength = 20; // bytes

  private final int[] initState = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476, 0xc3d2e1f0};

  private int[] hashState = new int[5];
  private int[] schedule = new int[80];

  /**
   * Pad a message to multiples of 512 bits.
   *
   * @param bt
   *            A byte array containing the message to hash.
   * @return A new byte array containing the padded message.
   */
  private byte[] pad(byte[] bt) {
    if (bt == null) {
      bt = new byte[] {};
    }

    int msgLen = bt.length; // bytes
    int msgLenRest = msgLen % 64;
    int paddingZerosLen;
    int newMsgLen;
    if (msgLenRest < 56) {
      paddingZerosLen = 55 - msgLenRest;
      newMsgLen = (msgLen - msgLenRest) + 64;
    } else if (msgLenRest == 56) {
      paddingZerosLen = 55 + 8;
      newMsgLen = (msgLen + 8 + 64);
    } else { // 57..63
      paddingZerosLen = 64 - msgLenRest + 56 - 1;
      newMsgLen = msgLen + 64 - msgLenRest + 64;
    }

    byte[] ret = new byte[newMsgLen];

    // copy message
    for (int i = 0; i < bt.length; i++) {
      if (i < newMsgLen) {
        ret[i] = bt[i];
      }
    }
    int pos = msgLen;

    // append 1 bit followed by 0's
    ret[pos++] = (byte) 0x80; // 1000 0000

    // append 0's
    for (int i = 0; i < paddingZerosLen; i++) {
      ret[pos++] = 0;
    }

    // append message length
    long msgLenLong = (long) msgLen * 8;

    ret[pos++] = (byte) (msgLenLong >> 56 & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 48 & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 40 & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 32 & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 24 & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 16 & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 8  & 0xff);
    ret[pos++] = (byte) (msgLenLong >> 0  & 0xff);

    return ret;
  }

  /**
   * Generate a human readable hex string for a given byte.
   *
   * @param b The byte.
   * @return A human readable hex string.
   */
  private static String byteToHex(byte b) {
    char hexDigit[] = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    char[] array = {hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f]};

    return new String(array);
  }

  /**
   * Generate a human readable hex string for a byte array.
   *
   * @param bt A byte array.
   * @return A human readable hex string, e.g "3c2f9e...".
   */
  private static String toHex(byte[] bt) {
    String ret = "";
    for (int i = 0; i < bt.length; i++) {
      ret += byteToHex(bt[i]);
    }

    return ret;
  }

  private int readInt(byte[] bt, int offset) {
    int ret = 0;
    ret  = (bt[offset] & 0xff) << 24;
    ret |= (bt[offset + 1] & 0xff) << 16;
    ret |= (bt[offset + 2] & 0xff) << 8;
    ret |= (bt[offset + 3] & 0xff);

    return ret;
  }

  private void writeInt(int i, byte[] bt, int offset) {
    bt[offset + 0] = (byte) (i >>> 24);
    bt[offset + 1] = (byte) (i >>> 16);
    bt[offset + 2] = (byte) (i >>> 8);
    bt[offset + 3] = (byte) i;
  }

  private int ch(int x, int y, int z) {
    return (x & y) | (~x & z);
  }

  private int parity(int x, int y, int z) {
    return x ^ y ^ z;
  }

  private int majority(int x, int y, int z) {
    return (x & y) | (x & z) | (y & z);
  }

  private int rotateLeft(int x, int n) {
    return (x << n) | (x >>> 32 - n);
  }

  /**
   * The main part of the algorithm.
   *
   * In each iteration, a new word w is being calculated.
   * Based on w, the buffer words are calculated.
   */
  private void processBlock() {
    // initialize s (w[i])
    for (int t = 16; t <= 79; t++) {
      schedule[t] = rotateLeft(
        schedule[t - 3] ^ schedule[t - 8] ^ schedule[t - 14] ^ schedule[t - 16], 1
      );
    }

    // initialize buffer
    int[] buf = new int[5];
    for (int i = 0; i < 5; i++) {
      buf[i] = hashState[i];
    }

    int F, K, temp;

    // 0 <= t <= 19
    for (int t = 0; t <= 19; t++) {
      F = ch(buf[1], buf[2], buf[3]);
      K = k1;
      temp = rotateLeft(buf[0], 5) + F + buf[4] + schedule[t] + K;

      buf[4] = buf[3];
      buf[3] = buf[2];
      buf[2] = rotateLeft(buf[1], 30);
      buf[1] = buf[0];
      buf[0] = temp;
    }

    // 20 <= t <= 39
    for (int t = 20; t <= 39; t++) {
      F = parity(buf[1], buf[2], buf[3]);
      K = k2;
      temp = rotateLeft(buf[0], 5) + F + buf[4] + schedule[t] + K;

      buf[4] = buf[3];
      buf[3] = buf[2];
      buf[2] = rotateLeft(buf[1], 30);
      buf[1] = buf[0];
      buf[0] = temp;
    }

    // 40 <= t <= 59
    for (int t = 40; t <= 59; t++) {
      F = majority(buf[1], buf[2], buf[3]);
      K = k3;
      temp = rotateLeft(buf[0], 5) + F + buf[4] + schedule[t] + K;

      buf[4] = buf[3];
      buf[3] = buf[2];
      buf[2] = rotateLeft(buf[1], 30);
      buf[1] = buf[0];
      buf[0] = temp;
    }

    // 60 <= t <= 79
    for (int t = 60; t <= 79; t++) {
      F = parity(buf[1], buf[2], buf[3]);
      K = k4;
      temp = rotateLeft(buf[0], 5) + F + buf[4] + schedule[t] + K;

      buf[4] = buf[3];
      buf[3] = buf[2];
      buf[2] = rotateLeft(buf[1], 30);
      buf[1] = buf[0];
      buf[0] = temp;
    }

    // update current value of hash
    for (int i = 0; i < 5; i++) {
      hashState[i] += buf[i];
    }

    // clear w
    for (int i = 0; i < schedule.length; i++) {
      schedule[i] = 0;
    }
  }


  /**
   * Resets the state and runs the SHA-1 algorithm over the given message.
   *
   * @param input A byte array containing the message.
   * @return The digest size in bytes.
   */
  private int update(byte[] input) {
    hashState = initState.clone();

    byte[] message = pad(input);
    int chunkAmount = (int) (message.length / sha1BlockSize);

    // each iteration processes one 512-bit chunk of the message
    for (int c = 0; c < chunkAmount; c++) {

      // populate w[0..15]
      for (int i = 0; i < 16; i++) {
        schedule[i] = readInt(message, c * sha1BlockSize + i * 4);
      }

      processBlock();
    }

    return sha1_digestLength;
  }

  /**
   * Calculate SHA-1 digest.
   *
   * @param input A byte array containing the message.
   * @return A byte array of size {sha1_digestLength} containing the digest.
   */
  public byte[] digest(byte[] input) {
    update(input);

    byte[] ret = new byte[sha1_digestLength];

    for (int i = 0; i < hashState.length; i++) {
      writeInt(hashState[i], ret, i * 4);
    }

    return ret;
  }

  /**
   * Calculate SHA-1 digest.
   *
   * @param input A byte array containing the message.
   * @return A human readable string containing the digest, e.g "3c2f9e...";
   */
  public String digestHex(byte[] input) {
    byte[] digest = this.digest(input);
    return toHex(digest);
  }

  public static void selfTest(String[] args) {
    Sha1 sha = new Sha1();
    String str = "1";
    String result = sha.digestHex(str.getBytes());
  }
}
