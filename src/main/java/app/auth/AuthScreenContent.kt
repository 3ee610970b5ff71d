/*
 * Supplies composable row content whose text depends on the value held by a State, and kind picks
 * both the layout and the type that value is cast to. Kinds 0 and 1 expect an AuthUiState, kind 2
 * a ReviewCreateUiState, and any other kind a ReviewEditUiState. A value of another type makes the
 * cast throw ClassCastException during composition. Because value is read inside the lambda,
 * Compose recomposes the content when the State changes.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import app.review.ReviewCreateUiState
import app.review.ReviewEditUiState
import com.alperalbayrak.fountainpen.R

class AuthScreenContent(val InternalStateClients_state: State<*>, val kind: Int) {
    val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> {
                // The two string resources swap with isCreateAccount, so the same slot serves both
                // modes.
                val text = if ((InternalStateClients_state.value as AuthUiState).isCreateAccount) R.string.auth_already_have_account else R.string.auth_no_account
                Text(text = stringResource(text), textAlign = TextAlign.Center)
            }
            1 -> {
                val text = if ((InternalStateClients_state.value as AuthUiState).isCreateAccount) R.string.auth_create_account else R.string.auth_sign_in
                Text(text = stringResource(text))
            }
            2 -> {
                Icon(imageVector = Icons.Filled.AddPhotoAlternate, contentDescription = (null), modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(R.string.review_add_photos,
                    (InternalStateClients_state.value as ReviewCreateUiState).photoUris.size, 5)
                )
            }
            else -> {
                Icon(
                    imageVector = Icons.Filled.AddPhotoAlternate,
                    contentDescription = (null),
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.size(8.dp))
                val resId = R.string.review_add_photos
                val state = InternalStateClients_state.value as ReviewEditUiState
                // Counts kept existing photos plus newly picked URIs, so 2 existing and 1 new give
                // the arguments 3 and 5.
                val args = arrayOf<Any>((state.existingPhotos.size + state.newPhotoUris.size), 5)
                Text(text = stringResource(resId, *args))
            }
        }
    }
}
