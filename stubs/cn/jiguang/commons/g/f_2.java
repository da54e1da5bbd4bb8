// Stand-in for JCore's collection switch (obfuscated cn.jiguang.commons.g.f_2): an item may be
// collected only while JCollectionAuth allows collection.
package cn.jiguang.commons.g;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.commons.J.h;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    public boolean a(int item) {
        return JCollectionAuth.getAuth(h.a());
    }
}
