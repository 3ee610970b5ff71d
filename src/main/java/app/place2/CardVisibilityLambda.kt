/*
 * Composable function object with two layouts chosen by kind. Kind 0 shows a lazy list whose
 * height is capped and whose items come from a remembered ModifierMaterializer built from the
 * focus manager, coroutine scope, camera state and the query, position and place states. Any other
 * kind draws a full-width elevated card and renders a kind 0 instance of the same class inside it,
 * so the list appears wrapped in the card.
 */
package app.place2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.background.ModifierMaterializer
import stubs.maps.CameraPositionState
import app.compose.bridged
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class CardVisibilityLambda(
    private val modifier: FocusManager,
    private val onClick: CoroutineScope,
    private val scope: CameraPositionState,
    private val queryState: MutableState<Any?>,
    private val latLngState: MutableState<Any?>,
    private val placeState: MutableState<Any?>,
    private val kind: Int,
) : da.f_2 {
    /**
     * Forwards to invoke through bridged; p2 must be a Composer and p1 non-null, or the cast or
     * the !! throws.
     */
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? = (p2 as Composer).bridged { this(p1!!) }


    @Composable
    operator fun invoke(first: Any) {
        when (kind) {
            0 -> {
                val height = 220.dp
                val cardModifier = Modifier.heightIn(max = height)
                // Keyed on the focus manager, coroutine scope and camera state only, so swapping
                // just a state holder keeps the earlier handler.
                val handler = remember(modifier, onClick, scope) {
                    ModifierMaterializer(
                        queryState,
                        modifier,
                        onClick,
                        scope,
                        latLngState,
                        placeState,
                    )
                }
                LazyColumn(modifier = cardModifier, content = handler)
            }
            else -> {
                val shape = RoundedCornerShape(12.dp)
                val elevation = 4.dp
                val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation)
                // The top padding reuses the 4dp elevation value, leaving a gap as deep as the
                // shadow.
                val mod = Modifier.fillMaxWidth().padding(top = elevation)
                val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                Card(modifier = mod, shape = shape, colors = colors, elevation = cardElevation) {
                    CardVisibilityLambda(
                        modifier,
                        onClick,
                        scope,
                        queryState,
                        latLngState,
                        placeState,
                        0,
                    )(this)
                }
            }
        }
    }
}
