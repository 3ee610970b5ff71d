package app.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.alperalbayrak.fountainpen.R

/** Submit button content — RowScope lambda for the Button content slot. */
val submitButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.review_submit))
}

/** Second instance of the same submit button content. */
val submitButtonAlt: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.review_submit))
}
