package app.place2;

import kotlinx.coroutines.CoroutineScope;
import stubs.maps.CameraPositionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Launches a navigation job for the target in the given scope.
 */
public final class NavigateAction implements Function0 {

	public final CameraPositionState callback;
	public final CoroutineScope scope;
	public final int kind;
	 public NavigateAction(CoroutineScope scope_2, CameraPositionState navigationTarget, int kind) {
	 
		this.kind = kind;
		this.scope = scope_2;
		this.callback = navigationTarget;
	}

	@Override
	 public final Object invoke() {
		// Both branches launch with the same scope and flags; only the int given to CameraUpdateSuspend
		// differs: 0 for kind 0, 1 for any other kind.
		switch(kind) {
			case 0:
			CameraUpdateSuspend block = new CameraUpdateSuspend(callback, 0);
			BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
			break;
			default :
			 CameraUpdateSuspend block1 = new CameraUpdateSuspend(callback, 1);
			  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block1);
			 break;
		}
		 
		return Unit.INSTANCE;
	}
	
}
