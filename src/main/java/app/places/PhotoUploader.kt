/*
 * Compresses one image into an original-quality and a thumbnail version, asks the backend for
 * storage paths and a photo id, uploads both versions to Firebase Storage, then confirms with the
 * backend. uploadPhoto runs these steps in that order. The confirmation goes out only after both
 * uploads finish, because each await suspends until its upload completes and rethrows if the
 * upload fails.
 */
package app.places

import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import app.network.ApiEndpoint
import app.network.ApiService

class PhotoUploader(
    private val networkService: ApiService,
    private val storage: FirebaseStorage
) {

    /**
     * Runs on Dispatchers.Default so the CPU-bound compression stays off the caller's thread;
     * compressThumbnail does the same with the thumbnail quality.
     */
    suspend fun compressOriginal(bytes: ByteArray): ByteArray {
        return withContext(Dispatchers.Default) {
            ImageCompressor.compressForUpload(bytes, ImageCompressor.Quality.ORIGINAL)
        }
    }

    suspend fun compressThumbnail(bytes: ByteArray): ByteArray {
        return withContext(Dispatchers.Default) {
            ImageCompressor.compressForUpload(bytes, ImageCompressor.Quality.THUMBNAIL)
        }
    }

    suspend fun uploadPhoto(
        bytes: ByteArray,
        targetType: String,
        targetId: String
    ) {
        val originalCompressed = compressOriginal(bytes)
        val thumbnailCompressed = compressThumbnail(bytes)

        // Request storage paths and photo id from backend
        val uploadInfo = networkService.request(
            ApiEndpoint.GET_PHOTO_UPLOAD_URL,
            mapOf("targetType" to targetType, "targetId" to targetId)
        )

        // If any of the three fields is missing or not a string, the method returns without
        // uploading or confirming, although both compressions have already run.
        val originalPath = uploadInfo["originalPath"] as? String ?: return
        val thumbnailPath = uploadInfo["thumbnailPath"] as? String ?: return
        val photoId = uploadInfo["photoId"] as? String ?: return

        // Upload compressed images to Firebase Storage
        val originalRef = storage.reference.child(originalPath)
        val thumbnailRef = storage.reference.child(thumbnailPath)

        originalRef.putBytes(originalCompressed).await()
        thumbnailRef.putBytes(thumbnailCompressed).await()

        // Confirm upload with backend
        networkService.send(
            ApiEndpoint.CONFIRM_PHOTO_UPLOAD,
            mapOf(
                "photoId" to photoId,
                "targetType" to targetType,
                "targetId" to targetId
            )
        )
    }
}
