package app.device;

import com.ralsavex.module.coreutils.interf.Callback2;

class ThreadCallback implements Callback2 {
    final FutureRunner futureRunner;

    ThreadCallback(FutureRunner futureRunner2) {
        this.futureRunner = futureRunner2;
    }

    @Override
    public void onResult(Object obj) {
        FutureRunner futureRunner2 = this.futureRunner;
        if (futureRunner2.onMainThread) {
            MainThreadExecutor.mainHandler.post(new MainCallbackTask(this, obj));
            return;
        }
        Callback2 callback2 = futureRunner2.callback;
        if (callback2 != null) {
            callback2.onResult(obj);
        }
    }
}
