/*
 * Measures three page intervals (load, request and render), each as a pair of calls: a mark method
 * stores SystemClock uptime, and the matching report method subtracts it from the current uptime.
 * The report then sends that difference, the old-page or new-page label chosen by isOld and the
 * product id to UmStatUtil. Uptime leaves out deep sleep.
 */
package com.welmenex.androidapp.module.product.timing;

import android.os.SystemClock;

import com.welmenex.androidapp.module.statistics.UmStatUtil;

public final class PageLoadTimer {
    /**
     * Each start stays 0 until its mark method runs, so a report before its mark sends the whole
     * uptime since boot. The three fields are separate, so the intervals may overlap.
     */
    private long loadStartMillis = 0L;
    private long requestStartMillis = 0L;
    private long renderStartMillis = 0L;

    private String pageVersionName(boolean isOld) {
        return isOld ? "商详页-老版" : "商详页-新版";
    }

    private long currentUptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public void reportLoadTime(boolean isOld, String productId) {
        // Example: markLoadStart at uptime 1200 and this call at 1650 report 450 ms.
        long loadTime = currentUptimeMillis() - loadStartMillis;
        UmStatUtil.Companion.reportAppResponseTime(pageVersionName(isOld), "商详页页面加载时间", productId, loadTime);
    }

    public void markLoadStart() {
        loadStartMillis = currentUptimeMillis();
    }

    public void reportRenderTime(boolean isOld, String productId) {
        long renderTime = currentUptimeMillis() - renderStartMillis;
        UmStatUtil.Companion.reportAppResponseTime(pageVersionName(isOld), "商详页页面渲染完成时间", productId, renderTime);
    }

    public void markRenderStart() {
        renderStartMillis = currentUptimeMillis();
    }

    public void reportRequestTime(boolean isOld, String productId) {
        long requestTime = currentUptimeMillis() - requestStartMillis;
        UmStatUtil.Companion.reportAppResponseTime(pageVersionName(isOld), "商详页页面接口请求完成时间", productId, requestTime);
    }

    public void markRequestStart() {
        requestStartMillis = currentUptimeMillis();
    }

}
