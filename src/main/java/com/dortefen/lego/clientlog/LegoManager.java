/*
 * Process-wide singleton that turns a LegoConfig into the builder call that starts LegoBizProxy,
 * and then forwards runtime changes such as device id, uid, location, interval, common params and
 * listeners straight to LegoBizProxy.INSTANCE. init must receive a non-null config to start
 * anything; with null it only stores the context and leaves initialized false. Values changed
 * through these setters go to the proxy only and are never written back into a LegoConfig.
 */
package com.dortefen.lego.clientlog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dortefen.lego.log.Logger;
import com.ralsavex.module.lego.logic.LegoBizProxy;
import com.ralsavex.module.lego.logic.LegoProxy;
import com.ralsavex.module.lego.logic.interfaces.ILegoParamChangeListener;
import com.ralsavex.module.lego.logic.interfaces.ILegoSendCallback;

import java.io.File;

@Deprecated
public class LegoManager {

    private Context context;
    private static final String DIR_NAME = "lego";
    /**
     * Set by init only when a config is given; it never goes back to false.
     */
    private boolean initialized = false;
    private LegoConfig config;
    private AppendParamsListener appendParamsListener;
    private String legoDir;
    private boolean configured = false;

    private static volatile LegoManager instance;

    private LegoManager() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock mean
     * concurrent first calls create only one instance.
     */
    public static LegoManager getInstance() {
        if (instance == null) {
            synchronized (LegoManager.class) {
                if (instance == null) {
                    instance = new LegoManager();
                }
            }
        }
        return instance;
    }

    /**
     * The context argument is not used; the pair goes to the proxy's common trace parameters.
     */
    public void putParam(Context mContext, String key, String value) {
        LegoBizProxy.INSTANCE.appendCommonTraceParam(key, value);
    }

    /**
     * The first call fixes the path, for example filesDir + "/lego", and later calls return the
     * cached string whatever context they pass.
     */
    public String getLegoDir(@NonNull Context context) {
        if (legoDir == null) {
            legoDir = context.getFilesDir().getAbsolutePath() + File.separator + DIR_NAME;
        }
        return legoDir;
    }

    public void init(Context context, LegoConfig config) {
        this.context = context;
        if (config != null) {
            // The config's logEnable becomes Logger.LOGGER_ENABLED and dataPoolLogEnable becomes
            // Logger.LOG_ENABLED.
            Logger.setOpen(config.isLogEnable(), config.isDataPoolLogEnable());
            initialized = true;
            // setRemoveRequestLatLon is called twice and the later call is the one that counts.
            // Removal is on when requestRemoveLatlon is set or location is disabled, so with both
            // at their false defaults it is on.
            LegoBizProxy.init(LegoProxy.createBuilder(context)
                    .setAppId(config.getAppId())
                    .setProductId(config.getProduceId())
                    .setDirName(DIR_NAME)
                    .setChannel(config.getChannel())
                    .setSendUrl(config.getSendUrl())
                    .setSendUrlOpenClient(config.getSendUrlOpenClient())
                    .setUid(config.getUid())
                    .setDeviceId(config.getDeviceId())
                    .setDeviceQId(config.getDeviceQId())
                    .setLogEnable(config.isLogEnable())
                    .setLocation(config.getLatitude(), config.getLongitude())
                    .setUsePrivacyInfo(config.isUsePrivacyInfo())
                    .setRemoveRequestLatLon(config.isRequestRemoveLatlon())
                    .setReportImmediately(config.isReportImmediately())
                    .setReportInterval(config.getUploadInterval())
                    .setReportImmediatelyEndTimestamp(config.getImmediatelyEndTimestamp())
                    .setRemoveRequestLatLon(config.isRequestRemoveLatlon() || !config.isEnableLocation()));
            Logger.logInfo("Lego", "Lego has init  !!!!!!!!!!!!");
        }
    }

    boolean isInitialized() {
        return initialized;
    }

    public void setAppendParamsListener(AppendParamsListener listener) {
        // As in ActionLog, null removes the listener stored last time; the field is updated after
        // the proxy call so that the old value is still there to remove.
        if (listener == null) {
            LegoBizProxy.INSTANCE.removeParamChangeListener(appendParamsListener);
        } else {
            LegoBizProxy.INSTANCE.addParamChangeListener(listener);
        }
        this.appendParamsListener = listener;
    }

    public void setDeviceId(String deviceId) {
        LegoBizProxy.INSTANCE.setDeviceId(deviceId);
    }

    public void setLocation(double latitude, double longitude) {
        LegoBizProxy.INSTANCE.setLocation(latitude, longitude);
    }

    public void setUid(String uid) {
        LegoBizProxy.INSTANCE.setUid(uid);
    }

    public void setUploadInterval(long uploadInterval) {
        LegoBizProxy.INSTANCE.setReportInterval(uploadInterval);
    }

    /**
     * Despite its name, this only asks the proxy to send, with no callback.
     */
    public void reset() {
        LegoBizProxy.INSTANCE.send();
    }

    /**
     * Each call starts a send and hands the callback to it; nothing is stored for later sends.
     */
    public void setCallback(ILegoSendCallback callback) {
        LegoBizProxy.INSTANCE.send(callback);
    }

    @Deprecated
    public interface AppendParamsListener extends ILegoParamChangeListener {

    }

}
