package unnamed

import com.veldatia.data.repository.workers.SyncWorker

class SyncScheduler(
    private val syncRepository: SyncRepository,
    private val workTaskExecutor: RtWorkTaskExecutor,
    private val userPreferences: UserPreferences,
    private val terminationMonitor: TerminationMonitor
) {

    /**
     * The cast throws ClassCastException unless workTaskExecutor is an RtWorkTaskExecutorImpl.
     * Both tasks are queued before local sync state and the monitor are reset.
     */
    suspend fun schedule() {
        val workManager = (workTaskExecutor as RtWorkTaskExecutorImpl).workManager
        val workerName = SyncWorker::class.java.name
        val taskExecutor = workManager.d
        taskExecutor.a(ru(workManager, workerName, 0))
        taskExecutor.a(ju(workManager))
        userPreferences.resetSyncState()
        terminationMonitor.reset()
    }
}
