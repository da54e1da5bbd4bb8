package com.ralsavex.module.coreutils.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 字符串处理
 */
public interface StringHelper {

    boolean isPhoneNumber(String s);

    boolean isValidEmail(String s);

    /**
     * 给 url 拼接参数
     */
    String appendParam(@NonNull String url, @Nullable String param);

    boolean containsKeyword(String content, String keyword);

    boolean isDigitsOnly(String s);

    /**
     * Returns null both for null input and when there is nothing to return, so callers must check.
     */
    @Nullable
    String firstGroup(@Nullable String str);

    boolean isHttpUrl(String url);

    /**
     * 将 params 作为 query 拼接到 baseUrl
     */
    String buildQueryString(@NonNull String baseUrl, @Nullable Map<String, String> params);

    /**
     * Accepts null, so callers need not pre-check before normalizing.
     */
    String normalizeUrl(@Nullable String url);

    String replaceTemplate(String template, String placeholder, String value);

    /**
     * URL 路径拼接
     *
     * @param baseUrl 基础 URL
     * @param path    要拼接的路径
     * @return 拼接后的完整 URL
     */
    @Deprecated
    String joinPath(String baseUrl, String path);

    /**
     * 拼接多个字符串
     */
    String joinWith(String separator, String... parts);
}
