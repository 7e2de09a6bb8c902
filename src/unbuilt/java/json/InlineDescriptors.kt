/*
 * Recognises four fixed descriptors as inline-serializable, checking membership in a set that is
 * built once.
 */
package json

import Z5.g0_2
import Z5.j0_2
import Z5.m0_2
import Z5.p0_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

internal object InlineDescriptors {

    @OptIn(ExperimentalSerializationApi::class)
    val inlineDescriptors = setOf(
        j0_2.b,
        m0_2.b,
        g0_2.b,
        p0_2.b
    )

    /**
     * Both checks must pass, so an inline descriptor outside the set returns false.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun isInlineSerializable(descriptor: SerialDescriptor): Boolean =
        descriptor.isInline && descriptor in inlineDescriptors
}
