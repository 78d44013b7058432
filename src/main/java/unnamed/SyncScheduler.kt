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
    private val workManager: WorkManager,
) {

    /**
     * Cancels the sync work and resets the local sync state: the queued operations are dropped.
     */
    suspend fun schedule() {
        val workerName = SyncWorker::class.java.name
        workManager.cancelUniqueWork(workerName)
        workManager.pruneWork()
        withContext(Dispatchers.IO) { syncRepository.bookmarksDao.deleteAllPending() }
    }

    /** Queues the operation for the bookmark and starts the worker that pushes it. */
    suspend fun schedule(type: SyncOperationType, bookmark: Bookmark) = record(type, bookmark, emptyList(), emptyList())

    /**
     * Queues the operation with the tag names that it removes and adds (replacing the bookmark's
     * earlier one), and starts the worker anew: each run pushes the whole queue, also what an
     * earlier run could not.
     */
    suspend fun record(type: SyncOperationType, bookmark: Bookmark, tagsRemoved: List<String>, tagsAdded: List<String>) {
        val operation = PendingOperation(bookmark.id, type.name, tagsRemoved, tagsAdded)
        withContext(Dispatchers.IO) { syncRepository.bookmarksDao.insertPending(operation) }
        val request = OneTimeWorkRequestBuilder<SyncWorker>().build()
        workManager.enqueueUniqueWork(SyncWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
    }

    suspend fun getPendingRemovedTags(bookmarkId: Int): List<String> = pending(bookmarkId)?.tagsRemoved.orEmpty()

    suspend fun getPendingAddedTags(bookmarkId: Int): List<String> = pending(bookmarkId)?.tagsAdded.orEmpty()

    private suspend fun pending(bookmarkId: Int) = withContext(Dispatchers.IO) { syncRepository.bookmarksDao.getPendingFor(bookmarkId) }
}
