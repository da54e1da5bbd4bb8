// Stand-in for the ixlelor pay SDK's local converter: GCJ-02 to BD-09 (the published Baidu offset
// formula), as {longitude, latitude}.
package com.ixlelor.lbs;

public class LocalCoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] gcj02ToBd09(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }
}
