package app.place2;

import app.map.NavigationTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oa.e0_2;

import p0.x0_2;

 public final class ClearSearchAction implements Function0 {

	public final g1.g_2 focusManager;
	public final NavigationTarget onSubmit;
	public final x0_2 text;
	public final ta.c_2 scope;
	public final SearchResult source;
	public final x0_2 visible;

	public ClearSearchAction(SearchResult exResultItem_, g1.g_2 focusManager_, ta.c_2 scope_2, x0_2 listState_, x0_2 listState_3, NavigationTarget navigationTarget_) {
		super();
		this.source = exResultItem_;
		this.focusManager = focusManager_;
		this.scope = scope_2;
		this.text = listState_;
		// The fourth constructor argument is the text state and the fifth the visibility flag.
		this.visible = listState_3;
		 this.onSubmit = navigationTarget_;
	}
	
	@Override
	 public final Object invoke() {
		SearchResult result = this.source;
		String title = result.title;
		x0_2 listState_ = this.text;
		listState_.setValue(title);
		this.visible.setValue(Boolean.FALSE);
		((androidx.compose.ui.focus.b_2) this.focusManager).a(8, false, true);
		a0.h block = new a0.h(this.onSubmit, result, null, 16);
		e0_2.v(this.scope, null, block, 3);
		return Unit.INSTANCE;
	}
}
