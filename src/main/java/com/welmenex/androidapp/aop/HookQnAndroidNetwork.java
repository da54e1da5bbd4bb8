/*
 * Caches the host IP returned by the Qiniu SDK so the real lookup runs once per network reconnect
 * instead of on every call. getHostIP fills the cache on first use. onNetworkStateChanged, reached
 * through the event bus registration made in the constructor, marks the cache stale after a
 * reconnect.
 */
package com.welmenex.androidapp.aop;

import androidx.annotation.Keep;

import com.welmenex.androidapp.bean.NetworkStateEvent;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.qiniu.android.storage.GlobalConfiguration;
import com.ralsavex.welmenex.module.core.ext.ObjectExt;
import com.ralsavex.welmenex.module.logger.AppLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.greenrobot.eventbus.Subscribe;

/**
 * 拦截应用程序读取IP地址
 * @see com.qiniu.android.utils.AndroidNetwork#getHostIP()
 */
@Aspect
@Keep
public class HookQnAndroidNetwork {
    private static final HookQnAndroidNetwork INSTANCE = new HookQnAndroidNetwork();
    /**
     * Starts true so the first getHostIP call performs the real lookup.
     */
    private boolean mNeedUpdateIpAddress = true;
    private String mIpAddress;

    HookQnAndroidNetwork() {
        // Runs once, when INSTANCE is created at class initialization; the next line also turns
        // off Qiniu's DNS setting globally.
        EventBusUtils.register(this);
        GlobalConfiguration.getInstance().isDnsOpen = false;
    }

    public static HookQnAndroidNetwork aspectOf() {
        return INSTANCE;
    }

    @Around("execution(public String com.qiniu.android.utils.AndroidNetwork.getHostIP())")
    public String getHostIP(ProceedingJoinPoint point) throws Throwable {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        if (mNeedUpdateIpAddress) {
            mNeedUpdateIpAddress = false;
            mIpAddress = (String) point.proceed();
            AppLogger.infoFormat("Hook", "更新IP地址: {0}", mIpAddress);
        } else {
            AppLogger.infoFormat("Hook", "使用缓存IP地址: {0}", mIpAddress);
        }
        return mIpAddress;
    }

    @Subscribe
    public void onNetworkStateChanged(NetworkStateEvent event) {
        // Only a reconnect invalidates the cache; a disconnect event keeps the old value.
        if (event.mConnected) {
            mNeedUpdateIpAddress = true;
            AppLogger.info("Hook", "网络重连，缓存IP失效");
        }
    }
}
