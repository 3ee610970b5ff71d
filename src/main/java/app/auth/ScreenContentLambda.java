package app.auth;

import com.alperalbayrak.fountainpen.R;
import com.callevo.obvivik.data.model.Place;

import app.place2.PlaceCreateUiState;
import app.place2.PlaceEditUiState;
import app.placedetail.ComposableSingletons$PlaceDetailScreenKt;
import app.placedetail.PlaceDetailUiState;
import app.profile.ComposableSingletons$ProfileScreenKt;
import app.profile.ProfileLambda;
import app.review.ReviewCreateUiState;
import app.review.ReviewEditUiState;
import app.settings.ComposableSingletons$SettingsScreenKt;

import da.Function0;
import da.Function2;

import i1.p0_2;
import i1.u_2;

import l0.q1_2;
import l0.u1_2;
import l0.w5_2;

import o1.c0_2;
import o1.d_2;
import o1.e_2;
import o1.f_2;

import p0.q_2;
import p0.r0_2;
import p0.x0_2;

import q9.Unit;

// Composable content driven by a single state holder; index selects the screen part to render.
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Indexes 0 to 13 each have their own case, and any other value,
     * negative ones included, renders the cancel button of the default case.
     */
    public final int index;
    /**
     * The held value must have the type the chosen index casts it to. That is AuthUiState for 0,
     * Boolean for 1 and 3, PlaceCreateUiState for 4 and 5, PlaceEditUiState for 6 and 7,
     * PlaceDetailUiState for 8, ReviewCreateUiState for 11 and ReviewEditUiState for 12. Any other
     * type throws ClassCastException when that case renders.
     */
    public final x0_2 state;

    public ScreenContentLambda(x0_2 state, int i) {
        this.index = i;
        this.state = state;
    }

    /**
     * obj must be a q_2 and obj2 a Number, and only the low two bits of obj2 are read. The method
     * always returns Unit.INSTANCE, whichever case runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Number) obj2).intValue();
        r0_2 empty = p0.m_2.a;
        Unit unit = Unit.INSTANCE;
        x0_2 state = this.state;
        switch (this.index) {
            case 0:
                // The body is skipped, and composer.L() called instead, only when the low two bits
                // equal 2 and composer.x() is true. For example 6 & 3 = 2 allows the skip, while 5
                // & 3 = 1 always renders. Every case below repeats this check.
                if ((intValue & 3) != 2 || !composer.x()) {
                    String str;
                    // Each Q call in this method is followed by p(false) on the same path before
                    // the case ends. Keep that pairing when adding or removing a branch. The two
                    // branches here use different keys.
                    if (((AuthUiState) state.getValue()).isCreateAccount) {
                        composer.Q(1135153992);
                        str = r1.c_2.M(R.string.auth_create_account, composer);
                        composer.p(false);
                    } else {
                        composer.Q(1135258927);
                        str = r1.c_2.M(R.string.auth_sign_in, composer);
                        composer.p(false);
                    }
                    w5_2.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 1:
                if ((intValue & 3) != 2 || !composer.x()) {
                    e_2 imageVector;
                    // A true value selects the Filled.VisibilityOff vector and false selects
                    // Filled.Visibility.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = r1.c_2.i;
                        // The vector is built on first use and kept in a static field, so later
                        // renders and every instance of this class get the same object.
                        if (imageVector == null) {
                            d_2 imageVectorBuilder = new d_2("Filled.VisibilityOff", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder = new f_2(0);
                            pathBuilder.i(12.0f, 7.0f);
                            pathBuilder.d(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.d(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            pathBuilder.h(2.92f, 2.92f);
                            pathBuilder.d(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            pathBuilder.d(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.d(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            pathBuilder.h(2.16f, 2.16f);
                            pathBuilder.c(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.b();
                            pathBuilder.i(2.0f, 4.27f);
                            pathBuilder.h(2.28f, 2.28f);
                            pathBuilder.h(0.46f, 0.46f);
                            pathBuilder.c(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            pathBuilder.d(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.d(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            pathBuilder.h(0.42f, 0.42f);
                            pathBuilder.g(19.73f, 22.0f);
                            pathBuilder.g(21.0f, 20.73f);
                            pathBuilder.g(3.27f, 3.0f);
                            pathBuilder.g(2.0f, 4.27f);
                            pathBuilder.b();
                            pathBuilder.i(7.53f, 9.8f);
                            pathBuilder.h(1.55f, 1.55f);
                            pathBuilder.d(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            pathBuilder.d(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.d(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            pathBuilder.h(1.55f, 1.55f);
                            pathBuilder.d(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            pathBuilder.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.d(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            pathBuilder.b();
                            pathBuilder.i(11.84f, 9.02f);
                            pathBuilder.h(3.15f, 3.15f);
                            pathBuilder.h(0.02f, -0.16f);
                            pathBuilder.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.h(-0.17f, 0.01f);
                            pathBuilder.b();
                            d_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                            imageVector = imageVectorBuilder.b();
                            // Stored so later calls take the cached vector from the check above
                            // instead of rebuilding the path.
                            r1.c_2.i = imageVector;
                        }
                    } else {
                        imageVector = fa.a_2.p_3;
                        if (imageVector == null) {
                            d_2 imageVectorBuilder = new d_2("Filled.Visibility", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder = new f_2(0);
                            pathBuilder.i(12.0f, 4.5f);
                            pathBuilder.c(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            pathBuilder.d(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.k(9.27f, -3.11f, 11.0f, -7.5f);
                            pathBuilder.d(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.b();
                            pathBuilder.i(12.0f, 17.0f);
                            pathBuilder.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.k(2.24f, -5.0f, 5.0f, -5.0f);
                            pathBuilder.k(5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.k(-2.24f, 5.0f, -5.0f, 5.0f);
                            pathBuilder.b();
                            pathBuilder.i(12.0f, 9.0f);
                            pathBuilder.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            pathBuilder.k(1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.k(3.0f, -1.34f, 3.0f, -3.0f);
                            pathBuilder.k(-1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.b();
                            d_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                            imageVector = imageVectorBuilder.b();
                            fa.a_2.p_3 = imageVector;
                        }
                    }
                    q1_2.b(imageVector, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 2:
                if ((intValue & 3) != 2 || !composer.x()) {
                    composer.Q(1975826011);
                    // A new action is created only when G() returns the empty sentinel. Otherwise
                    // the stored object is reused, so onClick stays the same instance across
                    // renders. It is not rebuilt if state later refers to a different holder.
                    Object remembered = composer.G();
                    if (remembered == empty) {
                        remembered = new StateActionLambda(state, 0);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    // The button content is a case-1 instance on the same state holder as the
                    // action, so the icon shown follows the value that action receives.
                    u1_2.g(onClick, null, false, null, x0.f_2.b(1406257347, new ScreenContentLambda(state, 1), composer), composer, 196614, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 3:
                if ((intValue & 3) != 2 || !composer.x()) {
                    e_2 imageVector2;
                    // A true value selects the Filled.LabelOff vector and false selects
                    // Filled.Label. Both are cached in static fields the same way as the
                    // visibility icons.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector2 = e8.i_2.e;
                        if (imageVector2 == null) {
                            d_2 imageVectorBuilder2 = new d_2("Filled.LabelOff", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder2 = new f_2(0);
                            pathBuilder2.i(3.25f, 2.75f);
                            pathBuilder2.h(17.0f, 17.0f);
                            pathBuilder2.g(19.0f, 21.0f);
                            pathBuilder2.h(-2.0f, -2.0f);
                            pathBuilder2.e(5.0f);
                            pathBuilder2.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                            pathBuilder2.m(7.0f);
                            pathBuilder2.d(0.0f, -0.55f, 0.23f, -1.05f, 0.59f, -1.41f);
                            pathBuilder2.g(2.0f, 4.0f);
                            pathBuilder2.h(1.25f, -1.25f);
                            pathBuilder2.b();
                            pathBuilder2.i(22.0f, 12.0f);
                            pathBuilder2.h(-4.37f, -6.16f);
                            pathBuilder2.c(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f);
                            pathBuilder2.e(8.0f);
                            pathBuilder2.h(11.0f, 11.0f);
                            pathBuilder2.h(3.0f, -4.0f);
                            pathBuilder2.b();
                            d_2.a(imageVectorBuilder2, pathBuilder2.a, solidColor);
                            imageVector2 = imageVectorBuilder2.b();
                            e8.i_2.e = imageVector2;
                        }
                    } else {
                        imageVector2 = a.a_2.g;
                        if (imageVector2 == null) {
                            d_2 imageVectorBuilder2 = new d_2("Filled.Label", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder2 = new f_2(0);
                            pathBuilder2.i(17.63f, 5.84f);
                            pathBuilder2.c(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f);
                            pathBuilder2.g(5.0f, 5.01f);
                            pathBuilder2.c(3.9f, 5.01f, 3.0f, 5.9f, 3.0f, 7.0f);
                            pathBuilder2.n(10.0f);
                            pathBuilder2.d(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f);
                            pathBuilder2.g(16.0f, 19.0f);
                            pathBuilder2.d(0.67f, 0.0f, 1.27f, -0.33f, 1.63f, -0.84f);
                            pathBuilder2.g(22.0f, 12.0f);
                            pathBuilder2.h(-4.37f, -6.16f);
                            pathBuilder2.b();
                            d_2.a(imageVectorBuilder2, pathBuilder2.a, solidColor);
                            imageVector2 = imageVectorBuilder2.b();
                            a.a_2.g = imageVector2;
                        }
                    }
                    q1_2.b(imageVector2, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 4:
                if ((intValue & 3) != 2 || !composer.x()) {
                    // Shows the current length against a fixed limit, for example a 12-character
                    // title gives "12/80". length() counts UTF-16 units, so a character outside
                    // the Basic Multilingual Plane adds 2.
                    w5_2.b(((PlaceCreateUiState) state.getValue()).title.length() + "/80", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 5:
                if ((intValue & 3) != 2 || !composer.x()) {
                    // Same counter against 200 for the subtitle, for example an empty subtitle
                    // gives "0/200".
                    w5_2.b(((PlaceCreateUiState) state.getValue()).subtitle.length() + "/200", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 6:
                if ((intValue & 3) != 2 || !composer.x()) {
                    // The edit state counts its title against the same 80 as the create state in
                    // case 4.
                    w5_2.b(((PlaceEditUiState) state.getValue()).title.length() + "/80", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 7:
                if ((intValue & 3) != 2 || !composer.x()) {
                    // The edit state counts description here, where the create state in case 5
                    // counts subtitle.
                    w5_2.b(((PlaceEditUiState) state.getValue()).description.length() + "/200", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 8:
                if ((intValue & 3) != 2 || !composer.x()) {
                    Place place = ((PlaceDetailUiState) state.getValue()).place;
                    // A missing place and a place with a null name both render as an empty string
                    // instead of throwing.
                    String str2 = place != null ? place.name : null;
                    if (str2 == null) {
                        str2 = "";
                    }
                    w5_2.b(str2, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 9:
                if ((intValue & 3) != 2 || !composer.x()) {
                    composer.Q(1062181605);
                    Object remembered = composer.G();
                    // Same reuse rule as case 2: the action is created once and keeps the state
                    // holder it captured.
                    if (remembered == empty) {
                        remembered = new StateActionLambda(state, 10);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    u1_2.k(onClick, null, false, null, null, null, ComposableSingletons$PlaceDetailScreenKt.dismissLabel, composer, 805306374, 510);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 10:
                if ((intValue & 3) != 2 || !composer.x()) {
                    composer.Q(2120770784);
                    Object remembered = composer.G();
                    if (remembered == empty) {
                        // Uses ProfileLambda instead of StateActionLambda, with the same reuse
                        // rule.
                        remembered = new ProfileLambda(state, 2);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    u1_2.k(onClick, null, false, null, null, null, ComposableSingletons$ProfileScreenKt.dismissLabel, composer, 805306374, 510);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 11:
                if ((intValue & 3) != 2 || !composer.x()) {
                    w5_2.b(((ReviewCreateUiState) state.getValue()).text.length() + "/500", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 12:
                if ((intValue & 3) != 2 || !composer.x()) {
                    w5_2.b(((ReviewEditUiState) state.getValue()).text.length() + "/500", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 13:
                if ((intValue & 3) != 2 || !composer.x()) {
                    composer.Q(329561036);
                    Object remembered = composer.G();
                    if (remembered == empty) {
                        remembered = new StateActionLambda(state, 17);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    u1_2.k(onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.dismissLabel, composer, 805306374, 510);
                    break;
                } else {
                    composer.L();
                    break;
                }
            // Reached for every index outside 0 to 13. The remembered action follows the same
            // reuse rule as the cases above.
            default:
                if ((intValue & 3) != 2 || !composer.x()) {
                    composer.Q(329530732);
                    Object remembered = composer.G();
                    if (remembered == empty) {
                        remembered = new StateActionLambda(state, 20);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    u1_2.k(onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.cancelLabel, composer, 805306374, 510);
                    break;
                } else {
                    composer.L();
                    break;
                }
        }
        // Both the rendered and the skipped path end here with Unit.
        return unit;
    }
}
