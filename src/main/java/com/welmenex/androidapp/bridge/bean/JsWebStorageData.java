package com.welmenex.androidapp.bridge.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class JsWebStorageData implements Serializable {
    /** 1 set, 2 get, 3 remove, 4 clear. */
    public int action;
    public String key;
    public String value;
    /** true: kept in memory only; false: kept on disk. */
    public boolean memoryLevel;

    public boolean isMemoryLevel() {
        return memoryLevel;
    }

    /** Every action but clear needs a key. */
    public boolean isValid() {
        return action == 4 || (action >= 1 && action <= 3 && !TextUtils.isEmpty(key));
    }
}
