/*
 * Re-encodes image bytes as JPEG in the way Quality selects. compressToMaxSize keeps the pixel
 * size and lowers the quality, while compress rescales and encodes once at quality 70. Bytes that
 * BitmapFactory cannot decode give a null bitmap, which throws on first use.
 */
package app.places

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

class ImageCompressor(
    private val imageBytes: ByteArray,
) {
    enum class Quality { ORIGINAL, THUMBNAIL }

    companion object {
        /** The original is kept at full size under 1 MiB; the thumbnail is 300 px on its longer side. */
        fun compressForUpload(bytes: ByteArray, quality: Quality): ByteArray = when (quality) {
            Quality.ORIGINAL -> ImageCompressor(bytes).compressToMaxSize()
            Quality.THUMBNAIL -> ImageCompressor(bytes).compress()
        }
    }

    fun compressToMaxSize(): ByteArray {
        val original = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val stream = ByteArrayOutputStream()
        // Tries quality 70, 60, and so on down to 10, so at most seven encodes. If quality 10
        // still exceeds 1 MiB, that larger output is returned.
        var quality = 70
        original.compress(Bitmap.CompressFormat.JPEG, quality, stream)

        // Lower the JPEG quality step by step until the output is at most 1 MiB.
        while (stream.size() > 1048576 && quality > 10) {
            // Without the reset, each encode would append to the bytes before it.
            stream.reset()
            quality -= 10
            original.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }

        return stream.toByteArray()
    }

    fun compress(): ByteArray {
        val original = android.graphics.BitmapFactory.decodeByteArray(
            imageBytes, 0, imageBytes.size
        )

        val targetSize = 300
        // Scales so the longer side becomes 300, with sizes truncated. 1200×800 gives 0.25 and
        // 300×200, while 150×100 gives 2.0 and is enlarged to 300×200.
        val scale = targetSize.toFloat() / maxOf(
            original.width,
            original.height
        )

        val resized = android.graphics.Bitmap.createScaledBitmap(
            original,
            (original.width * scale).toInt(),
            (original.height * scale).toInt(),
            true
        )

        val stream = java.io.ByteArrayOutputStream()

        resized.compress(
            android.graphics.Bitmap.CompressFormat.JPEG,
            70,
            stream
        )

        return stream.toByteArray()
    }
}
