package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.veldatia.pagekeeper.ui.components.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object UserPreferenceRouter {
    @OptIn(ExperimentalCoroutinesApi::class)
    private val writes = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /** A screen state that starts from the stored preference and stores every new value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> preferenceState(dataStore: DataStore<Preferences>, name: String, default: T): MutableState<T> {
        val key = (if (default is Boolean) booleanPreferencesKey(name) else stringPreferencesKey(name)) as Preferences.Key<T>
        val state = mutableStateOf(runBlocking { dataStore.data.first()[key] } ?: default)
        return object : MutableState<T> by state {
            override var value: T
                get() = state.value
                set(value) {
                    state.value = value
                    writes.launch { dataStore.edit { it[key] = value } }
                }

            override fun component1(): T = value
            override fun component2(): (T) -> Unit = { value = it }
        }
    }

    fun <T> setSuccess(flow: MutableStateFlow<UiState<T>>, data: T?) {
        flow.value = UiState(false, data, null)
    }
}
