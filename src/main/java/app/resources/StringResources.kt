package app.resources

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.place2.PlaceCreateViewModel
import app.place2.PlaceEditScreen
import app.compose.bridged

object StringResources {

    /** Editing my place (route PlaceEdit), called in compiled form by RouteContentLambda. */
    fun SaveButton(onBack: () -> Unit, viewModel: PlaceCreateViewModel?, composer: Composer, changed: Int) =
        composer.bridged { PlaceEditScreen(onBack, viewModel ?: hiltViewModel()) }
}
