// Stand-in for the ixlelor pay SDK's server-side coordinate conversion. The SDK's server can't be
// reached here, so there is no result (null), which its callers treat as a failed conversion.
package com.ixlelor.lbs;

public class ServerCoordinateConverter {
    public static double[] convert(int fromType, int toType, double longitude, double latitude) {
        return null;
    }
}
