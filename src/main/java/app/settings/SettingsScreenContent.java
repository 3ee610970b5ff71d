package app.settings;

import com.alperalbayrak.fountainpen.R;

import compose.UiComposer;

import core.Unit;

import functions.BinaryAction;

import icons.AppIcons;

import material.Icon;
import material.Text;

import resources.StringResources;

/**
 * One class serves six composable bodies, chosen by kind. Each kind exists once as a shared static
 * instance, so callers reuse these rather than construct new ones.
 */
public final class SettingsScreenContent implements BinaryAction {
    public static final SettingsScreenContent settingsTitleContent = new SettingsScreenContent(0);
    public static final SettingsScreenContent deleteMessageContent = new SettingsScreenContent(1);
    public static final SettingsScreenContent iconContent = new SettingsScreenContent(2);
    public static final SettingsScreenContent logoutContent = new SettingsScreenContent(3);
    public static final SettingsScreenContent logoutConfirmContent = new SettingsScreenContent(4);
    public static final SettingsScreenContent deleteTitleContent = new SettingsScreenContent(5);
    /**
     * Kinds 0 to 4 select fixed content. Any other value falls through to the delete confirmation
     * title.
     */
    public final int kind;

    public SettingsScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the changed flags equal 2 and the composer can skip,
                // nothing needs redrawing and the group is skipped. Otherwise the settings title
                // text is emitted.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    Text.show(StringResources.stringResource(R.string.settings_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Uses the same skip rule as kind 0. The body renders the delete confirmation
                // message.
                if ((intValue2 & 3) != 2 || !composer2.isSkipping()) {
                    Text.show(StringResources.stringResource(R.string.settings_delete_confirm_message, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // Uses the same skip rule. The body renders only the navigation icon, with no
                // text.
                if ((intValue3 & 3) != 2 || !composer3.isSkipping()) {
                    Icon.show(AppIcons.navigationIcon(), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.isSkipping()) {
                    Text.show(StringResources.stringResource(R.string.settings_logout, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipGroup();
                }
                return Unit.INSTANCE;
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.isSkipping()) {
                    Text.show(StringResources.stringResource(R.string.settings_logout_confirm, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipGroup();
                }
                return Unit.INSTANCE;
            // Reached for kind 5 and for any kind outside 0 to 4.
            default:
                UiComposer composer6 = (UiComposer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.isSkipping()) {
                    Text.show(StringResources.stringResource(R.string.settings_delete_confirm_title, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
