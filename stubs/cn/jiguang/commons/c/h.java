// Stand-in for JCore's location record (obfuscated cn.jiguang.commons.c.h): a fix as LocationUtils
// fills and stores it.
package cn.jiguang.commons.c;

public class h {
    /** Fix time (provider's). */
    public long a;
    /** Local time the fix was fetched. */
    public long c;
    /** Latitude, longitude, altitude, bearing, accuracy, speed. */
    public double e, f, g, h, i, j;
    public String k;
    /** From a mock provider. */
    public boolean l;
}
