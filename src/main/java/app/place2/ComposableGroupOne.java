/*
 * Maps the search and map-control content to IconComposables indexes 0 to 7, plus
 * ComposeContent.EMPTY_RESULTS for emptyResults, so every use of a holder shares one instance.
 */
package app.place2;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.ComposeRuntime;

/** Composable lambda singletons of the place screens. */
public abstract class ComposableGroupOne {

	 /**
	  * Each holder pairs a fixed int with one shared lambda, built once at class load. Field names
	  * describe what the lambda shows.
	  */
	 public static final ComposableLambda searchPlaceholder = ComposeRuntime.composableLambdaInstance(2005608373, false, IconComposables.LocationSearchLabel);
	 /**
	  * Wraps index 1, the Close icon tinted with onSurface.
	  */
	 public static final ComposableLambda closeIcon = ComposeRuntime.composableLambdaInstance(-2007592105, false, IconComposables.TextStyleLambda);
	 public static final ComposableLambda searchIcon = ComposeRuntime.composableLambdaInstance(-1702287621, false, IconComposables.SearchIcon);
	public static final ComposableLambda emptyResults = ComposeRuntime.composableLambdaInstance(-112953127, false, ComposeContent.EMPTY_RESULTS);
	 /**
	  * Wraps index 3, which draws the My Location icon. From here to checkIcon the IconComposables
	  * constant names don't match their content, so go by index.
	  */
	 public static final ComposableLambda myLocationIcon = ComposeRuntime.composableLambdaInstance(-1481534972, false, IconComposables.LayersIcon);
	 public static final ComposableLambda layersIcon = ComposeRuntime.composableLambdaInstance(-1581934853, false, IconComposables.ActionIconLambda);
	 /**
	  * Index 5 draws the Add icon.
	  */
	 public static final ComposableLambda addIcon = ComposeRuntime.composableLambdaInstance(-655180100, false, IconComposables.RemoveIcon);
	 /**
	  * Index 6 draws the Remove icon.
	  */
	 public static final ComposableLambda removeIcon = ComposeRuntime.composableLambdaInstance(271574653, false, IconComposables.CheckIcon);
	 /**
	  * Index 7 draws the Check icon.
	  */
	 public static final ComposableLambda checkIcon = ComposeRuntime.composableLambdaInstance(-1375234429, false, IconComposables.PlaceTitleLabel);
	
	
}
