package app.device;

import android.os.Handler;
import android.os.Looper;

import com.ralsavex.module.coreutils.interf.Callback2;
import com.ralsavex.module.coreutils.interf.ConcurrentHelper;
import com.ralsavex.module.coreutils.interf.RunOnThread;

import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
final class MainThreadExecutor implements ConcurrentHelper {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 128, 30, TimeUnit.SECONDS, new ArrayBlockingQueue(256));

    @Override
    public <T> void executeTask(FutureTask<T> futureTask, Callback2<T> callback) {
        executor.execute(new FutureRunner(this, futureTask, Thread.currentThread() == Looper.getMainLooper().getThread(), callback));
    }

    @Override
    public boolean isCallableMethod(Method method) {
        if (method == null) {
            return true;
        }
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        RunOnThread annotation = method.getAnnotation(RunOnThread.class);
        if (annotation != null) {
            if (annotation.isMainThread()) {
                return true;
            }
            return false;
        }
        return true;
    }

    static {
        new Thread(new RepeatRunnable(new EmptyTask())).start();
    }
}
