// Stand-in for Taobao AppLink's base jump parameter (obfuscated name b): where the Taobao app would
// open (its taobao:// link) and the H5 page that shows the same thing. a = setBackUrl,
// b = setExtraParams.
package com.taobao.applink.param;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public abstract class b {
    String backUrl;
    final Map<String, String> extra = new HashMap<>();

    public String backUrl() {
        return backUrl;
    }

    public void a(String backUrl) {
        this.backUrl = backUrl;
    }

    public void b(HashMap<String, String> extraParams) {
        if (extraParams != null) extra.putAll(extraParams);
    }

    /** The page in the Taobao app. */
    public abstract String appUri();

    /** The same page on the web. */
    public abstract String h5Url();

    String withParams(String url) {
        Uri.Builder u = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : extra.entrySet()) u.appendQueryParameter(e.getKey(), e.getValue());
        if (backUrl != null) u.appendQueryParameter("backURL", backUrl);
        return u.build().toString();
    }
}
