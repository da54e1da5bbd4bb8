package coil.target

import android.view.View

/** A [Target] that wraps a [view]. */
interface ViewTarget<T : View> : Target {

    /**
     * The view this target draws into; its type parameter bounds it.
     */
    val view: T
}
