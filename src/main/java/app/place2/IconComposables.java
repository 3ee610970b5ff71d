/*
 * Implements one Function2 body per index. Each constant fixes an index from 0 to 15, and invoke
 * switches on it to emit either a Material3.Text of a string resource or a Material3.Icon from the
 * filled icon set. The ComposableGroup classes wrap these constants in shared composable lambda
 * holders, and their field names, not these constant names, tell what appears. Index 15 and any
 * value outside 0 to 14 share one path after the switch.
 */
package app.place2;

import com.alperalbayrak.fountainpen.R;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.LayersKt;
import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import app.compose.Material3;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material.icons.filled.AddKt;

/**
 * Composable lambdas of the place screens, selected by index.
 */
public final class IconComposables implements Function2 {

	/**
	 * Each constant is an unchanging shared instance whose index alone picks the branch. The names
	 * don't follow the content: TextStyleLambda (1) draws the Close icon, LayersIcon (3) My
	 * Location, ActionIconLambda (4) Layers, RemoveIcon (5) Add, CheckIcon (6) Remove, and
	 * PlaceTitleLabel (7) Check.
	 */
	public static final IconComposables LocationSearchLabel = new IconComposables(0);
	public static final IconComposables TextStyleLambda = new IconComposables(1);
	public static final IconComposables SearchIcon = new IconComposables(2);
	public static final IconComposables LayersIcon = new IconComposables(3);
	public static final IconComposables ActionIconLambda = new IconComposables(4);
	public static final IconComposables RemoveIcon = new IconComposables(5);
	public static final IconComposables CheckIcon = new IconComposables(6);
	public static final IconComposables PlaceTitleLabel = new IconComposables(7);
	/**
	 * Indexes 8 to 11 feed ComposableGroupTwo: the place_create_title text, an untinted Close
	 * icon, then the name and description hints.
	 */
	public static final IconComposables PlaceTextLambda = new IconComposables(8);
	public static final IconComposables NameHintLambda = new IconComposables(9);
	public static final IconComposables DescriptionHintLambda = new IconComposables(10);
	public static final IconComposables EditLabelLambda = new IconComposables(11);
	/**
	 * Indexes 12 to 15 feed ComposableGroupThree. Indexes 13 to 15 draw the same things as 9 to
	 * 11, while 12 shows the place_detail_edit text.
	 */
	public static final IconComposables PlaceTextLambda2 = new IconComposables(12);
	public static final IconComposables NameHintLambda2 = new IconComposables(13);
	public static final IconComposables DescriptionHintLambda2 = new IconComposables(14);
	public static final IconComposables DefaultLambda = new IconComposables(15);
	
	/**
	 * Set once in the constructor and read only by invoke, so a given instance always takes the
	 * same branch.
	 */
	public final int index;
	
	/**
	 * Accepts any int. A value outside 0 to 14 renders the description hint through the path after
	 * the switch.
	 */
	public IconComposables(int index) {
		 this.index = index;
	}
	
	/**
	 * object_2 carries the changed flags. When their low two bits equal 2 and getSkipping() is true, skipToGroupEnd()
	 * skips the body and keeps what was composed before. Every branch returns Unit.INSTANCE.
	 */
	@Override
	public final Object invoke(Object object_1, Object object_2) {
		// Each branch repeats the skip test before drawing. For example, changed flags 6 give 6 &
		// 3 = 2, so a skipping composer jumps to the group end. Flags 7 give 3 and flags 0 give 0,
		// so the body runs.
		switch (index) {
			case 0:
			Composer composer = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				// Only the string varies between the Text branches. The trailing arguments are
				// identical in cases 0, 8, 10, 11, 12 and 14 and in the path after the switch.
				Material3.Text(
						StringResources_androidKt.stringResource(R.string.location_picker_search, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
			}
			return Unit.INSTANCE;
			
			case 1:
			Composer composer_2 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_2.getSkipping()) {
				composer_2.skipToGroupEnd();
			} else {
				// Cases 1 and 2 tint with a color of MaterialTheme.colorScheme; the other
				// icons pass 0L.
				Material3.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, Material3.onSurface(composer_2), composer_2, 48, 4);
			}
			return Unit.INSTANCE;
			
			case 2:
			Composer composer_3 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_3.getSkipping()) {
				composer_3.skipToGroupEnd();
			} else {
				Material3.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, Material3.onSurfaceVariant(composer_3), composer_3, 48, 4);
			}
			return Unit.INSTANCE;
			
			case 3:
			Composer composer_4 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_4.getSkipping()) {
				composer_4.skipToGroupEnd();
			} else {
				// Untinted icon calls like this one pass 0L for the color and 12 as the last int,
				// where the tinted calls in cases 1 and 2 pass a theme color and 4.
				Material3.Icon(MyLocationKt.getMyLocation(Icons.Filled.INSTANCE), null, null, 0L, composer_4, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 4:
			Composer composer_5 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_5.getSkipping()) {
				composer_5.skipToGroupEnd();
			} else {
				Material3.Icon(LayersKt.getLayers(Icons.Filled.INSTANCE), null, null, 0L, composer_5, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 5:
			Composer composer_6 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_6.getSkipping()) {
				composer_6.skipToGroupEnd();
			} else {
				Material3.Icon(AddKt.getAdd(Icons.Filled.INSTANCE), null, null, 0L, composer_6, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 6:
			Composer composer_7 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_7.getSkipping()) {
				composer_7.skipToGroupEnd();
			} else {
				Material3.Icon(RemoveKt.getRemove(Icons.Filled.INSTANCE), null, null, 0L, composer_7, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 7:
			Composer composer_8 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_8.getSkipping()) {
				composer_8.skipToGroupEnd();
			} else {
				Material3.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer_8, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 8:
			Composer composer_9 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_9.getSkipping()) {
				composer_9.skipToGroupEnd();
			} else {
				Material3.Text(StringResources_androidKt.stringResource(R.string.place_create_title, composer_9, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer_9, 0, 0, 131070);
			}
			return Unit.INSTANCE;
			
			case 9:
			Composer composer_10 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_10.getSkipping()) {
				composer_10.skipToGroupEnd();
			} else {
				// Same untinted Close icon as case 13, unlike case 1, which tints its Close icon
				// with onSurface.
				Material3.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, 0L, composer_10, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 10:
			Composer composer_11 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_11.getSkipping()) {
				composer_11.skipToGroupEnd();
			} else {
				Material3.Text(StringResources_androidKt.stringResource(R.string.place_create_name_hint, composer_11, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer_11, 0, 0, 131070);
			}
			return Unit.INSTANCE;
			
			case 11:
			Composer composer_12 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_12.getSkipping()) {
				composer_12.skipToGroupEnd();
			} else {
				Material3.Text(StringResources_androidKt.stringResource(R.string.place_create_description_hint, composer_12, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer_12, 0, 0, 131070);
			}
			return Unit.INSTANCE;
			
			case 12:
			Composer composer_13 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_13.getSkipping()) {
				composer_13.skipToGroupEnd();
			} else {
				Material3.Text(StringResources_androidKt.stringResource(R.string.place_detail_edit, composer_13, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer_13, 0, 0, 131070);
			}
			return Unit.INSTANCE;
			
			case 13:
			Composer composer_14 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_14.getSkipping()) {
				composer_14.skipToGroupEnd();
			} else {
				Material3.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, 0L, composer_14, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 14:
			Composer composer_15 = (Composer) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_15.getSkipping()) {
				composer_15.skipToGroupEnd();
			} else {
				// Same name-hint text as case 10.
				Material3.Text(StringResources_androidKt.stringResource(R.string.place_create_name_hint, composer_15, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer_15, 0, 0, 131070);
			}
			return Unit.INSTANCE;
			
			// The empty default leaves the switch, so index 15 and any unknown index reach the
			// code below.
			default:
		}
		 
		Composer composer_16 = (Composer) object_1;
		if ((((Number) object_2).intValue() & 3) == 2 && composer_16.getSkipping()) {
			composer_16.skipToGroupEnd();
		} else {
			// Same description-hint text as case 11.
			Material3.Text(StringResources_androidKt.stringResource(R.string.place_create_description_hint, composer_16, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer_16, 0, 0, 131070);
		}
		return Unit.INSTANCE;
	}
	
}
