/*
 * Holds a TelephonyManager and its join point as closure state; when the HookTelephonyManager
 * advice proceeds, run performs the real device-id read through DeviceUtils.readDeviceId.
 */
package com.dortefen.lego.util;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceIdClosure extends AroundClosure {
    public DeviceIdClosure(Object[] i) {
        super(i);
    }

    @Override
    public Object run(Object[] r) {
        Object[] args = this.state;
        TelephonyManager tm = (TelephonyManager) args[0];
        JoinPoint pjp = (JoinPoint) args[1];
        return DeviceUtils.readDeviceId(tm, pjp);
    }
}
