/*
 * Deferred call that redraws one settings row: the icon, title, subtitle, color, click action and
 * both flag words captured at construction are replayed into IconCache.settingsRow with whatever
 * composer invoke receives.
 */
package app.settings;

import compose.ComposeUtil;
import compose.UiComposer;

import core.Unit;

import functions.BinaryAction;
import functions.ClickAction;

import vector.ImageVector;

import widgets.IconCache;

public final class SettingsRowContent implements BinaryAction {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final long color;
    public final ClickAction onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsRowContent(ImageVector icon, String title, String subtitle, long color, ClickAction onClick, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The second argument is cast to Integer only as a type check and its value is ignored;
        // bit 0 is forced on in the captured flags before ComposeUtil.updateChangedFlags adjusts
        // them.
        int i = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        IconCache.settingsRow(this.icon, this.title, this.subtitle, this.color, this.onClick, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
