/*
 * Singleton whose overloads all end in one Glide request bound to the ImageView. load applies
 * circle crop and centerInside as asked, and loadRoundImage converts a radius in dp to pixels for
 * rounded corners.
 */
package com.ralsavex.welmenex.module.live.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the live room's images with Glide: plain, circular (avatars) or with rounded corners.
 */
object ImageLoader2 {

    fun loadUrlImage(iv: ImageView, url: String?) = load(iv, url, false, false)

    fun loadImage(iv: ImageView, url: String?) = load(iv, url, false, false)

    fun loadImage(iv: ImageView, url: String?, circle: Boolean, centerInside: Boolean) = load(iv, url, circle, centerInside)

    fun loadHead(iv: ImageView, url: String?) = load(iv, url, true, false)

    fun loadHeadImage(iv: ImageView, url: String?) = load(iv, url, true, false)

    fun loadRound(iv: ImageView, url: String?, radiusDp: Float) = loadRoundImage(iv, url, radiusDp)

    fun loadRoundImage(iv: ImageView, url: String?, radiusDp: Float) {
        // At density 3, a radius of 8dp gives 24.5 and truncates to 24 px. Adding 0.5 rounds to
        // the nearest pixel, and the result is never below 1 px.
        val px = (radiusDp * iv.resources.displayMetrics.density + 0.5f).toInt().coerceAtLeast(1)
        Glide.with(iv).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(px))).into(iv)
    }

    fun load(iv: ImageView, url: String?, circle: Boolean, centerInside: Boolean) {
        var options = RequestOptions()
        if (circle) options = options.circleCrop()
        if (centerInside) options = options.centerInside()
        // A null url goes to Glide unchanged, and the request follows the lifecycle Glide derives
        // from the view.
        Glide.with(iv).load(url).apply(options).into(iv)
    }
}
