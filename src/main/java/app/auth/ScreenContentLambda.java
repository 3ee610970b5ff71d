/*
 * Renders screen fragments that each depend on one MutableState: an auth title string, visibility
 * and label icons, character counters for text fields, a place title, and text buttons whose click
 * actions are remembered in the composition. The index picks the fragment and also fixes what type
 * state must hold, since each case casts state.getValue() to a different class, such as
 * AuthUiState, Boolean or PlaceCreateUiState, and a mismatch throws ClassCastException. Case 2
 * nests case 1 for its icon, and the button cases store a StateActionLambda or ProfileLambda built
 * around the same state. The method only reads state and never sets it.
 */
package app.auth;

import com.alperalbayrak.fountainpen.R;
import com.callevo.obvivik.data.model.Place;

import app.place2.PlaceCreateUiState;
import app.place2.PlaceEditUiState;
import app.placedetail.PlaceDetailScreenSingletons;
import app.placedetail.PlaceDetailUiState;
import app.profile.ProfileScreenSingletons;
import app.profile.ProfileLambda;
import app.review.ReviewCreateUiState;
import app.review.ReviewEditUiState;
import app.settings.SettingsIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LabelKt;
import androidx.compose.material.icons.filled.LabelOffKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.Material3;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable content driven by a single state holder; index selects the screen part to render.
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 13 have their own cases; anything else, including negatives, uses the default
     * branch with the button labelled by SettingsIcons.logoutDismissLambda.
     */
    public final int index;
    /**
     * Read through getValue() on each render, and the value's type must match what the case chosen
     * by index casts it to.
     */
    public final MutableState state;

    /**
     * Takes state first and index second, the reverse of ButtonContentLambda's constructor order.
     */
    public ScreenContentLambda(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    /**
     * obj must be a Composer and obj2 a Number, and only the low two bits of obj2 are read. The method
     * always returns Unit.INSTANCE, whichever case runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Fetched once so that the remember checks in cases 2, 9, 10, 13 and default all compare
        // against the same sentinel by reference.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.index) {
            case 0:
                // The body is skipped, and composer.skipToGroupEnd() called instead, only when the low two bits
                // equal 2 and composer.getSkipping() is true. For example 6 & 3 = 2 allows the skip, while 5
                // & 3 = 1 always renders. Every case below repeats this check.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The cast below throws if state holds anything other than an AuthUiState;
                    // PageLambda case 0 passes its own state into this case.
                    String str;
                    // Each startReplaceGroup call in this method is followed by endReplaceGroup() on the same path before
                    // the case ends. Keep that pairing when adding or removing a branch. The two
                    // branches here use different keys.
                    if (((AuthUiState) state.getValue()).isCreateAccount()) {
                        composer.startReplaceGroup(1135153992);
                        str = StringResources_androidKt.stringResource(R.string.auth_create_account, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1135258927);
                        str = StringResources_androidKt.stringResource(R.string.auth_sign_in, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Uses the same trailing Text arguments as the counter cases 4 to 7, 11 and
                    // 12, so the title gets no styling of its own.
                    Material3.Text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    ImageVector imageVector;
                    // Reads the same Boolean holder that case 2 hands to its remembered
                    // StateActionLambda(state, 0). Because the value is read during composition, a
                    // change to that holder makes this icon recompose.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
                    } else {
                        imageVector = VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
                    }
                    Material3.Icon(imageVector, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The group key 1975826011 keeps this remembered slot apart from the ones in
                    // cases 9, 10, 13 and default, which follow the same pattern with other keys.
                    composer.startReplaceGroup(1975826011);
                    // A new action is created only when rememberedValue() returns the empty sentinel. Otherwise
                    // the stored object is reused, so onClick stays the same instance across
                    // renders. It is not rebuilt if state later refers to a different holder.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateActionLambda(state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The icon is case 1 of this class over the same state, wrapped through
                    // ComposableLambdaKt.composableLambda under key 1406257347. A new
                    // ScreenContentLambda is allocated each time this branch runs.
                    Material3.IconButton(onClick, null, false, null, ComposableLambdaKt.composableLambda(composer, 1406257347, true, new ScreenContentLambda(state, 1)), composer, 196614, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    ImageVector imageVector2;
                    // A true value selects the Filled.LabelOff vector and false selects
                    // Filled.Label.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector2 = LabelOffKt.getLabelOff(Icons.Filled.INSTANCE);
                    } else {
                        imageVector2 = LabelKt.getLabel(Icons.Filled.INSTANCE);
                    }
                    Material3.Icon(imageVector2, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The counter shows the current length against a fixed limit, so a
                    // 12-character title gives "12/80". Nothing caps the count shown, so a
                    // 95-character title gives "95/80".
                    Material3.Text(((PlaceCreateUiState) state.getValue()).getTitle().length() + "/80", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 5:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The same pattern with 200 as the limit, so a 45-character subtitle shows
                    // "45/200".
                    Material3.Text(((PlaceCreateUiState) state.getValue()).getSubtitle().length() + "/200", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 6:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Cases 6 and 7 repeat the counters for PlaceEditUiState, with the title
                    // against 80 and the description against 200. An edit-screen state passed to
                    // case 4 or 5 would fail the cast.
                    Material3.Text(((PlaceEditUiState) state.getValue()).getTitle().length() + "/80", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 7:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.Text(((PlaceEditUiState) state.getValue()).getDescription().length() + "/200", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 8:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Place place = ((PlaceDetailUiState) state.getValue()).getPlace();
                    // A missing place and a place with a null title both render as an empty string
                    // instead of throwing.
                    String str2 = place != null ? place.getTitle() : null;
                    if (str2 == null) {
                        str2 = "";
                    }
                    Material3.Text(str2, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 9:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Cases 9, 10, 13 and default share one shape: they remember a callback inside
                    // a replace group, then pass it with a static label to Material3.TextButton.
                    // Only the group key, the callback's class and index, and the label differ.
                    composer.startReplaceGroup(1062181605);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // The 10 passed to StateActionLambda is that class's own index and is
                        // unrelated to case 10 of this class, which builds a ProfileLambda
                        // instead.
                        remembered = new StateActionLambda(state, 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Material3.TextButton(onClick, null, false, null, null, null, PlaceDetailScreenSingletons.dismissLabel, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 10:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(2120770784);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // The remembered object here is a ProfileLambda with index 2 rather than a
                        // StateActionLambda. Like the others, it keeps the state it captured when
                        // it was first stored.
                        remembered = new ProfileLambda(state, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Material3.TextButton(onClick, null, false, null, null, null, ProfileScreenSingletons.dismissLabel, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 11:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Cases 11 and 12 both count against 500, so empty text shows "0/500". They
                    // differ only in casting to ReviewCreateUiState or ReviewEditUiState.
                    Material3.Text(((ReviewCreateUiState) state.getValue()).getText().length() + "/500", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 12:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.Text(((ReviewEditUiState) state.getValue()).getText().length() + "/500", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 13:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(329561036);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateActionLambda(state, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Material3.TextButton(onClick, null, false, null, null, null, SettingsIcons.deleteDismissLambda, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(329530732);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Reached for 14 and above and for negatives. StateActionLambda gets index
                        // 20 here and 17 in case 13, so the two buttons build callbacks with
                        // different indices over the same state.
                        remembered = new StateActionLambda(state, 20);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Material3.TextButton(onClick, null, false, null, null, null, SettingsIcons.logoutDismissLambda, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        // Every path, including the skipped ones, returns the Unit captured at the start.
        return unit;
    }
}
