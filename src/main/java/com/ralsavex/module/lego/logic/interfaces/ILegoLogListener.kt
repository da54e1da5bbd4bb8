/*
 * Callback receiving a log event's page, action, optional category and data map.
 */
package com.ralsavex.module.lego.logic.interfaces

interface ILegoLogListener {
    fun callback(pageType: String, actionType: String, cate: String?, dataMap: Map<String, String>)
}
