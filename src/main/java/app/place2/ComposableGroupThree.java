/*
 * title shows the place_detail_edit text, navigationIcon a Close icon, and nameLabel and
 * descriptionLabel the name and description hints. saveButton comes from ComposeContent.
 */
package app.place2;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.ComposeRuntime;

public abstract class ComposableGroupThree {
	
	/**
	 * These wrap IconComposables indexes 12 to 15; descriptionLabel's index 15 takes the default
	 * branch.
	 */
	public static final ComposableLambda title = ComposeRuntime.composableLambdaInstance(-711616359, false, IconComposables.PlaceTextLambda2);
	 /**
	  * Index 13 draws the same untinted Close icon as index 9, which
	  * ComposableGroupTwo.navigationIcon wraps.
	  */
	 public static final ComposableLambda navigationIcon = ComposeRuntime.composableLambdaInstance(1151388024, false, IconComposables.NameHintLambda2);
	public static final ComposableLambda nameLabel = ComposeRuntime.composableLambdaInstance(-953225030, false, IconComposables.DescriptionHintLambda2);
	public static final ComposableLambda descriptionLabel = ComposeRuntime.composableLambdaInstance(837502641, false, IconComposables.DefaultLambda);
	 public static final ComposableLambda saveButton = ComposeRuntime.composableLambdaInstance(1485041680, false, ComposeContent.SAVE_BUTTON_DEFAULT);
}
