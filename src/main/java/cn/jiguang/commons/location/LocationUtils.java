/*
 * Supplies a device location through a singleton that answers from memory, then from a JSON copy
 * in storage, and refreshes in the background. getCurrentLocation checks the manager, t.j() and
 * service state; fetchLocationFromCache then returns an in-memory reading under 40 s old or the
 * stored copy, and schedules at most one background refresh at a time. That refresh runs
 * requestLocation, which picks a provider, posts a LocationUpdateTask to a dedicated handler
 * thread and waits on a CountDownLatch with a per-provider timeout. The pending provider, latch
 * and listener live in shared AtomicReferences that are set before startLocationRequest and
 * cleared by cleanupRequest.
 */
package cn.jiguang.commons.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.jiguang.commons.J.t;
import cn.jiguang.commons.J.y;
import cn.jiguang.commons.c.h;
import cn.jiguang.commons.d.c_2;
import cn.jiguang.commons.g.f_2;
import cn.jiguang.commons.w.a_2;

import com.welmenex.androidapp.aop.HookLocationManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 定位工具类
 *
 * - 异步刷新机制，避免阻塞调用线程
 * - 2秒时间窗口缓存
 * - 多provider降级(passive->network->gps)
 * - 超时控制，防止无限等待
 * - 资源管理和异常处理，避免未捕获异常
 * - 线程安全的状态管理
 */
public class LocationUtils {

    /**
     * Latest h reading, written by cacheLocation and when a stored copy is loaded; read by
     * getCachedLocation and after a released latch.
     */
    private final AtomicReference lastLocation = new AtomicReference();
    /**
     * The three pending references describe the one request in flight: requestLocation sets them
     * before startLocationRequest reads them back, and cleanupRequest nulls them.
     */
    private final AtomicReference pendingProvider = new AtomicReference();
    /**
     * Package-visible so LocationUpdateTask can release the wait when registration throws.
     */
    final AtomicReference pendingLatch = new AtomicReference();
    private final AtomicReference pendingListener = new AtomicReference();

    /**
     * Created lazily by ensureHandlerThread; volatile so a thread created under the lock is
     * visible to threads that skip the lock.
     */
    private volatile Handler handler;   private volatile HandlerThread handlerThread;
    final LocationManager locationManager;
    /**
     * Turns true after the first reading is cached; until then selectProvider skips passive, which
     * only relays locations that other requests obtain.
     */
    private final AtomicBoolean cacheUpdated = new AtomicBoolean(false);
    /**
     * Keeps a single refresh queued or running; runBackgroundRefresh resets it in its finally.
     */
    private final AtomicBoolean backgroundRunning = new AtomicBoolean(false);

    /**
     * Order matters: selectProvider and findBestLastLocation both walk this array from first to
     * last.
     */
    private static final String[] providers = new String[]{"passive", "network", "gps"};
    /**
     * Maps provider name to CachedLocation so getLastKnownLocation runs at most once per provider
     * per 2 s; null results are cached too.
     */
    private final ConcurrentHashMap providerCache = new ConcurrentHashMap();
    
    private final Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {
            LocationUtils.this.runBackgroundRefresh();
        }
    };

    /**
     * locationManager stays null when no context is available, and callers check for that before
     * using it.
     */
    private LocationUtils() {
        Context context = cn.jiguang.commons.J.h.a();
        this.locationManager = context != null ? (LocationManager) context.getSystemService("location") : null;
    }

    private static class CachedLocation {
        final Location location;
        final long timestamp;

        CachedLocation(Location location, long timestamp) {
            this.location = location;
            this.timestamp = timestamp;
        }

        /**
         * Math.abs makes a timestamp ahead of now count as fresh as well: stored at 10 000 with
         * now 11 500 gives 1 500 < 2000, fresh, while now 12 000 gives exactly 2000, stale.
         */
        boolean isFresh(long now) {
            return Math.abs(now - this.timestamp) < 2000L;
        }
    }
    private static JoinPoint.StaticPart lastKnownLocationJoinPoint;
    /**
     * passive waits 2000 ms, gps 8000 ms, and network, any other name or null 5000 ms.
     */
    private long getProviderTimeout(String provider) {
        if (provider == null) {
            return 5000L;
        } else {
            if (!provider.equals("passive")) {
                if (provider.equals("gps")) {
                    return 8000L;
                }
            } else {
                return 2000L;
            }

            return 5000L;
        }
    }

    private h getCachedLocation() {
        h cached = (h)this.lastLocation.get();
        // Field a holds the reading's own time (see toLocationData), so a reading taken at t is
        // rejected once now reaches t + 40 000, or if it lies that far in the future.
        if (cached != null && Math.abs(System.currentTimeMillis() - cached.a) < 40000L) {
            return cached;
        }
        return null;
    }

    /**
     * Returns the memory copy, else the stored copy, which is then promoted into lastLocation; on
     * a total miss it schedules a refresh and returns null at once, without waiting for it.
     */
    private h fetchLocationFromCache() {
        a_2.a("LocationUtils", "loc:start");
        h cached;
        if ((cached = this.getCachedLocation()) != null) {
            a_2.a("LocationUtils",
                    "loc:cache_hit:lat=" + cached.e + ",lng=" + cached.f);
            cn.jiguang.commons.A.a_2.e().g(3000);
        } else {
            a_2.a("LocationUtils", "loc:cache_miss");
            if ((cached = this.loadCachedLocation()) == null) {
                a_2.a("LocationUtils", "loc:sp_miss");
                a_2.a("LocationUtils", "loc:no_data:trigger_bg");
                cn.jiguang.commons.A.a_2.e().g(3001);
                this.scheduleBackgroundRefresh();
                return null;
            }
            a_2.a("LocationUtils",
                    "loc:sp_hit:lat=" + cached.e + ",lng=" + cached.f);
            cn.jiguang.commons.A.a_2.e().g(3000);
            this.lastLocation.set(cached);
        }
        // Scheduling even on a hit keeps the memory copy from ageing past 40 s; the call is a
        // no-op while a refresh is already running.
        this.scheduleBackgroundRefresh();
        return cached;
    }

    public static LocationUtils getInstance() {
        return LocationUtils.SingletonHolder.instance;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", LocationUtils.class);
        lastKnownLocationJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getLastKnownLocation", "android.location.LocationManager", "java.lang.String", "provider", "", "android.location.Location"), 0);
    }

    static final Location getLastKnownLocationBody(LocationUtils utils, LocationManager manager, String provider, JoinPoint joinPoint) {
        return manager.getLastKnownLocation(provider);
    }

    /**
     * A null manager or provider returns null without touching the cache. Otherwise a fresh
     * per-provider entry is reused; else the call goes through the hooks, and whatever came back,
     * including null after an exception or a false check, is cached with now as its timestamp.
     */
    public Location queryLastKnownLocation(LocationManager manager, String provider) {
        if (manager != null && provider != null) {
            long now = System.currentTimeMillis();
            CachedLocation cached;
            if ((cached = (CachedLocation)this.providerCache.get(provider)) != null && cached.isFresh(now)) {
                a_2.a("LocationUtils", "hit:" + provider);
                return cached.location;
            } else {
                Location location = null;

                try {
                    // When f_2.a().a(1502) returns false the platform is not queried, and the
                    // resulting null is cached for 2 s.
                    boolean allowed = f_2.a().a(1502);
                    Location result;
                    if (allowed) {
                        JoinPoint joinPoint = Factory.makeJP(lastKnownLocationJoinPoint, this, manager, provider);
                        HookLocationManager.aspectOf().onGetLastKnownLocation(joinPoint);
                        HookLocationManager hook = HookLocationManager.aspectOf();
                        Object[] args = new Object[]{this, manager, provider, joinPoint};
                        // onGetLastKnownLocation sees the join point first; interceptLocationApi
                        // then receives the closure that performs the real call, and its Object
                        // result is cast to Location.
                        result = (Location)hook.interceptLocationApi(new LocationUtils$AjcClosure1(args).linkClosureAndJoinPoint(4112));
                        location = result;
                    } else {
                        result = null;
                    }

                    a_2.a("LocationUtils", "call:" + provider + ":ret=" + (result != null));
                } catch (SecurityException e) {
                    a_2.f("LocationUtils", "err:perm:" + provider + ":" + e.getMessage());
                } catch (Exception e) {
                    a_2.f("LocationUtils", "err:" + provider + ":" + e.getMessage());
                }

                // Caching failures as well means a provider that threw is not queried again until
                // 2 s have passed.
                this.providerCache.put(provider, new CachedLocation(location, now));
                return location;
            }
        } else {
            a_2.f("LocationUtils", "get:null_param");
            return null;
        }
    }

    /**
     * Stops at the first failing check, in this order: no manager, t.j() false on API 23 and
     * above, then location services off.
     */
    private boolean checkLocationAvailable() {
        if (this.locationManager == null) {
            a_2.f("LocationUtils", "loc:err:mgr_null");
            cn.jiguang.commons.A.a_2.e().g(3019);
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !t.j()) {
            a_2.f("LocationUtils", "loc:err:no_perm");
            cn.jiguang.commons.A.a_2.e().g(3018);
            return false;
        } else if (!this.isLocationServiceEnabled()) {
            a_2.f("LocationUtils", "loc:err:service_disabled");
            cn.jiguang.commons.A.a_2.e().g(3024);
            return false;
        } else {
            return true;
        }
    }

    public h getCurrentLocation() {
        return !this.checkLocationAvailable() ? null : this.fetchLocationFromCache();
    }

    /**
     * Rebuilds an h from the JSON that saveLocationToCache stores under loc_gps_cache; missing
     * keys fall back to 0, an empty string or false.
     */
    public h loadCachedLocation() {
        try {
            String dataStr = y.a().a("loc_gps_cache", null);
            if (TextUtils.isEmpty(dataStr)) {
                return null;
            }
            JSONObject json = new JSONObject(dataStr);
            h loc = new h();
            loc.e = json.optDouble("lat", 0.0D);
            loc.f = json.optDouble("lng", 0.0D);
            loc.i = json.optDouble("acc", 0.0D);
            loc.g = json.optDouble("alt", 0.0D);
            loc.h = json.optDouble("bearing", 0.0D);
            loc.j = json.optDouble("speed", 0.0D);
            loc.a = json.optLong("time", 0L);
            loc.c = json.optLong("fetch", 0L);
            loc.k = json.optString("provider", "");
            loc.l = json.optBoolean("mock", false);
            // A stored latitude and longitude of exactly 0,0 counts as no data, the same as a
            // parse error.
            return loc.e == 0.0D && loc.f == 0.0D ? null : loc;
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:sp:err:" + e.getMessage());
            return null;
        }
    }

    /**
     * API 31 and above uses the system-wide switch; older versions count services as on if any of
     * gps, network or passive is enabled. A null manager or an exception gives false.
     */
    public boolean isLocationServiceEnabled() {
        try {
            if (this.locationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return this.locationManager.isLocationEnabled();
                }

                return this.locationManager.isProviderEnabled("gps")
                        || this.locationManager.isProviderEnabled("network")
                        || this.locationManager.isProviderEnabled("passive");
            }
        } catch (Exception e) {
            a_2.f("LocationUtils", "gps:err:check:" + e.getMessage());
        }

        return false;
    }

    /**
     * Each listener is bound to one latch. A new location, the provider being disabled, or status
     * 0 (LocationProvider.OUT_OF_SERVICE) releases it; the finally releases it even when
     * conversion or caching throws.
     */
    private LocationListener createListener(CountDownLatch latch) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                try {
                    h loc = LocationUtils.this.toLocationData(location);
                    if (loc != null) {
                        LocationUtils.this.cacheLocation(loc);
                        a_2.a("LocationUtils", "loc:callback:ok:" +
                                location.getProvider());
                    }
                } catch (Exception e) {
                    a_2.f("LocationUtils", "loc:callback:err:" +
                            e.getMessage());
                } finally {
                    LocationUtils.this.countDownLatch(latch);
                }
            }

            @Override
            public void onProviderDisabled(String providerName) {
                a_2.f("LocationUtils", "loc:provider_disabled:" + providerName);
                LocationUtils.this.countDownLatch(latch);
            }

            @Override
            public void onProviderEnabled(String providerName) {
            }

            @Override
            public void onStatusChanged(String providerName, int status, Bundle extras) {
                if (status == 0) {
                    a_2.f("LocationUtils", "loc:provider_out:" + providerName);
                    LocationUtils.this.countDownLatch(latch);
                }

            }
        };
    }

    /**
     * Scans enabled providers in array order and keeps the best last-known location according to
     * isBetterLocation. It converts that location only if it is under 40 s old, or under 300 s
     * when allowOlder is true; a reading 90 s old passes only with allowOlder.
     */
    private h findBestLastLocation(boolean allowOlder) {
        try {
            Location best = null;
            String[] names = providers;
            int count = names.length;

            for(int index = 0; index < count; ++index) {
                String provider = names[index];

                try {
                    if (this.isProviderEnabled(provider)) {
                        Location candidate = this.queryLastKnownLocation(this.locationManager, provider);
                        if (candidate != null) {
                            a_2.a("LocationUtils", "loc:lk:" + provider + ":ok");
                        }

                        if (this.isBetterLocation(candidate, best)) {
                            best = candidate;
                        }
                    }
                } catch (Exception e) {
                    a_2.f("LocationUtils", "loc:lk:" + provider + ":err:" +
                            e.getMessage());
                }
            }

            if (best != null) {
                // Age is taken as an absolute difference, so a timestamp ahead of the clock is
                // judged by its distance from now.
                long age = Math.abs(System.currentTimeMillis() - best.getTime());
                boolean valid = age < 40000L || allowOlder && age < 300000L;
                if (valid) {
                    a_2.a("LocationUtils", "loc:lk:valid:age=" + age +
                            "ms," + "provider=" + best.getProvider());
                    return this.toLocationData(best);
                }

                a_2.a("LocationUtils", "loc:lk:old:age=" + age + "ms");
            } else {
                a_2.a("LocationUtils", "loc:lk:null");
            }
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:lk:err:" + e.getMessage());
        }

        return null;
    }

    /**
     * Updates memory, sets cacheUpdated so passive becomes eligible in selectProvider, passes the
     * reading to c_2.a().a(1502, ...) and persists it; a null argument changes nothing.
     */
    private void cacheLocation(h location) {
        if (location == null) {
            a_2.f("LocationUtils", "loc:err:cache_null");
        } else {
            a_2.a("LocationUtils", "loc:cache:updating");
            this.lastLocation.set(location);
            this.cacheUpdated.set(true);
            c_2.a().a(1502, location);
            this.saveLocationToCache(location);
            a_2.a("LocationUtils", "loc:cache:updated");
        }
    }

    /**
     * a receives the reading's own time and c the conversion time, so getCachedLocation ages data
     * by when the device got it, not when it was read here. The mock flag is read only on API 23
     * and above and is false otherwise.
     */
    private h toLocationData(Location location) {
        if (location == null) {
            return null;
        } else {
            h loc = new h();
            loc.e = location.getLatitude();
            loc.f = location.getLongitude();
            loc.i = location.getAccuracy();
            loc.h = location.getBearing();
            loc.j = location.getSpeed();
            loc.g = location.getAltitude();
            loc.k = location.getProvider();
            loc.a = location.getTime();
            loc.c = System.currentTimeMillis();
            loc.l = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && location.isFromMockProvider();
            return loc;
        }
    }

    /**
     * Double-checked under this: the outer test avoids locking in the common case, and the inner
     * one stops two threads from each starting a thread. A thread that has died is replaced
     * together with its handler.
     */
    private void ensureHandlerThread() {
        if (this.handlerThread == null || !this.handlerThread.isAlive()) {
            synchronized(this) {
                if (this.handlerThread == null || !this.handlerThread.isAlive()) {
                    this.handlerThread = new HandlerThread("jg_c_location");
                    this.handlerThread.start();
                    this.handler = new Handler(this.handlerThread.getLooper());
                }

            }
        }
    }

    private boolean isProviderEnabled(String provider) {
        try {
            return this.locationManager != null &&
                    this.locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:provider:err:" + e.getMessage());
            return false;
        }
    }

    /**
     * A location newer by more than 2 min wins outright, and one older by more than 2 min loses.
     * Otherwise a smaller accuracy radius wins, or a newer location at most 200 m less accurate.
     * For example, 30 s newer with accuracy 150 m against 20 m gives a delta of 130 ≤ 200, so it
     * wins.
     */
    private boolean isBetterLocation(Location currentLocation, Location lastLocation) {
        if (currentLocation == null) {
            return false;
        } else if (lastLocation == null) {
            return true;
        } else {
            long timeDelta = currentLocation.getTime() - lastLocation.getTime();
            if (timeDelta > 120000L) {
                return true;
            } else if (timeDelta < -120000L) {
                return false;
            } else {
                float accuracyDelta = currentLocation.getAccuracy() - lastLocation.getAccuracy();
                if (accuracyDelta < 0.0F) {
                    return true;
                } else {
                    return timeDelta > 0L && accuracyDelta <= 200.0F;
                }
            }
        }
    }

    /**
     * Returns the first enabled provider in array order other than excluded, skipping passive
     * until something has been cached, or null when none fits. Before any caching, with network
     * off and gps on, it returns gps.
     */
    private String selectProvider(String excluded) {
        boolean skipPassive = !this.cacheUpdated.get();
        String[] names = providers;
        int count = names.length;

        for(int index = 0; index < count; ++index) {
            String provider = names[index];
            if (!provider.equals(excluded)) {
                if (skipPassive && "passive".equals(provider)) {
                    continue;
                }

                if (this.isProviderEnabled(provider)) {
                    a_2.a("LocationUtils", "loc:best_provider:" + provider);
                    return provider;
                }
            }
        }

        a_2.f("LocationUtils", "loc:no_provider");
        return null;
    }

    /**
     * With no usable provider it falls back to last-known locations up to 300 s old, then to the
     * stored copy. Otherwise it sets the pending state, starts the request and blocks the current
     * thread for the provider's timeout. Only runBackgroundRefresh and the retry below call it, so
     * the wait never falls on getCurrentLocation's caller.
     */
    private h requestLocation(String excluded) {
        String provider;
        if ((provider = this.selectProvider(excluded)) == null) {
            h lastKnown = this.findBestLastLocation(true);
            if (lastKnown != null) {
                return lastKnown;
            } else {
                h stored;
                return (stored = this.loadCachedLocation()) != null ? stored : null;
            }
        } else if (!f_2.a().a(1502)) {
            return null;
        } else {
            // These must be set before startLocationRequest, which reads them back from the
            // references rather than taking arguments.
            this.pendingProvider.set(provider);
            CountDownLatch latch = new CountDownLatch(1);
            this.pendingLatch.set(latch);
            LocationListener listener = this.createListener(latch);
            this.pendingListener.set(listener);

            h result;
            try {
                long time = System.currentTimeMillis();
                this.startLocationRequest();
                boolean signalled = latch.await(this.getProviderTimeout(provider), TimeUnit.MILLISECONDS);
                time = Math.abs(System.currentTimeMillis() - time) / 1000L;
                if (signalled) {
                    a_2.a("LocationUtils", "loc:req_ok:time=" + time + "s");
                    // A released latch does not prove a new location arrived: provider-disabled,
                    // out-of-service and registration errors release it too, so this may return an
                    // older lastLocation or null.
                    return (h)this.lastLocation.get();
                }

                a_2.f("LocationUtils", "loc:req_timeout:" + provider + ":"
                        + time + "s");
                if ((result = this.findBestLastLocation(true)) != null) {
                    return result;
                }

                // 首次请求超时后换一个provider再试一次
                if (excluded == null) {
                    a_2.a("LocationUtils", "loc:req_retry");
                    // Passing the failed provider as excluded ends the recursion, since the second
                    // call sees a non-null excluded. This call's listener stays registered until
                    // its own finally runs after the retry returns.
                    return this.requestLocation(provider);
                }
            } catch (InterruptedException e) {
                a_2.f("LocationUtils", "loc:err:interrupted:" + e.getMessage());
                // Restoring the interrupt flag keeps the interruption visible to the background
                // task's caller after the exception is swallowed.
                Thread.currentThread().interrupt();
                return null;
            } finally {
                // Runs on every exit, including timeout and retry. removeListener targets this
                // call's own listener, which still works after a retry has replaced or cleared the
                // pending references.
                this.removeListener(listener);
                this.cleanupRequest();
            }

            return result;
        }
    }

    /**
     * Registration happens on the handler thread through LocationUpdateTask, because this
     * requestLocationUpdates overload delivers callbacks on the calling thread's Looper. Every
     * failure path here releases the pending latch, so requestLocation returns at once instead of
     * after its timeout.
     */
    private void startLocationRequest() {
        try {
            this.ensureHandlerThread();
            String provider = (String)this.pendingProvider.get();
            LocationListener listener = (LocationListener)this.pendingListener.get();
            if (this.locationManager != null && provider != null && listener != null) {
                if (!this.isProviderEnabled(provider)) {
                    a_2.f("LocationUtils", "loc:req_err:provider_disabled:" +
                            provider);
                    this.countDownLatch((CountDownLatch)this.pendingLatch.get());
                } else {
                    this.handler.post(new LocationUpdateTask(this, provider, listener));
                }
            } else {
                a_2.f("LocationUtils", "loc:req_err:null_param");
                this.countDownLatch((CountDownLatch)this.pendingLatch.get());
            }
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:req_err:" + e.getMessage());
            this.countDownLatch((CountDownLatch)this.pendingLatch.get());
        }
    }

    /**
     * Accepts null and an already released latch, so several paths can signal the same request
     * without checking first.
     */
    void countDownLatch(CountDownLatch latch) {
        try {
            if (latch != null && latch.getCount() > 0L) {
                latch.countDown();
            }
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:signal:err:" + e.getMessage());
        }
    }

    private void removeListener(LocationListener listener) {
        try {
            if (this.locationManager != null && listener != null) {
                this.locationManager.removeUpdates(listener);
            }
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:err:remove_updates:" + e.getMessage());
        }
    }

    /**
     * Releasing the latch before clearing it wakes any thread still waiting on it, which it could
     * not otherwise reach once the reference is null.
     */
    private void cleanupRequest() {
        try {
            this.removeListener((LocationListener)this.pendingListener.get());
            this.countDownLatch((CountDownLatch)this.pendingLatch.get());
            this.pendingLatch.set(null);
            this.pendingListener.set(null);
            this.pendingProvider.set(null);
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:err:cleanup:" + e.getMessage());
        }

    }

    /**
     * Only the caller that flips the flag from false to true hands backgroundTask off; later
     * callers return until runBackgroundRefresh resets it.
     */
    private void scheduleBackgroundRefresh() {
        if (!this.backgroundRunning.compareAndSet(false, true)) {
            a_2.a("LocationUtils", "loc:bg:skip:running");
        } else {
            cn.jiguang.commons.C.a_2.c().a(this.backgroundTask, cn.jiguang.commons.C.a_2.g_2.LIGHT_TASK);
        }
    }

    /**
     * The finally resets backgroundRunning even when requestLocation throws; without it no refresh
     * could ever be scheduled again.
     */
    private void runBackgroundRefresh() {
        try {
            a_2.a("LocationUtils", "loc:bg:start request");
            h loc = this.requestLocation(null);
            a_2.a("LocationUtils", loc != null ? "loc:bg:ok" :
                    "loc:bg:failed");
        } catch (Exception e) {
            a_2.f("LocationUtils", "loc:bg:err:" + e.getMessage());
        } finally {
            this.backgroundRunning.set(false);
            a_2.a("LocationUtils", "loc:bg:done");
        }

    }

    /**
     * Writes exactly the keys loadCachedLocation reads and stores a null provider as an empty
     * string; a failure here is caught, so the memory update in cacheLocation still stands.
     */
    private void saveLocationToCache(h location) {
        if (location == null) {
            a_2.f("LocationUtils", "loc:sp:save:null");
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("lat", location.e);
                json.put("lng", location.f);
                json.put("acc", location.i);
                json.put("alt", location.g);
                json.put("bearing", location.h);
                json.put("speed", location.j);
                json.put("time", location.a);
                json.put("fetch", location.c);
                String provider;
                json.put("provider", (provider = location.k) == null ? "" :
                        provider);
                json.put("mock", location.l);
                String data = json.toString();
                a_2.a("LocationUtils", "loc:sp:saving:data=" + data);
                y.a().c("loc_gps_cache", data);
                a_2.a("LocationUtils", "loc:sp:saved");
            } catch (Exception e) {
                a_2.f("LocationUtils", "loc:sp:save:err:" + e.getMessage());
            }
        }
    }

    static {
        // Builds the getLastKnownLocation join point description once at class load, before
        // queryLastKnownLocation can use it.
        initJoinPoints();
    }

    /**
     * The instance is created when getInstance first touches this holder, and the JVM's class
     * initialization makes that creation happen once even under concurrent calls.
     */
    private abstract static class SingletonHolder {
        private static final LocationUtils instance = new LocationUtils();
    }
}
