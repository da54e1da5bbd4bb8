/*
 * Collects device and app facts: memory and storage, CPU cores and frequencies, screen and
 * app-area sizes, system bar heights, locale, channel and push registration ID. Values that do not
 * change while the app runs go through getOrCache, which computes each one on first request and
 * keeps it in a static map. Fluctuating values such as available RAM and storage are read fresh
 * each time. The block at the end only renames existing getters, and several names there return
 * the same underlying value.
 */
package com.welmenex.androidapp.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.utils.IOUtils;
import com.meituan.android.walle.h;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ScreenUtils {
    
    /**
     * Cache keys for getOrCache. Each key belongs to exactly one getter, which also fixes the type
     * stored under it.
     */
    private static final String TOTAL_RAM_MEMORY_KEY = "total_ram_memory";
    private static final String TOTAL_ROM_MEMORY_KEY = "total_rom_memory";
    private static final String CPU_MIN_FREQUENCY_KEY = "cpu_min_frequency";
    private static final String CPU_MAX_FREQUENCY_KEY = "cpu_max_frequency";
    private static final String TOTAL_CPU_CORE_NUM_KEY = "total_cpu_core_num";
    private static final String DEVICE_SIZE_KEY = "device_size";
    private static final String DEVICE_APP_WIDTH_KEY = "device_app_width";
    private static final String DEVICE_APP_HEIGHT_KEY = "device_app_height";
    private static final String DEVICE_SCREEN_WIDTH_KEY = "device_screen_width";
    private static final String DEVICE_SCREEN_HEIGHT_KEY = "device_screen_height";
    private static final String NAV_BAR_HEIGHT_KEY = "nav_bar_height";
    private static final String STATUS_BAR_HEIGHT_KEY = "status_bar_height";
    
    /**
     * Shared by all cached getters. Reads are not locked, while writes lock on the map and never
     * replace a key that already exists.
     */
    private static final Map<String, Object> cache = new HashMap<>();
    
    private ScreenUtils() {
    }
    
    /**
     * 获取可用内存(byte)
     */
    public static long getAvailableRam() {
        // Not cached, since free memory changes constantly. Any failure, such as a missing
        // service, gives -1 instead of an exception.
        try {
            ActivityManager mActivityManager = (ActivityManager) AppContextHolder.getApplication()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        } catch (Throwable ignored) {
        }
        return -1;
    }
    
    /**
     * 获取RAM总内存
     */
    public static long getTotalRamMemory() {
        // Total RAM in bytes. On failure the result is 0, and that 0 is cached like a real value,
        // so later calls do not retry.
        return getOrCache(TOTAL_RAM_MEMORY_KEY, Long.class, () -> {
            long totalMemory = 0;
            try {
                final ActivityManager activityManager = (ActivityManager) AppContextHolder.getApplication()
                        .getSystemService(Context.ACTIVITY_SERVICE);
                final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                
                totalMemory = memoryInfo.totalMem;
                
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
            
            return totalMemory;
        });
    }
    
    /**
     * 获取手机内部可用存储空间
     */
    public static long getAvailableRom() {
        try {
            final File path = Environment.getDataDirectory();
            final StatFs stat = new StatFs(path.getPath());
            final long blockSize = stat.getBlockSizeLong();
            final long availableBlocks = stat.getAvailableBlocksLong();
            // Free space on the data partition: for example, 1000 available blocks of 4096 bytes
            // give 4,096,000 bytes. It returns -1 on any failure.
            return availableBlocks * blockSize;
        } catch (Throwable ignored) {
        }
        return -1;
    }
    
    
    public static long getTotalRomMemory() {
        // Total size of the data partition in bytes (block count times block size), cached. A
        // failure yields 0, which is also cached.
        return getOrCache(TOTAL_ROM_MEMORY_KEY, Long.class, () -> {
            long totalMemory = 0;
            try {
                final File path = Environment.getDataDirectory();
                final StatFs stat = new StatFs(path.getPath());
                final long blockSize = stat.getBlockSizeLong();
                final long blockCount = stat.getBlockCountLong();
                totalMemory = blockCount * blockSize;

            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
            return totalMemory;
        });
    }
    
    /**
     * 返回手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }
    
    /**
     * The client that sends a report: this Android app, as the socket reports name it too.
     */
    public static String getSource() {
        return "Android";
    }

    /**
     * 获取渠道
     */
    public static String getChannel() {
        // Any throwable from the lookup falls back to the literal "channelPlum", so callers always
        // get a non-null string.
        try {
            return h.d(getApplication(), "channelPlum");
        } catch (Throwable ignored) {
        }
        return "channelPlum";
    }
    
    /**
     * 从渠道信息中读取 pName
     */
    public static String getProcessName() {
        // A non-empty lookup result is returned as is. An empty or null result, or any throwable,
        // gives the literal "其他".
        try {
            final String pName = h.a(getApplication(), "pName");
            if (!TextUtils.isEmpty(pName)) {
                return pName;
            }
        } catch (Throwable ignored) {
        
        }
        return "其他";
    }
    
    /**
     * 获取当前手机CPU架构
     */
    public static String getAbis() {
        // Produces a bracketed, comma-separated list in preference order, such as "[arm64-v8a,
        // armeabi-v7a]".
        return Arrays.toString(Build.SUPPORTED_ABIS);
    }
    
    /**
     * 获取CPU核数
     */
    public static int getCpuCoreCount() {
        // The processor count seen at the first call is cached and reused, even if the runtime
        // count changes later.
        return getOrCache(TOTAL_CPU_CORE_NUM_KEY, Integer.class, Runtime.getRuntime()::availableProcessors);
    }
    
    /**
     * 获取CPU最大频率
     */
    public static Long getCpuMaxFrequency() {
        // Reads the Linux cpufreq file cpuinfo_max_freq (in kHz) for cpu0 through cpuN-1 and keeps
        // the largest. For example, readings of 1800000 and 2400000 give 2400000.
        return getOrCache(CPU_MAX_FREQUENCY_KEY, Long.class, () -> {
            final int cpuCores = getCpuCoreCount();
            // Long.MIN_VALUE marks "no reading yet" and becomes 0 at the end when no file could be
            // parsed.
            long maxFrequency = Long.MIN_VALUE;
            BufferedReader reader = null;
            try {
                if (cpuCores > 0) {
                    for (int i = 0; i < cpuCores; i++) {
                        String freqPath =
                                MessageFormat.format(
                                        "/sys/devices/system/cpu/cpu{0}/cpufreq/cpuinfo_max_freq", i);
                        final File cpuFreqFile = new File(freqPath);
                        // A core without this file, for example one that is offline, is skipped,
                        // and the other cores still count.
                        if (cpuFreqFile.isFile()) {
                            reader = new BufferedReader(new FileReader(cpuFreqFile));
                            
                            String endLineContent = reader.readLine();
                            // Closed right after the single line is read, so each core's reader is
                            // released before the next one opens. The finally block covers the
                            // case where readLine throws.
                            IOUtils.closeQuietly(reader);
                            if (!TextUtils.isEmpty(endLineContent)) {
                                try {
                                    long maxValue = Long.parseLong(endLineContent);
                                    maxFrequency = Math.max(maxFrequency, maxValue);
                                    
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                
                            }
                        }
                    }
                    
                }
            } catch (Throwable ignored) {
            } finally {
                IOUtils.closeQuietly(reader);
            }
            return (maxFrequency == Long.MIN_VALUE) ? 0 : maxFrequency;
        });
    }
    
    /**
     * 获取CPU最小频率
     */
    public static Long getCpuMinFrequency() {
        // Mirror of getCpuMaxFrequency using cpuinfo_min_freq: it keeps the smallest reading and
        // uses Long.MAX_VALUE as the "none read" marker that becomes 0.
        return getOrCache(CPU_MIN_FREQUENCY_KEY, Long.class, () -> {
            final int cpuCores = getCpuCoreCount();
            long minFrequency = Long.MAX_VALUE;
            BufferedReader reader = null;
            try {
                if (cpuCores > 0) {
                    for (int i = 0; i < cpuCores; i++) {
                        String freqPath =
                                MessageFormat.format(
                                        "/sys/devices/system/cpu/cpu{0}/cpufreq/cpuinfo_min_freq", i);
                        final File cpuFreqFile = new File(freqPath);
                        if (cpuFreqFile.isFile()) {
                            reader = new BufferedReader(new FileReader(cpuFreqFile));
                            String endLineContent = reader.readLine();
                            IOUtils.closeQuietly(reader);
                            if (!TextUtils.isEmpty(endLineContent)) {
                                try {
                                    final long minValue = Long.parseLong(endLineContent);
                                    minFrequency = Math.min(minFrequency, minValue);
                                    
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            } finally {
                IOUtils.closeQuietly(reader);
            }
            
            return (minFrequency == Long.MAX_VALUE) ? 0 : minFrequency;
        });
    }
    
    /**
     * 获取时间区域
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
    
    /**
     * 获取设备屏幕高度
     */
    public static int getScreenHeight() {
        // Full physical display height in pixels from getRealSize, including system decoration
        // areas. A missing display gives -1, which is then cached.
        return getOrCache(DEVICE_SCREEN_HEIGHT_KEY, Integer.class, () -> {
            Display display = getDefaultDisplay();
            if (display == null) {
                return -1;
            }
            
            final Point point = new Point();
            display.getRealSize(point);
            
            return point.y;
        });
    }
    
    /**
     * 获取设备屏幕宽度
     */
    public static int getScreenWidth() {
        // Full physical display width in pixels. It follows the same rules as getScreenHeight,
        // including caching -1 when there is no display.
        return getOrCache(DEVICE_SCREEN_WIDTH_KEY, Integer.class, () -> {
            Display display = getDefaultDisplay();
            if (display == null) {
                return -1;
            }
            
            final Point point = new Point();
            display.getRealSize(point);
            return point.x;
        });
    }
    
    /**
     * 获取手机屏幕像素
     */
    public static String getDeviceSize() {
        // Formatted as width*height, for example "1080*2400". Built from the two cached getters
        // and cached itself, so it reads "-1*-1" for good if the display was unavailable the first
        // time.
        return getOrCache(DEVICE_SIZE_KEY, String.class, () -> getScreenWidth() + "*" + getScreenHeight());
    }
    
    /**
     * 获取手机APP屏幕宽度
     */
    public static int getAppWidth() {
        // Uses getSize rather than getRealSize, which gives the area available to the app and can
        // leave out system bars. It therefore can be smaller than getScreenWidth.
        return getOrCache(DEVICE_APP_WIDTH_KEY, Integer.class, () -> {
            final Display display = getDefaultDisplay();
            if (display == null) {
                return -1;
            }
            final Point point = new Point();
            display.getSize(point);
            return point.x;
        });
    }
    
    /**
     * 获取手机APP屏幕高度
     */
    public static int getAppHeight() {
        // Height of the app-usable area from getSize, cached. It can be smaller than
        // getScreenHeight by the height of the system bars.
        return getOrCache(DEVICE_APP_HEIGHT_KEY, Integer.class, () -> {
            final Display display = getDefaultDisplay();
            if (display == null) {
                return -1;
            }
            final Point point = new Point();
            display.getSize(point);
            return point.y;
        });
    }
    
    @Nullable
    public static Display getDefaultDisplay() {
        // Looked up from the application context on each call, not cached. A null window manager
        // gives a null display, which the screen getters turn into -1.
        final WindowManager windowManager = (WindowManager) AppContextHolder.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        
        return windowManager.getDefaultDisplay();
    }
    
    /**
     * 获取国家
     */
    public static String getCountry() {
        return Locale.getDefault().getDisplayCountry();
    }
    
    /**
     * 获取app_version
     */
    public static String getDeviceName() {
        // Returns UserSession's app version value without caching.
        return UserSession.getAppVersion();
    }
    
    /**
     * 获取语言
     */
    public static String getLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }
    
    /**
     * 获取极光推送registrationId
     */
    public static String getPushRegistrationId() {
        // Asks the push SDK on each call, so the value can change once the SDK finishes
        // registering.
        return JPushInterface.getRegistrationID(AppContextHolder.getApplication());
    }
    
    /**
     * 返回手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }
    
    /**
     * 获取底部虚拟导航栏的高度
     */
    @SuppressLint("InternalInsetResource")
    public static int getNavBarHeight() {
        // Resolved once and cached. If the platform lacks the "navigation_bar_height" dimen,
        // getIdentifier returns 0, getDimensionPixelSize then throws, and the catch gives 0.
        return getOrCache(NAV_BAR_HEIGHT_KEY, Integer.class, () -> {
            final Resources resources = AppContextHolder.getApplication().getResources();
            if (resources == null) {
                return 0;
            }
            
            try {
                // 获取NavigationBar的高度
                final int resourceId = resources
                        .getIdentifier("navigation_bar_height", "dimen", "android");
                return resources.getDimensionPixelSize(resourceId);
            } catch (Throwable ignored) {
            }
            
            return 0;
        });
    }
    
    /**
     * Returns a cached value only if it is an instance of tClass. Otherwise it runs the provider.
     */
    private static <T> T getOrCache(@NonNull String cacheKey, Class<T> tClass,
                                    @NonNull Supplier<T> cacheValueProvider) {
        
        Object cacheVal = cache.get(cacheKey);
        
        if (tClass.isInstance(cacheVal)) {
            return tClass.cast(cacheVal);
        }
        
        final T val = cacheValueProvider.get();
        // A null result is returned without caching, so the provider runs again on the next call.
        if (val == null) {
            return null;
        }
        
        // An empty string is also left uncached so that a later call can produce a real value.
        if (val instanceof String && TextUtils.isEmpty((String) val)) {
            return val;
        }
        
        synchronized (cache) {
            // Put-if-absent under the lock: if two threads race, the first stored value stays in
            // the map, although each thread returns the value it computed itself.
            if (!cache.containsKey(cacheKey)) {
                cache.put(cacheKey, val);
            }
        }
        
        return val;
    }
    
    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
    
    /**
     * 获取状态栏高度
     */
    @SuppressLint("InternalInsetResource")
    public static int getStatusBarHeight() {
        // Same lookup pattern as getNavBarHeight, using the "status_bar_height" dimen: cached, and
        // 0 when the resource is missing or resources are null.
        return getOrCache(STATUS_BAR_HEIGHT_KEY, Integer.class, () -> {
            final Resources resources = AppContextHolder.getApplication().getResources();
            if (resources == null) {
                return 0;
            }
            try {
                // 获取statusBar高度
                final int statusBarHeight = resources
                        .getIdentifier("status_bar_height", "dimen", "android");
                return resources.getDimensionPixelSize(statusBarHeight);
            } catch (Throwable ignored) {
            }
            return 0;
        });
    }
    
    /**
     * 获取当前版本系统
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    

    // ---- 以下为调用方使用的同义形式 ----

    public static int dp2px(Context context, int dp) {
        // Converts dp to pixels for the given context by calling DensityUtils directly.
        return DensityUtils.dpToPxWithContext(context, dp);
    }

    public static String getAppVersion() {
        // Reads the build-time version name, while getDeviceName reads the version from
        // UserSession.
        return com.welmenex.androidapp.BuildConfig.VERSION_NAME;
    }

    public static String getAppVersionName() {
        return getAppVersion();
    }

    public static String getScreenInfo() {
        // Returns the app version name, not screen data.
        return getAppVersion();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static int getDisplayWidth() {
        // Width of the app-usable area, not the full physical screen.
        return getAppWidth();
    }

    public static int getDisplayHeight() {
        return getAppHeight();
    }

    public static int getWindowWidth() {
        return getAppWidth();
    }

    public static int getDefaultWidth() {
        // The "default", "real" and plain screen names below all resolve to the full physical size
        // from getRealSize.
        return getScreenWidth();
    }

    public static int getDefaultHeight() {
        return getScreenHeight();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int screenWidthDefault() {
        return getScreenWidth();
    }

    public static int getScreenWidthDefault() {
        return getScreenWidth();
    }

    public static int getRealScreenHeight() {
        return getScreenHeight();
    }

    /**
     * The Context argument is ignored; the cached value from the application context is returned.
     */
    public static int getScreenWidth(Context context) {
        return getScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeight();
    }

    public static int statusBarHeight() {
        return getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return getNavBarHeight();
    }

    public static String getScreenSize() {
        return getDeviceSize();
    }

    public static long getTotalRomSize() {
        return getTotalRomMemory();
    }

    public static long getRomSize() {
        return getTotalRomMemory();
    }

    public static Long getPhoneRom() {
        return getTotalRomMemory();
    }

    public static long getTotalRamSize() {
        return getTotalRamMemory();
    }

    public static long getRamSize() {
        return getTotalRamMemory();
    }

    public static Long getPhoneRam() {
        return getTotalRamMemory();
    }

    public static String getTimeZone() {
        return getTimeZoneId();
    }

    public static String getCurrentTimeZone() {
        return getTimeZoneId();
    }

    public static String getPhoneSystem() {
        return getOsVersion();
    }

    public static String getPhoneModel() {
        return getModel();
    }

    public static String getPhoneBrand() {
        return getBrand();
    }

    public static String getJgRegistrationId() {
        return getPushRegistrationId();
    }

    /**
     * Returns the push registration ID, so it is empty or changes until push registration
     * completes.
     */
    public static String getDeviceId() {
        return getPushRegistrationId();
    }

    public static String getDisplayLanguage() {
        return getLanguage();
    }

    public static String getDisplayCountry() {
        return getCountry();
    }

    public static String getArea() {
        return getCountry();
    }

    public static String getChannelNameZh() {
        // Returns the same value as getChannel.
        return getChannel();
    }
}
