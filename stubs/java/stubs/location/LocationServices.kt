// Stand-in for Google Play services' fused location provider (it needs Google Play services on a device; under
// Robolectric its lastLocation never completes). It has only the members the app calls: the client's last known
// location, which is whatever lastKnownLocation holds (null until a caller, such as a test, sets it).
package stubs.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    var lastKnownLocation: Location? = null

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient

    object FusedLocationProviderClient {
        /** Completes at once with the last known location, or with null when there is none. */
        val lastLocation: Task<Location?>
            get() = Tasks.forResult(lastKnownLocation)
    }
}
