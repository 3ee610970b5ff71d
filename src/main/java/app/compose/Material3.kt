// Material 3 calls for code in compiled form (Kotlin and Java), which hands over its composer and the $changed and
// $default masks of the compiled call: bit i of $default set means parameter i keeps the library's default.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")
@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)
@file:JvmName("Material3")

package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.compose.bridged
import app.compose.fn

/**
 * Reads bit i of a $default mask; true means the caller left parameter i to the library's default.
 * For example, default = 4 (binary 100) gives dflt(2) = (4 ushr 2) and 1 = 1, so true, and dflt(1)
 * = 2 and 1 = 0, so false. The infix and binds tighter than !=.
 */
internal fun Int.dflt(i: Int): Boolean = (this ushr i) and 1 != 0

/**
 * Slots arrive as Any? and are cast without an arity check. This plain form suits Scaffold bars,
 * IconButton and FAB bodies, while rowSlot below is for bodies that run in a RowScope, such as
 * those of Button, TextButton and OutlinedButton.
 */
internal fun Any?.slot(): @Composable () -> Unit = this.fn<@Composable () -> Unit>()
internal fun Any?.rowSlot(): @Composable RowScope.() -> Unit = this.fn<@Composable RowScope.() -> Unit>()

/**
 * With the default bit set this gives Color.Unspecified, which makes Text fall back to its style
 * and content colour. Otherwise the Long carries the 64 packed bits of Color.value, and toULong
 * restores them unchanged, so a negative Long is as valid as a positive one.
 */
internal fun color(value: Long, isDefault: Boolean): Color = if (isDefault) Color.Unspecified else Color(value.toULong())

/** Text(text, modifier, color, fontSize, …, overflow, softWrap, maxLines, minLines, style) */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.bridged {
    // The bit numbers follow parameter positions in the library's Text, which has parameters not
    // taken here, so letterSpacing is bit 7 and minLines bit 14. TextUnit sizes arrive as their
    // packed Long. For overflow with bit 11 clear, 2 gives Ellipsis, 3 gives Visible, and any
    // other number gives Clip. A defaulted softWrap is true, maxLines is Int.MAX_VALUE and
    // minLines is 1.
    Text(
        text,
        modifier ?: Modifier,
        color = color(color, default.dflt(2)),
        fontSize = if (default.dflt(3)) TextUnit.Unspecified else TextUnit(fontSize),
        letterSpacing = if (default.dflt(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        lineHeight = if (default.dflt(10)) TextUnit.Unspecified else TextUnit(lineHeight),
        overflow = if (default.dflt(11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = default.dflt(12) || softWrap,
        maxLines = if (default.dflt(13)) Int.MAX_VALUE else maxLines,
        minLines = if (default.dflt(14)) 1 else minLines,
        style = style ?: androidx.compose.material3.LocalTextStyle.current,
    )
}

/** Button(onClick, modifier, enabled, content) */
fun Button(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
    content: Any?, composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // Bit 2 set means enabled kept the library default, so the button is enabled whatever Boolean
    // came in: default = 4 with enabled = false still gives true. With the bit clear the passed
    // value is used. TextButton and OutlinedButton follow the same rule.
    Button(onClick.fn<() -> Unit>(), modifier ?: Modifier, default.dflt(2) || enabled, content = content.rowSlot())
}

/** IconButton(onClick, modifier, enabled, content) */
fun IconButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // IconButton's content has no RowScope receiver, so it takes the plain slot; enabled follows
    // the bit 2 rule.
    IconButton(onClick.fn<() -> Unit>(), modifier ?: Modifier, default.dflt(2) || enabled, content = content.slot())
}

/** TextButton(onClick, modifier, enabled, shape, colors, content) */
fun TextButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, p5: Any?,
    content: Any?, composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // A null shape or colors falls back to ButtonDefaults. textButtonColors() is composable and
    // reads the theme, so it is resolved inside bridged, where the caller's composer is current.
    TextButton(
        onClick.fn<() -> Unit>(), modifier ?: Modifier, default.dflt(2) || enabled,
        shape = shape ?: ButtonDefaults.textShape,
        colors = colors ?: ButtonDefaults.textButtonColors(),
        content = content.rowSlot(),
    )
}

/** OutlinedButton(onClick, modifier, enabled, content) */
fun OutlinedButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
    content: Any?, composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    OutlinedButton(onClick.fn<() -> Unit>(), modifier ?: Modifier, default.dflt(2) || enabled, content = content.rowSlot())
}

/** HorizontalDivider(modifier, thickness, color) */
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
    composer.bridged {
        // Bit 1 tells whether thickness was passed. When it was not, this branch leaves the
        // argument out, so the library picks its own thickness instead of wrapping whatever Float
        // the compiled call left in that slot.
        if (default.dflt(1)) {
            HorizontalDivider(modifier ?: Modifier, color = if (default.dflt(2)) androidx.compose.material3.DividerDefaults.color else Color(color.toULong()))
        } else {
            // thickness is the raw Dp number, so 1.5f becomes 1.5.dp. Bit 2 still chooses between
            // DividerDefaults.color, a theme read, and the raw colour.
            HorizontalDivider(modifier ?: Modifier, Dp(thickness), if (default.dflt(2)) androidx.compose.material3.DividerDefaults.color else Color(color.toULong()))
        }
    }

/** Card(modifier, shape, colors, elevation, content) */
fun Card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // Each null argument falls back to its CardDefaults value. cardColors() and cardElevation()
    // are composable, so they are read in the caller's composer. content runs in a ColumnScope.
    Card(
        modifier ?: Modifier,
        shape = shape ?: CardDefaults.shape,
        colors = colors ?: CardDefaults.cardColors(),
        elevation = elevation ?: CardDefaults.cardElevation(),
        content = content.fn<@Composable ColumnScope.() -> Unit>(),
    )
}

/** CardDefaults.cardColors(containerColor) */
fun cardColors(containerColor: Long, composer: Composer): CardColors =
    composer.bridged { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }

/** CardDefaults.cardElevation(defaultElevation): the library's filled-card elevations with the given default. */
fun cardElevation(default: Int, defaultElevation: Float): CardElevation = CardElevation(
    defaultElevation = if (default.dflt(0)) FilledCardTokens.ContainerElevation else Dp(defaultElevation),
    pressedElevation = FilledCardTokens.PressedContainerElevation,
    focusedElevation = FilledCardTokens.FocusContainerElevation,
    hoveredElevation = FilledCardTokens.HoverContainerElevation,
    draggedElevation = FilledCardTokens.DraggedContainerElevation,
    disabledElevation = FilledCardTokens.DisabledContainerElevation,
)

/** MaterialTheme.colorScheme */
fun colorScheme(composer: Composer): ColorScheme = composer.consume(LocalColorScheme)

// MaterialTheme.colorScheme.onSurface and onSurfaceVariant as the raw colour value that compiled code passes, for
// Java, which cannot call the getters of a value class.
fun onSurface(composer: Composer): Long = colorScheme(composer).onSurface.value.toLong()
/**
 * toLong keeps all 64 bits of the ULong colour value, and Color(value.toULong()) in the calls here
 * turns them back. Passing onSurface(composer) as a colour argument therefore yields exactly
 * onSurface.
 */
fun onSurfaceVariant(composer: Composer): Long = colorScheme(composer).onSurfaceVariant.value.toLong()

/** ButtonDefaults.textButtonColors(contentColor) */
fun textButtonColors(contentColor: Long, composer: Composer): ButtonColors =
    composer.bridged { ButtonDefaults.textButtonColors(contentColor = Color(contentColor.toULong())) }

/** OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, supportingText, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines) */
fun OutlinedTextField(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?,
    visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
    singleLine: Boolean, maxLines: Int, minLines: Int, p16: Any?, p17: Any?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.bridged {
    // The bit numbers again index the library's OutlinedTextField, so enabled is bit 3 and
    // singleLine, maxLines and minLines are bits 17 to 19. A defaulted maxLines depends on the
    // resolved singleLine: singleLine = true with bit 17 clear gives 1, while a defaulted
    // singleLine is false and gives Int.MAX_VALUE. A null label, placeholder, icon or supporting
    // slot stays null, so that part is not drawn.
    OutlinedTextField(
        value, onValueChange.fn<(String) -> Unit>(), modifier ?: Modifier,
        enabled = default.dflt(3) || enabled,
        textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
        label = label.fn<(@Composable () -> Unit)?>(),
        placeholder = placeholder.fn<(@Composable () -> Unit)?>(),
        leadingIcon = leadingIcon.fn<(@Composable () -> Unit)?>(),
        trailingIcon = trailingIcon.fn<(@Composable () -> Unit)?>(),
        supportingText = supportingText.fn<(@Composable () -> Unit)?>(),
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = !default.dflt(17) && singleLine,
        maxLines = if (default.dflt(18)) (if (!default.dflt(17) && singleLine) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (default.dflt(19)) 1 else minLines,
    )
}

/** CircularProgressIndicator(modifier, color) */
fun CircularProgressIndicator(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
    composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // Bit 1 marks the colour as defaulted, which picks the overload without a colour so the
    // theme's colour applies. Both branches draw the indeterminate spinner, because no progress
    // value is passed.
    if (default.dflt(1)) CircularProgressIndicator(modifier ?: Modifier)
    else CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong()))
}

/** LinearProgressIndicator(modifier, color) */
fun LinearProgressIndicator(
    modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int,
) = composer.bridged {
    // There is no $default mask here, so the passed Long is always the colour. The bar is
    // indeterminate because no progress is given.
    LinearProgressIndicator(modifier ?: Modifier, Color(color.toULong()))
}

/** Icon(imageVector, contentDescription, modifier, tint) */
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
    composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // With bit 3 set no tint is passed, and Icon uses its own default, the current content colour;
    // otherwise the raw Long is the tint.
    if (default.dflt(3)) Icon(imageVector, contentDescription, modifier ?: Modifier)
    else Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}

/** Tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor); zero colours are the defaults. */
fun Tab(
    selected: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, text: Any?,
    selectedContentColor: Long, unselectedContentColor: Long, composer: Composer, changed: Int,
) = composer.bridged {
    // A null text slot passes through fn as null, which gives a tab with no label.
    Tab(selected, onClick.fn<() -> Unit>(), modifier ?: Modifier, text = text.fn<(@Composable () -> Unit)?>())
}

/** TopAppBar(title, modifier, navigationIcon, actions) */
fun TopAppBar(
    title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, p5: Any?, p6: Any?,
    composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // TopAppBar's navigationIcon and actions are non-null parameters with empty defaults, so a
    // null slot is replaced here by an empty lambda. The title slot is required and is cast
    // directly.
    TopAppBar(
        title.slot(), modifier ?: Modifier,
        navigationIcon = (navigationIcon.fn<(@Composable () -> Unit)?>()) ?: {},
        actions = (actions.fn<(@Composable RowScope.() -> Unit)?>()) ?: {},
    )
}

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, …, content) */
fun Scaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
    content: Any?, composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // The four bars get the same null-to-empty treatment as in TopAppBar. content receives the
    // Scaffold's inner PaddingValues, which the content must apply itself to stay clear of the
    // bars.
    Scaffold(
        modifier ?: Modifier,
        topBar = (topBar.fn<(@Composable () -> Unit)?>()) ?: {},
        bottomBar = (bottomBar.fn<(@Composable () -> Unit)?>()) ?: {},
        snackbarHost = (snackbarHost.fn<(@Composable () -> Unit)?>()) ?: {},
        floatingActionButton = (floatingActionButton.fn<(@Composable () -> Unit)?>()) ?: {},
        content = content.fn<@Composable (PaddingValues) -> Unit>(),
    )
}

/** FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, content) */
fun FloatingActionButton(
    onClick: Function0<*>, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, elevation: Any?,
    content: Any?, composer: Composer, changed: Int, default: Int,
) = composer.bridged {
    // A null shape selects the call that leaves shape out, so the library's FAB shape applies.
    // Both colours are always the passed values, since no mask bit is tested for them.
    if (shape == null) {
        FloatingActionButton(onClick.fn<() -> Unit>(), modifier ?: Modifier, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()), content = content.slot())
    } else {
        FloatingActionButton(onClick.fn<() -> Unit>(), modifier ?: Modifier, shape, Color(containerColor.toULong()), Color(contentColor.toULong()), content = content.slot())
    }
}

/** SmallFloatingActionButton(onClick, modifier, containerColor, contentColor, content) */
fun SmallFloatingActionButton(
    onClick: Function0<*>, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, elevation: Any?,
    content: Any?, composer: Composer, changed: Int,
) = composer.bridged {
    // The colours are always the passed raw values, and content is a plain slot, so the button's
    // body has no RowScope.
    SmallFloatingActionButton(onClick.fn<() -> Unit>(), modifier ?: Modifier, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()), content = content.slot())
}

/** showSnackbar(message) with the continuation of a hand-written state machine: COROUTINE_SUSPENDED or the SnackbarResult. */
fun SnackbarHostState.showSnackbar(message: String, continuation: Continuation<*>): Any? =
    (suspend { showSnackbar(message) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
