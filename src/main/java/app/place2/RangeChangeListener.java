/*
 * Forwards a pair of boxed numbers to PlaceCreateViewModel2.updateLocation in the order received.
 * Either kind takes the same path.
 */
package app.place2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeChangeListener implements Function2 {

	public final PlaceCreateViewModel2 state;
	public final int kind;

	 public RangeChangeListener(PlaceCreateViewModel2 viewModel, int kind) {
		 this.kind = kind;
		 this.state = viewModel;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		 switch(kind) {
		   case 0:
			 // Casting an Object to double unboxes it, so each argument must be a Double: an
			 // Integer or Float throws ClassCastException, and null throws NullPointerException.
			 double firstValue = (double) first;
			 double secondValue = (double) second;
			this.state.updateLocation(firstValue, secondValue);
			break;
			default:
			 double otherFirstValue = (double) first;
			 double otherSecondValue = (double) second;
			 this.state.updateLocation(otherFirstValue, otherSecondValue);
			 break;
		 }
		
		return Unit.INSTANCE;
	}
	
}
