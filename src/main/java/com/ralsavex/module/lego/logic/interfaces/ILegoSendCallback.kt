/*
 * Reports the outcome of a send as a success flag and response text.
 */
package com.ralsavex.module.lego.logic.interfaces

interface ILegoSendCallback {
    fun onResult(success: Boolean, response: String)
}
