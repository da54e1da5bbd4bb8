package app.device;

import com.ralsavex.module.coreutils.interf.Callback2;

class MainCallbackTask implements Runnable {
    final Object result;
    final ThreadCallback threadCallback;

    MainCallbackTask(ThreadCallback threadCallback2, Object obj) {
        this.threadCallback = threadCallback2;
        this.result = obj;
    }

    @Override
    public void run() {
        Callback2 callback2 = this.threadCallback.futureRunner.callback;
        if (callback2 != null) {
            callback2.onResult(this.result);
        }
    }
}
