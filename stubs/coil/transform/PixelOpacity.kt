// Stand-in for Coil's PixelOpacity: what an animated transformation does to a frame's opacity.
package coil.transform

enum class PixelOpacity { UNCHANGED, TRANSLUCENT, OPAQUE }
