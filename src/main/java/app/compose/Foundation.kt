// Compose foundation calls for code in compiled form, which hands over its composer.
@file:JvmName("Foundation")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Spacer(modifier) */
fun Spacer(modifier: Modifier, composer: Composer) = composer.bridged { Spacer(modifier) }

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    composer.bridged { columnMeasurePolicy(arrangement, alignment) }

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    composer.bridged { rowMeasurePolicy(arrangement, alignment) }

/** LazyColumn(modifier, contentPadding, content); the other parameters keep their defaults. */
fun LazyColumn(
    modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, p3: Any?, p4: Any?, p5: Any?, p6: Boolean,
    content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // LazyColumn's contentPadding is non-null in the library, so a null here selects the call that
    // leaves it out and gets the library's zero padding, while a passed PaddingValues goes to the
    // second call. The two calls sit at different places in the source, so Compose treats them as
    // different groups. If contentPadding switches between null and non-null across
    // recompositions, the list leaves composition and starts again with fresh remembered state,
    // such as its scroll position. content is cast unchecked to the LazyListScope receiver form
    // and runs in the caller's composer through bridged.
    if (contentPadding == null) LazyColumn(modifier ?: Modifier, content = content.fn<LazyListScope.() -> Unit>())
    else LazyColumn(modifier ?: Modifier, contentPadding = contentPadding, content = content.fn<LazyListScope.() -> Unit>())
}

/** rememberScrollState() */
fun rememberScrollState(composer: Composer): ScrollState = composer.bridged { rememberScrollState() }
