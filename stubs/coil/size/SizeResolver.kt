// Stand-in for Coil's SizeResolver: gives the size to load an image at.
package coil.size

interface SizeResolver {
    suspend fun size(): Size
}
