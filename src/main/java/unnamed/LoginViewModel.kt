/*
 * Holds the sign-in screen's state: the remember flag, server address and user name come from the
 * DataStore, while the password is kept in memory, beside status flags, error flows and three
 * UiState flows that are exposed read-only. When the view model is created, one coroutine fills
 * the form from a stored account and then checks for an existing session, in that order. A found
 * session is published on userFlow and starts a follow-up task; otherwise userFlow still reports
 * success, with no user.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldatia.data.RememberUserPreferences
import com.veldatia.model.Account
import com.veldatia.model.User
import com.veldatia.pagekeeper.ui.components.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.IOException

class LoginViewModel(
    val repository: UserSessionRepository,
    val apiService: ApiService,
    val tokenRefresher: TokenRefresher,
    dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * These three form fields are each built from the DataStore with their own key and the default
     * value given here.
     */
    val rememberLogin = UserPreferenceRouter.preferenceState(dataStore, "login_remember", false)
    val serverUrl = UserPreferenceRouter.preferenceState(dataStore, "login_server_url", "")
    val userName = UserPreferenceRouter.preferenceState(dataStore, "login_user_name", "")
    /**
     * The password is never written to the DataStore here; only loadSavedAccount may fill it from
     * the stored account.
     */
    val password = mutableStateOf("")

    val loading = mutableStateOf(false)
    val errorState = mutableStateOf(false)
    val successState = mutableStateOf(false)

    /** The error of the last sign-in that failed before the server answered, and the server's own. */
    val requestError = MutableStateFlow<String?>(null)
    val serverError = MutableStateFlow<String?>(null)
    /** Set once "Change address" makes a remembered server address editable again. */
    val addressEditing = MutableStateFlow<SettingsFlowConfig?>(null)

    val userFlow = MutableStateFlow(UiState<User>())
    /**
     * Read-only view for observers; only this view model and its tasks write through userFlow.
     */
    val userFlowWrapper = userFlow.asStateFlow()
    /**
     * sessionFlow and tokenFlow use the same UiState<User> type as userFlow, and each gets its own
     * read-only view.
     */
    val sessionFlow = MutableStateFlow(UiState<User>())
    val sessionFlowWrapper = sessionFlow.asStateFlow()
    val tokenFlow = MutableStateFlow(UiState<User>())
    val tokenFlowWrapper = tokenFlow.asStateFlow()

    init {
        // Both loads run one after the other in a single coroutine, so the session check starts
        // only after the form has been filled.
        viewModelScope.launch {
            loadSavedAccount()
            loadUserSession()
        }
    }

    // Fills the login form from a stored account that has both a user name and a password.
    suspend fun loadSavedAccount() {
        // An IOException while reading becomes the default preferences instance, so loading goes
        // on with empty values; any other error is rethrown.
        val accountFlow = repository.accountFlow.catch { if (it is IOException) emit(RememberUserPreferences.getDefaultInstance()) else throw it }
        // Only the first mapped value is taken, and the cast throws ClassCastException if that
        // value is not an Account.
        val account = flow<Any?> { accountFlow.collect(PreferencesMappingCollector(this, repository, 0)) }.first() as Account
        // Both fields must be non-empty; otherwise the form and the remember flag keep their
        // stored values.
        if (account.userName.isNotEmpty() && account.password.isNotEmpty()) {
            serverUrl.value = account.serverUrl
            userName.value = account.userName
            password.value = account.password
            rememberLogin.value = true
        }
    }

    suspend fun loadUserSession() {
        // Only the first user the request yields is used.
        val user: User = repository.createUserRequest().first()
        if (user.hasSession()) {
            UserPreferenceRouter.setSuccess(userFlow, user)
            // The follow-up runs in its own coroutine, so this function returns without waiting
            // for it.
            viewModelScope.launch(block = PrefetchLoginTask(this, 1))
        } else {
            UserPreferenceRouter.setSuccess(userFlow, null)
        }
    }
}
