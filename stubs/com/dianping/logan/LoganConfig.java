// Stand-in for Logan's LoganConfig: where logs go and how many days they are kept (the key and IV
// are taken; the stand-in writes plain text).
package com.dianping.logan;

public class LoganConfig {
    long day = 7;
    String path;
    String cachePath;
    byte[] encryptKey16;
    byte[] encryptIV16;

    public static class Builder {
        private final LoganConfig config = new LoganConfig();

        public Builder setDay(long day) {
            config.day = day;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            config.encryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            config.encryptIV16 = iv;
            return this;
        }

        public LoganConfig build() {
            return config;
        }
    }
}
