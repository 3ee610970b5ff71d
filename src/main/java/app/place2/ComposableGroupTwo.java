package app.place2;

/** Composable lambda singletons of the place screens. */
public abstract  class ComposableGroupTwo {

	/**
	 * RatingLambda to NoteLambda wrap IconComposables indexes 8 to 11; PhotoLambda, ShareLambda
	 * and MoreLambda wrap ComposeContent entries.
	 */
	public static final x0.a_2 RatingLambda = new x0.a_2(-368524329, IconComposables.PlaceTextLambda, false);
	public static final x0.a_2 PriceLambda = new x0.a_2(-1876532106, IconComposables.NameHintLambda, false);
	public static final x0.a_2 TagLambda = new x0.a_2(-2135299016, IconComposables.DescriptionHintLambda, false);
	public static final x0.a_2 NoteLambda = new x0.a_2(-242436113, IconComposables.EditLabelLambda, false);
	public static final x0.a_2 PhotoLambda = new x0.a_2(1862594676, ComposeContent.PICK_LOCATION_BUTTON, false);
	public static final x0.a_2 ShareLambda = new x0.a_2(-1428988437, ComposeContent.PICK_ICON_BUTTON, false);
	public static final x0.a_2 MoreLambda = new x0.a_2(-323358450, ComposeContent.SAVE_BUTTON, false);
}
