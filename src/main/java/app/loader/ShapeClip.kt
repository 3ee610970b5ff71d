/*
 * Runs the profile screen for compiled callers under the composer they hand over, and passes its
 * three callbacks through unchanged.
 */
package app.loader

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.ProfileScreen
import app.profile.ProfileViewModel
import app.compose.bridged

/**
 * A null viewModel is resolved with hiltViewModel() inside the bridged block.
 */
object ShapeClip {

    /** My profile (route PlaceList), called in compiled form by RouteContentLambda. */
    fun ClipButtons(onPlaceClick: (Any?) -> Unit, onSettings: () -> Unit, onSignIn: () -> Unit, viewModel: ProfileViewModel?, composer: Composer, changed: Int) =
        composer.bridged { ProfileScreen(onPlaceClick, onSettings, onSignIn, viewModel ?: hiltViewModel()) }
}
