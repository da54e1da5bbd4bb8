package app.device;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.module.coreutils.interf.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

final class UrlHelper implements UrlUtil {
    private Pattern urlPattern;

    @Override
    public boolean isValidEmail(String str) {
        if (Services.viewHelper.isBlankText(str)) {
            return false;
        }
        return !isHttpUrl(str);
    }

    @Override
    public String joinWith(String str, String... strArr) {
        if (str == null) {
            return null;
        }
        if (strArr != null && strArr.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArr.length - 1; i += 2) {
                try {
                    String str2 = strArr[i];
                    String str3 = strArr[i + 1];
                    if (str2 == null) {
                        str2 = "";
                    }
                    if (str3 == null) {
                        str3 = "";
                    }
                    sb.append(URLEncoder.encode(str2, "utf-8"));
                    sb.append('=');
                    sb.append(URLEncoder.encode(str3, "utf-8"));
                    sb.append('&');
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            str = appendParams(str, sb);
        }
        return str;
    }

    @Override
    public boolean containsKeyword(String str, String str2) {
        String firstGroup = firstGroup(str);
        return firstGroup != null && firstGroup.equals(str2);
    }

    @Override
    public String replaceTemplate(String str, String str2, String str3) {
        if (Services.viewHelper.isBlankText(str)) {
            return str;
        }
        int indexOf = str.indexOf("?");
        if (indexOf == -1) {
            return joinPath(str, str2 + "=" + str3);
        } else if (str.substring(indexOf).contains(str2 + "=")) {
            return str;
        } else {
            return joinPath(str, str2 + "=" + str3);
        }
    }

    @Override
    public String appendParam(@NonNull String str, @Nullable String str2) {
        if (TextUtils.isEmpty(str2)) {
            return str;
        }
        return appendParams(str, str2 == null ? new StringBuilder() : new StringBuilder(str2));
    }

    @Override
    @Nullable
    public String firstGroup(@Nullable String str) {
        String str2;
        if (str == null) {
            return "";
        }
        if (isPhoneNumber(str)) {
            str2 = "";
        } else {
            str2 = "http://";
        }
        return Uri.parse(str2 + str).getHost();
    }

    @Override
    public String buildQueryString(@NonNull String str, @Nullable Map<String, String> map) {
        if (map == null) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (String next : map.keySet()) {
            try {
                sb.append(URLEncoder.encode(next, "utf-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(map.get(next), "utf-8"));
                sb.append("&");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appendParams(str, sb);
    }

    // Inserts the query in sb after an existing '?' or before the fragment.
    private String appendParams(String str, StringBuilder sb) {
        if (str == null || sb == null) {
            return null;
        }
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '&') {
            sb.append('&');
        }
        int indexOf = str.indexOf(63);
        if (indexOf < 0) {
            sb.insert(0, '?');
            int indexOf2 = str.indexOf(35);
            if (indexOf2 > 0) {
                indexOf = indexOf2 - 1;
            } else if (indexOf2 == 0) {
                indexOf = -1;
            } else {
                indexOf = str.length() - 1;
            }
        }
        String substring = str.substring(0, indexOf + 1);
        String substring2 = str.substring(indexOf + 1);
        if (sb.length() > 0) {
            if (substring2.length() > 0) {
                char charAt = substring2.charAt(0);
                if ('/' == charAt || '#' == charAt) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            } else {
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        return substring + sb.toString() + substring2;
    }

    @Override
    public String joinPath(String str, String str2) {
        if (Services.viewHelper.isBlankText(str)) {
            return str;
        }
        if (str.contains(str2)) {
            return str;
        }
        if (str.contains("#")) {
            String[] split = str.split("#", 2);
            split[0] = joinQuery(split[0], str2);
            str = split[0] + "#" + split[1];
        } else {
            str = joinQuery(str, str2);
        }
        return str;
    }

    private static String joinQuery(String str, String str2) {
        if (str.contains("?")) {
            if (str.length() != str.indexOf("?") + 1) {
                if (!str.endsWith("&")) {
                    str = str + "&";
                }
                return str + str2;
            }
            return str + str2;
        }
        return str + "?" + str2;
    }

    @Override
    public boolean isHttpUrl(String str) {
        return isPhoneNumber(str);
    }

    @Override
    public boolean isPhoneNumber(String str) {
        if (str == null || str.length() <= 7) {
            return false;
        }
        int indexOf = str.indexOf(58);
        if (indexOf != 4 && indexOf != 5) {
            return false;
        }
        String lowerCase = str.substring(0, indexOf).toLowerCase();
        if (lowerCase.equals("http") || lowerCase.equals("https")) {
            return true;
        }
        return false;
    }

    @Override
    public String normalizeUrl(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    @Override
    public boolean isDigitsOnly(String str) {
        if (str != null) {
            if (this.urlPattern == null) {
                this.urlPattern = Pattern.compile(".*?://.*");
            }
            if (this.urlPattern.matcher(str).matches()) {
                return true;
            }
        }
        return false;
    }
}
