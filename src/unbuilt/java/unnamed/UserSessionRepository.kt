package unnamed

import com.veldatia.data.UserPreferences
import com.veldatia.model.User
import com.veldatia.network.model.SessionDTO

class UserSessionRepository(
    val sessionStore: SyncSource,
    val serviceStore: SyncSource,
    val userPreferencesStore: SyncSource,
    val remoteStore: SyncSource,
    val userStore: SyncSource,
) {
    val requestLock = ObjectHolder(12)
    val themeModeKey = DataKey<String>("theme_mode")
    val useDynamicColorsKey = DataKey<Boolean>("use_dynamic_colors")

    init {
        // Built but not retained
        MappedFlow(6, serviceStore.dataFlow(), this)
        userPreferencesStore.dataFlow()
    }

    val themeModeFlow = OkFlow { userPreferencesStore.dataFlow() }
    val useDynamicColorsFlow = OkFlow { sessionStore.dataFlow() }
    val sessionFlow = OkFlow { serviceStore.dataFlow() }
    val tokenFlow = OkFlow { userStore.dataFlow() }
    val serverUrlFlow = OkFlow { remoteStore.dataFlow() }
    val accountFlow = OkFlow { userStore.dataFlow() }
    val userFlow = OkFlow { remoteStore.dataFlow() }

    val currentUserState = RequestFlow(remoteStore.dataFlow(), 8)

    suspend fun getPreferencesValue() = awaitFirst(RequestFlow(remoteStore.dataFlow(), 4))
    suspend fun getThemeModeValue() = awaitFirst(RequestFlow(remoteStore.dataFlow(), 5))
    /**
     * Each call builds a new request and waits for its first value, and fails if that value is not
     * a User.
     */
    suspend fun getSession() = (awaitFirst(createUserRequest()) as User).session
    suspend fun getToken() = (awaitFirst(createUserRequest()) as User).token
    suspend fun getServerUrl() = (awaitFirst(createUserRequest()) as User).account.serverUrl

    fun createUserRequest(): AccountRequest = AccountRequest(MappedFlow(0, serviceStore.dataFlow(), ErrorFallback(3, null, 1)), this, 1)

    /**
     * Preferences are reset with an empty session and empty tokens, then the stored user, items,
     * view state and server URL are cleared in turn.
     */
    suspend fun signOut() {
        val preferences = toUserPreferences(SessionDTO(null, null, null))
        savePreferences(preferences, "", "")
        userStore.update(TagRequest(null, null, 2))
        replaceItems(EmptyItems.LIST)
        remoteStore.update(ViewTask(2, null, 6))
        remoteStore.update(ServerTask("", null, 1))
    }

    suspend fun savePreferences(
        preferences: UserPreferences,
        accessToken: String,
        idToken: String,
    ) {
        // The task takes idToken before accessToken, the reverse of this method's parameter order.
        serviceStore.update(PreferencesUpdateTask(preferences, this, idToken, accessToken, null, 2))
    }

    suspend fun replaceItems(items: List<Any>) {
        remoteStore.update(ListTask(items, null, 12))
    }

    suspend fun registerDevice(fcmToken: String) {
        // The URL is read before the token is stored, so both values reach SyncTask together.
        val serverUrl = getServerUrl()
        serviceStore.update(ServerTask(fcmToken, null, 3))
        userPreferencesStore.update(SyncTask(serverUrl, fcmToken, null, 7))
    }
}
