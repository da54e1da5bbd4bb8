/*
 * Collects an application, a debug flag, a boot stage and string-keyed properties through a
 * chained builder, then freezes them into a config. The build call hands the builder to the
 * private constructor, whose init block copies each value across. The properties map is passed by
 * reference, so later setProperty calls on the same builder still show up in the built config.
 */
package com.ralsavex.module.core

import android.app.Application
import com.ralsavex.module.core.boot.Stage

class ModuleConfig private constructor(builder: Builder) {
    val application: Application
    val debug: Boolean
    val stage: Stage
    private val properties: MutableMap<String, Any>

    /**
     * A missing key returns null. Because of erasure, a wrong T only fails where the caller uses
     * the value.
     */
    fun <T> getProperty(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return properties[key] as T?
    }

    override fun toString(): String {
        return "ModuleConfig(debug=$debug, stage=$stage, properties=$properties)"
    }

    class Builder {
        internal lateinit var application: Application
        internal var debug = false
        internal val properties = mutableMapOf<String, Any>()
        /**
         * Stays PRIVACY_GRANTED unless stage() is given a non-null value.
         */
        internal var stage: Stage = Stage.PRIVACY_GRANTED

        fun application(application: Application): Builder {
            this.application = application
            return this
        }

        fun debug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun setProperty(key: String, value: Any): Builder {
            properties[key] = value
            return this
        }

        // A null stage keeps the current one.
        fun stage(stage: Stage?): Builder {
            if (stage != null) this.stage = stage
            return this
        }

        fun build(): ModuleConfig {
            return ModuleConfig(this)
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder(): Builder {
            return Builder()
        }
    }

    init {
        // Throws UninitializedPropertyAccessException if application() was never called before
        // build.
        application = builder.application
        debug = builder.debug
        properties = builder.properties
        stage = builder.stage
    }
}
