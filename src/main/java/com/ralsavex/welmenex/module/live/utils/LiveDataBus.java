/*
 * Process-wide map from string keys to MutableLiveData. with creates a channel on the first
 * request for a key and returns that same channel afterwards, so posters and observers meet by key
 * alone.
 */
package com.ralsavex.welmenex.module.live.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named channels between the live screens: one LiveData per key, made on first use.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        // The cast is unchecked and each caller picks T, so a mismatch shows up as a
        // ClassCastException where a value is read.
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }
}
