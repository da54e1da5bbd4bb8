// Stand-in for the ixlelor pay SDK's LocationStore: the last location the SDK saw.
package com.ixlelor.base;

public class LocationStore {
    private static final LocationStore INSTANCE = new LocationStore();
    private String longitude, latitude, city;
    private long updateTime;

    public static LocationStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setLongitude(String longitude) { this.longitude = longitude; }

    public synchronized void setLatitude(String latitude) { this.latitude = latitude; }

    public synchronized void setCity(String city) { this.city = city; }

    public synchronized void setUpdateTime(long updateTime) { this.updateTime = updateTime; }

    public synchronized String getLongitude() { return longitude; }

    public synchronized String getLatitude() { return latitude; }

    public synchronized String getCity() { return city; }

    public synchronized long getUpdateTime() { return updateTime; }
}
