package unnamed

import com.veldatia.model.Bookmark
import com.veldatia.model.UpdateCachePayload
import kotlinx.coroutines.CoroutineScope

class BookmarkCacheUpdate(private val host: FeedViewModel, private val bookmark: Bookmark, private val synced: Boolean, private val pinned: Boolean, private val notify: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = host.cacheStore
        // The update targets only this bookmark's id, and its last flag is always false.
        val payload = UpdateCachePayload(synced, pinned, listOf(bookmark.id), notify, false)
        store.update(payload, bookmark)
    }
}
