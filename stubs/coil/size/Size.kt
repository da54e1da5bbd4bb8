// Stand-in for Coil's Size: a width and height in pixels.
package coil.size

data class Size(val width: Int, val height: Int)
