package serialization

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Descriptor for an array of a primitive element type; its name is the element's name plus "Array".
 */
internal class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : ElementWrapperDescriptor(primitive) {
    /**
     * E.g. an element named "kotlin.Int" gives "kotlin.IntArray".
     */
    override val serialName: String = primitive.serialName + "Array"
}
