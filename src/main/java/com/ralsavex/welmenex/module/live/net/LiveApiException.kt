package com.ralsavex.welmenex.module.live.net

/**
 * The one failure type the live module's subscribers receive; code is the HTTP status or a
 * LiveApiExceptionTransformer code.
 */
class LiveApiException(val code: Int, override val message: String?, cause: Throwable? = null) :
    RuntimeException(message, cause)
