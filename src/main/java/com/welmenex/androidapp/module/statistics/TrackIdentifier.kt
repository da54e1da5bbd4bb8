/*
 * Builds a one-entry map holding the locally read oaid, which may be null and is read again on
 * every call.
 */
package com.welmenex.androidapp.module.statistics

import com.welmenex.androidapp.boot.OaidBoot

/**
 * 埋点里的设备标识参数
 */
object TrackIdentifier {
    fun getIdentifierParams(): Map<String, String?> = mapOf("oaid" to OaidBoot.readLocalOaid())
}
