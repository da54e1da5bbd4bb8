// Stand-in for Taobao AppLink's init parameters (obfuscated name e.e.a.a): app key and secret, back
// URL and pid.
package e.e.a;

public class a {
    final String appKey, appSecret, backUrl, pid;

    public a(String appKey, String appSecret, String backUrl, String pid) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.backUrl = backUrl;
        this.pid = pid;
    }
}
