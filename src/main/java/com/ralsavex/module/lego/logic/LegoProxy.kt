/*
 * Holds one optional LegoClient per proxy object and forwards logging, identity, listener and send
 * calls to it. Subclasses such as LegoBizProxy and LegoApmProxy take a LegoBuilder from
 * createBuilder and install the client with setLegoClient. Until then, each forwarding method does
 * nothing because it uses a safe call.
 */
package com.ralsavex.module.lego.logic

import android.content.Context
import com.ralsavex.module.lego.logic.core.LegoClient
import com.ralsavex.module.lego.logic.interfaces.ILegoLogInterceptor
import com.ralsavex.module.lego.logic.interfaces.ILegoLogListener
import com.ralsavex.module.lego.logic.interfaces.ILegoParamChangeListener
import com.ralsavex.module.lego.logic.interfaces.ILegoSendCallback

abstract class LegoProxy {

    /**
     * Static, so callers can get a builder before any proxy has a client; the builder is then
     * passed to a subclass init.
     */
    companion object {
        @JvmStatic
        fun createBuilder(appContext: Context): LegoBuilder {
            return LegoBuilder(appContext)
        }
    }

    /**
     * Subclass init writes this inside synchronized(this), but the forwarding methods read it
     * directly, so a call made before init finishes is dropped.
     */
    private var legoClient: LegoClient? = null

    fun getLegoClient(): LegoClient? {
        return legoClient
    }

    /**
     * Passing null detaches the client, after which the forwarding methods do nothing again.
     */
    fun setLegoClient(client: LegoClient?) {
        this.legoClient = client
    }

    fun setLogInterceptor(logInterceptor: ILegoLogInterceptor?) {
        legoClient?.setLogInterceptor(logInterceptor)
    }

    fun setDeviceId(deviceId: String?) {
        legoClient?.setDeviceId(deviceId)
    }

    fun setDeviceQid(deviceQid: String?) {
        legoClient?.setDeviceQId(deviceQid)
    }

    fun setLocation(latitude: Double?, longitude: Double?) {
        legoClient?.setLocation(latitude, longitude)
    }

    fun setUid(uid: String?) {
        legoClient?.setUid(uid)
    }

    fun write(pageType: String?, actionType: String?) {
        legoClient?.write(pageType, actionType)
    }

    /**
     * Takes the category and extra params in one call, while writeWithParams below leaves out the
     * category.
     */
    fun write(pageType: String?, actionType: String?, cate: String?, params: Map<String?, String?>?) {
        legoClient?.write(pageType, actionType, cate, params)
    }

    fun writeWithParams(pageType: String?, actionType: String?, params: Map<String?, String?>?) {
        legoClient?.writeWithParams(pageType, actionType, params)
    }

    fun setReportInterval(reportInterval: Long) {
        legoClient?.setReportInterval(reportInterval)
    }

    fun setTransformInterceptor(interceptor: ILegoLogInterceptor?) {
        legoClient?.setTransformInterceptor(interceptor)
    }

    fun send() {
        legoClient?.send()
    }

    fun send(callback: ILegoSendCallback?) {
        legoClient?.send(callback)
    }

    fun addLogListener(listener: ILegoLogListener?) {
        legoClient?.addLogListener(listener)
    }

    fun removeLogListener(listener: ILegoLogListener?) {
        legoClient?.removeLogListener(listener)
    }

    fun addParamChangeListener(listener: ILegoParamChangeListener?) {
        legoClient?.addParamChangeListener(listener)
    }

    fun removeParamChangeListener(listener: ILegoParamChangeListener?) {
        legoClient?.removeParamChangeListener(listener)
    }

    fun appendCommonTraceParam(
        traceKey: String?,
        traceParams: String?
    ) {
        legoClient?.appendCommonTraceParam(traceKey, traceParams)
    }
}
