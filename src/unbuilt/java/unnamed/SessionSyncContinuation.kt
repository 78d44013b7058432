package unnamed

import com.veldatia.data.UserPreferences
import com.veldatia.network.model.SessionDTO
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several coroutine bodies against host, chosen by caseId.
 */
class SessionSyncContinuation(private val caseId: Int, private val host: FeedViewModel) : suspend (CoroutineScope) -> Unit {
    // Page opened by case 7.
    private var label: Int = 0

    /**
     * This constructor always selects case 7, the only branch that reads label.
     */
    constructor(host: FeedViewModel, label: Int) : this(7, host) {
        this.label = label
    }

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // The flag is set before launching, so a call made while it is still set launches
                // nothing.
                if (!host.isSearching) {
                    host.isSearching = true
                    CoroutineUtils.launch(CoroutineUtils.scope(host), null, null, SessionSaveTask(host, null, 3), 3)
                }
            }
            1 -> {
                val request = host.pageState.currentRequest()
                CoroutineAwaiter.runner(AccountRequest(2, request)).collect(FeedCollector(host, 0))
            }
            2 -> {
                CoroutineAwaiter.runner(host.networkState.fetch()).collect(FeedCollector(host, 1))
            }
            3 -> {
                // Both state values are cast to String, so a null or non-String value throws here.
                CoroutineAwaiter.runner(host.networkState.load(host.bookPathState.value as String, host.authorState.value as String)).collect(FeedCollector(host, 2))
            }
            4 -> {
                val preferences: UserPreferences = SessionMapper.toUserPreferences(SessionDTO(null, null, null))
                host.pageState.savePreferences(preferences, "", "")
            }
            5 -> {
                host.pageState.replaceItems(emptyList())
            }
            6 -> {
                (host.guard as DefaultContinuationOwner).release()
            }
            else -> {
                host.openPage(label)
            }
        }
    }
}
