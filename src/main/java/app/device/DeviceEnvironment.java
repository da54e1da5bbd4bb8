/*
 * Gives app-wide access to resources, package metadata, notification state, memory and storage
 * through one AppContextHolder. Every context lookup goes through ActivityTracker's Application,
 * so ActivityTracker must be given an application before any method here that needs a context is
 * called. The cache directory, external cache directory, app name, signature hash and version name
 * are stored in fields after the first successful lookup and reused afterwards. Most lookups catch
 * exceptions, print them, and return null, "unknown", true, false or zero rather than throwing.
 */
package app.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import app.setup.ActivityTracker;

import com.ralsavex.module.coreutils.interf.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeviceEnvironment implements AppContextHolder {

    /**
     * Returned by the signature, version-name and app-name lookups when they fail.
     * getCacheDirOrDefault also checks for it.
     */
    private final String unknownLabel = "unknown";
    /**
     * This field and the other cached strings below are filled lazily. Whether a stored value is
     * reused depends on what CoreUtils.stringUtils.getBooleanOr returns for it.
     */
    private String cacheDir;
    private String appName;
    private String signatureHash;
    private String externalCacheDir;
    private String versionName;

    DeviceEnvironment() {
    }

    @Override
    public float getDimension(int resId) {
        return getAppContext().getResources().getDimension(resId);
    }

    @Override
    @Nullable
    public Activity getTopActivity() {
        // Reads the activity that ActivityTracker last saw started or resumed, or null after that
        // activity stops.
        return ActivityTracker.getInstance().currentActivity;
    }

    @Override
    public boolean isActivityDead(@Nullable Activity activity) {
        // The short-circuit ensures that isDestroyed, which only exists from API 17, is only
        // called on those versions.
        return activity == null
                || activity.isFinishing()
                || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }

    @Override
    public String getCacheDirPath() {
        // When getBooleanOr returns false for the stored value, that value is returned unchanged.
        // Otherwise the path is read from the context and stored. A failure returns null, leaves
        // the field as it was, and lets the next call try again.
        if (!CoreUtils.stringUtils.getBooleanOr(cacheDir, false)) {
            return cacheDir;
        } else {
            try {
                cacheDir = getAppContext().getCacheDir().getPath();
                return cacheDir;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public Drawable getDrawable(int resId) {
        return getAppContext().getResources().getDrawable(resId);
    }

    @Override
    public String getSignatureHash() {
        if (!CoreUtils.stringUtils.getBooleanOr(signatureHash, false)) {
            return signatureHash;
        } else {
            try {
                PackageManager pm = getAppContext().getPackageManager();
                // Only the first signature in the package info is used. Its bytes go through
                // toHexString and are then URL-encoded before being stored.
                PackageInfo packageInfo = pm.getPackageInfo(getAppContext().getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                Signature signature = signatures[0];
                signatureHash = CoreUtils.stringUtils.urlEncode(CoreUtils.coreHelper.toHexString(signature.toByteArray()));
                return signatureHash;
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback label is not stored, so a later call tries the package lookup
                // again.
                return unknownLabel;
            }
        }
    }

    @Override
    public String getString(int resId) {
        return getAppContext().getResources().getString(resId);
    }

    @Override
    @NonNull
    public Context getContext() {
        // ActivityTracker.getApplication throws NullPointerException when no application has been
        // set, so every resource and package method here depends on that setup.
        return ActivityTracker.getInstance().getApplication();
    }

    @Override
    public boolean isNotificationChannelEnabled(@NonNull String channelId) {
        try {
            final NotificationManagerCompat notification
                    = NotificationManagerCompat.from(CoreUtils.appContextHolder.getAppContext());
            // If notifications are off for the whole app, every channel counts as disabled.
            if (!notification.areNotificationsEnabled()) {
                return false;
            }

            // Channels exist only from Android O onward. A channel counts as enabled only if its
            // importance is at least default and it has a sound. A high-importance channel with no
            // sound therefore reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !TextUtils.isEmpty(channelId)) {
                NotificationManager notificationManager =
                        (NotificationManager) CoreUtils.appContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                    if (channel != null) {
                        return channel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT
                                && (channel.getSound() != null);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Reached for pre-O devices, for an empty id, for a channel that is not found and after
        // any exception, so all of those count as enabled.
        return true;
    }

    @Override
    @NonNull
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public String getFormattedString(int resId, Object... formatArgs) {
        return getAppContext().getResources().getString(resId, formatArgs);
    }

    @Override
    public boolean isPackageInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = CoreUtils.appContextHolder.getAppContext().getPackageManager();
            packageInfo = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            // Only NameNotFoundException is caught here. It leaves packageInfo null, which makes
            // the result false.
            ex.printStackTrace();
        }

        return packageInfo != null;
    }

    @Override
    public boolean launchApp(String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher entry. The
            // setFlags call then throws, and the catch turns that into a false result.
            Intent localIntent = CoreUtils.appContextHolder.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
            localIntent.setFlags(268435456);
            CoreUtils.appContextHolder.getAppContext().startActivity(localIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void dialPhone(@NonNull String phone) {
        try {
            Intent intent = new Intent("android.intent.action.DIAL");
            // Adds the "tel:" scheme only when the text does not already contain "tel". For
            // example, "12345" becomes "tel:12345".
            intent.setData(Uri.parse(!phone.contains("tel") ? "tel:" + phone : phone));
            // The intent is started from the application context rather than an Activity, and
            // Android requires a new task for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getAppContext().startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    public String getVersionName() {
        if (!CoreUtils.stringUtils.getBooleanOr(versionName, false)) {
            return versionName;
        } else {
            try {
                PackageInfo packageInfo =
                        getAppContext().getPackageManager()
                                .getPackageInfo(getAppContext().getPackageName(), 0);
                // A failed lookup falls through to the catch, returns the fallback label and
                // leaves the field unset.
                versionName = packageInfo.versionName;
                return versionName;
            } catch (Exception e) {
                e.printStackTrace();
                return unknownLabel;
            }
        }
    }

    @Override
    public boolean areNotificationsEnabled() {
        try {
            final NotificationManagerCompat notification
                    = NotificationManagerCompat.from(CoreUtils.appContextHolder.getAppContext());
            boolean effectEnabled = true;
            boolean areNotificationsEnabled = notification.areNotificationsEnabled();
            if (areNotificationsEnabled) {
                // Enabled only when getNotificationChannels has no items; that list holds disabled
                // channels.
                effectEnabled = effectEnabled && !CoreUtils.coreHelper.hasItems(getNotificationChannels());
            }
            // True only when the app may post notifications and no channel is listed as disabled.
            return areNotificationsEnabled && effectEnabled;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Any failure reports notifications as enabled.
        return true;
    }

    @Override
    @NonNull
    public List<String> getNotificationChannels() {
        List<String> notificationChannels = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) CoreUtils.appContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                for (int i = 0; i < CoreUtils.coreHelper.size(channels); i++) {
                    NotificationChannel channel = CoreUtils.coreHelper.getItem(channels, i);
                    // Each channel goes through isNotificationChannelEnabled, which checks the
                    // app-wide switch again. For example, a disabled channel with id "chat" and
                    // name "Chat" is added as "chat|Chat".
                    if (channel != null && !isNotificationChannelEnabled(channel.getId())) {
                        notificationChannels.add(String.format("%s|%s", channel.getId(), channel.getName()));
                    }
                }
            }
        }
        return notificationChannels;
    }

    @Override
    @Nullable
    public ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = null;
        try {
            ActivityManager activityManager =
                    (ActivityManager) getContext()
                            .getSystemService(Context.ACTIVITY_SERVICE);
            // The object is created before the service check, so a missing ActivityManager gives
            // an unfilled MemoryInfo, not null. Null comes back only if getSystemService throws.
            memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
        } catch (Exception ignored) {
        }
        return memoryInfo;
    }

    @Override
    public long getTotalStorageBytes() {
        long total = 0L;
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // The cast to long comes before the multiplication, so the product does not overflow
            // int. For example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000. Any failure
            // returns 0.
            total = (long) (fs.getBlockCount()) * fs.getBlockSize();
        } catch (Exception ignored) {
        }
        return total;
    }

    /**
     * 获得保存应用缓存文件的外部目录
     */
    @Override
    public String getExternalCacheDirPath() {
        if (!CoreUtils.stringUtils.getBooleanOr(externalCacheDir, false)) {
            return externalCacheDir;
        } else {
            boolean mounted = false;
            boolean removable = false;

            try {
                // If reading the storage state throws, both flags stay false. The directory is
                // then still tried, because the storage counts as not removable.
                mounted = "mounted".equals(Environment.getExternalStorageState());
                removable = Environment.isExternalStorageRemovable();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // External storage is used when it is mounted or cannot be removed. When it is
            // removable and not mounted, null is returned.
            if (mounted || !removable) {
                try {
                    File exCacheFile = getAppContext().getExternalCacheDir();
                    if (exCacheFile != null) {
                        String path = exCacheFile.getPath();
                        // Only a non-null path is stored, so a null result is retried on the next
                        // call.
                        externalCacheDir = path;
                        return path;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            } else {
                return null;
            }
        }
    }

    @Override
    public String getCacheDirOrDefault() {
        String cacheDirPath = getCacheDirPath();
        // The external cache directory replaces the internal one when getBooleanOr returns true
        // for the internal path or the path equals the fallback label. The external result may
        // itself be null.
        if (CoreUtils.stringUtils.getBooleanOr(cacheDirPath, false) || unknownLabel.equals(cacheDirPath)) {
            cacheDirPath = getExternalCacheDirPath();
        }
        return cacheDirPath;
    }

    @Override
    public int getColor(int resId) {
        return getAppContext().getResources().getColor(resId);
    }

    @Override
    public String getAppName() {
        if (!CoreUtils.stringUtils.getBooleanOr(appName, false)) {
            return appName;
        } else {
            try {
                // Both this lookup and the label load use the package manager. Any failure returns
                // the fallback label without storing it.
                PackageInfo packageInfo =
                        getAppContext().getPackageManager()
                                .getPackageInfo(getAppContext().getPackageName(), 0);
                String label =
                        packageInfo.applicationInfo
                                .loadLabel(getAppContext().getPackageManager())
                                .toString();
                appName = label;
                return label;
            } catch (Exception e) {
                e.printStackTrace();
                return unknownLabel;
            }
        }
    }
}
