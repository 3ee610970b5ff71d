package app.settings;

import composable.ComposableLambda;

/**
 * Composable wrappers built once when the class initializes and shared by every caller.
 */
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
        titleLambda = new ComposableLambda(459645131, SettingsScreenContent.settingsTitleContent, false);
        navigationIconLambda = new ComposableLambda(-1113634262, SettingsScreenContent.iconContent, false);
        // Despite its name, this wraps the logout confirm content. SettingsSection shows it beside
        // the sign-out click action.
        contactLinkLambda = new ComposableLambda(1759044693, SettingsLambdas.confirmLogoutContent, false);
        logoutDismissLambda = new ComposableLambda(2103872855, SettingsLambdas.dismissLogoutContent, false);
        logoutTitleLambda = new ComposableLambda(447766620, SettingsScreenContent.logoutContent, false);
        logoutMessageLambda = new ComposableLambda(620180701, SettingsScreenContent.logoutConfirmContent, false);
        // Despite its name, this wraps the delete confirm content. SettingsSection pairs it with
        // the kind 0 action, which launches the view model task.
        aboutLinkLambda = new ComposableLambda(1740728638, SettingsLambdas.confirmDeleteContent, false);
        deleteDismissLambda = new ComposableLambda(-1886856768, SettingsLambdas.dismissDeleteContent, false);
        deleteTitleLambda = new ComposableLambda(27918213, SettingsScreenContent.deleteTitleContent, false);
        deleteMessageLambda = new ComposableLambda(-1785874490, SettingsScreenContent.deleteMessageContent, false);
    }
}
