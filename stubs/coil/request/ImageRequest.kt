// Stand-in for Coil's ImageRequest: what to load (data) and where the result goes (target).
package coil.request

import android.content.Context
import coil.target.Target

class ImageRequest private constructor(val context: Context, val data: Any?, val target: Target?) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var target: Target? = null

        fun data(data: Any?) = apply { this.data = data }

        fun target(target: Target?) = apply { this.target = target }

        fun build() = ImageRequest(context, data, target)
    }
}
