/*
 * Holds one device fingerprint result: validity time, mac code, similarity and server flags, error
 * type and uid. It moves between processes through Parcelable and to and from text through toJson
 * and fromJson. The parcel constructor must read fields in the order writeToParcel writes them,
 * and the JSON key names must match between toJson and fromJson.
 */
package com.zaltavel.component.antifraud.finger;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zaltavel.component.antifraud.core.SdkInfo;
import com.zaltavel.component.antifraud.utils.ErrorLogger;

import org.json.JSONObject;

public class DeviceFingerItem implements Parcelable {
    public long validDate;
    public String macCode;
    public boolean similarValid = false;
    public boolean fromServer = false;
    /**
     * -1 is the default both here and in fromJson when the key is absent.
     */
    public int errorType = -1;
    public String uid;

    public DeviceFingerItem() {
    }

    /**
     * Reads in the exact order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    protected DeviceFingerItem(Parcel in) {
        validDate = in.readLong();
        macCode = in.readString();
        similarValid = in.readByte() != 0;
        fromServer = in.readByte() != 0;
        errorType = in.readInt();
        uid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(validDate);
        dest.writeString(macCode);
        // Booleans travel as one byte, 1 or 0, and are read back with non-zero meaning true.
        dest.writeByte((byte) (similarValid ? 1 : 0));
        dest.writeByte((byte) (fromServer ? 1 : 0));
        dest.writeInt(errorType);
        dest.writeString(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceFingerItem> CREATOR = new Creator<DeviceFingerItem>() {
        @Override
        public DeviceFingerItem createFromParcel(Parcel in) {
            return new DeviceFingerItem(in);
        }

        @Override
        public DeviceFingerItem[] newArray(int size) {
            return new DeviceFingerItem[size];
        }
    };

    /**
     * A failed put is logged and the object built so far is still returned as text, so callers
     * never get an exception.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("validDate", validDate);
            object.put("macCode", macCode);
            object.put("isSimilarValid", similarValid);
            object.put("isFromServer", fromServer);
            object.put("errorType", errorType);
            object.put("uid", uid);
        } catch (Exception e) {
            ErrorLogger.log(SdkInfo.getLogTag(), "", e);
        }
        return object.toString();
    }

    @NonNull
    public static DeviceFingerItem fromJson(String jsonStr) throws Exception {
        DeviceFingerItem item = new DeviceFingerItem();
        JSONObject object = new JSONObject(jsonStr);
        item.validDate = object.optLong("validDate", 0);
        item.macCode = object.optString("macCode", "");
        item.similarValid = object.optBoolean("isSimilarValid", false);
        item.fromServer = object.optBoolean("isFromServer", false);
        item.errorType = object.optInt("errorType", -1);
        item.uid = object.optString("uid");
        return item;
    }
}
