// Stand-in for JCore's collected-data reporter (obfuscated cn.jiguang.commons.d.c_2). There is no
// push service here: nothing is reported.
package cn.jiguang.commons.d;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(int item, Object value) {
    }
}
