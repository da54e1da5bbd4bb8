/*
 * Handles the first write of saveSerializable: on success the original callback receives the cache
 * path; on failure the partial file is deleted and the same object is written once more under the
 * files path, with ResultCallback reporting that attempt. A null callback skips both, so no retry
 * happens.
 */
package app.device;

import java.io.File;
import java.io.Serializable;

import com.ralsavex.module.coreutils.interf.Callback2;

class RetryWriteCallback implements Callback2<Boolean> {

    final Callback2 callback;
    final FileUtil fileUtil;
    final String path;
    final Serializable data;

    RetryWriteCallback(FileUtil fileUtil, Callback2 callback, String path, Serializable data) {
        this.fileUtil = fileUtil;
        this.callback = callback;
        this.path = path;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Boolean isOk) {
        if (callback == null) {
            return;
        }
        if (isOk) {
            callback.onResult(path);
        } else {
            File file = new File(path);
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            String backPath = CoreUtils.APP.getFilesPath() + File.separator + "default" + File.separator + System.nanoTime() + data.hashCode();
            ResultCallback resultCallback = new ResultCallback(this, backPath);
            fileUtil.writeSerializableAsync(data, backPath, resultCallback);
        }
    }
}
