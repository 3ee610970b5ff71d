/*
 * Reads a UUID from its 36-character hyphenated text and builds a UuidValue from two 64-bit
 * halves. Writing uses the value's toString.
 */
package serialization

import decoding.FormatDecoder
import formats.UuidFormat
import ids.UuidValue
import kinds.PrimitiveKinds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import text.HexParser

object UuidSerializer : KSerializer<UuidValue> {
    override val descriptor = PrimitiveDescriptor("kotlin.uuid.Uuid", PrimitiveKinds.STRING)

    override fun deserialize(decoder: Decoder): UuidValue {
        val s = (decoder as FormatDecoder).decodeString() as String
        if (s.length != 36) {
            throw IllegalArgumentException("Expected a 36-char string in the standard uuid format.")
        }
        // Hex groups 8-4-4-4-12, separated by hyphens
        val part1 = HexParser.parseHex(0, 8, s)
        UuidFormat.checkHyphenAt(8, s)
        val part2 = HexParser.parseHex(9, 13, s)
        UuidFormat.checkHyphenAt(13, s)
        val part3 = HexParser.parseHex(14, 18, s)
        UuidFormat.checkHyphenAt(18, s)
        val part4 = HexParser.parseHex(19, 23, s)
        UuidFormat.checkHyphenAt(23, s)
        val part5 = HexParser.parseHex(24, 36, s)
        // Groups of 8, 4 and 4 hex digits hold 32, 16 and 16 bits, so shifts of 32 and 16 pack
        // them into the upper half. The 4-digit fourth group sits above the 12-digit (48-bit)
        // fifth group to form the lower half.
        val mostSignificantBits = (part1 shl 32) or (part2 shl 16) or part3
        val leastSignificantBits = part5 or (part4 shl 48)
        // An all-zero result returns the shared NIL instance.
        if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
            return UuidValue.NIL
        }
        return UuidValue(mostSignificantBits, leastSignificantBits)
    }

    override fun serialize(encoder: Encoder, value: UuidValue) {
        encoder.encodeString(value.toString())
    }
}
