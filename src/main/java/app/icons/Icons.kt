package app.icons

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.review.ReviewCreateScreen
import app.review.ReviewCreateViewModel
import app.compose.bridged

object Icons {

    /** Writing a review of a place (route ReviewCreate), called in compiled form by RouteContentLambda. */
    fun ActionIcon(onBack: () -> Unit, viewModel: ReviewCreateViewModel?, composer: Composer, changed: Int) =
        composer.bridged { ReviewCreateScreen(onBack, viewModel ?: hiltViewModel()) }

    /** The header of a pager page: its title. */
    fun Header(title: String, composer: Composer, changed: Int) =
        composer.bridged { Text(text = title, style = MaterialTheme.typography.titleLarge) }
}
