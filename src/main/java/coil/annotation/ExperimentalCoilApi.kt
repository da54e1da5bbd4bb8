package coil.annotation

/**
 * An annotation used to indicate experimental APIs.
 * Experimental APIs might not be stable and are subject to change.
 * Using them requires explicit opt-in.
 *
 * Example usage:
 * ```
 * @OptIn(ExperimentalCoilApi::class)
 * // Your code using experimental APIs here
 * ```
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalCoilApi
