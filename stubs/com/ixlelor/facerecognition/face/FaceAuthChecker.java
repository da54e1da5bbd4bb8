// Stand-in for the pay SDK's FaceAuthChecker: gets the licence of the Megvii ID-card SDK. That
// licence service (native, online) isn't on this device: the check fails, told on the main thread
// unless released first.
package com.ixlelor.facerecognition.face;

import com.ixlelor.core.FqlPaySDK;

public class FaceAuthChecker {
    public interface AuthCheckCallback {
        void onAuthSuccess();

        void onAuthFail();
    }

    private final AuthCheckCallback callback;
    private volatile boolean running;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            running = false;
            callback.onAuthFail();
        }
    };

    public FaceAuthChecker(AuthCheckCallback callback) {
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
