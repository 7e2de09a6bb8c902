/*
 * Implements a kotlinx.serialization SerialDescriptor from a DescriptorBuilder. It copies the
 * builder's element names, descriptors, annotations and optional flags into arrays indexed by
 * element position. Name lookups go through a map built from the same names. Equality compares the
 * serial name, the type parameters and each element descriptor's name and kind.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.CachedNames

internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    descriptor: DescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = descriptor.annotations
    private val _serialNames: HashSet<String> = descriptor.serialNames.toHashSet()
    private val elementNamesArray = descriptor.serialNames.toTypedArray()
    private val elementDescriptorsArray: Array<SerialDescriptor> = descriptor.elementDescriptors.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = descriptor.elementAnnotations.toTypedArray()
    private val elementOptionality = descriptor.elementOptional.toBooleanArray()
    /**
     * If a name repeats, the map keeps its last index.
     */
    private val name2Index = elementNamesArray.withIndex().associate { it.value to it.index }

    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false

    override val serialNames: Set<String>
        get() = _serialNames

    /**
     * Undeclared names give UNKNOWN_NAME instead of throwing.
     */
    override fun getElementIndex(name: String): Int = name2Index[name] ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * These index accessors expect 0 until elementsCount and throw outside the arrays.
     */
    override fun getElementName(index: Int): String = elementNamesArray[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptorsArray[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    private val typeParametersDescriptors: Array<SerialDescriptor> = typeParameters.toTypedArray()

    /**
     * Computed once, on the first hashCode call, from the type parameters.
     */
    private val _hashCode = lazy { hashCodeImpl(typeParametersDescriptors) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParametersDescriptors.contentEquals(other.typeParametersDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Element names and annotations are not compared, so two descriptors that differ only
        // there are equal.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = _hashCode.value

    /**
     * Lists the element names, for example Point(x, y) for elements x and y.
     */
    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")") { i -> "${getElementName(i)}" }
}
