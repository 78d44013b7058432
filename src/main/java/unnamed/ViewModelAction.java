/*
 * Packs four actions on a LoginViewModel into one Function0, chosen by the which code given at
 * construction. Codes 0 and 1 launch a PrefetchLoginTask in the view model's coroutine scope,
 * passing 2 and 1 to it; code 2 clears the request and server errors; any other code seeds
 * addressEditing with a default config. Every branch returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelAction implements Function0<Unit> {
    public final int which;
    public final LoginViewModel viewModel;

    public ViewModelAction(LoginViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        LoginViewModel loginViewModel = this.viewModel;
        switch (this.which) {
            case 0:
                // The task is launched, not awaited, so invoke returns at once while the task runs
                // in viewModelScope, which is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchLoginTask(loginViewModel, 2));
                return unit;
            case 1:
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchLoginTask(loginViewModel, 1));
                return unit;
            case 2:
                loginViewModel.getRequestError().setValue(null);
                loginViewModel.getServerError().setValue(null);
                return unit;
            // Any which value other than 0, 1 or 2, negatives included, lands here.
            default:
                MutableStateFlow<SettingsFlowConfig> addressEditing = loginViewModel.getAddressEditing();
                // Stores the config only while addressEditing is still null; an existing value is left as
                // it is.
                addressEditing.compareAndSet(null, new SettingsFlowConfig(false, null, null, true));
                return unit;
        }
    }
}
