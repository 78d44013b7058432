/*
 * Declares the Room database and its two DAOs. BookmarksDao stores synced bookmarks, links them to
 * tags through bookmark_tag_cross_ref, keeps pending operations and pages the feed. TagDao keeps
 * the tags table and removes tags left without links. Both DAOs take the database in their
 * constructor, so BookmarksDao can reach TagDao inside one transaction.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.TypeConverters
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Database(entities = [BookmarkEntity::class, TagEntry::class, BookmarkTagCrossRef::class, PendingOperation::class], version = 1, exportSchema = false)
@TypeConverters(TagConverter::class)
abstract class PageKeeperDatabase : RoomDatabase() {
    abstract fun bookmarksDao(): BookmarksDao
    abstract fun tagDao(): TagDao
}

/** Blocking calls: callers run them off the main thread. */
@Dao
abstract class BookmarksDao(val database: PageKeeperDatabase) {
    @Query("SELECT id FROM bookmarks")
    abstract fun getLocalBookmarkIds(): List<Int>

    /** Stores the bookmarks with their tags and the links between them. */
    @Transaction
    open fun insertBookmarks(bookmarks: List<BookmarkEntity>) {
        // Bookmarks go in first with REPLACE, so an existing id is overwritten with the new
        // fields.
        insertEntities(bookmarks)
        val tagDao = database.tagDao()
        for (bookmark in bookmarks) {
            // Tags are inserted with IGNORE, so a tag that conflicts with a stored row keeps the
            // stored name and count.
            tagDao.insertTags(bookmark.tags.map { TagEntry(it.id, it.nBookmarks, it.name) })
            // Old links are removed before new ones are added, so a tag taken off a bookmark also
            // loses its link here. The Transaction makes readers see both steps or neither.
            deleteCrossRefs(bookmark.id)
            insertCrossRefs(bookmark.tags.map { BookmarkTagCrossRef(bookmark.id, it.id) })
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEntities(bookmarks: List<BookmarkEntity>)

    /**
     * IGNORE skips any link that conflicts with a stored one instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCrossRefs(refs: List<BookmarkTagCrossRef>)

    @Query("DELETE FROM bookmarks WHERE id IN (:ids)")
    abstract fun deleteBookmarksByIds(ids: List<Int>)

    @Query("DELETE FROM bookmark_tag_cross_ref WHERE bookmarkId = :bookmarkId")
    abstract fun deleteCrossRefs(bookmarkId: Int)

    @Query("DELETE FROM bookmarks")
    abstract fun deleteAllBookmarks()

    @Query("DELETE FROM bookmarks WHERE id = :id")
    abstract fun deleteById(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPending(operation: PendingOperation)

    @Query("SELECT * FROM pending_operations")
    abstract fun getPending(): List<PendingOperation>

    @Query("SELECT * FROM pending_operations WHERE bookmarkId = :bookmarkId")
    abstract fun getPendingFor(bookmarkId: Int): PendingOperation?

    @Query("DELETE FROM pending_operations WHERE bookmarkId IN (:ids)")
    abstract fun deletePending(ids: List<Int>)

    @Query("DELETE FROM pending_operations")
    abstract fun deleteAllPending()

    /**
     * Removes links whose bookmark is gone. It must run before TagDao.cleanUpAfterSync, which
     * keeps any tag that is still linked.
     */
    @Query("DELETE FROM bookmark_tag_cross_ref WHERE bookmarkId NOT IN (SELECT id FROM bookmarks)")
    abstract fun cleanUpAfterSync()

    /**
     * One page of the feed, newest first: the search matches the title or a tag's name; then, as
     * the feed's count query does, only the hidden tag, else any selected tag, else all but the
     * hidden tag.
     */
    @Query(
        """
        SELECT * FROM bookmarks
        WHERE (:search = ''
            OR title LIKE '%' || :search || '%'
            OR EXISTS (SELECT 1 FROM bookmark_tag_cross_ref JOIN tags ON tags.id = bookmark_tag_cross_ref.tagId
                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id AND tags.name LIKE '%' || :search || '%'))
        AND CASE
            WHEN :filterByTag THEN EXISTS (SELECT 1 FROM bookmark_tag_cross_ref
                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id AND bookmark_tag_cross_ref.tagId = :tagId)
            WHEN :hasTags THEN EXISTS (SELECT 1 FROM bookmark_tag_cross_ref
                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id AND bookmark_tag_cross_ref.tagId IN (:tagIds))
            ELSE NOT EXISTS (SELECT 1 FROM bookmark_tag_cross_ref
                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id AND bookmark_tag_cross_ref.tagId = :tagId)
        END
        ORDER BY id DESC LIMIT :limit OFFSET :offset
        """
    )
    /**
     * Example: with filterByTag false, hasTags true and tagIds [3, 5], a bookmark carrying tag 5
     * passes. With both flags false and tagId null, the tagId comparison never holds, so NOT
     * EXISTS is true and every bookmark passes. An empty search skips the text test, and LIKE
     * matches ASCII letters regardless of case.
     */
    abstract fun getBookmarksPage(
        search: String, filterByTag: Boolean, tagId: Int?, hasTags: Boolean, tagIds: List<Int>, limit: Int, offset: Int,
    ): List<BookmarkEntity>
}

@Dao
abstract class TagDao(val database: PageKeeperDatabase) {
    /**
     * IGNORE leaves a conflicting stored tag row untouched; replaceTags overwrites it instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTags(tags: List<TagEntry>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTag(tag: TagEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceTags(tags: List<TagEntry>)

    @Query("DELETE FROM tags")
    abstract fun deleteAllTags()

    @Query("SELECT * FROM bookmarks WHERE id = :id")
    abstract fun getBookmarkById(id: Int): BookmarkEntity?

    @Update
    abstract fun updateBookmark(bookmark: BookmarkEntity)

    /**
     * Room's Flow emits again whenever the tags table changes, so fetch stays current without
     * polling.
     */
    @Query("SELECT * FROM tags ORDER BY name")
    abstract fun getTags(): Flow<List<TagEntry>>

    /** Drops the tags that no stored bookmark carries any more. */
    @Query("DELETE FROM tags WHERE id NOT IN (SELECT tagId FROM bookmark_tag_cross_ref)")
    abstract fun cleanUpAfterSync()
}
