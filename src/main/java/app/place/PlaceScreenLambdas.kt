package app.place

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.placedetail.AddPhotoButton
import app.profile.PlacesTab
import app.profile.ProfileButtonSlots
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.data.model.Place
import app.compose.bridged

/**
 * Fixed pieces that the compiled-form content lambdas of this package pass on: the map's list
 * toggle icon, the place detail's add-photo label, the profile's settings icon, and the small
 * delete label of a profile review with its colour.
 */
object PlaceScreenLambdas {
    @JvmField
    val topBarActionIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.List, contentDescription = stringResource(R.string.map_show_list))
    }

    @JvmField
    val launchButtonContent: @Composable RowScope.() -> Unit = { AddPhotoButton() }

    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings_title))
    }

    @JvmField
    val actionButtonContent: @Composable RowScope.() -> Unit = { ProfileButtonSlots.deleteTextButton(this) }

    /** The packed colour of the delete label. */
    @JvmField
    val highlight: Long = Color(0xFFB3261E).value.toLong()

    /** The places of the map as a list (the profile's list of places), called in compiled form. */
    fun PlaceList(places: List<Place>, onClick: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.bridged { PlacesTab(places, { onClick(it) }, modifier) }
}

/** The map screen's top bar action: kind 1 switches between the map and the list. */
class ViewModelCallback(private val viewModel: MapViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.toggleList()
}
