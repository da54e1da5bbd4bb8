/*
 * A private singleton click action whose invocation has no effect whatsoever.
 */
package com.welmenex.androidapp.module.seller

private object BindClickAction3 : () -> Unit {
    override operator fun invoke() {

    }
}
