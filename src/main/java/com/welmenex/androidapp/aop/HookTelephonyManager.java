/*
 * Keeps woven code from reading the device identifier. Calls to TelephonyManager.getDeviceId and
 * getImei are answered at the call site with an empty string. The real method is never invoked
 * because proceed is not called, and every intercepted call logs its caller stack.
 */
package com.welmenex.androidapp.aop;

import androidx.annotation.Keep;

import com.ralsavex.welmenex.module.core.ext.ObjectExt;
import com.ralsavex.welmenex.module.logger.AppLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 拦截应用程序读取IMEI(设备ID)
 */
@Aspect
@Keep
public class HookTelephonyManager {
    private static final HookTelephonyManager INSTANCE = new HookTelephonyManager();

    public static HookTelephonyManager aspectOf() {
        return INSTANCE;
    }

    // getDeviceId
    @Around("call(* android.telephony.TelephonyManager.getDeviceId(..))")
    public String getDeviceId(final ProceedingJoinPoint point) {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        return "";
    }

    // getImei
    @Around("call(* android.telephony.TelephonyManager.getImei(..))")
    public String getImei(final ProceedingJoinPoint point) {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        return "";
    }
}
