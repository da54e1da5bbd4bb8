// Stand-in for Walle's WalleChannelReader (obfuscated name h): reads the channel JSON that Walle
// writes into the APK Signing Block (id 0x71777777) of the installed APK. a = get(context, key),
// d = getChannel(context, default). Without an APK or without that block: null / the default.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class h {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String a(Context context, String key) {
        JSONObject info = read(context);
        return info == null ? null : info.optString(key, null);
    }

    public static String d(Context context, String defaultChannel) {
        String channel = a(context, "channel");
        return channel == null || channel.isEmpty() ? defaultChannel : channel;
    }

    private static JSONObject read(Context context) {
        try (RandomAccessFile f = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long len = f.length();
            // End of central directory: the last record with signature 0x06054b50 (no comment assumed first).
            for (long eocd = len - 22; eocd >= Math.max(0, len - 22 - 0xffff); eocd--) {
                f.seek(eocd);
                if (Integer.reverseBytes(f.readInt()) != 0x06054b50) continue;
                f.seek(eocd + 16);
                long cdOffset = Integer.toUnsignedLong(Integer.reverseBytes(f.readInt()));
                // The signing block ends right before the central directory with its size and magic.
                byte[] footer = new byte[24];
                f.seek(cdOffset - 24);
                f.readFully(footer);
                ByteBuffer fb = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
                long size = fb.getLong();
                if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) return null;
                byte[] block = new byte[(int) (size - 24)];
                f.seek(cdOffset - size);
                f.readFully(block);
                ByteBuffer b = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
                while (b.remaining() >= 12) {
                    long pairLen = b.getLong();
                    int id = b.getInt();
                    byte[] value = new byte[(int) pairLen - 4];
                    b.get(value);
                    if (id == CHANNEL_BLOCK_ID) return new JSONObject(new String(value, StandardCharsets.UTF_8));
                }
                return null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
