/*
 * Converts ReviewEdit to and from a structure of two required string elements. deserialize reads
 * elements in whatever order the decoder reports them and records each one in a bit mask. It
 * builds the route only once both elements are present. serialize writes reviewId and then
 * placeId. Both directions share one descriptor, so element indices 0 and 1 must stay tied to the
 * same properties in each.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ReviewEditSerializer : GeneratedSerializer<ReviewEdit> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.callevo.obvivik.navigation.Route.ReviewEdit",
            this,
            2
        ).apply {
            addElement("reviewId", false)
            addElement("placeId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): ReviewEdit {
        // Bit mask of the elements decoded so far: 1 for reviewId and 2 for placeId. For example,
        // if only placeId arrives, the mask is 2, which fails the check against 3 below.
        var seen = 0
        var reviewId: String? = null
        val endStructure = decoder.beginStructure(descriptor)
        var index = true
        var placeId: String? = null
        loop@ while (index) {
            // An index of -1 means no elements remain, and any index other than 0 or 1 is rejected
            // as unknown.
            when (val elementIndex: Int = endStructure.decodeElementIndex(descriptor)) {
                -1 -> index = false
                0 -> {
                    reviewId = endStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    placeId = endStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed before the check, so a missing field is reported only after the
        // decoder has finished the structure.
        endStructure.endStructure(descriptor)
        // Both properties are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The non-null assertions hold here because the mask check guarantees that both locals
        // were assigned.
        return ReviewEdit(
            reviewId = reviewId!!,
            placeId = placeId!!
        )
    }

    override fun serialize(encoder: Encoder, value: ReviewEdit) {
        val endStructure = encoder.beginStructure(descriptor)
        val index = 0
        endStructure.encodeStringElement(
            descriptor,
            index,
            value.reviewId
        )
        // Index 1 matches placeId in the descriptor, and reviewId was written at index 0 through
        // the local above.
        endStructure.encodeStringElement(
            descriptor,
            1,
            value.placeId
        )
        endStructure.endStructure(descriptor)
    }
}
