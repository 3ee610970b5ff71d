package app.cache

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.place.HomeScreen
import app.place.MapViewModel
import app.review.ReviewEditScreen
import app.review.ReviewEditViewModel
import app.settings.SettingsScreen
import app.settings.SettingsViewModel
import app.compose.bridged

/**
 * Screens of three routes, called in compiled form by RouteContentLambda; a null view model is
 * taken from the route's back stack entry.
 */
object IconCache {

    /** The settings screen (route Settings). */
    fun BindToolbarTabs(onBack: () -> Unit, onSignedOut: () -> Unit, viewModel: SettingsViewModel?, composer: Composer, changed: Int) =
        composer.bridged { SettingsScreen(onBack, onSignedOut, viewModel ?: hiltViewModel()) }

    /** The map of places (route Home). */
    fun ToolbarWithInput(onPlaceClick: (Any?) -> Unit, onAddPlace: () -> Unit, onSignIn: () -> Unit, viewModel: MapViewModel?, composer: Composer, changed: Int) =
        composer.bridged { HomeScreen(onPlaceClick, onAddPlace, onSignIn, viewModel ?: hiltViewModel()) }

    /** Editing one of my reviews (route ReviewEdit). */
    fun ToolbarAction(onBack: () -> Unit, viewModel: ReviewEditViewModel?, composer: Composer, changed: Int) =
        composer.bridged { ReviewEditScreen(onBack, viewModel ?: hiltViewModel()) }
}
