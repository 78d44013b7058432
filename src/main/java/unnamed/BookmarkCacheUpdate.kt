/*
 * A coroutine body that asks the host's cache store to update one bookmark, passing that bookmark
 * along with a payload built from the constructor flags.
 */
package unnamed

import com.veldatia.model.Bookmark
import com.veldatia.model.UpdateCachePayload
import kotlinx.coroutines.CoroutineScope

class BookmarkCacheUpdate(private val host: FeedViewModel, private val bookmark: Bookmark, private val createArchive: Boolean, private val createEbook: Boolean, private val keepMetadata: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = host.cacheStore
        // The id list holds only this bookmark's id, and the last flag is always false.
        val payload = UpdateCachePayload(createArchive, createEbook, listOf(bookmark.id), keepMetadata, false)
        store.update(payload, bookmark)
    }
}
