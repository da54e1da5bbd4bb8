/*
 * Declares a holder for a single String value that can be set, read and cleared.
 */
package com.ralsavex.module.coreutils.interf;

public interface ValueHolder {
    void setValue(String s);

    String getValue();

    void clear();
}
