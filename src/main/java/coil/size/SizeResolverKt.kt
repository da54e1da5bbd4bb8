package coil.size

/** Create a [SizeResolver] for the given [size]. */
@Suppress("FunctionName")
@JvmName("create")
fun SizeResolver(size: Size): SizeResolver = e_2(size)
