// Stand-in for the ixlelor pay SDK's IntentBridge: hands an intent that reached the SDK's bridge
// activity (a payment app returning) to the handlers the SDK registered; none is registered when
// the SDK was never started, and the intent is then dropped.
package com.ixlelor.bridge;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IntentBridge {
    public interface Handler {
        boolean handle(Intent intent);
    }

    private static final List<Handler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void register(Handler handler) {
        HANDLERS.add(handler);
    }

    public static void unregister(Handler handler) {
        HANDLERS.remove(handler);
    }

    public static boolean dispatch(Intent intent) {
        if (intent == null) return false;
        for (Handler h : HANDLERS) if (h.handle(intent)) return true;
        return false;
    }
}
