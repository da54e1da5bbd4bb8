// Stand-in for Fresco's DeferredReleaser: releases a Releasable on the main thread after the current
// frame, unless the release is cancelled before then (a detach followed at once by an attach).
package com.facebook.drawee.components;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class DeferredReleaser {
    public interface Releasable {
        void release();
    }

    private static DeferredReleaser instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Releasable> pending = new LinkedHashSet<>();
    private final Runnable releaseAll = () -> {
        Releasable[] all = pending.toArray(new Releasable[0]);
        pending.clear();
        for (Releasable r : all) r.release();
    };

    public static synchronized DeferredReleaser getInstance() {
        if (instance == null) instance = new DeferredReleaser();
        return instance;
    }

    public void scheduleDeferredRelease(Releasable releasable) {
        if (pending.add(releasable) && pending.size() == 1) main.post(releaseAll);
    }

    public void cancelDeferredRelease(Releasable releasable) {
        pending.remove(releasable);
    }
}
