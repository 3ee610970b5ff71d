package app.nav2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A destination of the app's navigation graph. The destinations without arguments are objects; their
 * serial names follow those of the routes with arguments.
 */
sealed interface Route

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.Home")
data object Home : Route

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.PlaceList")
data object PlaceList : Route

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.Profile")
data object Profile : Route

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.Search")
data object Search : Route

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.Favorites")
data object Favorites : Route

@Serializable
@SerialName("com.callevo.obvivik.navigation.Route.Settings")
data object Settings : Route
