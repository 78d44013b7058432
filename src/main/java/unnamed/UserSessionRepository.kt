package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.veldatia.data.RememberUserPreferences
import com.veldatia.data.SystemPreferences
import com.veldatia.data.UserPreferences
import com.veldatia.model.User
import com.veldatia.network.model.SessionDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import java.io.IOException

class UserSessionRepository(
    val settingsStore: DataStore<Preferences>,
    val userSessionStore: DataStore<UserPreferences>,
    val userPreferencesStore: DataStore<Preferences>,
    val systemPreferencesStore: DataStore<SystemPreferences>,
    val rememberUserStore: DataStore<RememberUserPreferences>,
    val cipher: PasswordCipher,
) {
    val requestLock = Mutex()
    val themeModeKey = stringPreferencesKey("theme_mode")
    val useDynamicColorsKey = booleanPreferencesKey("use_dynamic_colors")

    val themeModeFlow = userPreferencesStore.data.map { it[themeModeKey] }
    val useDynamicColorsFlow = settingsStore.data.map { it[useDynamicColorsKey] }
    val sessionFlow = userSessionStore.data
    val accountFlow = rememberUserStore.data

    /** Each call builds a new request and waits for its first value. */
    suspend fun getSession() = createUserRequest().first().session
    suspend fun getToken() = createUserRequest().first().token
    suspend fun getServerUrl() = createUserRequest().first().account.serverUrl

    /** The stored user; an unreadable store counts as no user. */
    fun createUserRequest(): Flow<User> = flow<Any?> {
        userSessionStore.data
            .catch { if (it is IOException) emit(UserPreferences.getDefaultInstance()) else throw it }
            .collect(PreferencesMappingCollector(this, this@UserSessionRepository, 1))
    }.map { it as User }

    /**
     * Preferences are reset with an empty session and empty tokens, then the stored user, items,
     * view state and server version are cleared in turn.
     */
    suspend fun signOut() {
        val preferences = SessionMapper.toUserPreferences(SessionDTO(null, null, null))
        savePreferences(preferences, "", "")
        rememberUserStore.updateData { RememberUserPreferences.getDefaultInstance() }
        replaceSelectedCategories(emptyList())
        systemPreferencesStore.updateData { it.toBuilder().setCompactView(false).setServerVersion("").build() }
    }

    /** Ends the session here (the logout request's sessionRepository.clear()). */
    suspend fun clear() = signOut()

    /** Ends the session and keeps the server address, so the user signs in again at path. */
    suspend fun endSession(path: String) {
        userSessionStore.updateData { it.toBuilder().apply { setSession(""); setToken(""); setUrl(path) }.build() }
    }

    suspend fun savePreferences(
        preferences: UserPreferences,
        serverUrl: String,
        password: String,
    ) {
        // The stored preferences are the base; id, username, owner, session and token come from
        // preferences. The password is stored only in encrypted form.
        userSessionStore.updateData { current ->
            current.toBuilder().apply {
                setId(preferences.id)
                setUsername(preferences.username)
                setOwner(preferences.owner)
                setPassword(cipher.encrypt(password))
                setSession(preferences.session)
                setUrl(serverUrl)
                setToken(preferences.token)
            }.build()
        }
    }

    /** Remembers the account for the next start; the password is stored only in encrypted form. */
    suspend fun rememberAccount(userName: String, password: String, url: String) {
        rememberUserStore.updateData {
            it.toBuilder().resetId().setUsername(userName).setPassword(cipher.encrypt(password)).setUrl(url).build()
        }
    }

    suspend fun replaceSelectedCategories(items: List<String>) {
        systemPreferencesStore.updateData { it.toBuilder().clearSelectedCategories().addAllSelectedCategories(items).build() }
    }
}
