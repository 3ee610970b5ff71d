// Passes the minified name f8.d_2 on to the real libraries: material-icons Icons.Filled.Star (F) and Add (y), the cache of Icons.Filled.Layers (e), and activity PickVisualMediaRequest(ImageOnly) (i).
package f8

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** Icons.Filled.Layers, once built. */
    @JvmField var e: ImageVector? = null

    @JvmStatic
    fun F(): ImageVector = Icons.Filled.Star

    @JvmStatic
    fun y(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun i(): PickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
