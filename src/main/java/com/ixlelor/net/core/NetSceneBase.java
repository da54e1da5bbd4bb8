/*
 * Base for one HTTP request run as a Runnable. run calls execute and then the subclass's
 * doRequest, which uses configureConnection, connect and the notify methods. Callbacks either run
 * directly on the current thread or, when hasCache is true, are posted as messages to a
 * main-looper NetSceneHandler with the scene as the message object. The volatile status gates
 * delivery: notifySuccess, notifyFailure and cancel take effect only once status is RUNNING, a
 * state this class leaves to its subclasses to set. Ids come from one shared counter.
 */
package com.ixlelor.net.core;

import android.os.Looper;
import android.text.TextUtils;

import com.ixlelor.net.ConnectionConfigurator;
import com.ixlelor.net.NetManager;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.UseCacheType;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class NetSceneBase implements Runnable {

    /**
     * Milliseconds, used for both the connect and read timeouts.
     */
    public static final int DEFAULT_TIMEOUT = 15000;

    /**
     * Shared by all scenes. getAndIncrement gives each new instance a distinct id, counting up
     * from 0.
     */
    private static volatile AtomicInteger ID_GENERATOR = new AtomicInteger();
    /**
     * Created on the main looper when the class loads. Messages it receives carry the scene as
     * their object.
     */
    private static final NetSceneHandler handler = new NetSceneHandler(Looper.getMainLooper());

    protected HttpURLConnection connection;

    /**
     * Message codes posted through sendMessage when hasCache is true.
     */
    protected static final int MSG_SUCCESS = 0;
    protected static final int MSG_FAILURE = 1;
    protected static final int MSG_CANCELLED = 2;
    protected static final int MSG_START = 3;

    protected long startTime;
    public boolean forceRefresh = false;

    //缓存相关
    protected UseCacheType cacheType = UseCacheType.DO_NOT;
    protected boolean readCache = false;
    protected boolean writeCache = false;

    //状态相关
    protected volatile Status status = Status.PENDING;

    //请求相关属性
    protected boolean isPost = true;
    protected String url = "";
    protected int timeout = DEFAULT_TIMEOUT;
    private long id = ID_GENERATOR.getAndIncrement();

    private Map<String, String> headers, cookies;
    private String referer;

    private int responseCode;

    private Throwable error;

    public static NetSceneHandler getHandler() {
        return handler;
    }

    protected abstract void doRequest() throws Exception;

    protected abstract boolean hasCache();

    public UseCacheType getCacheType() {
        return cacheType;
    }

    /**
     * Also sets readCache and writeCache from the type. Use this method rather than the field so
     * the three values stay in step.
     */
    public NetSceneBase setCacheType(UseCacheType cacheType) {
        this.cacheType = cacheType;
        setReadCache(cacheType.getReadCacheFlag());
        setWriteCache(cacheType.getWriteCacheFlag());
        return this;
    }

    private NetSceneBase setReadCache(boolean readCache) {
        this.readCache = readCache;
        return this;
    }

    private NetSceneBase setWriteCache(boolean writeCache) {
        this.writeCache = writeCache;
        return this;
    }

    public long getId() {
        return id;
    }

    public NetSceneBase setPost(boolean post) {
        this.isPost = post;
        return this;
    }

    public NetSceneBase setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public NetSceneBase setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
        return this;
    }

    /**
     * For example, {a=1, b=2} gives "a=1;b=2;" in the map's iteration order. A null or empty map
     * gives "".
     */
    private String buildCookieHeader() {
        StringBuilder cookieHeader = new StringBuilder("");
        if (cookies != null && cookies.size() > 0) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                cookieHeader.append(entry.getKey());
                cookieHeader.append("=");
                cookieHeader.append(entry.getValue());
                cookieHeader.append(";");
            }
        }
        return cookieHeader.toString();
    }

    public NetSceneBase setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    private String getReferer() {
        return referer == null ? "" : referer;
    }

    public NetSceneBase setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NetSceneBase setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    protected void setError(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * An error already recorded takes precedence over msg. Otherwise it builds code 1003 with msg,
     * or "unknown" for null, tagged with the current URL.
     */
    public Throwable createError(String msg) {
        if (error != null) {
            return error;
        }

        msg = msg == null ? "unknown" : msg;
        NetworkException ex = new NetworkException(1003, msg);
        ex.setRequestUrl(getUrl());

        return ex;
    }

    @Override
    public void run() {
        // execute runs first so onStart (or MSG_START) happens before doRequest. Any Throwable
        // from either call is stored as the error, but notifyFailure only reports it if status is
        // RUNNING.
        try {
            execute();
            doRequest();
        } catch (Throwable e) {
            setError(e);
            this.notifyFailure();
            e.printStackTrace();
        }
    }

    /**
     * 设置链接相关
     */
    protected void configureConnection() throws Exception {
        // A null or empty URL fails with code 1007 before any connection is opened.
        if (TextUtils.isEmpty(url)) {
            throw new NetworkException(1007, "request url is empty");
        }

        // The cast requires an http or https URL. Any other scheme throws ClassCastException,
        // which run catches.
        connection = (HttpURLConnection) new URL(url).openConnection();
        ConnectionConfigurator.getInstance().configure(connection);
        connection.setDoInput(true);
        connection.setConnectTimeout(this.timeout);
        connection.setReadTimeout(this.timeout);
        connection.setUseCaches(true);// 启用httpCache
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent());

        String method;
        method = isPost ? "POST" : "GET";

        connection.setRequestMethod(method);

        // Headers with null or empty values are skipped. setRequestProperty replaces an earlier
        // value, such as the User-Agent or one set by the configurator.
        if (this.headers != null && this.headers.size() > 0) {
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    String key = entry.getKey();
                    connection.setRequestProperty(key, value);
                }
            }
        }

        // Cookie and Referer use addRequestProperty, so they are appended to a same-named header
        // already supplied through headers.
        if (!TextUtils.isEmpty(buildCookieHeader())) {
            connection.addRequestProperty("Cookie", buildCookieHeader());
        }
        if (!TextUtils.isEmpty(getReferer())) {
            connection.addRequestProperty("Referer", getReferer());
        }
    }

    protected void connect() throws Exception {
        connection.connect();
        // getResponseCode waits for the response headers. isSuccessful reads the stored value,
        // which is 0 until connect has run.
        responseCode = connection.getResponseCode();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccessful() {
        // Only 2xx counts as success; for example, 304 returns false.
        return responseCode >= 200 && responseCode < 300;
    }

    /**
     * 断开连接
     */
    protected void disconnect() {
        if (connection == null) {
            return;
        }
        try {
            // A failure here is only logged.
            connection.disconnect();
        } catch (Throwable e) {
            NetManager.logError("httpAbort failed", e.getMessage());
        }
    }

    /**
     * Drops the reference without disconnecting; it is called once the request has finished or
     * been cancelled.
     */
    private void releaseConnection() {
        connection = null;
    }

    protected void sendMessage(int what) {
        handler.obtainMessage(what, this).sendToTarget();
    }

    /**
     * 开始请求
     *
     * @throws Exception
     */
    protected void execute() throws Exception {
        // Each run resets status to PENDING and records its start time.
        status = Status.PENDING;
        startTime = System.currentTimeMillis();
        // hasCache chooses how callbacks are delivered: posted to the main thread or called
        // directly. Every notify method follows the same rule.
        if (hasCache()) {
            sendMessage(MSG_START);
        } else {
            onStart();
        }
    }

    protected void notifySuccess() {
        // The first successful notify moves status to FINISHED, so any later success or failure
        // notify returns without delivering.
        if (status != Status.RUNNING) {
            return;
        }

        status = NetSceneBase.Status.FINISHED;
        releaseConnection();
        if (hasCache()) {
            sendMessage(MSG_SUCCESS);
        } else {
            onSuccess();
        }
    }

    protected abstract void onSuccess();

    protected void notifyFailure() {
        if (status != Status.RUNNING) {
            return;
        }

        status = NetSceneBase.Status.FINISHED;
        releaseConnection();
        if (hasCache()) {
            sendMessage(MSG_FAILURE);
        } else {
            onFailure();
        }
    }

    protected abstract void onFailure();

    /**
     * Unlike the other notify methods, this one has no status check, and cancel does not call it.
     */
    protected void notifyCancelled() {
        if (hasCache()) {
            sendMessage(MSG_CANCELLED);
        } else {
            onCancelled();
        }
    }

    protected abstract void onStart();

    protected void onCancelled() {
    }

    /**
     * 取消
     */
    public void cancel() {
        // Only a RUNNING request can be cancelled. If disconnecting makes a blocked read throw,
        // run's catch calls notifyFailure, which returns silently because status is now CANCELED.
        if (status != Status.RUNNING) {
            return;
        }
        status = NetSceneBase.Status.CANCELED;
        disconnect();
        releaseConnection();
    }

    public boolean isCancelled() {
        return status == NetSceneBase.Status.CANCELED;
    }

    public enum Status {
        /**
         * Indicates that the connect has not yet been executed.
         */
        PENDING,

        /**
         * Indicates that the connect is running.
         */
        RUNNING,

        /**
         * Indicates that {@link NetSceneBase} has finished.
         */
        FINISHED,

        /**
         * Indicates that the connect was canceled.
         */
        CANCELED
    }

}
