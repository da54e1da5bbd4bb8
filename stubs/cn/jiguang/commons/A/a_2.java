// Stand-in for JCore's status-code statistics (obfuscated cn.jiguang.commons.A.a_2). There is no
// push service here: no code is reported.
package cn.jiguang.commons.A;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 e() {
        return INSTANCE;
    }

    public void g(int code) {
    }
}
