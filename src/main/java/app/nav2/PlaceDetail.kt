/*
 * Navigation route to one place's detail screen, serialized under a fixed name.
 */
package app.nav2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.PlaceDetail")
data class `PlaceDetail`(val placeId: `String`) : Route
