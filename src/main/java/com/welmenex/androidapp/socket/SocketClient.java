/*
 * Keeps one app-wide WebSocket to the URL from AppEnvManager, identifies the client, sends
 * heartbeats and turns incoming JSON messages into app events. connectDelayed posts an init
 * message to a main-looper Handler, and init builds the client and request and then connects.
 * onOpen sends client info and starts a 30-second heartbeat Timer. Close and failure callbacks
 * call scheduleReconnect, which posts delayed connect messages, up to MAX_RECONNECT, to the same
 * Handler. disconnect turns reconnecting off; SEND_LOCK and TIMER_LOCK guard the socket and the
 * timer.
 */
package com.welmenex.androidapp.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.dialog.LiveExplainPopupManager;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.UserSession;
import com.ralsavex.welmenex.module.live.bean.EventSocketLiveNotice;
import com.ralsavex.welmenex.module.live.bean.SocketDataBean;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.live.utils.LiveDataBus;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * A single instance through SingletonHolder, so the socket, timer and reconnect counter are shared
 * by every caller of getInstance.
 */
public final class SocketClient {

    //重连基准延迟 2秒
    private static final int RECONNECT_DELAY_SECONDS = 2;
    //最大重连次数
    private static final int MAX_RECONNECT = 10;

    //SocketClient初始化并连接
    private static final int MSG_INIT_AND_CONNECT = 100;
    //断线重连MSG
    private static final int MSG_CONNECT = 101;

    private OkHttpClient okHttpClient;
    /**
     * Assigned only in onOpen and nulled by onClosing, onClosed and disconnect; onFailure leaves
     * it set but clears connected, so isConnected checks both.
     */
    private WebSocket webSocket;
    private Request request;
    private Timer heartbeatTimer;
    /**
     * Counts attempts since the last successful open; onOpen and init reset it to 0.
     */
    private int reconnectCount = 0;
    /**
     * False after disconnect so the close and failure callbacks that disconnect causes do not
     * reconnect; init sets it back to true.
     */
    private boolean autoReconnect = true;
    /**
     * Written on OkHttp callback threads and read on the main thread and on the heartbeat Timer
     * thread.
     */
    private boolean connected = false;

    private final Object SEND_LOCK = new Object();
    private final Object TIMER_LOCK = new Object();

    /**
     * Bound to the main looper, so init and connect posted here run on the main thread even when
     * scheduleReconnect is called from OkHttp's threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT_AND_CONNECT:
                    init();
                    break;
                case MSG_CONNECT:
                    connect();
                    break;
            }
        }
    };

    private SocketClient() {
    }

    private static class SingletonHolder {
        private static final SocketClient INSTANCE = new SocketClient();
    }

    /**
     * The holder class is loaded on the first call, which makes the JVM create INSTANCE lazily and
     * only once.
     */
    public static SocketClient getInstance() {
        return SocketClient.SingletonHolder.INSTANCE;
    }

    private void init() {
        try {
            AppLogger.info("", "");
            // A live connection is torn down first. disconnect turns autoReconnect off and clears
            // Handler messages, which is why the next lines turn reconnecting back on and reset
            // the counter.
            if (isConnected()) {
                disconnect();
            }
            autoReconnect = true;
            reconnectCount = 0;
            // 初始化
            okHttpClient = new OkHttpClient.Builder()
              .writeTimeout(1 * 60, TimeUnit.SECONDS)
              .readTimeout(1 * 60, TimeUnit.SECONDS)
              .connectTimeout(1 * 60, TimeUnit.SECONDS)
              .build();
            // The URL is read on each init, so an environment change takes effect on the next
            // connectDelayed.
            request = new Request.Builder().url(AppEnvManager.getInstance().getWebSocketUrl()).build();
            //建立连接
            connect();
        } catch (Throwable e) {
            AppLogger.debug("", "", e);
        }

    }

    /**
     * Gives up when reconnecting is off, the device is offline or MAX_RECONNECT is reached;
     * otherwise posts one MSG_CONNECT after a fixed 2-second delay. The hasMessages check stops a
     * close followed by a failure from queuing two attempts. After ten failed attempts
     * reconnectCount is 10, and none are posted until onOpen or init resets it.
     */
    private void scheduleReconnect() {
        if (!autoReconnect) {
            return;
        }
        if (NetworkUtils2.isOffline()) {
            return;
        }
        if (reconnectCount >= MAX_RECONNECT) {
            AppLogger.debug("", "重连超过最大次数: {0}", MAX_RECONNECT);
            return;
        }
        if (!handler.hasMessages(MSG_CONNECT)) {
            reconnectCount++;
            AppLogger.debug("", "[{0}秒后]进行第{1}次重连", RECONNECT_DELAY_SECONDS, reconnectCount);
            handler.sendEmptyMessageDelayed(MSG_CONNECT, RECONNECT_DELAY_SECONDS * 1000);
        } else {
            AppLogger.info("", "操作过快，已存在进行中的重连任务");
        }
    }

    /**
     * newWebSocket returns at once and the outcome arrives through the listener, so isConnected
     * stays false until onOpen. Nothing happens before init has built the client and request.
     */
    private void connect() {

        if (isConnected())
            return;
        if (okHttpClient != null && request != null) {
            okHttpClient.newWebSocket(request, createListener());
        }
    }

    private WebSocketListener createListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                super.onOpen(webSocket, response);
                SocketClient.this.webSocket = webSocket;
                // Only a 101 Switching Protocols handshake counts as connected; any other code
                // goes to the reconnect path.
                connected = response.code() == 101;
                String responseDesc = JsonUtils.toJsonString(response);
                if (connected) {
                    AppLogger.debug("", "", responseDesc);
                    reconnectCount = 0;
                    sendClientInfo();
                    // The stop comes first because startHeartbeat does nothing while a timer
                    // exists, so this gives the new socket a fresh 30-second schedule.
                    stopHeartbeat();
                    startHeartbeat();
                } else {
                    AppLogger.debug("", "", responseDesc);
                    scheduleReconnect();
                }
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                super.onMessage(webSocket, text);
                AppLogger.debug("", "", text);

                // Messages that fail to parse or carry no data are dropped. dataType then picks
                // the route, and unknown types are ignored.
                SocketDataBean socketData = JsonUtils.parseObject(text, SocketDataBean.class);
                if (socketData == null) {
                    return;
                }
                if (socketData.getData() == null) {
                    return;
                }

                SocketPopBean popBean = socketData.getData();
                String dataType = socketData.getDataType();
                if (TextUtils.equals("2", socketData.getDataType()) &&
                        socketData.getData() != null) {
                    //处理WS弹框
                    SocketPopBean socketPopBean = socketData.getData();
                    // Type "2" without a live room id is a page popup: it is cached in
                    // SocketPopCache and an EventScoketPop with its popup path is posted so that
                    // page can take it. With a room id it becomes a live notice on the
                    // "live_explain_notice" channel.
                    if (TextUtils.isEmpty(socketPopBean.getLive_room_id())) {
                        //保存至缓存中
                        SocketPopCache.savePop(socketPopBean);
                        EventScoketPop eventScoketPop = new EventScoketPop();
                        eventScoketPop.setPageTag(socketPopBean.getPopupPath());
                        EventBusUtils.postSafely(eventScoketPop);
                    } else {
                        //为直播提醒弹框
                        EventSocketLiveNotice eventSocketLiveNotice = new EventSocketLiveNotice();
                        eventSocketLiveNotice.setLive_room_id(socketPopBean.getLive_room_id());
                        eventSocketLiveNotice.setPhoto_url(socketPopBean.getPhoto_url());
                        eventSocketLiveNotice.setProduct_name(socketPopBean.getProduct_name());
                        LiveDataBus.getInstance().with("live_explain_notice").postValue(eventSocketLiveNotice);
                    }
                } else if (TextUtils.equals("3", socketData.getDataType()) &&
                        socketData.getData() != null) {
                    //直播召回弹框
                    SocketPopBean popFromSoket = socketData.getData();
                    EventSocketLiveNotice ets = new EventSocketLiveNotice();
                    ets.setLive_room_id(popFromSoket.getLive_room_id());
                    ets.setPhoto_url(popFromSoket.getPhoto_url());
                    ets.setProductid(popFromSoket.getProduct_id());
                    ets.setProduct_name(popFromSoket.getProduct_name());

                    // Type "3" copies the room id, photo, product id and product name into a
                    // notice posted on "live_kubo_recall_dialog".
                    LiveDataBus.getInstance().with("live_kubo_recall_dialog").postValue(ets);

                } else if (TextUtils.equals(dataType, "5")) {
                    // Types "5" and "6" are both handed whole to LiveExplainPopupManager.
                    LiveExplainPopupManager.getInstance().handleSocketData(socketData);
                } else if (TextUtils.equals(dataType, "6")) {
                    LiveExplainPopupManager.getInstance().handleSocketData(socketData);
                } else if (TextUtils.equals(dataType, "7")) {
                    //日期变更通知
                    JSONObject bizData = JsonUtils.parseJSONObject(popBean.bizData);
                    AppLogger.updateDate(bizData.getString("date"), null);
                }
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
                // Binary frames are received but not handled.
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                super.onClosing(webSocket, code, reason);
                AppLogger.debug("", "", reason);
                // The reconnect is scheduled as soon as closing starts; onClosed below only clears
                // state, so one close does not schedule twice.
                SocketClient.this.webSocket = null;
                connected = false;
                scheduleReconnect();
            }

            @Override
            public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                super.onClosed(webSocket, code, reason);
                AppLogger.debug("", "", reason);
                SocketClient.this.webSocket = null;
                connected = false;
            }

            @Override
            public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                connected = false;
                AppLogger.debug("", "", String.valueOf(t), JsonUtils.toJsonString(response));
                // The heartbeat is stopped only here and in disconnect. After a close without
                // failure the timer keeps running, but its task returns early while isConnected is
                // false.
                stopHeartbeat();
                scheduleReconnect();
            }
        };
    }

    private boolean sendText(String text) {

        AppLogger.debug("", "", text);

        // The check and the send share SEND_LOCK with disconnect, so the socket cannot be nulled
        // between them. Returns false when not connected or when send throws.
        synchronized (SEND_LOCK) {
            if (!isConnected())
                return false;
            try {
                return webSocket.send(text);
            } catch (Throwable th) {
                AppLogger.logException("", "发送WS消息异常: {0}", th);
                return false;
            }
        }
    }

    /**
     * Runs on the Timer's own thread. While disconnected it only logs and returns; the timer
     * itself keeps running.
     */
    private final class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            if (!isConnected()) {
                AppLogger.info("", "取消心跳任务，当前未连接");
                return;
            }
            JSONObject json = new JSONObject();
            json.put("source", "Android");
            json.put("dataType", "1001");
            // Sends {"source":"Android","dataType":"1001"}; the send result is ignored.
            sendText(JsonUtils.toJson(json));
        }
    }

    private void startHeartbeat() {
        synchronized (TIMER_LOCK) {
            // Only one timer exists at a time; the first beat comes 30 seconds after start, then
            // one every 30 seconds.
            if (heartbeatTimer == null) {
                AppLogger.info("", "启动心跳任务");
                heartbeatTimer = new Timer();
                // 每30秒发送一次心跳
                heartbeatTimer.schedule(new HeartbeatTask(), 30000L, 30000L);
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void stopHeartbeat() {
        synchronized (TIMER_LOCK) {
            if (heartbeatTimer == null)
                return;
            try {
                AppLogger.info("", "取消心跳任务");
                heartbeatTimer.cancel();
                // A cancelled Timer cannot be scheduled again, so the field is nulled to let
                // startHeartbeat create a new one.
                heartbeatTimer = null;
            } catch (Throwable t) {
                AppLogger.error("", "取消心跳任务异常: {0}", t.getMessage());
            }
        }
    }

    /**
     * 发送客户端信息
     */
    public void sendClientInfo() {

        JSONObject json = new JSONObject();
        json.put("source", "Android");

        // Logged-in users are identified by user id with dataType "1", others by token with
        // dataType "2". It is sent on each successful open and sends nothing while disconnected.
        if (UserSession.isLoggedIn()) {
            json.put("dataType", "1");
            json.put("data", UserSession.getUserId());
        } else {
            json.put("dataType", "2");
            json.put("data", UserSession.getToken());
        }
        sendText(JsonUtils.toJson(json));
    }

    public void disconnect() {
        AppLogger.info("", "主动关闭连接");
        // Set before closing so the onClosing and onFailure callbacks that follow do not schedule
        // a reconnect.
        autoReconnect = false;
        stopHeartbeat();
        // Drops pending MSG_CONNECT and MSG_INIT_AND_CONNECT alike, so a waiting connectDelayed is
        // also cancelled.
        handler.removeCallbacksAndMessages(null);
        synchronized (SEND_LOCK) {
            if (isConnected()) {
                try {
                    webSocket.cancel();
                    webSocket.close(1001, "客户端主动关闭连接");
                } catch (Throwable e) {
                    AppLogger.logException("", "主动关闭连接异常: {0}", e);
                }
            } else {
                AppLogger.warn("", "主动关闭连接失败，当前未连接");
            }
            // Nulled whether or not the close attempt threw, so isConnected is false afterwards.
            webSocket = null;
        }
    }

    /**
     * 延迟初始化并连接
     *
     * @param mills 延迟毫秒数
     */
    public void connectDelayed(final long mills) {
        // A pending init wins: a second call while one is waiting is ignored and keeps the first
        // delay. Otherwise any queued reconnect is dropped and init is posted after mills
        // milliseconds. For example, connectDelayed(3000) followed at once by connectDelayed(0)
        // still connects after about 3 seconds.
        if (handler.hasMessages(MSG_INIT_AND_CONNECT)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_INIT_AND_CONNECT, mills);
    }

    public boolean isConnected() {
        // Both checks are needed: onFailure clears connected without nulling the socket, and
        // onOpen stores the socket before the response code is checked.
        return webSocket != null && connected;
    }

}
