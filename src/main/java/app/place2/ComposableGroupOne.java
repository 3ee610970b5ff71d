package app.place2;

/** Composable lambda singletons of the place screens. */
public abstract class ComposableGroupOne {

	 /**
	  * Each holder pairs a fixed int with one shared lambda, built once at class load. Field names
	  * do not describe content: LayersLambda wraps index 2, the search icon.
	  */
	 public static final x0.a_2 SearchBarLambda = new x0.a_2(2005608373, IconComposables.LocationSearchLabel, false);
	 public static final x0.a_2 ClearIconLambda = new x0.a_2(-2007592105, IconComposables.TextStyleLambda, false);
	 public static final x0.a_2 LayersLambda = new x0.a_2(-1702287621, IconComposables.SearchIcon, false);
	public static final x0.a_2 ScanLambda = new x0.a_2(-112953127, ComposeContent.EMPTY_RESULTS, false);
	 public static final x0.a_2 EditLambda = new x0.a_2(-1481534972, IconComposables.LayersIcon, false);
	 public static final x0.a_2 CheckLambda = new x0.a_2(-1581934853, IconComposables.ActionIconLambda, false);
	 public static final x0.a_2 RemoveLambda = new x0.a_2(-655180100, IconComposables.RemoveIcon, false);
	 public static final x0.a_2 CloseLambda = new x0.a_2(271574653, IconComposables.CheckIcon, false);
	 public static final x0.a_2 DeleteLambda = new x0.a_2(-1375234429, IconComposables.PlaceTitleLabel, false);
	
	
}
