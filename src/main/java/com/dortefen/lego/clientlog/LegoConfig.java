/*
 * Holds the settings that start the logging proxy: identifiers, location, log switches, upload
 * endpoints and report timing. Instances come only from Builder or from the Parcel constructor,
 * because the no-argument constructor is private. Builder.build fills a blank endpoint or a zero
 * upload interval from LegoConstants. LegoManager.init reads every getter once to build the proxy.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order and
 * with the same types, so a new field has to be added at the same position in both.
 */
package com.dortefen.lego.clientlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.lego.constants.LegoConstants;
import com.dortefen.lego.util.StringUtils;

@Deprecated
public class LegoConfig implements Parcelable {
    private String appId;
    private String produceId;
    private String channel;
    private String softVersion;
    private String uid;
    private String deviceId;
    /**
     * Stays false unless the builder sets it; it travels through the parcel and into the proxy
     * builder.
     */
    private boolean usePrivacyInfo = false;
    private String deviceQId;
    /**
     * Latitude and longitude both stay 0 when setLocation is never called, and that pair is what
     * the proxy then receives.
     */
    private double latitude = 0d;
    private double longitude = 0d;
    private boolean logEnable;
    private boolean dataPoolLogEnable;
    private String sendUrlOpenClient;
    private String sendUrl;
    private boolean reportImmediately;
    private long immediatelyEndTimestamp;
    private boolean requestRemoveLatlon;
    /**
     * Zero here means unset: build replaces it with ParamKeys.UPLOAD_INTERVAL, which is 120000 ms.
     */
    private long uploadInterval;
    private boolean enableLocation = false;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All three values must be non-blank. build fills both endpoints, so for a freshly built
     * config a blank app id is what makes this false.
     */
    public static boolean isValid(LegoConfig config) {
        return config != null && !StringUtils.isBlank(config.getSendUrl())
                && !StringUtils.isBlank(config.getSendUrlOpenClient())
                && !StringUtils.isBlank(config.getAppId());
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceQId() {
        return deviceQId;
    }

    public long getImmediatelyEndTimestamp() {
        return immediatelyEndTimestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProduceId() {
        return produceId;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public String getSendUrlOpenClient() {
        return sendUrlOpenClient;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    /**
     * A null uid reads back as "0", so LegoManager.init never forwards null; toString prints the
     * raw field and can still show null.
     */
    public String getUid() {
        return uid == null ? "0" : uid;
    }

    public long getUploadInterval() {
        return uploadInterval;
    }

    public boolean isDataPoolLogEnable() {
        return dataPoolLogEnable;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public boolean isReportImmediately() {
        return reportImmediately;
    }

    public boolean isRequestRemoveLatlon() {
        return requestRemoveLatlon;
    }

    public boolean isEnableLocation() {
        return enableLocation;
    }

    public boolean isUsePrivacyInfo() {
        return usePrivacyInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImmediatelyEndTimestamp(long immediatelyEndTimestamp) {
        this.immediatelyEndTimestamp = immediatelyEndTimestamp;
    }

    /**
     * Package-private, so only classes in clientlog can move the location after the config is
     * built.
     */
    void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setReportImmediately(boolean reportImmediately) {
        this.reportImmediately = reportImmediately;
    }

    /**
     * Package-private like setLocation; public callers set the uid through the Builder instead.
     */
    void setUid(String uid) {
        this.uid = uid;
    }

    public void setUploadInterval(long uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    /**
     * Prints identity, log switches, endpoints and the immediate-report fields; location,
     * usePrivacyInfo, uploadInterval and enableLocation are left out.
     */
    @Override
    public String toString() {
        return "ConfigInfo{" +
                "appid='" + appId + '\'' +
                ", produceid='" + produceId + '\'' +
                ", channel='" + channel + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", uid='" + uid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceQId='" + deviceQId + '\'' +
                ", logEnable=" + logEnable +
                ", dataPoolLogEnable=" + dataPoolLogEnable +
                ", sendUrlOpenClient='" + sendUrlOpenClient + '\'' +
                ", sendUrl='" + sendUrl + '\'' +
                ", reportImmediately='" + reportImmediately + '\'' +
                ", immediatelyEndTimestamp='" + immediatelyEndTimestamp + '\'' +
                ", requestRemoveLatlon='" + requestRemoveLatlon + '\'' +
                '}';
    }

    public static class Builder {
        /**
         * build returns this same instance, not a copy, so setter calls on the Builder after build
         * still change the returned config.
         */
        private final LegoConfig config = new LegoConfig();

        public LegoConfig build() {
            // Endpoint defaults are applied at build time, so calling setSendUrl(null) or
            // setSendUrl("  ") also leads to the LegoConstants endpoint.
            if (StringUtils.isBlank(config.sendUrlOpenClient)) {
                config.sendUrlOpenClient = LegoConstants.OPEN_CLIENT_URL;
            }
            if (StringUtils.isBlank(config.sendUrl)) {
                config.sendUrl = LegoConstants.SEND_URL;
            }
            // setUploadInterval(0) gives the default of 120000 ms as well, while a negative value
            // passes through unchanged.
            if (config.uploadInterval == 0) {
                config.uploadInterval = LegoConstants.ParamKeys.UPLOAD_INTERVAL;
            }
            return config;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setDataPoolLogEnable(boolean dataPoolLogEnable) {
            config.dataPoolLogEnable = dataPoolLogEnable;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceQId(String deviceQId) {
            config.deviceQId = deviceQId;
            return this;
        }

        public Builder setImmediatelyEndTimestamp(long immediatelyEndTimestamp) {
            config.immediatelyEndTimestamp = immediatelyEndTimestamp;
            return this;
        }

        /**
         * Sets both coordinates together, so there is no way to give just one.
         */
        public Builder setLocation(double latitude, double longitude) {
            config.latitude = latitude;
            config.longitude = longitude;
            return this;
        }

        public Builder setLogEnable(boolean logEnable) {
            config.logEnable = logEnable;
            return this;
        }

        public Builder setProduceId(String produceId) {
            config.produceId = produceId;
            return this;
        }

        public Builder setReportImmediately(boolean reportImmediately) {
            config.reportImmediately = reportImmediately;
            return this;
        }

        public Builder setRequestRemoveLatlon(boolean requestRemoveLatlon) {
            config.requestRemoveLatlon = requestRemoveLatlon;
            return this;
        }

        public Builder setSendUrl(String sendUrl) {
            config.sendUrl = sendUrl;
            return this;
        }

        public Builder setSendUrlOpenClient(String sendUrlOpenClient) {
            config.sendUrlOpenClient = sendUrlOpenClient;
            return this;
        }

        public Builder setSoftVersion(String softVersion) {
            config.softVersion = softVersion;
            return this;
        }

        public Builder setUid(String uid) {
            config.uid = uid;
            return this;
        }

        /**
         * Left false, this makes LegoManager.init ask the proxy to remove latitude and longitude
         * from requests even when requestRemoveLatlon is false.
         */
        public Builder setEnableLocation(boolean enable) {
            config.enableLocation = enable;
            return this;
        }

        public Builder setUploadInterval(long uploadInterval) {
            config.uploadInterval = uploadInterval;
            return this;
        }

        public Builder setUsePrivacyInfo(boolean usePrivacyInfo) {
            config.usePrivacyInfo = usePrivacyInfo;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as one byte each, 1 or 0; the order below defines the wire layout that
     * the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(produceId);
        dest.writeString(channel);
        dest.writeString(softVersion);
        dest.writeString(uid);
        dest.writeString(deviceId);
        dest.writeByte(this.usePrivacyInfo ? (byte) 1 : (byte) 0);
        dest.writeString(deviceQId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte(this.logEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dataPoolLogEnable ? (byte) 1 : (byte) 0);
        dest.writeString(sendUrlOpenClient);
        dest.writeString(sendUrl);
        dest.writeByte(reportImmediately?(byte) 1:(byte) 0);
        dest.writeLong(immediatelyEndTimestamp);
        dest.writeLong(uploadInterval);
        dest.writeByte(requestRemoveLatlon?(byte) 1:(byte) 0);
        dest.writeByte(this.enableLocation ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so a config cannot be created outside Builder or CREATOR.
     */
    private LegoConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two reads of the same
     * type would silently put values in the wrong fields.
     */
    protected LegoConfig(Parcel in) {
        this.appId = in.readString();
        this.produceId = in.readString();
        this.channel = in.readString();
        this.softVersion = in.readString();
        this.uid = in.readString();
        this.deviceId = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for each flag.
        this.usePrivacyInfo = in.readByte() != 0;
        this.deviceQId = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.logEnable = in.readByte() != 0;
        this.dataPoolLogEnable = in.readByte() != 0;
        this.sendUrlOpenClient = in.readString();
        this.sendUrl = in.readString();
        this.reportImmediately = in.readByte() != 0;
        this.immediatelyEndTimestamp = in.readLong();
        this.uploadInterval = in.readLong();
        this.requestRemoveLatlon = in.readByte() != 0;
        this.enableLocation = in.readByte() != 0;
    }

    /**
     * The Android parcel framework uses this to rebuild configs and arrays of configs from a
     * Parcel.
     */
    public static final Parcelable.Creator<LegoConfig> CREATOR = new Parcelable.Creator<LegoConfig>() {
        @Override
        public LegoConfig createFromParcel(Parcel source) {
            return new LegoConfig(source);
        }

        @Override
        public LegoConfig[] newArray(int size) {
            return new LegoConfig[size];
        }
    };
}
