// Stand-in for Coil's Context.imageLoader extension (coil.imageLoader).
@file:JvmName("Contexts")

package coil

import android.content.Context

val Context.imageLoader: ImageLoader
    get() = ImageLoader(applicationContext ?: this)
