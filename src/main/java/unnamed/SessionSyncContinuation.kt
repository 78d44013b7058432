package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several coroutine bodies against host, chosen by caseId.
 */
class SessionSyncContinuation(private val caseId: Int, private val host: FeedViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseId) {
            2 -> {
                host.networkState.fetch().collect { host.tagsState.value = it }
            }
            3 -> {
                // Both state values are cast to String, so a null or non-String value throws here.
                host.networkState.load(host.bookPathState.value as String, host.authorState.value as String).collect { status ->
                    // A refused session ends the session and keeps the address, as a refused token
                    // refresh does; the app then returns to the login screen.
                    if (status is SyncStatus.Error && status.error is SyncError.SessionExpired) host.pageState.signIn(host.bookPathState.value)
                }
            }
            else -> {
                host.pageState.replaceItems(emptyList())
            }
        }
    }
}
