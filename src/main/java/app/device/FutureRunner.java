package app.device;

import com.ralsavex.module.coreutils.interf.Callback2;

import java.util.concurrent.FutureTask;

class FutureRunner implements Runnable {
    final Callback2 callback;
    final MainThreadExecutor mainThreadExecutor;
    final boolean onMainThread;
    final FutureTask task;

    FutureRunner(MainThreadExecutor mainThreadExecutor, FutureTask futureTask, boolean onMainThread, Callback2 callback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.task = futureTask;
        this.onMainThread = onMainThread;
        this.callback = callback;
    }

    @Override
    public void run() {
        TaskRunner.executeWithCallback(this.task, new ThreadCallback(this));
    }
}
