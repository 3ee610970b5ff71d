/*
 * Six shared Compose bodies for the settings screen and its dialogs, told apart by kind: kind 2
 * draws the auto-mirrored back arrow, and every other kind draws a Material3 Text of one string
 * resource. invoke receives the composer and the changed-flag word, and each branch either emits
 * its element or skips the group when Compose reports that nothing changed.
 */
package app.settings;

import com.alperalbayrak.fountainpen.R;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import app.compose.Material3;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;




public final class SettingsScreenContent implements Function2 {
    public static final SettingsScreenContent settingsTitleContent = new SettingsScreenContent(0);
    /**
     * Field order does not follow kind order: deleteMessageContent is kind 1 while
     * deleteTitleContent is kind 5.
     */
    public static final SettingsScreenContent deleteMessageContent = new SettingsScreenContent(1);
    public static final SettingsScreenContent iconContent = new SettingsScreenContent(2);
    public static final SettingsScreenContent logoutContent = new SettingsScreenContent(3);
    public static final SettingsScreenContent logoutConfirmContent = new SettingsScreenContent(4);
    public static final SettingsScreenContent deleteTitleContent = new SettingsScreenContent(5);
    public final int kind;

    public SettingsScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 shows the settings title, 1 the delete confirmation message, 2 the back icon, 3
        // the logout label, 4 the logout confirmation, and default the delete confirmation title.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skipping needs both the low two flag bits to equal 2 and the composer to be
                // skipping; for example flags 2 while skipping jump to the group end, but flags 0
                // or 3 always redraw the text.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.settings_title, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // Leaves the previously emitted text in place without re-reading the string
                    // resource.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.settings_delete_confirm_message, composer2, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    // The icon is given a null content description, so accessibility services get
                    // no label for it.
                    Material3.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.settings_logout, composer4, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.settings_logout_confirm, composer5, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by kind 5 and by any unexpected kind, both of which therefore show the
            // delete confirmation title.
            default:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.settings_delete_confirm_title, composer6, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
