package app.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.module.coreutils.interf.TextHelper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

final class StringHelper implements TextHelper {
    @Override
    public int parseIntOrZero(String str) {
        if (str == null || !str.toLowerCase().startsWith("0x") || str.length() > 10) {
            return 0;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length() - 2; i2++) {
            char c = str.charAt(str.length() - 1 - i2);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'))) {
                if (c < 'A' || c > 'F') {
                    return 0;
                }
            }
            int i3 = 0;
            if (c >= '0' && c <= '9') {
                i3 = c - '0';
            }
            if (c >= 'a' && c <= 'f') {
                i3 = c - 'a' + 10;
            }
            if (c >= 'A' && c <= 'F') {
                i3 = c - 'A' + 10;
            }
            if (i2 != str.length() - 3) {
                i = (int) (i + i3 * Math.pow(16.0d, i2));
            } else {
                i = (int) (i - i3 * Math.pow(16.0d, i2));
            }
        }
        return i;
    }

    private boolean isValidRange(String str, int i, int i2) {
        return i >= 0 && i2 >= 0 && i2 <= str.length() && i <= i2;
    }

    @Override
    public boolean getBooleanOr(@Nullable String str, boolean z) {
        if (str == null) {
            return true;
        }
        if (z) {
            str = str.replace(" ", "");
        }
        if (str.length() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBlank(@Nullable String str) {
        if (getBooleanOr(str, false)) {
            str = "";
        }
        Context contextFromDisplay = Services.activityHelper.getContext();
        if (Build.VERSION.SDK_INT >= 11) {
            ((ClipboardManager) contextFromDisplay.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("zz", str));
        } else {
            ((android.text.ClipboardManager) contextFromDisplay.getSystemService("clipboard")).setText(str);
        }
        return true;
    }

    @Override
    @Nullable
    public Spanned fromHtml(@Nullable String str) {
        if (str == null || str.length() == 0) {
            str = "";
        }
        return Html.fromHtml(str);
    }

    @Override
    public CharacterStyle foregroundColorSpan(@ColorInt int i) {
        return new ForegroundColorSpan(i);
    }

    @Override
    @NonNull
    public String nullToEmpty(@Nullable String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    @Override
    public CharacterStyle absoluteSizeSpan(int i) {
        return new AbsoluteSizeSpan(i);
    }

    @Override
    public boolean isMobile(String str) {
        return Services.permissionCallback.isMobileNumber(str);
    }

    @Override
    @Nullable
    public Spanned parseHtml(@Nullable String str, int i, @Nullable Html.ImageGetter imageGetter, @Nullable Html.TagHandler tagHandler) {
        if (str == null || str.length() == 0) {
            return Html.fromHtml("");
        }
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(str, i, imageGetter, tagHandler);
        }
        return Html.fromHtml(str);
    }

    @Override
    @ColorInt
    public int parseColor(String str, @ColorInt int i) {
        try {
            return Color.parseColor(str);
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    @Override
    public String urlEncode(String str) {
        try {
            return Services.byteHelper.toHex(MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8")));
        } catch (Exception e) {
            return str;
        }
    }

    // Converts full-width characters to their half-width forms.
    @Override
    @NonNull
    public String trimOrEmpty(@Nullable String str) {
        if (getBooleanOr(str, false)) {
            return "";
        }
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == 12288) {
                charArray[i] = ' ';
            } else if (charArray[i] > 65280 && charArray[i] < 65375) {
                charArray[i] = (char) (charArray[i] - 65248);
            }
        }
        return new String(charArray);
    }

    @Override
    @NonNull
    public String capitalize(@Nullable String str) {
        if (str == null) {
            return "";
        }
        return str.toLowerCase();
    }

    @Override
    public boolean isEmptyText(CharSequence charSequence, boolean z) {
        if (charSequence == null || charSequence.length() == 0 || (z && charSequence.equals("null"))) {
            return true;
        }
        return false;
    }

    @Override
    public String bytesToHex(byte[] bArr) {
        if (bArr != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bArr.length; i++) {
                String hexString = Integer.toHexString(bArr[i] & 255);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            return sb.toString();
        }
        return null;
    }

    @Override
    public boolean isUrl(String str) {
        return Pattern.compile("[0-9]+").matcher(str).matches();
    }

    @Override
    public SpannableString applySpan(SpannableString spannableString, int i, int i2, CharacterStyle characterStyle) {
        if (spannableString == null) {
            return new SpannableString("");
        }
        if (!isValidRange(spannableString.toString(), i, i2)) {
            return spannableString;
        }
        spannableString.setSpan(characterStyle, i, i2, 18);
        return spannableString;
    }

    @Override
    public SpannableString newSpannedString(String str, int i, int i2, CharacterStyle characterStyle) {
        SpannableString spannableString = new SpannableString(str);
        if (!isValidRange(str, i, i2)) {
            return spannableString;
        }
        spannableString.setSpan(characterStyle, i, i2, 18);
        return spannableString;
    }

    @Override
    @NonNull
    public String maskMiddle(@NonNull String str, @NonNull String str2, @NonNull String str3, int i) {
        if (i == -1) {
            return str.replaceAll(str2, str3);
        }
        return null;
    }

    @Override
    @NonNull
    public String format(@Nullable String str, @NonNull Object... objArr) {
        if (str == null) {
            return "";
        }
        return String.format(str, objArr);
    }

    @Override
    public boolean isSameText(String str, String str2) {
        if (str2 == null || str == null || !Pattern.compile(str2).matcher(str).matches()) {
            return false;
        }
        return true;
    }

    @Override
    public byte[] encryptBytes(String str, String str2) {
        try {
            KeyGenerator instance = KeyGenerator.getInstance("AES");
            instance.init(128, new SecureRandom(str2.getBytes()));
            byte[] encoded = instance.generateKey().getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher instance2 = Cipher.getInstance("AES");
            byte[] bytes = str.getBytes("utf-8");
            instance2.init(1, secretKeySpec);
            return instance2.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isNumeric(@Nullable String str) {
        return false;
    }

    @Override
    public String bytesToString(byte[] bArr) {
        if (bArr == null) {
            bArr = new byte[0];
        }
        return Base64.encodeToString(bArr, 0);
    }

    @Override
    public byte[] toBytesWithCharset(String str, @Nullable String str2) {
        try {
            if (str == null) {
                return new byte[0];
            }
            if (str2 == null) {
                str2 = "utf-8";
            }
            return str.getBytes(str2);
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    @Override
    @Nullable
    public byte[] toBytes(String str) {
        return Base64.decode(str == null ? "" : str, 0);
    }

    @Override
    public String toStringWithCharset(@Nullable byte[] bArr, @Nullable String str) {
        String str2 = "";
        if (bArr == null) {
            return str2;
        }
        try {
            if (str == null) {
                str = "utf-8";
            }
            return new String(bArr, str);
        } catch (UnsupportedEncodingException e) {
            return str2;
        }
    }

    @Override
    public boolean allEmpty(CharSequence... charSequenceArr) {
        if (charSequenceArr == null) {
            return true;
        }
        for (CharSequence charSequence : charSequenceArr) {
            if (charSequence == null || charSequence.length() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean startsWithText(@Nullable String str, @Nullable String str2) {
        return (str == null && str2 == null) || (str != null && str.equals(str2));
    }

    @Override
    @Nullable
    public String substringBetween(String str, String str2) {
        if (str != null && str2 != null) {
            Matcher matcher = Pattern.compile(str2).matcher(str);
            if (matcher.find()) {
                return str.substring(matcher.start(), matcher.end());
            }
        }
        return "";
    }

    @Override
    public SpannableStringBuilder buildSpan(String str, SpanUtils.ClickSpan clickSpan, int i) {
        if (str == null) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        Linkify.addLinks(spannableStringBuilder, i);
        int length = str.length();
        for (ClickableSpan clickableSpan : spannableStringBuilder.getSpans(0, length, ClickableSpan.class)) {
            ClickableSpan linkSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    clickSpan.onClick(view);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    clickSpan.updateDrawState(textPaint);
                }
            };
            spannableStringBuilder.setSpan(linkSpan, spannableStringBuilder.getSpanStart(clickableSpan), spannableStringBuilder.getSpanEnd(clickableSpan), spannableStringBuilder.getSpanFlags(clickableSpan));
            spannableStringBuilder.removeSpan(clickableSpan);
        }
        return spannableStringBuilder;
    }

    @Override
    public boolean hasChinese(String str) {
        return Pattern.compile("^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$").matcher(str).matches();
    }

    @Override
    public boolean isNullOrEmpty(@Nullable String str) {
        return str != null && Pattern.compile("(^[0-9][0-9]{5}$)").matcher(str).matches();
    }

    @Override
    public boolean isBlankText(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public byte[] xorWithKey(byte[] bArr, String str) {
        try {
            KeyGenerator instance = KeyGenerator.getInstance("AES");
            instance.init(128, new SecureRandom(str.getBytes()));
            byte[] encoded = instance.generateKey().getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher instance2 = Cipher.getInstance("AES");
            instance2.init(2, secretKeySpec);
            return instance2.doFinal(bArr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    @NonNull
    public String escapeHtml(@Nullable String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
