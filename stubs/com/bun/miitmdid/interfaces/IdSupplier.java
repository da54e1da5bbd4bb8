// Stand-in for MSA's IdSupplier: the device identifiers the OAID service gives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
