package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldatia.model.Account
import com.veldatia.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginViewModel(
    val repository: UserSessionRepository,
    val dispatchers: CoroutineDispatchers,
    val navigator: Navigator,
    val eventBus: EventBus,
    dataStore: PreferencesStore
) : ViewModel() {

    val rememberLogin = UserPreferenceRouter.preferenceState(dataStore, "login_remember", false)
    val serverUrl = UserPreferenceRouter.preferenceState(dataStore, "login_server_url", "")
    val userName = UserPreferenceRouter.preferenceState(dataStore, "login_user_name", "")
    /**
     * Unlike the three fields above, the password is not backed by dataStore and lives only in
     * memory.
     */
    val password = mutableStateOf("")

    val loading = mutableStateOf(false)
    val errorState = mutableStateOf(false)
    val successState = mutableStateOf(false)

    val userFlow = MutableStateFlow(FlowConfig(false, null, null, 15))
    /**
     * Read-only view for observers; only this class writes through userFlow.
     */
    val userFlowWrapper = userFlow.asStateFlow()
    val sessionFlow = MutableStateFlow(FlowConfig(false, null, null, 15))
    val sessionFlowWrapper = sessionFlow.asStateFlow()
    val tokenFlow = MutableStateFlow(FlowConfig(false, null, null, 15))
    val tokenFlowWrapper = tokenFlow.asStateFlow()

    init {
        // Startup work runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch(block = LoginStartupLambda(this, null, 0))
    }

    // Fills the login form from a stored account that has both a user name and a password.
    suspend fun loadSavedAccount() {
        // The form is changed only when the account has both a user name and a password; otherwise
        // every field keeps its stored value.
        val accountFlow = HandledFlow(0, repository.localDataSource.accountFlow(), FlowErrorLambda(3, null, 0))
        val account: Account = RepositoryMappedFlow(accountFlow, repository, 0).first()
        if (account.userName.isNotEmpty() && account.password.isNotEmpty()) {
            serverUrl.value = account.serverUrl
            userName.value = account.userName
            password.value = account.password
            rememberLogin.value = true
        }
    }

    /**
     * Publishes the user to userFlow, or null when it has no session; only a user with a session
     * starts the follow-up task.
     */
    suspend fun loadUserSession() {
        val user: User = repository.getUser().first()
        if (user.hasSession()) {
            UserPreferenceRouter.setSuccess(userFlow, user)
            // Launched rather than awaited, so this method returns before the session task
            // finishes.
            viewModelScope.launch(block = UserSessionLambda(this, user, null, 12))
        } else {
            UserPreferenceRouter.setSuccess(userFlow, null)
        }
    }
}
