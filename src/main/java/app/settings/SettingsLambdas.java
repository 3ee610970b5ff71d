package app.settings;

import com.alperalbayrak.fountainpen.R;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import app.compose.Material3;
import androidx.compose.ui.res.StringResources_androidKt;



/**
 * The labels of the sign-out and delete-account dialogs' buttons (SettingsIcons wraps them), one
 * shared instance per kind, as SettingsScreenContent does for the texts.
 */
public final class SettingsLambdas implements Function3 {
    public static final SettingsLambdas confirmLogoutContent = new SettingsLambdas(0);
    public static final SettingsLambdas dismissLogoutContent = new SettingsLambdas(1);
    public static final SettingsLambdas confirmDeleteContent = new SettingsLambdas(2);
    public static final SettingsLambdas dismissDeleteContent = new SettingsLambdas(3);
    public final int kind;

    public SettingsLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The button's row scope is not read, so only the skip rule of the changed flags counts.
        if ((((Number) obj2).intValue() & 17) != 16 || !composer.getSkipping()) {
            int label = this.kind == 0 ? R.string.settings_logout : this.kind == 2 ? R.string.settings_delete_account : R.string.common_cancel;
            Material3.Text(StringResources_androidKt.stringResource(label, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
