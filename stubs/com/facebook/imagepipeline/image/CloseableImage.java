// Stand-in for Fresco's CloseableImage: a decoded image that is freed when closed.
package com.facebook.imagepipeline.image;

import java.io.Closeable;

public abstract class CloseableImage implements Closeable, ImageInfo {
    public abstract boolean isClosed();

    @Override
    public abstract void close();
}
