package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.veldatia.data.repository.workers.SyncWorker
import com.veldatia.model.Bookmark
import com.veldatia.model.SyncOperationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The queue of operations that SyncWorker pushes to the server, and the worker's scheduling. */
class SyncScheduler(
    private val syncRepository: BookmarksRepository,
    private val workTaskExecutor: WorkManager,
) {

    /**
     * Cancels the sync work and resets the local sync state: the queued operations are dropped.
     */
    suspend fun schedule() {
        val workManager = workTaskExecutor
        val workerName = SyncWorker::class.java.name
        workManager.cancelUniqueWork(workerName)
        workManager.pruneWork()
        withContext(Dispatchers.IO) { syncRepository.bookmarksDao.deleteAllPending() }
    }

    /** Queues the operation for the bookmark and starts the worker that pushes it. */
    suspend fun schedule(type: SyncOperationType, bookmark: Bookmark) {
        withContext(Dispatchers.IO) { syncRepository.bookmarksDao.insertPending(PendingOperation(bookmark.id, type.name)) }
        val request = OneTimeWorkRequestBuilder<SyncWorker>().build()
        workTaskExecutor.enqueueUniqueWork(SyncWorker::class.java.name, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}
