package app.place2;

public abstract class ComposableGroupThree {
	
	/**
	 * These wrap IconComposables indexes 12 to 15; RetryLambda's index 15 takes the default
	 * branch.
	 */
	public static final x0.a_2 ErrorLambda = new x0.a_2(-711616359, IconComposables.PlaceTextLambda2, false);
	 public static final x0.a_2 LoadingLambda = new x0.a_2(1151388024, IconComposables.NameHintLambda2, false);
	public static final x0.a_2 EmptyLambda = new x0.a_2(-953225030, IconComposables.DescriptionHintLambda2, false);
	public static final x0.a_2 RetryLambda = new x0.a_2(837502641, IconComposables.DefaultLambda, false);
	 public static final x0.a_2 HeaderLambda = new x0.a_2(1485041680, ComposeContent.SAVE_BUTTON_DEFAULT, false);
}
