// Stand-in for MSA's IIdentifierListener: told when the OAID service has the identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
