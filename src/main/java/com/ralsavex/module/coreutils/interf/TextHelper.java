package com.ralsavex.module.coreutils.interf;

import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.SpanUtils.ClickSpan;

/**
 * 文本处理
 */
public interface TextHelper {

    /**
     * 简单的空判断
     *
     * @param s
     * @return 当前字符串是null或者长度为0
     */
    boolean isNullOrEmpty(@Nullable String s);

    /**
     * 简单的空判断
     *
     * @param cs
     * @return 当前字符串是null或者长度为0
     */
    boolean isBlankText(CharSequence cs);

    /**
     * 判断 CharSequence 是否是空的。 区别于 TextUtils, 这个支持 {@param trim} 分别判断两种空状态。
     *
     * @param cs       {@link CharSequence}
     * @param trimZero 判断空的时候是否调 .trim()
     * @return {@code true} 是空的，{@code false} 有内容
     */
    boolean isEmptyText(CharSequence cs, boolean trimZero);

    /**
     * 判断字符串是否以固定的字符串开头
     *
     * @param source
     * @param pattern
     * @return 如果传入的字符串为null，则返回false
     */
    boolean startsWithText(@Nullable String source, @Nullable String pattern);
    
    /**
     * html标签转为String
     *
     * @param html
     * @return
     */
    @Nullable
    Spanned fromHtml(@Nullable String html);

    /**
     * html标签转为String
     *
     * @param content         源文本
     * @param flag            Html.FROM_HTML_MODE_LEGACY，Html.FROM_HTML_MODE_COMPACT
     * @param imageGetter     图片加载处理
     * @param tagHandler      自定义标签处理
     * @return Spanned
     */
    @Nullable
    Spanned parseHtml(
            @Nullable String content,
            int flag,
            @Nullable final Html.ImageGetter imageGetter,
            @Nullable  final Html.TagHandler tagHandler
    );

    /**
     * 提取中间的字符串x；比如 提取x中的 'xaaax' 中的 "aaa"。目前只能截取中间部分的第一次匹配的部分
     */
    @Nullable
    String substringBetween(
            String str,
            String tag);

    /**
     * 判断字符串是否为null或空格,当前使用了trim
     */
    boolean isBlank(@Nullable String str);

    /**
     * null的String或null的String（z来自客户端）验空，这里的null，不是s == null，而是 s == "null"
     */
    @NonNull
    String nullToEmpty(@Nullable String s);

    /**
     * Declared non-null, so callers can use the result without a null check, even when the
     * argument is null.
     */
    @NonNull
    String trimOrEmpty(@Nullable String s);

    @NonNull
    String capitalize(@Nullable String s);

    /**
     * Declared non-null for a nullable argument, so a null input must still yield a usable string.
     */
    @NonNull
    String nonNullString(@Nullable String s);

    boolean hasChinese(String s);

    boolean isNumeric(@Nullable String s);

    /**
     * The parameter has no nullability annotation, unlike its neighbours, so callers should not
     * count on null being accepted.
     */
    int parseIntOrZero(String s);

    /**
     * Both the bytes and the charset name are nullable, so the method has to cover each being
     * missing.
     */
    String toStringWithCharset(@Nullable byte[] bytes, @Nullable String charset);

    /**
     * 给 span 的 [startIndex, endIndex) 范围设置样式
     */
    SpannableString applySpan(SpannableString span, int startIndex, int endIndex, CharacterStyle style);

    boolean isMobile(String value);

    SpannableString newSpannedString(String string, int start, int end, CharacterStyle style);

    /**
     * 转换颜色字符串（sColor格式如 "#FFffffff"或"#ffffff" 不区分大小写 ）为int色值
     *
     * @param sColor        要转换颜色的字符串，支持透明度，如 "#ffffffff"，不区分大小写
     * @param defaultColors 默认颜色
     * @return 转换后的颜色int值
     */
    @ColorInt
    int parseColor(String sColor, @ColorInt int defaultColors);

    /**
     * @param paramUrl 转码前
     * @return 转码后
     */
    String urlEncode(String paramUrl);

    /**
     * Every parameter is declared non-null, so pass an empty string rather than null for an unused
     * mask or replacement.
     */
    @NonNull
    String maskMiddle(@NonNull String str, @NonNull String maskChar, @NonNull String replacement, int keepLen);

    /**
     * The format string may be null but the varargs array may not, and the result is always
     * declared non-null.
     */
    @NonNull
    String format(@Nullable String format, @NonNull Object... args);

    boolean allEmpty(CharSequence... strings);

    String bytesToHex(byte[] arr);

    byte[] xorWithKey(byte[] data, String key);

    byte[] encryptBytes(String secret, String text);

    byte[] toBytesWithCharset(String str, @Nullable String charset);

    /**
     * May return null, unlike toBytesWithCharset, so callers must check before use.
     */
    @Nullable
    byte[] toBytes(String str);

    /**
     * The default is what the caller gets back when the string gives no usable boolean, including
     * null.
     */
    boolean getBooleanOr(@Nullable String str, boolean defaultValue);

    CharacterStyle foregroundColorSpan(@ColorInt int color);

    CharacterStyle absoluteSizeSpan(int size);

    /**
     * 忽略大小写比较是否为相同字符串
     * @param s1    字符串一
     * @param s2    字符串二
     * @return  是否相同
     */
    boolean isSameText(String s1, String s2);

    boolean isUrl(String str);

    /**
     * 字节转 String
     * @param bytes 字节
     */
    String bytesToString(byte[] bytes);

    /**
     * 设置点击事件
     *
     * @param text      文本
     * @param clickSpan 设置的span
     * @param color     颜色
     */
    SpannableStringBuilder buildSpan(String text, ClickSpan clickSpan, int color);
}
