// Stand-in for JCore's thread pools (obfuscated cn.jiguang.commons.C.a_2): runs a task on a
// background thread.
package cn.jiguang.commons.C;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final ExecutorService light = Executors.newCachedThreadPool();

    public enum g_2 { LIGHT_TASK }

    public static a_2 c() {
        return INSTANCE;
    }

    public void a(Runnable task, g_2 kind) {
        light.execute(task);
    }
}
