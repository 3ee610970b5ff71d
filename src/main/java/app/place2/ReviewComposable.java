/*
 * Draws one of three pieces of content, picked by mode, each behind the usual skip test on the
 * changed flags. Mode 0 shows a search-icon IconButton only while the text in state is non-empty.
 * Mode 1 emits one Tab per title in a list. Any other mode shows a TextButton for a review. Each
 * branch remembers its click action inside a replace group; modes 1 and above rebuild that action
 * when their inputs change.
 */
package app.place2;

import app.map.ClearSearchListener;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.profile.ProfileComposables;
import app.profile.ProfileUiState;
import app.profile.ProfileViewModel;
import app.profile.ReviewActionCallback;

import app.ui.TabClickAction;
import app.ui.TabLabel;

import com.callevo.obvivik.data.model.Review;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.Material3;
import androidx.compose.runtime.internal.ComposableLambdaKt;



/**
 * Composable content for the search clear button, the profile tabs and a review action.
 */
public final class ReviewComposable implements Function2 {

	 
	/**
	 * 0 picks the search button, 1 the tabs, and anything else the review button. primary and
	 * secondary are cast per mode, so their runtime types must match the mode.
	 */
	public final int mode;
	public final Object primary;
	public final Object secondary;
	public final MutableState state;
	/**
	 * Fixes mode 0. state must hold a String, and the other two states are handed to
	 * ClearSearchListener.
	 */
	public ReviewComposable(MutableState listState, MutableState listState2, MutableState listState3) {
		mode = 0;
		this.state = listState;
		this.primary = listState2;
		 this.secondary = listState3;
	}

	public ReviewComposable(Object primary, Object secondary, MutableState state, int mode) {
		this.mode = mode;
		this.primary = primary;
		this.secondary = secondary;
		this.state = state;
	}

	@Override
	public final Object invoke(Object object_1, Object object_2) {
		switch (mode) {
			case 0 : {
				Composer composer_1 = (Composer) object_1;
				if ((((Number) object_2).intValue() & 3) == 2 && composer_1.getSkipping()) {
					composer_1.skipToGroupEnd();
				} else {
					String value = (String) this.state.getValue();
					// An empty string emits nothing, so the button disappears once the text is
					// cleared.
					if (value.length() > 0) {
						// startReplaceGroup opens a keyed group that endReplaceGroup() closes; keep them paired around the
						// remember step.
						composer_1.startReplaceGroup(-285318017);
 						MutableState listState_ = (MutableState) this.primary;
						MutableState listState2 = (MutableState) this.secondary;
						Object object_3 = composer_1.rememberedValue();
						// Built only when the slot read by rememberedValue() holds Composer.Companion.getEmpty(), then stored with
						// a0, so later passes reuse the same listener.
						if (object_3 == Composer.Companion.getEmpty()) {
							object_3 = new ClearSearchListener(this.state, listState_, listState2, 2);
							composer_1.updateRememberedValue(object_3);
						}
						Function0 clickAction_1 = (Function0) object_3;
						composer_1.endReplaceGroup();
						// The content is ComposableGroupOne.searchIcon, the Search icon from index
						// 2 tinted with onSurfaceVariant.
						Material3.IconButton(clickAction_1, null, false, null, ComposableGroupOne.searchIcon, composer_1, 196614, 30);
					}
				}
				return Unit.INSTANCE;
			}
		 
			case 1 : {
				Composer composer_2 = (Composer) object_1;
				if ((((Number) object_2).intValue() & 3) != 2 || !composer_2.getSkipping()) {
					List lst_ = (List) this.primary;
					ProfileViewModel profileViewModel_ = (ProfileViewModel) this.secondary;
					 int index = 0;
					for (Object object2 : (Iterable) lst_) {
						int nextIndex = index + 1;
						// index only goes negative after wrapping past Integer.MAX_VALUE, and then
						// throwIndexOverflow fires instead of a negative tab index being used.
						if (index < 0) {
							CollectionsKt.throwIndexOverflow();
						}
						String title = (String) object2;
						// For titles [A, B] with selected tab 1, A gets false and B gets true.
						// state is read again for each tab.
						boolean selected = ((ProfileUiState) this.state.getValue()).getSelectedTab() == index ? true : false;
						composer_2.startReplaceGroup(1227751841);
						// Uses | rather than ||, so both changed calls always run and the slot
						// sequence stays the same on every pass. The action is rebuilt when the
						// view model instance or the index differs.
						boolean changed = composer_2.changedInstance(profileViewModel_) | composer_2.changed(index);
						Object remembered = composer_2.rememberedValue();
						if (changed || remembered == Composer.Companion.getEmpty()) {
							remembered = new TabClickAction(profileViewModel_, index, 1);
							composer_2.updateRememberedValue(remembered);
						}
						Function0 clickAction_2 = (Function0) remembered;
						composer_2.endReplaceGroup();
						TabLabel label = new TabLabel(title, 4);
						Material3.Tab(selected, clickAction_2, null, false, ComposableLambdaKt.composableLambda(composer_2, -1206077011, true, label), 0L, 0L, composer_2, 24576);
						index = nextIndex;
					}
				} else {
					composer_2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default :
			Composer composer_3 = (Composer) object_1;
			int changedFlags = ((Number) object_2).intValue();
			// In this mode secondary must be a Review and primary a Function1.
			Review review_ = (Review) this.secondary;
			Function1 callback = (Function1) this.primary;
			if ((changedFlags & 3) != 2 || !composer_3.getSkipping()) {
				composer_3.startReplaceGroup(2120758166);
				boolean changed = composer_3.changed(callback) | composer_3.changedInstance(review_);
				Object obj = composer_3.rememberedValue();
				if (changed || obj == Composer.Companion.getEmpty()) {
					// state goes into the callback but is not compared, so a different state
					// object alone does not rebuild it.
					obj = new ReviewActionCallback(callback, review_, this.state);
					composer_3.updateRememberedValue(obj);
				}
				Function0 clickAction_3 = (Function0) obj;
				composer_3.endReplaceGroup();
				Material3.TextButton(clickAction_3, null, false, null, null, null, ProfileComposables.ReviewContent, composer_3, 805306368, 510);
			} else {
				composer_3.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
	}
	
}
