// Stand-in for Fresco's CloseableReference: a handle on a shared value (a decoded image) that its
// holders close; the value is closed when the last handle is.
package com.facebook.common.references;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A clone shares its counter with the original. Closing a handle lowers the counter once, and a
 * second close of the same handle does nothing. The value is closed when the counter reaches zero.
 */
public final class CloseableReference<T extends Closeable> implements Cloneable, Closeable {
    private final T value;
    private final AtomicInteger refs;
    private boolean closed;

    private CloseableReference(T value, AtomicInteger refs) {
        this.value = value;
        this.refs = refs;
    }

    public static <T extends Closeable> CloseableReference<T> of(T value) {
        return value == null ? null : new CloseableReference<>(value, new AtomicInteger(1));
    }

    public synchronized T get() {
        if (closed) throw new IllegalStateException("closed");
        return value;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public synchronized CloseableReference<T> clone() {
        if (closed) throw new IllegalStateException("closed");
        refs.incrementAndGet();
        return new CloseableReference<>(value, refs);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
        }
        if (refs.decrementAndGet() == 0) {
            try {
                value.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeSafely(CloseableReference<?> ref) {
        if (ref != null) ref.close();
    }
}
