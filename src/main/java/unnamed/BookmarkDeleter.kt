/*
 * Deletes a bookmark locally by its id, then schedules a DELETE sync operation carrying the same
 * bookmark.
 */
package unnamed

import com.veldatia.model.Bookmark
import com.veldatia.model.SyncOperationType

class BookmarkDeleter(
    val bookmarkDao: BookmarksDao,
    val syncScheduler: SyncScheduler,
) {
    suspend fun delete(bookmark: Bookmark) {
        bookmarkDao.deleteById(bookmark.id)
        syncScheduler.schedule(SyncOperationType.DELETE, bookmark)
    }
}
