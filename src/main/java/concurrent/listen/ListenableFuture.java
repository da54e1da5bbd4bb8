/*
 * Extends Future with callbacks that run after completion; implementations choose dispatch
 * details.
 */
package concurrent.listen;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

    /**
     * 为结果添加监听器，当他完成后会执行给定的Runnable对象，执行者使用给定的Executor对象。
     */
    void addListener(Runnable runnable, Executor executor);
}
