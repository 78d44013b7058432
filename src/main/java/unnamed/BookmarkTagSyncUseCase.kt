package unnamed

import com.veldatia.model.Bookmark
import com.veldatia.model.SyncOperationType
import com.veldatia.model.serverTimestampNow

/**
 * Saves an edited bookmark together with its tags and queues an update for sync.
 */
class BookmarkTagSyncUseCase(
    private val tagDao: TagDao,
    private val transactionRunner: TagDao,
    private val syncScheduler: SyncScheduler
) {
    
    /**
     * Removals and additions are merged with those already pending for this bookmark.
     */
    suspend fun updateBookmarkTags(
        bookmark: Bookmark,
        newTags: Set<String>
    ) {
        // Stamp the bookmark as modified now
        val updatedBookmark = bookmark.copy(
            modified = serverTimestampNow()
        )
        
        // These names come from the bookmark's own tags, not newTags, and decide which stored tags
        // count as removed.
        val updatedTagNames = updatedBookmark.tags.map { it.name }.toSet()
        
        // Tags stored for this bookmark before the edit
        val currentTagNames = (tagDao.getBookmarkById(bookmark.id)?.tags ?: emptyList()).map { it.name }
        
        // Find tags to remove (in current list but not in new)
        val tagsToRemove = currentTagNames.filter { it !in updatedTagNames }
        
        // Merge with removals already waiting for sync, without the tags the bookmark still has
        val tagsRemoved = (syncScheduler.getPendingRemovedTags(bookmark.id) + tagsToRemove) - updatedTagNames
        
        // Merge with additions already waiting for sync, without the tags removed by now
        val tagsAdded = (syncScheduler.getPendingAddedTags(bookmark.id) + newTags) - tagsRemoved.toSet()
        
        // Each tag is written before the bookmark row that lists it.
        for (tag in updatedBookmark.tags) {
            transactionRunner.insertTag(TagEntry(id = tag.id, name = tag.name, nBookmarks = tag.nBookmarks))
        }
        
        tagDao.updateBookmark(updatedBookmark.toEntity(null))
        
        // Enqueue sync operation
        syncScheduler.record(
            type = SyncOperationType.UPDATE,
            bookmark = updatedBookmark,
            tagsRemoved = tagsRemoved,
            tagsAdded = tagsAdded
        )
    }
}
