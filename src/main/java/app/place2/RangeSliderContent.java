/*
 * Composable body that passes its two click actions, its two Double bounds and the view model
 * straight to AppUtils.AddReviewScreen on every call. It has no skip check of its own.
 */
package app.place2;

import androidx.compose.runtime.Composer;
import app.ui.helpers.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RangeSliderContent implements Function2 {

	public final Function0 onStart;
	public final Function0 onEnd;
	/**
	 * Boxed Double, so either bound may be null. Both bounds are handed on unchanged, and
	 * AddReviewScreen must accept that.
	 */
	public final Double minValue;
	public final Double maxValue;
	public final PlaceCreateViewModel2 state;
	
	 public RangeSliderContent(Function0 clickAction, Function0 clickAction2, Double double5, Double double6, PlaceCreateViewModel2 viewModel, int mode) {
		this.onStart = clickAction;
		this.onEnd = clickAction2;
		this.minValue = double5;
		this.maxValue = double6;
		this.state = viewModel;
	}
	
	@Override
	public final Object invoke(Object object_1, Object object_2) {
		 // The int in object_2 is not read; AddReviewScreen gets RecomposeScopeImplKt.updateChangedFlags(1) as its last
		 // argument instead.
		 Composer composer_1 = (Composer) object_1;
		int key = RecomposeScopeImplKt.updateChangedFlags(1);
		AppUtils.INSTANCE.AddReviewScreen(this.onStart, this.onEnd, this.minValue, this.maxValue, this.state, composer_1, key);
		 return Unit.INSTANCE;
	}
}
