/*
 * Supplies Compose content for top app bars and their icon buttons, with each instance bound to
 * one piece of content by an integer index fixed at construction. Every invoke call takes the
 * composer and an int of change flags, then either skips the group or makes one
 * Material3.IconButton or Material3.TopAppBar call. Top-bar cases build their button by creating
 * another ButtonContentLambda with the paired icon index and the same onClick, so one callback
 * flows from bar to button. Neither field changes after construction, so an instance renders the
 * same content each time it is invoked.
 */
package app.auth;

import app.place2.ComposableGroupTwo;
import app.place2.ComposableGroupThree;
import app.place2.ComposableGroupOne;
import app.placedetail.PlaceDetailScreenSingletons;
import app.review.ReviewCreateScreenSingletons;
import app.review.ReviewEditScreenSingletons;
import app.settings.SettingsIcons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.compose.Material3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Top bar and icon button content for several screens; index selects which one is rendered.
public final class ButtonContentLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 11 each have their own case, and any other value, such as
     * 12 or -1, falls to the default top-bar branch.
     */
    public final int index;
    /**
     * Never called in this class; it is handed straight to IconButton, or forwarded unchanged to
     * the nested button instance in the top-bar cases.
     */
    public final Function0 onClick;

    public ButtonContentLambda(int i, Function0 clickAction) {
        this.index = i;
        this.onClick = clickAction;
    }

    /**
     * Called with the composer first and an int of change flags second; an argument of any other
     * type fails its cast with ClassCastException. Each path, skipped or rendered, ends by
     * returning Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Rendered unless the low two bits of intValue equal 2 and composer.getSkipping() is true,
                // for example 2 & 3 = 2. Every case below uses the same check.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The icon content comes from a static field of another class, so two
                    // instances with the same index differ only in their onClick.
                    Material3.IconButton(this.onClick, null, false, null, AuthScreenSingletons.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, ComposableGroupOne.closeIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, ComposableGroupTwo.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Each top bar pairs with an icon case one or two indices below it: 3 uses 2, 5 uses
            // 4, 8 uses 7, 10 uses 9 and default uses 11. Changing an icon case therefore also
            // changes the bar that nests it.
            case 3:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // ComposableLambdaKt.composableLambda registers the nested button with this
                    // composer under a fixed key, and each top-bar case has its own key. A fresh
                    // ButtonContentLambda is allocated every time this branch runs.
                    Material3.TopAppBar(ComposableGroupTwo.title, null, ComposableLambdaKt.composableLambda(composer, -122716455, true, new ButtonContentLambda(2, this.onClick)), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, ComposableGroupThree.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 5:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.TopAppBar(ComposableGroupThree.title, null, ComposableLambdaKt.composableLambda(composer, 445915931, true, new ButtonContentLambda(4, this.onClick)), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 6:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, PlaceDetailScreenSingletons.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 7:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, ReviewCreateScreenSingletons.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 8:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.TopAppBar(ReviewCreateScreenSingletons.title, null, ComposableLambdaKt.composableLambda(composer, 1386883035, true, new ButtonContentLambda(7, this.onClick)), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 9:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, ReviewEditScreenSingletons.navigationIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 10:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.TopAppBar(ReviewEditScreenSingletons.title, null, ComposableLambdaKt.composableLambda(composer, -1552791731, true, new ButtonContentLambda(9, this.onClick)), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 11:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.IconButton(this.onClick, null, false, null, SettingsIcons.navigationIconLambda, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Reached for 12 and for any negative or larger index, so an out-of-range index still
            // renders the top bar built from SettingsIcons.titleLambda rather than throwing.
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Material3.TopAppBar(SettingsIcons.titleLambda, null, ComposableLambdaKt.composableLambda(composer, 1362565709, true, new ButtonContentLambda(11, this.onClick)), null, 0.0f, null, null, composer, 390, 250);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
