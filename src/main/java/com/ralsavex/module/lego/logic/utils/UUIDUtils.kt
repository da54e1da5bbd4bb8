/*
 * Produces a random hex id from a UUID, returning null if anything throws.
 */
package com.ralsavex.module.lego.logic.utils

import com.ralsavex.module.lego.logic.log.LogTagFactory
import java.util.UUID

object UUIDUtils {

    private val TAG = LogTagFactory.getTag(UUIDUtils::class.java)

    /**
     * @return 异常返回null
     */
    fun getUUID(number: Int): String? {
        try {
            val uuid = UUID.randomUUID().toString()
            // Joins the five hyphen-separated groups, giving 32 hex characters whatever number is
            // passed.
            return uuid.substring(0, 8) + uuid.substring(9, 13) +
                    uuid.substring(14, 18) + uuid.substring(19, 23) +
                    uuid.substring(24)
        } catch (ignore: Throwable) {
        }
        return null
    }
}
