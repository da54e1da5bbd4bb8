package app.device;

import com.ralsavex.module.coreutils.interf.Callback2;

import java.util.concurrent.FutureTask;

class FutureRunner implements Runnable {
    final Callback2 callback;
    final MainThreadExecutor mainThreadExecutor;
    final boolean onMainThread;
    final FutureTask task;

    FutureRunner(MainThreadExecutor mainThreadExecutor2, FutureTask futureTask, boolean z, Callback2 callback2) {
        this.mainThreadExecutor = mainThreadExecutor2;
        this.task = futureTask;
        this.onMainThread = z;
        this.callback = callback2;
    }

    @Override
    public void run() {
        TaskRunner.executeWithCallback(this.task, new ThreadCallback(this));
    }
}
