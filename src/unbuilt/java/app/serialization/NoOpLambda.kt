/*
 * Provides one shared builder action that leaves the DescriptorBuilder unchanged.
 */
package app.serialization

internal object NoOpLambda : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) = Unit
}
