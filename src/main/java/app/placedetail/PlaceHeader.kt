package app.placedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.callevo.obvivik.data.model.Place

/** The top of the place detail: the place's info card and the button for directions to it. */
@Composable
fun PlaceHeader(place: Place, onDirections: () -> Unit) {
    Column {
        PlaceInfoCard(place)
        OutlinedButton(onClick = onDirections, modifier = Modifier.padding(horizontal = 16.dp)) {
            DirectionsButton()
        }
    }
}
