/*
 * Click action for the settings confirm buttons. Each kind first closes the dialog by writing
 * false to dialogState; kind 0 then launches TaskLambda kind 4 on the view model's scope, while
 * any other kind signs out on the spot.
 */
package app.settings;


import analytics.Analytics;

import app.obvivik.task.TaskLambda;
import app.places.UserRepository;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class SignOutAction implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final MutableState dialogState;

    public SignOutAction(SettingsViewModel viewModel, MutableState dialogState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dialogState.setValue(Boolean.FALSE);
                SettingsViewModel settingsViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TaskLambda(settingsViewModel, 4));
                break;
            default:
                this.dialogState.setValue(Boolean.FALSE);
                SettingsViewModel settingsViewModel2 = this.viewModel;
                UserRepository userRepository = settingsViewModel2.authRepository;
                // Signs out of the auth service, clears the stored user, logs a sign_out analytics
                // event with no parameters, then updates the UI state.
                userRepository.getAuth().signOut();
                userRepository.getUserState().setValue(null);
                Analytics.INSTANCE.getAnalytics().logEvent("sign_out", null);
                MutableStateFlow flow = settingsViewModel2.uiState;
                Object value;
                // Retry until compareAndSet wins: if another writer changes uiState between read
                // and write, the copy is rebuilt from the newer value, so only the third copy
                // argument becomes true and concurrent changes to the other fields survive.
                do {
                    value = flow.getValue();
                } while (!flow.compareAndSet(value, ((SettingsUiState) value).copy(((SettingsUiState) value).isLoading(), ((SettingsUiState) value).getError(), true, ((SettingsUiState) value).isAccountDeleted())));
                break;
        }
        return Unit.INSTANCE;
    }
}
