/*
 * Runs a device location request on an IntentService worker thread. startService puts an invoke
 * key into an Intent, and dispatchIntent drops the request if that key is already in flight.
 * requestLocation then starts a named thread that calls the subclass's onGetLocationAsync with a
 * KeyedLocationListener. When the subclass reports back, that listener converts the fix to BD09LL,
 * saves it in LocationStore, releases the key, and notifies the registered listeners once before
 * clearing them. The key set, listener list and running flag are static, so every subclass and
 * instance shares them.
 */
package com.ixlelor.lbs;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlelor.base.LocationStore;
import com.ixlelor.base.Logger;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.NumberUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class FqlLbsService extends IntentService {

    // Intent extra name that carries the invoke key from startService to dispatchIntent.
    private static final String KEY_INVOKE = "invoke_key";

    // Keys with a request in flight. dispatchIntent adds a key and releaseInvokeKey removes it, so
    // a second request with the same key is dropped until the first result arrives. Access is
    // guarded by locking on the set itself.
    private final static Set<String> invokingKeys = new HashSet<>(2);
    // One-shot listeners: notifyListeners calls each one and then clears the list, so a caller
    // must add its listener again for every request.
    private final static List<FqlLbsListener> listeners = new ArrayList<>(2);
    // True only while onHandleIntent runs on the worker. This covers the 500 ms sleep in
    // requestLocation but not the asynchronous location callback that comes after it.
    private volatile static boolean running = false;

    // 当前触发定位的key
    private String currentInvokeKey = null;
    private final String serviceName = getClass().getSimpleName();

    public FqlLbsService() {
        // Name passed to IntentService for its worker thread.
        super("FqlLbsService");
    }

    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Delegates to IntentService so the intent is queued for onHandleIntent and only adds
        // logging. It is final so subclasses cannot change that queueing.
        int result = super.onStartCommand(intent, flags, startId);
        Logger.info("FqlPaySDK-LBS", serviceName + " onStartCommand:" + result);
        return result;
    }

    /**
     * 启动用于获取定位的服务
     *
     * @param invokeKey  本次调用的key
     * @param serviceCls 子类
     * @return true代表启动服务成功
     */
    public static boolean startService(@NonNull Context context, @NonNull String invokeKey, Class<? extends FqlLbsService> serviceCls) {
        // Any Throwable raised while starting the service is logged, reported with code 0 and
        // turned into false instead of being rethrown.
        try {
            Intent intent = new Intent(context, serviceCls);
            intent.putExtra(KEY_INVOKE, invokeKey);
            context.startService(intent);
            Logger.info("FqlPaySDK-LBS", "startService success:" + serviceCls.getSimpleName());
            return true;
        } catch (Throwable e) {
            Logger.exception("FqlPaySDK-LBS", "startService", e);
            FqlPaySDK.reportError(e.getMessage(), 0);
            return false;
        }
    }

    @Override
    final protected void onHandleIntent(@Nullable Intent intent) {
        if (getClass() == FqlLbsService.class) {
            Logger.error("FqlPaySDK-LBS", "can't direct use FqlLbsService, please extend it!");
            return;
        }
        Logger.info("FqlPaySDK-LBS", serviceName + " onHandleIntent");
        running = true;
        // Reset because one service instance handles queued intents one after another. A null
        // intent leaves the key null for requestLocation.
        currentInvokeKey = null;
        dispatchIntent(intent);
        running = false;
    }

    /**
     * 分发触发请求
     */
    private void dispatchIntent(@Nullable Intent intent) {
        if (intent != null) {
            String key = intent.getStringExtra(KEY_INVOKE);
            currentInvokeKey = key;
            // A missing or empty key skips deduplication, so such requests always go ahead.
            if (!TextUtils.isEmpty(key)) {
                Logger.info("FqlPaySDK-LBS", "InvokeKey=" + key);
                synchronized (invokingKeys) {
                    // A duplicate key returns before any location request is made. The earlier
                    // request's callback must release the key first.
                    if (invokingKeys.contains(key)) {
                        Logger.warn("FqlPaySDK-LBS", "one key invoke more than once, key=" + key);
                        return;
                    }
                    invokingKeys.add(key);
                }
            }
        }
        // The weak reference keeps the spawned thread from holding the service alive. If the
        // service is collected before that thread runs, no location is requested and the key stays
        // in invokingKeys until releaseInvokeKey is called.
        requestLocation(new WeakReference<>(this), currentInvokeKey);
    }

    private static void requestLocation(final WeakReference<FqlLbsService> serviceRef, final String invokeKey) {
        // The thread is named THREAD_NAME so onReceiveLocation can tell when the subclass calls
        // back on this same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FqlLbsService service = serviceRef.get();
                if (service != null) {
                    Logger.info("FqlPaySDK-LBS", "onGetLocationAsync");
                    service.onGetLocationAsync(new KeyedLocationListener(invokeKey));
                } else {
                    // service 已被回收
                    Logger.error("FqlPaySDK-LBS", "WeakReference<FqlLbsService> is recycled");
                }
            }
        }, KeyedLocationListener.THREAD_NAME).start();
        // Keeps onHandleIntent from returning for 500 ms after the thread starts. An interruption
        // is logged and swallowed.
        try {
            Thread.sleep(500);
            Logger.info("FqlPaySDK-LBS", Thread.currentThread().getName() + " sleep 500 millis success");
        } catch (Throwable e) {
            Logger.exception("FqlPaySDK-LBS", Thread.currentThread().getName() + " sleep", e);
        }
    }

    /**
     * 具体的定位实现
     * <p>
     * 子类必须在该方法的实现中调用：onReceiveLocation方法通知定位结果
     * 如果不在其他线程，请小心ANR哦
     *
     * @param listener 回调
     */
    public abstract void onGetLocationAsync(FqlLbsListener listener);

    // Runs on the result thread. Iterating and clearing under the lock means each registered
    // listener hears about at most one result.
    private static void notifyListeners(boolean isSuccess, FqlLocation loc) {
        Logger.info("FqlPaySDK-LBS", "notifyResult(" + listeners.size() + ") isSuccess=" + String.valueOf(isSuccess));
        if (listeners.size() > 0) {
            synchronized (listeners) {
                for (FqlLbsListener listener : listeners) {
                    if (listener != null) {
                        listener.onReceiveLocation(isSuccess, loc);
                    }
                }
                listeners.clear();
            }
        }
    }

    /**
     * @return true代表正在进行定位
     */
    public static boolean isRunning() {
        return running;
    }

    /**
     * 释放对应key，使得可以再次发起类似请求
     *
     * @param key 要释放的key
     */
    public static void releaseInvokeKey(String key) {
        // Null or empty keys are ignored, which matches dispatchIntent never adding them.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (invokingKeys) {
            invokingKeys.remove(key);
        }
    }

    // Null is ignored, and a listener that is already present (by equals) is not added twice.
    public static void addListener(FqlLbsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(FqlLbsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    // Callback tied to a single invoke key and handed to the subclass through onGetLocationAsync.
    protected static class KeyedLocationListener implements FqlLbsListener {
        protected static final String THREAD_NAME = "Thread-FqlGetLocation";

        private final String invokeKey;

        private KeyedLocationListener(String invokeKey) {
            this.invokeKey = invokeKey;
        }

        @Override
        public final void onReceiveLocation(final boolean isSuccess, final FqlLocation loc) {
            Logger.info("FqlPaySDK-LBS", "onReceiveLocation");
            Runnable work = new Runnable() {
                @Override
                public void run() {
                    FqlLocation newLoc = null;
                    // Only a successful, valid fix is converted. The conversion itself can return
                    // null (invalid input or a failed server call), and then listeners receive
                    // false and null.
                    if (isSuccess && loc != null && loc.isValid()) {
                        Logger.info("FqlPaySDK-LBS", "convertToBd09ll");
                        newLoc = loc.convertToBd09llFromServerOrLocal();
                    }
                    // The key is released before the store is updated and listeners are notified,
                    // so a new request with the same key can start while this result is still
                    // being delivered.
                    releaseInvokeKey(invokeKey);
                    if (newLoc != null && newLoc.isValid()) {
                        Logger.info("FqlPaySDK-LBS", "update local lbs");
                        LocationStore store = LocationStore.getInstance();
                        // The store is updated only when conversion produced a valid location. The
                        // update time is epoch milliseconds.
                        store.setLongitude(NumberUtils.formatDecimal(newLoc.getLongitude(), 6));
                        store.setLatitude(NumberUtils.formatDecimal(newLoc.getLatitude(), 6));
                        store.setCity(newLoc.getCity());
                        store.setUpdateTime(System.currentTimeMillis());
                    }
                    // Success is derived from newLoc, not from isSuccess. For example, isSuccess
                    // true with a location of 0.0 longitude yields false and null.
                    notifyListeners(newLoc != null, newLoc);
                }
            };
            String name = Thread.currentThread().getName();
            // A callback made off the main looper on the requestLocation thread runs inline.
            // Anything else, including the main thread, gets a fresh unnamed thread, so the
            // conversion (possibly a server call) never runs on the caller's thread.
            if (Looper.getMainLooper() != Looper.myLooper() && THREAD_NAME.equals(name)) {
                Logger.info("FqlPaySDK-LBS", "callback in own " + THREAD_NAME);
                work.run();
            } else {
                Logger.info("FqlPaySDK-LBS", "callback in other " + name);
                new Thread(work).start();
            }
        }
    }

}
