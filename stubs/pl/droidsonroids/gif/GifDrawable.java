// Stand-in for android-gif-drawable's GifDrawable. The library decodes GIFs natively; this one shows
// the GIF's first frame as a still bitmap (BitmapFactory) and "plays" that single frame: it reads
// the loop count from the GIF's NETSCAPE2.0 block (none = once; 0 = for ever), and after it starts,
// tells its listeners each loop has completed. F = setLoopCount, a = addAnimationListener (the
// obfuscated names callers use).
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private static final byte[] NETSCAPE = "NETSCAPE2.0".getBytes();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private int loopCount;
    private boolean running;

    public GifDrawable(@NonNull Resources res, @RawRes int id) throws IOException {
        this(res, read(res, id));
    }

    private GifDrawable(Resources res, byte[] data) throws IOException {
        super(res, decode(data));
        loopCount = loopCount(data);
        start();
    }

    private static byte[] read(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
    }

    private static Bitmap decode(byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) throw new IOException("not an image");
        return bitmap;
    }

    /** The NETSCAPE2.0 application block holds the loop count (0 = for ever); without it a GIF plays once. */
    static int loopCount(byte[] d) {
        outer:
        for (int i = 0; i + NETSCAPE.length + 4 < d.length; i++) {
            for (int k = 0; k < NETSCAPE.length; k++) if (d[i + k] != NETSCAPE[k]) continue outer;
            int p = i + NETSCAPE.length;
            if (d[p] == 3 && d[p + 1] == 1) return (d[p + 2] & 0xff) | (d[p + 3] & 0xff) << 8;
        }
        return 1;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void F(int loopCount) {
        setLoopCount(loopCount);
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void addAnimationListener(@NonNull AnimationListener listener) {
        listeners.add(listener);
    }

    public void a(@NonNull AnimationListener listener) {
        addAnimationListener(listener);
    }

    /** A single still frame: every loop ends at once, reported on the main thread. */
    @Override
    public void start() {
        if (running) return;
        running = true;
        main.post(() -> {
            if (!running || loopCount == 0) return;
            for (int loop = 0; loop < loopCount; loop++) for (AnimationListener l : listeners) l.onAnimationCompleted(loop);
            running = false;
        });
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
