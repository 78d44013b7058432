package unnamed

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.veldatia.model.Bookmark
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FeedViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val userPreferences: UserPreferences,
    private val networkState: NetworkState,
    private val connectionState: ConnectionState,
    private val cacheStore: CacheStore,
    private val downloadTracker: DownloadTracker,
    private val readerSettings: ReaderSettings,
    private val logger: AppLogger,
    private val apiClient: ApiClient,
    private val dispatcherProvider: RtWorkTaskExecutor,
    private val bookPathStateInit: TerminationMonitor,
    private val bookmarkSource: BookmarkSource
) : ViewModel() {

    private val _loadingState = MutableStateFlow(LoadState())
    val loading = _loadingState.asStateFlow()

    private val _errorState = MutableStateFlow(LoadState())
    val error = _errorState.asStateFlow()

    private val _progressState = MutableStateFlow(LoadState())
    val progress = _progressState.asStateFlow()

    private val _selectedItemState = MutableStateFlow<Bookmark?>(null)
    val selectedItem = _selectedItemState.asStateFlow()

    private val _bookPathState = MutableStateFlow("")
    val bookPath = _bookPathState.asStateFlow()

    private val _titleState = MutableStateFlow("")
    val title = _titleState.asStateFlow()

    private val _authorState = MutableStateFlow("")
    val author = _authorState.asStateFlow()

    private val _hasMoreState = mutableStateOf(false)
    private val _readerStateHolder = MutableStateFlow<List<Bookmark>>(emptyList())
    val readerState = _readerStateHolder.asStateFlow()
    private val _isDownloading = mutableStateOf(false)
    private val _isSyncing = mutableStateOf(false)

    private val _isRefreshing = mutableStateOf(false)
    private val _lastError = mutableStateOf<String?>(null)
    private val _lastSyncTime = mutableStateOf<String?>(null)
    private val _lastDownloadTime = mutableStateOf<String?>(null)
    private val _pageCount = mutableStateOf(0)
    private val _isOffline = MutableStateFlow(false)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * Eagerly starts collecting right away and keeps these values current for the ViewModel's
     * lifetime, even before any UI subscribes.
     */
    val isFeedSelected = userPreferences.selectedDestination.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val canRefresh = userPreferences.refreshEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val canDownload = userPreferences.downloadSetting.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Re-emits the current bookmark list whenever _progressState changes; the progress value
     * itself is thrown away.
     */
    val allBookmarks = combine(userPreferences.userPreferencesFlow, _progressState) { bookmarks, _ ->
        bookmarks
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private var isSearching = false

    /**
     * The debounce(300) means a new query is applied only after 300 ms without further typing.
     */
    val bookmarks = combine(
        allBookmarks,
        _isOffline,
        canDownload,
        _searchQuery.debounce(300)
    ) { bookmarks, offline, hasInternet, query ->
        when {
            // A non-blank query takes precedence: search results are not filtered by isDeleted,
            // even when offline.
            query.isNotBlank() -> {
                bookmarks.filter {
                    // A null title or null labels counts as no match, never as an error.
                    it.title?.contains(query, ignoreCase = true) == true ||
                    it.labels?.any { label ->
                        label.name.contains(query, ignoreCase = true)
                    } == true
                }
            }
            // canDownload starts as null, so this branch applies only when the setting actually
            // emits false; null is treated like the else branch.
            offline || hasInternet == false -> {
                bookmarks.filter { !it.isDeleted }
            }
            else -> bookmarks
        }
    }.flatMapLatest { filtered ->
        bookmarkRepository.observeBookmarks(filtered)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private var pendingJob: Job? = null
    private var syncJob: Job? = null

    // Paged feed, kept alive across collectors in the view model scope
    val feedBookmarks = combine(
        allBookmarks,
        _isOffline,
        canDownload,
        _searchQuery.debounce(300),
        _bookPathState
    ) { _, _, _, query, serverUrl ->
        serverUrl to query
    }.flatMapLatest { (serverUrl, query) ->
        bookmarkRepository.getPagingBookmarks(serverUrl, query)
    }.cachedIn(viewModelScope)

    /**
     * Both loads run concurrently in no fixed order. Until they finish, getEbookPath and
     * feedBookmarks see the initial empty values.
     */
    init {
        viewModelScope.launch { _bookPathState.value = userPreferences.getServerUrl() }
        viewModelScope.launch { _authorState.value = userPreferences.getAuthor() }
    }

    private val _categoriesState = MutableStateFlow(kn0.e)
    val categories = _categoriesState.asStateFlow()
    private val _tagsState = MutableStateFlow(kn0.e)
    val tags = _tagsState.asStateFlow()
    private val _selectedTagState = MutableStateFlow<Label?>(null)
    val selectedTag = _selectedTagState.asStateFlow()

    /**
     * Collects the whole flow and returns the last emitted value, or null if the flow emits
     * nothing.
     */
    private suspend fun loadBookmarkContent(bookmarkId: String): Any? {
        var content: Any? = null
        // The token passed on is whatever _authorState currently holds.
        val token = _authorState.value
        val serverUrl = _bookPathState.value
        ReadableContentResource(bookmarkSource, serverUrl, token, bookmarkId, bookmarkSource.dataSource)
            .asFlow()
            .flowOn(Dispatchers.IO)
            .collect { content = it }
        return content
    }

    fun resetReaderState() {
        _readerStateHolder.value = emptyList()
    }

    fun getEbookPath(bookmark: Bookmark): String {
        return "${_bookPathState.value.removeTrailingSlash()}/bookmark/${bookmark.id}/ebook"
    }

    fun openPage(page: Int) {
        viewModelScope.launch {
            networkState.openBookmark(page)
        }
    }

    fun syncBookmarks() {
        // Only one sync runs at a time. A call made while the previous job is still active is
        // dropped, not queued.
        if (syncJob?.isActive == true) {
            Log.v("FeedViewModel", "Sync already running, not starting another")
        } else {
            Log.v("FeedViewModel", "Syncing bookmarks")
            syncJob = viewModelScope.launch { bookmarkSource.syncBookmarks() }
        }
    }

    fun resetSearch() {
        isSearching = false
        // The arguments are positional, so they depend on LoadState's parameter order.
        _loadingState.value = _loadingState.value.copy(false, null, null, true)
        // Clearing the query makes bookmarks fall back to the offline or unfiltered branch after
        // the 300 ms debounce.
        _searchQuery.value = ""
        viewModelScope.launch { bookmarkRepository.resetSearch() }
    }

    fun refreshFeed() {
        viewModelScope.launch { bookmarkRepository.clearBookmarks() }
    }
}
