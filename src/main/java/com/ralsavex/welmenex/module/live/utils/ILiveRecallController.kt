/*
 * Contract that answers whether a recall dialog may be shown right now.
 */
package com.ralsavex.welmenex.module.live.utils

interface ILiveRecallController {
    fun allowRecallDialog(): Boolean
}
