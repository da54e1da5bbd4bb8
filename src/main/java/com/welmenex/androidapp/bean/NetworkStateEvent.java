/*
 * Carries a single connected flag, which is fixed in the constructor and cannot change afterwards.
 */
package com.welmenex.androidapp.bean;

public class NetworkStateEvent {
    public final boolean mConnected;

    public NetworkStateEvent(final boolean mConnected) {
        this.mConnected = mConnected;
    }
}
