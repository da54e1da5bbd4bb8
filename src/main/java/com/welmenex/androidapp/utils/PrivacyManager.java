/*
 * Tracks the user's privacy-agreement state and runs third-party SDK initializers. Agreement,
 * accepted version and a "requested" flag are loaded once into a lazily created singleton and
 * written back to SharedPrefs on each change. checkPrivacy decides at startup whether to show a
 * dialog. Confirming stamps the current version and informs LoginManager; cancelling clears the
 * agreed flag.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.dialog.PrivacyDialogs;
import com.welmenex.androidapp.dialog.listener.PrivacyDialogListener;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.utils.init.AliyunInitializer;
import com.welmenex.androidapp.utils.init.AmapLocationInitializer;
import com.welmenex.androidapp.utils.init.BaichuanInitializer;
import com.welmenex.androidapp.utils.init.BuglyInitializer;
import com.welmenex.androidapp.utils.init.DeviceFingerprintInitializer;
import com.welmenex.androidapp.utils.init.Initializer;
import com.welmenex.androidapp.utils.init.OaidInitializer;
import com.welmenex.androidapp.utils.init.PushInitializer;
import com.welmenex.androidapp.utils.init.ToutiaoInitializer;
import com.welmenex.androidapp.utils.init.UmengInitializer;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.wxapi.WxApiInitializer;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.functions.Action0;
import rx.functions.Action1;

public class PrivacyManager {
    // 当前隐私协议版本
    private static final int CURRENT_VERSION = 1;
    /**
     * Every key used below lives in this one preferences file.
     */
    private final SharedPrefs preferences = new SharedPrefs("com.welmenex.startdialog");
    /**
     * LinkedHashSet keeps insertion order, so the initializers run in the order listed. Adding the
     * same instance twice would keep only the first.
     */
    private final Set<Initializer> initializers = new LinkedHashSet<Initializer>() {{
        add(UmengInitializer.getInstance());
        add(OaidInitializer.getInstance());
        add(AliyunInitializer.getInstance());
        add(BuglyInitializer.getInstance());
        add(PushInitializer.getInstance());
        add(WxApiInitializer.getInstance());
        add(BaichuanInitializer.getInstance());
        add(AmapLocationInitializer.getInstance());
        add(DeviceFingerprintInitializer.getInstance());
        add(ToutiaoInitializer.getInstance());
    }};

    private int version;
    private boolean agreed;
    private boolean requested;

    /**
     * When a key has never been stored, the defaults apply: version 0, not agreed, not requested.
     * This makes a first run outdated and unagreed.
     */
    private PrivacyManager() {
        version = preferences.getInt("com.welmenex.startdialog.version", 0);
        agreed = preferences.getBoolean("com.welmenex.startdialog", false);
        requested = preferences.getBoolean("com.welmenex.startdialog.requested", false);
        AppLogger.logFormat("{0}隐私协议，版本: v{1}", agreed ? "已同意" : "未同意", version);
    }

    /**
     * The holder class is loaded on the first getInstance call. The preferences are therefore read
     * once, at that moment, under the JVM's class-init locking.
     */
    private static class InstanceHolder {
        private static final PrivacyManager INSTANCE = new PrivacyManager();
    }

    public static PrivacyManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The current version is stored together with the flag, so isVersionOutdated returns false
     * right after confirming.
     */
    private void saveAgreement() {
        agreed = true;
        version = CURRENT_VERSION;
        preferences.putBoolean("com.welmenex.startdialog", agreed);
        preferences.putInt("com.welmenex.startdialog.version", version);
        LoginManager.getInstance().setPrivacyAgreed(true);
    }

    /**
     * Revoking clears the stored agreed flag, so the next start asks again; the version stays.
     */
    private void revokeAgreement() {
        agreed = false;
        preferences.putBoolean("com.welmenex.startdialog", agreed);
        LoginManager.getInstance().setPrivacyAgreed(false);
    }

    /**
     * Each initializer runs synchronously on the caller's thread in set order. The callback runs
     * only after all of them return, and a null callback is skipped.
     */
    public void runInitializers(Action0 callback) {
        for (Initializer initializer : initializers) {
            initializer.initialize();
        }
        if (callback != null) callback.call();
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * A stored version of 0 is below CURRENT_VERSION 1, so the check is true. Raising
     * CURRENT_VERSION makes every earlier acceptance outdated.
     */
    public boolean isVersionOutdated() {
        return version < CURRENT_VERSION;
    }

    public boolean isRequested() {
        return requested;
    }

    /**
     * Unlike checkPrivacy, confirming here also runs the SDK initializers, logging when they
     * finish, before the callback reports true.
     */
    public void showPrivacyDialog(@NonNull Activity activity, @Nullable Action1<Boolean> callback) {
        PrivacyDialogs.showPrivacyDialog(activity, new PrivacyDialogListener() {
            @Override
            public void confirm() {
                saveAgreement();
                runInitializers(() -> AppLogger.i("APP内同意隐私协议，后置初始化第三方SDK完成"));
                if (callback != null) callback.call(true);
            }

            @Override
            public void cancel() {
                revokeAgreement();
                if (callback != null) callback.call(false);
            }
        });
    }

    /**
     * Three cases apply. Agreed at the current version reports true at once with no dialog. Agreed
     * at an older version shows the startup dialog with true. Not agreed shows it with false.
     * Confirming in this path saves the agreement but does not run the initializers.
     */
    public void checkPrivacy(@NonNull Activity activity, @Nullable Action1<Boolean> callback) {
        PrivacyDialogListener listener = new PrivacyDialogListener() {
            @Override
            public void confirm() {
                saveAgreement();
                if (callback != null) callback.call(true);
            }

            @Override
            public void cancel() {
                revokeAgreement();
                if (callback != null) callback.call(false);
            }
        };
        if (isAgreed()) {
            if (isVersionOutdated()) {
                PrivacyDialogs.showStartupPrivacyDialog(activity, true, listener);
            } else {
                if (callback != null) callback.call(true);
            }
        } else {
            PrivacyDialogs.showStartupPrivacyDialog(activity, false, listener);
        }
    }

    /**
     * Nothing else in this class sets the flag, so it stays true once stored.
     */
    public void markRequested() {
        requested = true;
        preferences.putBoolean("com.welmenex.startdialog.requested", requested);
    }
}
