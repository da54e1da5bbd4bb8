/*
 * Watches cellular and Wi-Fi networks through the system ConnectivityManager and turns its
 * callbacks into NetworkStateEvent posts. The single instance does nothing until register() is
 * called. When a network becomes available it posts true, schedules a socket reconnect and calls
 * ConfigFetcher.syncData. The losing, lost and unavailable callbacks post false only when
 * NetworkUtils2.isDisconnected() confirms that no connection remains.
 */
package com.welmenex.androidapp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.bean.NetworkStateEvent;
import com.welmenex.androidapp.socket.SocketClient;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.cache.ConfigFetcher;
import com.ralsavex.welmenex.module.logger.AppLogger;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public static NetworkMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Built once in the constructor. Transport types added to a request are alternatives, so any
     * network on cellular or on Wi-Fi matches.
     */
    private final NetworkRequest request;

    private NetworkMonitor() {
        request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
    }

    public void register() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The platform rejects a second registration of the same callback object; the catch
            // logs that or any other failure instead of crashing the caller.
            cm.registerNetworkCallback(request, this);
        } catch (Throwable e) {
            AppLogger.error("", e);
        }
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        EventBusUtils.postSafely(new NetworkStateEvent(true));
        // The socket reconnect is deferred by 3000 ms rather than started inside the callback.
        SocketClient.getInstance().connectDelayed(3000L);
        ConfigFetcher.syncData();
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        // Callbacks arrive per network, so losing Wi-Fi while cellular still works must not report
        // offline; the global check decides.
        if (NetworkUtils2.isDisconnected()) {
            EventBusUtils.postSafely(new NetworkStateEvent(false));
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        if (NetworkUtils2.isDisconnected()) {
            AppLogger.log("", "网络已断开");
            EventBusUtils.postSafely(new NetworkStateEvent(false));
        }
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        if (NetworkUtils2.isDisconnected()) {
            AppLogger.log("", "网络不可用");
            EventBusUtils.postSafely(new NetworkStateEvent(false));
        }
    }

    /**
     * Class loading creates the instance only once, on the first getInstance() call.
     */
    private static final class SingletonHolder {
        private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }
}
