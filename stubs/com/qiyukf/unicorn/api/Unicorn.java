// Stand-in for Qiyu's Unicorn (customer-service chat SDK, native in the original). There is no
// service connection here, so no message ever arrives: the unread count stays 0 and the listeners
// are only kept.
package com.qiyukf.unicorn.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Unicorn {
    private static final Set<UnreadCountChangeListener> LISTENERS = new CopyOnWriteArraySet<>();

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) LISTENERS.add(listener);
        else LISTENERS.remove(listener);
    }

    public static int getUnreadCount() {
        return 0;
    }
}
