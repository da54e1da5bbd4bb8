/*
 * Wraps the default EventBus instance. postSafely, postSticky, register and unregister catch any
 * Throwable and log it through AppLogger, so a failing post or registration does not reach the
 * caller. post, removeAllStickyEvents and removeStickyEvent let exceptions propagate.
 */
package com.welmenex.androidapp.utils;

import com.ralsavex.welmenex.module.logger.AppLogger;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSafely(Object event) {
        try {
            EventBus.getDefault().post(event);
        } catch (Throwable t) {
            AppLogger.error("", "发送订阅事件失败，{0} {1}", event, t);
        }
    }

    public static void postSticky(Object event) {
        try {
            EventBus.getDefault().postSticky(event);
        } catch (Throwable t) {
            AppLogger.error("", "发送粘性订阅事件失败，{0} {1}", event, t);
        }
    }

    public static void register(Object subscriber) {
        try {
            // EventBus throws when a subscriber is registered twice, so this check makes repeated
            // calls harmless. Other failures, such as a subscriber with no subscribe methods, are
            // logged as a warning.
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (Throwable t) {
            AppLogger.warn("", "注册订阅事件失败，{0} {1}", subscriber, t);
        }
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static <T> void removeStickyEvent(Class<T> eventType) {
        // Looks up the sticky event stored for exactly this type and removes that instance;
        // nothing happens when none is stored.
        Object event = EventBus.getDefault().getStickyEvent(eventType);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public static void unregister(Object subscriber) {
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (Throwable t) {
            AppLogger.warn("", "取消订阅事件失败，{0}", t);
        }
    }
}
