/*
 * Detects MIUI and Flyme builds by reading system properties through reflection. getSystemProperty
 * is the single reader. isMiui checks whether the MIUI version property is non-blank, isFlyme
 * looks for flyme in the build display id, and each version getter reads its property only after
 * its check passes. The two version tests then parse one digit out of that text and compare it
 * with a threshold.
 */
package app.device;

import com.ralsavex.module.coreutils.interf.RomDetector;

import java.lang.reflect.Method;

final class RomDetectorImpl implements RomDetector {
    // MIUI
    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
    // FLYME
    private static final String BUILD_DISPLAY_ID_KEY = "ro.build.display.id";

    private static String getBuildDisplayId() {
        return getSystemProperty(BUILD_DISPLAY_ID_KEY, "");
    }

    /**
     * Calls the static SystemProperties.get(String, String) via reflection; the Class object
     * passed as receiver is ignored for a static method. Any failure, such as the class or method
     * not being found, prints the trace and returns defaultValue.
     */
    private static String getSystemProperty(final String key, final String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Example: a version name V10 gives 10 after the first character is dropped and returns true;
     * V5 gives 5 and false. Non-numeric text parses to 0 and returns false.
     */
    @Override
    public boolean isMiuiVersionAtLeast6() {
        String version = getMiuiVersionName();
        if (!CoreUtils.STRING.isEmpty(version, true)) {
            try {
                // 去掉开头的“V”，转成数字
                int miuiVer = CoreUtils.PARSE.parseIntOrZero(version.substring(1));
                if (miuiVer >= 6) {
                    return true;
                }
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    /**
     * Reads one character, at index 9 when the id contains os in any case and at index 6
     * otherwise, and compares it with 4. An id too short for that index throws
     * StringIndexOutOfBoundsException, which is ignored and gives false.
     */
    @Override
    public boolean isOsVersionAtLeast4() {
        String version = getFlymeDisplayId();
        if (!CoreUtils.STRING.isEmpty(version, true)) {
            try {
                int version_tmp;
                if (version.toLowerCase().contains("os")) {//含“os”与否，截取的版本位数不一样
                    version_tmp = CoreUtils.PARSE.parseIntOrZero(version.substring(9, 10));
                } else {
                    version_tmp = CoreUtils.PARSE.parseIntOrZero(version.substring(6, 7));
                }
                if (version_tmp >= 4) {
                    return true;
                }
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    /**
     * The comparison is in lower case, so Flyme, FLYME and flyme all match; an unreadable property
     * yields the empty default and false.
     */
    @Override
    public boolean isFlyme() {
        return getBuildDisplayId().toLowerCase().contains("flyme");
    }

    @Override
    public String getMiuiVersionName() {
        return isMiui() ? getSystemProperty(MIUI_VERSION_NAME_KEY, "") : "";
    }

    @Override
    public String getFlymeDisplayId() {
        return isFlyme() ? getSystemProperty(BUILD_DISPLAY_ID_KEY, "") : "";
    }

    @Override
    public boolean isMiui() {
        String version = getSystemProperty(MIUI_VERSION_NAME_KEY, "");
        return !CoreUtils.STRING.isEmpty(version, true);
    }

}
