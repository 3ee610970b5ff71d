/*
 * Click handler that applies a chosen SearchResult. It writes the result's title into text, sets
 * visible to false, drops focus, and then launches a CameraMoveTask for that result in scope. It
 * returns Unit right away, and the camera move runs later as a coroutine.
 */
package app.place2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import app.place.CameraMoveTask;
import kotlinx.coroutines.CoroutineScope;
import stubs.maps.CameraPositionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


 public final class ClearSearchAction implements Function0 {

	public final FocusManager focusManager;
	public final CameraPositionState onSubmit;
	public final MutableState text;
	public final CoroutineScope scope;
	public final SearchResult source;
	public final MutableState visible;

	public ClearSearchAction(SearchResult exResultItem_, FocusManager focusManager_, CoroutineScope scope_2, MutableState listState_, MutableState listState_3, CameraPositionState navigationTarget_) {
		super();
		this.source = exResultItem_;
		this.focusManager = focusManager_;
		this.scope = scope_2;
		this.text = listState_;
		this.visible = listState_3;
		 this.onSubmit = navigationTarget_;
	}
	
	@Override
	 public final Object invoke() {
		SearchResult result = this.source;
		String title = result.getTitle();
		MutableState listState_ = this.text;
		listState_.setValue(title);
		this.visible.setValue(Boolean.FALSE);
		this.focusManager.clearFocus(false);
		// The title and visibility are written before the job exists, so the field shows the
		// picked result even if the camera job never runs, for example because scope was already
		// cancelled.
		CameraMoveTask block = new CameraMoveTask(this.onSubmit, result, null, 16);
		// launch returns without waiting, so invoke finishes before the camera move does.
		// CoroutineStart.DEFAULT schedules the job at once in scope's own context, because
		// EmptyCoroutineContext adds nothing.
		BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
		return Unit.INSTANCE;
	}
}
