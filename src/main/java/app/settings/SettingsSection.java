package app.settings;

import compose.ListState;
import compose.SlotMarker;
import compose.UiComposer;

import core.Unit;

import functions.BinaryAction;
import functions.ClickAction;

import material.Divider;

/**
 * Composes one dialog button. Kind 0 pairs the delete confirm label with SignOutAction kind 0. Any
 * other kind pairs the logout confirm label with SignOutAction kind 1.
 */
public final class SettingsSection implements BinaryAction {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final ListState dialogState;

    public SettingsSection(SettingsViewModel viewModel, ListState dialogState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int i = this.kind;
        ListState listState = this.dialogState;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // When the low two bits equal 2 and the composer can skip, the whole button is
                // skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Each branch uses its own group key so the remembered actions of the two
                    // branches never share a slot.
                    composer.startGroup(329548039);
                    boolean changed = composer.changed(settingsViewModel);
                    Object remembered = composer.rememberedValue();
                    // A new action is built only when the view model changed or nothing is
                    // remembered yet. Otherwise the same instance is reused across recompositions.
                    // A change of dialog state alone does not rebuild it.
                    if (changed || remembered == SlotMarker.EMPTY) {
                        remembered = new SignOutAction(settingsViewModel, listState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ClickAction clickAction = (ClickAction) remembered;
                    // The group is closed before Divider.show so the button is composed outside
                    // the remember group.
                    composer.endGroup(false);
                    Divider.show(clickAction, null, false, null, null, null, SettingsIcons.aboutLinkLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipGroup();
                    break;
                }
            // Reached for any kind other than 0.
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    composer.startGroup(329522008);
                    boolean changed2 = composer.changed(settingsViewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == SlotMarker.EMPTY) {
                        remembered2 = new SignOutAction(settingsViewModel, listState, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    ClickAction clickAction = (ClickAction) remembered2;
                    composer.endGroup(false);
                    Divider.show(clickAction, null, false, null, null, null, SettingsIcons.contactLinkLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipGroup();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
