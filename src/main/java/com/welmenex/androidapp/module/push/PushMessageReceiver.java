/*
 * Subclasses JPushMessageReceiver without overriding anything, so every callback keeps the
 * library's default handling.
 */
package com.welmenex.androidapp.module.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushMessageReceiver extends JPushMessageReceiver{
}
