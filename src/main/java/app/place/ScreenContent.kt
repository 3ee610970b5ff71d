/*
 * Renders one of five composable bodies, chosen by kind around one captured value: a top bar icon
 * button bound to the map view model, a padded list button using an activity result launcher, a
 * full-width label for one report reason, a report sheet with a title and one button per reason,
 * and the main scaffold body with a header bar and a weighted navigation host. Each branch casts
 * its arguments to a scope or padding, the Composer and a changed mask, and skips when the mask
 * marks the inputs unchanged and the composer is skipping. Callbacks are cached through
 * rememberedValue inside fixed-key replace groups, keyed on the captured objects. The sheet builds
 * one ScreenContentLambda of kind 2 per reason to render its label.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.place

import action.PlaceActionCallback
import androidx.compose.foundation.layout.LayoutWeightElement
import app.map.SwitchAction
import com.alperalbayrak.fountainpen.R
import components.PlaceComponents
import app.nav2.NavGraphActions as NavGraphSetup
import app.nav2.Home as StartRoute
import report.ReportReason
import p0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.compose.IconButton
import app.compose.TextButton
import app.compose.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import app.compose.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.compose.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import app.compose.NavHost
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.internal.composableLambda

// Composable content: top bar action, list button, report sheet and the main navigation host
class ScreenContentLambda(captured: Any?, kind: Int) : da.f_2 {
    /**
     * Picks the branch of c: 0 top bar icon, 1 list button, 2 reason label, 3 report sheet, and
     * any other value the navigation host.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Its type depends on kind: MapViewModel, ActivityResultLauncher, ReportReason, the selection
     * callback, or NavHostController. A mismatch throws ClassCastException when c runs.
     */
    @JvmField
    val captured: Any? = captured

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val rowScope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                val viewModel = captured as MapViewModel
                // For example, changed = 16 gives 16 and 0x11 = 16. If skipping is also true, only skipToGroupEnd()
                // runs and nothing is emitted. changed = 17 gives 17, so the content below is
                // built.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group is closed by the endReplaceGroup() after the callback is resolved, so the two
                    // must stay paired.
                    composer.startReplaceGroup(-795036280)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var remembered: Any? = composer.rememberedValue()
                    // A new callback is built only when changedInstance(viewModel) is true or rememberedValue() returned the
                    // Composer.Empty marker. Otherwise the object from rememberedValue() is reused.
                    if (viewModelChanged || remembered === Composer.Empty) {
                        // ViewModelCallback(viewModel, 1) becomes the icon's click action.
                        remembered = ViewModelCallback(viewModel, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as da.a_2
                    composer.endReplaceGroup()
                    IconButton(onClick, null, false, null, PlaceScreenLambdas.topBarActionIcon, composer, 196608, 30)
                }
                return Unit
            }
            1 -> {
                val itemScope = o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                val launcher = captured as ActivityResultLauncher<Any?>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1755103184)
                    val launcherChanged = composer.changedInstance(launcher)
                    var remembered: Any? = composer.rememberedValue()
                    if (launcherChanged || remembered === Composer.Empty) {
                        // SwitchAction(launcher, 6) wraps the launcher as the button's click
                        // action; a new launcher instance gets a new callback through
                        // changedInstance.
                        remembered = SwitchAction(launcher, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as da.a_2
                    composer.endReplaceGroup()
                    TextButton(
                        onClick, Modifier.padding(horizontal = Dp(16f)), false, null, null,
                        null, PlaceScreenLambdas.launchButtonContent, composer, 805306416, 508
                    )
                }
                return Unit
            }
            2 -> {
                val rowScope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // The label takes the reason's label text as it is, filling the row's width.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        (captured as ReportReason).label, Modifier.fillMaxWidth(), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068
                    )
                }
                return Unit
            }
            3 -> {
                val columnScope = o as ColumnScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 32f pads only the bottom of the sheet column; the title adds its own 16f
                    // horizontal and 8f vertical padding.
                    val bottomPadding = 32f
                    val modifier = Modifier
                    val paddedModifier =
                        modifier.padding(bottom = Dp(bottomPadding))
                    // The selection callback is never called here; it is only wrapped with each
                    // reason inside the loop.
                    val onSelect = captured as da.c_2
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = b1.a_2.c(paddedModifier, composer)
                    val nodeConstructor: z1.n_2 = z1.i_2.b
                    composer.startReusableNode()
                    // When inserting, a node is made from nodeConstructor; otherwise useNode() is
                    // called. The composite key hash is written only when inserting or rememberedValue() no
                    // longer returns it.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    p0.e_2.S(z1.i_2.e, measurePolicy, composer)
                    p0.e_2.S(z1.i_2.d, localMap, composer)
                    val setCompositeKeyHash: z1.h = z1.i_2.f
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        v4.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    p0.e_2.S(z1.i_2.c, materialized, composer)
                    val title = stringResource(R.string.place_detail_report_title, composer)
                    val titleStyle: TextStyle = (composer.consume(LocalTypography) as Typography).titleLarge
                    Text(
                        title, modifier.padding(Dp(16f), Dp(8f)), 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532
                    )
                    // The outer group is closed by the first endReplaceGroup() after the loop. The endNode()
                    // after that closes what startReusableNode() opened above.
                    composer.startReplaceGroup(974592388)
                    // One button per report reason
                    for (reason in ReportReason.all as Iterable<ReportReason>) {
                        // Every iteration opens a group with the same key, so the cached callbacks
                        // follow the order of ReportReason.all. If a different reason lands in a
                        // slot, changed(reason) rebuilds that slot's callback.
                        composer.startReplaceGroup(-2000003792)
                        // `or` evaluates both changed() calls every time, so a change in either onSelect
                        // or reason rebuilds the callback.
                        val argsChanged = composer.changed(onSelect) or composer.changed(reason)
                        var remembered: Any? = composer.rememberedValue()
                        if (argsChanged || remembered === Composer.Empty) {
                            // PlaceActionCallback with 10 pairs the selection callback with this
                            // reason. If ReportReason.all is empty, the sheet shows only the
                            // title.
                            remembered = PlaceActionCallback(10, onSelect, reason)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as da.a_2
                        composer.endReplaceGroup()
                        // The button's content is a composableLambda over
                        // ScreenContentLambda(reason, 2), which renders reason.label through kind
                        // 2 of this same class.
                        TextButton(
                            onClick, Modifier.fillMaxWidth(), false, null, null, null,
                            composableLambda(composer, -822160723, true, ScreenContentLambda(reason, 2)), composer, 805306416, 508
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val innerPadding = o as PaddingValues
                val composer = o1 as Composer
                // This branch alone reads bits 1–2 of changed, for innerPadding, in the same way
                // as the list and form branches of PlaceContentLambda.
                val changed = (o2 as Number).toInt()
                // If bits 6 of changed are clear, they are filled from changed(innerPadding): 4 when
                // true, 2 when false. With changed = 16 and changed() false, 18 and 0x13 = 18, so only skipToGroupEnd()
                // runs when skipping holds. With changed() true, 20 and 0x13 = 16, so the content is built.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed)
                        and 0x13) == 18 && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = Modifier.padding(innerPadding)
                    val navController = captured as NavHostController
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = b1.a_2.c(paddedModifier, composer)
                    val nodeConstructor: z1.n_2 = z1.i_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    p0.e_2.S(z1.i_2.e, measurePolicy, composer)
                    p0.e_2.S(z1.i_2.d, localMap, composer)
                    val setCompositeKeyHash: z1.h = z1.i_2.f
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        v4.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    p0.e_2.S(z1.i_2.c, materialized, composer)
                    // The column holds the header bar first, then the NavHost, which takes the
                    // weighted share of the height.
                    PlaceComponents.HeaderBar(0, composer)
                    val startRoute = StartRoute
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the NavHost all the column height left
                    // after the header bar, with fill set to true.
                    val element = LayoutWeightElement(1.0f, true)
                    composer.startReplaceGroup(-1484848473)
                    val navControllerChanged = composer.changedInstance(navController)
                    var remembered: Any? = composer.rememberedValue()
                    // NavGraphSetup is rebuilt only when changedInstance(navController) is true or nothing is
                    // stored yet.
                    if (navControllerChanged || remembered === Composer.Empty) {
                        // NavGraphSetup(navController, 1) is the graph builder passed to NavHost,
                        // and StartRoute is passed as the start route.
                        remembered = NavGraphSetup(navController, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val builder = remembered as da.c_2
                    composer.endReplaceGroup()
                    NavHost(navController, startRoute, element, null, null, null, null, null, null, builder, composer, 48)
                    // Closes the column node opened before the header bar.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
