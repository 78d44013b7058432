package unnamed;

/**
 * One callback type serving four LoginViewModel actions, chosen by which.
 */
public final class ViewModelAction implements TranslationFunction {
    public final int which;
    public final LoginViewModel viewModel;

    public ViewModelAction(LoginViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        Unit unit = Unit.INSTANCE;
        LoginViewModel loginViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Cases 0 and 1 launch a PrefetchLoginTask in the view model's scope. They differ
                // only in the task's last argument: 2 versus 1.
                CoroutineUtils.launch(CoroutineUtils.scopeOf(loginViewModel), null, null, new PrefetchLoginTask(loginViewModel, null, 2), 3);
                return unit;
            case 1:
                CoroutineUtils.launch(CoroutineUtils.scopeOf(loginViewModel), null, null, new PrefetchLoginTask(loginViewModel, null, 1), 3);
                return unit;
            case 2:
                // Clears both the input state and the result state.
                PreferenceUtils.assign(loginViewModel.inputState, null);
                PreferenceUtils.assign(loginViewModel.resultState, null);
                return unit;
            default:
                MutableValue uiState = loginViewModel.uiState;
                uiState.getValue();
                // Stores the config only while uiState is still null; an existing value is left as
                // it is.
                uiState.compareAndSet(null, new SettingsFlowConfig(false, null, null, true));
                return unit;
        }
    }
}
