/*
 * Runs a FutureTask and delivers its result to a Callback2, choosing threads based on which thread
 * the call comes from.
 */
package app.device;

import android.os.Looper;

import com.ralsavex.module.coreutils.interf.Callback2;

import java.util.concurrent.FutureTask;

/**
 * 任务执行帮助类
 */
public class TaskRunner {

    /**
     * 执行任务并回调结果：在主线程调用时切换到子线程执行并在主线程回调，否则在当前线程直接执行并回调
     *
     * @param task     要执行的任务
     * @param callback 结果返回封装
     * @param <T>      结果类型
     */
    public static <T> void executeWithCallback(FutureTask<T> task, Callback2<T> callback) {
        // A null task returns at once without invoking the callback.
        if (task == null) {
            return;
        }
        // On the main looper's thread, the task runs on the RxJava io scheduler and the callback
        // fires back on the Android main thread; on any other thread, everything runs
        // synchronously on the caller's thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            rx.Observable.just(task).observeOn(rx.schedulers.Schedulers.io()).map(new rx.functions.Func1<Runnable, T>() {
                @Override
                public T call(Runnable runnable) {
                    try {
                        task.run();
                        // run() executes the task on this thread, so get() returns immediately; an
                        // exception from the task lands in the catch and the result becomes null.
                        return task.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<T>() {
                @Override
                public void call(T t) {
                    if (callback != null) {
                        callback.onResult(t);
                    }
                }
            });
        } else {
            // Blocks the calling thread until the task finishes; if get() throws, the callback
            // receives null instead.
            task.run();
            if (callback != null) {
                try {
                    callback.onResult(task.get());
                } catch (Exception e) {
                    callback.onResult(null);
                }
            }
        }
    }
}
