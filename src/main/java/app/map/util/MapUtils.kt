/*
 * Builds two screens by calling the Compose runtime directly on a Composer, and adds a helper that
 * restarts a place search. LocationPickerScreen sets up its state in a fixed slot order: a
 * saveable camera, a map type, a permission launcher and five search states. It then lays out a
 * full-screen map with a centred pin, a search card at the top and a column of map buttons at the
 * bottom end. ViewModelScreen resolves a view model, collects its UI state, ties three effects to
 * fields of that state and fills a Scaffold. searchPlaces works on job, results and flag states of
 * the same shape: it cancels the stored Job and, for long enough queries, launches a new one. Both
 * screen functions open a restart group first and hand a RecomposeAction to the scope that ends
 * it, so they can be re-run with their own arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.util

import app.place2.IndexedAction
import android.content.Context
import z1.AndroidCompositionLocals_androidKt
import com.google.android.gms.maps.model.LatLng
import p0.*
import app.place2.CameraZoomAction
import app.place2.ComposeCallback
import app.place2.ComposableGroupOne as PickerComposables
import app.place2.PlaceSearchTask
import app.place2.PlaceCardContent as SearchCardContent
import app.place2.CardVisibilityLambda as SearchResultsContent
import app.place2.NavigateAction as ZoomAction
import app.coroutine.DispatchingSuspendLambda
import app.place2.MyLocationAction
import app.auth.AuthScreenContent2 as ScreenContent
import app.auth.AuthUiState as ScreenUiState
import app.auth.AuthViewModel as ScreenViewModel
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import app.auth.StateActionLambda as StateAction
import app.auth.PageLambda as TopBarContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import app.compose.collectAsState
import app.compose.LaunchedEffect
import app.compose.colorScheme
import app.compose.Icon
import app.compose.cardElevation
import androidx.compose.material3.CardElevation
import app.compose.Card
import app.compose.cardColors
import app.compose.SmallFloatingActionButton
import app.compose.FloatingActionButton
import androidx.compose.material3.SnackbarHostState
import app.compose.Scaffold
import androidx.compose.runtime.saveable.Saver
import stubs.maps.CameraPositionState
import app.compose.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import com.google.maps.android.compose.MapType
import androidx.activity.result.contract.ActivityResultContracts
import app.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Alignment
import app.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.Dp
import app.compose.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.compose.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.current
import androidx.lifecycle.ViewModelStoreOwner
import app.compose.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.compose.viewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.ViewModel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.internal.composableLambda

const val stableFlags = 0
const val screenStableFlags = 0
const val pickerStableFlags = 0
const val iconStableFlags = 0

/**
 * Restartable composable. The caller's changed bits are merged with this call's own checks into
 * dirty. For onBack, 4 means a new instance and 2 means the same one; for onLocationPicked, 32 and
 * 16 mean the same.
 */
fun LocationPickerScreen(onBack: () -> Unit, onLocationPicked: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
    val policy = structuralEqualityPolicy<Any?>()
    composer.startRestartGroup(-1173987698)
    val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or (if (composer.changedInstance(onLocationPicked)) 32 else 16)
    // 0x13 masks bit 0 and the two low per-parameter bits. With changed = 0 and both lambdas
    // unchanged, dirty is 2 | 16 = 18, so when the composer allows skipping, the whole body is
    // skipped and the previous UI stays.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Fixed coordinates for the starting camera. They are used only through initialPosition
        // inside the camera state's init lambda.
        val defaultLocation = LatLng(41.0082, 28.9784)
        val initialPosition = CameraZoomAction.setCameraZoomIn(defaultLocation)
        composer.startReplaceGroup(-1911106014)
        val saver: Saver<*, *> = CameraPositionState.Saver
        // The camera is saved with CameraPositionState.Saver and an empty key array, so the init
        // lambda that applies initialPosition runs only when nothing is remembered or restored for
        // this slot.
        val cameraState = rememberSaveable(arrayOf<Any>(), saver, null, { CameraPositionState().apply(initialPosition) }, composer, 0, 0) as CameraPositionState
        composer.endReplaceGroup()
        // Context comes from the composition locals and is captured by the permission callback,
        // the my-location action and the search card.
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        // Remember-or-create pattern used throughout: rememberedValue reads the next slot,
        // Composer.Empty means the slot is new, and updateRememberedValue fills it. Slots are read
        // by position, so these blocks must run in the same order on every composition.
        var scopeHolder = composer.rememberedValue()
        val empty = Composer.Empty
        if (scopeHolder === empty) {
            // The remembered value is the canceller holder rather than the bare scope, the same
            // mechanism rememberCoroutineScope uses. This ties the scope to this slot for the life
            // of the composition.
            val newScope: CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            val holder = CompositionScopedCoroutineScopeCanceller(newScope)
            composer.updateRememberedValue(holder)
            scopeHolder = holder
        }
        val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        // The focus manager is handed to the search card and the results list.
        val focusManager = composer.consume(LocalFocusManager) as FocusManager
        composer.startReplaceGroup(-420609490)
        var mapTypeHolder = composer.rememberedValue()
        if (mapTypeHolder === empty) {
            // The map type starts as NORMAL. Besides the map properties, only the layers button
            // action is given this state.
            mapTypeHolder = mutableStateOf(MapType.NORMAL, policy)
            composer.updateRememberedValue(mapTypeHolder)
        }
        val mapType = mapTypeHolder as MutableState<Any?>
        composer.endReplaceGroup()
        val permissionContract = ActivityResultContracts.RequestPermission()
        composer.startReplaceGroup(-420603456)
        // The permission callback captures context, camera state and scope. It is rebuilt when any
        // of those instances changes; otherwise the stored one is reused.
        val launcherChanged = composer.changedInstance(context) or composer.changedInstance(cameraState) or composer.changedInstance(scope)
        var resultHandler = composer.rememberedValue()
        if (launcherChanged || resultHandler === empty) {
            resultHandler = ComposeCallback.setLocationPermission(context, cameraState, scope)
            composer.updateRememberedValue(resultHandler)
        }
        val onPermissionResult = resultHandler as (Any?) -> Any?
        composer.endReplaceGroup()
        // The RequestPermission contract asks for one runtime permission and passes the result to
        // onPermissionResult. The resulting launcher is later given to the my-location action.
        val permissionLauncher: ActivityResultLauncher<Any?> = rememberLauncherForActivityResult(permissionContract, onPermissionResult, composer)
        composer.startReplaceGroup(-420598782)
        // The query text, result list, results-visible flag, searching flag and current Job share
        // one replace group and start as "", empty, false, false and null. They are passed on as
        // state objects, not values, so child content and actions can write them.
        var queryHolder = composer.rememberedValue()
        if (queryHolder === empty) {
            queryHolder = mutableStateOf("", policy)
            composer.updateRememberedValue(queryHolder)
        }
        val query = queryHolder as MutableState<Any?>
        var resultsHolder = v4.a_2.g(composer, false, -420596929)
        if (resultsHolder === empty) {
            resultsHolder = mutableStateOf(emptyList<Any?>(), policy)
            composer.updateRememberedValue(resultsHolder)
        }
        val results = resultsHolder as MutableState<Any?>
        var showResultsHolder = v4.a_2.g(composer, false, -420594267)
        if (showResultsHolder === empty) {
            showResultsHolder = mutableStateOf(false, policy)
            composer.updateRememberedValue(showResultsHolder)
        }
        val showResults = showResultsHolder as MutableState<Any?>
        var searchingHolder = v4.a_2.g(composer, false, -420592347)
        if (searchingHolder === empty) {
            searchingHolder = mutableStateOf(false, policy)
            composer.updateRememberedValue(searchingHolder)
        }
        val isSearching = searchingHolder as MutableState<Any?>
        var jobHolder = v4.a_2.g(composer, false, -420590550)
        if (jobHolder === empty) {
            // Null until a Job is stored. searchPlaces casts a state like this to Job? and cancels
            // it before launching another search.
            jobHolder = mutableStateOf(null, policy)
            composer.updateRememberedValue(jobHolder)
        }
        val searchJob = jobHolder as MutableState<Any?>
        composer.endReplaceGroup()

        // Root box filling the screen.
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        // The box aligns to TopStart without propagating minimum constraints. The pin, search
        // column and button column each set their own alignment inside it.
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val boxModifier = b1.a_2.c(fillMaxSize, composer)
        val constructor = z1.i_2.b
        // Emits the root layout node. A node is created only while inserting; otherwise the node
        // already at this position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = z1.i_2.e
        p0.e_2.S(setMeasurePolicy, boxPolicy, composer)
        val setLocalMap = z1.i_2.d
        p0.e_2.S(setLocalMap, boxLocals, composer)
        val setCompositeHash = z1.i_2.f
        // The composite key hash is written only when the node is new or the remembered hash
        // differs from the current one.
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            v4.a_2.r(boxHash, composer, boxHash, setCompositeHash)
        }
        val setModifier = z1.i_2.c
        p0.e_2.S(setModifier, boxModifier, composer)
        // Full-screen map that reads the camera state and the current map type. The built-in
        // my-location button, rotation gestures and zoom controls are turned off; the button
        // column provides its own my-location and zoom buttons.
        GoogleMap(
            fillMaxSize, cameraState, null, MapProperties(mapType = mapType.value as MapType), MapUiSettings(myLocationButtonEnabled = false, rotationGesturesEnabled = false, zoomControlsEnabled = false), null, null, null,
            null, composer, 6, 0, 261978
        )
        val pinIcon: ImageVector = Icons.Filled.LocationOn
        val pinTint = colorScheme(composer).primary.value.toLong()
        val center = Alignment.Center
        val boxScope = BoxScopeInstance
        val baseModifier = Modifier
        // The 48 dp pin is fixed at the box centre and tinted with the theme primary colour. It
        // does not move with the map, so it marks the point under the centre of the camera view.
        Icon(pinIcon, null, with(boxScope) { baseModifier.align(center) }.size(Dp(48f)), pinTint, composer, 48, 0)

        // Search column at the top.
        val topModifier = with(boxScope) { baseModifier.align(Alignment.TopCenter) }.then(Modifier.fillMaxWidth())
        val spacing = 12f
        val paddedTop = topModifier.padding(Dp(spacing), Dp(spacing))
        val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val columnModifier = b1.a_2.c(paddedTop, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        p0.e_2.S(setMeasurePolicy, columnPolicy, composer)
        p0.e_2.S(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            v4.a_2.r(columnHash, composer, columnHash, setCompositeHash)
        }
        p0.e_2.S(setModifier, columnModifier, composer)
        // The card corners reuse the same 12 dp as the column padding.
        val cardShape = RoundedCornerShape(Dp(spacing))
        val smallSpacing = 4f
        val cardElevation: CardElevation = cardElevation(62, smallSpacing)
        // The card body receives every search state together with the focus manager, scope,
        // context and onBack, so it can read and write the query, the results and both flags.
        Card(
            null, cardShape, cardColors(colorScheme(composer).surface.value.toLong(), composer), cardElevation,
            composableLambda(
                composer,
                499404412,
                true,
                SearchCardContent(focusManager, scope, context, query, searchJob, results, showResults, isSearching, onBack),
            ), composer, 196608, 17
        )
        // The result list fades in only while showResults is true. Unlike the card, it is also
        // given the camera state.
        AnimatedVisibility(
            showResults.value as Boolean, null, fadeIn(), fadeOut(),
            null, composableLambda(composer, 2112967522, true, SearchResultsContent(focusManager, scope, cameraState, results, query, showResults, 1)),
            composer, 1600518
        )
        // While isSearching is true, a second fading block shows PickerComposables.emptyResults.
        // Both blocks read separate flags, so both can be visible at once.
        AnimatedVisibility(
            isSearching.value as Boolean, null, fadeIn(), fadeOut(),
            null, PickerComposables.emptyResults, composer, 1600518
        )
        // Closes the search column node, so the button column that follows is again a direct child
        // of the root box.
        composer.endNode()

        // Action buttons column at the bottom end.
        val buttonsModifier = with(boxScope) { baseModifier.align(Alignment.BottomEnd) }.padding(Dp(16f))
        val alignEnd = Alignment.End
        val buttonsPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(8f)), alignEnd, composer, 54)
        val buttonsHash = composer.compoundKeyHash
        val buttonsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val buttonsNodeModifier = b1.a_2.c(buttonsModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        p0.e_2.S(setMeasurePolicy, buttonsPolicy, composer)
        p0.e_2.S(setLocalMap, buttonsLocals, composer)
        if (composer.inserting || composer.rememberedValue() != buttonsHash) {
            v4.a_2.r(buttonsHash, composer, buttonsHash, setCompositeHash)
        }
        p0.e_2.S(setModifier, buttonsNodeModifier, composer)
        composer.startReplaceGroup(-1048750534)
        // This action captures context, camera, scope and permission launcher, so it is rebuilt
        // when any of the four changes. It is the only button given the launcher.
        val locateChanged = composer.changedInstance(context) or composer.changedInstance(cameraState) or composer.changedInstance(scope) or composer.changedInstance(permissionLauncher)
        var locateAction = composer.rememberedValue()
        if (locateChanged || locateAction === empty) {
            locateAction = MyLocationAction(context, cameraState, scope, permissionLauncher)
            composer.updateRememberedValue(locateAction)
        }
        val onMyLocation = locateAction as () -> Unit
        composer.endReplaceGroup()
        SmallFloatingActionButton(onMyLocation, null, null, colorScheme(composer).surface.value.toLong(), colorScheme(composer).primary.value.toLong(), null, PickerComposables.myLocationIcon, composer, 12582912)
        composer.startReplaceGroup(-1048724012)
        var mapTypeAction = composer.rememberedValue()
        // No keys are checked because mapType is a state remembered once above. A single
        // StateAction over it stays valid for as long as this slot lives.
        if (mapTypeAction === empty) {
            mapTypeAction = StateAction(mapType, 4)
            composer.updateRememberedValue(mapTypeAction)
        }
        val onMapType = mapTypeAction as () -> Unit
        composer.endReplaceGroup()
        SmallFloatingActionButton(onMapType, null, null, colorScheme(composer).surface.value.toLong(), colorScheme(composer).primary.value.toLong(), null, PickerComposables.layersIcon, composer, 12582918)
        composer.startReplaceGroup(-1048709921)
        // Zoom in and zoom out build the same ZoomAction, differing only in a last argument of 0
        // or 1. Each is rebuilt only when scope or camera state changes.
        val zoomInChanged = composer.changedInstance(scope) or composer.changedInstance(cameraState)
        var zoomInAction = composer.rememberedValue()
        if (zoomInChanged || zoomInAction === empty) {
            zoomInAction = ZoomAction(scope, cameraState, 0)
            composer.updateRememberedValue(zoomInAction)
        }
        val onZoomIn = zoomInAction as () -> Unit
        composer.endReplaceGroup()
        SmallFloatingActionButton(onZoomIn, null, null, colorScheme(composer).surface.value.toLong(), colorScheme(composer).primary.value.toLong(), null, PickerComposables.addIcon, composer, 12582912)
        composer.startReplaceGroup(-1048694560)
        val zoomOutChanged = composer.changedInstance(scope) or composer.changedInstance(cameraState)
        var zoomOutAction = composer.rememberedValue()
        if (zoomOutChanged || zoomOutAction === empty) {
            zoomOutAction = ZoomAction(scope, cameraState, 1)
            composer.updateRememberedValue(zoomOutAction)
        }
        val onZoomOut = zoomOutAction as () -> Unit
        composer.endReplaceGroup()
        SmallFloatingActionButton(onZoomOut, null, null, colorScheme(composer).surface.value.toLong(), colorScheme(composer).primary.value.toLong(), null, PickerComposables.removeIcon, composer, 12582912)
        // The 4 dp spacer adds to the column's 8 dp spacing on both sides, leaving 8 + 4 + 8 = 20
        // dp between the zoom-out button and the confirm button.
        Spacer(baseModifier.size(Dp(smallSpacing)), composer)
        composer.startReplaceGroup(-1048677599)
        // (dirty and 0x70) == 32 holds when onLocationPicked is a new instance. The confirm action
        // is therefore rebuilt for a new callback or a new camera state, and reused otherwise.
        val confirmChanged = composer.changedInstance(cameraState) or ((dirty and 0x70) == 32)
        var confirmAction = composer.rememberedValue()
        if (confirmChanged || confirmAction === empty) {
            confirmAction = IndexedAction(6, cameraState, onLocationPicked)
            composer.updateRememberedValue(confirmAction)
        }
        val onConfirm = confirmAction as () -> Unit
        composer.endReplaceGroup()
        // Confirm is the only full-size, circular button, coloured primary with onPrimary content.
        FloatingActionButton(onConfirm, null, CircleShape, colorScheme(composer).primary.value.toLong(), colorScheme(composer).onPrimary.value.toLong(), null, PickerComposables.checkIcon, composer, 12582912, 98)
        // The two endNode calls close the button column and then the root box, matching the two
        // startReusableNode calls still open.
        composer.endNode()
        composer.endNode()
    }
    // endRestartGroup returns null when nothing read here can trigger recomposition. Otherwise a
    // RecomposeAction built from onBack, changed and onLocationPicked is registered for restarts.
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(RecomposeAction(onBack, changed, 4, onLocationPicked))
    }
}

/**
 * Writes a Boolean into a state typed as Any?. The screen reads it back with a Boolean cast.
 */
fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

/**
 * onBack contributes 4 or 2 depending on whether it changed. 0x10 is always set for the view model
 * slot, so the view model argument never counts as changed by itself.
 */
fun ViewModelScreen(onBack: () -> Unit, viewModel: ScreenViewModel?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1733872459)
    val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0x10
    var screenViewModel: ScreenViewModel?
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
        screenViewModel = viewModel
    } else {
        // Defaults block. If bit 0 of changed is set and defaults are still valid, the group is
        // skipped and the passed view model is kept. Otherwise the view model comes from the
        // current ViewModelStoreOwner and the argument is not used.
        composer.startDefaults()
        val dirtyWithoutViewModel: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirtyWithoutViewModel = dirty and 0x70.inv()
            screenViewModel = viewModel
        } else {
            composer.startReplaceableGroup(1890788296)
            val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The Hilt factory is built from the owner, and viewModel is asked for a
            // ScreenViewModel using that owner, factory and the chosen extras.
            val factory = createHiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners that supply default creation extras pass them to the factory; others get
            // CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created: ViewModel = viewModel(ScreenViewModel::class.java, owner, factory, extras, composer)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            screenViewModel = created as ScreenViewModel
            // Bits 0x70 are cleared so the view model slot's flags do not carry into later checks.
            // Afterwards only onBack's bits (0xe) are read.
            dirtyWithoutViewModel = dirty and 0x70.inv()
        }
        composer.endDefaults()
        // uiState.value is read in several places below, so a new UI state re-runs this body and
        // re-evaluates the three effect keys.
        val uiState = collectAsState(screenViewModel!!.uiState, composer) as MutableState<Any?>
        composer.startReplaceGroup(534974712)
        var snackbarHolder = composer.rememberedValue()
        val empty = Composer.Empty
        // One snackbar host state is created once and shared by the Scaffold's snackbar slot, two
        // effects and the screen content.
        if (snackbarHolder === empty) {
            snackbarHolder = SnackbarHostState()
            composer.updateRememberedValue(snackbarHolder)
        }
        val snackbarState = snackbarHolder as SnackbarHostState
        composer.endReplaceGroup()
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        var scopeHolder = composer.rememberedValue()
        // Same remembered-scope pattern as in LocationPickerScreen. Here the scope goes only to
        // the Scaffold content.
        if (scopeHolder === empty) {
            val newScope: CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            val holder = CompositionScopedCoroutineScopeCanceller(newScope)
            composer.updateRememberedValue(holder)
            scopeHolder = holder
        }
        val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composer.startReplaceGroup(534979194)
        var flagHolder = composer.rememberedValue()
        // A Boolean state starting false that is passed only to the screen content.
        if (flagHolder === empty) {
            flagHolder = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(flagHolder)
        }
        val screenFlag = flagHolder as MutableState<Any?>
        composer.endReplaceGroup()
        val message = (uiState.value as ScreenUiState).message
        composer.startReplaceGroup(534981528)
        // Each effect task is rebuilt when uiState or another captured instance changes. The
        // effect is keyed on a single field, here message, which gets the task holding uiState,
        // the snackbar state and the view model.
        val messageChanged = composer.changed(uiState) or composer.changedInstance(screenViewModel)
        var messageEffect = composer.rememberedValue()
        if (messageChanged || messageEffect === empty) {
            val effect = app.background.CoroutineTask(uiState, snackbarState, screenViewModel, null, 1)
            composer.updateRememberedValue(effect)
            messageEffect = effect
        }
        val onMessage = messageEffect as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        LaunchedEffect(message, onMessage, composer)
        // The second effect is keyed on resetEmailSent. Its task captures the snackbar state,
        // context and uiState.
        val noticeRequested = (uiState.value as ScreenUiState).resetEmailSent
        composer.startReplaceGroup(534987115)
        val noticeChanged = composer.changed(uiState) or composer.changedInstance(context)
        var noticeEffect = composer.rememberedValue()
        if (noticeChanged || noticeEffect === empty) {
            noticeEffect = DispatchingSuspendLambda(snackbarState, context, uiState, null, 2)
            composer.updateRememberedValue(noticeEffect)
        }
        val onNotice = noticeEffect as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        LaunchedEffect(noticeRequested, onNotice, composer)
        val closeRequested = (uiState.value as ScreenUiState).signedIn
        composer.startReplaceGroup(534993958)
        // (dirtyWithoutViewModel and 0xe) == 4 means onBack is a new instance. The close task
        // captures onBack, so it is rebuilt then, as well as when uiState changes.
        val closeChanged = ((dirtyWithoutViewModel and 0xe) == 4) or composer.changed(uiState)
        var closeEffect = composer.rememberedValue()
        if (closeChanged || closeEffect === empty) {
            closeEffect = DispatchingSuspendLambda(onBack, uiState, null, 0)
            composer.updateRememberedValue(closeEffect)
        }
        val onClose = closeEffect as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        // The third effect is keyed on signedIn, and its task holds onBack and uiState.
        LaunchedEffect(closeRequested, onClose, composer)
        // Scaffold slots: a top bar built from onBack and uiState, a SnackbarHost bound to the
        // remembered snackbar state, and content that receives the scope, context, view model,
        // uiState, snackbar state and flag.
        Scaffold(
            null, composableLambda(composer, -1325907449, true, TopBarContent(onBack, uiState)), null,
            composableLambda(composer, 1876424645, true, @Composable { SnackbarHost(snackbarState) }), null, 0, 0L, 0L, null,
            composableLambda(composer, -640758564, true, ScreenContent(scope, context, screenViewModel, uiState, snackbarState, screenFlag)),
            composer, 805309488, 501
        )
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // RecomposeAction receives the view model resolved on this pass together with onBack and
        // changed.
        scopeUpdate.updateScope(RecomposeAction(onBack, changed, 0, screenViewModel))
    }
}

/**
 * Cancels any earlier search first, so a new call never leaves the Job stored in searchJob
 * running.
 */
fun searchPlaces(
    scope: CoroutineScope,
    searchJob: MutableState<Any?>,
    results: MutableState<Any?>,
    showResults: MutableState<Any?>,
    isSearching: MutableState<Any?>,
    context: Context,
    query: String
) {
    val previousJob = searchJob.value as Job?
    previousJob?.cancel(null)
    // Queries under 3 characters clear the list, hide it and drop the searching flag without
    // launching anything. "ab" (length 2) stops here, while "abc" (length 3) searches. In this
    // case searchJob keeps the cancelled Job.
    if (query.length < 3) {
        results.value = emptyList<Any?>()
        setBooleanState(showResults, false)
        isSearching.value = false
        return
    }
    // The new Job is stored so the next call can cancel it. PlaceSearchTask receives the context,
    // the query and the results, visibility and searching states.
    searchJob.value = scope.launch(block = PlaceSearchTask(context, query, results, showResults, isSearching, null, 1) as suspend CoroutineScope.() -> Unit)
}
