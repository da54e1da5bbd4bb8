/*
 * Holds mutable state shared by JS-bridge handlers: callback names, page-show and duration
 * tracking, redirect and popup toggles, and home-tab binding. Fields start as null, false, empty
 * or -1.
 */
package com.welmenex.androidapp.bridge

import com.welmenex.androidapp.bean.JsPageViewDurationBean
import com.welmenex.androidapp.bean.JsWxBind
import org.json.JSONObject

class JsProcessSharedData {

    var jsWeChatBindInfo: JsWxBind? = null

    var pageDurationBean: JsPageViewDurationBean? = null

    var isRedirectState = false

    var pageDurationSensorKey: String? = null

    var pageViewParams: JSONObject? = null

    var keyboardStateCallback: String? = null

    var enablePageShow: Boolean = false

    /**
     * Being a set, the same callback name is stored only once.
     */
    var pageShowCallbacks = mutableSetOf<String>()

    var pageShowTimeRecords = mutableMapOf<String, Long>()

    var enableNotifySettingsResult: Boolean = false

    var goBackActionCallback: String? = null

    var loginCallback: String? = null

    var disableLiveExplainPopup: Boolean = false

    /** Index of the bound home tab, -1 by default. */
    var boundHomeTabIndex: Int = -1

    /** JS callback for home tab selection. */
    var onHomeTabSelectCallBack: String? = null


}
