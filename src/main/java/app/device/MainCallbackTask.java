package app.device;

import com.ralsavex.module.coreutils.interf.Callback2;

class MainCallbackTask implements Runnable {
    final Object result;
    final ThreadCallback threadCallback;

    MainCallbackTask(ThreadCallback threadCallback, Object result) {
        this.threadCallback = threadCallback;
        this.result = result;
    }

    @Override
    public void run() {
        Callback2 callback = this.threadCallback.futureRunner.callback;
        if (callback != null) {
            callback.onResult(this.result);
        }
    }
}
