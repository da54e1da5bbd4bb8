/*
 * Completes the fallback write started by RetryWriteCallback: the original callback receives the
 * fallback path on success, or null on failure after the partial file at that path is deleted.
 */
package app.device;

import java.io.File;

import com.ralsavex.module.coreutils.interf.Callback2;

class ResultCallback implements Callback2<Boolean> {

    final RetryWriteCallback retryCallback;
    final String path;

    ResultCallback(RetryWriteCallback retryCallback, String path) {
        this.retryCallback = retryCallback;
        this.path = path;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Boolean isOk) {
        if (isOk) {
            retryCallback.callback.onResult(path);
        } else {
            retryCallback.callback.onResult(null);
            //noinspection ResultOfMethodCallIgnored
            new File(path).delete();
        }
    }
}
