/*
 * Event carrying a product id; postEvent drops null or empty ids before posting through
 * EventBusUtils.
 */
package com.welmenex.androidapp.utils

class EventFetchProductMediaInfo(val pid: String) {

    companion object {

        @JvmStatic
        fun postEvent(pid: String?) {
            if (pid.isNullOrEmpty()) return
            EventBusUtils.postSafely(EventFetchProductMediaInfo(pid))
        }
    }
}
