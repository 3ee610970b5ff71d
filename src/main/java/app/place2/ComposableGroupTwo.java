/*
 * title shows the place_create_title text, navigationIcon an untinted Close icon, and nameLabel
 * and descriptionLabel the name and description hint strings.
 */
package app.place2;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.ComposeRuntime;

/** Composable lambda singletons of the place screens. */
public abstract  class ComposableGroupTwo {

	/**
	 * title to descriptionLabel wrap IconComposables indexes 8 to 11; pickLocationButton,
	 * pickIconButton and saveButton wrap ComposeContent entries.
	 */
	public static final ComposableLambda title = ComposeRuntime.composableLambdaInstance(-368524329, false, IconComposables.PlaceTextLambda);
	/**
	 * These field names match what their indexes draw. The IconComposables constant names don't:
	 * NameHintLambda, for example, draws the Close icon.
	 */
	public static final ComposableLambda navigationIcon = ComposeRuntime.composableLambdaInstance(-1876532106, false, IconComposables.NameHintLambda);
	public static final ComposableLambda nameLabel = ComposeRuntime.composableLambdaInstance(-2135299016, false, IconComposables.DescriptionHintLambda);
	public static final ComposableLambda descriptionLabel = ComposeRuntime.composableLambdaInstance(-242436113, false, IconComposables.EditLabelLambda);
	public static final ComposableLambda pickLocationButton = ComposeRuntime.composableLambdaInstance(1862594676, false, ComposeContent.PICK_LOCATION_BUTTON);
	public static final ComposableLambda pickIconButton = ComposeRuntime.composableLambdaInstance(-1428988437, false, ComposeContent.PICK_ICON_BUTTON);
	/**
	 * This is a different holder from ComposableGroupThree.saveButton, which wraps
	 * SAVE_BUTTON_DEFAULT under another int.
	 */
	public static final ComposableLambda saveButton = ComposeRuntime.composableLambdaInstance(-323358450, false, ComposeContent.SAVE_BUTTON);
}
