package app.device;

import com.ralsavex.module.coreutils.interf.Callback2;

class ThreadCallback implements Callback2 {
    final FutureRunner futureRunner;

    ThreadCallback(FutureRunner futureRunner) {
        this.futureRunner = futureRunner;
    }

    @Override
    public void onResult(Object result) {
        FutureRunner futureRunner = this.futureRunner;
        if (futureRunner.onMainThread) {
            MainThreadExecutor.mainHandler.post(new MainCallbackTask(this, result));
            return;
        }
        Callback2 callback = futureRunner.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
