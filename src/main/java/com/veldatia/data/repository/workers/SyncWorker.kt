/*
 * Runs as a WorkManager job that first pushes locally queued bookmark operations to the server and
 * then pulls the server's bookmarks. It reads the signed-in user once, sends all queued deletes in
 * one batch, then sends each queued update in turn, and removes a pending entry only after the
 * server accepts it. A failed response, a missing body or an IOException asks WorkManager to
 * retry. The pull runs only after every push step has gone through.
 */
package com.veldatia.data.repository.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veldatia.model.SyncOperationType
import com.veldatia.network.model.TagDTO
import com.veldatia.pagekeeper.PageKeeperApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import unnamed.SyncStatus
import unnamed.normalizeUrl
import unnamed.toEntity
import java.io.IOException

/** Pushes the queued operations to the server, then pulls the server's bookmarks. */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as PageKeeperApplication
        val repository = app.bookmarksRepository
        val user = app.userSessionRepository.createUserRequest().first()
        // Without a session there is nothing to sync, and reporting success means WorkManager does
        // not run it again.
        if (!user.hasSession()) return Result.success()
        val url = normalizeUrl(user.account.serverUrl)
        val pending = repository.bookmarksDao.getPending()
        val deletes = pending.filter { it.type == SyncOperationType.DELETE.name }.map { it.bookmarkId }
        try {
            if (deletes.isNotEmpty()) {
                val response = repository.apiService.deleteBookmarks("$url/api/bookmarks", user.session, deletes)
                if (!response.isSuccessful) return Result.retry()
                // Pending deletes are dropped only after the server accepts them, so a retry sends
                // them again.
                repository.bookmarksDao.deletePending(deletes)
            }
            // An update sends the bookmark with its tags by name: those added and not removed since.
            for (update in pending.filter { it.type == SyncOperationType.UPDATE.name }) {
                // An update whose bookmark is no longer stored is skipped and stays pending.
                val bookmark = repository.tagDao.getBookmarkById(update.bookmarkId) ?: continue
                // Example: added [a, b, a] and removed [b] gives [a], sent as a TagDTO with only
                // the name set.
                val tags = (update.tagsAdded - update.tagsRemoved.toSet()).distinct().map { TagDTO(null, it, null) }
                val body = app.gson.toJson(mapOf("id" to bookmark.id, "url" to bookmark.url, "title" to bookmark.title, "excerpt" to bookmark.excerpt, "tags" to tags))
                // A missing body or message retries the whole job, and updates pushed before it
                // stay removed from the queue.
                val saved = repository.apiService.updateBookmark("$url/api/bookmarks", user.session, body).body()?.message ?: return Result.retry()
                repository.bookmarksDao.insertBookmarks(listOf(saved.toEntity()))
                repository.bookmarksDao.deletePending(listOf(update.bookmarkId))
            }
        } catch (e: IOException) {
            return Result.retry()
        }
        // last() waits for the load flow to complete and keeps only its final status.
        val pulled = repository.load(user.account.serverUrl, user.session).last()
        return if (pulled is SyncStatus.Error) Result.retry() else Result.success()
    }
}
