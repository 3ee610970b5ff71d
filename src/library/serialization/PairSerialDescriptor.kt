/*
 * Describes a map-kind structure of two elements whose descriptors alternate between key and value
 * by index parity. Equality and hashing combine the serial name with both descriptors.
 */
package serialization

import kinds.StructureKinds
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PairSerialDescriptor(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : SerialDescriptor
{
    override val kind get() = StructureKinds.MAP
    override val elementsCount: Int get() = 2

    // A name is just the index as text, so element 3 is named "3".
    override fun getElementName(index: Int): String = index.toString()

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        // Any non-negative index is accepted, even beyond elementsCount: index 4 gives the key
        // descriptor and index 5 the value descriptor.
        return when (index % 2) {
            0 -> keyDescriptor
            1 -> valueDescriptor
            else -> error("Unreached")
        }
    }

    // Combines the three hashes with a factor of 31, in the same order that equals compares them.
    override fun hashCode(): Int {
        var result: Int = serialName.hashCode()
        result = result * 31 + keyDescriptor.hashCode()
        val l = result
        result = l * 31 + valueDescriptor.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (keyDescriptor != other.keyDescriptor) return false
        if (valueDescriptor != other.valueDescriptor) return false
        return true
    }

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}
