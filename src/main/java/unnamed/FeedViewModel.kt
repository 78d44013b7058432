package unnamed

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.core.DataStore
import androidx.paging.cachedIn
import androidx.room.CoroutinesRoom
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SimpleSQLiteQuery
import com.veldatia.data.HideTag
import com.veldatia.model.Bookmark
import com.veldatia.model.ReadableContent
import com.veldatia.model.Tag
import com.veldatia.network.model.ReadableContentResponseDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class FeedViewModel @Inject constructor(
    val bookmarksRepository: BookmarksRepository,
    val userSessionRepository: UserSessionRepository,
    val syncRepository: BookmarksRepository,
    private val hideTagStore: DataStore<HideTag>,
    private val bookmarkDeleter: BookmarkDeleter,
) : ViewModel() {

    private val _loadingState = MutableStateFlow(LoadState())
    val loading = _loadingState.asStateFlow()

    private val _errorState = MutableStateFlow(LoadState())
    val error = _errorState.asStateFlow()

    private val _progressState = MutableStateFlow(LoadState())
    val progress = _progressState.asStateFlow()

    private val _selectedItemState = MutableStateFlow<Bookmark?>(null)
    val selectedItem = _selectedItemState.asStateFlow()

    /** The server's address and the session that the sync sends. */
    val serverUrlState = MutableStateFlow("")
    val serverUrl = serverUrlState.asStateFlow()

    private val _titleState = MutableStateFlow("")
    val title = _titleState.asStateFlow()

    val sessionState = MutableStateFlow("")
    val session = sessionState.asStateFlow()

    @JvmField val hasMoreState = MutableStateFlow(false)
    @JvmField val readerStateHolder = MutableStateFlow<List<Bookmark>>(emptyList())
    val readerState = readerStateHolder.asStateFlow()
    @JvmField val isDownloading = mutableStateOf(false)
    private val _isSyncing = mutableStateOf(false)

    @JvmField val isRefreshing = mutableStateOf(false)
    @JvmField val lastError = mutableStateOf<Bookmark?>(null)
    @JvmField val lastSyncTime = mutableStateOf<Bookmark?>(null)
    @JvmField val lastDownloadTime = mutableStateOf<Bookmark?>(null)
    @JvmField val pageCount = mutableStateOf(0)
    @JvmField val isOffline = MutableStateFlow(false)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery

    var isSearching = false

    /** Selected tags filter the feed; with showOnlyHiddenTag it shows only the hidden tag's bookmarks. */
    val showOnlyHiddenTag = MutableStateFlow(false)

    private var pendingJob: Job? = null
    private var syncJob: Job? = null

    @JvmField val categoriesState = MutableStateFlow(emptySet<Int>())
    val categories = categoriesState.asStateFlow()
    val tagsState = MutableStateFlow(emptyList<Tag>())
    val tags = tagsState.asStateFlow()
    private val _selectedTagState = MutableStateFlow<Tag?>(null)
    val selectedTag = _selectedTagState.asStateFlow()

    /** The tags chosen in the filter, from the ids that SystemPreferences keeps. */
    val selectedTags = combine(userSessionRepository.systemPreferencesStore.data, tagsState) { prefs, tags ->
        tags.filter { it.id.toString() in prefs.selectedCategoriesList }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** An empty search applies at once, any other after 300 ms without further typing. */
    val feedQuery = combine(
        selectedTags,
        showOnlyHiddenTag,
        _selectedTagState,
        _searchQuery.debounce { text -> if (text.length == 0) 0L else 300L },
        serverUrlState,
    ) { tags, filterByTag, tag, searchText, text -> FeedQuery(tags, filterByTag, tag, searchText, text) }

    // Paged feed, kept alive across collectors in the view model scope
    val feedBookmarks = feedQuery.flatMapLatest { query ->
        bookmarksRepository.getPagingBookmarks(query)
    }.cachedIn(viewModelScope)

    /** How many bookmarks the feed's filter matches, counted again whenever the tables change. */
    val bookmarkCount = feedQuery.flatMapLatest { filter ->
        var list = filter.selectedTags
        val filterByTag = filter.showOnlyHiddenTag
        val tag = filter.tagToHide
        val searchText = filter.searchText

        // When filtering by a single tag, the tag list is dropped, so the IN branch gets
        // no ids and the single tag id drives the match.
        if (filterByTag) {
            list = emptyList()
        }

        val bookmarksDao = bookmarksRepository.bookmarksDao
        // Surrounding whitespace is removed, so a search of only spaces reaches the
        // callable as an empty string.
        val trimmedSearch = searchText.trim()

        val tagIds = ArrayList<Int>(list.size)

        for (listedTag in list) {
            tagIds.add(listedTag.id)
        }

        // This flag picks the IN branch of the CASE. With an empty list the ELSE branch
        // applies instead.
        val isNotEmpty = list.isNotEmpty()
        val id = if (tag != null) tag.id else null

        val queryBuilder = StringBuilder()
        queryBuilder.append("\n        SELECT COUNT(*) FROM bookmarks\n        WHERE (? = ''\n            OR title LIKE '%' || ? || '%'\n            OR excerpt LIKE '%' || ? || '%'\n            OR url LIKE '%' || ? || '%')\n        AND CASE\n            WHEN ? THEN EXISTS (\n                SELECT 1 FROM bookmark_tag_cross_ref\n                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id\n                AND bookmark_tag_cross_ref.tagId = ?)\n            WHEN ? THEN EXISTS (\n                SELECT 1 FROM bookmark_tag_cross_ref\n                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id\n                AND bookmark_tag_cross_ref.tagId IN (")
        // The placeholder count must equal tagIds.size, which is also passed to the
        // callable, so each tag id has exactly one "?" to bind to.
        appendPlaceholders(queryBuilder, tagIds.size)
        queryBuilder.append("))")
        queryBuilder.append("\n")
        queryBuilder.append("            ELSE NOT EXISTS (")
        queryBuilder.append("\n").append("                SELECT 1 FROM bookmark_tag_cross_ref").append("\n").append("                WHERE bookmark_tag_cross_ref.bookmarkId = bookmarks.id")
        queryBuilder.append("\n").append("                AND bookmark_tag_cross_ref.tagId = ").append("?").append(")")
        queryBuilder.append("\n")
        queryBuilder.append("        END")
        queryBuilder.append("\n")
        queryBuilder.append("    ")

        val query = queryBuilder.toString()
        // These are the two tables the query reads.
        val tableNames = arrayOf("bookmarks", "bookmark_tag_cross_ref")

        // The ELSE branch binds the hidden tag's id a second time.
        val args = arrayOf<Any?>(trimmedSearch, trimmedSearch, trimmedSearch, trimmedSearch, filterByTag, id, isNotEmpty, *tagIds.toTypedArray(), id)
        val bookmarkFlow = CoroutinesRoom.createFlow(bookmarksDao.database, false, tableNames, Callable {
            bookmarksDao.database.query(SimpleSQLiteQuery(query, args)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        })
        bookmarkFlow
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The server's address and the session are loaded first, then the first sync starts. Until
     * then, getEbookPath and feedBookmarks see the initial empty values.
     */
    init {
        viewModelScope.launch {
            serverUrlState.value = userSessionRepository.getServerUrl()
            sessionState.value = userSessionRepository.getSession()
            syncBookmarks()
        }
        viewModelScope.launch(block = SessionSyncContinuation(2, this))
        viewModelScope.launch {
            hideTagStore.data.collect { _selectedTagState.value = it.toTagOrNull() }
        }
    }

    fun resetReaderState() {
        readerStateHolder.value = emptyList()
    }

    fun getEbookPath(bookmark: Bookmark): String {
        return "${normalizeUrl(serverUrlState.value)}/bookmark/${bookmark.id}/ebook"
    }

    fun syncBookmarks() {
        // Only one sync runs at a time. A call made while the previous job is still active is
        // dropped, not queued.
        if (syncJob?.isActive == true) {
            Log.v("FeedViewModel", "Sync already running, not starting another")
        } else {
            Log.v("FeedViewModel", "Syncing bookmarks")
            syncJob = viewModelScope.launch(block = SessionSyncContinuation(3, this))
        }
    }

    fun resetSearch() {
        isSearching = false
        // The arguments are positional, so they depend on LoadState's parameter order.
        _loadingState.value = _loadingState.value.copy(false, null, null, true)
        // An empty query applies at once (no debounce).
        _searchQuery.value = ""
    }

    /** The tag filter's TagAction: mode 1 adds the tag or takes it out again, mode 0 takes it out. */
    fun tagAction(tag: Tag, mode: Int) = viewModelScope.launch {
        val ids = userSessionRepository.systemPreferencesStore.data.first().selectedCategoriesList
        val id = tag.id.toString()
        userSessionRepository.replaceSelectedCategories(if (mode == 1 && id !in ids) ids + id else ids - id)
    }

    /** The repository that updates a bookmark's archive and ebook on the server. */
    val cacheStore get() = bookmarksRepository

    /** BookmarkActionHandler's cache update: the archive is made again, with an ebook as the new-bookmark default says. */
    fun updateCache(bookmark: Bookmark) = viewModelScope.launch(Dispatchers.IO) {
        BookmarkCacheUpdate(this@FeedViewModel, bookmark, true, userSessionRepository.systemPreferencesStore.data.first().createEbook, true)(this)
    }

    /** Deletes the bookmark here at once; the delete reaches the server when SyncWorker runs. */
    fun deleteBookmark(bookmark: Bookmark) = viewModelScope.launch(Dispatchers.IO) { bookmarkDeleter.delete(bookmark) }

    /** The readable content of the selected bookmark, once the server has answered (null: none yet). */
    val readableContent = MutableStateFlow<ReadableContent?>(null)

    /** Selects the bookmark that the reader shows and loads its readable content; null closes the reader. */
    fun openBookmark(bookmark: Bookmark?) {
        _selectedItemState.value = bookmark
        readableContent.value = null
        if (bookmark != null) viewModelScope.launch {
            val dto = runCatching { loadBookmarkContent(bookmark.id.toString()) }.getOrNull() as? ReadableContentResponseDTO
            readableContent.value = ReadableContent(dto?.message?.content ?: "", dto?.message?.html ?: "")
        }
    }

    /**
     * Collects the whole flow and returns the last emitted value, or null if the flow emits
     * nothing.
     */
    private suspend fun loadBookmarkContent(bookmarkId: String): Any? {
        var content: Any? = null
        // The token passed on is whatever sessionState currently holds.
        val token = sessionState.value
        val serverUrl = serverUrlState.value
        ReadableContentCall(bookmarksRepository, serverUrl, bookmarkId.toInt(), token, Dispatchers.IO)
            .asFlow()
            .flowOn(Dispatchers.IO)
            .collect { content = it }
        return content
    }

    /** Clears the tag filter. */
    fun clearTags() = viewModelScope.launch(block = SessionSyncContinuation(5, this))

    fun refreshFeed() {
        viewModelScope.launch { bookmarksRepository.clearBookmarks() }
    }
}

/** The state of a load that the feed shows. */
data class LoadState(val loading: Boolean = false, val error: String? = null, val message: String? = null, val done: Boolean = false)

/** The hidden tag as the app's Tag; a tag without a name is none. */
fun HideTag.toTagOrNull(): Tag? = if (name.isEmpty()) null else Tag(id, name, false, 0)
