/*
 * Sets the hub's shared forwarder as the client's event listener, so listeners registered with the
 * hub receive this client's events.
 */
package app.network.events;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import okhttp3.OkHttpClient;

public class EventListenerInitializer implements IInitNetwork {
    @Override
    public void init(OkHttpClient.Builder builder) {
        builder.eventListener(EventListenerHub.getInstance().getForwarder());
    }
}
