/*
 * Blocks location reads and update requests made from HookVerifier and from the cn.jiguang and
 * cn.jpush packages, and logs a deep caller stack for every woven location call. The pointcuts use
 * call(), so matching happens at the calling site. That is why interceptPackages can filter with
 * within() on the caller's own class or package.
 */
package com.welmenex.androidapp.aop;

import androidx.annotation.Keep;

import com.ralsavex.welmenex.module.core.ext.ObjectExt;
import com.ralsavex.welmenex.module.logger.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 拦截应用程序读取或监听用户位置信息
 */
@SuppressWarnings({"MissingPermission", "unused"})
@Aspect
@Keep
public class HookLocationManager {
    private static final HookLocationManager INSTANCE = new HookLocationManager();

    public static HookLocationManager aspectOf() {
        return INSTANCE;
    }

    // LocationManager#getLastKnownLocation
    @Pointcut("call(* android.location.LocationManager.getLastKnownLocation(..))")
    public void callLastKnownLocation() {}

    // LocationManager#requestLocationUpdates
    @Pointcut("call(* android.location.LocationManager.requestLocationUpdates(..))")
    public void callRequestLocationUpdates() {}

    // 拦截的包
    @Pointcut("within(com.welmenex.androidapp.aop.HookVerifier) || within(cn.jiguang..*) || within(cn.jpush..*)")
    public void interceptPackages() {}

    // 拦截 HookVerifier 和极光的位置API调用，返回null
    @Around("(callRequestLocationUpdates() || callLastKnownLocation()) && interceptPackages()")
    public Object interceptLocationApi(ProceedingJoinPoint point) {
        // proceed is never invoked, so the LocationManager method does not run for these callers.
        // The null return stands in as the missing location for getLastKnownLocation and is
        // ignored by the void requestLocationUpdates.
        AppLogger.infoFormat("Hook", "拦截位置API调用: {0}", ObjectExt.getCallerStack(2));
        return null;
    }

    // 记录调用栈
    @Before("callLastKnownLocation()")
    public void onGetLastKnownLocation(JoinPoint point) {
        AppLogger.debug("Hook", ObjectExt.getCallerStack(20));
    }

    // 记录调用栈
    @Before("callRequestLocationUpdates()")
    public void onRequestLocationUpdates(JoinPoint point) {
        AppLogger.debug("Hook", ObjectExt.getCallerStack(20));
    }
}
