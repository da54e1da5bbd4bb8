// Stand-in for Coil's ImageLoader: enqueue runs an ImageRequest; Glide does the loading and the
// request's Target hears of the start, the drawable or the failure.
package coil

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoader(private val context: Context) {
    fun enqueue(request: ImageRequest) {
        val target = request.target
        Glide.with(context).load(request.data).into(object : CustomTarget<Drawable>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                target?.onStart(placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                target?.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                target?.onError(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
