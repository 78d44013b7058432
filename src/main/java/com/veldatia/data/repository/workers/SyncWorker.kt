package com.veldatia.data.repository.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veldatia.model.SyncOperationType
import com.veldatia.pagekeeper.PageKeeperApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import unnamed.SyncStatus
import unnamed.normalizeUrl
import java.io.IOException

/** Pushes the queued operations to the server, then pulls the server's bookmarks. */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as PageKeeperApplication
        val repository = app.bookmarksRepository
        val user = app.userSessionRepository.createUserRequest().first()
        if (!user.hasSession()) return Result.success()
        val url = normalizeUrl(user.account.serverUrl)
        val pending = repository.bookmarksDao.getPending()
        val deletes = pending.filter { it.type == SyncOperationType.DELETE.name }.map { it.bookmarkId }
        try {
            if (deletes.isNotEmpty()) {
                val response = repository.apiService.deleteBookmarks("$url/api/bookmarks", user.session, deletes)
                if (!response.isSuccessful) return Result.retry()
                repository.bookmarksDao.deletePending(deletes)
            }
        } catch (e: IOException) {
            return Result.retry()
        }
        val pulled = repository.load(user.account.serverUrl, user.session).last()
        return if (pulled is SyncStatus.Error) Result.retry() else Result.success()
    }
}
