// Stand-in for JCore's preferences (obfuscated cn.jiguang.commons.J.y): string values kept in the
// app's SharedPreferences; without a context nothing is kept.
package cn.jiguang.commons.J;

import android.content.Context;
import android.content.SharedPreferences;

public class y {
    private static final y INSTANCE = new y();

    public static y a() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = h.a();
        return context == null ? null : context.getSharedPreferences("jg_commons", Context.MODE_PRIVATE);
    }

    public String a(String key, String defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public void c(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
