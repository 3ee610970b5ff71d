/*
 * Draws one confirm button for a settings dialog, with kind choosing which: kind 0 shows the
 * aboutLinkLambda label and a SignOutAction of kind 0, any other kind the contactLinkLambda label
 * and a SignOutAction of kind 1. The click action is remembered in the composition so
 * recompositions reuse it.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.Material3;

public final class SettingsSection implements Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final MutableState dialogState;

    public SettingsSection(SettingsViewModel viewModel, MutableState dialogState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.kind;
        MutableState listState = this.dialogState;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Low flag bits equal to 2 with a skipping composer mean nothing changed, so the
                // button is not emitted again.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The replace group keeps the remembered slot under its own key so reads and
                    // writes of the action line up across recompositions.
                    composer.startReplaceGroup(329548039);
                    boolean changed = composer.changed(settingsViewModel);
                    Object remembered = composer.rememberedValue();
                    // A fresh action is built only when the view model differs from the previous
                    // composition or no value is stored yet; otherwise the stored instance is
                    // reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SignOutAction(settingsViewModel, listState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    Material3.TextButton(clickAction, null, false, null, null, null, SettingsIcons.aboutLinkLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(329522008);
                    boolean changed2 = composer.changed(settingsViewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Kind 1 makes the action run the sign-out branch of SignOutAction instead
                        // of launching a task.
                        remembered2 = new SignOutAction(settingsViewModel, listState, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 clickAction = (Function0) remembered2;
                    composer.endReplaceGroup();
                    Material3.TextButton(clickAction, null, false, null, null, null, SettingsIcons.contactLinkLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
