package app.auth;

import app.place2.ComposableSingletons$PlaceCreateScreenKt;
import app.place2.ComposableSingletons$PlaceEditScreenKt;
import app.place2.ComposableSingletons$PlaceScreenKt;
import app.placedetail.ComposableSingletons$PlaceDetailScreenKt;
import app.review.ComposableSingletons$ReviewCreateScreenKt;
import app.review.ComposableSingletons$ReviewEditScreenKt;
import app.settings.ComposableSingletons$SettingsScreenKt;

import da.Function0;
import da.Function2;

import l0.s_2;
import l0.u1_2;

import p0.q_2;

import q9.Unit;

// Top bar and icon button content for several screens; index selects which one is rendered.
public final class ButtonContentLambda implements Function2 {
    /**
     * Indexes 0, 1, 2, 4, 6, 7, 9 and 11 render a button with that screen's navigationIcon.
     * Indexes 3, 5, 8, 10 and any value outside 0 to 11 render a bar that nests button index 2, 4,
     * 7, 9 or 11 respectively.
     */
    public final int index;
    /**
     * The bar cases pass this same action to the nested button they build, so a bar and its button
     * share one callback.
     */
    public final Function0 onClick;

    public ButtonContentLambda(int i, Function0 clickAction) {
        this.index = i;
        this.onClick = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Rendered unless the low two bits of intValue equal 2 and composer.x() is true,
                // for example 2 & 3 = 2. Every case below uses the same check.
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$AuthScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 1:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$PlaceScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 2:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$PlaceCreateScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 3:
                if ((intValue & 3) != 2 || !composer.x()) {
                    // The nested index must be the button case for the same screen. Pointing it at
                    // another index would show another screen's navigationIcon under this title.
                    s_2.b(ComposableSingletons$PlaceCreateScreenKt.title, null, x0.f_2.b(-122716455, new ButtonContentLambda(2, this.onClick), composer), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 4:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$PlaceEditScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 5:
                if ((intValue & 3) != 2 || !composer.x()) {
                    s_2.b(ComposableSingletons$PlaceEditScreenKt.title, null, x0.f_2.b(445915931, new ButtonContentLambda(4, this.onClick), composer), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 6:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$PlaceDetailScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 7:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$ReviewCreateScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 8:
                if ((intValue & 3) != 2 || !composer.x()) {
                    s_2.b(ComposableSingletons$ReviewCreateScreenKt.title, null, x0.f_2.b(1386883035, new ButtonContentLambda(7, this.onClick), composer), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 9:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$ReviewEditScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 10:
                if ((intValue & 3) != 2 || !composer.x()) {
                    s_2.b(ComposableSingletons$ReviewEditScreenKt.title, null, x0.f_2.b(-1552791731, new ButtonContentLambda(9, this.onClick), composer), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 11:
                if ((intValue & 3) != 2 || !composer.x()) {
                    u1_2.g(this.onClick, null, false, null, ComposableSingletons$SettingsScreenKt.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.L();
                    break;
                }
            // Every index outside 0 to 11, negative ones included, renders the settings bar.
            default:
                if ((intValue & 3) != 2 || !composer.x()) {
                    s_2.b(ComposableSingletons$SettingsScreenKt.title, null, x0.f_2.b(1362565709, new ButtonContentLambda(11, this.onClick), composer), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.L();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
