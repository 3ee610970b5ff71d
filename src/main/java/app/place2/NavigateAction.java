package app.place2;

import app.map.NavigationTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oa.e0_2;

/**
 * Launches a navigation job for the target in the given scope.
 */
public final class NavigateAction implements Function0 {

	public final NavigationTarget callback;
	public final ta.c_2 scope;
	public final int kind;
	 public NavigateAction(ta.c_2 scope_2, NavigationTarget navigationTarget, int kind) {
	 
		this.kind = kind;
		this.scope = scope_2;
		this.callback = navigationTarget;
	}

	@Override
	 public final Object invoke() {
		// Both branches launch with the same scope and flags; only the int given to LaunchBlock
		// differs: 0 for kind 0, 1 for any other kind.
		switch(kind) {
			case 0:
			LaunchBlock block = new LaunchBlock(callback, null, 0);
			e0_2.v(scope, null, block, 3);
			break;
			default :
			 LaunchBlock block1 = new LaunchBlock(callback, null, 1);
			  e0_2.v(scope, null, block1, 3);
			 break;
		}
		 
		return Unit.INSTANCE;
	}
	
}
