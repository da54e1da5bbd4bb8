// Stand-in for the app's backend (none can be had here): the API and web host https://app.shop.example,
// the report host https://rp.shop.example, the websocket wss://odyssey.shop.example/ws, the upload
// host http://upload.example, Logan's log upload host http://logan.example and the picture hosts
// (imgcdn.example and the like: placeholder images).
// It answers on 127.0.0.1 (ports 443 and 80) with its own certificate for those names, from its data
// file data.json and a per-run state (see Backend). Tests and the start command map the names to
// 127.0.0.1 with -Djdk.net.hosts.file.
package com.welmenex.standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandInServer implements Closeable {
    /** The names the certificate is issued for (the app's hosts). */
    public static final List<String> HOSTS = Arrays.asList("app.shop.example", "rp.shop.example",
            "odyssey.shop.example", "upload.example", "imgcdn.example", "img.cdn.example", "imgcdn.store.example",
            "logan.example", "localhost");
    public static final int HTTPS_PORT = Integer.getInteger("standin.httpsPort", 443);
    public static final int HTTP_PORT = Integer.getInteger("standin.httpPort", 80);

    private static HandshakeCertificates serverCerts;

    public final Backend backend;
    /** Logs uploaded to Logan's host, by "appId/fileDate". */
    public final java.util.Map<String, byte[]> logs = new java.util.concurrent.ConcurrentHashMap<>();
    /** Paths whose requests fail as on a broken network: the connection is dropped unanswered (tests add and remove them). */
    public final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    private StandInServer(Backend backend) {
        this.backend = backend;
    }

    /** Starts the stand-in with a fresh state and makes this JVM trust its certificate. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(new Backend(Backend.loadData()));
        trustStandIn();
        Dispatcher d = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        };
        InetAddress local = InetAddress.getByName("127.0.0.1");
        s.https.useHttps(serverCerts.sslSocketFactory(), false);
        s.https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1)); // Host header kept, websocket upgrades
        s.https.setDispatcher(d);
        s.https.start(local, HTTPS_PORT);
        s.http.setDispatcher(d);
        try {
            s.http.start(local, HTTP_PORT);
        } catch (IOException e) {
            // only the upload token host is plain http; the rest works without it
            System.err.println("stand-in: http port " + HTTP_PORT + " not bound: " + e);
        }
        return s;
    }

    /**
     * Issues the CA and the server certificate once per JVM, writes the CA into a trust store named by
     * javax.net.ssl.trustStore (read by the platform trust manager OkHttp builds for each client), sets
     * the default SSLContext likewise, and sets the default hostname verifier to a certificate check
     * (the JDK's default refuses every name; Android's checks the certificate's names).
     */
    private static synchronized void trustStandIn() throws IOException {
        if (serverCerts != null) return;
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                .commonName("Stand-in CA").build();
        HeldCertificate.Builder b = new HeldCertificate.Builder().signedBy(ca).commonName(HOSTS.get(0))
                .addSubjectAlternativeName("127.0.0.1");
        for (String h : HOSTS) b.addSubjectAlternativeName(h);
        HeldCertificate server = b.build();
        serverCerts = new HandshakeCertificates.Builder().heldCertificate(server, ca.certificate()).build();
        HandshakeCertificates client = new HandshakeCertificates.Builder().addTrustedCertificate(ca.certificate())
                .build();
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("standin-ca", ca.certificate());
            Path file = Files.createTempFile("standin-trust", ".p12");
            file.toFile().deleteOnExit();
            try (OutputStream out = new FileOutputStream(file.toFile())) {
                ks.store(out, "standin".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new javax.net.ssl.TrustManager[]{client.trustManager()}, null);
            SSLContext.setDefault(ctx);
        } catch (Exception e) {
            throw new IOException("stand-in trust store", e);
        }
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    MockResponse dispatch(RecordedRequest r) {
        try {
            String path = r.getRequestUrl().encodedPath();
            String host = r.getHeader("Host");
            if (failing.contains(path)) return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST);
            if (host != null && host.startsWith("odyssey.") && path.equals("/ws")) {
                return new MockResponse().withWebSocketUpgrade(new SocketSide(backend));
            }
            byte[] uploaded = backend.uploads.get(path.substring(1));
            if (uploaded != null && r.getMethod().equals("GET") && host != null && (host.startsWith("upload.") || host.startsWith("img"))) {
                return new MockResponse().setBody(new okio.Buffer().write(uploaded)); // an uploaded file, under its key
            }
            if (host != null && host.startsWith("logan.")) return logan(r, path);
            if (path.startsWith("/img/") || host != null && host.startsWith("img")) return image(path);
            return backend.handle(new Req(r));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody("{\"ret_code\":\"500\",\"ret_msg\":\"server error\"}");
        }
    }

    /** Logan's upload: one day's log as the POST body, the day and app in its headers. */
    private MockResponse logan(RecordedRequest r, String path) {
        if (!path.equals("/logan/upload.json") || !r.getMethod().equals("POST")) return new MockResponse().setResponseCode(404);
        String day = r.getHeader("fileDate"), app = r.getHeader("appId");
        if (day == null || app == null || r.getBodySize() == 0) {
            return new MockResponse().setResponseCode(400).setBody("{\"code\":400,\"msg\":\"fileDate, appId and a log expected\"}");
        }
        logs.put(app + "/" + day, r.getBody().readByteArray());
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"success\"}");
    }

    /** A solid 8x8 placeholder PNG, its grey tint taken from the path. */
    private static MockResponse image(String path) {
        if (!path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".gif")) {
            return new MockResponse().setResponseCode(404);
        }
        int rgb = 0xB0B0B0 ^ (path.hashCode() & 0x3F3F3F);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(out.toByteArray()));
    }

    /**
     * The websocket side: the client registers with {"dataType":"1"(user id) or "2"(device token)}
     * and then gets the data file's pending pop-ups (dataType "2") once; heartbeats ("1001") need no answer.
     */
    static final class SocketSide extends WebSocketListener {
        private final Backend backend;

        SocketSide(Backend backend) {
            this.backend = backend;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            backend.sockets.add(ws);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            com.alibaba.fastjson.JSONObject m;
            try {
                m = com.alibaba.fastjson.JSON.parseObject(text);
            } catch (RuntimeException e) {
                ws.close(1003, "bad message");
                return;
            }
            String type = m == null ? null : m.getString("dataType");
            if (("1".equals(type) || "2".equals(type)) && m.getString("data") != null) {
                // each pop-up goes once to each user (or device)
                if (!backend.popsSent.add(type + ":" + m.getString("data"))) return;
                for (Object pop : backend.data.getJSONArray("socketPops")) {
                    com.alibaba.fastjson.JSONObject msg = new com.alibaba.fastjson.JSONObject(true);
                    msg.put("dataType", "2");
                    com.alibaba.fastjson.JSONObject d = (com.alibaba.fastjson.JSONObject) ((com.alibaba.fastjson.JSONObject) pop).clone();
                    d.put("timestamp", System.currentTimeMillis());
                    // SocketPopBean.expires is the expiry in epoch seconds: the data gives how long each pop-up lasts
                    d.put("expires", System.currentTimeMillis() / 1000 + d.getLongValue("expiresIn"));
                    d.remove("expiresIn");
                    msg.put("data", d);
                    ws.send(msg.toJSONString());
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            backend.sockets.remove(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            backend.sockets.remove(ws);
        }
    }

    /** Runs the stand-in on its own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("stand-in backend on 127.0.0.1:" + HTTPS_PORT + " (https) and :" + HTTP_PORT + " for " + HOSTS);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }));
        Thread.currentThread().join();
    }

    /** Sends a message to every connected websocket client (a server pop-up). */
    public void push(String json) {
        for (WebSocket ws : backend.sockets) ws.send(json);
    }

    @Override
    public void close() throws IOException {
        for (WebSocket ws : backend.sockets) ws.close(1001, "server stopping");
        https.shutdown();
        try {
            http.shutdown();
        } catch (IOException ignored) {
        }
    }
}
