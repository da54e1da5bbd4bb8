/*
 * Enumerates network states. Each constant overrides toString to return a numeric code: -1 for
 * NET_NO, 0 for unknown, 1 for Wi-Fi, and 2 to 5 matching NET_2G to NET_5G. String output is
 * therefore the code, not the constant name.
 */
package com.ralsavex.module.coreutils.interf;

public enum NetState {
    NET_NO {
        public String toString() {
            return "-1";
        }
    }, NET_UNKNOWN {
        public String toString() {
            return "0";
        }
    }, NET_WIFI {
        public String toString() {
            return "1";
        }
    }, NET_2G {
        public String toString() {
            return "2";
        }
    }, NET_3G {
        public String toString() {
            return "3";
        }
    }, NET_4G {
        public String toString() {
            return "4";
        }
    }, NET_5G {
        public String toString() {
            return "5";
        }
    }
}
