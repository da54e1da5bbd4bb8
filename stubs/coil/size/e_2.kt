// Stand-in for Coil's RealSizeResolver (obfuscated name e_2, as the in-tree SizeResolverKt calls
// it): a SizeResolver that always gives one fixed size.
package coil.size

class e_2(private val size: Size) : SizeResolver {
    override suspend fun size(): Size = size
}
