// Stand-in for Coil's ImageView.load extension (coil.load): loads data (URL, file path, Uri or
// resource id) into the view. The loading is done by Glide, which the app already has.
@file:JvmName("ImageViews")

package coil

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.load(data: Any?) {
    if (data == null) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(data).into(this)
}
