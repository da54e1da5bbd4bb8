/*
 * Hides the device's sensors from any woven code that calls SensorManager: the list query gets an
 * empty immutable list and the count query gets zero. In both cases proceed is never called, so
 * the real SensorManager method never runs, and each call logs the caller stack.
 */
package com.welmenex.androidapp.aop;

import android.hardware.Sensor;

import androidx.annotation.Keep;

import com.ralsavex.welmenex.module.core.ext.ObjectExt;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 拦截应用程序读取设备搭载的传感器
 */
@Aspect
@Keep
public class HookSensorManager {
    private static final HookSensorManager INSTANCE = new HookSensorManager();

    public static HookSensorManager aspectOf() {
        return INSTANCE;
    }

    @Around("call(* android.hardware.SensorManager.getSensorList(..))")
    public List<Sensor> getSensorList(ProceedingJoinPoint point) {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        return Collections.emptyList();
    }

    @Around("call(* android.hardware.SensorManager.getSensors(..))")
    public int getSensors(ProceedingJoinPoint point) {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        return 0;
    }
}
