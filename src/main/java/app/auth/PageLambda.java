package app.auth;

import app.place.PlaceContent;
import app.placedetail.ComposableSingletons$PlaceDetailScreenKt;
import app.profile.ComposableSingletons$ProfileScreenKt;
import app.ui.ActionLambda;

import da.Function0;
import da.Function2;

import l0.s_2;
import l0.u1_2;

import p0.q_2;
import p0.x0_2;

import q9.Unit;

// Composable content that needs both a callback and a state holder; index selects the content.
public final class PageLambda implements Function2 {
    public final int index;
    public final x0_2 state;
    public final Function0 lambda;

    /**
     * The two-argument form always selects index 0.
     */
    public PageLambda(Function0 clickAction, x0_2 listState) {
        this.index = 0;
        this.state = listState;
        this.lambda = clickAction;
    }

    public PageLambda(Function0 clickAction, x0_2 listState, int i) {
        this.index = i;
        this.lambda = clickAction;
        this.state = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                if ((intValue & 3) != 2 || !((q_2) obj).x()) {
                    x0_2 listState = this.state;
                    // Index 0 of ScreenContentLambda casts the held value to AuthUiState, so
                    // listState must hold one when this case renders.
                    x0.a_2 titleContent = x0.f_2.b(-1423509301, new ScreenContentLambda(listState, 0), (q_2) obj);
                    Function0 clickAction = this.lambda;
                    s_2.b(titleContent, null, x0.f_2.b(-924952499, new ButtonContentLambda(0, clickAction), (q_2) obj), null, 0.0f, null, null, (q_2) obj, 390, 250);
                } else {
                    ((q_2) obj).L();
                }
                break;
            case 1:
                if ((intValue & 3) != 2 || !((q_2) obj).x()) {
                    ((q_2) obj).Q(1062173352);
                    Function0 clickAction2 = this.lambda;
                    boolean changed = ((q_2) obj).f(clickAction2);
                    Object remembered = ((q_2) obj).G();
                    // Rebuilt when f(clickAction2) returns true or nothing is stored yet. A
                    // different this.state alone does not rebuild it.
                    if (changed || remembered == p0.m_2.a) {
                        remembered = new ActionLambda(clickAction2, this.state);
                        ((q_2) obj).a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    ((q_2) obj).p(false);
                    u1_2.k(onClick, null, false, null, null, null, ComposableSingletons$PlaceDetailScreenKt.confirmLabel, (q_2) obj, 805306368, 510);
                } else {
                    ((q_2) obj).L();
                }
                break;
            // Every index other than 0 and 1 lands here. The content goes in the fourth argument
            // slot, where case 0 uses the third.
            default:
                if ((intValue & 3) != 2 || !((q_2) obj).x()) {
                    x0_2 listState2 = this.state;
                    s_2.b(ComposableSingletons$ProfileScreenKt.title, null, null, x0.f_2.b(-2133839607, new PlaceContent(3, this.lambda, listState2), (q_2) obj), 0.0f, null, null, (q_2) obj, 3078, 246);
                } else {
                    ((q_2) obj).L();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
