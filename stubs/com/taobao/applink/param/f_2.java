// Stand-in for Taobao AppLink's URI parameter (obfuscated name f_2): a Taobao link given as is.
package com.taobao.applink.param;

public class f_2 extends b {
    private final String uri;

    public f_2(String uri) {
        this.uri = uri;
    }

    @Override
    public String appUri() {
        return withParams(uri.replaceFirst("^https?://", "taobao://"));
    }

    @Override
    public String h5Url() {
        return withParams(uri.replaceFirst("^taobao://", "https://"));
    }
}
