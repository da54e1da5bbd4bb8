// Stand-in backend (see StandInServer): one request as the handlers read it — path, query, form or
// JSON body, and the session cookie.
package com.welmenex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    final String method;
    final String host;
    final String path;
    final HttpUrl url;
    final String body;
    final byte[] raw;
    final String type;
    private final Map<String, String> form = new LinkedHashMap<>();
    private JSONObject json;
    private final String cookie;

    Req(RecordedRequest r) {
        method = r.getMethod();
        url = r.getRequestUrl();
        String h = r.getHeader("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        path = url.encodedPath().replaceAll("/+", "/");
        raw = r.getBody().readByteArray();
        body = new String(raw, StandardCharsets.UTF_8);
        cookie = r.getHeader("Cookie");
        type = r.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) form.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        } else if (body.startsWith("{")) {
            json = JSON.parseObject(body);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A query, form or JSON body value; null when absent. */
    String p(String name) {
        String v = url.queryParameter(name);
        if (v == null) v = form.get(name);
        if (v == null && json != null) {
            v = json.getString(name);
            // a bean's getter may be serialised under another case (getQAQuestionId -> qAQuestionId)
            for (String k : json.keySet()) if (v == null && k.equalsIgnoreCase(name)) v = json.getString(k);
        }
        return v;
    }

    /** A value that must be present and not blank, else null (the handler answers a bad request). */
    String need(String name) {
        String v = p(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    int i(String name, int def) {
        try {
            String v = p(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Map<String, String> form() {
        return form;
    }

    JSONObject json() {
        return json;
    }

    String cookie(String name) {
        if (cookie == null) return null;
        for (String c : cookie.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }
}
