/*
 * Decodes a collection by filling a mutable builder one element at a time and then turning it into
 * the result. Subclasses supply the builder, the element reader and the final build step.
 */
package serialization

import decoding.FormatDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializer<Element : Any> : KSerializer<Any> {
    override fun deserialize(decoder: Decoder): Any =
        decodeCollection(decoder as FormatDecoder)

    abstract fun createBuilder(): Any
    abstract fun sizeOf(collection: Any): Int
    abstract fun elementIterator(collection: Any): Iterator<Element>
    abstract fun countElements(collection: Any): Int
    abstract fun readElement(q: FormatDecoder, index: Int, builder: Any)
    abstract fun toBuilder(collection: Any): Any
    abstract fun build(builder: Any): Any

    /**
     * Each decoded index is offset by the size the new builder already reports. For example, a
     * size of 2 and a decoded index of 0 make readElement target slot 2.
     */
    fun decodeCollection(q: FormatDecoder): Any {
        val builder = createBuilder()
        val startIndex = sizeOf(builder)
        while (true) {
            val index = q.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (index == -1) break
            readElement(q, startIndex + index, builder)
        }
        return build(builder)
    }
}
