// Passes the minified name c0_2(kind) of this package on to the real androidx.activity.result.contract.ActivityResultContracts (4 = RequestPermission).
package androidx.fragment.app

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

fun c0_2(kind: Int): ActivityResultContract<*, *> = when (kind) {
    4 -> ActivityResultContracts.RequestPermission()
    else -> throw IllegalArgumentException("Unknown contract: $kind")
}
