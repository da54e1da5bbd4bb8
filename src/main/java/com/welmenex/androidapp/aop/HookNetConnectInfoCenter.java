/*
 * Stops the IM SDK's network info center from reading the Wi-Fi SSID and the carrier name. Both
 * around advices skip the original private methods. Instead they write fixed strings straight into
 * the target's private fields through reflection, then log the caller stack.
 */
package com.welmenex.androidapp.aop;

import androidx.annotation.Keep;

import com.ralsavex.welmenex.module.core.ext.ObjectExt;
import com.ralsavex.welmenex.module.logger.AppLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.lang.reflect.Field;

/**
 * 拦截应用程序读取用户网络信息
 * @see com.tencent.imsdk.manager.NetConnectInfoCenter#updateNetworkSSID()
 */
@Aspect
@Keep
public class HookNetConnectInfoCenter {
    private static final HookNetConnectInfoCenter INSTANCE = new HookNetConnectInfoCenter();

    public static HookNetConnectInfoCenter aspectOf() {
        return INSTANCE;
    }

    @Around("execution(private void com.tencent.imsdk.manager.NetConnectInfoCenter.updateNetworkSSID())")
    public void updateNetworkSSID(ProceedingJoinPoint point) throws Throwable {
        Object manager = point.getTarget();
        // getDeclaredField sees only fields declared on the runtime class itself. If the field is
        // renamed or the target is a subclass, NoSuchFieldException propagates out of the advice.
        Field field = manager.getClass().getDeclaredField("mNetworkSSID");
        field.setAccessible(true);
        field.set(manager, "<unknown ssid>");
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
    }


    @Around("execution(private void com.tencent.imsdk.manager.NetConnectInfoCenter.updateProviderName())")
    public void updateProviderName(ProceedingJoinPoint point) throws Throwable {
        Object manager = point.getTarget();
        Field field = manager.getClass().getDeclaredField("mServiceProvider");
        field.setAccessible(true);
        field.set(manager, "");
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
    }
}
