package action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.callevo.obvivik.data.model.Place

/**
 * Click actions of the place detail: kind 9 opens directions to the place (first) in a maps app
 * from a context (second); kind 10 hands the report reason (second) to the sheet's callback (first).
 */
class PlaceActionCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> {
                val place = first as Place
                val at = "${place.location.lat},${place.location.lng}"
                val uri = Uri.parse("geo:$at?q=$at(${Uri.encode(place.title)})")
                (second as Context).startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> (first as (Any?) -> Any?)(second)
        }
    }
}
