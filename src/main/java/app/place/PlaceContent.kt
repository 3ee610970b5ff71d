/*
 * Renders one of five composable bodies, chosen by kind from two captured values: the place list
 * inside scaffold padding, a scrolling review form, a place header item, a back icon in a top bar,
 * or a review card. Each branch casts its arguments to a scope or padding, the Composer and a
 * changed mask, and calls skipToGroupEnd() when the mask marks the inputs unchanged and the
 * composer is skipping. Click and change callbacks are cached with rememberedValue and
 * updateRememberedValue inside fixed-key replace groups and are rebuilt only when their captured
 * objects change. The layout branches open a reusable node, pass the measure policy, locals, key
 * hash and modifier to p0.e_2.S and v4.a_2.r, then emit their children and close with endNode().
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.place

import action.PlaceActionCallback
import android.content.Context
import app.map.SwitchAction
import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.Review
import components.PlaceComponents
import app.place.PlaceScreenLambdas as PlaceListComposables
import app.place2.ReviewFieldUpdate
import app.place2.ComposableGroupThree as ReviewFormComposables
import app.place2.PlaceEditUiState as ReviewFormState
import app.place2.PlaceCreateViewModel as ReviewFormViewModel
import app.auth.StateActionLambda as ReviewStateCallback
import app.place.PlaceScreenLambdas as ReviewsComposables
import app.profile.ProfileUiState as ReviewsUiState
import app.auth.ScreenContentLambda as StateTextContent
import app.place.PlaceScreenLambdas as ThemeColors
import p0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import app.compose.OutlinedTextField
import app.compose.Button
import app.compose.IconButton
import androidx.compose.material3.ButtonDefaults
import app.compose.TextButton
import app.compose.textButtonColors
import app.compose.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.compose.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import app.compose.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import app.compose.rowMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.internal.composableLambda

// Composable content: place list, review form, place header, top bar navigation and review card
class PlaceContentLambda(kind: Int, first: Any?, second: Any?) : da.f_2 {
    /**
     * Picks the branch of c: 0 place list, 1 review form, 2 place header, 3 top bar icon, and any
     * other value the review card.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Holds, by kind: the place callback (0), the form view model (1), the Place (2), the back
     * click callback (3) or the Review (any other kind).
     */
    @JvmField
    val first: Any? = first

    /**
     * Holds a MutableState for every kind except 2, where it is a Context. Each state value is
     * read during composition, so every recomposition sees the latest value.
     */
    @JvmField
    val second: Any? = second

    /**
     * A wrong argument type for the chosen kind throws ClassCastException at the first cast,
     * before anything is emitted.
     */
    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val kind = this.kind
        // In the bit test of kinds 0 and 1, this value is used when changed(innerPadding) is false; 4 is
        // used when it is true.
        val notChangedBit = 2
        // When rememberedValue() returns this marker, nothing is stored yet, and the callback is built.
        val empty = Composer.Empty
        // The bare Modifier companion is the base for the list padding and the form's spacers.
        val modifier = Modifier
        val unit = Unit
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val innerPadding = o as PaddingValues
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // With changed = 0 and changed() false, the result is 2, and 2 and 0x13 = 2, not 18, so
                // the list is built. With changed = 16 and changed() false, the result is 18, so only skipToGroupEnd()
                // runs when skipping holds.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else notChangedBit) else changed)
                        and 0x13) == 18 && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // second must be a MutableState whose value is a PlacesUiState. Its places are read
                    // each time this branch runs.
                    PlaceListComposables.PlaceList(
                        ((second as MutableState<Any?>).value as MapUiState).places, first as da.c_2,
                        modifier.padding(innerPadding), composer, 0
                    )
                }
                return unit
            }
            1 -> {
                val innerPadding = o as PaddingValues
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Same test as kind 0. For example, changed = 6 already has bits 1–2 set, so
                // changed(innerPadding) is not called, and 6 and 0x13 = 2, so the form is built.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else notChangedBit) else changed)
                        and 0x13) == 18 && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifiers apply in this order: innerPadding, then verticalScroll with
                    // rememberScrollState(composer), then padding of 16f.
                    val contentModifier = Modifier.fillMaxSize().padding(innerPadding)
                        .verticalScroll(rememberScrollState(composer)).padding(Dp(16f))
                    // Every form callback below is keyed on this view model's identity through
                    // changedInstance, so a new view model instance rebuilds all three.
                    val viewModel = first as ReviewFormViewModel
                    val formState = second as MutableState<Any?>
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = b1.a_2.c(contentModifier, composer)
                    val nodeConstructor: z1.n_2 = z1.i_2.b
                    // Opens the form column's node. The endNode() after the Button must close it,
                    // and everything emitted in between becomes the column's children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    p0.e_2.S(z1.i_2.e, measurePolicy, composer)
                    p0.e_2.S(z1.i_2.d, localMap, composer)
                    val setCompositeKeyHash: z1.h = z1.i_2.f
                    // On first insertion, or when the slot no longer holds compoundKeyHash, the
                    // hash is passed to v4.a_2.r with setCompositeKeyHash; otherwise that call is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        v4.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    p0.e_2.S(z1.i_2.c, materialized, composer)
                    // Title and description are read from formState.value on each composition, so
                    // the fields show whatever the state holds at that moment.
                    val titleText = (formState.value as ReviewFormState).title
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                    // Each of the three callback caches has its own fixed group key, so the title,
                    // description and submit callbacks keep separate slots.
                    composer.startReplaceGroup(-1651741596)
                    val titleViewModelChanged = composer.changedInstance(viewModel)
                    var titleRemembered: Any? = composer.rememberedValue()
                    if (titleViewModelChanged || titleRemembered === empty) {
                        // ReviewFieldUpdate with 0 becomes the title field's change callback; the
                        // description field below uses 1 with the same view model.
                        titleRemembered = ReviewFieldUpdate(viewModel, 0)
                        composer.updateRememberedValue(titleRemembered)
                    }
                    val onTitleChange = titleRemembered as da.c_2
                    composer.endReplaceGroup()
                    // The field's extra content is a composableLambda over
                    // StateTextContent(formState, 6); the description field uses index 7 with the
                    // same state.
                    OutlinedTextField(
                        titleText, onTitleChange, fillWidth, false, null, ReviewFormComposables.nameLabel, null,
                        null, null, composableLambda(composer, 256342535, true, StateTextContent(formState, 6)), null,
                        keyboardOptions, null, true, 0, 0, null, null, composer, 1573248, 12779904, 8220600
                    )
                    Spacer(modifier.height(Dp(12f)), composer)
                    val commentText = (formState.value as ReviewFormState).description
                    composer.startReplaceGroup(-1651722489)
                    val commentViewModelChanged = composer.changedInstance(viewModel)
                    var commentRemembered: Any? = composer.rememberedValue()
                    if (commentViewModelChanged || commentRemembered === empty) {
                        commentRemembered = ReviewFieldUpdate(viewModel, 1)
                        composer.updateRememberedValue(commentRemembered)
                    }
                    val onCommentChange = commentRemembered as da.c_2
                    composer.endReplaceGroup()
                    OutlinedTextField(
                        commentText, onCommentChange, fillWidth, false, null, ReviewFormComposables.descriptionLabel,
                        null, null, null, composableLambda(composer, -704204610, true, StateTextContent(formState, 7)), null,
                        null, null, false, 5, 3, null, null, composer, 1573248, 905970048, 7598008
                    )
                    Spacer(modifier.height(Dp(24f)), composer)
                    // Submitting needs a non-blank title and no submission in progress
                    val canSubmit: Boolean
                    // For example, the title "  " is blank, so canSubmit is false; the title
                    // "Cafe" with isSubmitting false gives true; and any title with isSubmitting
                    // true gives false.
                    if (!(formState.value as ReviewFormState).title.isBlank() &&
                        !(formState.value as ReviewFormState).isSubmitting
                    ) {
                        canSubmit = true
                    } else {
                        canSubmit = false
                    }
                    composer.startReplaceGroup(-1651706499)
                    val submitViewModelChanged = composer.changedInstance(viewModel)
                    var submitRemembered: Any? = composer.rememberedValue()
                    if (submitViewModelChanged || submitRemembered === empty) {
                        // SwitchAction(viewModel, 4) becomes the Button's click action, and
                        // canSubmit is passed right after the modifier.
                        submitRemembered = SwitchAction(viewModel, 4)
                        composer.updateRememberedValue(submitRemembered)
                    }
                    val onSubmit = submitRemembered as da.a_2
                    composer.endReplaceGroup()
                    Button(
                        onSubmit, fillWidth, canSubmit, null, null, null, null, null,
                        ReviewFormComposables.saveButton, composer, 805306416, 504
                    )
                    // Closes the column node opened above. Without it, the later groups would be
                    // nested inside the node.
                    composer.endNode()
                }
                return unit
            }
            2 -> {
                val itemScope = o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                val context = second as Context
                val place = first as Place
                // Kinds 2, 3 and the card test only bits 0 and 4. For example, changed = 16 with
                // skipping true skips, while changed = 17 or 0 builds the content.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1755142467)
                    // `or` instead of `||` makes both changedInstance() calls run every time. A change in either
                    // place or context rebuilds the callback.
                    val argsChanged = composer.changedInstance(place) or composer.changedInstance(context)
                    var remembered: Any? = composer.rememberedValue()
                    if (argsChanged || remembered === empty) {
                        // PlaceActionCallback with 9, the place and the context becomes the
                        // header's click action; it is cached until either captured object
                        // changes.
                        remembered = PlaceActionCallback(9, place, context)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as da.a_2
                    composer.endReplaceGroup()
                    PlaceComponents.PlaceHeader(place, onClick, composer, 0)
                }
                return unit
            }
            3 -> {
                val rowScope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (((second as MutableState<Any?>).value as ReviewsUiState).isAuthenticated) {
                    // The icon is emitted only while the state's isAuthenticated is true;
                    // otherwise the row gets no child. first is cast to the click callback on each
                    // composition.
                    IconButton(first as da.a_2, null, false, null, ReviewsComposables.backIcon, composer, 196608, 30)
                }
                return unit
            }
            else -> {
                val columnScope = o as ColumnScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    // The value 16f is used twice: as the card's outer padding in Dp, and as the
                    // third argument of RatingBar.
                    val padding = 16f
                    val cardModifier = fillWidth.padding(Dp(padding))
                    val review = first as Review
                    val state = second as MutableState<Any?>
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = b1.a_2.c(cardModifier, composer)
                    val nodeConstructor: z1.n_2 = z1.i_2.b
                    // This opens the card column's node. A second node is opened for the row
                    // below, so the two endNode() calls must close the row first and then the
                    // column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters are held in locals so that the row node below can reuse the same
                    // four with its own policy, locals, hash and modifier.
                    val setMeasurePolicy: z1.h = z1.i_2.e
                    p0.e_2.S(setMeasurePolicy, measurePolicy, composer)
                    val setLocalMap: z1.h = z1.i_2.d
                    p0.e_2.S(setLocalMap, localMap, composer)
                    val setCompositeKeyHash: z1.h = z1.i_2.f
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        v4.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: z1.h = z1.i_2.c
                    p0.e_2.S(setModifier, materialized, composer)
                    // With SpaceBetween and vertical centering, the rating sits at one end of the
                    // row and the optional action button at the other.
                    val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = b1.a_2.c(fillWidth, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    p0.e_2.S(setMeasurePolicy, rowPolicy, composer)
                    p0.e_2.S(setLocalMap, rowLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        v4.a_2.r(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    p0.e_2.S(setModifier, rowMaterialized, composer)
                    PlaceComponents.RatingBar(review.rating, 0, padding, null, composer, 384, 10)
                    composer.startReplaceGroup(-512333311)
                    // The action button is only shown until the review's deadline has passed
                    if (System.currentTimeMillis() < review.editableUntil) {
                        composer.startReplaceGroup(-512330275)
                        var remembered: Any? = composer.rememberedValue()
                        // No key is checked, so the callback made with the first state is reused
                        // for as long as rememberedValue() returns it.
                        if (remembered === empty) {
                            remembered = ReviewStateCallback(state, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as da.a_2
                        composer.endReplaceGroup()
                        val buttonDefaults: PaddingValues = ButtonDefaults.ContentPadding
                        TextButton(
                            onClick, null, false, null, textButtonColors(ThemeColors.highlight, composer), null,
                            ReviewsComposables.actionButtonContent, composer, 805306374, 494
                        )
                    }
                    // endReplaceGroup() closes the startReplaceGroup(-512333311) group. endNode() then closes the row's node,
                    // and the last endNode() below closes the column's node.
                    composer.endReplaceGroup()
                    composer.endNode()
                    // Wrapping the optional text in a replace group keeps the group structure the
                    // same whether or not the text is present.
                    composer.startReplaceGroup(-708981295)
                    // The 8f spacer and the text appear only for non-blank review text;
                    // whitespace-only text counts as blank, so nothing follows the row.
                    if (!review.text.isBlank()) {
                        Spacer(modifier.height(Dp(8f)), composer)
                        Text(
                            review.text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0,
                            (composer.consume(LocalTypography) as Typography).bodyMedium, composer, 0, 3120, 55294
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the card column's node, which was opened before the row.
                    composer.endNode()
                }
                return unit
            }
        }
    }
}
