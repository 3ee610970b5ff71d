package app.review

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alperalbayrak.fountainpen.R

/** The review create screen's fixed pieces: the title and the back icon of its top bar. */
object ReviewCreateScreenSingletons {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.place_detail_write_review)) }

    @JvmField
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}

/** The review edit screen's fixed pieces: the title and the back icon of its top bar. */
object ReviewEditScreenSingletons {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.review_edit)) }

    @JvmField
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
