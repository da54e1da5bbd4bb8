// Stand-in for Fresco's DataSource: a result that comes later (or a failure), told to subscribers on
// the executor each gives. getResult hands out a new reference the caller closes.
package com.facebook.datasource;

import android.util.Pair;

import com.facebook.common.references.CloseableReference;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * finish keeps only its first result or failure; any later result passed to it is closed at once.
 * A subscriber added after finish is told straight away. Each notify checks again for close, so a
 * closed source tells no one. A null result with no failure counts as a failure.
 */
public class DataSource<T> {
    private final List<Pair<DataSubscriber<T>, Executor>> subscribers = new ArrayList<>();
    private T result;
    private Throwable failure;
    private boolean finished;
    private boolean closed;

    public synchronized boolean isFinished() {
        return finished;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized boolean hasFailed() {
        return failure != null;
    }

    public synchronized Throwable getFailureCause() {
        return failure;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized T getResult() {
        if (result instanceof CloseableReference) {
            CloseableReference ref = (CloseableReference) result;
            return ref.isValid() ? (T) ref.clone() : null;
        }
        return result;
    }

    public void subscribe(DataSubscriber<T> subscriber, Executor executor) {
        boolean done;
        synchronized (this) {
            if (closed) return;
            done = finished;
            if (!done) subscribers.add(Pair.create(subscriber, executor));
        }
        if (done) notify(subscriber, executor);
    }

    /** Sets the final result (or the failure, when result is null) and tells the subscribers. */
    public void finish(T result, Throwable failure) {
        List<Pair<DataSubscriber<T>, Executor>> toTell;
        synchronized (this) {
            if (closed || finished) {
                close(result);
                return;
            }
            this.result = result;
            this.failure = result == null && failure == null ? new IllegalStateException("no result") : failure;
            finished = true;
            toTell = new ArrayList<>(subscribers);
            subscribers.clear();
        }
        for (Pair<DataSubscriber<T>, Executor> p : toTell) notify(p.first, p.second);
    }

    private void notify(DataSubscriber<T> subscriber, Executor executor) {
        executor.execute(() -> {
            if (isClosed()) return;
            if (hasFailed()) subscriber.onFailure(this);
            else subscriber.onNewResult(this);
        });
    }

    public boolean close() {
        T r;
        synchronized (this) {
            if (closed) return false;
            closed = true;
            r = result;
            result = null;
            subscribers.clear();
        }
        close(r);
        return true;
    }

    private static void close(Object r) {
        if (r instanceof CloseableReference) ((CloseableReference<?>) r).close();
    }
}
