package coil.transform

import android.graphics.Canvas
import coil.annotation.ExperimentalCoilApi

/**
 * A transformation to be applied to an animated image's frames.
 */
@ExperimentalCoilApi
interface AnimatedTransformation {

    /**
     * Apply a transformation to the given [canvas].
     *
     * @param canvas The canvas with which to transform.
     */
    fun transform(canvas: Canvas): PixelOpacity
}
