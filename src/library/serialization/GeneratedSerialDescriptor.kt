/*
 * Describes a generated class structure whose element names and optional flags are registered one
 * at a time through addElement. Element and type-parameter descriptors come lazily from the child
 * serializer provider. Equality compares the serial name, the type-parameter descriptors and each
 * element's serial name and kind. The hash uses only the name and type parameters, so equal
 * descriptors hash alike.
 */
package serialization

import kinds.StructureKinds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal open class GeneratedSerialDescriptor(
    final override val serialName: String,
    private val generatedSerializer: ChildSerializerProvider?,
    final override val elementsCount: Int
) : SerialDescriptor, ElementNamesHolder {
    override val kind get() = StructureKinds.CLASS
    final override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false

    /**
     * Index of the last element added; it starts at -1 so the first addElement writes slot 0.
     */
    private var position = -1
    private val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    private val elementAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementsCount)
    private val elementOptional = BooleanArray(elementsCount)
    /**
     * Filled only when the last element is added, so elementNames stays empty until every slot is
     * registered.
     */
    private var indices: Map<String, Int> = emptyMap()

    final override val elementNames: Set<String> get() = indices.keys

    /**
     * PUBLICATION mode lets concurrent first readers each compute the array, but all of them see
     * one published value.
     */
    private val childSerializers: Lazy<Array<KSerializer<*>>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: emptyArray()
    }

    final override fun getElementName(index: Int): String = names[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = childSerializers.value[index].descriptor
    final override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value)) return false

        if (elementsCount != other.elementsCount) return false
        // Element names are not compared, only each element descriptor's serial name and kind.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue.value

    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")") { i -> this.getElementName(i) }

    val hashCodeValue: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serialName.hashCode() * 31 + typeParameterDescriptors.value.contentHashCode()
    }
    val typeParameterDescriptors: Lazy<Array<SerialDescriptor>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        (generatedSerializer?.typeParametersSerializers() ?: emptyArray()).map { it.descriptor }.toTypedArray()
    }

    /**
     * Calls beyond elementsCount throw from the array writes. With elementsCount 3, the third call
     * builds the name-to-index map.
     */
    fun addElement(name: String, isOptional: Boolean) {
        position += 1
        names[position] = name
        elementOptional[position] = isOptional
        elementAnnotations[position] = null
        if (position == elementsCount - 1) {
            indices = HashMap<String, Int>().apply {
                names.forEachIndexed { index: Int, s: String -> put(s, index) }
            }
        }
    }
}
