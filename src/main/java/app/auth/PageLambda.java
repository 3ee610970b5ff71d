/*
 * Renders composable content that combines a click callback with a state holder, choosing by index
 * among a top bar with a title and icon button, a text button labelled by
 * PlaceDetailScreenSingletons.confirmLabel, and a second top bar. The first top bar reuses
 * ScreenContentLambda index 0 for its title and ButtonContentLambda index 0 for its button, so
 * state must then hold an AuthUiState. The fields are fixed at construction and are passed into
 * the nested lambdas on each run.
 */
package app.auth;

import app.place.PlaceContentLambda;
import app.placedetail.PlaceDetailScreenSingletons;
import app.profile.ProfileScreenSingletons;
import app.ui.ActionLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import app.compose.Material3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable content that needs both a callback and a state holder; index selects the content.
public final class PageLambda implements Function2 {
    public final int index;
    public final MutableState state;
    public final Function0 lambda;

    /**
     * The two-argument form fixes index 0, the top bar whose title casts the value in state to
     * AuthUiState.
     */
    public PageLambda(Function0 clickAction, MutableState listState) {
        this.index = 0;
        this.state = listState;
        this.lambda = clickAction;
    }

    /**
     * Any index other than 0 or 1 selects the default branch.
     */
    public PageLambda(Function0 clickAction, MutableState listState, int i) {
        this.index = i;
        this.lambda = clickAction;
        this.state = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                if ((intValue & 3) != 2 || !((Composer) obj).getSkipping()) {
                    MutableState listState = this.state;
                    // state is passed on, not read here; ScreenContentLambda reads it only when
                    // the title renders.
                    ComposableLambda titleContent = ComposableLambdaKt.composableLambda((Composer) obj, -1423509301, true, new ScreenContentLambda(listState, 0));
                    Function0 clickAction = this.lambda;
                    Material3.TopAppBar(titleContent, null, ComposableLambdaKt.composableLambda((Composer) obj, -924952499, true, new ButtonContentLambda(0, clickAction)), null, 0.0f, null, null, (Composer) obj, 390, 250);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                break;
            case 1:
                if ((intValue & 3) != 2 || !((Composer) obj).getSkipping()) {
                    ((Composer) obj).startReplaceGroup(1062173352);
                    Function0 clickAction2 = this.lambda;
                    // changed() compares clickAction2 with the value recorded at this position in
                    // the previous composition, so supplying a new callback object replaces the
                    // remembered ActionLambda.
                    boolean changed = ((Composer) obj).changed(clickAction2);
                    Object remembered = ((Composer) obj).rememberedValue();
                    // Rebuilt when changed(clickAction2) returns true or nothing is stored yet. A
                    // different this.state alone does not rebuild it.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(clickAction2, this.state);
                        ((Composer) obj).updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    ((Composer) obj).endReplaceGroup();
                    // The button receives the remembered ActionLambda, not this.lambda itself.
                    Material3.TextButton(onClick, null, false, null, null, null, PlaceDetailScreenSingletons.confirmLabel, (Composer) obj, 805306368, 510);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                break;
            default:
                if ((intValue & 3) != 2 || !((Composer) obj).getSkipping()) {
                    MutableState listState2 = this.state;
                    // Unlike the other top bars here, the nested content goes in the fourth
                    // argument while the third is null. The callback and state are forwarded to a
                    // PlaceContentLambda with index 3.
                    Material3.TopAppBar(ProfileScreenSingletons.title, null, null, ComposableLambdaKt.composableLambda((Composer) obj, -2133839607, true, new PlaceContentLambda(3, this.lambda, listState2)), 0.0f, null, null, (Composer) obj, 3078, 246);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
