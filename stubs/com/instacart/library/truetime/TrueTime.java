// Stand-in for TrueTime: asks an NTP server (SNTP over UDP port 123) for the time once, and then gives
// the device clock corrected by the offset it found. initialize throws when the server can't be
// reached; until one initialize succeeds, isInitialized is false.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Date;

public class TrueTime {
    private static final long NTP_EPOCH_OFFSET_MS = 2208988800000L;
    private static volatile Long offsetMs;
    private String ntpHost = "time.google.com";
    private int timeoutMs = 30_000;
    private boolean logging;

    public static TrueTime build() {
        return new TrueTime();
    }

    public TrueTime withNtpHost(String host) {
        ntpHost = host;
        return this;
    }

    public TrueTime withLoggingEnabled(boolean enabled) {
        logging = enabled;
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public void initialize() throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            byte[] buf = new byte[48];
            buf[0] = 0x1b; // version 3, client mode
            long t0 = System.currentTimeMillis();
            socket.send(new DatagramPacket(buf, buf.length, InetAddress.getByName(ntpHost), 123));
            DatagramPacket reply = new DatagramPacket(new byte[48], 48);
            socket.receive(reply);
            long t3 = System.currentTimeMillis();
            ByteBuffer r = ByteBuffer.wrap(reply.getData());
            long t1 = ntpMillis(r, 32), t2 = ntpMillis(r, 40);
            offsetMs = ((t1 - t0) + (t2 - t3)) / 2;
        }
    }

    private static long ntpMillis(ByteBuffer b, int at) {
        long seconds = b.getInt(at) & 0xffffffffL, fraction = b.getInt(at + 4) & 0xffffffffL;
        return seconds * 1000 + fraction * 1000 / 0x100000000L - NTP_EPOCH_OFFSET_MS;
    }

    public static boolean isInitialized() {
        return offsetMs != null;
    }

    public static Date now() {
        if (offsetMs == null) throw new IllegalStateException("TrueTime was not initialized successfully yet");
        return new Date(System.currentTimeMillis() + offsetMs);
    }
}
