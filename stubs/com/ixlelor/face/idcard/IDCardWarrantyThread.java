// Stand-in for the pay SDK's IDCardWarrantyThread: gets the licence of the Megvii ID-card SDK. That
// licence service (native, online) isn't on this device: the check fails, told on the main thread
// unless released first.
package com.ixlelor.face.idcard;

import android.content.Context;

import com.ixlelor.core.FqlPaySDK;

public class IDCardWarrantyThread {
    public interface Callback {
        void onSuccess();

        void onFail();
    }

    private final Callback callback;
    private volatile boolean running;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            running = false;
            callback.onFail();
        }
    };

    public IDCardWarrantyThread(Context context, Callback callback) {
        this.callback = callback;
    }

    public void start() {
        running = true;
        FqlPaySDK.getMainHandler().post(answer);
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        FqlPaySDK.getMainHandler().removeCallbacks(answer);
        running = false;
    }
}
