/*
 * Fans OkHttp call events out to any number of listeners through one shared hub. Clients install
 * the single ForwardingEventListener returned by getForwarder(). Each of its overrides first calls
 * the superclass, then invokes the same callback, with the same arguments, on every listener
 * registered at that moment. Listeners can be added or removed at any time, and every event reads
 * the current list, so a change also affects later events of calls already in progress.
 */
package app.network.events;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class EventListenerHub {
    /**
     * Each dispatch loop iterates a snapshot of this copy-on-write list. Registering from another
     * thread or from inside a callback therefore never raises ConcurrentModificationException and
     * does not change the event being delivered.
     */
    private CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Created once with the hub, and the hub is a singleton, so every client given this forwarder
     * reports to the same listener list.
     */
    private ForwardingEventListener forwarder = new ForwardingEventListener();
    /**
     * INSTANCE is created on the first getInstance() call, and JVM class initialization makes that
     * creation thread-safe without locking.
     */
    private static class SingletonHolder {
       private static final EventListenerHub INSTANCE = new EventListenerHub();
   }
    public static EventListenerHub getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns false for null or for a listener already registered (equals-based check), so a
     * listener is stored at most once and gets each event once.
     */
    public boolean addListener(EventListener eventListener) {
        if (null == eventListener) {
            return false;
        }
        if (listeners.contains(eventListener)) {
            return false;
        }
        return listeners.add(eventListener);
    }

    public ForwardingEventListener getForwarder() {
        return forwarder;
    }

    /**
     * Returns true only when the listener was registered; null yields false rather than an
     * exception.
     */
    public boolean removeListener(EventListener eventListener) {
        if (null == eventListener) {
            return false;
        }
        return listeners.remove(eventListener);
    }

    /**
     * Passes every event on to all registered listeners.
     */
    class ForwardingEventListener extends EventListener {
        /**
         * Private, so only the hub's field initializer creates it; as an inner class it reads the
         * outer hub's listeners field on every event.
         */
        private ForwardingEventListener() {}

        @Override
        public void callEnd(Call call) {
            super.callEnd(call);
            // Listeners run in registration order. An exception thrown by one propagates out of
            // this callback, and the remaining listeners miss this event.
            for (EventListener listener : listeners) {
                listener.callEnd(call);
            }
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            super.callFailed(call, ioe);
            for (EventListener listener : listeners) {
                listener.callFailed(call, ioe);
            }
        }

        @Override
        public void callStart(Call call) {
            super.callStart(call);
            for (EventListener listener : listeners) {
                listener.callStart(call);
            }
        }

        @Override
        public void connectEnd(Call call,
                InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol);
            for (EventListener listener : listeners) {
                listener.connectEnd(call, inetSocketAddress, proxy, protocol);
            }
        }

        @Override
        public void connectFailed(Call call,
                InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                IOException ioe) {
            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            for (EventListener listener : listeners) {
                listener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            }
        }

        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress,
                Proxy proxy) {
            super.connectStart(call, inetSocketAddress, proxy);
            for (EventListener listener : listeners) {
                listener.connectStart(call, inetSocketAddress, proxy);
            }
        }

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            super.connectionAcquired(call, connection);
            for (EventListener listener : listeners) {
                listener.connectionAcquired(call, connection);
            }
        }

        @Override
        public void connectionReleased(Call call, Connection connection) {
            super.connectionReleased(call, connection);
            for (EventListener listener : listeners) {
                listener.connectionReleased(call, connection);
            }
        }

        /**
         * The same resolved address list object is passed to each listener in turn, so all of them
         * see one instance.
         */
        @Override
        public void dnsEnd(Call call, String domainName,
                List<InetAddress> inetAddressList) {
            super.dnsEnd(call, domainName, inetAddressList);
            for (EventListener listener : listeners) {
                listener.dnsEnd(call, domainName, inetAddressList);
            }
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            super.dnsStart(call, domainName);
            for (EventListener listener : listeners) {
                listener.dnsStart(call, domainName);
            }
        }

        /**
         * byteCount is forwarded as received; the hub keeps no per-call state.
         */
        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            super.requestBodyEnd(call, byteCount);
            for (EventListener listener : listeners) {
                listener.requestBodyEnd(call, byteCount);
            }
        }

        @Override
        public void requestBodyStart(Call call) {
            super.requestBodyStart(call);
            for (EventListener listener : listeners) {
                listener.requestBodyStart(call);
            }
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            super.requestHeadersEnd(call, request);
            for (EventListener listener : listeners) {
                listener.requestHeadersEnd(call, request);
            }
        }

        @Override
        public void requestHeadersStart(Call call) {
            super.requestHeadersStart(call);
            for (EventListener listener : listeners) {
                listener.requestHeadersStart(call);
            }
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            super.responseBodyEnd(call, byteCount);
            for (EventListener listener : listeners) {
                listener.responseBodyEnd(call, byteCount);
            }
        }

        @Override
        public void responseBodyStart(Call call) {
            super.responseBodyStart(call);
            for (EventListener listener : listeners) {
                listener.responseBodyStart(call);
            }
        }

        /**
         * Each listener receives the same Response object; the hub neither reads nor closes it.
         */
        @Override
        public void responseHeadersEnd(Call call, Response response) {
            super.responseHeadersEnd(call, response);
            for (EventListener listener : listeners) {
                listener.responseHeadersEnd(call, response);
            }
        }

        @Override
        public void responseHeadersStart(Call call) {
            super.responseHeadersStart(call);
            for (EventListener listener : listeners) {
                listener.responseHeadersStart(call);
            }
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            super.secureConnectEnd(call, handshake);
            for (EventListener listener : listeners) {
                listener.secureConnectEnd(call, handshake);
            }
        }

        @Override
        public void secureConnectStart(Call call) {
            super.secureConnectStart(call);
            for (EventListener listener : listeners) {
                listener.secureConnectStart(call);
            }
        }
    }

    /**
     * Private, so the holder's INSTANCE is the only hub.
     */
    private EventListenerHub(){}
}
