// Library-copy branches of class SwitchAction, moved unchanged out of the build; the app branches stay in the class itself.
package app.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A no-argument function whose opcode decides both how target is cast and what is returned, so
 * each opcode needs a target of the matching type.
 */
class SwitchAction(val target: Any?, val opcode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (opcode) {
            // Opcodes 0 and 9 run their action only for its effect and return Unit.
            0 -> {
                (target as MapOverlayList).registerListeners()
                Unit
            }
            1 -> with(target as bb.g_2) {
                db.y0_2.e(this, j)
            }
            // Opcodes 2 and 5 return the current value of a state read from target at call time.
            2 -> (target as MapFlagHolder).flagState.value
            5 -> (target as f5.o_2).v.value as o5.i_2
            // Decodes an image in two passes: first only its bounds and mime type, then the full
            // bitmap after the orientation, config and scaling have been chosen, followed by any
            // rotation or flip.
            7 -> {
                val decoder = target as g5.e_2
                val decodeOptions = BitmapFactory.Options()
                val requestOptions = decoder.b
                val imageSource = decoder.a

                // source.b, when not null, holds a failure from reading the stream and is thrown
                // after each read pass.
                val source = g5.b_2(imageSource.c())
                val bufferedSource = ib.b_2.c(source)

                // Read only the bounds and the mime type first.
                decodeOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(ib.c0_2(ib.b_2.c(ib.a0_2(bufferedSource))), null, decodeOptions)
                source.b?.let { throw it }
                decodeOptions.inJustDecodeBounds = false
                val mimetype = decodeOptions.outMimeType

                // A missing or unparseable Orientation value counts as 1, which gives 0 degrees
                // and no flip; for example, 7 gives 90 degrees and a flip.
                fun readExifOrientation(): g5.h {
                    val exif = e4.g_2(g5.i_2(ib.c0_2(ib.b_2.c(ib.a0_2(bufferedSource)))))
                    val orientationAttribute = exif.c("Orientation")
                    val orientation = if (orientationAttribute != null) {
                        try {
                            orientationAttribute.e(exif.e)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // EXIF orientations 2, 4, 5 and 7 are mirrored.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.e)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val rotationDegrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    return g5.h(rotationDegrees, isFlipped)
                }

                // The ordinal of decoder.d selects the EXIF policy: 0 never reads the orientation,
                // 1 reads it only for mime types in g5.l_2.a, and 2 always reads it.
                val exifOrientationHelper = when (decoder.d.ordinal) {
                    0 -> g5.h.c
                    1 -> {
                        if (mimetype == null || !g5.l_2.a.contains(mimetype)) {
                            g5.h.c
                        } else {
                            readExifOrientation()
                        }
                    }
                    2 -> readExifOrientation()
                    else -> throw a5.c_2()
                }

                val rotationDegrees = exifOrientationHelper.b
                val isFlipped = exifOrientationHelper.a

                source.b?.let { throw it }

                decodeOptions.inMutable = false
                val context = requestOptions.a
                val size = requestOptions.d
                requestOptions.c?.let { decodeOptions.inPreferredColorSpace = it }
                decodeOptions.inPremultiplied = requestOptions.h

                // Flipping or rotating needs a software config.
                var config = requestOptions.b
                // For example, with a 90-degree rotation, a null or HARDWARE config becomes
                // ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When requestOptions.g is set, JPEGs that would decode as ARGB_8888 use RGB_565
                // instead.
                if (
                    requestOptions.g &&
                    config == Bitmap.Config.ARGB_8888 &&
                    decodeOptions.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }

                decodeOptions.inPreferredConfig =
                    if (
                        decodeOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                        config != Bitmap.Config.HARDWARE
                    ) {
                        // Keep the half-float format if the source is 16-bit.
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.b()
                // With g5.o_2 metadata and size equal to p5.g_2.c, the platform scales from
                // metadata.j to the display density instead of computing a sample size.
                if (metadata is g5.o_2 && size == p5.g_2.c) {
                    // Adjust the inSampleSize and inDensity/inTargetDensity to return a scaled bitmap.
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = true
                    decodeOptions.inDensity = metadata.j
                    decodeOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val imageWidth = decodeOptions.outWidth
                    val imageHeight = decodeOptions.outHeight
                    if (imageWidth > 0 && imageHeight > 0) {
                        val srcWidth: Int
                        val srcHeight: Int
                        // At 90 or 270 degrees the source sides are swapped, so the target size is
                        // compared with the rotated image.
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            srcWidth = imageHeight
                            srcHeight = imageWidth
                        } else {
                            srcWidth = imageWidth
                            srcHeight = imageHeight
                        }
                        val scale = requestOptions.e

                        val requestsFullSize = size == p5.g_2.c
                        val dstWidth =
                            if (requestsFullSize) srcWidth else s5.e_2.d(size.a, scale)
                        val dstHeight =
                            if (requestsFullSize) srcHeight else s5.e_2.d(size.b, scale)

                        // Calculate the input sample size.
                        val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        val sampleSize =
                            when (scale.ordinal) {
                                0 -> minOf(widthInSampleSize, heightInSampleSize)
                                1 -> maxOf(widthInSampleSize, heightInSampleSize)
                                else -> throw a5.c_2()
                            }.coerceAtLeast(1)
                        decodeOptions.inSampleSize = sampleSize

                        val multiplier = dstWidth / (srcWidth / sampleSize.toDouble())
                        val multiplier2 = dstHeight / (srcHeight / sampleSize.toDouble())

                        // Calculate any remaining multiplier required to scale the image to fit
                        // within the bounds of the dst.
                        var dstMultiplier = when (scale.ordinal) {
                            0 -> maxOf(multiplier, multiplier2)
                            1 -> minOf(multiplier, multiplier2)
                            else -> throw a5.c_2()
                        }
                        // requestOptions.f caps the multiplier at 1.0, so the image is never
                        // scaled up.
                        if (requestOptions.f && dstMultiplier > 1.0) {
                            dstMultiplier = 1.0
                        }
                        decodeOptions.inScaled = dstMultiplier != 1.0
                        if (!decodeOptions.inScaled) {
                        } else if (dstMultiplier > 1.0) {
                            // Upscaling.
                            decodeOptions.inDensity = fa.a_2.J(Int.MAX_VALUE / dstMultiplier)
                            decodeOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            // Downscaling.
                            decodeOptions.inDensity = Int.MAX_VALUE
                            decodeOptions.inTargetDensity = fa.a_2.J(Int.MAX_VALUE * dstMultiplier)
                        }
                    } else {
                        // Short-circuit calculating any scaling if we don't know the dimensions.
                        decodeOptions.inSampleSize = 1
                        decodeOptions.inScaled = false
                    }
                }

                // Decode the bitmap.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(ib.c0_2(it), null, decodeOptions)
                }
                source.b?.let { throw it }
                var bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

                // The density is reset to the display's so that scaling from the inDensity trick
                // does not affect how the bitmap is drawn later.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)

                // Rotate and/or flip the bitmap if required.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    // Both the flip and the rotation turn about the centre, then mapRect finds
                    // where the corners end up so that the translation moves the result back to
                    // the origin.
                    val px = bitmap.width / 2f
                    val py = bitmap.height / 2f
                    if (isFlipped) matrix.postScale(-1f, 1f, px, py)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), px, py)

                    // Apply any required offsets after this rotation so the bitmap remains in the top left.
                    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0f || rect.top != 0f) matrix.postTranslate(-rect.left, -rect.top)

                    // Create the output bitmap.
                    val rotatedBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        // A 90 or 270 rotation swaps width and height in the output bitmap.
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }

                    // Draw the bitmap into the output.
                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, g5.k_2.a)

                    // The source bitmap is recycled only after it has been drawn into the new one.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result is flagged as sampled when the decode was subsampled or
                // density-scaled.
                val isSampled = decodeOptions.inSampleSize > 1 || decodeOptions.inScaled
                g5.g_2(drawable, isSampled)
            }
            9 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            12 -> target
            // asList wraps the array without copying it, so later changes to the array show
            // through the list.
            13 -> (target as Array<Any?>).asList()
            else -> with(target as za.c_2) {
                // Builds a descriptor named kotlinx.serialization.Polymorphic with kind bb.c_2.j
                // and no type parameters, whose elements are added by SwitchFunction(this, 15),
                // and wraps it with a in bb.b_2.
                val descriptor = r1.c_2.l(
                    "kotlinx.serialization.Polymorphic",
                    bb.c_2.j,
                    arrayOf<SerialDescriptor>(),
                    SwitchFunction(this, 15),
                )
                bb.b_2(descriptor, a)
            }
        }
    }
}
