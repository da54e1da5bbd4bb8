/*
 * A Glide transformation that first center-crops an image to the requested size, then redraws it
 * through a BitmapShader inside a rounded-rectangle path whose corners are chosen by a CornerType.
 * The chosen type becomes eight corner radii, and the path is built over the full bitmap bounds.
 * The shader-filled path is drawn onto an ARGB_8888 bitmap taken from Glide's pool or newly
 * created. Radius and corner type are the only state, and they feed equals, hashCode and the disk
 * cache key, so Glide can reuse cached output for identical settings.
 */
package com.welmenex.androidapp.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.welmenex.androidapp.bean.image.CornerType
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

/**
 * Extends CenterCrop so that rounding is applied to the already cropped output, which means the
 * radius is measured in output pixels, not source pixels.
 */
class GlideRoundedCornersTransform : CenterCrop {
    /**
     * Radius in pixels, used as both the x and y radius of every rounded corner.
     */
    private val mRadius: Float
    private val mCornerType: CornerType

    /**
     * @param mRadius 圆角半径 单位px
     * @param mCornerType 圆角的类型： 全部 上面  下面 左面  右面
     */
    constructor(mRadius: Float, mCornerType: CornerType) : super() {
        this.mRadius = mRadius
        this.mCornerType = mCornerType
    }

    /**
     * Maps each CornerType to the radii array that Path.addRoundRect expects: four (x, y) pairs in
     * the order top-left, top-right, bottom-right, bottom-left. For example, TOP with a radius of
     * 12 gives {12,12,12,12,0,0,0,0}, so only the two upper corners curve, and a pair of 0 leaves
     * that corner square.
     */
    private fun drawRoundRect(canvas: Canvas, paint: Paint, path: Path, width: Int, height: Int) {
        when (mCornerType) {
            CornerType.ALL -> drawPath(
                floatArrayOf(
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius
                ),
                canvas,
                paint,
                path,
                width,
                height
            )
            CornerType.TOP_LEFT -> drawPath(
                floatArrayOf(
                    mRadius,
                    mRadius,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            CornerType.TOP_RIGHT -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    0f,
                    0f,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            CornerType.BOTTOM_RIGHT -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            CornerType.BOTTOM_LEFT -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    mRadius,
                    mRadius
                ), canvas, paint, path, width, height
            )
            CornerType.TOP -> drawPath(
                floatArrayOf(
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    0f,
                    0f,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            CornerType.BOTTOM -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius
                ), canvas, paint, path, width, height
            )
            CornerType.LEFT -> drawPath(
                floatArrayOf(
                    mRadius,
                    mRadius,
                    0f,
                    0f,
                    0f,
                    0f,
                    mRadius,
                    mRadius
                ), canvas, paint, path, width, height
            )
            CornerType.RIGHT -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            // A diagonal pair: the first and third pairs are rounded, which are top-left and
            // bottom-right.
            CornerType.TOP_LEFT_BOTTOM_RIGHT -> drawPath(
                floatArrayOf(
                    mRadius,
                    mRadius,
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            CornerType.TOP_RIGHT_BOTTOM_LEFT -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    0f,
                    0f,
                    mRadius,
                    mRadius
                ), canvas, paint, path, width, height
            )
            CornerType.TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT -> drawPath(
                floatArrayOf(
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
            CornerType.TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius,
                    mRadius
                ), canvas, paint, path, width, height
            )
            // All zeros draw a plain rectangle, so the image is still copied through the shader
            // but keeps square corners.
            CornerType.NONE -> drawPath(
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f
                ), canvas, paint, path, width, height
            )
        }
    }

    /**
     * Fills a rectangle spanning the whole bitmap, from (0,0) to width by height, with the given
     * corner radii, and the paint's shader supplies the pixels.
     */
    private fun drawPath(
        rids: FloatArray,
        canvas: Canvas,
        paint: Paint,
        path: Path,
        width: Int,
        height: Int
    ) {
        val rect: RectF = RectF(0.toFloat(), 0.toFloat(), width.toFloat(), height.toFloat())
        // addRoundRect needs at least eight values in the radii array, and every caller above
        // passes exactly eight.
        path.addRoundRect(rect, rids, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    /**
     * Returns null only when no source is given; otherwise the result has the same size as the
     * source.
     */
    private fun roundCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        val width = source.width
        val height = source.height

        // Asks the pool for a bitmap of the same size and creates one when the pool hands back
        // null. ARGB_8888 keeps an alpha channel for the areas the rounded path does not cover.
        var result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result!!)
        val paint = Paint()
        // CLAMP tiling on both axes; because the path and bitmap share the source's size and
        // origin, each source pixel lands at the same position in the result. Anti-aliasing
        // smooths the curved edges.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val path = Path()
        this.drawRoundRect(canvas, paint, path, width, height)
        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // CenterCrop first scales and crops to outWidth by outHeight, so the rounding below works
        // on that cropped bitmap.
        val transformed = super.transform(pool, toTransform, outWidth, outHeight)
        // The cropped bitmap is non-null, so roundCrop cannot return null here.
        return roundCrop(pool, transformed)!!
    }

    /**
     * Two transforms with equal radius and corner type are equal, which lets Glide treat their
     * outputs as the same cached result.
     */
    override fun equals(other: Any?): Boolean =
        other is GlideRoundedCornersTransform && other.mRadius == mRadius && other.mCornerType == mCornerType

    /**
     * Combines the ID, the radius and the corner type name with a multiplier of 31, and stays
     * consistent with equals because both use the same two fields.
     */
    override fun hashCode(): Int = (ID.hashCode() * 31 + mRadius.hashCode()) * 31 + mCornerType.name.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text is the ID, then the radius as Kotlin prints a Float, then the type name;
        // for a radius of 8f with ALL, it ends in "8.0ALL".
        messageDigest.update((ID + mRadius + mCornerType.name).toByteArray(Charsets.UTF_8))
    }

    private companion object {
        /**
         * The fully qualified class name, used as a fixed prefix for the hash and the disk cache
         * key.
         */
        private const val ID = "com.welmenex.androidapp.utils.glide.GlideRoundedCornersTransform"
    }
}
