/*
 * Overrides the live audio engine's static background check so it reports the app's state as
 * tracked by ActivityStack. The advice does not call proceed, so the engine's own static method
 * body is skipped on every call; the caller stack is logged each time.
 */
package com.welmenex.androidapp.aop;

import androidx.annotation.Keep;

import com.welmenex.androidapp.utils.ActivityStack;
import com.ralsavex.welmenex.module.core.ext.ObjectExt;
import com.ralsavex.welmenex.module.logger.AppLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 拦截应用程序切换到后台时的音频状态变更
 * @see com.tencent.liteav.audio.impl.TXCAudioEngineJNI#isAppInBackground()
 */
@Aspect
@Keep
public class HookTXCAudioEngineJNI {
    private static final HookTXCAudioEngineJNI INSTANCE = new HookTXCAudioEngineJNI();

    public static HookTXCAudioEngineJNI aspectOf() {
        return INSTANCE;
    }

    @Around("execution(public static boolean com.tencent.liteav.audio.impl.TXCAudioEngineJNI.isAppInBackground())")
    public boolean isAppInBackground(ProceedingJoinPoint point) {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        return ActivityStack.instance.isAppInBackground();
    }
}
