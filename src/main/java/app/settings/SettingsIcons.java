/*
 * Ten shared composable lambdas for the settings screen, each created once in the static
 * initializer by wrapping a SettingsScreenContent or SettingsLambdas instance, so callers such as
 * SettingsSection reuse the same objects on every composition.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsIcons {
    public static final ComposableLambda titleLambda;
    public static final ComposableLambda navigationIconLambda;
    public static final ComposableLambda contactLinkLambda;
    public static final ComposableLambda logoutDismissLambda;
    public static final ComposableLambda logoutTitleLambda;
    public static final ComposableLambda logoutMessageLambda;
    public static final ComposableLambda aboutLinkLambda;
    public static final ComposableLambda deleteDismissLambda;
    public static final ComposableLambda deleteTitleLambda;
    public static final ComposableLambda deleteMessageLambda;

    static {
        titleLambda = ComposableLambdaKt.composableLambdaInstance(459645131, false, SettingsScreenContent.settingsTitleContent);
        navigationIconLambda = ComposableLambdaKt.composableLambdaInstance(-1113634262, false, SettingsScreenContent.iconContent);
        // Despite its name this wraps SettingsLambdas.confirmLogoutContent, and SettingsSection
        // uses it as the label of the button whose action signs the user out.
        contactLinkLambda = ComposableLambdaKt.composableLambdaInstance(1759044693, false, SettingsLambdas.confirmLogoutContent);
        logoutDismissLambda = ComposableLambdaKt.composableLambdaInstance(2103872855, false, SettingsLambdas.dismissLogoutContent);
        // Logout title and message draw the settings_logout and settings_logout_confirm strings
        // through SettingsScreenContent kinds 3 and 4.
        logoutTitleLambda = ComposableLambdaKt.composableLambdaInstance(447766620, false, SettingsScreenContent.logoutContent);
        logoutMessageLambda = ComposableLambdaKt.composableLambdaInstance(620180701, false, SettingsScreenContent.logoutConfirmContent);
        // Despite its name this wraps SettingsLambdas.confirmDeleteContent; SettingsSection shows
        // it on the kind 0 button, whose action launches TaskLambda kind 4.
        aboutLinkLambda = ComposableLambdaKt.composableLambdaInstance(1740728638, false, SettingsLambdas.confirmDeleteContent);
        deleteDismissLambda = ComposableLambdaKt.composableLambdaInstance(-1886856768, false, SettingsLambdas.dismissDeleteContent);
        deleteTitleLambda = ComposableLambdaKt.composableLambdaInstance(27918213, false, SettingsScreenContent.deleteTitleContent);
        deleteMessageLambda = ComposableLambdaKt.composableLambdaInstance(-1785874490, false, SettingsScreenContent.deleteMessageContent);
    }
}
