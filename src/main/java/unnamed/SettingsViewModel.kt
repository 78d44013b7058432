package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldatia.data.HideTag
import com.veldatia.model.LivenessResponse
import com.veldatia.model.ReleaseInfo
import com.veldatia.model.Tag
import com.veldatia.network.model.LivenessResponseDTO
import com.veldatia.network.model.ReleaseInfoDTO
import com.veldatia.pagekeeper.ui.components.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The settings screen's state: each switch and choice is read from its store first, then every
 * change is written back. Also the hide-tag picker, the server check and the two logs.
 */
class SettingsViewModel(
    val repository: UserSessionRepository,
    private val hideTagStore: DataStore<HideTag>,
    private val bookmarksRepository: BookmarksRepository,
    val logInterceptor: LogInterceptor,
) : ViewModel() {
    val dynamicColors = MutableStateFlow(false)
    val themeMode = MutableStateFlow(ThemeMode.AUTO)
    val compactView = MutableStateFlow(false)
    val makeArchivePublic = MutableStateFlow(false)
    val createArchive = MutableStateFlow(false)
    val createEbook = MutableStateFlow(false)
    val autoAddBookmark = MutableStateFlow(false)

    /** True once the stored values are read: a change made before would be overwritten by them. */
    val loaded = MutableStateFlow(false)

    val hideTag = hideTagStore.data.map { it.toTagOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val tagsUiState = MutableStateFlow(UiState<List<Tag>>())
    val liveness = MutableStateFlow(UiState<LivenessResponse>())
    val crashLog = repository.systemPreferencesStore.data.map { it.lastCrashLog }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    init {
        viewModelScope.launch {
            dynamicColors.value = ThemePreferenceReader(repository, 1)(this) as Boolean
            themeMode.value = ThemePreferenceReader(repository, 0)(this) as ThemeMode
            val prefs = repository.systemPreferencesStore.data.first()
            compactView.value = prefs.compactView
            makeArchivePublic.value = prefs.makeArchivePublic
            createArchive.value = prefs.createArchive
            createEbook.value = prefs.createEbook
            autoAddBookmark.value = prefs.autoAddBookmark
            launch { themeMode.drop(1).collect { mode -> repository.userPreferencesStore.edit { it[repository.themeModeKey] = mode.name } } }
            launch { dynamicColors.drop(1).collect { on -> repository.userPreferencesStore.edit { it[repository.useDynamicColorsKey] = on } } }
            keep(compactView) { setCompactView(it) }
            keep(makeArchivePublic) { setMakeArchivePublic(it) }
            keep(createArchive) { setCreateArchive(it) }
            keep(createEbook) { setCreateEbook(it) }
            keep(autoAddBookmark) { setAutoAddBookmark(it) }
            loaded.value = true
        }
    }

    private fun keep(state: MutableStateFlow<Boolean>, set: SystemPreferencesBuilder.(Boolean) -> SystemPreferencesBuilder) {
        viewModelScope.launch { state.drop(1).collect { value -> repository.systemPreferencesStore.updateData { it.toBuilder().set(value).build() } } }
    }

    /** The hide-tag picker opens once the stored tags are loaded. */
    fun onClickHideDialogOption() {
        tagsUiState.value = UiState(isLoading = true)
        viewModelScope.launch { tagsUiState.value = UiState(data = bookmarksRepository.fetch().first()) }
    }

    /** Hides the tag from the feed; a tag without a name hides none. */
    fun onSelectHideDialogOption(tag: Tag) {
        tagsUiState.value = UiState()
        viewModelScope.launch { hideTagStore.updateData { it.toBuilder().setId(tag.id).setName(tag.name).build() } }
    }

    /** Asks the server which release it runs; the version is kept with the settings. */
    fun checkServer() = viewModelScope.launch {
        liveness.value = UiState(isLoading = true)
        val url = normalizeUrl(repository.getServerUrl()) + "/system/liveness"
        val response = try {
            bookmarksRepository.apiService.checkLiveness(url)
        } catch (e: IOException) {
            null
        }
        val answer = mapLiveness(response?.body()).firstOrNull()
        answer?.info?.let { info -> repository.systemPreferencesStore.updateData { it.toBuilder().setServerVersion(info.version).build() } }
        liveness.value = if (answer?.info != null) UiState(data = answer) else UiState(error = "The server didn't answer the check.")
    }

    fun clearCrashLog() = viewModelScope.launch { repository.systemPreferencesStore.updateData { it.toBuilder().setLastCrashLog("").build() } }

    fun clearLogs() {
        logInterceptor.logStore.value = emptyList()
    }
}

/** The server's liveness answer in the app's model; no answer emits nothing. */
fun mapLiveness(dto: LivenessResponseDTO?) = flow {
    if (dto != null) {
        val ok = dto.ok ?: false
        val message: ReleaseInfoDTO? = dto.message
        val info = if (message != null) {
            val version = message.version ?: ""
            val date = message.date ?: ""
            val commit = message.commit ?: ""
            // The constructor takes version, commit, date, not the order the fields
            // are read in.
            ReleaseInfo(version, commit, date)
        } else {
            null
        }
        emit(LivenessResponse(ok, info))
    }
}
