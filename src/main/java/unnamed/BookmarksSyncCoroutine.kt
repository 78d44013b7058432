/*
 * Pages through the server's bookmark list inside a cold flow and reports progress as SyncStatus
 * values: Started, then InProgress for each page, then Completed with the total or an Error. For
 * each page, only bookmarks not already stored locally are inserted. The ids from every page are
 * collected so that, after the last page, local bookmarks the server no longer returned can be
 * deleted and both DAOs cleaned up. Any exception ends the flow with an Unknown error.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val TAG = "BookmarksRepository"

fun syncAllBookmarks(
    repository: BookmarksRepository,
    token: String,
    serverUrl: String
): Flow<SyncStatus> = flow {
    val bookmarkIds = mutableListOf<Int>()
    try {
        emit(SyncStatus.Started)
        var page = 1
        var hasMorePages = true

        while (hasMorePages) {
            emit(SyncStatus.InProgress(page))
            val bookmarksResponse = repository.apiService.getBookmarks(
                token,
                normalizeUrl(serverUrl) + "/api/bookmarks?page=" + page
            )

            // Only an error body whose text is exactly this message ends the sync as an expired
            // session; other failed responses fall through with an empty bookmark list.
            if (bookmarksResponse.errorBody()?.string() == "session has been expired") {
                emit(SyncStatus.Error(SyncError.SessionExpired("session has been expired")))
                return@flow
            }

            val bookmarks = bookmarksResponse.body()?.resolvedBookmarks()?.map { dto -> dto.toEntity() }
                ?: emptyList()

            // Only bookmarks that are not stored locally yet get inserted
            val localIds = repository.bookmarksDao.getLocalBookmarkIds()
            val newBookmarks = bookmarks.filter { !localIds.contains(it.id) }
            repository.bookmarksDao.insertBookmarks(newBookmarks)

            // All returned ids are kept, including already stored ones, so the deletion below
            // spares them.
            bookmarkIds.addAll(bookmarks.map { it.id })

            hasMorePages = BookmarksRepository.hasNextPage(bookmarksResponse)
            if (hasMorePages) {
                page++
            }
        }

        // When the server returned no bookmarks at all, nothing is deleted, so an empty result
        // never wipes the local store.
        if (bookmarkIds.isNotEmpty()) {
            // Local bookmarks that the server no longer returns are removed
            val localIds = repository.bookmarksDao.getLocalBookmarkIds()
            // Local {1,2,3} and server {2,3} delete [1].
            repository.bookmarksDao.deleteBookmarksByIds(localIds.subtract(bookmarkIds).toList())
            repository.bookmarksDao.cleanUpAfterSync()
            repository.tagDao.cleanUpAfterSync()
        }

        Log.d(TAG, "Sync completed with " + bookmarkIds.size + " bookmarks")
        emit(SyncStatus.Completed(bookmarkIds.size))
    } catch (e: Exception) {
        Log.e(TAG, "Error during sync: " + e.message)
        emit(SyncStatus.Error(SyncError.Unknown(e)))
    }
}
