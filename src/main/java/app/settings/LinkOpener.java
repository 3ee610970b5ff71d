/*
 * Click handler that opens one of three fixed web pages through an ACTION_VIEW intent started on
 * the stored context, picking the page by kind.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LinkOpener implements Function0 {
    public final int kind;
    public final Context context;

    public LinkOpener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the contact page, 1 the privacy page, and every other value, including
        // negatives, falls to the terms page.
        switch (this.kind) {
            case 0:
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/contact.html")));
                return Unit.INSTANCE;
            case 1:
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/apps/myapp/privacy.html")));
                return Unit.INSTANCE;
            default:
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/apps/myapp/terms.html")));
                return Unit.INSTANCE;
        }
    }
}
