/*
 * Holds one location fix: longitude and latitude tagged with their coordinate system, plus address
 * parts. It can convert itself to BD09LL. A fix is valid only when it has a coordinate type and
 * both coordinates differ from 0.0. Conversion returns the same object if it is already BD09LL,
 * converts GCJ02 locally, and asks ServerCoordinateConverter for any other type, returning null
 * for invalid input or an unusable server result.
 */
package com.ixlelor.lbs;

import com.ixlelor.base.Logger;

@SuppressWarnings("WeakerAccess")
public class FqlLocation {

    /**
     * Sentinel for a missing coordinate. Because of it, a fix lying exactly on the equator or the
     * prime meridian counts as invalid.
     */
    public static final double NO_LNG_LAT = 0.0d;//没有经纬度信息时

    private MyCoordinateType mCoordinateType;

    private double mLongitude = NO_LNG_LAT;
    private double mLatitude = NO_LNG_LAT;
    private String mCountry;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mStreet;
    private String mStreetNumber;

    /**
     * Private, so callers must go through the typed constructor. A null type there still makes the
     * fix invalid.
     */
    private FqlLocation() {
    }

    public FqlLocation(MyCoordinateType type) {
        mCoordinateType = type;
    }

    public MyCoordinateType getCoordinateType() {
        return mCoordinateType;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        this.mDistrict = district;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        this.mStreet = street;
    }

    public String getStreetNumber() {
        return mStreetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.mStreetNumber = streetNumber;
    }

    public boolean isValid() {
        // Each check must pass. For example, type GCJ02 with longitude 116.4 and latitude 0.0 is
        // invalid.
        return mCoordinateType != null && mLongitude != NO_LNG_LAT && mLatitude != NO_LNG_LAT;
    }

    /**
     * 转化成百度坐标(BD09LL)
     *
     * @return null代表错误
     */
    public FqlLocation convertToBd09llFromServerOrLocal() {
        if (!isValid()) {
            Logger.error("FqlPaySDK-LBS", "invalid location: " + toString());
            return null;
        }
        if (mCoordinateType == MyCoordinateType.BD09LL) {
            // Returns this same instance rather than a copy, so changes to the result also change
            // the original.
            return this;
        }
        // Address parts are copied unchanged; the coordinates are filled in below according to the
        // source type.
        FqlLocation converted = new FqlLocation(MyCoordinateType.BD09LL);
        converted.setCountry(mCountry);
        converted.setProvince(mProvince);
        converted.setCity(mCity);
        converted.setDistrict(mDistrict);
        converted.setStreet(mStreet);
        converted.setStreetNumber(mStreetNumber);
        if (mCoordinateType == MyCoordinateType.GCJ02) {
            // gcj02本地转换
            Logger.info("FqlPaySDK-LBS", "local convert gcj02ToBd09");
            // The result array holds longitude at index 0 and latitude at index 1.
            double[] result = LocalCoordinateConverter.gcj02ToBd09(mLongitude, mLatitude);
            converted.setLongitude(result[0]);
            converted.setLatitude(result[1]);
        } else {
            Logger.info("FqlPaySDK-LBS", "server convert from " + mCoordinateType);
            // The server converter is keyed by coordinate type ids. A null result, or an array
            // whose length is not exactly 2, makes the whole conversion return null.
            double[] result = ServerCoordinateConverter.convert(mCoordinateType.getId(), MyCoordinateType.BD09LL.getId(), mLongitude, mLatitude);
            if (result != null && result.length == 2) {
                converted.setLongitude(result[0]);
                converted.setLatitude(result[1]);
            } else {
                return null;
            }
        }
        return converted;
    }

    @Override
    public String toString() {
        return "FqlLocation{" +
                "mCoordinateType=" + mCoordinateType +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mCountry='" + mCountry + '\'' +
                ", mProvince='" + mProvince + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mDistrict='" + mDistrict + '\'' +
                ", mStreet='" + mStreet + '\'' +
                ", mStreetNumber='" + mStreetNumber + '\'' +
                '}';
    }
}
