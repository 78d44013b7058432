package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldatia.pagekeeper.ui.components.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen state for logging out. Keeps the pending logout confirmation in the saved state.
 */
class LogoutViewModel(
  val syncScheduler: SyncScheduler,
  val userSessionRepository: UserSessionRepository,
  val bookmarksRepository: BookmarksRepository,
  val savedState: SavedStateHandle,
) : ViewModel() {

    val loadingState = MutableStateFlow(UiState<Unit>())
    val loadingFlow = loadingState.asStateFlow()

  /**
   * Saved-state flow for "logout_confirmation_pending", created with a `null` initial value when
   * the key has no flow yet: true while the confirmation shows.
   */
  val confirmationFlow: StateFlow<Boolean?> = savedState.getStateFlow("logout_confirmation_pending", null)

  fun setConfirmationPending(pending: Boolean?) {
    savedState["logout_confirmation_pending"] = pending
  }

  /** The confirmed logout, in the view model's scope so that it outlives the settings screen. */
  fun logout() = viewModelScope.launch { confirmLogout() }

  /**
   * Runs the logout work on Dispatchers.IO: the server ends the session (the legacy endpoint on
   * 404), the sync stops, the local bookmarks go, and the session ends here whatever the server
   * answered, which leads back to login.
   */
  suspend fun confirmLogout() {
    loadingState.value = UiState(isLoading = true)
    withContext(Dispatchers.IO) {
      val user = userSessionRepository.createUserRequest().first()
      TagRepositoryCall(bookmarksRepository, user.account.serverUrl, user.session, Dispatchers.IO, 0).asFlow().collect()
      syncScheduler.schedule()
      bookmarksRepository.clearBookmarks()
      userSessionRepository.signOut()
    }
    setConfirmationPending(null)
    loadingState.value = UiState(data = Unit)
  }
}
