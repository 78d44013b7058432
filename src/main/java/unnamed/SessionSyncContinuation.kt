package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several coroutine bodies against host, chosen by caseId.
 */
class SessionSyncContinuation(private val caseId: Int, private val host: FeedViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseId) {
            2 -> {
                host.syncRepository.fetch().collect { host.tagsState.value = it }
            }
            3 -> {
                host.syncRepository.load(host.serverUrlState.value, host.sessionState.value).collect { status ->
                    // A refused session ends the session and keeps the address, as a refused token
                    // refresh does; the app then returns to the login screen.
                    if (status is SyncStatus.Error && status.error is SyncError.SessionExpired) host.userSessionRepository.endSession(host.serverUrlState.value)
                }
            }
            else -> {
                host.userSessionRepository.replaceSelectedCategories(emptyList())
            }
        }
    }
}
