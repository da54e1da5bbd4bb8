// Stand-in for Fresco's ImagePipeline: fetches an image (http/https or a file) on a background thread,
// decodes it with BitmapFactory (scaled down towards the request's ResizeOptions) and finishes the
// returned DataSource with it, or with the failure.
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePipeline {
    private final ExecutorService io = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-pipeline");
        t.setDaemon(true);
        return t;
    });

    /**
     * Each call reads and decodes afresh on one of two daemon threads; unlike Fresco there is no
     * memory or disk cache, so a repeated request downloads again.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest request, Object callerContext) {
        DataSource<CloseableReference<CloseableImage>> source = new DataSource<>();
        io.execute(() -> {
            try {
                Bitmap bitmap = decode(read(request.getSourceUri()), request.getResizeOptions());
                if (bitmap == null) throw new IOException("cannot decode " + request.getSourceUri());
                source.finish(CloseableReference.of(new CloseableStaticBitmap(bitmap)), null);
            } catch (Throwable e) {
                source.finish(null, e);
            }
        });
        return source;
    }

    private static byte[] read(Uri uri) throws IOException {
        String scheme = uri == null ? null : uri.getScheme();
        InputStream in;
        // Only http, https and file URIs load here; content, asset and res URIs, which Fresco
        // supports, fail the data source.
        if ("http".equals(scheme) || "https".equals(scheme)) in = new URL(uri.toString()).openStream();
        else if ("file".equals(scheme)) in = new FileInputStream(uri.getPath());
        else throw new IOException("unsupported uri " + uri);
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static Bitmap decode(byte[] data, ResizeOptions resize) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (resize != null && resize.width > 0 && resize.height > 0) {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= resize.width && o.outHeight / (sample * 2) >= resize.height) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, o);
    }
}
