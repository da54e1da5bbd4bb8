/*
 * Replaces the audio SDK's background check with the app's own foreground/background state. The
 * around advice never calls proceed, so the SDK's own check never runs; instead it logs the caller
 * stack and answers from ActivityStack.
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
 * @see com.tencent.rtmp.sharp.jni.AudioDeviceInterface#isBackground()
 */
@Aspect
@Keep
public class HookAudioDeviceInterface {
    private static final HookAudioDeviceInterface INSTANCE = new HookAudioDeviceInterface();

    public static HookAudioDeviceInterface aspectOf() {
        return INSTANCE;
    }

    @Around("execution(public int com.tencent.rtmp.sharp.jni.AudioDeviceInterface.isBackground())")
    public int isBackground(ProceedingJoinPoint point) {
        AppLogger.info("Hook", ObjectExt.getCallerStack(2));
        // Maps the boolean to the int that the intercepted method returns: 1 when the app is in
        // the background, 0 otherwise.
        return ActivityStack.instance.isAppInBackground() ? 1 : 0;
    }
}
