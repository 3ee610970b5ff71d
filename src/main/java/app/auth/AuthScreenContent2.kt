/*
 * Renders one of two composable bodies from one class: the constructor used sets kind, and c()
 * branches on it, casting the Any-typed fields back to what that constructor stored. With kind 0
 * it emits a scrolling, centered column that reads the AuthUiState in uiState: an optional
 * progress indicator, a provider sign-in button, email and password fields, an optional reset
 * button, a submit button and a bottom text button, each wired to the AuthViewModel. Otherwise it
 * emits a LazyColumn whose content is a PlaceDetailListContent. Each callback is kept in the
 * composer's remembered slots and rebuilt only when its keys change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.map.PlaceDetailListContent
import app.placedetail.PlaceDetailViewModel
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.data.model.Place
import p0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.material3.SnackbarHostState
import app.compose.CircularProgressIndicator
import app.compose.OutlinedButton
import app.compose.HorizontalDivider
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import app.compose.Text
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import app.compose.OutlinedTextField
import app.compose.TextButton
import app.compose.Button
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.rememberScrollState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import app.compose.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.size
import app.compose.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.stringResource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.text.KeyboardActions
import app.compose.fn
import app.compose.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.lifecycle.ViewModel
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.internal.composableLambda

/**
 * Composable content shared by the auth form (kind 0) and the place detail list (kind 1).
 */
class AuthScreenContent2 : da.f_2 {
    /**
     * Only the constructors set this: 1 for the Place one and 0 for the CoroutineScope one. c()
     * treats any value other than 0 as the place detail case.
     */
    val kind: Int

    /**
     * Holds a CoroutineScope when kind is 0 and a Place when kind is 1. c() casts it back to the type for
     * the current kind.
     */
    val place: Any?

    val context: Context

    /**
     * Holds an AuthViewModel when kind is 0 and a PlaceDetailViewModel when kind is 1, and c()
     * casts it to match.
     */
    val model: ViewModel

    /**
     * Holds a MutableState whose value is a Boolean (password visibility) for kind 0, and an ActivityResultLauncher
     * for kind 1.
     */
    val state: Any?

    val uiState: MutableState<Any?>

    /**
     * Holds a SnackbarHostState for kind 0 and a da.e_2 callback for kind 1.
     */
    val extra: Any?

    constructor(place: Place, context: Context, model: PlaceDetailViewModel, state: ActivityResultLauncher<Any?>, uiState: MutableState<Any?>, extra: da.e_2) {
        // Stores exactly the types that the else branch of c() casts back, so mixing them up fails
        // with a ClassCastException during composition.
        kind = 1
        this.place = place
        this.context = context
        this.model = model
        this.state = state
        this.uiState = uiState
        this.extra = extra
    }

    /**
     * Composition calls this with the slot's scope parameter, the Composer and the changed bit
     * flags, and both branches return Unit.
     */
    override fun c(param: Any?, composerParam: Any?, changedParam: Any?): Any? {
        when (kind) {
            0 -> {
                val innerPadding = param as PaddingValues
                val composer = composerParam as Composer
                // Example: changed 16 with an unchanged padding becomes 16 or 2 = 18, and 18 and
                // 0x13 is 18, so the body can be skipped. A changed padding gives 20, which masks
                // to 16, so the body runs.
                val changed = (changedParam as Number).toInt()
                // When the low bits of changed are 0, the padding's change state is computed here:
                // 4 if changed, 2 if not. The body is skipped only when the padding is unchanged
                // and composer.skipping allows skipping.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    // Skipping leaves the column emitted earlier in place, along with its
                    // remembered handlers.
                    composer.skipToGroupEnd()
                } else {
                    // Padding comes before verticalScroll, so the scrolling region sits inside the
                    // inner padding, and the scroll state is remembered in this composer's slots.
                    val modifier: Modifier = Modifier.fillMaxSize().padding(innerPadding)
                        .verticalScroll(rememberScrollState(composer))
                    val spacingLarge = 24f
                    val spacingMedium = 16f
                    // The two Dp arguments give 24 horizontal and 16 vertical padding around the
                    // column content.
                    val content: Modifier = modifier.padding(Dp(spacingLarge), Dp(spacingMedium))
                    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
                    // These four casts hold only for the argument types of the kind 0 constructor.
                    val scope = place as CoroutineScope
                    val viewModel = model as AuthViewModel
                    val snackbarHostState = extra as SnackbarHostState
                    val passwordVisible = state as MutableState<Any?>
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = b1.a_2.c(content, composer)
                    val nodeFactory: z1.n_2 = z1.i_2.b
                    // Node emission order: start the node, then create it on first insertion or
                    // reuse the existing one. After that, measurePolicy, localMap, the key hash
                    // and the materialized modifier are passed on in that order, and the node
                    // stays open for every child below until endNode().
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    p0.e_2.S(z1.i_2.e, measurePolicy, composer)
                    p0.e_2.S(z1.i_2.d, localMap, composer)
                    val setKeyHash: z1.h = z1.i_2.f
                    // The key hash is passed on only on first insertion or when the remembered
                    // value differs from compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        v4.a_2.r(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    p0.e_2.S(z1.i_2.c, materialized, composer)
                    // Every replace group must be closed by endReplaceGroup() on every path, including when the
                    // loading block is skipped.
                    composer.startReplaceGroup(-656089631)
                    val uiStateHolder = uiState
                    // While isLoading is true, a 48 dp progress indicator and a 24 dp spacer
                    // appear above the buttons.
                    val isLoading = (uiStateHolder.value as AuthUiState).isLoading
                    val modifierCompanion = Modifier
                    if (isLoading) {
                        CircularProgressIndicator(modifierCompanion.size(Dp(48f)), 0L, 0.0f, 0L, 0, composer, 6, 30)
                        Spacer(modifierCompanion.height(Dp(spacingLarge)), composer)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-656080088)
                    val scopeChanged = composer.changedInstance(scope)
                    val ctx = context
                    // Uses non-short-circuit or so every composer.changedInstance check runs on each pass. The
                    // action is rebuilt only when scope, ctx or viewModel changed, or when nothing
                    // is stored yet (empty).
                    val providerChanged = scopeChanged or composer.changedInstance(ctx) or composer.changedInstance(viewModel)
                    var providerAction = composer.rememberedValue()
                    // Composer.Empty marks a slot with no stored value, and every remembered
                    // handler below compares against this same reference.
                    val empty = Composer.Empty
                    // snackbarHostState is not among the keys, so it is captured only when the
                    // action is built.
                    if (providerChanged || providerAction === empty) {
                        providerAction = ProviderSignInAction(scope, ctx, viewModel, snackbarHostState)
                        composer.updateRememberedValue(providerAction)
                    }
                    val onProviderClick = providerAction as da.a_2
                    composer.endReplaceGroup()
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    // Enabled only while isLoading is false, the same test used for both text
                    // fields.
                    OutlinedButton(onProviderClick, fillWidth, !(uiStateHolder.value as AuthUiState).isLoading, null, null, null, null, AuthButtonsContent.googleButton.content, composer, 805306416, 504)
                    Spacer(modifierCompanion.height(Dp(spacingLarge)), composer)
                    // The divider and the 8 dp spacers frame the separator text between the
                    // provider button and the email field.
                    HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    val spacingSmall = 8f
                    Spacer(modifierCompanion.height(Dp(spacingSmall)), composer)
                    // The separator text uses bodySmall from the theme typography and the scheme's
                    // onSurfaceVariant color, passed as the color's raw value converted to Long.
                    val orSeparator = stringResource(R.string.auth_or, composer)
                    val textStyle: TextStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                    Text(orSeparator, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530)
                    Spacer(modifierCompanion.height(Dp(spacingSmall)), composer)
                    val email = (uiStateHolder.value as AuthUiState).email
                    // Uses the Email keyboard type with an ImeAction.Next key, and no
                    // keyboardActions are passed for this field.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
                    val emailEnabled = !(uiStateHolder.value as AuthUiState).isLoading
                    // Each handler below is remembered in its own replace group with a fixed key
                    // and rebuilt only when viewModel changes. Reordering or dropping a group
                    // would shift which remembered slot each rememberedValue() reads.
                    composer.startReplaceGroup(-656016205)
                    val emailChanged = composer.changedInstance(viewModel)
                    var emailInput = composer.rememberedValue()
                    if (emailChanged || emailInput === empty) {
                        emailInput = AuthActionHandler(viewModel, 0)
                        composer.updateRememberedValue(emailInput)
                    }
                    val onValueChange = emailInput as da.c_2
                    composer.endReplaceGroup()
                    OutlinedTextField(email, onValueChange, fillWidth, emailEnabled, null, AuthScreenSingletons.emailLabel, null, null, null, null, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224688)
                    Spacer(modifierCompanion.height(Dp(12f)), composer)
                    val password = (uiStateHolder.value as AuthUiState).password
                    // Masking depends on passwordVisible. ScreenContentLambda kind 2 in the trailing
                    // slot receives the same holder.
                    val visualTransformation: VisualTransformation = if (passwordVisible.value as Boolean) VisualTransformation.None else PasswordVisualTransformation()
                    val keyboardOptions2 = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
                    composer.startReplaceGroup(-655962539)
                    val doneChanged = composer.changedInstance(viewModel)
                    var doneInput = composer.rememberedValue()
                    if (doneChanged || doneInput === empty) {
                        doneInput = AuthActionHandler(viewModel, 1)
                        composer.updateRememberedValue(doneInput)
                    }
                    val onDone = doneInput as da.c_2
                    composer.endReplaceGroup()
                    // Pressing Done on the password keyboard runs AuthActionHandler kind 1.
                    val keyboardActions = KeyboardActions(onDone = onDone.fn())
                    // The password field follows the email field's rule: it is disabled while
                    // isLoading is true.
                    val passwordEnabled = !(uiStateHolder.value as AuthUiState).isLoading
                    composer.startReplaceGroup(-655996490)
                    val passwordChanged = composer.changedInstance(viewModel)
                    var passwordInput = composer.rememberedValue()
                    if (passwordChanged || passwordInput === empty) {
                        passwordInput = AuthActionHandler(viewModel, 2)
                        composer.updateRememberedValue(passwordInput)
                    }
                    val onValueChange2 = passwordInput as da.c_2
                    composer.endReplaceGroup()
                    OutlinedTextField(password, onValueChange2, fillWidth, passwordEnabled, null, AuthScreenSingletons.passwordLabel, null, null, composableLambda(composer, 820319168, true, ScreenContentLambda(passwordVisible, 2)), null, visualTransformation, keyboardOptions2, keyboardActions, true, 0, 0, null, null, composer, 806879616, 12779520, 8142256)
                    Spacer(modifierCompanion.height(Dp(spacingSmall)), composer)
                    // The outer group wraps the condition so the composer sees the same structure
                    // whether or not the reset button is emitted, and the inner group holds the
                    // button's remembered action.
                    composer.startReplaceGroup(-655955608)
                    if (!(uiStateHolder.value as AuthUiState).resetEmailSent) {
                        composer.startReplaceGroup(-655953004)
                        val resetChanged = composer.changedInstance(viewModel)
                        var resetAction = composer.rememberedValue()
                        if (resetChanged || resetAction === empty) {
                            resetAction = AuthViewModelAction(viewModel, 0)
                            composer.updateRememberedValue(resetAction)
                        }
                        val onClick = resetAction as da.a_2
                        composer.endReplaceGroup()
                        val end: Alignment.Horizontal = Alignment.End
                        // HorizontalAlignElement(Alignment.End) aligns only this button to the end
                        // inside the centered column.
                        TextButton(onClick, HorizontalAlignElement(end), false, null, null, null, AuthButtonsContent.forgotPasswordButton.content, composer, 805306368, 508)
                    }
                    composer.endReplaceGroup()
                    // This 16 dp spacer is emitted whether or not the reset button appeared, so
                    // submit keeps a gap below the password area.
                    Spacer(modifierCompanion.height(Dp(spacingMedium)), composer)
                    composer.startReplaceGroup(-655941291)
                    val submitChanged = composer.changedInstance(viewModel)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        submitAction = AuthViewModelAction(viewModel, 1)
                        composer.updateRememberedValue(submitAction)
                    }
                    val onClick2 = submitAction as da.a_2
                    composer.endReplaceGroup()
                    // Submit is enabled only when neither email nor password is blank and
                    // nothing is loading.
                    val canSubmit = !(uiStateHolder.value as AuthUiState).email.isBlank() &&
                        !(uiStateHolder.value as AuthUiState).password.isBlank() &&
                        !(uiStateHolder.value as AuthUiState).isLoading
                    // The button's content comes from AuthScreenContent kind 1 given
                    // uiStateHolder, and the bottom button uses kind 0 with the same holder.
                    Button(onClick2, fillWidth, canSubmit, null, null, null, null, null, AuthScreenContent(uiStateHolder, 1).content, composer, 805306416, 504)
                    Spacer(modifierCompanion.height(Dp(spacingMedium)), composer)
                    composer.startReplaceGroup(-655919687)
                    val switchChanged = composer.changedInstance(viewModel)
                    var switchAction = composer.rememberedValue()
                    if (switchChanged || switchAction === empty) {
                        // AuthViewModelAction kinds are 0 for the reset button, 1 for submit and 2
                        // for this bottom button.
                        switchAction = AuthViewModelAction(viewModel, 2)
                        composer.updateRememberedValue(switchAction)
                    }
                    val onClick3 = switchAction as da.a_2
                    composer.endReplaceGroup()
                    // This is the column's last child, and with a null modifier it takes the
                    // column's centered alignment.
                    TextButton(onClick3, null, false, null, null, null, AuthScreenContent(uiStateHolder, 0).content, composer, 805306368, 510)
                    // endNode() ends the column node begun at startReusableNode(), after all of its children.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 lands here, and these casts hold only for the argument
                // types of the Place constructor.
                val viewModel = model as PlaceDetailViewModel
                val boxScope = param as androidx.compose.foundation.layout.BoxScope
                val composer = composerParam as Composer
                val changed = (changedParam as Number).toInt()
                // This branch never reads boxScope, so its change bits are not computed here. The
                // body is skipped only when those bits and composer.skipping allow it.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    // Gives 16 dp on every side of the list content as the LazyColumn's
                    // contentPadding, while fillMaxSize sizes the list itself.
                    val contentPadding: PaddingValues = PaddingValues(Dp(16f))
                    composer.startReplaceGroup(1863687315)
                    // place, context, viewModel and launcher are compared by identity through
                    // changedInstance, while the uiState holder and extra go through changed,
                    // which compares with equals. Any one of them differing rebuilds listContent.
                    val changedArgs = composer.changedInstance(place as Place) or composer.changedInstance(context) or composer.changedInstance(viewModel) or composer.changedInstance(state as ActivityResultLauncher<Any?>)
                    val uiStateHolder = uiState
                    val changedAll = changedArgs or composer.changed(uiStateHolder) or composer.changed(extra as da.e_2)
                    val currentPlace = place as Place
                    val launcher = state as ActivityResultLauncher<Any?>
                    val onEvent = extra as da.e_2
                    var listContent = composer.rememberedValue()
                    // listContent is also built when nothing is stored yet, on the first
                    // composition.
                    if (changedAll || listContent === Composer.Empty) {
                        val created = PlaceDetailListContent(currentPlace, viewModel, context, launcher, uiStateHolder, onEvent, 2)
                        // The lambda is stored before being read back as da.c_2, so later passes
                        // with unchanged keys reuse the same object.
                        composer.updateRememberedValue(created)
                        listContent = created
                    }
                    val content = listContent as da.c_2
                    composer.endReplaceGroup()
                    // The remembered PlaceDetailListContent is passed as the LazyColumn's content
                    // argument.
                    LazyColumn(fillMaxSize, null, contentPadding, null, null, null, false, content, composer, 390, 250)
                }
                return Unit
            }
        }
    }

    /**
     * The two constructors differ in parameter types and in order: here uiState and extra come
     * before state.
     */
    constructor(place: CoroutineScope, context: Context, model: AuthViewModel, uiState: MutableState<Any?>, extra: SnackbarHostState, state: MutableState<Any?>) {
        kind = 0
        this.place = place
        this.context = context
        this.model = model
        this.uiState = uiState
        this.extra = extra
        this.state = state
    }
}
