package com.ralsavex.module.coreutils.interf;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

/**
 * 异步与并发相关工具方法
 */
@Deprecated
public interface ConcurrentHelper {

    /**
     * 执行任务并通过回调处理结果
     *
     * @param task     执行的任务
     * @param callback 任务完成后的回调接口
     * @param <T>      任务执行结果的泛型类型
     */
    <T> void executeTask(FutureTask<T> task, Callback2<T> callback);

    /**
     * Belongs to a deprecated interface, so new code should not take a dependency on it.
     */
    boolean isCallableMethod(Method method);
}
