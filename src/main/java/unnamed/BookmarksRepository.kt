/*
 * Gives the app one place for bookmark data: load syncs the server into the database, and the feed
 * reads it back page by page through FeedPagingSource. Paging sources watch the bookmark and link
 * tables, so writes to either reload the visible pages. update and clearBookmarks write through
 * the DAOs on the IO dispatcher.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import com.veldatia.model.Bookmark
import com.veldatia.model.Tag
import com.veldatia.model.UpdateCachePayload
import com.veldatia.network.model.BookmarksDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/** The server's bookmarks kept in the local database: sync, the feed's pages and its tags. */
class BookmarksRepository(
    val apiService: ApiService,
    val bookmarksDao: BookmarksDao,
    override val tagDao: TagDao,
    private val session: UserSessionRepository,
) : TagStoreOwner, TagRepositoryOwner {
    override val api get() = apiService
    override val sessionRepository get() = session

    /** Pulls every page of the server's bookmarks into the database. */
    fun load(serverUrl: String, token: String): Flow<SyncStatus> = syncAllBookmarks(this, token, serverUrl).flowOn(Dispatchers.IO)

    /** The stored tags, by name. */
    override fun fetch(): Flow<List<Tag>> = tagDao.getTags().map { tags -> tags.map { Tag(it.id, it.name, false, it.nBookmarks) } }

    /**
     * Each paging generation gets a new FeedPagingSource from this factory. With a page size of
     * 20, Paging's default first load asks for 60 rows.
     */
    fun getPagingBookmarks(query: FeedQuery): Flow<PagingData<Bookmark>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { FeedPagingSource(bookmarksDao, query) }.flow

    /** Asks the server to rebuild the bookmark's archive or ebook, then stores the flags that it answers. */
    suspend fun update(payload: UpdateCachePayload, bookmark: Bookmark) {
        val user = session.createUserRequest().first()
        val response = apiService.updateCache("${normalizeUrl(user.account.serverUrl)}/api/v1/bookmarks/cache", "Bearer ${user.token}", payload)
        // Only the answered bookmark with the requested id is kept; a failed call or an empty body
        // gives an empty list, and nothing is stored.
        val updated = response.body()?.message.orEmpty().filter { it.id == bookmark.id }
        // insertEntities replaces only the bookmark rows, so the stored tag links stay as they
        // were.
        withContext(Dispatchers.IO) { bookmarksDao.insertEntities(updated.map { it.toEntity() }) }
    }

    suspend fun clearBookmarks() = withContext(Dispatchers.IO) {
        bookmarksDao.deleteAllBookmarks()
        bookmarksDao.cleanUpAfterSync()
        // The order matters: links are cleaned after the bookmarks are gone, and tags after the
        // links, so a tag has lost its last link before the tag cleanup runs.
        tagDao.cleanUpAfterSync()
    }

    companion object {
        const val PAGE_SIZE = 20

        fun hasNextPage(response: Response<BookmarksDTO>): Boolean {
            val body = response.body() ?: return false
            // A missing page or maxPage counts as 1: page 2 of 3 has a next page, and page 3 of 3
            // does not.
            return (body.page ?: 1) < (body.maxPage ?: 1)
        }
    }
}

/** Pages through the feed's query; a change to the bookmarks or their tags starts a new generation. */
class FeedPagingSource(private val dao: BookmarksDao, private val query: FeedQuery) : PagingSource<Int, Bookmark>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf("bookmarks", "bookmark_tag_cross_ref")) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        // The tracker holds the observer weakly, so the field keeps it alive for the source's
        // life. The callback unregisters it once the source is invalidated.
        dao.database.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { dao.database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Bookmark> {
        val offset = params.key ?: 0
        // In hidden-only mode the selected tags are dropped, so hasTags is false and only the
        // hidden tag's bookmarks match.
        val tagIds = if (query.showOnlyHiddenTag) emptyList() else query.selectedTags.map { it.id }
        val rows = withContext(Dispatchers.IO) {
            dao.getBookmarksPage(
                query.searchText.trim(), query.showOnlyHiddenTag, query.tagToHide?.id, tagIds.isNotEmpty(), tagIds,
                params.loadSize, offset,
            )
        }
        // Keys are row offsets. Loading 20 rows at offset 40 gives prevKey 20 and nextKey 60,
        // offset 10 gives prevKey 0, and fewer rows than asked for ends the list.
        return LoadResult.Page(
            data = rows.map { BookmarkMapper.entityToBookmark(it) },
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
        )
    }

    /**
     * Centres the reload on the anchor: anchor 50 with an initial size of 60 restarts at offset
     * 20, and anchor 10 restarts at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Bookmark>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}

/**
 * The states that load's flow reports during a sync.
 */
sealed class SyncStatus {
    object Started : SyncStatus()
    data class InProgress(val page: Int) : SyncStatus()
    data class Completed(val count: Int) : SyncStatus()
    data class Error(val error: SyncError) : SyncStatus()
}

sealed class SyncError {
    data class SessionExpired(val message: String) : SyncError()
    data class Unknown(val cause: Throwable) : SyncError()
}

/** The server address without surrounding blanks or a trailing slash. */
fun normalizeUrl(url: String): String = url.trim().trimEnd('/')
